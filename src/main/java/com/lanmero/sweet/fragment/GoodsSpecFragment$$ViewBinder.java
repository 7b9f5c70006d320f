/*
 * Butter Knife binder for GoodsSpecFragment. bind stores six required views on the target's fields
 * and wires the add-to-cart, minus and plus buttons to the target methods of the same names.
 * unbind clears the six fields.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsSpecFragment$$ViewBinder<T extends com.lanmero.sweet.fragment.GoodsSpecFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_et, "field 'count_et'");
    target.count_et = (TextView) finder.castView(view, R.id.count_et, "field 'count_et'");
    view = finder.findRequiredView(source, R.id.goodsSpec_ll, "field 'goodsSpec_ll'");
    target.goodsSpec_ll = (LinearLayout) finder.castView(view, R.id.goodsSpec_ll, "field 'goodsSpec_ll'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = (TextView) finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
    target.sn_tv = (TextView) finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.thumbnail_iv = (ImageView) finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    // The add-to-cart view is both a field and a click target, so its error text names both.
    view = finder.findRequiredView(source, R.id.addToCart_tv, "field 'toCart' and method 'addToCart'");
    target.toCart = (TextView) finder.castView(view, R.id.addToCart_tv, "field 'toCart'");
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the main thread has
    // run again after an accepted click; the flag is shared by all such listeners, so fast taps on
    // these three buttons count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addToCart();
      }
    });
    view = finder.findRequiredView(source, R.id.minus_ib, "method 'minus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.plus_ib, "method 'plus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.plus();
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay attached to the views until those are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.count_et = null;
    target.goodsSpec_ll = null;
    target.price_tv = null;
    target.sn_tv = null;
    target.thumbnail_iv = null;
    target.toCart = null;
  }
}
