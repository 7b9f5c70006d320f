/*
 * Connects ConnectRegisterBindActivity's nine annotated fields to views in its layout. bind finds
 * each view by resource id in source, casts it to the field's type and assigns it to the target,
 * and unbind nulls the same fields. The activity's setup and click code can only use these fields
 * between the two calls.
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

public class ConnectRegisterBindActivity$$ViewBinder<T extends ConnectRegisterBindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of a different class fails at once with the quoted field description. A
   * layout that lacks any one of these nine ids therefore cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.connect_register_btn, "field 'register_btn'");
    target.register_btn = (Button) finder.castView(view, R.id.connect_register_btn, "field 'register_btn'");
    view = finder.findRequiredView(source, R.id.connect_username_et, "field 'connect_username_et'");
    target.connect_username_et = (EditText) finder.castView(view, R.id.connect_username_et, "field 'connect_username_et'");
    view = finder.findRequiredView(source, R.id.connect_password_et, "field 'connect_password_et'");
    target.connect_password_et = (EditText) finder.castView(view, R.id.connect_password_et, "field 'connect_password_et'");
    // The repeat-password input is bound like the other inputs. Before registering, the activity
    // compares its trimmed text with the password field.
    view = finder.findRequiredView(source, R.id.connect_rePassword_et, "field 'connect_rePassword_et'");
    target.connect_rePassword_et = (EditText) finder.castView(view, R.id.connect_rePassword_et, "field 'connect_rePassword_et'");
  }

  /**
   * Releases every reference that bind set, in the same order, so the activity holds none of its
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.connect_type_image = null;
    target.connect_userface = null;
    target.connect_username = null;
    target.back = null;
    target.title = null;
    target.register_btn = null;
    target.connect_username_et = null;
    target.connect_password_et = null;
    target.connect_rePassword_et = null;
  }
}
