/*
 * Looks up each view SettingActivity needs by id on the given source and stores it in the
 * activity's package-private fields. It also attaches click handlers that call back into the
 * activity, and unbind clears the stored views.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * Binds the views of SettingActivity by id and wires its click handlers.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every id here must exist in activity_setting.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener debounces quick repeated clicks, so a double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.cache_tv, "field 'cache_tv'");
    target.cache_tv = finder.castView(view, R.id.cache_tv, "field 'cache_tv'");
    // cache_rl and about_rl get only a click handler; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.cache_rl, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.about_rl, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.register_rl, "field 'register_rl' and method 'register'");
    target.register_rl = finder.castView(view, R.id.register_rl, "field 'register_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.logout_btn, "field 'logout_btn' and method 'logout'");
    target.logout_btn = finder.castView(view, R.id.logout_btn, "field 'logout_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views and still hold the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.title_tv = null;
    target.cache_tv = null;
    target.register_rl = null;
    target.logout_btn = null;
  }
}
