/*
 * Looks up the seventeen views of a StoreAllFragment layout by id and casts each into the fragment
 * field of the same role. The store_lay view gets a debounced click listener that calls
 * setImageLay, the list/grid toggle. unbind nulls all seventeen fields again. Each description
 * string names the field, or the field and method, that a missing view was meant for.
 */
package com.lanmero.sweet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class StoreAllFragment$$ViewBinder<T extends com.lanmero.sweet.fragment.StoreAllFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and castView converts the view to the field's
   * declared type, for example TextView for bugTv. The assignments are independent of each other,
   * so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bug_tv, "field 'bugTv'");
    target.bugTv = finder.castView(view, R.id.bug_tv, "field 'bugTv'");
    view = finder.findRequiredView(source, R.id.buy_rl, "field 'buyRl'");
    target.buyRl = finder.castView(view, R.id.buy_rl, "field 'buyRl'");
    view = finder.findRequiredView(source, R.id.def_rl, "field 'defRl'");
    target.defRl = finder.castView(view, R.id.def_rl, "field 'defRl'");
    view = finder.findRequiredView(source, R.id.def_tv, "field 'defTv'");
    target.defTv = finder.castView(view, R.id.def_tv, "field 'defTv'");
    view = finder.findRequiredView(source, R.id.love_rl, "field 'loveRl'");
    target.loveRl = finder.castView(view, R.id.love_rl, "field 'loveRl'");
    view = finder.findRequiredView(source, R.id.love_tv, "field 'loveTv'");
    target.loveTv = finder.castView(view, R.id.love_tv, "field 'loveTv'");
    view = finder.findRequiredView(source, R.id.new_rl, "field 'newRl'");
    target.newRl = finder.castView(view, R.id.new_rl, "field 'newRl'");
    view = finder.findRequiredView(source, R.id.new_tv, "field 'newTv'");
    target.newTv = finder.castView(view, R.id.new_tv, "field 'newTv'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noData_tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.per_rl, "field 'perRl'");
    target.perRl = finder.castView(view, R.id.per_rl, "field 'perRl'");
    view = finder.findRequiredView(source, R.id.per_tv, "field 'perTv'");
    target.perTv = finder.castView(view, R.id.per_tv, "field 'perTv'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.price_iv, "field 'priceIv'");
    target.priceIv = finder.castView(view, R.id.price_iv, "field 'priceIv'");
    view = finder.findRequiredView(source, R.id.price_rl, "field 'priceRl'");
    target.priceRl = finder.castView(view, R.id.price_rl, "field 'priceRl'");
    view = finder.findRequiredView(source, R.id.store_goodlist_recycle, "field 'storeGoodlistRecycle'");
    target.storeGoodlistRecycle = finder.castView(view, R.id.store_goodlist_recycle, "field 'storeGoodlistRecycle'");
    view = finder.findRequiredView(source, R.id.store_goodlist_refresh, "field 'storeGoodlistRefresh'");
    target.storeGoodlistRefresh = finder.castView(view, R.id.store_goodlist_refresh, "field 'storeGoodlistRefresh'");
    // store_lay is both a field and a click target, so one lookup serves both, and the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.store_lay, "field 'storeLay' and method 'setImageLay'");
    target.storeLay = finder.castView(view, R.id.store_lay, "field 'storeLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setImageLay();
        }
      });
  }

  /**
   * Clears only the field references; the listener remains on the store_lay view until that view
   * is discarded.
   */
  @Override public void unbind(T target) {
    target.bugTv = null;
    target.buyRl = null;
    target.defRl = null;
    target.defTv = null;
    target.loveRl = null;
    target.loveTv = null;
    target.newRl = null;
    target.newTv = null;
    target.noDataTv = null;
    target.perRl = null;
    target.perTv = null;
    target.price = null;
    target.priceIv = null;
    target.priceRl = null;
    target.storeGoodlistRecycle = null;
    target.storeGoodlistRefresh = null;
    target.storeLay = null;
  }
}
