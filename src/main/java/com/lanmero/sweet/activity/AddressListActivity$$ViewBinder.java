/*
 * Binds AddressListActivity's four view fields by id and wires the create-address button to the
 * activity's careatAddress method. bind finds each required view and casts it to its field type.
 * It then attaches a click listener to createAddress_btn that calls back into the target. unbind
 * nulls the four fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class AddressListActivity$$ViewBinder<T extends com.lanmero.sweet.activity.AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.address_lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.address_lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.noData_ll, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData_ll, "field 'noData'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.createAddress_btn, "method 'careatAddress'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap calls
    // careatAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.careatAddress();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener set in bind stays attached to the button
   * view.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.listView = null;
    target.noData = null;
    target.title_tv = null;
  }
}
