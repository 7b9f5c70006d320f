/*
 * Looks up five required views of a returned-order row by id, casts each into the matching field
 * of BaceOrderListAdapter.ViewHolder, and sets those fields back to null on unbind.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class BaceOrderListAdapter$ViewHolder$$ViewBinder<T extends BaceOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, view) in the holder's constructor. Each view is fetched
   * as required, with the field name given for the failure message, then cast to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_btn, "field 'detail_btn'");
    target.detail_btn = finder.castView(view, R.id.detail_btn, "field 'detail_btn'");
    view = finder.findRequiredView(source, R.id.items_ll, "field 'items_ll'");
    target.items_ll = finder.castView(view, R.id.items_ll, "field 'items_ll'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
  }

  /**
   * Clears every field that bind set, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.detail_btn = null;
    target.items_ll = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.time_tv = null;
  }
}
