/*
 * Connects the order-detail screen's layout to its fields and click handlers. bind looks up each
 * view by id in source, casts it to the field's type and stores it on the target. For the action
 * buttons, the back icon and the shipping row, bind also installs a listener that forwards a tap
 * to one of the target's no-argument methods. unbind sets every field that bind filled back to
 * null. bind must run once the layout exists and before any field is read, and unbind runs after
 * the last use.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

/**
 * T is bounded by the detail activity so the binder can write its package-visible fields and call
 * its handler methods directly.
 */
public class OrderDatailActivity$$ViewBinder<T extends OrderDatailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run one after another through the single local view. A missing id makes
   * findRequiredView throw an error naming the field or method from its description string, so
   * bind stops at the first absent view and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only feeds that error message; castView converts the found View to the
    // declared type of the field being filled.
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    // The back icon both fills a field and gets a listener, and the description names both so an
    // error says which binding failed.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bouns_pro, "field 'bouns_pro'");
    target.bouns_pro = finder.castView(view, R.id.bouns_pro, "field 'bouns_pro'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'cancel'");
    target.cancel_btn = finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.createTime_tv, "field 'createTime_tv'");
    target.createTime_tv = finder.castView(view, R.id.createTime_tv, "field 'createTime_tv'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'");
    target.discount_tv = finder.castView(view, R.id.discount_tv, "field 'discount_tv'");
    // express_btn and the shipping_rl row further down both end in shipping, so either one opens
    // the delivery screen.
    view = finder.findRequiredView(source, R.id.express_btn, "field 'express_btn' and method 'shipping'");
    target.express_btn = finder.castView(view, R.id.express_btn, "field 'express_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipping();
      }
    });
    view = finder.findRequiredView(source, R.id.free_ship, "field 'free_ship'");
    target.free_ship = finder.castView(view, R.id.free_ship, "field 'free_ship'");
    view = finder.findRequiredView(source, R.id.full_money, "field 'full_money'");
    target.full_money = finder.castView(view, R.id.full_money, "field 'full_money'");
    view = finder.findRequiredView(source, R.id.goodsAmount_tv, "field 'goodsAmount_tv'");
    target.goodsAmount_tv = finder.castView(view, R.id.goodsAmount_tv, "field 'goodsAmount_tv'");
    view = finder.findRequiredView(source, R.id.items_ll, "field 'items_ll'");
    target.items_ll = finder.castView(view, R.id.items_ll, "field 'items_ll'");
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv'");
    target.mobile_tv = finder.castView(view, R.id.mobile_tv, "field 'mobile_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.needPayMoney_tv, "field 'needPayMoney_tv'");
    target.needPayMoney_tv = finder.castView(view, R.id.needPayMoney_tv, "field 'needPayMoney_tv'");
    view = finder.findRequiredView(source, R.id.noReceipt_tv, "field 'noReceipt_tv'");
    target.noReceipt_tv = finder.castView(view, R.id.noReceipt_tv, "field 'noReceipt_tv'");
    view = finder.findRequiredView(source, R.id.operation_ll, "field 'operation_ll'");
    target.operation_ll = finder.castView(view, R.id.operation_ll, "field 'operation_ll'");
    // The refresh container's id and its field name differ. The field is order_prsv, and the
    // description uses the field name so errors point at the field.
    view = finder.findRequiredView(source, R.id.order_scroll_refresh, "field 'order_prsv'");
    target.order_prsv = finder.castView(view, R.id.order_scroll_refresh, "field 'order_prsv'");
    view = finder.findRequiredView(source, R.id.payment_btn, "field 'payment_btn' and method 'payment'");
    target.payment_btn = finder.castView(view, R.id.payment_btn, "field 'payment_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_tv, "field 'payment_tv'");
    target.payment_tv = finder.castView(view, R.id.payment_tv, "field 'payment_tv'");
    // Same mismatch here: the Promotion id fills the pre_ll field.
    view = finder.findRequiredView(source, R.id.Promotion, "field 'pre_ll'");
    target.pre_ll = finder.castView(view, R.id.Promotion, "field 'pre_ll'");
    view = finder.findRequiredView(source, R.id.pro_point, "field 'pro_point'");
    target.pro_point = finder.castView(view, R.id.pro_point, "field 'pro_point'");
    view = finder.findRequiredView(source, R.id.proma_goods, "field 'proma_goods'");
    target.proma_goods = finder.castView(view, R.id.proma_goods, "field 'proma_goods'");
    view = finder.findRequiredView(source, R.id.receiptContent_tv, "field 'receiptContent_tv'");
    target.receiptContent_tv = finder.castView(view, R.id.receiptContent_tv, "field 'receiptContent_tv'");
    view = finder.findRequiredView(source, R.id.receiptTitle_tv, "field 'receiptTitle_tv'");
    target.receiptTitle_tv = finder.castView(view, R.id.receiptTitle_tv, "field 'receiptTitle_tv'");
    view = finder.findRequiredView(source, R.id.receipt_ll, "field 'receipt_ll'");
    target.receipt_ll = finder.castView(view, R.id.receipt_ll, "field 'receipt_ll'");
    view = finder.findRequiredView(source, R.id.returned_btn, "field 'returned_btn' and method 'returned'");
    target.returned_btn = finder.castView(view, R.id.returned_btn, "field 'returned_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returned();
      }
    });
    // rog_btn forwards to rog, which asks for confirmation before calling the server.
    view = finder.findRequiredView(source, R.id.rog_btn, "field 'rog_btn' and method 'rog'");
    target.rog_btn = finder.castView(view, R.id.rog_btn, "field 'rog_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rog();
      }
    });
    view = finder.findRequiredView(source, R.id.shippingAmount_tv, "field 'shippingAmount_tv'");
    target.shippingAmount_tv = finder.castView(view, R.id.shippingAmount_tv, "field 'shippingAmount_tv'");
    view = finder.findRequiredView(source, R.id.shippingTime_tv, "field 'shippingTime_tv'");
    target.shippingTime_tv = finder.castView(view, R.id.shippingTime_tv, "field 'shippingTime_tv'");
    view = finder.findRequiredView(source, R.id.shipping_iv, "field 'shipping_iv'");
    target.shipping_iv = finder.castView(view, R.id.shipping_iv, "field 'shipping_iv'");
    view = finder.findRequiredView(source, R.id.shipping_tv, "field 'shipping_tv'");
    target.shipping_tv = finder.castView(view, R.id.shipping_tv, "field 'shipping_tv'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The listener is installed even though showData keeps this button hidden.
    view = finder.findRequiredView(source, R.id.viewReturned_btn, "field 'viewReturned_btn' and method 'viewReturned'");
    target.viewReturned_btn = finder.castView(view, R.id.viewReturned_btn, "field 'viewReturned_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewReturned();
      }
    });
    view = finder.findRequiredView(source, R.id.duby_tv, "field 'duby_tv'");
    target.duby_tv = finder.castView(view, R.id.duby_tv, "field 'duby_tv'");
    // shipping_rl is looked up only for its listener. It has no field on the target, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.shipping_rl, "method 'shipping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipping();
      }
    });
  }

  /**
   * Clears the same fields in the same order that bind set them, so the activity holds no view
   * references afterwards. Listeners already placed on the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.address_tv = null;
    target.back_iv = null;
    target.bouns_pro = null;
    target.cancel_btn = null;
    target.createTime_tv = null;
    target.discount_tv = null;
    target.express_btn = null;
    target.free_ship = null;
    target.full_money = null;
    target.goodsAmount_tv = null;
    target.items_ll = null;
    target.mobile_tv = null;
    target.name_tv = null;
    target.needPayMoney_tv = null;
    target.noReceipt_tv = null;
    target.operation_ll = null;
    target.order_prsv = null;
    target.payment_btn = null;
    target.payment_tv = null;
    target.pre_ll = null;
    target.pro_point = null;
    target.proma_goods = null;
    target.receiptContent_tv = null;
    target.receiptTitle_tv = null;
    target.receipt_ll = null;
    target.returned_btn = null;
    target.rog_btn = null;
    target.shippingAmount_tv = null;
    target.shippingTime_tv = null;
    target.shipping_iv = null;
    target.shipping_tv = null;
    target.sn_tv = null;
    target.status_tv = null;
    target.title_tv = null;
    target.viewReturned_btn = null;
    target.duby_tv = null;
  }
}
