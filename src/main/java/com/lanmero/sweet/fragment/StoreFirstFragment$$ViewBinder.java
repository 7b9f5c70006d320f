/*
 * Attaches each view field of a StoreFirstFragment to the matching view inside the inflated
 * layout, and detaches them again. bind runs once per inflated view. It looks up sixteen ids in
 * the source and casts each result to the field's declared type. unbind sets the same sixteen
 * fields back to null. The fragment relies on that nulling: its network callbacks check a bound
 * field for null to tell that the view has since been destroyed.
 */
package com.lanmero.sweet.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.linearlistview.LinearListView;
import com.lanmero.sweet.R;
import com.lanmero.sweet.view.LinearGridView;

public class StoreFirstFragment$$ViewBinder<T extends StoreFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tuiTItle, "field 'TuiTitle'");
    target.TuiTitle = (LinearLayout) finder.castView(view, R.id.tuiTItle, "field 'TuiTitle'");
    view = (View) finder.findRequiredView(source, R.id.bonus_list, "field 'bonusList'");
    target.bonusList = (RecyclerView) finder.castView(view, R.id.bonus_list, "field 'bonusList'");
    view = (View) finder.findRequiredView(source, R.id.hot_list, "field 'hot'");
    target.hot = (LinearListView) finder.castView(view, R.id.hot_list, "field 'hot'");
    view = (View) finder.findRequiredView(source, R.id.hotTitle, "field 'hotTitle'");
    target.hotTitle = (LinearLayout) finder.castView(view, R.id.hotTitle, "field 'hotTitle'");
    view = (View) finder.findRequiredView(source, R.id.love, "field 'love'");
    target.love = (RelativeLayout) finder.castView(view, R.id.love, "field 'love'");
    view = (View) finder.findRequiredView(source, R.id.love_flag_flase, "field 'lovefalse'");
    target.lovefalse = (LinearLayout) finder.castView(view, R.id.love_flag_flase, "field 'lovefalse'");
    view = (View) finder.findRequiredView(source, R.id.lovesum, "field 'lovesum'");
    target.lovesum = (TextView) finder.castView(view, R.id.lovesum, "field 'lovesum'");
    view = (View) finder.findRequiredView(source, R.id.love_flag_true, "field 'lovetrue'");
    target.lovetrue = (LinearLayout) finder.castView(view, R.id.love_flag_true, "field 'lovetrue'");
    view = (View) finder.findRequiredView(source, R.id.newTitle, "field 'newTitle'");
    target.newTitle = (LinearLayout) finder.castView(view, R.id.newTitle, "field 'newTitle'");
    view = (View) finder.findRequiredView(source, R.id.new_list, "field 'newlist'");
    target.newlist = (LinearGridView) finder.castView(view, R.id.new_list, "field 'newlist'");
    view = (View) finder.findRequiredView(source, R.id.recoment_list, "field 'recoment'");
    target.recoment = (LinearListView) finder.castView(view, R.id.recoment_list, "field 'recoment'");
    view = (View) finder.findRequiredView(source, R.id.store_bg, "field 'store_bg'");
    target.store_bg = (ImageView) finder.castView(view, R.id.store_bg, "field 'store_bg'");
    view = (View) finder.findRequiredView(source, R.id.store_icon, "field 'store_icon'");
    target.store_icon = (ImageView) finder.castView(view, R.id.store_icon, "field 'store_icon'");
    view = (View) finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = (TextView) finder.castView(view, R.id.store_name, "field 'store_name'");
    view = (View) finder.findRequiredView(source, R.id.sss, "field 'sv'");
    target.sv = (NestedScrollView) finder.castView(view, R.id.sss, "field 'sv'");
    view = (View) finder.findRequiredView(source, R.id.reclyLin, "field 'reclyLin'");
    target.reclyLin = (LinearLayout) finder.castView(view, R.id.reclyLin, "field 'reclyLin'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment stops referencing the view tree. Any
   * field added to bind must also be added here, or it will outlive the view.
   */
  @Override
  public void unbind(T target) {
    target.TuiTitle = null;
    target.bonusList = null;
    target.hot = null;
    target.hotTitle = null;
    target.love = null;
    target.lovefalse = null;
    target.lovesum = null;
    target.lovetrue = null;
    target.newTitle = null;
    target.newlist = null;
    target.recoment = null;
    target.store_bg = null;
    target.store_icon = null;
    target.store_name = null;
    target.sv = null;
    target.reclyLin = null;
  }
}
