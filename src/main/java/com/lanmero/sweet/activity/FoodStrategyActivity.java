/*
 * Shows a paged list of food strategy items fetched from /api/mobile/he/get-all-health.do with
 * item_type=1. initData requests the page held in pages. Its success callback merges the data into
 * swmMenuList and sends a message to SwmFrgHandler, which calls refreshUI. refreshUI builds the
 * adapter on page 1 or notifies it on later pages. Scrolling near the end raises pages and calls
 * initData again, and a failed later page lowers it back. Pull-to-refresh only shows the spinner
 * for two seconds and reloads nothing.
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
import android.widget.LinearLayout;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.FoodStrategyAdapter;
import com.lanmero.sweet.base.BaseHandler;
import com.lanmero.sweet.model.SwmMenuData;
import com.lanmero.sweet.net_utils.HttpRespon;
import com.lanmero.sweet.net_utils.HttpUtil;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;

import java.util.List;

public class FoodStrategyActivity extends Activity {

    private Context context;
    private ImageView ivBack;

    private SwipeRefreshLayout mSwipeRefreshLayout ;
    private FoodStrategyAdapter adapter;
    private RecyclerView rvFood;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout swmmData;

    private SwmFrgHandler swmFrgHandler;
    private List<SwmMenuData.DataBean> swmMenuList;
    /**
     * 1-based page number of the latest request. It is raised before a load-more request, so
     * initData and refreshUI both read the new page.
     */
    private int pages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_strategy);
        findView();
        initData();
    }



    private void findView() {
        context = this;
        ivBack = (ImageView) findViewById(R.id.title_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodStrategyActivity.this.finish();
            }

        });


        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // The spinner scales in and travels from 0 to 200 pixels from the top.
        mSwipeRefreshLayout.setProgressViewOffset(true,0,200);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }, 2000);

            }

        });



        // Created before initData runs in onCreate, so the handler exists when the first response
        // arrives.
        swmFrgHandler = new SwmFrgHandler(this);
        pages = 1;
        rvFood = (RecyclerView) findViewById(R.id.rv_food);
        swmmData = (LinearLayout) findViewById(R.id.swmm_add_data);

        linearLayoutManager = new LinearLayoutManager(context);
        rvFood.setLayoutManager(linearLayoutManager);
        // The listener's currentPage is ignored; the page count lives in pages.
        rvFood.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData();
            }

        });
    }

    private void refreshUI() {

        // refreshUI reads pages when the message is handled. Page 1 creates the adapter over
        // swmMenuList and attaches it; any later page only calls notifyDataSetChanged after addAll
        // has appended to swmMenuList.
        if(pages == 1) {
            adapter = new FoodStrategyAdapter(swmMenuList);
            adapter.setOnItemClickListener(new FoodStrategyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id,String it) {
                    // Item type "1" opens MenuDetailsActivity and "2" opens ArticleActivity, both
                    // with the int id as the "id" extra; any other type does nothing.
                    if("1".equals(it)) {
                        Intent intent = new Intent(context, MenuDetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }else if("2".equals(it)){
                        Intent intent = new Intent(context, ArticleActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            });
            // Hides the swmm_add_data layout once the first page has an adapter.
            swmmData.setVisibility(View.GONE);
            rvFood.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }
    private void loadMoreData() {
        pages ++;
        initData();
    }

    /**
     * Requests the current page. onError shows no message; a failed later page moves the counter
     * back so the next load-more requests that page again.
     */
    private void initData() {
        HttpUtil.getInstance().getDate("/api/mobile/he/get-all-health.do?item_type=1&page="+pages, new HttpRespon<SwmMenuData>(SwmMenuData.class){
            @Override
            public void onError(String msg) {
                if (pages > 1) {
                    pages --;
                }
            }

            @Override
            public void onSuccess(SwmMenuData swmMenu) {
                Message msg = Message.obtain();
                msg.what = 1;
                try {
                    // Page 1 replaces the list. A later page is appended only when it is
                    // non-empty, and an empty one leaves pages where it is: with pages at 3 and no
                    // data, the next scroll asks for page 4.
                    if (pages == 1) {
                        swmMenuList = swmMenu.getData();
                    } else if (!swmMenu.getData().isEmpty()) {
                        swmMenuList.addAll(swmMenu.getData());
                    }
                    msg.arg1 = 1;
                } catch (Exception e) {
                    // An exception while merging, for example a null list on a later page, sets
                    // arg1 to 2, which the handler receives and ignores.
                    msg.arg1 = 2;
                }
                swmFrgHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The class is static, so it holds no implicit reference to the activity. The activity is
     * passed to BaseHandler, and feed is used to call back into its refreshUI.
     */
    static class SwmFrgHandler extends BaseHandler<FoodStrategyActivity> {
        protected SwmFrgHandler(FoodStrategyActivity act) {
            super(act);
        }
        @Override
        protected void myHandleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {
                        feed.refreshUI();
                    } else if (msg.arg1 == 2) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
