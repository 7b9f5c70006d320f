/*
 * Looks up each view of MyHealthFavoriteActivity's layout by id and stores it in the matching
 * field, casting where the field type is narrower than View. The back arrow and both tab rows each
 * get a debounced listener that forwards the clicked view to onViewClicked, which tells them apart
 * by id. unbind nulls all eleven fields so the activity stops referencing the view tree.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class MyHealthFavoriteActivity$$ViewBinder<T extends MyHealthFavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: a missing id throws during bind, and the message names this field
    // and method.
    view = finder.findRequiredView(source, R.id.iv_myfavorite_black, "field 'ivMyfavoriteBlack' and method 'onViewClicked'");
    target.ivMyfavoriteBlack = finder.castView(view, R.id.iv_myfavorite_black, "field 'ivMyfavoriteBlack'");
    // p0 is the clicked view itself. It is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myfavorite_goods, "field 'tvMyfavoriteGoods'");
    target.tvMyfavoriteGoods = finder.castView(view, R.id.tv_myfavorite_goods, "field 'tvMyfavoriteGoods'");
    // viewGoods is declared as a plain View, so it is assigned without a cast; the same holds for
    // viewHealth and goodslistCutLine.
    view = finder.findRequiredView(source, R.id.view_goods, "field 'viewGoods'");
    target.viewGoods = view;
    view = finder.findRequiredView(source, R.id.rl_goods_type, "field 'rlGoodsType' and method 'onViewClicked'");
    target.rlGoodsType = finder.castView(view, R.id.rl_goods_type, "field 'rlGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myfavorite_health, "field 'tvMyfavoriteHealth'");
    target.tvMyfavoriteHealth = finder.castView(view, R.id.tv_myfavorite_health, "field 'tvMyfavoriteHealth'");
    view = finder.findRequiredView(source, R.id.view_health, "field 'viewHealth'");
    target.viewHealth = view;
    view = finder.findRequiredView(source, R.id.rl_health_type, "field 'rlHealthType' and method 'onViewClicked'");
    target.rlHealthType = finder.castView(view, R.id.rl_health_type, "field 'rlHealthType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myfavorite_title, "field 'rlMyfavoriteTitle'");
    target.rlMyfavoriteTitle = finder.castView(view, R.id.rl_myfavorite_title, "field 'rlMyfavoriteTitle'");
    view = finder.findRequiredView(source, R.id.goodslist_cut_line, "field 'goodslistCutLine'");
    target.goodslistCutLine = view;
    view = finder.findRequiredView(source, R.id.rv_myfavorite, "field 'rvMyfavorite'");
    target.rvMyfavorite = finder.castView(view, R.id.rv_myfavorite, "field 'rvMyfavorite'");
    view = finder.findRequiredView(source, R.id.activity_my_favorite_text, "field 'activityMyFavoriteText'");
    target.activityMyFavoriteText = finder.castView(view, R.id.activity_my_favorite_text, "field 'activityMyFavoriteText'");
  }

  /**
   * Clears every field that bind assigned. The click listeners remain set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivMyfavoriteBlack = null;
    target.tvMyfavoriteGoods = null;
    target.viewGoods = null;
    target.rlGoodsType = null;
    target.tvMyfavoriteHealth = null;
    target.viewHealth = null;
    target.rlHealthType = null;
    target.rlMyfavoriteTitle = null;
    target.goodslistCutLine = null;
    target.rvMyfavorite = null;
    target.activityMyFavoriteText = null;
  }
}
