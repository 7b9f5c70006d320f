/*
 * Wires the favorites screen's views to fields of a FavoriteGoodsActivity and routes its taps back
 * to that activity. bind looks up each view by resource id in the given source, stores it in the
 * matching field and attaches click listeners. unbind later clears the same fields. bind must run
 * after the layout is set so every id can be found, and unbind is what makes the activity's view
 * fields null again when it is torn down.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class FavoriteGoodsActivity$$ViewBinder<T extends FavoriteGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field is assigned and each listener attached
    // before the next lookup overwrites it.
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout, so a layout without this id fails here at bind time rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_myfavorite_black, "field 'ivMyfavoriteBlack' and method 'onViewClicked'");
    target.ivMyfavoriteBlack = finder.castView(view, R.id.iv_myfavorite_black, "field 'ivMyfavoriteBlack'");
    // A debounced listener, so rapid repeated taps are dropped. The back arrow, both tab headers,
    // the home button and the empty-state panel all share onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myfavorite_goods, "field 'tvMyfavoriteGoods'");
    target.tvMyfavoriteGoods = finder.castView(view, R.id.tv_myfavorite_goods, "field 'tvMyfavoriteGoods'");
    view = finder.findRequiredView(source, R.id.rl_goods_type, "field 'rlGoodsType' and method 'onViewClicked'");
    target.rlGoodsType = finder.castView(view, R.id.rl_goods_type, "field 'rlGoodsType'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myfavorite_health, "field 'tvMyfavoriteHealth'");
    target.tvMyfavoriteHealth = finder.castView(view, R.id.tv_myfavorite_health, "field 'tvMyfavoriteHealth'");
    view = finder.findRequiredView(source, R.id.rl_health_type, "field 'rlHealthType' and method 'onViewClicked'");
    target.rlHealthType = finder.castView(view, R.id.rl_health_type, "field 'rlHealthType'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_goods, "field 'viewGoods'");
    // These two underline fields are declared as plain View, so no cast is needed.
    target.viewGoods = view;
    view = finder.findRequiredView(source, R.id.view_health, "field 'viewHealth'");
    target.viewHealth = view;
    view = finder.findRequiredView(source, R.id.favorite_menu_lv, "field 'favoriteMenuLv'");
    target.favoriteMenuLv = finder.castView(view, R.id.favorite_menu_lv, "field 'favoriteMenuLv'");
    view = finder.findRequiredView(source, R.id.lv_menu_refresh, "field 'lvMenuRefresh'");
    target.lvMenuRefresh = finder.castView(view, R.id.lv_menu_refresh, "field 'lvMenuRefresh'");
    // The field name differs from the id here, and the error text names the field, not the id.
    view = finder.findRequiredView(source, R.id.favorite_lv, "field 'favorite_prlv'");
    target.favorite_prlv = finder.castView(view, R.id.favorite_lv, "field 'favorite_prlv'");
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.lv_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.index_btn, "field 'indexBtn' and method 'onViewClicked'");
    target.indexBtn = finder.castView(view, R.id.index_btn, "field 'indexBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noData_ll, "field 'noDataLl' and method 'onViewClicked'");
    target.noDataLl = finder.castView(view, R.id.noData_ll, "field 'noDataLl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivMyfavoriteBlack = null;
    target.tvMyfavoriteGoods = null;
    target.rlGoodsType = null;
    target.tvMyfavoriteHealth = null;
    target.rlHealthType = null;
    target.viewGoods = null;
    target.viewHealth = null;
    target.favoriteMenuLv = null;
    target.lvMenuRefresh = null;
    target.favorite_prlv = null;
    target.refreshLayout = null;
    target.indexBtn = null;
    target.noDataLl = null;
  }
}
