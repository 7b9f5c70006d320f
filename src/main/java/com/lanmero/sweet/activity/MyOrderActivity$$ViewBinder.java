/*
 * Binds MyOrderActivity's six view fields to views in its layout and clears them again. bind looks
 * up each view by id in source and casts it to the field's type. unbind nulls exactly the fields
 * bind set.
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

public class MyOrderActivity$$ViewBinder<T extends com.lanmero.sweet.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout missing any of these ids fails here. The quoted
   * string names the field for that error. Note that noData comes from R.id.noData_tv and refush
   * from R.id.order_refush.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.myorder_prlv, "field 'myorder_prlv'");
    target.myorder_prlv = finder.castView(view, R.id.myorder_prlv, "field 'myorder_prlv'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData_tv, "field 'noData'");
    view = finder.findRequiredView(source, R.id.nodata_hint, "field 'nodata_hint'");
    target.nodata_hint = finder.castView(view, R.id.nodata_hint, "field 'nodata_hint'");
    view = finder.findRequiredView(source, R.id.order_refush, "field 'refush'");
    target.refush = finder.castView(view, R.id.order_refush, "field 'refush'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  /**
   * The activity's onDestroy reaches this through ButterKnife.unbind, after which its view fields
   * no longer point at views.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.myorder_prlv = null;
    target.noData = null;
    target.nodata_hint = null;
    target.refush = null;
    target.title_tv = null;
  }
}
