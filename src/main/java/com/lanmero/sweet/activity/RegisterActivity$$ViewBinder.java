/*
 * Binds RegisterActivity's eight annotated view fields and two click handlers for ButterKnife.
 * bind finds each view by id in source and casts it into the matching field. It also attaches
 * listeners that call back() on the back arrow and register() on the register button. unbind nulls
 * the fields but does not touch the listeners already set on the views.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls back() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.password_et, "field 'password_et'");
    target.password_et = finder.castView(view, R.id.password_et, "field 'password_et'");
    view = finder.findRequiredView(source, R.id.email_et, "field 'email_et'");
    target.email_et = finder.castView(view, R.id.email_et, "field 'email_et'");
    view = finder.findRequiredView(source, R.id.rePassword_et, "field 'rePassword_et'");
    target.rePassword_et = finder.castView(view, R.id.rePassword_et, "field 'rePassword_et'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.username_et, "field 'username_et'");
    target.username_et = finder.castView(view, R.id.username_et, "field 'username_et'");
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcode_et'");
    target.vcode_et = finder.castView(view, R.id.vcode_et, "field 'vcode_et'");
    view = finder.findRequiredView(source, R.id.vocdeImage, "field 'vcodeImage'");
    target.vcodeImage = finder.castView(view, R.id.vocdeImage, "field 'vcodeImage'");
    // register_btn has no field in the activity, so the view is looked up only to attach the
    // register() listener, and the description names just the method for the error message.
    view = finder.findRequiredView(source, R.id.register_btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.register();
        }
      });
  }

  @Override public void unbind(T target) {
    target.back_iv = null;
    target.password_et = null;
    target.email_et = null;
    target.rePassword_et = null;
    target.title_tv = null;
    target.username_et = null;
    target.vcode_et = null;
    target.vcodeImage = null;
  }
}
