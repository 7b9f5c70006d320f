/*
 * Copies the eight views of a bonus list row onto the matching BounsAdapter.ViewHolder fields, and
 * clears them again. bind looks up each view by id in source, casts it to the field's declared
 * type, and stops with an error if the view is missing. unbind nulls the same fields so the holder
 * no longer refers to that row's views.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class BounsAdapter$ViewHolder$$ViewBinder<T extends BounsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.bonus_bg, "field 'bonus_bg'");
    target.bonus_bg = finder.castView(view, R.id.bonus_bg, "field 'bonus_bg'");
    // The id and the field name differ here because the holder pairs R.id.idddd with
    // bonus_bg_disable.
    view = finder.findRequiredView(source, R.id.idddd, "field 'bonus_bg_disable'");
    target.bonus_bg_disable = finder.castView(view, R.id.idddd, "field 'bonus_bg_disable'");
    view = finder.findRequiredView(source, R.id.datagone, "field 'datagone'");
    target.datagone = finder.castView(view, R.id.datagone, "field 'datagone'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.mimAmount_tv, "field 'mimAmount_tv'");
    target.mimAmount_tv = finder.castView(view, R.id.mimAmount_tv, "field 'mimAmount_tv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'");
    target.money_tv = finder.castView(view, R.id.money_tv, "field 'money_tv'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.used, "field 'used'");
    target.used = finder.castView(view, R.id.used, "field 'used'");
  }

  /**
   * Clears exactly the fields that bind set, so no holder field keeps pointing at a released row.
   */
  @Override public void unbind(T target) {
    target.bonus_bg = null;
    target.bonus_bg_disable = null;
    target.datagone = null;
    target.date_tv = null;
    target.mimAmount_tv = null;
    target.money_tv = null;
    target.store_name = null;
    target.used = null;
  }
}
