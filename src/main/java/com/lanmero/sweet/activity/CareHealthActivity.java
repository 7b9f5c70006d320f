/*
 * Lists health articles and recipes in a RecyclerView with pull-to-refresh and endless scrolling.
 * initData and reData fetch page 1 and replace data, while loadMoreData fetches the page after the
 * current one and appends it to data. Each success posts a message to CookbookHandler. A message
 * with what 1 rebuilds the adapter through refreshUI, and what 2 only notifies the existing
 * adapter. All three requests share page and data.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.CbookListAdapter;
import com.lanmero.sweet.base.BaseHandler;
import com.lanmero.sweet.model.CookbookList;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.net_utils.HttpUtil;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;

import java.util.List;

/**
 * 养生保健界面
 */
public class CareHealthActivity extends Activity {
    private ImageView ivBack;
    private CookbookHandler cookbookHandler;
    private Context context;
    private RecyclerView cooklist;
    private List<CookbookList.DataBean> data;
    private CbookListAdapter cbookListAdapter;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * For example, after two successful loadMoreData calls following the first load, this is 3.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_health);

        initUI();
        initData();
        initAction();
    }

    /**
     * 刷新ui
     */
    private void refreshUI() {
        // A fresh adapter is built over the current data for every page-1 load; appended pages
        // instead rely on notifyDataSetChanged of this adapter.
        cbookListAdapter = new CbookListAdapter(data);
        cbookListAdapter.setOnItemClickListener(new CbookListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String itemType) {
                // itemType "1" opens MenuDetailsActivity and "2" opens ArticleActivity, each with
                // the item id as extra "id"; any other type is ignored.
                if ("1".equals(itemType)) {
                    Intent intent = new Intent(context, MenuDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }else if("2".equals(itemType)){
                    Intent intent = new Intent(context, ArticleActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        cooklist.setAdapter(cbookListAdapter);
    }
    /**
     * 初始化UI
     */
    private void initUI() {
        context = this;
        ivBack = (ImageView) findViewById(R.id.title_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cookbookHandler = new CookbookHandler(this);
        cooklist = (RecyclerView) findViewById(R.id.cookbook_rey);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.main_refresh_layout);
        linearLayoutManager = new LinearLayoutManager(context);
        cooklist.setLayoutManager(linearLayoutManager);
        // The listener's currentPage is ignored; the request page comes from this activity's own
        // page counter.
        cooklist.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager){
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // item_type=2 and page=1 are fixed in the query. onError does nothing, so a failed first
        // load leaves the list without an adapter.
        HttpUtil.getInstance().getDate("/api/mobile/he/get-all-health.do?item_type=2&page=1", new HttpRespon<CookbookList>(CookbookList.class) {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(CookbookList cookbookList) {
                // page holds the last loaded page
                page=1;
                data = cookbookList.getData();
                // The callback does not touch the adapter; it hands the update to the handler, so
                // the update runs on the handler's thread.
                Message msg = Message.obtain();msg.what =1;
                cookbookHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData(){
        // Requests page+1 but advances page only on success. For example, with page 2 it asks for
        // page 3, and page becomes 3 once that arrives. A failure leaves page as it is, so the
        // next scroll asks for the same page again.
        HttpUtil.getInstance().getDate("/api/mobile/he/get-all-health.do?item_type=2&page="+(page+1), new HttpRespon<CookbookList>(CookbookList.class) {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(CookbookList cookbookList) {
                page++;
                // Appends to data; the what 2 message then makes the adapter show the new rows
                // with notifyDataSetChanged.
                data.addAll(cookbookList.getData());
                Message msg =Message.obtain();msg.what =2;
                cookbookHandler.sendMessage(msg);
            }
        });
    }

    private void initAction() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after 500 ms whether or not reData has answered.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                },500);
                reData();
            }
        });
    }

    /**
     * Sends the same request as initData; success resets page to 1 and replaces data, so paging
     * starts again from the top.
     */
    private void reData() {
        HttpUtil.getInstance().getDate("/api/mobile/he/get-all-health.do?item_type=2&page=1", new HttpRespon<CookbookList>(CookbookList.class) {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(CookbookList cookbookList) {
                page=1;
                data = cookbookList.getData();
                Message msg = Message.obtain();msg.what =1;
                cookbookHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Dispatches on msg.what to the CareHealthActivity that BaseHandler holds as feed.
     */
    static class CookbookHandler extends BaseHandler<CareHealthActivity> {
        protected CookbookHandler(CareHealthActivity careHealthActivity) {
            super(careHealthActivity);
        }

        @Override
        protected void myHandleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    feed.refreshUI();
                    break;
                case 2:
                    feed.cbookListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
