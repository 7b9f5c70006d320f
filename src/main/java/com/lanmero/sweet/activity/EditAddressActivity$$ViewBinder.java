/*
 * Binds EditAddressActivity's annotated views through ButterKnife and wires its two click
 * handlers. Each required id is looked up and cast to its field type, and the lookup throws if the
 * id is missing. The back arrow is both stored and given a listener that calls back(), while the
 * save button is not stored and only triggers summit().
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_et, "field 'address_et'");
    target.address_et = finder.castView(view, R.id.address_et, "field 'address_et'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a quick double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.default_sw, "field 'default_sw'");
    target.default_sw = finder.castView(view, R.id.default_sw, "field 'default_sw'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.region_tv, "field 'region_tv'");
    target.region_tv = finder.castView(view, R.id.region_tv, "field 'region_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.save_btn, "method 'summit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summit();
      }
    });
  }

  /**
   * Nulls the seven bound fields. The listeners set in bind stay on the views, and save_btn has no
   * field to clear.
   */
  @Override public void unbind(T target) {
    target.address_et = null;
    target.back_iv = null;
    target.default_sw = null;
    target.mobile_et = null;
    target.name_et = null;
    target.region_tv = null;
    target.title_tv = null;
  }
}
