/*
 * Binds the login screen's views and click handlers onto a LoginActivity. Each view is looked up
 * in the source by its resource id, cast, and stored in the matching field of the target. Four of
 * the views also get click listeners that forward to the target's back, findpass, login and
 * register methods. bind must run before the target touches any of those fields, and unbind sets
 * the fields back to null. ButterKnife's findRequiredView throws when an id is absent; the quoted
 * description names the field or method in that error.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each setOnClickListener must follow its own
   * findRequiredView and come before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wechat_Login, "field 'wechat_Login'");
    target.wechat_Login = finder.castView(view, R.id.wechat_Login, "field 'wechat_Login'");
    view = finder.findRequiredView(source, R.id.qq_Login, "field 'qq_Login'");
    target.qq_Login = finder.castView(view, R.id.qq_Login, "field 'qq_Login'");
    view = finder.findRequiredView(source, R.id.weibo_login, "field 'weibo_login'");
    target.weibo_login = finder.castView(view, R.id.weibo_login, "field 'weibo_login'");
    // back_iv is stored as a field and also gets a click handler, so its description mentions
    // both.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener drops a second click that arrives while an earlier one is still
    // being handled, so a double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.findpass_tv, "field 'findpass_tv' and method 'findpass'");
    target.findpass_tv = finder.castView(view, R.id.findpass_tv, "field 'findpass_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findpass();
      }
    });
    view = finder.findRequiredView(source, R.id.password_inputtype, "field 'inputtype'");
    target.inputtype = finder.castView(view, R.id.password_inputtype, "field 'inputtype'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.password_et, "field 'password_et'");
    target.password_et = finder.castView(view, R.id.password_et, "field 'password_et'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.username_et, "field 'username_et'");
    target.username_et = finder.castView(view, R.id.username_et, "field 'username_et'");
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcode_et'");
    target.vcode_et = finder.castView(view, R.id.vcode_et, "field 'vcode_et'");
    // Binds the view with id vocdeImage into the field vcodeImage.
    view = finder.findRequiredView(source, R.id.vocdeImage, "field 'vcodeImage'");
    target.vcodeImage = finder.castView(view, R.id.vocdeImage, "field 'vcodeImage'");
    // register_tv only gets a click handler and no field is stored, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.register_tv, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
  }

  /**
   * Nulls each of the twelve fields assigned in bind; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.wechat_Login = null;
    target.qq_Login = null;
    target.weibo_login = null;
    target.back_iv = null;
    target.findpass_tv = null;
    target.inputtype = null;
    target.login_btn = null;
    target.password_et = null;
    target.title_tv = null;
    target.username_et = null;
    target.vcode_et = null;
    target.vcodeImage = null;
  }
}
