/*
 * Binds the eleven views of one order row to the fields of OrderAdapter.ViewHolder, and clears
 * them again. bind looks up each view by its id inside the source view and casts it to the field's
 * declared type. unbind sets the same fields back to null. ButterKnife.bind in the holder's
 * constructor finds this class by its name.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the inflated
    // layout. A removed or renamed id in item_myorder therefore fails on the first row, not later
    // as a null field.
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    // castView casts to the declared type of amount_tv, so the widget with this id must be a
    // TextView or a subclass of it.
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
    view = finder.findRequiredView(source, R.id.express_btn, "field 'express_btn'");
    target.express_btn = finder.castView(view, R.id.express_btn, "field 'express_btn'");
    view = finder.findRequiredView(source, R.id.items_ll, "field 'items_ll'");
    target.items_ll = finder.castView(view, R.id.items_ll, "field 'items_ll'");
    view = finder.findRequiredView(source, R.id.payment_btn, "field 'payment_btn'");
    target.payment_btn = finder.castView(view, R.id.payment_btn, "field 'payment_btn'");
    view = finder.findRequiredView(source, R.id.returned_btn, "field 'returned_btn'");
    target.returned_btn = finder.castView(view, R.id.returned_btn, "field 'returned_btn'");
    view = finder.findRequiredView(source, R.id.rog_btn, "field 'rog_btn'");
    target.rog_btn = finder.castView(view, R.id.rog_btn, "field 'rog_btn'");
    view = finder.findRequiredView(source, R.id.sign_iv, "field 'sign_iv'");
    target.sign_iv = finder.castView(view, R.id.sign_iv, "field 'sign_iv'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.viewReturned_btn, "field 'viewReturned_btn'");
    target.viewReturned_btn = finder.castView(view, R.id.viewReturned_btn, "field 'viewReturned_btn'");
  }

  /**
   * Clears every field that bind set, so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.amount_tv = null;
    target.cancel_btn = null;
    target.express_btn = null;
    target.items_ll = null;
    target.payment_btn = null;
    target.returned_btn = null;
    target.rog_btn = null;
    target.sign_iv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.viewReturned_btn = null;
  }
}
