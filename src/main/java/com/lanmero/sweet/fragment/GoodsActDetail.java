/*
 * Shows a product's detail screen inside the hosting GoodsActivity. init, reached through
 * initView, registers with EventBus and calls initDatas. initDatas sets up the refresh layouts and
 * WebView, then sends a gallery request that builds the pager and row click handlers. It also
 * sends a detail request whose reply sets storeid, loads store coupons, fills the product text and
 * asks for promotion rows. Replies arrive through callbacks that may run after the view is gone,
 * so onDestroyView nulls activity and several callbacks check it first. A sticky SpecEvent later
 * updates the chosen quantity, spec, price, weight and stock text.
 */
package com.lanmero.sweet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.adapter.GoodsGalleryPagerAdapter;
import com.lanmero.sweet.adapter.HotCommentAdapter;
import com.lanmero.sweet.adapter.StoreBuonsAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.GoodsGoToEvent;
import com.lanmero.sweet.event.SpecEvent;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.GoodSingle;
import com.lanmero.sweet.model.GoodsGallery;
import com.lanmero.sweet.model.GoodsPromotionDetail;
import com.lanmero.sweet.model.HotComment;
import com.lanmero.sweet.model.StoreBonus;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.ThreadFromUtils;
import com.lanmero.sweet.other_utils.JWebViewClient;
import com.lanmero.sweet.view.BottomView;
import com.lanmero.sweet.view.HeadView;
import com.lanmero.sweet.view.MyListView;
import com.lanmero.sweet.view.PopWindowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Each bound field stays package-private because GoodsActDetail$$ViewBinder assigns it directly.
 * Ids and fields are paired in that binder as well as in the Bind annotations.
 */
public class GoodsActDetail extends BaseFragment {


    @Bind(R.id.act_detail)
    TextView act_detial;
    @Bind(R.id.tv_goods_name)  //品名
            TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)   //价格
            TextView tvGoodsPrice;
    @Bind(R.id.goods_sel_num)   //已选数量
            TextView goodsSelNum;
    @Bind(R.id.goods_repertory)   //库存
            TextView goodsRepertory;
    @Bind(R.id.goods_weight)       //重量
            TextView goodsWeight;
    @Bind(R.id.tv_no_goods)        //无货
            TextView tvNoGoods;
    @Bind(R.id.tv_buy_count)       //购买人数
            TextView tvBuyCount;
    @Bind(R.id.rl_pop)              //弹窗
            RelativeLayout rlPop;

    @Bind(R.id.bonus_list)
    RecyclerView bouns_list;
    @Bind(R.id.bouns_llll)
    LinearLayout bouns_llll;
    //评论
    @Bind(R.id.comment_lv)
    MyListView comment_lv;
    @Bind(R.id.goods_ll)
    LinearLayout goods_ll;
    /**
     * Pull-down container around goods_ll. A pull swaps the screen over to refreshLayout; see
     * initRefresh.
     */
    @Bind(R.id.goods_detail_twl)
    TwinklingRefreshLayout goods_refreshLayout;
    @Bind(R.id.good_detail)
    WebView goods_web;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.noStore_tv)
    TextView noStore_tv;
    @Bind(R.id.pro_ll)
    LinearLayout per_ll;
    @Bind(R.id.price_tv)
    TextView price_tv;
    /**
     * Shown in place of goods_ll after a pull on goods_refreshLayout, and hidden again by its
     * load-more handler.
     */
    @Bind(R.id.goods_load)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.spec_tv)
    TextView spec_tv;
    @Bind(R.id.store_tv)
    TextView store_tv;
    @Bind(R.id.galleryIndex_tv)
    TextView textview;
    @Bind(R.id.gallery_vp)
    ViewPager vp;
    @Bind(R.id.weight_tv)
    TextView weight_tv;
    @Bind({R.id.spec_ll, R.id.comment_ll, R.id.goods_detail})
    List<LinearLayout> lineas;

    /**
     * 促销信息
     */
    @Bind(R.id.goods_pro_datailgroup_bouns_lin)
    LinearLayout goods_pro_datailgroup_bouns_lin;   //优惠券
    @Bind(R.id.goods_pro_datailgroup_bouns_tv)
    TextView goods_pro_datailgroup_bouns_tv;

    @Bind(R.id.goods_pro_datailgroup_discont_lin)
    LinearLayout goods_pro_datailgroup_discont_lin;  //折扣
    @Bind(R.id.goods_pro_datailgroup_discont_tv)
    TextView goods_pro_datailgroup_discont_tv;

    @Bind(R.id.goods_pro_datailgroup_freeship_lin)
    LinearLayout goods_pro_datailgroup_freeship_lin; //包邮
    @Bind(R.id.goods_pro_datailgroup_freeship_tv)
    TextView goods_pro_datailgroup_freeship_tv;

    @Bind(R.id.goods_pro_datailgroup_fullmiuns_lin)
    LinearLayout goods_pro_datailgroup_fullmiuns_lin;//组合促销 满减
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_tv)
    TextView goods_pro_datailgroup_fullmiuns_tv;

    @Bind(R.id.goods_pro_datailgroup_gift_lin)
    LinearLayout goods_pro_datailgroup_gift_lin;     //礼品
    @Bind(R.id.goods_pro_datailgroup_gift_tv)
    TextView goods_pro_datailgroup_gift_tv;

    @Bind(R.id.goods_pro_datailgroup_point_line)
    LinearLayout goods_pro_datailgroup_point_line;   //积分
    @Bind(R.id.goods_pro_datailgroup_point_tv)
    TextView goods_pro_datailgroup_point_tv;

    @Bind(R.id.goods_pro_singgledatail_minus_lin)    //立减
            LinearLayout goods_pro_singgledatail_minus_lin;
    @Bind(R.id.goods_pro_singgledatail_minus_tv)
    TextView goods_pro_singgledatail_minus_tv;


    @Bind(R.id.goods_pro_singledatail_two_lin)       //第二件折扣
            LinearLayout goods_pro_singledatail_two_lin;
    @Bind(R.id.goods_pro_singledatail_two_tv)
    TextView goods_pro_singledatail_two_tv;


    /**
     * goodsActivity and activity both hold the same GoodsActivity cast from getActivity(). Only
     * activity is nulled in onDestroyView, and callbacks test it to see whether the view is still
     * alive.
     */
    private GoodsActivity goodsActivity;
    /**
     * Read from the application store in initDatas. It is used for the gallery request, the detail
     * request and the WebView page address.
     */
    private int goodsid;

    private HotCommentAdapter adapter; //评论的适配器
    private GoodsActivity activity;
    /**
     * Parameters for the detail request, holding the goods id as a string under the key goodsid.
     */
    private Map<String, String> map;
    private int buyCount;
    /**
     * Set from the detail reply just before initBounslist runs. Both the coupon list request and
     * each coupon claim read it, and it is 0 until then.
     */
    private int storeid;
    private StoreBuonsAdapter listadapter;
    /**
     * Shared by reference with StoreBuonsAdapter. The coupon reply changes it in place, and
     * onDestroyView sets it to null, which that reply checks.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();

    @Override
    public void destory() {

    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflates with no parent, so inflate does not apply the root element's layout_
        // attributes.
        View view = inflater.inflate(R.layout.goods_act_details, null);
        return view;
    }

    private void LoadHotComment() {
        DataUtils.getHotComment(goodsid, new DataUtils.Get<HotComment>() {
            @Override
            public void Errors(Throwable e) {

            }

            @Override
            public void Success(HotComment hot) {
                adapter = new HotCommentAdapter(activity, hot.getData());
                comment_lv.setAdapter(adapter);

            }
        });
    }

    private void initBounslist() {
        // Coupons scroll horizontally in a single row.
        bouns_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The claim handler sends storeid and the coupon's type id. It toasts the server's message
        // on success, or the exception message on failure.
        listadapter = new StoreBuonsAdapter(bounsdata, getActivity(), new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean data, View view) {
                //领取优惠券
                DataUtils.buyStoreBonus(storeid, data.getType_id(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(ToCart toCart) {
                        toastL(toCart.getMessage());
                    }
                });
            }
        });
        bouns_list.setAdapter(listadapter);
        // One request fills the shared list. A failure or an empty result hides the whole coupon
        // section.
        DataUtils.getStoreBonus(storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Errors(Throwable e) {
                // Returns early if onDestroyView has already cleared the section's field.
                if (bouns_llll == null) {
                    return;
                }
                //当请求为空的时候，不显示领取优惠券
                bouns_llll.setVisibility(View.GONE);
            }

            @Override
            public void Success(StoreBonus storeBonus) {
                // A null list means onDestroyView has already run, so the reply is dropped.
                if (bounsdata == null) {
                    return;
                }
                // clear plus addAll keeps the same list object the adapter was built with, so
                // notifyDataSetChanged sees the new items. Assigning a new list would leave the
                // adapter showing the old one.
                bounsdata.clear();
                bounsdata.addAll(storeBonus.getData());
                listadapter.notifyDataSetChanged();
                // The adapter is notified before this check, so an empty reply leaves it holding
                // zero items and then hides the section.
                if (storeBonus.getData().size() == 0) {
                    bouns_llll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the visible product text and the spec popup fields from good, and separately requests
     * promotions for its goods id. The request is asynchronous, so all text below is set before
     * any promotion row appears. onNext only makes rows visible and never hides them, so each row
     * starts from its layout visibility.
     */
    private void initGoodsInfo(final GoodSingle good) {
        ///先从这里面添加一些促销活动
        DataUtils.API_SERVICE.getPromotionWithGoodsid(good.getData().getGoods_id())
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<GoodsPromotionDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final GoodsPromotionDetail promotion) {
                        ///这里要做的就是传递数据 如果为null就是不显示  为真就显示（之后要打开的弹窗参数 data）
                        if (promotion.getData() != null) {
                            // Each promotion kind is checked on its own, so several rows can show
                            // at once. per_ll, their container, becomes visible as soon as any one
                            // of them applies.
                            if (promotion.getData().getHalfPrice() != null) {//第二件折扣
                                //填充数据 显示
                                per_ll.setVisibility(View.VISIBLE);
                                goods_pro_singledatail_two_lin.setVisibility(View.VISIBLE);
                                goods_pro_singledatail_two_tv.setText(promotion.getData().getHalfPrice().getTitle());

                            }

                            if (promotion.getData().getMinus() != null) {//立减
                                per_ll.setVisibility(View.VISIBLE);
                                goods_pro_singgledatail_minus_lin.setVisibility(View.VISIBLE);
                                // %.2f always prints two decimals: a minus_price of 5 is shown as
                                // 5.00 and 12.5 as 12.50.
                                goods_pro_singgledatail_minus_tv.setText(String.format("立减%.2f元", promotion.getData().getMinus().getMinus_price()));
                            }
                            //是否是组合促销
                            if (promotion.getData().getFullDiscount() != null) {

                                //免运费
                                if (promotion.getData().getFullDiscount().getIs_free_ship() == 1) {
                                    // Every full-discount flag is compared with 1; any other value
                                    // leaves that row as laid out.
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_freeship_lin.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_freeship_tv.setText("免运费");
                                }
                                //赠送礼品
                                if (promotion.getData().getFullDiscount().getIs_send_gift() == 1) {
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_gift_lin.setVisibility(View.VISIBLE);
                                    // The gift name comes from getGift(), an object separate from
                                    // getFullDiscount().
                                    goods_pro_datailgroup_gift_tv.setText("赠品【" + promotion.getData().getGift().getGift_name() + "】");
                                }
                                //赠送积分
                                if (promotion.getData().getFullDiscount().getIs_send_point() == 1) {
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_point_line.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_point_tv.setText("赠" + promotion.getData().getFullDiscount().getPoint_value() + "积分");
                                }
                                //赠劵
                                if (promotion.getData().getFullDiscount().getIs_send_bonus() == 1) {
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_bouns_lin.setVisibility(View.VISIBLE);
                                    // The coupon amounts come from getBonus(): a minimum of 100
                                    // and a value of 10 print as 100.00 and 10.00.
                                    goods_pro_datailgroup_bouns_tv.setText(String.format("赠送优惠券【满%.2f元，减%.2f元】", promotion.getData().getBonus().getMin_goods_amount(), promotion.getData().getBonus().getType_money()));
                                }
                                //折扣
                                if (promotion.getData().getFullDiscount().getIs_discount() == 1) {
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_discont_lin.setVisibility(View.VISIBLE);
                                    // The discount row and the full-minus row below both read the
                                    // same full_money threshold.
                                    goods_pro_datailgroup_discont_tv.setText(String.format("满%.2f元，打%.2f折", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getDiscount_value()));
                                }
                                //满减
                                if (promotion.getData().getFullDiscount().getIs_full_minus() == 1) {
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_fullmiuns_lin.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getMinus_value()));
                                }

                            }

                            // The listener is set whenever data is non-null, even if no row became
                            // visible. Each click passes the same reply to OpenPro, which builds a
                            // new popup every time.
                            per_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    OpenPro(promotion);
                                }
                            });

                        }
                    }
                });
        //收藏状态
        goodsActivity.setLike(good.getData().isFavorited());
        name_tv.setText(good.getData().getGoods_name());
        // The price is printed to two decimals after the currency sign: 39.9 shows as ￥39.90.
        price_tv.setText(String.format("￥%.2f", good.getData().getPrice()));
        //有货
        if (good.getData().getEnable_quantityInt() != 0) {

            // %d prints the quantity as a plain integer, so 7 gives 7.
            store_tv.setText(String.format("%d", good.getData().getEnable_quantityInt()));
        } else {
            //无货
            store_tv.setText("所选商品暂时无货");
        }
        // Only a zero quantity is passed to setCartBut; a positive quantity leaves the cart button
        // as it was.
        if (good.getData().getEnable_quantityInt() == 0) {
            goodsActivity.setCartBut(good.getData().getEnable_quantityInt());

        }
        // noStore_tv follows getStore(), not the enable quantity used above, so the two stock
        // texts come from different values.
        if (good.getData().getStore() > 0) {
            noStore_tv.setVisibility(View.GONE);
        } else {
            noStore_tv.setVisibility(View.VISIBLE);
        }
        // The weight gets a g suffix, so 250 shows as 250 g.
        weight_tv.setText(good.getData().getWeight() + " g");

        // spec_tv and goodsSelNum start at one piece; setSpec overwrites them when a SpecEvent
        // arrives.
        spec_tv.setText("1件");
        //弹窗数据
        tvGoodsName.setText(good.getData().getGoods_name());
        tvGoodsPrice.setText(String.format("￥%.2f", good.getData().getPrice()));
        goodsSelNum.setText("1件");
        // Null or empty norms fall back to the weight text; any other norms text is shown as it
        // is.
        if (good.getData().getNorms() == null || "".equals(good.getData().getNorms())) {
            goodsWeight.setText(good.getData().getWeight() + " g");
        } else {
            goodsWeight.setText(good.getData().getNorms());
        }
        goodsRepertory.setText(String.format("%d", good.getData().getEnable_quantityInt()));
        // Hands the whole data object to the activity through setPopMsg.
        goodsActivity.setPopMsg(good.getData());
    }

    /**
     * Builds a new popup on every call from group_pro_lay, full width and half the screen tall, so
     * SCREEN_HEIGHT 1920 gives 960. The rows are filled from data before show is called. If the
     * result code is not 1 or data is null, the method returns before show, so nothing appears.
     */
    private void OpenPro(GoodsPromotionDetail data) {
        //有促销
        View parentView = getActivity().getLayoutInflater().inflate(R.layout.group_pro_lay, null);
        PopWindowView popWindowView = new PopWindowView(activity, parentView, ViewGroup.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 2);
        //显示的布局
        LinearLayout cart_item_groupdatail_fullmiuns_lin, cart_item_pro_groupdatail_discont_lin, cart_item_pro_groupdatail_point_lin, cart_item_pro_groupdatail_freeship_lin;
        LinearLayout cart_item_pro_groupdatail_gift_lin, cart_item_pro_groupdatail_bouns_lin, cart_item_pro_singgledatail_minus_lin, cart_item_pro_singgledatail_two_lin;
        LinearLayout cart_item_pro_time;//组合促销的活动时间
        LinearLayout cart_item_pro_singgle_minus_time;
        LinearLayout cart_item_pro_singgle_tow_time;
        //显示各个布局的时间简介
        TextView cart_item_pro_groupdatail_timetv;//组合时间
        TextView cart_item_groupdatail_fullmiuns_tv;//满减的简介
        TextView cart_item_pro_groupdatail_discont_tv;//折扣的简介
        TextView cart_item_pro_groupdatail_poin_tv;//赠送积分的简介
        TextView cart_item_pro_groupdatail_freeship_tv;//包邮的简介
        TextView cart_item_pro_groupdatail_gift_tv;//返回礼品的简介
        TextView cart_item_pro_groupdatail_bouns_tv;//返回优惠券的简介
        TextView cart_item_pro_singgledatail_minus_tv;//立减的简介
        TextView cart_item_pro_singgledatail_two_tv;//第二件折扣的简介
        TextView cart_item_pro_singgle_minus_timetv;//立减的时间
        TextView cart_item_pro_singgle_two_timetv;//第二件折扣的时间
        //加载布局
        cart_item_groupdatail_fullmiuns_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
        cart_item_pro_groupdatail_discont_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
        cart_item_pro_groupdatail_point_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_groupdatail_point_line);
        cart_item_pro_groupdatail_freeship_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
        cart_item_pro_groupdatail_gift_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
        cart_item_pro_groupdatail_bouns_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
        cart_item_pro_singgledatail_minus_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_singledatail_minus_lin);
        cart_item_pro_singgledatail_two_lin = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_singledatail_tow_lin);
        cart_item_pro_time = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_time);
        cart_item_pro_singgle_minus_time = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_singgle_minus_time);
        cart_item_pro_singgle_tow_time = (LinearLayout) parentView.findViewById(R.id.cart_item_pro_singgle_tow_time);
        cart_item_pro_groupdatail_timetv = (TextView) parentView.findViewById(R.id.cart_item_pro_groupdatail_timetv);

        //以下是简单信息的TextView
        cart_item_groupdatail_fullmiuns_tv = (TextView) parentView.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
        cart_item_pro_groupdatail_discont_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
        cart_item_pro_groupdatail_poin_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
        cart_item_pro_groupdatail_freeship_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
        cart_item_pro_groupdatail_gift_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
        cart_item_pro_groupdatail_bouns_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
        cart_item_pro_singgledatail_minus_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_singledatail_minus_tv);
        cart_item_pro_singgledatail_two_tv = (TextView) parentView.findViewById(R.id.cart_item_pro_singledatail_tow_tv);
        cart_item_pro_singgle_minus_timetv = (TextView) parentView.findViewById(R.id.cart_item_pro_singgle_minus_timetv);
        cart_item_pro_singgle_two_timetv = (TextView) parentView.findViewById(R.id.cart_item_pro_singgle_two_timetv);
        //初始化数据
        if (data.getResult() != 1) {
            return;
        }
        //判断有无促销数据
        if (data.getData() == null) {
            return;
        }
        //判断有无满减满折信息
        if (data.getData().getFullDiscount() != null) {
            //判断满减
            if (data.getData().getFullDiscount().getIs_full_minus() == 1) {
                cart_item_groupdatail_fullmiuns_lin.setVisibility(View.VISIBLE);
                cart_item_groupdatail_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.", data.getData().getFullDiscount().getFull_money(), data.getData().getFullDiscount().getMinus_value()));

            } else {
                cart_item_groupdatail_fullmiuns_lin.setVisibility(View.GONE);
            }
            //判断折扣
            if (data.getData().getFullDiscount().getIs_discount() == 1) {
                //有折扣
                cart_item_pro_groupdatail_discont_lin.setVisibility(View.VISIBLE);
                //折扣的简介
                cart_item_pro_groupdatail_discont_tv.setText(String.format("满%.2f元,打%.2f折.", data.getData().getFullDiscount().getFull_money(), data.getData().getFullDiscount().getDiscount_value()));
            } else {

                cart_item_pro_groupdatail_discont_lin.setVisibility(View.GONE);
            }
            //判断是否包邮
            if (data.getData().getFullDiscount().getIs_free_ship() == 1) {
                //包邮
                cart_item_pro_groupdatail_freeship_lin.setVisibility(View.VISIBLE);
                cart_item_pro_groupdatail_freeship_tv.setText("已免邮费");
            } else {
                cart_item_pro_groupdatail_freeship_lin.setVisibility(View.GONE);

            }
            //判断赠送优惠券
            if (data.getData().getFullDiscount().getIs_send_bonus() == 1) {
                cart_item_pro_groupdatail_bouns_lin.setVisibility(View.VISIBLE);
                cart_item_pro_groupdatail_bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", data.getData().getBonus().getMin_goods_amount(), data.getData().getBonus().getType_money()));
            } else {

                cart_item_pro_groupdatail_bouns_lin.setVisibility(View.GONE);
            }
            //判断赠送积分
            if (data.getData().getFullDiscount().getIs_send_point() == 1) {
                cart_item_pro_groupdatail_point_lin.setVisibility(View.VISIBLE);
                cart_item_pro_groupdatail_poin_tv.setText("送" + data.getData().getFullDiscount().getPoint_value() + "积分");
            } else {
                cart_item_pro_groupdatail_point_lin.setVisibility(View.GONE);
            }
            //判断赠送礼品
            if (data.getData().getFullDiscount().getIs_send_gift() == 1) {
                cart_item_pro_groupdatail_gift_lin.setVisibility(View.VISIBLE);
                cart_item_pro_groupdatail_gift_tv.setText("送赠品  【" + data.getData().getGift().getGift_name() + "】￥" + data.getData().getGift().getGift_price() + "元");
            } else {
                cart_item_pro_groupdatail_gift_lin.setVisibility(View.GONE);
            }
            //判断时间
            cart_item_pro_time.setVisibility(View.VISIBLE);

            // The start and end strings are joined with " - ". The time row appears whenever
            // full-discount data exists, even if no flag is 1.
            cart_item_pro_groupdatail_timetv.setText(data.getData().getFullDiscount().getStart_time_str() + " - " + data.getData().getFullDiscount().getEnd_time_str());
        } else {
            cart_item_pro_time.setVisibility(View.GONE);
        }

        //判断有无立减
        if (data.getData().getMinus() != null) {
            // The minus and half-price rows are only ever made visible here; when their data is
            // absent they keep the layout's own visibility.
            cart_item_pro_singgle_minus_time.setVisibility(View.VISIBLE);
            cart_item_pro_singgle_minus_timetv.setText(data.getData().getMinus().getStart_time_str() + " - " + data.getData().getMinus().getEnd_time_str());

            cart_item_pro_singgledatail_minus_lin.setVisibility(View.VISIBLE);
            cart_item_pro_singgledatail_minus_tv.setText(String.format("立减%.2f元", data.getData().getMinus().getMinus_price()));
        }

        //判断有无第二件折扣
        if (data.getData().getHalfPrice() != null) {
            cart_item_pro_singgledatail_two_lin.setVisibility(View.VISIBLE);
            cart_item_pro_singgledatail_two_tv.setText(data.getData().getHalfPrice().getTitle());//第二件折扣
            //时间
            cart_item_pro_singgle_tow_time.setVisibility(View.VISIBLE);
            cart_item_pro_singgle_two_timetv.setText(data.getData().getHalfPrice().getStart_time_str() + " - " + data.getData().getHalfPrice().getEnd_time_str());
        }
        popWindowView.show();
    }

    /**
     * Sets up two refresh layouts that swap which part of the screen is shown, then configures the
     * WebView and loads the product page.
     */
    private void initRefresh() {
        refreshLayout.setHeaderView(new HeadView(getContext(), false));
        refreshLayout.setBottomView(new BottomView(getContext()));
        refreshLayout.setEnableRefresh(false);
        // The bottom area is a sixth of the screen height, so 1920 gives 320.
        refreshLayout.setBottomHeight(Application.SCREEN_HEIGHT / 6);

        // After 200 ms, load-more hides refreshLayout and shows goods_ll again, which undoes a
        // pull on goods_refreshLayout.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout twinklingLayout) {
                //加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                        refreshLayout.setVisibility(View.GONE);
                        goods_ll.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        // Load-more is switched off after the listener is set, so onLoadMore runs only if it is
        // enabled again.
        refreshLayout.setEnableLoadmore(false);

        //下拉
        goods_refreshLayout.setEnableLoadmore(false);
        goods_refreshLayout.setHeaderView(new HeadView(getContext()));
        goods_refreshLayout.setHeaderHeight(Application.SCREEN_HEIGHT / 6);
        // A pull waits 200 ms, ends the refresh animation and shows refreshLayout in place of
        // goods_ll. It reloads no data.
        goods_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(final TwinklingRefreshLayout twinklingLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goods_refreshLayout.finishRefreshing();
                        refreshLayout.setVisibility(View.VISIBLE);
                        goods_ll.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        //设置web页


        goods_web.getSettings().setJavaScriptEnabled(true);
        goods_web.getSettings().setSupportZoom(true);   //现在使用缩放功能
        goods_web.getSettings().setBuiltInZoomControls(true);//显示缩放种点  同时，如果网页的meta中设置了不让缩放，依旧是不能缩放
        goods_web.setVerticalScrollBarEnabled(false);
        goods_web.setHorizontalScrollBarEnabled(false);

        // A wide viewport together with overview mode scales the page to the screen width when it
        // first loads.
        WebSettings settings = goods_web.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        goods_web.setWebViewClient(new JWebViewClient());

        // The address is built from goodsid, so initDatas must read goodsid before it calls
        // initRefresh.
        goods_web.loadUrl("https://m.shop.example/mobile/goods-" + goodsid + ".html");
    }

    /**
     * Sets the gallery pages with a 1-based counter: moving to index 2 of 5 shows 3/5, and an
     * empty list shows 1/0. It also wires the three lineas rows, so both gallery callbacks call
     * it.
     */
    private void initVp(final List<GoodsGallery.DataBean> list) {

        textview.setText("1/" + list.size());
        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        vp.setAdapter(new GoodsGalleryPagerAdapter(list, ((GoodsActivity) getActivity())));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                textview.setText(i + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The index follows the @Bind order of lineas: spec_ll 0, comment_ll 1, goods_detail 2.
        // Reordering it changes which page each row opens. These handlers are set only after the
        // gallery request returns, whether it succeeds or fails.
        for (int i = 0; i < lineas.size(); i++) {
            // The loop index is copied into a final local because the anonymous listener can only
            // capture a final value.
            final int finalI = i;
            lineas.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's index travels in GoodsGoToEvent to activity.topage; activity is
                    // read at click time.
                    activity.topage(new GoodsGoToEvent(finalI));
                }
            });
        }
    }

    /**
     * activity is assigned before EventBus registration. A sticky SpecEvent can be delivered
     * during register on the main thread, and setSpec writes activity.count.
     */
    public void init() {
        activity = ((GoodsActivity) getActivity());
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
    }


    /**
     * Order matters here: goodsid is read before initRefresh builds the page address and before
     * both requests are sent.
     */
    public void initDatas() {
        map = new HashMap<>();
        goodsActivity = (GoodsActivity) getActivity();
        // The stored value is cast to int, so it must be an Integer under the goodsid key, or the
        // cast throws.
        goodsid = ((int) Application.get("goodsid", false));

        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking this row opens the activity's drawer from the right edge.
                activity.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        initRefresh();
        // The detail request takes the id as a string.
        map.put("goodsid", goodsid + "");
        DataUtils.getGoodsGallery(goodsid + "", new DataUtils.Get<GoodsGallery>() {
            @Override
            public void Errors(Throwable e) {
                // activity is null once onDestroyView has run, so this check stops a late reply
                // from touching cleared views.
                if (activity == null) {
                    return;
                }
                // A failure still calls initVp with an empty list, so the row click handlers are
                // installed anyway.
                initVp(new ArrayList<GoodsGallery.DataBean>());
            }

            @Override
            public void Success(GoodsGallery g) {
                if (activity == null) {
                    return;
                }
                // The gallery reply is saved in the application store under goods_photos before
                // the pager uses its data.
                Application.put("goods_photos",g);
                initVp(g.getData());
            }
        });
        DataUtils.getGoodsDetail(map, new DataUtils.Get<GoodSingle>() {
            @Override
            public void Errors(Throwable e) {
                // A failure only shows a toast; no product text, coupons or promotions are loaded.
                toastL(e.getMessage());
            }

            @Override
            public void Success(final GoodSingle good) {
                if (activity == null) {
                    return;
                }

                // storeid has to be set here, before initBounslist, which reads it.
                storeid = good.getData().getStore_id();  //商家id
                buyCount = good.getData().getBuyCount();//获取商品销量

                // setYoukuShow gets false and an empty string for a null or empty id, otherwise
                // true and the id.
                if (good.getData().getVedio_id() == null || "".equals(good.getData().getVedio_id())) {
                    activity.setYoukuShow(false, "");
                } else {
                    activity.setYoukuShow(true, good.getData().getVedio_id());
                }

                //领取优惠券
                initBounslist();
                activity.setGood(good);
                // A buyCount of 42 shows 42 followed by the purchase text.
                tvBuyCount.setText(buyCount + "人购买");

                initGoodsInfo(good);
                //判断商品上下架
                String market_enable = good.getData().getMarket_enable();
                // Only the string 0 counts as off the market. It shows tvNoGoods and passes 0 to
                // setCartBut, as an empty stock does in initGoodsInfo.
                if ("0".equals(market_enable)) {
                    tvNoGoods.setVisibility(View.VISIBLE);
                    activity.setCartBut(0);
                }
            }
        });
    }


    public void initViewOper() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until the bind call below, which binds them to the root view
        // returned by the superclass.
        View v = super.onCreateView(inflater, container, savedInstanceState);



        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * Releases resources in a set order. The WebView is destroyed before ButterKnife.unbind clears
     * the fields, activity is nulled so pending callbacks return early, and EventBus is
     * unregistered so setSpec stops receiving events.
     */
    @Override
    public void onDestroyView() {
        //释放评论列表
        unbindDrawables(comment_lv);
        //释放图片轮播
        unbindDrawables(vp);
        //释放WebView
        goods_web.destroy();
        goods_web=null;
        //释放优惠券数据
        this.bounsdata = null;
        this.bouns_llll =null;
        unbindDrawables(bouns_list);
        this.listadapter = null;
        this.map = null;
        this.adapter = null;
        this.activity = null;
        System.gc();
        // Unregisters only when init has registered this fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        //释放任何在contentview中的引用
        ButterKnife.unbind(this);
        destory();
        // The superclass teardown runs last, after this fragment's own cleanup.
        super.onDestroyView();
    }

    /**
     * Because the subscription is sticky, the most recent SpecEvent posted before registration is
     * also delivered. It runs on the main thread because it sets view text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setSpec(SpecEvent events) {
        CartModel.DataBean specgoods = events.getGoods();
        if (specgoods != null) {
            // A buy count of 3 shows 3 followed by the piece unit, and the same count is written
            // to activity.count.
            goodsSelNum.setText(specgoods.getBuyCount() + "件");
            activity.count = specgoods.getBuyCount();
            // Each spec value gets a leading space, and the result is wrapped in parentheses:
            // values Red and L give ( Red L), so spec_tv shows one piece followed by ( Red L).
            String spec = "";
            if (specgoods.getSpecList() != null) {
                if (specgoods.getSpecList().size() > 0) {
                    for (int i = 0; i < specgoods.getSpecList().size(); i++) {
                        spec = spec + " " + ((CartModel.SpecListBean) specgoods.getSpecList().get(i)).getSpec_value();
                    }
                    spec = "(" + spec + ")";
                }
                // Returning here also skips the price, weight and stock updates below. When the
                // spec list is null, spec_tv is left unchanged but the rest still updates.
                if (spec_tv == null) {
                    return;
                }
                spec_tv.setText("1件" + spec);
            }
            price_tv.setText(String.format("￥%.2f", specgoods.getPrice()));
            weight_tv.setText(specgoods.getWeight() + " g");
            // A zero quantity shows the no-stock text for the chosen spec; any other value is
            // shown as a number.
            if (specgoods.getEnable_quantity() == 0) {
                store_tv.setText("所选规格暂时无货！");
            } else {
                store_tv.setText(specgoods.getEnable_quantity() + "");
            }
        }
    }
}
