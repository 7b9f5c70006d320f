/*
 * Lists a store's goods in a RecyclerView with six sort tabs, page-by-page loading and a list/grid
 * toggle. init, reached through initView, builds the tab arrays, wires tab clicks and
 * pull-to-refresh, attaches the adapter over the shared data list and loads page 1. Tab clicks,
 * refresh and load-more all adjust page, sortKey or sort and then call loadData, which appends
 * each reply to data. The generation counter is bumped whenever data is cleared, and each request
 * keeps the value it started with, so replies from an earlier query are dropped instead of being
 * mixed into new results.
 */
package com.lanmero.sweet.fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.adapter.GoodsListAdapter;
import com.lanmero.sweet.adapter.StoreGoodsListAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.StoreGoodsList;
import com.lanmero.sweet.model.StoreSearchModel;
import com.lanmero.sweet.net_utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreAllFragment extends BaseFragment {
    @Override
    public void destory() {

    }

    @Bind(R.id.bug_tv)
    TextView bugTv;
    @Bind(R.id.buy_rl)
    RelativeLayout buyRl;
    @Bind(R.id.def_rl)
    RelativeLayout defRl;
    @Bind(R.id.def_tv)
    TextView defTv;
    @Bind(R.id.love_rl)
    RelativeLayout loveRl;
    @Bind(R.id.love_tv)
    TextView loveTv;
    @Bind(R.id.new_rl)
    RelativeLayout newRl;
    @Bind(R.id.new_tv)
    TextView newTv;
    @Bind(R.id.noData_tv)
    TextView noDataTv;
    @Bind(R.id.per_rl)
    RelativeLayout perRl;
    @Bind(R.id.per_tv)
    TextView perTv;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price_iv)
    ImageView priceIv;
    @Bind(R.id.price_rl)
    RelativeLayout priceRl;
    @Bind(R.id.store_goodlist_recycle)
    RecyclerView storeGoodlistRecycle;
    @Bind(R.id.store_goodlist_refresh)
    TwinklingRefreshLayout storeGoodlistRefresh;
    @Bind(R.id.store_lay)
    ImageView storeLay;

    /**
     * The six tab containers, in the same order as tvs; an index here is the sortKey sent for that
     * tab.
     */
    private RelativeLayout[] Items;
    private TextView[] tvs;
    private List<StoreGoodsList.DataBean> data = new ArrayList<>();
    private StoreGoodsListAdapter adapter;
    private ShopActivity activity;
    private int layFlag = 0;
    /**
     * Two-column manager, used when layFlag is 1.
     */
    private GridLayoutManager girdlay = new GridLayoutManager(getActivity(), 2);
    private LinearLayoutManager linearLay = new LinearLayoutManager(getActivity());
    //布局管理类
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2];
    private boolean isLinearLayout = true;
    private int lastPosition = 0;//切换布局前的位置
    private final Handler handler = new Handler();
    /**
     * Incremented on every clear of data and on destroy; loadData compares it with the value
     * captured at request time.
     */
    private int generation = 0;

    /**
     * Restarts at page 1 with the tapped key. Key 2 (price) flips the order on each tap: the
     * default "desc" becomes "asc" with the down icon, and a second tap returns to "desc" with the
     * up icon. Any other key forces "desc" and resets the price icon.
     */
    private void Sorts(int key) {
        page = 1;
        sortKey = key;
        // Bumped before clearing, so a reply to the previous query that arrives later fails the
        // generation check in loadData.
        generation++;
        data.clear();
        adapter.notifyDataSetChanged();
        if (key == 2) {
            if (sort.equals("desc")) {
                sort = "asc";
                priceIv.setImageResource(R.drawable.sort_price_down);
                tvs[2].setTextColor(getResources().getColor(R.color.red));
            } else {
                sort = "desc";
                priceIv.setImageResource(R.drawable.sort_price_up);
                tvs[2].setTextColor(getResources().getColor(R.color.red));
            }
            for (int i = 0; i < tvs.length; i++) {
                if (i != key) {
                    tvs[i].setTextColor(getResources().getColor(R.color.light));
                }
            }
            loadData();
        } else {
            for (int i = 0; i < tvs.length; i++) {
                if (key == i) {
                    sort = "desc";
                    tvs[i].setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.light));
                }
                priceIv.setImageResource(R.drawable.sort_price_normal);
            }
            loadData();
        }
    }

    private void initItem() {
        for (int i = 0; i < Items.length; i++) {
            // finalI is a per-iteration copy, so each listener passes its own index; tapping
            // Items[3] calls Sorts(3).
            int finalI = i;
            Items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Sorts(finalI);
                }
            });
        }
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

    /**
     * Pages are 1-based. Load-more increments the page; refresh and tab changes reset it to 1.
     */
    private int page = 1;
    private int sortKey = 0;//根据什么排序
    private String sort = "desc";//升序和降序

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.store_all_frag, null);
    }

    /**
     * 刷新对象
     */
    private void initRefeuh() {
        storeGoodlistRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Both refresh actions are posted 500 ms later on the shared handler, so
                // onDestroyView can cancel them. finishLoadmore runs right after the request
                // starts, not when the reply arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        storeGoodlistRefresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same reset as a tab change, but keeps the current sortKey and sort.
                        page = 1;
                        generation++;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        storeGoodlistRefresh.finishRefreshing();
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });
    }

    /**
     * Each request carries the current sortKey, sort, page and the host's storeid, plus the
     * generation captured when it was sent.
     */
    private void loadData() {
        showJavaShopLoad();
        StoreSearchModel model = new StoreSearchModel();
        model.setKey(sortKey);
        model.setOrder(sort);
        model.setPage(page);
        model.setStoreid(activity.storeid);
        final int gen = generation;
        DataUtils.getStoreGoodsList(model, new DataUtils.Get<StoreGoodsList>() {
            @Override
            public void Errors(Throwable e) {
                dismissJavaShopLoad();
                toastL(e.getMessage());
            }

            @Override
            public void Success(StoreGoodsList storeGoodsList) {
                // After onDestroyView has nulled data and adapter, a late reply only dismisses the
                // loader.
                if (data == null || adapter == null) {
                    dismissJavaShopLoad();
                    return;
                }
                // A stale reply is discarded. For example, a page-2 reply sent at generation 4
                // arrives after a tab tap has raised generation to 5, so it is not added.
                if (gen != generation) {
                    return;
                }
                // Appends rather than replaces, so page 1 followed by page 2 shows both pages in
                // order.
                data.addAll(storeGoodsList.getData());
                adapter.notifyDataSetChanged();
                dismissJavaShopLoad();
            }
        });
    }

    /**
     * Records the adapter position of the first visible child, then swaps the manager and adapter
     * type while keeping that item in view. The method needs at least one child on screen, which
     * setImageLay checks through data.size().
     */
    private void setLay() {
        View view = storeGoodlistRecycle.getLayoutManager().getChildAt(0);
        lastPosition = storeGoodlistRecycle.getLayoutManager().getPosition(view);

        // In linear mode this switches to the grid (layFlag 1, adapter type 1); otherwise it
        // switches back to linear (layFlag 0, type 0).
        if (isLinearLayout) {
            layFlag = 1;

            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
            // Scrolling is applied before the manager is attached, so the position is pending and
            // the first layout after attaching starts at that item.
            girdlay.scrollToPosition(lastPosition);
            adapter.setType(1);
            storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = false;
        } else {
            layFlag = 0;
            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.good_list_grid));
            linearLay.scrollToPosition(lastPosition);
            adapter.setType(0);
            storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = true;
        }
    }

    public void init() {
        activity = (ShopActivity) getActivity();
        // The slots must be filled before initViewOper reads layouts[layFlag].
        layouts[0] = linearLay;
        layouts[1] = girdlay;
        initDatas();
        initViewOper();

    }

    public void initDatas() {
        // Order fixes the sortKey mapping: 0 def, 1 new, 2 price, 3 buy, 4 love, 5 per. Key 2
        // therefore matches the price case in Sorts.
        RelativeLayout[] items = {defRl, newRl, priceRl, buyRl, loveRl, perRl};
        this.Items = items;
        TextView[] tvs = {defTv, newTv, price, bugTv, loveTv, perTv};
        this.tvs = tvs;
    }

    public void initViewOper() {
        initItem();
        initRefeuh();//进行刷新
        storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
        // The adapter holds the same list that loadData appends to, so notifyDataSetChanged is
        // enough to show new pages.
        adapter = new StoreGoodsListAdapter(getActivity(), data);
        adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // The position arrives as a String, is parsed to an index into data, and that
                // item's goods_id is stored under "goodsid" before GoodsActivity starts.
                Application.put("goodsid", data.get(Integer.valueOf(position)).getGoods_id());
                startActivity(GoodsActivity.class);
            }
        });
        storeGoodlistRecycle.setAdapter(adapter);
        StoreSearchModel model = new StoreSearchModel();
        model.setStoreid(activity.storeid);
        model.setKey(sortKey);
        model.setOrder(sort);
        model.setPage(page);
        // The first load uses page 1, sortKey 0 and "desc".
        loadData();


    }

    @OnClick(R.id.store_lay)
    void setImageLay() {
        if (data.size() != 0) {
            setLay();
        }
    }

    @Override
    public void onDestroyView() {
        unbindDrawables(storeGoodlistRecycle);
        // Drops pending refresh or load-more runnables so they never run against the fields nulled
        // below.
        handler.removeCallbacksAndMessages(null);
        // Together with the null checks in loadData, this keeps any in-flight reply from touching
        // the torn-down list.
        generation++;
        Items = null;
        tvs = null;
        data = null;
        adapter = null;
        activity = null;
        girdlay = null;
        linearLay = null;
        layouts = null;
        System.gc();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Runs the view binder's unbind, which nulls the seventeen bound views before the base
        // class's own teardown.
        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }
}
