/*
 * Lists return and exchange orders page by page, with pull to refresh and load more. initView sets
 * up the header and adapter, loads page 1 and installs the refresh listener. loadData fetches the
 * current page and appends its results to orderList, which backs the adapter. Refresh resets to
 * page 1 and clears the list, load more advances the page, and tapping an item opens
 * ShowCancelOrderActivity. onDestroy sets orderList to null, and each delayed and network callback
 * checks for that so it does nothing once the screen is gone.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.BaceOrderListAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.BackOrderModel;
import com.lanmero.sweet.net_utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackOrderListActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.backorder_list)
    ListView list;
    @Bind(R.id.backorder_refresh)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.noData)
    LinearLayout noData;
    private BaceOrderListAdapter adapter;
    /**
     * Backs the adapter directly, so it is cleared and appended in place rather than replaced; it
     * is null only after onDestroy.
     */
    private List<BackOrderModel.DataBean> orderList = new ArrayList<>();
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    @Override
    protected int getLay() {
        return R.layout.backorderlist_lay;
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

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderList == null) return;
                        // The page is advanced before the request, and if the request fails,
                        // Errors moves it back so the next load more retries the same page.
                        page = page + 1;
                        loadData();
                        // This runs right after the request starts, so the load-more spinner stops
                        // before data arrives while javashopLoadShow's indicator covers the wait.
                        BackOrderListActivity.this.refreshLayout.finishLoadmore();
                    }
                },500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderList == null) return;
                        page = 1;
                        // Clearing and notifying before the reload empties the list at once, so
                        // page 1 is not appended after the old rows.
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                },500);
            }
        });
    }

    private void loadData() {
        javashopLoadShow();
        DataUtils.getBackOrderListData(page, new DataUtils.Get<BackOrderModel>() {
            @Override
            public void Errors(Throwable e) {
                // On error the loading indicator is dismissed and a failed later page is given back.
                // The list and the noData state stay as they were.
                if (orderList == null) return;
                javashopLoadDismiss();
                if (page > 1) page = page - 1;
            }

            @Override
            public void Success(BackOrderModel o) {
                if (orderList == null) return;
                javashopLoadDismiss();
                // Results are appended rather than replacing the list, so it grows with each page,
                // and an empty page leaves it unchanged.
                orderList.addAll(o.getData());
                adapter.notifyDataSetChanged();
                if(orderList.size() > 0){
                    noData.setVisibility(View.GONE);
                }else{
                    noData.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        title.setText("退换货进度");

        adapter = new BaceOrderListAdapter(orderList, getBaseContext(), new BaceOrderListAdapter.BackInterface() {
            @Override
            public void toDetail(int position, String item) {

                // The order number goes through Application.put under the key orderSn rather than
                // as an intent extra.
                Application.put("orderSn", item);
                BackOrderListActivity.this.startActivity(ShowCancelOrderActivity.class);

            }


        });
        list.setAdapter(adapter);

        loadData();
        initRefresh();

    }

    public void initViewOper() {

    }


    @Override
    protected void onDestroy() {
        unbindDrawables(list);
        adapter = null;
        orderList = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
