/*
 * Connects CancelMoneyActivity to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching target field, and attaches debounced click listeners that
 * forward to the activity's handlers; unbind clears those fields again. The fields must be
 * assigned before any handler runs, because handlers such as checkpayWay read wechat, alipay and
 * bank directly. The description passed with each lookup names the field or method involved, so a
 * missing id in the layout is reported in terms of the activity's members.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class CancelMoneyActivity$$ViewBinder<T extends CancelMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each block finds a view, optionally stores
   * it in a field, then optionally sets a listener on that same view, so the order inside a block
   * matters but the blocks are independent of each other.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of handing back null, so the layout must
    // contain every id used in this method.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // A debounced listener ignores clicks that arrive in quick succession, so a fast double tap on
    // the back icon calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.money_et, "field 'money_et'");
    target.money_et = finder.castView(view, R.id.money_et, "field 'money_et'");
    view = finder.findRequiredView(source, R.id.reason_sp, "field 'reason_sp'");
    target.reason_sp = finder.castView(view, R.id.reason_sp, "field 'reason_sp'");
    view = finder.findRequiredView(source, R.id.remark_et, "field 'remark_et'");
    target.remark_et = finder.castView(view, R.id.remark_et, "field 'remark_et'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // All three payment checkboxes share checkpayWay and pass the clicked view along, which lets
    // the handler tell them apart by the view's tag rather than by its id.
    view = finder.findRequiredView(source, R.id.moneyWayCb1, "field 'wechat' and method 'checkpayWay'");
    target.wechat = finder.castView(view, R.id.moneyWayCb1, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayCb2, "field 'alipay' and method 'checkpayWay'");
    target.alipay = finder.castView(view, R.id.moneyWayCb2, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayCb3, "field 'bank' and method 'checkpayWay'");
    target.bank = finder.castView(view, R.id.moneyWayCb3, "field 'bank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWay_lay, "field 'moneyWay_lay'");
    target.moneyWay_lay = finder.castView(view, R.id.moneyWay_lay, "field 'moneyWay_lay'");
    view = finder.findRequiredView(source, R.id.original_tv, "field 'original_tv'");
    target.original_tv = finder.castView(view, R.id.original_tv, "field 'original_tv'");
    view = finder.findRequiredView(source, R.id.return_account, "field 'return_account'");
    target.return_account = finder.castView(view, R.id.return_account, "field 'return_account'");
    view = finder.findRequiredView(source, R.id.return_bankName, "field 'return_bankName'");
    target.return_bankName = finder.castView(view, R.id.return_bankName, "field 'return_bankName'");
    view = finder.findRequiredView(source, R.id.return_bankNumber, "field 'return_bankNumber'");
    target.return_bankNumber = finder.castView(view, R.id.return_bankNumber, "field 'return_bankNumber'");
    view = finder.findRequiredView(source, R.id.return_bankopenName, "field 'return_bankopenName'");
    target.return_bankopenName = finder.castView(view, R.id.return_bankopenName, "field 'return_bankopenName'");
    view = finder.findRequiredView(source, R.id.return_bankdepositName, "field 'return_bankdepositName'");
    target.return_bankdepositName = finder.castView(view, R.id.return_bankdepositName, "field 'return_bankdepositName'");
    view = finder.findRequiredView(source, R.id.runfoundNumTitle, "field 'runfoundNumTitle'");
    target.runfoundNumTitle = finder.castView(view, R.id.runfoundNumTitle, "field 'runfoundNumTitle'");
    view = finder.findRequiredView(source, R.id.shipTitle_tv, "field 'shipTitle_tv'");
    target.shipTitle_tv = finder.castView(view, R.id.shipTitle_tv, "field 'shipTitle_tv'");
    // These three ids get no field, only a listener, and they route to the same checkpayWay as the
    // checkboxes. Each of these views therefore needs a tag string that the handler recognizes.
    view = finder.findRequiredView(source, R.id.moneyWayTv1, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayTv2, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayTv3, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkpayWay(p0);
      }
    });
    // The reason row opens the spinner through selectReason, and submit_btn starts validation and
    // the network request.
    view = finder.findRequiredView(source, R.id.reason_rl, "method 'selectReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the 17 fields assigned in bind are nulled here. The click listeners set in bind stay
   * attached to their views, and nothing else in the activity is touched.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.money_et = null;
    target.reason_sp = null;
    target.remark_et = null;
    target.title_tv = null;
    target.wechat = null;
    target.alipay = null;
    target.bank = null;
    target.moneyWay_lay = null;
    target.original_tv = null;
    target.return_account = null;
    target.return_bankName = null;
    target.return_bankNumber = null;
    target.return_bankopenName = null;
    target.return_bankdepositName = null;
    target.runfoundNumTitle = null;
    target.shipTitle_tv = null;
  }
}
