/*
 * Connects PaymentSwitchActivity to its layout. bind finds each required view in source and
 * assigns it to the matching field, casting where the field type is narrower than View. It wires
 * the four payment rows to pay and back_iv to back, and unbind nulls all twelve fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class PaymentSwitchActivity$$ViewBinder<T extends com.lanmero.sweet.activity.PaymentSwitchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The divider views are kept as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.alipay_line, "field 'alipay_line'");
    target.alipay_line = view;
    view = finder.findRequiredView(source, R.id.alipay_rl, "field 'alipay_rl' and method 'pay'");
    target.alipay_rl = finder.castView(view, R.id.alipay_rl, "field 'alipay_rl'");
    // Each of the four row listeners passes the clicked row itself to pay, which reads that row's
    // tag to find the chosen payment method; the listeners differ only in the view they pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount_tv'");
    target.amount_tv = finder.castView(view, R.id.amount_tv, "field 'amount_tv'");
    // Finding and casting are separate steps: findRequiredView throws when the id is missing, and
    // castView throws when the view is not the field's type, naming the member from the quoted
    // text.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The field name tvBalance differs from its id tv_balance; only the id decides which view is
    // found.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.balance_rl, "field 'balanceRl' and method 'pay'");
    target.balanceRl = finder.castView(view, R.id.balance_rl, "field 'balanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_line, "field 'balanceLine'");
    target.balanceLine = view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.unionpay_line, "field 'unionpay_line'");
    target.unionpay_line = view;
    view = finder.findRequiredView(source, R.id.unionpay_rl, "field 'unionpay_rl' and method 'pay'");
    target.unionpay_rl = finder.castView(view, R.id.unionpay_rl, "field 'unionpay_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_line, "field 'wechat_line'");
    target.wechat_line = view;
    view = finder.findRequiredView(source, R.id.wechat_rl, "field 'wechat_rl' and method 'pay'");
    target.wechat_rl = finder.castView(view, R.id.wechat_rl, "field 'wechat_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay(p0);
      }
    });
  }

  /**
   * Runs from ButterKnife.unbind in the activity's onDestroy. Clearing the fields drops the
   * activity's references to its views, while the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.alipay_line = null;
    target.alipay_rl = null;
    target.amount_tv = null;
    target.back_iv = null;
    target.tvBalance = null;
    target.balanceRl = null;
    target.balanceLine = null;
    target.title_tv = null;
    target.unionpay_line = null;
    target.unionpay_rl = null;
    target.wechat_line = null;
    target.wechat_rl = null;
  }
}
