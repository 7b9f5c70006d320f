/*
 * Wires the profile-edit screen's views and click handlers to an EditPersonInfoActivity. bind
 * stores ten view fields and attaches four click handlers: back, save, birthday row and region
 * row. unbind clears the ten stored fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class EditPersonInfoActivity$$ViewBinder<T extends EditPersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_et, "field 'address_et'");
    target.address_et = finder.castView(view, R.id.address_et, "field 'address_et'");
    // back_iv is both stored and clickable, so the description names the field and the method
    // 'back'.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv'");
    target.birthday_tv = finder.castView(view, R.id.birthday_tv, "field 'birthday_tv'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.province_tv, "field 'province_tv'");
    target.province_tv = finder.castView(view, R.id.province_tv, "field 'province_tv'");
    // sex_sp is cast to the Spinner type declared on the target field; a view of another type
    // would make castView fail.
    view = finder.findRequiredView(source, R.id.sex_sp, "field 'sex_sp'");
    target.sex_sp = finder.castView(view, R.id.sex_sp, "field 'sex_sp'");
    view = finder.findRequiredView(source, R.id.tel_et, "field 'tel_et'");
    target.tel_et = finder.castView(view, R.id.tel_et, "field 'tel_et'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.zipcode_et, "field 'zipcode_et'");
    target.zipcode_et = finder.castView(view, R.id.zipcode_et, "field 'zipcode_et'");
    // save_btn, birthday_rl and province_rl are click targets only. They are looked up but never
    // stored, so they have no matching line in unbind.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'saveinfo'");
    // The debouncing listener suppresses a quick double tap, so saveinfo and the two picker
    // methods run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveinfo();
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_rl, "method 'selectBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.province_rl, "method 'selectRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegion();
      }
    });
  }

  /**
   * Only fields are cleared; click listeners attached in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.address_et = null;
    target.back_iv = null;
    target.birthday_tv = null;
    target.mobile_et = null;
    target.name_et = null;
    target.province_tv = null;
    target.sex_sp = null;
    target.tel_et = null;
    target.title_tv = null;
    target.zipcode_et = null;
  }
}
