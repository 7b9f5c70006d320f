/*
 * Connects the goods list screen's fields to the views in its layout, and lets go of them again.
 * bind looks up each view by id in source, casts it to the field's type and assigns it to the
 * target. unbind sets the same fields back to null. bind has to run after the layout is in place,
 * because every lookup is required and fails when its id is absent.
 */
package com.lanmero.sweet.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class GoodsListActivity$$ViewBinder<T extends com.lanmero.sweet.activity.GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused for every single-view lookup. Only the cast result is stored on the target.
    View view;
    // The last argument is only a description for the failure message. For example, a layout
    // without goods_dl fails with text naming "field 'drawerLayout'".
    view = finder.findRequiredView(source, R.id.goods_dl, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.goods_dl, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.goodlist_back, "field 'goodlistBack'");
    target.goodlistBack = finder.castView(view, R.id.goodlist_back, "field 'goodlistBack'");
    view = finder.findRequiredView(source, R.id.goodlist_lay, "field 'goodlistLay'");
    target.goodlistLay = finder.castView(view, R.id.goodlist_lay, "field 'goodlistLay'");
    view = finder.findRequiredView(source, R.id.goodlist_recycle, "field 'goodlistRecycle'");
    target.goodlistRecycle = finder.castView(view, R.id.goodlist_recycle, "field 'goodlistRecycle'");
    view = finder.findRequiredView(source, R.id.goodlist_sech, "field 'goodlistSech'");
    target.goodlistSech = finder.castView(view, R.id.goodlist_sech, "field 'goodlistSech'");
    view = finder.findRequiredView(source, R.id.goodlist_sech_textview, "field 'goodlistSechTextview'");
    target.goodlistSechTextview = finder.castView(view, R.id.goodlist_sech_textview, "field 'goodlistSechTextview'");
    view = finder.findRequiredView(source, R.id.goodsListHeader_rl, "field 'goodsListHeaderRl'");
    target.goodsListHeaderRl = finder.castView(view, R.id.goodsListHeader_rl, "field 'goodsListHeaderRl'");
    view = finder.findRequiredView(source, R.id.header_rl, "field 'headerRl'");
    target.headerRl = finder.castView(view, R.id.header_rl, "field 'headerRl'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noData_tv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.orderDefault, "field 'orderDefault'");
    target.orderDefault = finder.castView(view, R.id.orderDefault, "field 'orderDefault'");
    view = finder.findRequiredView(source, R.id.orderFilter, "field 'orderFilter'");
    target.orderFilter = finder.castView(view, R.id.orderFilter, "field 'orderFilter'");
    view = finder.findRequiredView(source, R.id.orderFilter_iv, "field 'orderFilterIv'");
    target.orderFilterIv = finder.castView(view, R.id.orderFilter_iv, "field 'orderFilterIv'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.orderPrice_iv, "field 'orderPriceIv'");
    target.orderPriceIv = finder.castView(view, R.id.orderPrice_iv, "field 'orderPriceIv'");
    view = finder.findRequiredView(source, R.id.orderSales, "field 'orderSales'");
    target.orderSales = finder.castView(view, R.id.orderSales, "field 'orderSales'");
    // The id goodlist_refresh is bound to a field with a different name, recycleRefresh. When
    // renaming either one, keep this pair in step.
    view = finder.findRequiredView(source, R.id.goodlist_refresh, "field 'recycleRefresh'");
    target.recycleRefresh = finder.castView(view, R.id.goodlist_refresh, "field 'recycleRefresh'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    // The four text views go into one list in this fixed order: default, sales, price, filter.
    // Index 0 to 3 is the tab position the activity's sort handler switches on, so reordering
    // these ids changes which sort a tap picks.
    target.orderTextList = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.orderDefault_tv, "field 'orderTextList'"), 
        (TextView) finder.findRequiredView(source, R.id.orderSales_tv, "field 'orderTextList'"), 
        (TextView) finder.findRequiredView(source, R.id.orderPrice_tv, "field 'orderTextList'"), 
        (TextView) finder.findRequiredView(source, R.id.orderFilter_tv, "field 'orderTextList'"));
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity spot a torn-down screen: its network callbacks return
    // early once goodlistRecycle is null.
    target.drawerLayout = null;
    target.goodlistBack = null;
    target.goodlistLay = null;
    target.goodlistRecycle = null;
    target.goodlistSech = null;
    target.goodlistSechTextview = null;
    target.goodsListHeaderRl = null;
    target.headerRl = null;
    target.noDataTv = null;
    target.orderDefault = null;
    target.orderFilter = null;
    target.orderFilterIv = null;
    target.orderPrice = null;
    target.orderPriceIv = null;
    target.orderSales = null;
    target.recycleRefresh = null;
    target.rightLayout = null;
    // The list reference is dropped as a whole, so the four text views are released with it.
    target.orderTextList = null;
  }
}
