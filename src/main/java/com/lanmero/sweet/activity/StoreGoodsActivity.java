/*
 * Loads a store's goods page by page into one growing list that the adapter shares. Pull-down
 * resets to page 1 and clears the list before loading, and pull-up asks for the next page. Both go
 * through loadData, whose callbacks append results or, on failure, undo the page step. Tapping a
 * row passes its goods id through Application to GoodsActivity.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.GoodsListAdapter;
import com.lanmero.sweet.adapter.StoreGoodsListAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.StoreGoodsList;
import com.lanmero.sweet.model.StoreSearchModel;
import com.lanmero.sweet.net_utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's goods, paged. The store id, the store category and the title arrive through
 * Application under "storeid", "catid" and "catname". StoredetailActivity puts catid -1 ("全部"):
 * the whole range, which the query gets by sending no category.
 */
public class StoreGoodsActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.store_goodlist_refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.store_goodlist_recycle)
    RecyclerView recyclerView;
    @Bind(R.id.noData_tv)
    TextView noData;

    private int storeid;
    private int catid;
    /**
     * Next page to request, 1-based. Refresh resets it, and load-more increments it before the
     * request.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place, followed by
     * notifyDataSetChanged, and never reassigned.
     */
    private List<StoreGoodsList.DataBean> data = new ArrayList<>();
    private StoreGoodsListAdapter adapter;

    @Override
    protected int getLay() {
        return R.layout.activity_store_goods;
    }

    @Override
    protected void initView() {
        storeid = (Integer) Application.get("storeid", true);
        // Both casts unbox, so "storeid" and "catid" must be put before this activity starts.
        catid = (Integer) Application.get("catid", true);
        title.setText((String) Application.get("catname", true));
        back.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreGoodsListAdapter(this, data);
        adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // The listener gives the position as a String, which is parsed to index data.
                Application.put("goodsid", data.get(Integer.valueOf(position)).getGoods_id());
                startActivity(GoodsActivity.class);
            }
        });
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The Handler is created on the main thread and bound to its looper, so the reset
                // and the request run there after a 500 ms pause.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        // The refresh indicator closes as soon as the request is sent; the loading
                        // dialog from loadData covers the wait.
                        refresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        refresh.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initOper() {

    }

    /**
     * Appends page `page`; the empty text follows the whole list.
     */
    private void loadData() {
        javashopLoadShow();
        StoreSearchModel model = new StoreSearchModel();
        model.setStoreid(storeid);
        model.setPage(page);
        model.setStc_id(catid);
        DataUtils.getStoreGoodsList(model, new DataUtils.Get<StoreGoodsList>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
                // Undoes the increment from load-more so the same page is asked for next time.
                // Example: with pages 1 and 2 shown, page is 2. Load-more sets it to 3, the
                // request fails, and page returns to 2, so the next load-more requests 3 again.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(StoreGoodsList list) {
                javashopLoadDismiss();
                // Appends and never replaces, because the refresh path has already cleared the
                // list.
                data.addAll(list.getData());
                adapter.notifyDataSetChanged();
                noData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }
}
