/*
 * Connects every view field of a GoodsActDetail fragment to its view in an inflated layout, and
 * clears those fields again. ButterKnife.bind and ButterKnife.unbind, called by the fragment,
 * reach this class. bind looks up each resource id under the source object through the ButterKnife
 * finder, casts the found view to the field's declared type and stores it on the target. unbind
 * then sets the same fields to null, so the fields can be used only between those two calls.
 */
package com.lanmero.sweet.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.view.MyListView;

/**
 * The type parameter lets one binder serve GoodsActDetail or a subclass of it. Every field written
 * here must stay non-private in the fragment, because the binder assigns it directly from the same
 * package.
 */
public class GoodsActDetail$$ViewBinder<T extends GoodsActDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passes to ButterKnife.bind. Every lookup is required, so
   * if one id is absent from the inflated layout the finder throws, and the fields after that
   * lookup stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the view and then casts it to the field's type. The quoted
    // text only names the field in the error message, so a wrong description changes nothing. A
    // layout view of another type makes the cast throw at bind time.
    view = finder.findRequiredView(source, R.id.act_detail, "field 'act_detial'");
    target.act_detial = finder.<TextView>castView(view, R.id.act_detail, "field 'act_detial'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.<TextView>castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.<TextView>castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_sel_num, "field 'goodsSelNum'");
    target.goodsSelNum = finder.<TextView>castView(view, R.id.goods_sel_num, "field 'goodsSelNum'");
    view = finder.findRequiredView(source, R.id.goods_repertory, "field 'goodsRepertory'");
    target.goodsRepertory = finder.<TextView>castView(view, R.id.goods_repertory, "field 'goodsRepertory'");
    view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
    target.goodsWeight = finder.<TextView>castView(view, R.id.goods_weight, "field 'goodsWeight'");
    view = finder.findRequiredView(source, R.id.tv_no_goods, "field 'tvNoGoods'");
    target.tvNoGoods = finder.<TextView>castView(view, R.id.tv_no_goods, "field 'tvNoGoods'");
    view = finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
    target.tvBuyCount = finder.<TextView>castView(view, R.id.tv_buy_count, "field 'tvBuyCount'");
    view = finder.findRequiredView(source, R.id.rl_pop, "field 'rlPop'");
    target.rlPop = finder.<RelativeLayout>castView(view, R.id.rl_pop, "field 'rlPop'");
    // Field names need not match id names: bonus_list is stored in bouns_list, and in the same way
    // pro_ll goes to per_ll and good_detail goes to goods_web. Renaming an id or a field therefore
    // means editing both sides.
    view = finder.findRequiredView(source, R.id.bonus_list, "field 'bouns_list'");
    target.bouns_list = finder.<RecyclerView>castView(view, R.id.bonus_list, "field 'bouns_list'");
    view = finder.findRequiredView(source, R.id.bouns_llll, "field 'bouns_llll'");
    target.bouns_llll = finder.<LinearLayout>castView(view, R.id.bouns_llll, "field 'bouns_llll'");
    view = finder.findRequiredView(source, R.id.comment_lv, "field 'comment_lv'");
    target.comment_lv = finder.<MyListView>castView(view, R.id.comment_lv, "field 'comment_lv'");
    view = finder.findRequiredView(source, R.id.goods_ll, "field 'goods_ll'");
    target.goods_ll = finder.<LinearLayout>castView(view, R.id.goods_ll, "field 'goods_ll'");
    // Two refresh layouts are bound: goods_detail_twl to goods_refreshLayout here, and goods_load
    // to refreshLayout below. The fragment swaps between them, so crossing these ids would invert
    // which layout responds to a pull.
    view = finder.findRequiredView(source, R.id.goods_detail_twl, "field 'goods_refreshLayout'");
    target.goods_refreshLayout = finder.<TwinklingRefreshLayout>castView(view, R.id.goods_detail_twl, "field 'goods_refreshLayout'");
    view = finder.findRequiredView(source, R.id.good_detail, "field 'goods_web'");
    target.goods_web = finder.<WebView>castView(view, R.id.good_detail, "field 'goods_web'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.<TextView>castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.noStore_tv, "field 'noStore_tv'");
    target.noStore_tv = finder.<TextView>castView(view, R.id.noStore_tv, "field 'noStore_tv'");
    view = finder.findRequiredView(source, R.id.pro_ll, "field 'per_ll'");
    target.per_ll = finder.<LinearLayout>castView(view, R.id.pro_ll, "field 'per_ll'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.<TextView>castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.goods_load, "field 'refreshLayout'");
    target.refreshLayout = finder.<TwinklingRefreshLayout>castView(view, R.id.goods_load, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.spec_tv, "field 'spec_tv'");
    target.spec_tv = finder.<TextView>castView(view, R.id.spec_tv, "field 'spec_tv'");
    view = finder.findRequiredView(source, R.id.store_tv, "field 'store_tv'");
    target.store_tv = finder.<TextView>castView(view, R.id.store_tv, "field 'store_tv'");
    // galleryIndex_tv is stored in the field textview, which the fragment uses as the page counter
    // text for the pager bound next.
    view = finder.findRequiredView(source, R.id.galleryIndex_tv, "field 'textview'");
    target.textview = finder.<TextView>castView(view, R.id.galleryIndex_tv, "field 'textview'");
    view = finder.findRequiredView(source, R.id.gallery_vp, "field 'vp'");
    target.vp = finder.<ViewPager>castView(view, R.id.gallery_vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.weight_tv, "field 'weight_tv'");
    target.weight_tv = finder.<TextView>castView(view, R.id.weight_tv, "field 'weight_tv'");
    // The promotion rows come in pairs, a LinearLayout container and a TextView. The fragment
    // makes a container visible and fills the matching text together, so each pair must be bound
    // to ids that belong together in the layout.
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_lin, "field 'goods_pro_datailgroup_bouns_lin'");
    target.goods_pro_datailgroup_bouns_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_datailgroup_bouns_lin, "field 'goods_pro_datailgroup_bouns_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_bouns_tv, "field 'goods_pro_datailgroup_bouns_tv'");
    target.goods_pro_datailgroup_bouns_tv = finder.<TextView>castView(view, R.id.goods_pro_datailgroup_bouns_tv, "field 'goods_pro_datailgroup_bouns_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_lin, "field 'goods_pro_datailgroup_discont_lin'");
    target.goods_pro_datailgroup_discont_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_datailgroup_discont_lin, "field 'goods_pro_datailgroup_discont_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_discont_tv, "field 'goods_pro_datailgroup_discont_tv'");
    target.goods_pro_datailgroup_discont_tv = finder.<TextView>castView(view, R.id.goods_pro_datailgroup_discont_tv, "field 'goods_pro_datailgroup_discont_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_lin, "field 'goods_pro_datailgroup_freeship_lin'");
    target.goods_pro_datailgroup_freeship_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_datailgroup_freeship_lin, "field 'goods_pro_datailgroup_freeship_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_freeship_tv, "field 'goods_pro_datailgroup_freeship_tv'");
    target.goods_pro_datailgroup_freeship_tv = finder.<TextView>castView(view, R.id.goods_pro_datailgroup_freeship_tv, "field 'goods_pro_datailgroup_freeship_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goods_pro_datailgroup_fullmiuns_lin'");
    target.goods_pro_datailgroup_fullmiuns_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_datailgroup_fullmiuns_lin, "field 'goods_pro_datailgroup_fullmiuns_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goods_pro_datailgroup_fullmiuns_tv'");
    target.goods_pro_datailgroup_fullmiuns_tv = finder.<TextView>castView(view, R.id.goods_pro_datailgroup_fullmiuns_tv, "field 'goods_pro_datailgroup_fullmiuns_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_lin, "field 'goods_pro_datailgroup_gift_lin'");
    target.goods_pro_datailgroup_gift_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_datailgroup_gift_lin, "field 'goods_pro_datailgroup_gift_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_gift_tv, "field 'goods_pro_datailgroup_gift_tv'");
    target.goods_pro_datailgroup_gift_tv = finder.<TextView>castView(view, R.id.goods_pro_datailgroup_gift_tv, "field 'goods_pro_datailgroup_gift_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_line, "field 'goods_pro_datailgroup_point_line'");
    target.goods_pro_datailgroup_point_line = finder.<LinearLayout>castView(view, R.id.goods_pro_datailgroup_point_line, "field 'goods_pro_datailgroup_point_line'");
    view = finder.findRequiredView(source, R.id.goods_pro_datailgroup_point_tv, "field 'goods_pro_datailgroup_point_tv'");
    target.goods_pro_datailgroup_point_tv = finder.<TextView>castView(view, R.id.goods_pro_datailgroup_point_tv, "field 'goods_pro_datailgroup_point_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_lin, "field 'goods_pro_singgledatail_minus_lin'");
    target.goods_pro_singgledatail_minus_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_singgledatail_minus_lin, "field 'goods_pro_singgledatail_minus_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_singgledatail_minus_tv, "field 'goods_pro_singgledatail_minus_tv'");
    target.goods_pro_singgledatail_minus_tv = finder.<TextView>castView(view, R.id.goods_pro_singgledatail_minus_tv, "field 'goods_pro_singgledatail_minus_tv'");
    view = finder.findRequiredView(source, R.id.goods_pro_singledatail_two_lin, "field 'goods_pro_singledatail_two_lin'");
    target.goods_pro_singledatail_two_lin = finder.<LinearLayout>castView(view, R.id.goods_pro_singledatail_two_lin, "field 'goods_pro_singledatail_two_lin'");
    view = finder.findRequiredView(source, R.id.goods_pro_singledatail_two_tv, "field 'goods_pro_singledatail_two_tv'");
    target.goods_pro_singledatail_two_tv = finder.<TextView>castView(view, R.id.goods_pro_singledatail_two_tv, "field 'goods_pro_singledatail_two_tv'");
    // lineas is built from three required views in a fixed order: spec_ll, comment_ll, then
    // goods_detail. The fragment turns a row's position in this list into the page number that row
    // opens, so this order is part of its behaviour. Here the typed findRequiredView casts inline,
    // without a separate castView step.
    target.lineas = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.spec_ll, "field 'lineas'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.comment_ll, "field 'lineas'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.goods_detail, "field 'lineas'"));
  }

  /**
   * Only clears the fragment's references so the old view tree can be collected. It neither
   * detaches listeners nor destroys views, so the fragment destroys its WebView itself before this
   * runs.
   */
  @Override public void unbind(T target) {
    target.act_detial = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.goodsSelNum = null;
    target.goodsRepertory = null;
    target.goodsWeight = null;
    target.tvNoGoods = null;
    target.tvBuyCount = null;
    target.rlPop = null;
    target.bouns_list = null;
    target.bouns_llll = null;
    target.comment_lv = null;
    target.goods_ll = null;
    target.goods_refreshLayout = null;
    target.goods_web = null;
    target.name_tv = null;
    target.noStore_tv = null;
    target.per_ll = null;
    target.price_tv = null;
    target.refreshLayout = null;
    target.spec_tv = null;
    target.store_tv = null;
    target.textview = null;
    target.vp = null;
    target.weight_tv = null;
    target.goods_pro_datailgroup_bouns_lin = null;
    target.goods_pro_datailgroup_bouns_tv = null;
    target.goods_pro_datailgroup_discont_lin = null;
    target.goods_pro_datailgroup_discont_tv = null;
    target.goods_pro_datailgroup_freeship_lin = null;
    target.goods_pro_datailgroup_freeship_tv = null;
    target.goods_pro_datailgroup_fullmiuns_lin = null;
    target.goods_pro_datailgroup_fullmiuns_tv = null;
    target.goods_pro_datailgroup_gift_lin = null;
    target.goods_pro_datailgroup_gift_tv = null;
    target.goods_pro_datailgroup_point_line = null;
    target.goods_pro_datailgroup_point_tv = null;
    target.goods_pro_singgledatail_minus_lin = null;
    target.goods_pro_singgledatail_minus_tv = null;
    target.goods_pro_singledatail_two_lin = null;
    target.goods_pro_singledatail_two_tv = null;
    // The list is dropped as a whole. The click listeners set on its three rows stay attached to
    // those views.
    target.lineas = null;
  }
}
