/*
 * Shows a paged list of goods with sort tabs, a right-side filter drawer and a switch between list
 * and grid layouts. The byTag intent extra picks one of two endpoints: the tag endpoint or the
 * general goods endpoint. initDatas reads the query inputs from the intent and the Application
 * store, requests filter categories, wires up load-more and loads the first page. Every later load
 * goes through initList, which rebuilds the request from the shared fields (sort, page, keyword,
 * brand, tagid, category, filter map). Sort tabs and filter events reset page to 1, load-more
 * increments it, and a failed later page undoes the increment.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.GListOtherAdapter;
import com.lanmero.sweet.adapter.GoodsListAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.FinshEvent;
import com.lanmero.sweet.fragment.GoodListFilterFragment;
import com.lanmero.sweet.model.Goods;
import com.lanmero.sweet.model.GoodsCart;
import com.lanmero.sweet.model.GoodsFilter;
import com.lanmero.sweet.model.HomeVMenu;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@Description:商品列表页面
 */
public class GoodsListActivity extends BaseActivity {
    /**
     * Replaced, not filled in place, when the category request succeeds. The filter fragment
     * receives this list when setDrawer creates it, and the new list when the request succeeds.
     */
    private List<GoodsFilter> filterList = new ArrayList<>();
    /**
     * Slot 1 of layouts, two columns per row. When switching to grid, its scroll position is set
     * before it is attached.
     */
    private GridLayoutManager girdlay = new GridLayoutManager(this,2);   //网格布局管理器
    /**
     * Read from the Application store in initDatas. Index 0 is sent as "cat", and index 1 is shown
     * in the search bar.
     */
    private String[] goodlist_data = null;          //条目数据解析     0：cid    1： 名字
    /**
     * Used only when byTag is "sure". Its goods_id values are strings and are parsed to int on
     * click.
     */
    private GListOtherAdapter otherAdapter;         //按标签查询时的商品adapter
    private GoodsListAdapter adapter;               //商品列表adapter
    private GoodListFilterFragment goodsFilterFragment = null;    //右侧抽屉Frg
    /**
     * Kept in step with layFlag: true exactly while layFlag is 0.
     */
    private boolean isLinearLayout = true;              //是否是列表
    private String brand;
    @Bind(R.id.goods_dl)
    DrawerLayout drawerLayout;                          //右侧筛选抽屉布局
    @Bind(R.id.goodlist_back)
    ImageView goodlistBack;                             //返回
    @Bind(R.id.goodlist_lay)
    ImageView goodlistLay;                              //格式按钮
    @Bind(R.id.goodlist_recycle)
    RecyclerView goodlistRecycle;                       //recycleView
    @Bind(R.id.goodlist_sech)
    RelativeLayout goodlistSech;                        //搜索横向布局
    @Bind(R.id.goodlist_sech_textview)
    TextView goodlistSechTextview;                      //搜索文字
    @Bind(R.id.goodsListHeader_rl)
    RelativeLayout goodsListHeaderRl;                   //标题部分   搜索以及返回一类的按键
    @Bind(R.id.header_rl)
    RelativeLayout headerRl;                            //筛选标题
    @Bind(R.id.noData_tv)
    TextView noDataTv;                                  //无数据时显示
    @Bind(R.id.orderDefault)
    RelativeLayout orderDefault;                        //默认
    @Bind(R.id.orderFilter)
    RelativeLayout orderFilter;                         //筛选
    @Bind(R.id.orderFilter_iv)
    ImageView orderFilterIv;                            //筛选图标
    @Bind(R.id.orderPrice)
    RelativeLayout orderPrice;                          //价格
    @Bind(R.id.orderPrice_iv)
    ImageView orderPriceIv;                             //价格上下图标
    @Bind({R.id.orderDefault_tv, R.id.orderSales_tv, R.id.orderPrice_tv, R.id.orderFilter_tv})
    List<TextView> orderTextList;                       //筛选条件字体
    @Bind(R.id.orderSales)
    RelativeLayout orderSales;                          //销量
    @Bind(R.id.goodlist_refresh)
    TwinklingRefreshLayout recycleRefresh;              //刷新组件
    @Bind(R.id.right_layout)
    FrameLayout rightLayout;                            //右侧抽屉布局
    private String keyWord = null;                      //搜索条件
    private String cid;                                 //商品cid
    private int lastPosition = 0;                       //列表切换时候的上一次的选中项
    /**
     * Index into layouts and the type given to adapters: 0 is linear, 1 is grid.
     */
    private int layFlag = 0;
    private LinearLayoutManager linearLay = new LinearLayoutManager(this);            //列表布局管理器
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2]; //两个布局管理器
    /**
     * Set when a filter event arrives. It is merged last into map, so its keys override same-named
     * defaults such as "sort" or "brand".
     */
    private HashMap<String, String> map2 = null;        //筛选Map
    /**
     * Rebuilt from scratch on each initList call, so no parameter from an earlier request carries
     * over.
     */
    private HashMap<String, String> map;                //全部参数
    /**
     * Changed only by setFilter. The price tab flips it between price_desc and price_asc.
     */
    private String sort = "def_desc";                   //初始排序方式 默认
    /**
     * Starts at 1. Load-more increments it, sort or filter changes reset it to 1, and a failed
     * later page decrements it again.
     */
    private int page = 1;                               //初始页码
    private String tagid;                //查询条件
    /**
     * Only the exact string "sure" selects the tag endpoint. Null or any other value uses the
     * general goods list.
     */
    private String byTag;                //查询条件

    /**
     * 加载等待自动消失
     */
    public void setWheelGone(){
        // Called on each callback path of a request, so the wheel shown at the start of initList
        // is dismissed.
        javashopLoadDismiss();
    }

    /**
     * 加载等待自动弹出
     */
    public void setWheelVisavle(){
        javashopLoadShow();
    }


    @Override
    protected int getLay() {
        return R.layout.goodlist_act;
    }

    @Override
    protected void initView() {
        // All setup happens in init; initData and initOper are left empty.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * 初始化列表，且加载列表中值，给列表数据赋值
     */
    private void initList() {
        // Shown before each request and hidden in every callback branch, except the early return
        // taken after the views are released.
        setWheelVisavle();
        map = new HashMap<>();
        //默认参数加载
        if (null != keyWord){
            map.put("keyword", keyWord);
        }
        if (null != sort){
            map.put("sort", sort);
        }
        if (null != tagid){
            map.put("tagid",tagid);
        }
        // The page is always sent, as a decimal string; the first load-more sends "2".
        map.put("page", "" + page);
            if(null != goodlist_data){
                map.put("cat",goodlist_data[0]);
            }
        if (null != brand){
            map.put("brand",brand);
        }
        // Filter values are copied after the defaults. A filter key equal to "brand", for example,
        // replaces the brand from the store.
        if (null != map2) {
            //将筛选条件加入全部参数Map中
            for (String key : map2.keySet()) {
                map.put(key, map2.get(key));
            }
        }
        // The tag endpoint returns a HomeVMenu whose goods sit under getData().getGoodsList(). The
        // other endpoint returns Goods with the list directly in getData().
        if("sure".equals(byTag)){
            DataUtils.getGoodOtherList(map, new DataUtils.Get<HomeVMenu>() {
                @Override
                public void Errors(Throwable throwable) {
                    setWheelGone();
                    // Undoes the load-more increment. If page 3 fails, page goes back to 2, so the
                    // next pull asks for 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getApplication(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void Success(HomeVMenu result) {
                    // unbind in onDestroy nulls the bound views, so a response that arrives after
                    // the screen is gone is dropped here.
                    if (goodlistRecycle == null) {
                        return;
                    }

                    // An empty first page shows the no-data text but still installs an empty
                    // adapter. This replaces any list left from an earlier sort or filter.
                    if (result.getData().getGoodsList().size() == 0 && page == 1){

                        noDataTv.setVisibility(View.VISIBLE);

                        otherAdapter = new GListOtherAdapter(getBaseContext(), result.getData().getGoodsList());
                        setOtherReclyEvent(otherAdapter);
                        otherAdapter.setType(layFlag);
                        goodlistRecycle.setLayoutManager(layouts[layFlag]);
                        goodlistRecycle.setAdapter(otherAdapter);
                        setWheelGone();

                    }else if (result.getData().getGoodsList().size() == 0 && page != 1) {
                        //无数据且不是第一次
                        setWheelGone();
                    }else if (result.getData().getGoodsList().size() > 0 && page != 1 && otherAdapter != null) {
                        // A non-empty later page with an adapter already present is appended, not
                        // replaced. Scrolling continues from the existing items.
                        noDataTv.setVisibility(View.GONE);
                        //有数据且第二次加载
                        otherAdapter.addData(result.getData().getGoodsList());
                        setOtherReclyEvent(otherAdapter);
                        setWheelGone();
                    } else {
                        // Reached for a non-empty first page, or for a later page when no adapter
                        // exists yet. A new adapter replaces the old one and takes the current
                        // layout type and layout manager.
                        noDataTv.setVisibility(View.GONE);
                        //有数据且第一次加载
                        otherAdapter = new GListOtherAdapter(getBaseContext(), result.getData().getGoodsList());
                        setOtherReclyEvent(otherAdapter);
                        otherAdapter.setType(layFlag);
                        goodlistRecycle.setLayoutManager(layouts[layFlag]);
                        goodlistRecycle.setAdapter(otherAdapter);
                        setWheelGone();
                    }
                }
            });
        }else {

            // The same four-way choice as the tag branch, applied to GoodsListAdapter and the
            // adapter field.
            DataUtils.getGoodList(map, new DataUtils.Get<Goods>() {
//            调用列表接口
                @Override
                public void Errors(Throwable throwable) {
                    setWheelGone();
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getApplication(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void Success(Goods result) {
                    if (goodlistRecycle == null) {
                        return;
                    }

                    // With an empty page 1, the no-data text stays visible until a later non-empty
                    // load hides it.
                    if (result.getData().size() == 0 && page == 1){

                        noDataTv.setVisibility(View.VISIBLE);

                        adapter = new GoodsListAdapter(getBaseContext(), result.getData());
                        setReclyEvent(adapter);
                        adapter.setType(layFlag);
                        goodlistRecycle.setLayoutManager(layouts[layFlag]);
                        goodlistRecycle.setAdapter(adapter);
                        setWheelGone();

                    }else if (result.getData().size() == 0 && page != 1) {
                        //无数据且不是第一次
                        setWheelGone();
                    }else if (result.getData().size() > 0 && page != 1 && adapter != null) {
                        noDataTv.setVisibility(View.GONE);
                        //有数据且第二次加载
                        adapter.addData(result.getData());
                        setReclyEvent(adapter);
                        setWheelGone();
                    } else {
                        noDataTv.setVisibility(View.GONE);
                        //有数据且第一次加载
                        adapter = new GoodsListAdapter(getBaseContext(), result.getData());
                        setReclyEvent(adapter);
                        adapter.setType(layFlag);
                        goodlistRecycle.setLayoutManager(layouts[layFlag]);
                        goodlistRecycle.setAdapter(adapter);
                        setWheelGone();
                    }
                }
            });
        }
    }

    /**
     * 刷新方法
     */
    private void initRefresh() {
        // Both branches install the same listener. Pull-down refresh is disabled and only
        // load-more is handled.
        if("sure".equals(byTag)){
            recycleRefresh.setEnableRefresh(false);
            recycleRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // Posted to the view's queue. page is incremented before initList reads it,
                    // and finishLoadmore runs right after the request starts, so the footer closes
                    // before the response arrives.
                    recycleRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initList();
                            refreshLayout.finishLoadmore();
                        }
                    });
                }
            });

        }else {
            //不需要下拉刷新   只需要上拉加载
            recycleRefresh.setEnableRefresh(false);
            recycleRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    recycleRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initList();
                            refreshLayout.finishLoadmore();
                        }
                    });
                }
            });
        }

    }

    /**
     * 加载筛选的右侧抽屉，open为true时弹出
     *
     * @param open
     */
    private void setDrawer(boolean open) {
        // The fragment is created once and reused; later calls only open the drawer. It receives
        // filterList as it is when the fragment is created.
        if (goodsFilterFragment == null) {
            goodsFilterFragment = new GoodListFilterFragment();
            goodsFilterFragment.setDrawerLayout(drawerLayout);
            goodsFilterFragment.setFilterList(filterList);
            // Added into right_layout without a back-stack entry, so onBackPressed closes the
            // drawer instead of removing the fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.right_layout, goodsFilterFragment).commit();
        }
        if (open) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }

    }

    /**
     * 筛选的状态值替换排序规则
     *
     * @param position   状态索引
     */
    private void setFilter(int position) {
        // Positions follow orderTextList order: 0 default, 1 sales, 2 price, 3 filter.
        switch (position) {
            case 0: {          //默认
                sort = "def_desc";
                break;
            }
            case 1: {          //销量
                sort = "buynum_desc";
                break;
            }
            case 2: {          //价格
                // The price tab toggles. From any non-price sort, the first tap gives price_desc
                // with the up icon, the next gives price_asc with the down icon, and then
                // price_desc again.
                if (sort.equals("price_asc")) {
                    sort = "price_desc";
                    orderPriceIv.setImageResource(R.drawable.sort_price_up);
                } else if (sort.equals("price_desc")) {
                    sort = "price_asc";
                    orderPriceIv.setImageResource(R.drawable.sort_price_down);
                } else if (sort.equals("2BB")) {
                } else {
                    sort = "price_desc";
                    orderPriceIv.setImageResource(R.drawable.sort_price_up);
                }
                break;
            }
            case 3: {          //筛选
                // Opening the drawer leaves sort unchanged. The page still reloads below with the
                // current sort.
                setDrawer(true);
                break;
            }
        }
        // Colors the tapped tab red and the rest light. For any tab other than price, the price
        // arrow is reset to its neutral icon.
        for (int i = 0; i<orderTextList.size(); i++){

            if (position == i){
                //对应的项设置颜色
                orderTextList.get(i).setTextColor(getResources().getColor(R.color.red));
            }else {
                //非对应项设置颜色
                orderTextList.get(i).setTextColor(getResources().getColor(R.color.light));
            }

            if (position != 2){
                orderPriceIv.setImageResource(R.drawable.sort_price_normal);
            }
        }

        // Every tab tap, the filter tab included, restarts at page 1 and reloads.
        page = 1;
        initList();
    }


    /**
     * 切换列表/网格布局，并保持当前位置
     */
    private void setLay() {
        // Only the main adapter's items are checked. With none loaded, the toggle does nothing and
        // layFlag stays as it was.
        if (adapter != null && adapter.data.size() != 0) {
            // The first attached child gives the adapter position of the top visible row. That is
            // 6 when rows 0 to 5 have scrolled away.
            View childView = goodlistRecycle.getLayoutManager().getChildAt(0);
            lastPosition = goodlistRecycle.getLayoutManager().getPosition(childView);
            if (isLinearLayout) {
                layFlag = 1;
                goodlistLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
                // The target manager gets the position before it is attached, so the new layout
                // opens at the same item.
                girdlay.scrollToPosition(lastPosition);
                // The adapter type is kept equal to layFlag, and notifyDataSetChanged then rebinds
                // every row under the new type.
                adapter.setType(1);
                goodlistRecycle.setLayoutManager(layouts[layFlag]);
                setReclyEvent(adapter);
                adapter.notifyDataSetChanged();
                isLinearLayout = false;
            } else {
                layFlag = 0;
                goodlistLay.setImageDrawable(getResources().getDrawable(R.drawable.good_list_grid));
                linearLay.scrollToPosition(lastPosition);
                adapter.setType(0);
                setReclyEvent(adapter);
                goodlistRecycle.setLayoutManager(layouts[layFlag]);
                adapter.notifyDataSetChanged();
                isLinearLayout = true;
            }

        }

    }

    /**
     * 设置recycleView条目监听
     *
     * @param adapter 负责点击的adapter
     */
    private void setReclyEvent(GoodsListAdapter adapter) {
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // Reads the clicked item from the activity's current adapter field, not from the
                // parameter. The position arrives as a string and is parsed to an index.
                Application.put("goodsid", GoodsListActivity.this.adapter.data.get(Integer.valueOf(position)).getGoods_id());
                startActivity(GoodsActivity.class);
            }
        });
    }

    /**
     * 设置recycleView条目监听
     *
     * @param adapter 负责点击的adapter
     */
    private void setOtherReclyEvent(GListOtherAdapter adapter) {
        adapter.setOnItemClickListener(new GListOtherAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // The tag list's goods_id is a string, so it is converted to int before being
                // stored under "goodsid".
                Application.put("goodsid", Integer.parseInt(otherAdapter.data.get(Integer.valueOf(position)).getGoods_id()));
                startActivity(GoodsActivity.class);
            }
        });
    }

    /**
     * Because this subscriber is sticky, a FinshEvent posted before this screen registered is
     * still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void finshThis(FinshEvent finshEvent) {
        if (finshEvent.getFlag() == 1) {
            // Removing the sticky event stops later sticky subscribers from receiving it. Events
            // with any flag other than 1 are left as they are.
            EventBus.getDefault().removeStickyEvent(finshEvent);
            finish();
        }
    }

    protected void init() {
        // Registered first so the sticky FinshEvent and filter events can reach this screen before
        // the loading starts.
        EventBus.getDefault().register(this);
        //加载数据
        initDatas();
        //加载控件操作
        initViewOper();
    }

    public void initDatas() {
        Intent intent = getIntent();
        byTag = intent.getStringExtra("byTag");
        tagid = intent.getStringExtra("tagid");
        // layouts must be filled before initList, whose callbacks index it with layFlag.
        layouts[0] = linearLay;
        layouts[1] = girdlay;
        goodlist_data = (String[]) Application.get("goodlist_data", true);
        keyWord = (String) Application.get("find_data", true);
        brand = (String) Application.get("brand", true);
        //筛选条件加载
        HashMap<String, String> params = new HashMap<>();
        // An empty keyword or brand is left out of the category request. initList still sends any
        // non-null value, including an empty one.
        if (keyWord != null && !keyWord.equals("")){
            params.put("keyword", keyWord);
            goodlistSechTextview.setText(keyWord);
        }
        if(brand != null && !brand.equals("")){
            params.put("brand",brand);
        }
        // cat is sent only when the category name at index 1 is non-empty, and that name then
        // replaces any keyword in the search bar.
        if (goodlist_data != null && !goodlist_data[1].equals("")){
            params.put("cat",goodlist_data[0]);
            goodlistSechTextview.setText(goodlist_data[1]);
        }
        // Loads filter categories for the same keyword, brand and category. On success the new
        // list is handed to an existing fragment, and setDrawer(false) creates the fragment
        // without opening the drawer.
        DataUtils.getGoodsCatData(params, new DataUtils.Get<GoodsCart>() {
            @Override
            public void Errors(Throwable throwable) {

                toastL("加载失败");

            }

            @Override
            public void Success(GoodsCart cart) {
                filterList =  cart.getData();
                if (goodsFilterFragment != null) {
                    goodsFilterFragment.setFilterList(filterList);
                }
                setDrawer(false);
            }
        });
        // Opening search finishes this screen at the same time.
        goodlistSechTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
                finish();
            }
        });
        // Load-more is wired before the first page is requested.
        initRefresh();
        initList();
    }

    public void initViewOper() {
        goodlistLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLay();
            }
        });
        // Each tab passes its own index. finalI holds that value for the listener, so the tab at
        // index 2 always triggers the price toggle.
        for (int i = 0; i<orderTextList.size(); i++){
            final int finalI = i;
            orderTextList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFilter(finalI);
                }
            });
        }
        goodlistBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        //抽屉如果开启
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            //有碎片  则碎片先执行返回    无碎片直接抽屉关闭不会销毁碎片
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Back first unwinds fragment transactions made while the drawer is open. Only
                // when none are left does it close the drawer.
                getSupportFragmentManager().popBackStack();
            } else {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        } else {
            // With the drawer closed, back leaves through the base activity's popActivity, the
            // same call the back icon uses.
            popActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Must run before ButterKnife.unbind, which nulls goodlistRecycle.
        unbindDrawables(goodlistRecycle);
        goodlist_data = null;
        keyWord = null;
        cid = null;
        brand = null;
        adapter = null;
        girdlay = null;
        linearLay = null;
        filterList = null;
        layouts = null;
        map = null;
        map2 = null;
        // Nulls every bound view. In-flight callbacks check goodlistRecycle and then skip their UI
        // work.
        ButterKnife.unbind(this);
        // Stops the finish and filter events from reaching this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Filter choices arrive as a posted List<GoodsFilter>. AndroidUtils.formatFilter turns them
     * into request parameters, kept in map2 for this load and every later page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedFilterValue(List<GoodsFilter> goodsFilter) {
        //筛选条件确认后，按新条件重新加载第一页
        map2 = AndroidUtils.formatFilter(goodsFilter);
        // A new filter restarts paging, so the first response replaces the list instead of
        // appending to it.
        page = 1;
        initList();
    }
}
