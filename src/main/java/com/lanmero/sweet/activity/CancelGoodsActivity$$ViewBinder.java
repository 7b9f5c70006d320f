/*
 * Connects the return-goods screen's layout to its activity: bind looks up each view by id in
 * source, casts it and stores it in a field of target, and attaches click listeners that call the
 * target's handler methods. The activity's fields and handlers are the only state shared between
 * the two. bind has to run before the activity touches any of those fields. unbind clears every
 * field bind assigned and is meant to run when the screen is torn down.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * The type parameter is bounded by CancelGoodsActivity, so the activity or any subclass can be
 * bound, and every field it writes must be visible to this package rather than private.
 */
public class CancelGoodsActivity$$ViewBinder<T extends com.lanmero.sweet.activity.CancelGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, because most ids are first stored in a field
    // and then, for some, also given a click listener.
    View view;
    // The description string goes into the exception findRequiredView throws when the id is
    // missing from the layout, so a missing back button stops binding at once.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // The debouncing listener filters rapid repeat taps, so a double tap on back pops the screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_ll, "field 'goodsll'");
    target.goodsll = finder.castView(view, R.id.goods_ll, "field 'goodsll'");
    view = finder.findRequiredView(source, R.id.money_et, "field 'money_et'");
    target.money_et = finder.castView(view, R.id.money_et, "field 'money_et'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'num_tv'");
    target.num_tv = finder.castView(view, R.id.num_tv, "field 'num_tv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.reason_sp, "field 'reason_sp'");
    target.reason_sp = finder.castView(view, R.id.reason_sp, "field 'reason_sp'");
    view = finder.findRequiredView(source, R.id.remark_et, "field 'remark_et'");
    target.remark_et = finder.castView(view, R.id.remark_et, "field 'remark_et'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.thumbnail_iv = finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // All three payment checkboxes both fill a field and forward the clicked view p0 to
    // checkpayWay, because that handler decides which option was picked from the view's tag, not
    // from the field.
    view = finder.findRequiredView(source, R.id.moneyWayCb1, "field 'wechat' and method 'checkpayWay'");
    target.wechat = finder.castView(view, R.id.moneyWayCb1, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayCb2, "field 'alipay' and method 'checkpayWay'");
    target.alipay = finder.castView(view, R.id.moneyWayCb2, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayCb3, "field 'bank' and method 'checkpayWay'");
    target.bank = finder.castView(view, R.id.moneyWayCb3, "field 'bank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    // This id only gets a listener and no field, so the activity can reach this button only
    // through the click callback.
    view = finder.findRequiredView(source, R.id.numberReduce_ib, "method 'numberReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.numberReduce();
      }
    });
    // Tapping the reason row calls selectReason, which opens the reason spinner.
    view = finder.findRequiredView(source, R.id.reason_rl, "method 'selectReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.selectReason();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
    // The three text labels call the same checkpayWay as the checkboxes, so each label also needs
    // a tag the handler recognises.
    view = finder.findRequiredView(source, R.id.moneyWayTv1, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayTv2, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.checkpayWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyWayTv3, "method 'checkpayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.checkpayWay(p0);
      }
    });
  }

  /**
   * All 22 fields assigned in bind are set back to null here, in the same set. The click listeners
   * stay attached to the views, and only the activity's references to them are dropped.
   */
  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.goodsll = null;
    target.money_et = null;
    target.name_tv = null;
    target.num_tv = null;
    target.number_tv = null;
    target.price_tv = null;
    target.reason_sp = null;
    target.remark_et = null;
    target.thumbnail_iv = null;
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
  }
}
