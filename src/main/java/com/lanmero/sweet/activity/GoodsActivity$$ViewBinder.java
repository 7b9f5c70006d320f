/*
 * Connects GoodsActivity to its layout by finding each required view by id and storing it in the
 * matching field. bind also attaches debounced click listeners: favorite_ll calls toLike, back
 * calls back and share calls share. unbind clears the stored fields, so it pairs with an earlier
 * bind on the same target.
 */
package com.lanmero.sweet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * T is bounded by GoodsActivity, so the binder writes the activity's fields directly; those fields
 * therefore cannot be private.
 */
public class GoodsActivity$$ViewBinder<T extends com.lanmero.sweet.activity.GoodsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The single local view is reused for every lookup, so each setOnClickListener call attaches to
   * the view found just before it. The quoted description names the field or method in the error
   * raised when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartCount_tv, "field 'cartCount_tv'");
    target.cartCount_tv = finder.castView(view, R.id.cartCount_tv, "field 'cartCount_tv'");
    view = finder.findRequiredView(source, R.id.cart_rl, "field 'catrrl'");
    target.catrrl = finder.castView(view, R.id.cart_rl, "field 'catrrl'");
    view = finder.findRequiredView(source, R.id.goods_Dra, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.goods_Dra, "field 'drawerLayout'");
    // favorite_ll is both stored and clickable, so the same view gets cast into favorite and then
    // receives the toLike listener.
    view = finder.findRequiredView(source, R.id.favorite_ll, "field 'favorite' and method 'toLike'");
    target.favorite = finder.castView(view, R.id.favorite_ll, "field 'favorite'");
    // target is final so the anonymous listener can capture it; rapid repeat taps are filtered
    // before toLike runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toLike();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_favor, "field 'goodsFavor'");
    target.goodsFavor = finder.castView(view, R.id.goods_favor, "field 'goodsFavor'");
    view = finder.findRequiredView(source, R.id.like_iv, "field 'likeIv'");
    target.likeIv = finder.castView(view, R.id.like_iv, "field 'likeIv'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.tab_layout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.addToCart_tv, "field 'toCart'");
    target.toCart = finder.castView(view, R.id.addToCart_tv, "field 'toCart'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    // back and share have no field, so only their click listeners are set.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.share();
      }
    });
  }

  /**
   * Only the nine fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.cartCount_tv = null;
    target.catrrl = null;
    target.drawerLayout = null;
    target.favorite = null;
    target.goodsFavor = null;
    target.likeIv = null;
    target.tableLayout = null;
    target.toCart = null;
    target.viewPager = null;
  }
}
