/*
 * Connects the views of a SreachStoreActivity to its annotated fields. bind finds each view by id
 * in the source, casts it to the field type and assigns it to the target, and routes clicks on the
 * search button to target.sreach(). unbind nulls all six fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class SreachStoreActivity$$ViewBinder<T extends SreachStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back field gets no listener here; its clicks are handled by a listener that the activity
    // sets itself.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.store_keyword_tv, "field 'input'");
    target.input = finder.castView(view, R.id.store_keyword_tv, "field 'input'");
    view = finder.findRequiredView(source, R.id.store_list, "field 'list'");
    target.list = finder.castView(view, R.id.store_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.store_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.store_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.store_search_btn, "field 'search' and method 'sreach'");
    target.search = finder.castView(view, R.id.store_search_btn, "field 'search'");
    // Debounced, so rapid repeated taps on the search button call sreach() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sreach();
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.input = null;
    target.list = null;
    target.noData = null;
    target.refresh = null;
    target.search = null;
  }
}
