/*
 * Builds the shop home screen: a banner pager of ads, a two-page bottom pager, three tag-based
 * goods sections, and shortcut tiles that open other activities. onCreateView runs initUI to find
 * views and set listeners, then creates the handler, then calls initData, which requests the home
 * message for the banners and calls refreshHome to request the three tag sections. Each tag
 * response is stored in homeVMenuMap and sent to HomeVFrgHandler as what == 3, which calls
 * setHomeMenu to fill that section's views. The banner auto-scroll posts through the same handler
 * every 3000 ms until onDestroyView stops it.
 */
package com.lanmero.sweet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CareHealthActivity;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.CommonwealActivity;
import com.lanmero.sweet.activity.FoodOrginActivity;
import com.lanmero.sweet.activity.FoodStrategyActivity;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LimitPreSaleActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.activity.VipCenterActivity;
import com.lanmero.sweet.adapter.HomeBottomViewAdapter;
import com.lanmero.sweet.adapter.HomeHeadViewAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseHandler;
import com.lanmero.sweet.model.HomeBaseMsg;
import com.lanmero.sweet.model.HomeHotGoods;
import com.lanmero.sweet.model.HomeVMenu;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.net_utils.HttpUtil;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.UIUtils;
import com.lanmero.sweet.view.BottomViewPager;
import com.lanmero.sweet.view.HorViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeVFragment extends Fragment implements View.OnClickListener {
    /**
     * Horizontal distance, in MotionEvent X units (pixels), that a drag on the top pager must
     * exceed before the refresh layout and scroll view stop claiming the gesture.
     */
    private static final int THRESHOLD_X_VIEW_PAGER = 60;
    /**
     * Set true at the end of the home-message success callback, after both pagers have adapters.
     */
    private boolean Refresh = false;
    /**
     * Request code for the search screen; onActivityResult only acts on results that carry this
     * code.
     */
    private final int SEARCH_ACTIVITY = 1;
    /**
     * Request code used when the VIP tile opens the login screen for a user who is not logged in.
     */
    private final int TO_LOGIN = 10;
    private ImageView fpjxImg, sljkImg, zbbjImg;
    private ImageView zbbjImg_1, zbbjImg_2, sljkImg_1, sljkImg_2, fpjxImg_1, fpjxImg_2;
    private TextView zbbjName_1, zbbjName_2, sljkName_1, sljkName_2, fpjxName_1, fpjxName_2;
    private TextView zbbjPrice_1, zbbjPrice_2, sljkPrice_1, sljkPrice_2, fpjxPrice_1, fpjxPrice_2;
    private TextView zbbjWeight_1, zbbjWeight_2, sljkWeight_1, sljkWeight_2, fpjxWeight_1, fpjxWeight_2;
    /**
     * Goods ids parsed in setHomeMenu; the row click listeners read these fields when clicked, so
     * a click always opens the id from the most recent fill.
     */
    private int zbbj_1_id, zbbj_2_id, sljk_1_id, sljk_2_id, fpjx_1_id, fpjx_2_id;

    private RelativeLayout searchTV, rlGoods, rlLimit, rlCommonweal, rlHealth, rlFoodStrategy, rlFoodOrgin, rlVip;
    private RelativeLayout rlOrder;
    private ImageView btCart;

    private HorViewPager topViewPager;
    private LinearLayout topViewPagerLL;
    private BottomViewPager bottomViewPager;
    private LinearLayout bottomViewPagerLL;

    private RelativeLayout rlSljk1, rlSljk2;
    private RelativeLayout rlZbbj1, rlZbbj2;
    private RelativeLayout rlFpjx1, rlFpjx2;
    private LayoutInflater inflater;

    private TopAutonScroll mTopAutonScroll;

    private SwipeRefreshLayout mRefreshLayout;
    private ScrollView scrollView;

    /**
     * Holds the two entries "1" and "2"; its size sets the bottom pager's page count for the
     * modulo and the number of bottom dots.
     */
    List<String> bottomList = new ArrayList<>();
    List<HomeHotGoods> homeBtmHotGoods = new ArrayList<>();
    List<HomeHotGoods> homeNewGoods = new ArrayList<>();
    /**
     * headList (image URLs) and headGoodsIdList (goods ids) are filled together from the same ad,
     * so index i in one matches index i in the other.
     */
    List<String> headList = new ArrayList<>();
    List<String> headGoodsIdList = new ArrayList<>();

    private HomeBottomViewAdapter mHomebottomViewAdapter;
    private HomeHeadViewAdapter mHomeHeadViewAdapter;
    private HomeVFrgHandler mHomeV3FrgHandler;
    private HomeActivity mainActivity;
    private boolean isSvToBottom = false;

    /**
     * Tag data keyed by the tag id as a decimal string, e.g. 81 becomes "81"; getMenuByID writes
     * an entry before it sends the message that makes setHomeMenu read it.
     */
    private HashMap<String,HomeVMenu.DataBean> homeVMenuMap = new HashMap<>();

    /**
     * Fills one goods section from homeVMenuMap: the header image, then two rows with image, name,
     * price, weight and click target. An id other than 81, 84 or 85, or an id not yet in the map,
     * changes nothing. With fewer than two goods only the header image loads, and the rows keep
     * what they showed before. Goods beyond the second are ignored.
     */
    private void setHomeMenu(int id) {
        switch (id){
            case 81:
                if (homeVMenuMap.containsKey(""+id)){
                    HomeVMenu.DataBean bean = homeVMenuMap.get(""+id);
                    String url = bean.getTagInfo().getImage();
                    Glide.with(getContext()).load(url).into(sljkImg);

                    // Guards the get(0) and get(1) calls below, which would throw
                    // IndexOutOfBoundsException on a shorter list.
                    if (bean.getGoodsList().size()>=2){
                        HomeVMenu.DataBean.GoodsListBean sljk_1 = bean.getGoodsList().get(0);
                        // parseInt throws NumberFormatException if the goods id is not a plain
                        // decimal integer, and nothing here catches it.
                        sljk_1_id = Integer.parseInt(sljk_1.getGoods_id());
                        HomeVMenu.DataBean.GoodsListBean sljk_2= bean.getGoodsList().get(1);
                        sljk_2_id =   Integer.parseInt(sljk_2.getGoods_id());

                        String url_1 = sljk_1.getSmall();
                        AndroidUtils.setImageForError(Application.getContext(),sljkImg_1,url_1);
                        String url_2 =  sljk_2.getSmall();
                        AndroidUtils.setImageForError(Application.getContext(),sljkImg_2,url_2);

                       sljkName_1.setText(sljk_1.getGoods_name());
                       sljkName_2.setText(sljk_2.getGoods_name());
                        // This section prefixes prices with the halfwidth yen sign U+00A5, while
                        // the other two sections use the fullwidth sign U+FFE5.
                        sljkPrice_1.setText("¥"+sljk_1.getPrice());
                        sljkPrice_2.setText("¥"+sljk_2.getPrice());
                        // Weight is shown in grams after a slash, e.g. 500 becomes "/500g".
                        sljkWeight_1.setText("/"+sljk_1.getWeight()+"g");
                        sljkWeight_2.setText("/"+sljk_2.getWeight()+"g");
                        // Replaced on every refresh; the listener reads the field sljk_1_id rather
                        // than a captured local, so it follows the latest data.
                        rlSljk1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.showGoods(sljk_1_id);
                            }
                        });
                        rlSljk2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.showGoods(sljk_2_id);
                            }
                        });
                    }
                }
                break;
            case 84:
                if (homeVMenuMap.containsKey(""+id)){
                    HomeVMenu.DataBean bean = homeVMenuMap.get(""+id);
                    Glide.with(getContext()).load(bean.getTagInfo().getImage()).into(zbbjImg);
                    if (bean.getGoodsList().size()>=2){
                        HomeVMenu.DataBean.GoodsListBean zbbj_1 = bean.getGoodsList().get(0);
                        zbbj_1_id = Integer.parseInt(zbbj_1.getGoods_id());
                        HomeVMenu.DataBean.GoodsListBean zbbj_2= bean.getGoodsList().get(1);
                        zbbj_2_id =   Integer.parseInt(zbbj_2.getGoods_id());

                        String url_1 = zbbj_1.getSmall();
                        AndroidUtils.setImageForError(Application.getContext(),zbbjImg_1,url_1);
                        String url_2 =  zbbj_2.getSmall();
                        AndroidUtils.setImageForError(Application.getContext(),zbbjImg_2,url_2);

                        zbbjName_1.setText(zbbj_1.getGoods_name());
                        zbbjName_2.setText(zbbj_2.getGoods_name());
                        zbbjPrice_1.setText("￥"+zbbj_1.getPrice());
                        zbbjPrice_2.setText("￥"+zbbj_2.getPrice());
                        zbbjWeight_1.setText("/"+zbbj_1.getWeight()+"g");
                        zbbjWeight_2.setText("/"+zbbj_2.getWeight()+"g");
                        rlZbbj1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.showGoods(zbbj_1_id);
                            }
                        });
                        rlZbbj2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.showGoods(zbbj_2_id);
                            }
                        });
                    }
                }
                break;
            case 85:
                if (homeVMenuMap.containsKey(""+id)){
                    HomeVMenu.DataBean bean = homeVMenuMap.get(""+id);
                    Glide.with(getContext()).load(bean.getTagInfo().getImage()).into(fpjxImg);
                    if (bean.getGoodsList().size()>=2){
                        HomeVMenu.DataBean.GoodsListBean fpjx_1 = bean.getGoodsList().get(0);
                        fpjx_1_id = Integer.parseInt(fpjx_1.getGoods_id());
                        HomeVMenu.DataBean.GoodsListBean fpjx_2= bean.getGoodsList().get(1);
                        fpjx_2_id =   Integer.parseInt(fpjx_2.getGoods_id());

                        String url_1 = fpjx_1.getSmall();
                        Log.d("url_1",url_1);
                        AndroidUtils.setImageForError(Application.getContext(),fpjxImg_1,url_1);
                        String url_2 =  fpjx_2.getSmall();
                        AndroidUtils.setImageForError(Application.getContext(),fpjxImg_2,url_2);

                        fpjxName_1.setText(fpjx_1.getGoods_name());
                        fpjxName_2.setText(fpjx_2.getGoods_name());
                        fpjxPrice_1.setText("￥"+fpjx_1.getPrice());
                        fpjxPrice_2.setText("￥"+fpjx_2.getPrice());
                        fpjxWeight_1.setText("/"+fpjx_1.getWeight()+"g");
                        fpjxWeight_2.setText("/"+fpjx_2.getWeight()+"g");
                        rlFpjx1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.showGoods(fpjx_1_id);
                            }
                        });
                        rlFpjx2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.showGoods(fpjx_2_id);
                            }
                        });
                    }
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is attached by the fragment machinery and
        // not inflated into container here.
        View view = inflater.inflate(R.layout.fragment_home_v, container, false);
        // initUI must run before initData, because the data callbacks write into the views it
        // looks up.
        initUI(view);
        // Created before initData, so tag responses and the banner auto-scroll always have a
        // handler to post to.
        mHomeV3FrgHandler = new HomeVFrgHandler(this);
        initData();
        return view;
    }

    /**
     * Starts two independent loads: the banner/home message through DataUtils, and the three tag
     * requests through refreshHome. Their results can arrive in any order.
     */
    private void initData() {
        DataUtils.getHomeMsg(new DataUtils.Get<HomeBaseMsg>() {
            @Override
            public void Errors(Throwable e) {
                // On failure only a toast with the throwable's message is shown, and the pagers
                // stay without adapters.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(HomeBaseMsg homeMsg) {
                List<HomeBaseMsg.DataBean.AdvListBean> advList = homeMsg.getData().getAdvList();
                headList.clear();
                headGoodsIdList.clear();
                for (int i = 0; i < advList.size(); i++) {
                    // Ads whose goods id is the string "100" are skipped in both lists at once,
                    // which keeps the two lists the same length.
                    if (!"100".equals(advList.get(i).getGoods_id())){
                        String atturl = advList.get(i).getAtturl();
                        String goods_id = advList.get(i).getGoods_id();
                        headList.add(atturl);
                        headGoodsIdList.add(goods_id);
                    }
                }
                mHomeHeadViewAdapter = new HomeHeadViewAdapter(headList,headGoodsIdList,mainActivity);
                // Adds one dot per banner and starts the auto-scroll; this happens before the
                // adapter below is attached.
                refreHeadViewPager();
                //上面设置为无限自动循环
                topViewPager.setAdapter(mHomeHeadViewAdapter);
                // The bottom list is cleared and refilled with exactly two entries, so the bottom
                // pager always has two logical pages.
                bottomList.clear();
                bottomList.add("1");
                bottomList.add("2");
                refreBottomViewPager();
                mHomebottomViewAdapter = new HomeBottomViewAdapter(bottomList,mainActivity);
                bottomViewPager.setAdapter(mHomebottomViewAdapter);
                Refresh = true;
            }
        });
        // Called outside the callback, so the tag requests start at once and do not wait for the
        // home message.
        refreshHome();
    }

    /**
     * Issues one request per tag id; pull-to-refresh also calls this, and it does not reload the
     * banners.
     */
    private void refreshHome() {
        getMenuByID(81);
        getMenuByID(84);
        getMenuByID(85);
    }

    private void getMenuByID(int id) {
        // goodsnum=2 asks the server for two goods per tag, which matches the two rows each
        // section displays.
        HttpUtil.getInstance().getDate("/api/mobile/tag/list-by-tag.do?tagid="+id+"&goodsnum=2",new HttpRespon<HomeVMenu>(HomeVMenu.class) {
            @Override
            public void onError(String msg) {
                // Failures are only logged under the tag "menubyid", so the section keeps its
                // previous content.
                Log.e("menubyid",msg);
            }

            @Override
            public void onSuccess(HomeVMenu homeVMenu) {
                // A null activity means the fragment is no longer attached, so the response is
                // dropped before it touches any views.
                if (getActivity() == null) {
                    return;
                }
                HomeVMenu.DataBean homeVMenuData = homeVMenu.getData();
                // Also cached under "home" plus the id, e.g. "home81"; this class never reads that
                // cache back.
                ACache.get(getActivity()).put("home"+id,homeVMenuData);
                homeVMenuMap.put(""+id,homeVMenuData);
                // what == 3 routes the message to setHomeMenu, and arg2 carries the tag id.
                // Message.obtain reuses a message from the global pool.
                Message msg = Message.obtain();
                msg.what = 3;
                msg.arg2 = id;
                // View updates are made in the handler's message path rather than directly in this
                // callback.
                mHomeV3FrgHandler.sendMessage(msg);
            }
        });
    }


    /**
     * Looks up every view and sets its listener. The cast throws ClassCastException if the host
     * activity is not a HomeActivity. initAction and fixSlideConflict come last because they use
     * mRefreshLayout, scrollView and topViewPager found above.
     */
    private void initUI(View view) {
        mainActivity = (HomeActivity) getActivity();

        searchTV = view.findViewById(R.id.rr_homev3_search);
        searchTV.setOnClickListener(this);

        rlGoods = view.findViewById(R.id.rl_goods);
        rlLimit = view.findViewById(R.id.rl_limit);
        rlCommonweal = view.findViewById(R.id.rl_commonweal);
        rlHealth = view.findViewById(R.id.rl_health);
        rlFoodStrategy = view.findViewById(R.id.rl_food_strategy);
        rlFoodOrgin = view.findViewById(R.id.rl_food_orgin);
        rlVip = view.findViewById(R.id.rl_vip);
        rlOrder = view.findViewById(R.id.rl_order);

        rlGoods.setOnClickListener(this);
        rlLimit.setOnClickListener(this);
        rlCommonweal.setOnClickListener(this);
        rlHealth.setOnClickListener(this);
        rlFoodStrategy.setOnClickListener(this);
        rlFoodOrgin.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        rlOrder.setOnClickListener(this);

        btCart = view.findViewById(R.id.iv_homev_cart);
        btCart.setOnClickListener(this);


        sljkImg = view.findViewById(R.id.sljk_img);
        // Each section's header image goes through onClick to showOtherGoodsList; the two rows
        // below it get their own listeners in setHomeMenu.
        sljkImg.setOnClickListener(this);
        sljkImg_1 = view.findViewById(R.id.sljk_1_img);
        sljkImg_2 = view.findViewById(R.id.sljk_2_img);
        sljkName_1 = view.findViewById(R.id.sljk_1_name);
        sljkName_2 = view.findViewById(R.id.sljk_2_name);
        sljkPrice_1 = view.findViewById(R.id.sljk_1_price);
        sljkPrice_2 = view.findViewById(R.id.sljk_2_price);
        sljkWeight_1 = view.findViewById(R.id.sljk_1_weight);
        sljkWeight_2 = view.findViewById(R.id.sljk_2_weight);

        zbbjImg = view.findViewById(R.id.zbbj_img);
        zbbjImg.setOnClickListener(this);
        zbbjImg_1 = view.findViewById(R.id.iv_1_zbbj);
        zbbjImg_2 = view.findViewById(R.id.iv_homeV3_2_zbbj);
        zbbjName_1 = view.findViewById(R.id.tx_na_1_zbbj);
        zbbjName_2 = view.findViewById(R.id.tx_na_2_zbbj);
        zbbjPrice_1 = view.findViewById(R.id.zbbj_1_price);
        zbbjPrice_2 = view.findViewById(R.id.zbbj_2_price);
        zbbjWeight_1 = view.findViewById(R.id.zbbj_1_weight);
        zbbjWeight_2 = view.findViewById(R.id.zbbj_2_weight);

        fpjxImg = view.findViewById(R.id.fpjx_img);
        fpjxImg.setOnClickListener(this);
        fpjxImg_1 = view.findViewById(R.id.iv_1_fpjx);
        fpjxImg_2 = view.findViewById(R.id.iv_homeV3_2_fpjx);
        fpjxName_1 = view.findViewById(R.id.tx_na_1_fpjx);
        fpjxName_2 = view.findViewById(R.id.tx_na_2_fpjx);
        fpjxPrice_1 = view.findViewById(R.id.fpjx_1_price);
        fpjxPrice_2 = view.findViewById(R.id.fpjx_2_price);
        fpjxWeight_1 = view.findViewById(R.id.fpjx_1_weight);
        fpjxWeight_2 = view.findViewById(R.id.fpjx_2_weight);


        topViewPager = view.findViewById(R.id.home_top_viewpager);
        // The indicator containers receive the dot ImageViews built in refreHeadViewPager and
        // refreBottomViewPager.
        topViewPagerLL = (LinearLayout) view.findViewById(R.id.item_home_top_container_indicator);

        bottomViewPager = view.findViewById(R.id.home_btm_viewpager);
        bottomViewPagerLL = (LinearLayout) view.findViewById(R.id.item_home_btm_container_indicator);

        rlSljk1 = (RelativeLayout) view.findViewById(R.id.rl_homev_sljk_1);
        rlSljk2 = (RelativeLayout) view.findViewById(R.id.rl_homev_sljk_2);
        rlZbbj1 = (RelativeLayout) view.findViewById(R.id.rl_homeV3_zbbj);
        rlZbbj2 = (RelativeLayout) view.findViewById(R.id.rl_homeV3_zbbj_2);
        rlFpjx1 = (RelativeLayout) view.findViewById(R.id.rl_homeV3_fpjx);
        rlFpjx2 = (RelativeLayout) view.findViewById(R.id.rl_homeV3_fbjx_2);

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.main_refresh_layout);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        initAction();
        fixSlideConflict();

    }

    /**
     * Pull-to-refresh hides the spinner after a fixed 500 ms, whether or not the three tag
     * requests have finished, and re-requests only the tag sections.
     */
    private void initAction() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }, 500);
                refreshHome();
            }
        });
    }

    /**
     * 解决ScrollView嵌套ViewPager,左右滑动ViewPager,上下滑动ScrollView冲突问题
     */
    private void fixSlideConflict() {
        topViewPager.setOnTouchListener(new View.OnTouchListener() {
            private float mLastX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The threshold is measured from the ACTION_DOWN point, not from the previous
                    // move event.
                    mLastX = event.getX();
                }

                // Example: down at x=100; a move to x=170 gives |70| > 60, so refresh is disabled
                // and the scroll view stops intercepting. A move to x=150 gives 50 and changes
                // nothing.
                if (action == MotionEvent.ACTION_MOVE
                        && Math.abs(event.getX() - mLastX) > THRESHOLD_X_VIEW_PAGER) {
                    mRefreshLayout.setEnabled(false);
                    //输掉scrollview事件
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }

                // Both are restored on ACTION_UP or ACTION_CANCEL.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Without this reset, pull-to-refresh would stay disabled after the first
                    // horizontal swipe on the banner.
                    mRefreshLayout.setEnabled(true);
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Adds one 10dp dot per bottomList entry, with the first dot marked selected, then starts the
     * pager at Integer.MAX_VALUE / 2 (1073741823) so it can be swiped far in both directions.
     */
    private void refreBottomViewPager() {
        for (int i = 0; i < bottomList.size(); i++) {
            ImageView iv = new ImageView(UIUtils.getContext());
            iv.setImageResource(R.drawable.home_spot_normal);
            if (i == 0) {
                iv.setImageResource(R.drawable.home_spot_selected);
            }
            int width = UIUtils.dip2px(10);
            int height = UIUtils.dip2px(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = UIUtils.dip2px(5);
            params.bottomMargin = UIUtils.dip2px(10);
            // Dots are appended to the container each time this runs; the page listener finds them
            // by child index.
            bottomViewPagerLL.addView(iv, params);
        }

        int newPosition = Integer.MAX_VALUE / 2;
        bottomViewPager.setCurrentItem(newPosition);
        bottomViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to an entry. With two entries, position 1073741824 gives
                // 0 and 1073741825 gives 1.
                int i = position % bottomList.size();
                for (int i1 = 0; i1 < bottomList.size(); i1++) {
                    // The cast assumes the container's first children are the dot ImageViews added
                    // above.
                    ImageView iv = (ImageView) bottomViewPagerLL.getChildAt(i1);
                    iv.setImageResource(R.drawable.home_spot_normal);

                    if (i1 == i) {
                        iv.setImageResource(R.drawable.home_spot_selected);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Same dot-building pattern as the bottom pager, but it uses the banner drawables, right
     * margins and headList. It also starts the auto-scroll.
     */
    private void refreHeadViewPager() {
        for (int i = 0; i < headList.size(); i++) {
            ImageView iv = new ImageView(UIUtils.getContext());
            iv.setImageResource(R.drawable.home_banner_default);
            if (i == 0) {
                iv.setImageResource(R.drawable.home_banner_active);
            }
            int width = UIUtils.dip2px(10);
            int height = UIUtils.dip2px(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = UIUtils.dip2px(10);
            params.bottomMargin = UIUtils.dip2px(10);
            topViewPagerLL.addView(iv, params);
        }

        int size = headList.size();
        // Returning here avoids a modulo by zero below, and no auto-scroll is started when there
        // are no banners.
        if (size == 0) {
            return;
        }
        // Rounds the start down to a multiple of size, so the start position maps to banner 0.
        // Example with size 4: 1073741823 % 4 = 3, so the start is 1073741820, and 1073741820 % 4
        // = 0.
        int newPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % size;
        topViewPager.setCurrentItem(newPosition);
        topViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                int i = position % headList.size();
                for (int i1 = 0; i1 < headList.size(); i1++) {
                    ImageView iv = (ImageView) topViewPagerLL.getChildAt(i1);

                    // The null check skips indexes that have no child in the container.
                    if (iv != null) {
                        iv.setImageResource(R.drawable.home_banner_default);
                        if (i1 == i) {
                            iv.setImageResource(R.drawable.home_banner_active);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each call builds a new runnable and kicks off its own 3000 ms posting chain.
        // mTopAutonScroll points only at the newest one.
        mTopAutonScroll = new TopAutonScroll();
        mTopAutonScroll.start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyword is handed to GoodsListActivity through Application.put("find_data", ...)
        // rather than as an intent extra.
        if (requestCode == SEARCH_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                String keyword = data.getStringExtra("keyword");
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                Application.put("find_data", keyword);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }
    }

    /**
     * A null Application.userMember counts as logged out: a toast asks the user to log in and the
     * login screen opens. Otherwise the order list opens.
     */
    public void myorder(){
        if (Application.userMember==null){
            Toast.makeText(getContext(),"请登录后操作",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(),LoginActivity.class));
        }else{
            startActivity(new Intent(getActivity(),MyOrderActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order:
                myorder();
                break;
            case R.id.rr_homev3_search:
                Intent intent = new Intent(mainActivity, SearchActivity.class);
                //当启动的activity需要返回数据的时候使用startActivityForResult
                //requestCode  请求码  请求码的目的,就是为了区别返回的数据
                startActivityForResult(intent, SEARCH_ACTIVITY);
                break;
            case R.id.iv_homev_cart:
                startActivity(new Intent(mainActivity, CartActivity.class));
                break;
            case R.id.rl_goods:
                startActivity(new Intent(mainActivity, GoodsListActivity.class));
                break;
            case R.id.rl_limit:
                startActivity(new Intent(mainActivity, LimitPreSaleActivity.class));
                break;
            case R.id.rl_commonweal:
                startActivity(new Intent(mainActivity, CommonwealActivity.class));
                break;
            case R.id.rl_health:
                startActivity(new Intent(mainActivity, CareHealthActivity.class));
                break;
            case R.id.rl_food_strategy:
                startActivity(new Intent(mainActivity, FoodStrategyActivity.class));
                break;
            case R.id.rl_food_orgin:
                startActivity(new Intent(mainActivity, FoodOrginActivity.class));
                break;
            case R.id.rl_vip:
                // The VIP tile checks login through mainActivity.isLogin(), while the order tile
                // checks Application.userMember.
                if (mainActivity.isLogin()) {
                    startActivity(new Intent(mainActivity, VipCenterActivity.class));
                } else {
                    startActivityForResult(new Intent(mainActivity, LoginActivity.class), TO_LOGIN);
                }
                break;
            // Each section's header image opens the full goods list for the same tag id that
            // filled that section.
            case R.id.fpjx_img:
                showOtherGoodsList(85);
                break;
            case R.id.sljk_img:
                showOtherGoodsList(81);
                break;
            case R.id.zbbj_img:
                showOtherGoodsList(84);
                break;
        }
    }

    /**
     * Passes the tag id as a string extra "tagid", plus "byTag" set to "sure", to the goods list
     * screen.
     */
    private void showOtherGoodsList(int id) {
        Intent primdIntent = new Intent(mainActivity, GoodsListActivity.class);
        primdIntent.putExtra("tagid",""+id);
        primdIntent.putExtra("byTag","sure");
        startActivity(primdIntent);
    }

    /**
     * Shown when the handler receives a message with what == 2.
     */
    private void netError() {
        Toast.makeText(mainActivity,"网络超时",Toast.LENGTH_SHORT).show();
    }

    /**
     * Static nested class, so it holds no implicit reference to the fragment. It reaches the
     * fragment through feed, which comes from BaseHandler and is set from the constructor
     * argument.
     */
    static class HomeVFrgHandler extends BaseHandler<HomeVFragment> {
        protected HomeVFrgHandler(HomeVFragment act) {
            super(act);
        }

        @Override
        protected void myHandleMessage(Message msg) {
            // Message codes: 2 shows the network timeout toast, and 3 fills the section whose tag
            // id is in arg2. Other codes are ignored.
            switch (msg.what) {
                case 2:
                    feed.netError();
                    break;
                case 3:
                    feed.setHomeMenu(msg.arg2);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no banners ever loaded (the early return) or when the data had not arrived
        // yet. Stopping removes the pending post, so the runnable no longer moves the destroyed
        // view's pager.
        if (mTopAutonScroll != null) {
            mTopAutonScroll.stop();
        }
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null after the view is destroyed. If that field cannot be found or written, the
            // exception is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
    //设置头部滑动
    class TopAutonScroll implements Runnable {
        /**
         * removeCallbacks(this) cancels only the pending posts of this runnable instance.
         */
        public void stop() {
            mHomeV3FrgHandler.removeCallbacks(this);
        }

        public void start() {
            // One banner step every 3000 ms, counted from each post.
            mHomeV3FrgHandler.postDelayed(this, 3000);
        }

        @Override
        public void run() {
            // Advances the banner by one position and then reschedules itself, so each run queues
            // the next one until stop breaks the chain.
            int currentItem = topViewPager.getCurrentItem();
            currentItem++;
            topViewPager.setCurrentItem(currentItem);
            start();
        }
    }
}
