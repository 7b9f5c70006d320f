/*
 * Binds MobileRegisterActivity3's back image, title and three input fields to its fields.
 * Debounced clicks on the back image go to back(), and clicks on the ok button go to register().
 * The ok button is wired only to its method, so unbind clears the five stored fields and nothing
 * else.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class MobileRegisterActivity3$$ViewBinder<T extends com.lanmero.sweet.activity.MobileRegisterActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These field names differ from the resource ids. The descriptions use the field names, so a
    // missing view is reported by the field it was meant to fill.
    view = finder.findRequiredView(source, R.id.login_input_name, "field 'loginInputName'");
    target.loginInputName = finder.castView(view, R.id.login_input_name, "field 'loginInputName'");
    view = finder.findRequiredView(source, R.id.login_input_password, "field 'loginInputPassword'");
    target.loginInputPassword = finder.castView(view, R.id.login_input_password, "field 'loginInputPassword'");
    view = finder.findRequiredView(source, R.id.login_input_repassword, "field 'loginInputRepassword'");
    target.loginInputRepassword = finder.castView(view, R.id.login_input_repassword, "field 'loginInputRepassword'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The ok button is looked up only to attach the listener; if it is missing, the error names it
    // as needed by method 'register'.
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.loginInputName = null;
    target.loginInputPassword = null;
    target.loginInputRepassword = null;
    target.title_tv = null;
  }
}
