/*
 * Binds ShopActivity's back button, title, tab strip and pager by id. It routes clicks on the back
 * button and on shop_detail_tv to the activity's back and detail methods.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.shop_tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.shop_tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.shop_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.shop_pager, "field 'pager'");
    // shop_detail_tv only gets a click handler and is never stored in a field.
    view = finder.findRequiredView(source, R.id.shop_detail_tv, "method 'detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.detail();
      }
    });
  }

  /**
   * Clears the stored views; the click listeners stay attached to them.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.tabs = null;
    target.pager = null;
  }
}
