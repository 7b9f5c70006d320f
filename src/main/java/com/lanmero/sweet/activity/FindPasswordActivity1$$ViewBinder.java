/*
 * Binds the first password-recovery screen. It stores the back arrow, phone field and title in the
 * FindPasswordActivity1 fields, routes back-arrow taps to back() and next-button taps to next(),
 * and unbind clears those three fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class FindPasswordActivity1$$ViewBinder<T extends FindPasswordActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The next button is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.next_btn, "method 'next'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.mobile_et = null;
    target.title_tv = null;
  }
}
