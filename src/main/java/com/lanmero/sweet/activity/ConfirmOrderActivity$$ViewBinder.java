/*
 * Connects the checkout layout to ConfirmOrderActivity. bind finds each view by id in source and
 * stores most of them in the activity's fields. It also attaches click listeners that call
 * activity methods. unbind later clears the stored fields, and the activity's own callbacks test
 * those fields for null to tell that the screen is gone. Five clickable areas
 * (goodsListContainer_rl, payment_rl, submitOrder_btn, bouns_llll, receipt_rl) get a listener but
 * no field, so unbind has nothing to clear for them.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * Typed on T so the same binder serves ConfirmOrderActivity and any subclass of it; target is the
 * activity whose fields and methods get wired.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView throws when an id is not in the
   * layout, and the description string becomes the error text. A layout missing any of these ids
   * therefore stops the screen at bind time rather than failing later with a null field.
   */
  @Override public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_rl, "field 'address_rl' and method 'toAddressList'");
    // castView checks the found view against the field's declared type and fails with the given
    // description if it does not fit.
    target.address_rl = finder.castView(view, R.id.address_rl, "field 'address_rl'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // been posted back to the main thread. That gate is shared by all such listeners, so a quick
    // double tap on address_rl opens the address list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddressList();
      }
    });
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    // back_iv gets both a field, which initDatas makes visible, and a listener that calls back,
    // which asks for confirmation before leaving.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.couponCount_tv, "field 'couponCount_tv'");
    target.couponCount_tv = finder.castView(view, R.id.couponCount_tv, "field 'couponCount_tv'");
    view = finder.findRequiredView(source, R.id.coupon_tv, "field 'coupon_tv'");
    target.coupon_tv = finder.castView(view, R.id.coupon_tv, "field 'coupon_tv'");
    // emptyAddress_rl is the prompt that showAddress reveals when the address request fails; its
    // click opens the add-address screen.
    view = finder.findRequiredView(source, R.id.emptyAddress_rl, "field 'emptyAddress_rl' and method 'toAddAddress'");
    target.emptyAddress_rl = finder.castView(view, R.id.emptyAddress_rl, "field 'emptyAddress_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.goodsCount_tv, "field 'goodsCount_tv'");
    target.goodsCount_tv = finder.castView(view, R.id.goodsCount_tv, "field 'goodsCount_tv'");
    view = finder.findRequiredView(source, R.id.goodsList_ll, "field 'goodsList_ll'");
    target.goodsList_ll = finder.castView(view, R.id.goodsList_ll, "field 'goodsList_ll'");
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv'");
    target.mobile_tv = finder.castView(view, R.id.mobile_tv, "field 'mobile_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.paymentName_tv, "field 'paymentName_tv'");
    target.paymentName_tv = finder.castView(view, R.id.paymentName_tv, "field 'paymentName_tv'");
    view = finder.findRequiredView(source, R.id.DisAmount_tv, "field 'DisAmount_tv'");
    target.DisAmount_tv = finder.castView(view, R.id.DisAmount_tv, "field 'DisAmount_tv'");
    view = finder.findRequiredView(source, R.id.receiptContent_tv, "field 'receiptContent_tv'");
    target.receiptContent_tv = finder.castView(view, R.id.receiptContent_tv, "field 'receiptContent_tv'");
    view = finder.findRequiredView(source, R.id.receiptTitle_tv, "field 'receiptTitle_tv'");
    target.receiptTitle_tv = finder.castView(view, R.id.receiptTitle_tv, "field 'receiptTitle_tv'");
    view = finder.findRequiredView(source, R.id.receiptType_tv, "field 'receiptType_tv'");
    target.receiptType_tv = finder.castView(view, R.id.receiptType_tv, "field 'receiptType_tv'");
    view = finder.findRequiredView(source, R.id.remark_et, "field 'remark_et'");
    target.remark_et = finder.castView(view, R.id.remark_et, "field 'remark_et'");
    view = finder.findRequiredView(source, R.id.shippingAmount_tv, "field 'shippingAmount_tv'");
    target.shippingAmount_tv = finder.castView(view, R.id.shippingAmount_tv, "field 'shippingAmount_tv'");
    view = finder.findRequiredView(source, R.id.shippingTime_tv, "field 'shippingTime_tv'");
    target.shippingTime_tv = finder.castView(view, R.id.shippingTime_tv, "field 'shippingTime_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.totalAmount_tv, "field 'totalAmount_tv'");
    target.totalAmount_tv = finder.castView(view, R.id.totalAmount_tv, "field 'totalAmount_tv'");
    // From here on, ids are bound to methods only: the view is found to attach the listener but is
    // not stored on target.
    view = finder.findRequiredView(source, R.id.goodsListContainer_rl, "method 'selectGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectGoods();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_rl, "method 'selectPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPayment();
      }
    });
    // The submit button goes through the same shared debouncing gate, which keeps a quick double
    // tap from calling submitOrder twice.
    view = finder.findRequiredView(source, R.id.submitOrder_btn, "method 'submitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.bouns_llll, "method 'toBouns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toBouns();
      }
    });
    view = finder.findRequiredView(source, R.id.receipt_rl, "method 'toReceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toReceipt();
      }
    });
  }

  /**
   * Clears exactly the 21 view fields set in bind, the same set in the same order; the listeners
   * attached in bind stay on the views.
   */
  @Override public  void unbind(T target) {
    target.address_rl = null;
    target.address_tv = null;
    target.amount_tv = null;
    target.back_iv = null;
    target.couponCount_tv = null;
    target.coupon_tv = null;
    target.emptyAddress_rl = null;
    target.goodsCount_tv = null;
    target.goodsList_ll = null;
    target.mobile_tv = null;
    target.name_tv = null;
    target.paymentName_tv = null;
    target.DisAmount_tv = null;
    target.receiptContent_tv = null;
    target.receiptTitle_tv = null;
    target.receiptType_tv = null;
    target.remark_et = null;
    target.shippingAmount_tv = null;
    target.shippingTime_tv = null;
    target.title_tv = null;
    target.totalAmount_tv = null;
  }
}
