/*
 * Binds BackOrderListActivity's five views for ButterKnife. bind finds each id in the source,
 * casts the view to the field's type and assigns it, failing with the description string when an
 * id is missing. unbind sets the same fields back to null, and no click listeners are attached
 * here because the activity sets its own.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class BackOrderListActivity$$ViewBinder<T extends BackOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.backorder_list, "field 'list'");
    target.list = finder.castView(view, R.id.backorder_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.backorder_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.backorder_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code that runs later must not touch them.
    target.back = null;
    target.list = null;
    target.noData = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
