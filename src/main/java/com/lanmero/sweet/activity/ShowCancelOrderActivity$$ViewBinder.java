/*
 * Connects the views of a ShowCancelOrderActivity to its annotated fields and releases them again.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target, and sends back-button clicks to target.back(). unbind sets every one of those fields
 * back to null.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class ShowCancelOrderActivity$$ViewBinder<T extends ShowCancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // listed id must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.account_tv, "field 'account_tv'");
    target.account_tv = finder.castView(view, R.id.account_tv, "field 'account_tv'");
    view = finder.findRequiredView(source, R.id.backWay_tv, "field 'backWay_tv'");
    target.backWay_tv = finder.castView(view, R.id.backWay_tv, "field 'backWay_tv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.items_ll, "field 'items_ll'");
    target.items_ll = finder.castView(view, R.id.items_ll, "field 'items_ll'");
    view = finder.findRequiredView(source, R.id.reason_tv, "field 'reason_tv'");
    target.reason_tv = finder.castView(view, R.id.reason_tv, "field 'reason_tv'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  /**
   * After unbind the fields are null, so activity code that runs later must not touch these views.
   */
  @Override public void unbind(T target) {
    target.account_tv = null;
    target.backWay_tv = null;
    target.back_iv = null;
    target.items_ll = null;
    target.reason_tv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.time_tv = null;
    target.title_tv = null;
  }
}
