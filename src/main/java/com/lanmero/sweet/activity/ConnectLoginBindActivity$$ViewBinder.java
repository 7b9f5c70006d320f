/*
 * Connects ConnectLoginBindActivity's annotated fields to the views of its layout. bind looks each
 * view up by resource id in the given source, casts it to the field's declared type and stores it
 * on the target. unbind clears the same eight fields. bind must run once the layout exists and
 * before any code reads these fields; after unbind the activity no longer references its views.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectLoginBindActivity$$ViewBinder<T extends ConnectLoginBindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the id to exist in source and fails with the quoted field
   * description when it does not. It then casts the found view, and a view of the wrong class
   * fails naming the same field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_bind_username_et, "field 'username_et'");
    target.username_et = (EditText) finder.castView(view, R.id.connect_bind_username_et, "field 'username_et'");
    view = finder.findRequiredView(source, R.id.connect_bind_password_et, "field 'password_et'");
    target.password_et = (EditText) finder.castView(view, R.id.connect_bind_password_et, "field 'password_et'");
    view = finder.findRequiredView(source, R.id.connect_bind_login_btn, "field 'login_btn'");
    target.login_btn = (Button) finder.castView(view, R.id.connect_bind_login_btn, "field 'login_btn'");
    view = finder.findRequiredView(source, R.id.connect_type_image, "field 'connect_type_image'");
    target.connect_type_image = (ImageView) finder.castView(view, R.id.connect_type_image, "field 'connect_type_image'");
    view = finder.findRequiredView(source, R.id.connect_userface, "field 'connect_userface'");
    target.connect_userface = (CircleImageView) finder.castView(view, R.id.connect_userface, "field 'connect_userface'");
    view = finder.findRequiredView(source, R.id.connect_username, "field 'connect_username'");
    target.connect_username = (TextView) finder.castView(view, R.id.connect_username, "field 'connect_username'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title_tv, "field 'title'");
  }

  /**
   * Sets every field that bind filled back to null, so any later access to these views needs a
   * fresh bind.
   */
  @Override public void unbind(T target) {
    target.username_et = null;
    target.password_et = null;
    target.login_btn = null;
    target.connect_type_image = null;
    target.connect_userface = null;
    target.connect_username = null;
    target.back = null;
    target.title = null;
  }
}
