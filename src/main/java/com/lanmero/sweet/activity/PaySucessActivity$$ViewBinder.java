/*
 * Connects PaySucessActivity to its layout. bind looks up each required view in source and stores
 * the four text views in the activity's fields. It routes clicks on right_tv, toIndex_btn and
 * viewOrder_btn to orderFinish, toIndex and viewOrder, and unbind clears the fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class PaySucessActivity$$ViewBinder<T extends com.lanmero.sweet.activity.PaySucessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time instead of leaving a null field; the quoted text names the member in that
    // error.
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    view = finder.findRequiredView(source, R.id.payment_tv, "field 'payment_tv'");
    target.payment_tv = finder.castView(view, R.id.payment_tv, "field 'payment_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'orderFinish'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    // DebouncingOnClickListener drops a tap that arrives right after one it just handled, so a
    // double tap does not run orderFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.toIndex_btn, "method 'toIndex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toIndex();
      }
    });
    view = finder.findRequiredView(source, R.id.viewOrder_btn, "method 'viewOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewOrder();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.amount_tv = null;
    target.payment_tv = null;
    target.right_tv = null;
    target.title_tv = null;
  }
}
