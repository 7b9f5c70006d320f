/*
 * Connects PersonFragment's bound fields and click handlers to the views of its inflated layout.
 * bind looks up each id through the Finder, casts the view to the field's type and stores it in
 * the fragment's package-visible field. For ids tied to a handler, it attaches a debounced click
 * listener that forwards to the matching fragment method. unbind clears the same field references.
 * bind therefore needs the layout already inflated, and unbind belongs after the fragment's view
 * is torn down.
 */
package com.lanmero.sweet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * The type bound on T lets the same binder serve PersonFragment or any subclass of it, since every
 * write goes through fields declared on PersonFragment.
 */
public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. Every lookup here is required, so a layout missing any
   * of these ids fails during bind with an error carrying that lookup's description string. The
   * binding is all or nothing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reassigning it later does not change earlier listeners.
    View view;
    // The description names the field, and also the method when the view doubles as a click
    // target, so a missing id can be traced to the exact member in the error text.
    view = finder.findRequiredView(source, R.id.setting_rl, "field 'Setting'");
    target.Setting = finder.castView(view, R.id.setting_rl, "field 'Setting'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // This view is both stored in a field and given a click handler; the single looked-up instance
    // serves both, so the field and the clickable view are the same object.
    view = finder.findRequiredView(source, R.id.bouns_rl, "field 'bouns_RL' and method 'toBouns'");
    target.bouns_RL = finder.castView(view, R.id.bouns_rl, "field 'bouns_RL'");
    // ButterKnife's debouncing listener suppresses a rapid repeat click, so a fast double tap on
    // the row opens its screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // toBouns takes no argument, so the clicked view p0 is dropped here; the same holds for
          // every handler below except onViewClicked.
          target.toBouns();
        }
      });
    view = finder.findRequiredView(source, R.id.face_iv, "field 'face_iv'");
    target.face_iv = finder.castView(view, R.id.face_iv, "field 'face_iv'");
    view = finder.findRequiredView(source, R.id.favorite_shop, "field 'favorite_shop' and method 'shop'");
    target.favorite_shop = finder.castView(view, R.id.favorite_shop, "field 'favorite_shop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shop();
        }
      });
    view = finder.findRequiredView(source, R.id.favorite_tv, "field 'favorite_tv' and method 'myFavorite'");
    target.favorite_tv = finder.castView(view, R.id.favorite_tv, "field 'favorite_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.myFavorite();
        }
      });
    view = finder.findRequiredView(source, R.id.history_rl, "field 'history'");
    target.history = finder.castView(view, R.id.history_rl, "field 'history'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'level_tv'");
    target.level_tv = finder.castView(view, R.id.level_tv, "field 'level_tv'");
    view = finder.findRequiredView(source, R.id.logined_rl, "field 'logined_rl'");
    target.logined_rl = finder.castView(view, R.id.logined_rl, "field 'logined_rl'");
    view = finder.findRequiredView(source, R.id.mp_tv, "field 'mp_tv' and method 'mp'");
    target.mp_tv = finder.castView(view, R.id.mp_tv, "field 'mp_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mp();
        }
      });
    view = finder.findRequiredView(source, R.id.notLogin_rl, "field 'notLogin_rl'");
    target.notLogin_rl = finder.castView(view, R.id.notLogin_rl, "field 'notLogin_rl'");
    view = finder.findRequiredView(source, R.id.orderComment_iv, "field 'orderComment_iv'");
    target.orderComment_iv = finder.castView(view, R.id.orderComment_iv, "field 'orderComment_iv'");
    view = finder.findRequiredView(source, R.id.orderPayment_iv, "field 'orderPayment_iv'");
    target.orderPayment_iv = finder.castView(view, R.id.orderPayment_iv, "field 'orderPayment_iv'");
    view = finder.findRequiredView(source, R.id.orderReturned_iv, "field 'orderReturned_iv'");
    target.orderReturned_iv = finder.castView(view, R.id.orderReturned_iv, "field 'orderReturned_iv'");
    view = finder.findRequiredView(source, R.id.orderShipping_iv, "field 'orderShipping_iv'");
    target.orderShipping_iv = finder.castView(view, R.id.orderShipping_iv, "field 'orderShipping_iv'");
    view = finder.findRequiredView(source, R.id.point_tv, "field 'point_tv' and method 'point'");
    target.point_tv = finder.castView(view, R.id.point_tv, "field 'point_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.point();
        }
      });
    view = finder.findRequiredView(source, R.id.userBrand, "field 'userbrand'");
    target.userbrand = finder.castView(view, R.id.userBrand, "field 'userbrand'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    // From here on, views are bound only for their click method; no field is assigned, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.orderComment_ll, "method 'commentOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commentOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.editInfo_rl, "method 'editInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.editInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.login_iv, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.myAddress_rl, "method 'myAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.myAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.myOrder_rl, "method 'myOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.myOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.password_rl, "method 'password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.password();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wait_pay, "method 'paymentOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.paymentOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.orderReturned_ll, "method 'returnedOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.returnedOrder();
        }
      });
    // This id and setting_image1 below both forward to setting(), giving two tap targets with the
    // same behaviour.
    view = finder.findRequiredView(source, R.id.setting_image, "method 'setting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setting();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_image1, "method 'setting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setting();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wait_take, "method 'shippingOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shippingOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.logout();
        }
      });
    view = finder.findRequiredView(source, R.id.upface, "method 'updataUserFace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.updataUserFace();
        }
      });
    // onViewClicked receives the clicked view, because the fragment handles this row and the two
    // after it in one method and tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_card_activate, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_favor, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_health_favor, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the 18 fields assigned in bind so the fragment no longer references the old views.
   * Listeners set in bind stay attached to those views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.Setting = null;
    target.tvBalance = null;
    target.bouns_RL = null;
    target.face_iv = null;
    target.favorite_shop = null;
    target.favorite_tv = null;
    target.history = null;
    target.level_tv = null;
    target.logined_rl = null;
    target.mp_tv = null;
    target.notLogin_rl = null;
    target.orderComment_iv = null;
    target.orderPayment_iv = null;
    target.orderReturned_iv = null;
    target.orderShipping_iv = null;
    target.point_tv = null;
    target.userbrand = null;
    target.username_tv = null;
  }
}
