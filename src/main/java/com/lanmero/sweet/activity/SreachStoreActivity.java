/*
 * Searches shops by keyword and lists the results page by page. The data list is shared with the
 * adapter. loadData requests the current page for the current keyword and appends the response to
 * that list. Pull-to-refresh and the search button clear the list and restart at page 1, while
 * load-more advances page first. The starting keyword comes from the application-wide store, and
 * onDestroy nulls data so that callbacks arriving afterwards stop early.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.ShopHotGoodsAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.SearchShop;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 商铺搜索页
public class SreachStoreActivity extends BaseActivity {

    @Bind(R.id.store_keyword_tv)
    AutoCompleteTextView input;
    @Bind(R.id.store_search_btn)
    Button search;
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.noData)
    TextView noData;
    @Bind(R.id.store_list)
    ListView list;
    @Bind(R.id.store_refresh)
    TwinklingRefreshLayout refresh;

    /**
     * Holds the same list instance as data, so changes to data become visible after
     * notifyDataSetChanged.
     */
    private ShopHotGoodsAdapter adapter = null;
    private List<SearchShop.DataBean> data = new ArrayList<>();
    private String keyword = "";
    /**
     * One-based page number sent with each request; load-more increments it before loading.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.sreach_shop_lay;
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

    private void loadData() {
        // loading
        final MyDialog dialog = AndroidUtils.createLoadingDialog(SreachStoreActivity.this);
        dialog.show();

        DataUtils.searchShop(keyword, page, new DataUtils.Get<SearchShop>() {
            @Override
            public void Errors(Throwable error) {
                // Undoes the load-more increment so the same page is requested again next time,
                // and page 1 is never lowered. Example: a failed request for page 3 leaves page at
                // 2, and the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }

            @Override
            public void Success(SearchShop value) {
                // data is null once onDestroy has run, so a late response is dropped without
                // touching the adapter or views.
                if (SreachStoreActivity.this.data == null) {
                    return;
                }
                SreachStoreActivity.this.data.addAll(value.getData());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                // The empty message depends on the whole accumulated list, so a later page with no
                // results does not show it when earlier rows exist.
                if (data.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        if (Application.get("sreachShopKeyword", false) != null) {
            // When nothing is stored under this key, keyword keeps its initial value.
            keyword = (String) Application.get("sreachShopKeyword", true);
        }

        adapter = new ShopHotGoodsAdapter(data, getBaseContext(), SreachStoreActivity.this);
        list.setAdapter(adapter);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Loading starts after a 500 ms delay; finishLoadmore is called as soon as the
                // request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            return;
                        }
                        page++;
                        loadData();
                        //结束加载更多
                        refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            return;
                        }
                        page = 1;
                        // Rows are cleared before reloading so page 1 replaces the old results
                        // rather than adding to them.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refresh.finishRefreshing();
                    }
                }, 500);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });

        // The first load uses the stored keyword and page 1.
        loadData();
    }

    public void initViewOper() {
    }

    @Override
    protected void onDestroy() {
        unbindDrawables(list);
        // The null checks in the callbacks and refresh handlers test for this.
        data = null;
        adapter = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.store_search_btn)
    void sreach() {
        // Blank or whitespace-only input only shows a toast, and the current results and keyword
        // stay unchanged.
        if (input.getText().toString().trim().equals("") || input.getText().toString().trim() == null) {
            toastL("请输入搜索关键词！");
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
            // The trimmed text becomes the keyword for this search and for later pages, including
            // refreshes.
            keyword = input.getText().toString().trim();
            page = 1;
            loadData();
        }
    }
}
