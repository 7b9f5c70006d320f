/*
 * Connects DelyveryActivity's annotated view fields to the views in its layout through
 * ButterKnife, and clears them again. bind looks up each id in the given source; findRequiredView
 * throws if the id is absent, and castView casts the view to the field's declared type. unbind
 * nulls the same five fields so the activity no longer holds its views after teardown.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class DelyveryActivity$$ViewBinder<T extends DelyveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.express_lv, "field 'express_lv'");
    target.express_lv = finder.castView(view, R.id.express_lv, "field 'express_lv'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData_tv'");
    target.noData_tv = finder.castView(view, R.id.noData_tv, "field 'noData_tv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  /**
   * Clears exactly the fields assigned in bind; after this call the activity must not touch these
   * views.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.express_lv = null;
    target.noData_tv = null;
    target.refreshLayout = null;
    target.title_tv = null;
  }
}
