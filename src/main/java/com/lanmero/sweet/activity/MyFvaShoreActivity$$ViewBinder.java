/*
 * Wires the views of MyFvaShoreActivity's layout into its fields, and attaches a debounced click
 * listener to the index button that calls toIndesx. unbind clears the same six fields so the
 * activity stops holding the views.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class MyFvaShoreActivity$$ViewBinder<T extends MyFvaShoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every id here must exist in the
    // layout the activity inflates. The quoted string only labels the field in that error.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.index_btn, "field 'index_btn' and method 'toIndesx'");
    target.index_btn = finder.castView(view, R.id.index_btn, "field 'index_btn'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // calls toIndesx once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toIndesx();
      }
    });
    view = finder.findRequiredView(source, R.id.taglist, "field 'listView'");
    target.listView = finder.castView(view, R.id.taglist, "field 'listView'");
    view = finder.findRequiredView(source, R.id.noData, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.noData, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.store_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.store_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
  }

  /**
   * Must clear exactly the fields bind assigns; any field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.index_btn = null;
    target.listView = null;
    target.nodata = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
