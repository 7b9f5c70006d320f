/*
 * Wires the password-change screen's views and click handlers to an EditPasswordActivity. bind
 * fills five view fields and attaches the back and change-password handlers. unbind clears those
 * fields again.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, using this text to name what
    // needed it. back_iv is both a field and a click target, so it is cast and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.newPass_et, "field 'newPass_et'");
    target.newPass_et = finder.castView(view, R.id.newPass_et, "field 'newPass_et'");
    view = finder.findRequiredView(source, R.id.oldPass_et, "field 'oldPass_et'");
    target.oldPass_et = finder.castView(view, R.id.oldPass_et, "field 'oldPass_et'");
    view = finder.findRequiredView(source, R.id.rePass_et, "field 'rePass_et'");
    target.rePass_et = finder.castView(view, R.id.rePass_et, "field 'rePass_et'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // change_btn only gets a handler and is never stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.change_btn, "method 'changePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  /**
   * Only the five stored fields are nulled; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.newPass_et = null;
    target.oldPass_et = null;
    target.rePass_et = null;
    target.title_tv = null;
  }
}
