/*
 * Connects each annotated view field of StoredetailActivity to its widget. bind looks up seventeen
 * views by resource id in the given source and stores each one, cast to the field's declared type.
 * unbind clears the same seventeen fields so the activity stops referencing them. The two methods
 * must cover the same set of fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

/**
 * The type parameter lets this binder also serve subclasses of StoredetailActivity, because it
 * only writes fields they inherit.
 */
public class StoredetailActivity$$ViewBinder<T extends StoredetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, so a layout missing any of these ids
   * fails here instead of leaving a null field. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view = finder.findRequiredView(source, R.id.all_tv, "field 'all_tv'");
    target.all_tv = finder.castView(view, R.id.all_tv, "field 'all_tv'");
    // Several ids differ from their field names, e.g. back_iv goes into back and Store_conment
    // into conent. Each quoted label names the field, not the id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view = finder.findRequiredView(source, R.id.Store_conment, "field 'conent'");
    target.conent = finder.castView(view, R.id.Store_conment, "field 'conent'");
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hot_tv'");
    target.hot_tv = finder.castView(view, R.id.hot_tv, "field 'hot_tv'");
    view = finder.findRequiredView(source, R.id.hot, "field 'hotll'");
    target.hotll = finder.castView(view, R.id.hot, "field 'hotll'");
    view = finder.findRequiredView(source, R.id.love, "field 'love'");
    target.love = finder.castView(view, R.id.love, "field 'love'");
    view = finder.findRequiredView(source, R.id.love_flag_flase, "field 'loveFlagFlase'");
    target.loveFlagFlase = finder.castView(view, R.id.love_flag_flase, "field 'loveFlagFlase'");
    view = finder.findRequiredView(source, R.id.love_flag_true, "field 'loveFlagTrue'");
    target.loveFlagTrue = finder.castView(view, R.id.love_flag_true, "field 'loveFlagTrue'");
    view = finder.findRequiredView(source, R.id.lovesum, "field 'lovesum'");
    target.lovesum = finder.castView(view, R.id.lovesum, "field 'lovesum'");
    view = finder.findRequiredView(source, R.id.new_tv, "field 'new_tv'");
    target.new_tv = finder.castView(view, R.id.new_tv, "field 'new_tv'");
    view = finder.findRequiredView(source, R.id.new_, "field 'newll'");
    target.newll = finder.castView(view, R.id.new_, "field 'newll'");
    view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
    target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian'");
    target.tuijian = finder.castView(view, R.id.tuijian, "field 'tuijian'");
    view = finder.findRequiredView(source, R.id.tuijian_tv, "field 'tujian_tv'");
    target.tujian_tv = finder.castView(view, R.id.tuijian_tv, "field 'tujian_tv'");
  }

  /**
   * Nulls exactly the fields that bind set. After this, any listener or callback on the activity
   * that touches one of these view fields sees null.
   */
  @Override public void unbind(T target) {
    target.all = null;
    target.all_tv = null;
    target.back = null;
    target.conent = null;
    target.hot_tv = null;
    target.hotll = null;
    target.love = null;
    target.loveFlagFlase = null;
    target.loveFlagTrue = null;
    target.lovesum = null;
    target.new_tv = null;
    target.newll = null;
    target.storeIcon = null;
    target.storeName = null;
    target.title = null;
    target.tuijian = null;
    target.tujian_tv = null;
  }
}
