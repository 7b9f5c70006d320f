/*
 * Shows one of two paged favourite lists in a single RecyclerView: goods favourites or health
 * favourites, chosen once from the "type" extra. initView picks the mode, colours the two tab
 * headers and attaches an endless-scroll listener that advances the active list's page and calls
 * initData again. initData fetches that page; for page 1 it rebuilds the list and installs a fresh
 * adapter, and for later pages it appends and notifies. Each list keeps its own page counter and
 * backing list.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.GoodsFavoriteAdapter;
import com.lanmero.sweet.adapter.MenuFavoriteAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.GoodsFavorite;
import com.lanmero.sweet.model.MenuFavorite;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyHealthFavoriteActivity extends BaseActivity {

    @Bind(R.id.iv_myfavorite_black)
    ImageView ivMyfavoriteBlack;
    @Bind(R.id.tv_myfavorite_goods)
    TextView tvMyfavoriteGoods;
    @Bind(R.id.view_goods)
    View viewGoods;
    @Bind(R.id.rl_goods_type)
    RelativeLayout rlGoodsType;
    @Bind(R.id.tv_myfavorite_health)
    TextView tvMyfavoriteHealth;
    @Bind(R.id.view_health)
    View viewHealth;
    @Bind(R.id.rl_health_type)
    RelativeLayout rlHealthType;
    @Bind(R.id.rl_myfavorite_title)
    RelativeLayout rlMyfavoriteTitle;
    @Bind(R.id.goodslist_cut_line)
    View goodslistCutLine;
    @Bind(R.id.rv_myfavorite)
    RecyclerView rvMyfavorite;
    @Bind(R.id.activity_my_favorite_text)
    RelativeLayout activityMyFavoriteText;
    /**
     * Backing list for the goods adapter. It is cleared and refilled on page 1, so the adapter
     * built over it sees the new rows.
     */
    private List<GoodsFavorite.DataBean.ResultBean> goodsData = new ArrayList<>();
    /**
     * Next page to request for each list; both start at 1 in initView.
     */
    private int GoodsPage;
    private int HealthPage;
    private GoodsFavoriteAdapter goodsFavoriteAdapter;
    /**
     * True for goods mode and false for health. It decides which request initData sends and which
     * page counter onLoadMore advances; only initView sets it.
     */
    private boolean ShowGoods;
    private MenuFavoriteAdapter menuFavoriteAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<MenuFavorite.DataBean.ResultBean> menuData = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_my_health_favorite;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, which means goods mode; any other value, not just 2,
        // selects health.
        int type = getIntent().getIntExtra("type", 1);//1为商品收藏，2为健康收藏
        ShowGoods = type == 1;

        GoodsPage = 1;
        HealthPage = 1;
        // The active tab gets red text and a red underline, and the inactive one gets black text
        // and a white underline. Example: type 2 makes tvMyfavoriteHealth red and viewGoods white.
        tvMyfavoriteGoods.setTextColor(ContextCompat.getColor(this, ShowGoods ? R.color.red : R.color.black));
        tvMyfavoriteHealth.setTextColor(ContextCompat.getColor(this, ShowGoods ? R.color.black : R.color.red));
        viewGoods.setBackgroundColor(ContextCompat.getColor(this, ShowGoods ? R.color.red : R.color.white));
        viewHealth.setBackgroundColor(ContextCompat.getColor(this, ShowGoods ? R.color.white : R.color.red));
        mLayoutManager = new LinearLayoutManager(this);

        rvMyfavorite.setLayoutManager(mLayoutManager);
        //RecyclerView瀑布流处理事件
        rvMyfavorite.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            // The currentPage argument is not used. The active list's own counter is advanced
            // here, and initData reads it.
            @Override
            public void onLoadMore(int currentPage) {
                if (ShowGoods) {
                    GoodsPage++;
                } else {
                    HealthPage++;
                }
                initData();
            }
        });

    }

    /**
     * Called for the first page and again from onLoadMore. Which request and handler run depends
     * on ShowGoods at the time of the call.
     */
    @Override
    protected void initData() {
        if (ShowGoods) {
            DataUtils.goodsFavoriteList(GoodsPage, new DataUtils.Get<GoodsFavorite>() {
                @Override
                public void Errors(Throwable e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void Success(GoodsFavorite bean) {
                    // Page 1 means a fresh list: old rows are dropped and a new adapter is set,
                    // replacing whatever adapter the RecyclerView held before.
                    if (GoodsPage == 1) {
                        goodsData.clear();
                        goodsData.addAll(bean.getData().getResult());
                        goodsFavoriteAdapter = new GoodsFavoriteAdapter(goodsData);
                        // Clicks on goods rows are received but do nothing.
                        goodsFavoriteAdapter.setOnItemClickListener(new GoodsFavoriteAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                            }
                        });
                        rvMyfavorite.setAdapter(goodsFavoriteAdapter);
                    } else {
                        // Later pages append to the list. goodsFavoriteAdapter exists only after a
                        // page-1 success has built it.
                        goodsData.addAll(bean.getData().getResult());
                        goodsFavoriteAdapter.notifyDataSetChanged();
                    }
                    // A goods success sets the health counter back to 1, so the next health
                    // request starts from its first page.
                    HealthPage = 1;
                }
            });
        } else {
            DataUtils.healthFavoriteList(HealthPage, new DataUtils.Get<MenuFavorite>() {
                @Override
                public void Errors(Throwable e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                }

                @Override
                public void Success(MenuFavorite bean) {
                    if (HealthPage == 1) {
                        menuData.clear();
                        menuData.addAll(bean.getData().getResult());
                        menuFavoriteAdapter = new MenuFavoriteAdapter(menuData);
                        menuFavoriteAdapter.setOnItemClickListener(new MenuFavoriteAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // item_type picks the detail screen: "1" opens MenuDetailsActivity
                                // and "2" opens ArticleActivity, each given the row id, while any
                                // other value opens nothing. equals is called on the literal, so a
                                // null item_type simply matches neither branch.
                                if ("1".equals(menuData.get(postion).getItem_type())) {
                                    Intent intent = new Intent(MyHealthFavoriteActivity.this, MenuDetailsActivity.class);
                                    intent.putExtra("id", menuData.get(postion).getId());
                                    startActivity(intent);
                                } else if ("2".equals(menuData.get(postion).getItem_type())) {
                                    Intent intent = new Intent(MyHealthFavoriteActivity.this, ArticleActivity.class);
                                    intent.putExtra("id", menuData.get(postion).getId());
                                    startActivity(intent);
                                }
                            }
                        });
                        rvMyfavorite.setAdapter(menuFavoriteAdapter);
                    } else {
                        menuData.addAll(bean.getData().getResult());
                        menuFavoriteAdapter.notifyDataSetChanged();
                    }
                    // Mirrors the goods branch: a health success sets the goods counter back to 1.
                    GoodsPage = 1;
                }
            });
        }
    }

    @Override
    protected void initOper() {

    }

    /**
     * One handler serves three views, told apart by id. Back finishes the activity, and each tab
     * row recolours the headers the same way initView does for the matching mode.
     */
    @OnClick({R.id.iv_myfavorite_black, R.id.rl_goods_type, R.id.rl_health_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myfavorite_black:
                finish();
                break;
            case R.id.rl_goods_type:
                tvMyfavoriteGoods.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvMyfavoriteHealth.setTextColor(ContextCompat.getColor(this, R.color.black));
                viewGoods.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                viewHealth.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                break;
            case R.id.rl_health_type:
                tvMyfavoriteGoods.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvMyfavoriteHealth.setTextColor(ContextCompat.getColor(this, R.color.red));
                viewGoods.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                viewHealth.setBackgroundColor(ContextCompat.getColor(this, R.color.red));

                break;
            default:
                break;
        }
    }
}
