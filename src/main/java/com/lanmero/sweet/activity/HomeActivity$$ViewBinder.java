/*
 * Binds the views of HomeActivity's layout into its fields and attaches two click handlers, as
 * ButterKnife's generated binder for that screen. bind looks up each id in source through the
 * Finder, casts the view to the field's type and assigns it. The quoted descriptions only feed the
 * error message raised when an id is missing. unbind clears the same view fields so the activity
 * stops holding on to them, and it expects a prior bind on the same target.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

/**
 * Sits in HomeActivity's package because the view fields and the setScan and toSreach methods it
 * reaches are package-private.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so one missing id in the inflated layout makes binding
   * fail instead of leaving a field null. source is where the views are searched, which is the
   * activity itself when bound through ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_item_mimi_btn, "field 'ivSweetM'");
    target.ivSweetM = finder.castView(view, R.id.tab_item_mimi_btn, "field 'ivSweetM'");
    view = finder.findRequiredView(source, R.id.ll_sweet_m, "field 'llSweetM'");
    target.llSweetM = finder.castView(view, R.id.ll_sweet_m, "field 'llSweetM'");
    view = finder.findRequiredView(source, R.id.home_main_tx, "field 'homeMainTx'");
    target.homeMainTx = finder.castView(view, R.id.home_main_tx, "field 'homeMainTx'");
    view = finder.findRequiredView(source, R.id.home_cate_tx, "field 'homeCateTx'");
    target.homeCateTx = finder.castView(view, R.id.home_cate_tx, "field 'homeCateTx'");
    view = finder.findRequiredView(source, R.id.home_mimi_tx, "field 'homeMimiTx'");
    target.homeMimiTx = finder.castView(view, R.id.home_mimi_tx, "field 'homeMimiTx'");
    view = finder.findRequiredView(source, R.id.home_misi_tx, "field 'homeMisiTx'");
    target.homeMisiTx = finder.castView(view, R.id.home_misi_tx, "field 'homeMisiTx'");
    view = finder.findRequiredView(source, R.id.home_mine_tx, "field 'homeMineTx'");
    target.homeMineTx = finder.castView(view, R.id.home_mine_tx, "field 'homeMineTx'");
    // Ids and field names do not pair up by name, as here where cartImage comes from
    // tab_item_misi_btn. The @Bind annotations in HomeActivity decide each pairing.
    view = finder.findRequiredView(source, R.id.tab_item_misi_btn, "field 'cartImage'");
    target.cartImage = finder.castView(view, R.id.tab_item_misi_btn, "field 'cartImage'");
    view = finder.findRequiredView(source, R.id.cart_lay, "field 'cartLinear'");
    target.cartLinear = finder.castView(view, R.id.cart_lay, "field 'cartLinear'");
    view = finder.findRequiredView(source, R.id.tab_item_home_btn, "field 'homeImage'");
    target.homeImage = finder.castView(view, R.id.tab_item_home_btn, "field 'homeImage'");
    view = finder.findRequiredView(source, R.id.home_lay, "field 'homeLinear'");
    target.homeLinear = finder.castView(view, R.id.home_lay, "field 'homeLinear'");
    view = finder.findRequiredView(source, R.id.navigation_tab, "field 'navigationTab'");
    target.navigationTab = finder.castView(view, R.id.navigation_tab, "field 'navigationTab'");
    view = finder.findRequiredView(source, R.id.tab_item_personal_btn, "field 'personImage'");
    target.personImage = finder.castView(view, R.id.tab_item_personal_btn, "field 'personImage'");
    view = finder.findRequiredView(source, R.id.person_lay, "field 'personLinear'");
    target.personLinear = finder.castView(view, R.id.person_lay, "field 'personLinear'");
    view = finder.findRequiredView(source, R.id.radio_flag, "field 'radio_flag'");
    target.radio_flag = finder.castView(view, R.id.radio_flag, "field 'radio_flag'");
    view = finder.findRequiredView(source, R.id.tab_item_category_btn, "field 'sortsImage'");
    target.sortsImage = finder.castView(view, R.id.tab_item_category_btn, "field 'sortsImage'");
    view = finder.findRequiredView(source, R.id.sorts_lay, "field 'sortsLinear'");
    target.sortsLinear = finder.castView(view, R.id.sorts_lay, "field 'sortsLinear'");
    view = finder.findRequiredView(source, R.id.main_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.main_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.main_viewpager, "field 'vp'");
    // The scan and search views are looked up only to attach listeners and no field keeps them,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home_act_scan, "method 'setScan'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the next main-loop pass, so a quick double tap triggers setScan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setScan();
      }
    });
    view = finder.findRequiredView(source, R.id.home_act_sorch, "method 'toSreach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSreach();
      }
    });
  }

  /**
   * Nulls the nineteen view fields set in bind. The listeners attached to the scan and search
   * views stay on those views.
   */
  @Override public void unbind(T target) {
    target.ivSweetM = null;
    target.llSweetM = null;
    target.homeMainTx = null;
    target.homeCateTx = null;
    target.homeMimiTx = null;
    target.homeMisiTx = null;
    target.homeMineTx = null;
    target.cartImage = null;
    target.cartLinear = null;
    target.homeImage = null;
    target.homeLinear = null;
    target.navigationTab = null;
    target.personImage = null;
    target.personLinear = null;
    target.radio_flag = null;
    target.sortsImage = null;
    target.sortsLinear = null;
    target.titleBar = null;
    target.vp = null;
  }
}
