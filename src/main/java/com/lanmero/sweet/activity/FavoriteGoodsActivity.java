/*
 * Shows the user's favorites in two tabs, goods and health items, each a paged list with
 * pull-to-refresh and load-more. init builds both adapters and refresh listeners, then loads page
 * 1 of each tab. loadData and loadMenuData append server results to favoriteList and menuData, and
 * the adapters render those same lists. The page counters page and HealthPage are raised before a
 * load-more fetch and rolled back if it fails. onDestroy nulls favoriteList and unbinds the views,
 * and the delayed and async callbacks check for those nulls so they do nothing after the screen is
 * gone.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MenuFavoriteAdapter;
import com.lanmero.sweet.adapter.MyFavoriteAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.IndexEvent;
import com.lanmero.sweet.event.LikeEvent;
import com.lanmero.sweet.model.Favorite;
import com.lanmero.sweet.model.MenuFavorite;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteGoodsActivity extends BaseActivity {

    /**
     * Lets the confirmation dialog, built inside an anonymous listener, receive this activity as
     * its context; cleared in onDestroy.
     */
    private FavoriteGoodsActivity activity;

    @Bind(R.id.favorite_lv)
    ListView favorite_prlv;
    @Bind(R.id.lv_refresh)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.index_btn)
    Button indexBtn;
    @Bind(R.id.noData_ll)
    LinearLayout noDataLl;
    @Bind(R.id.favorite_menu_lv)
    RecyclerView favoriteMenuLv;
    @Bind(R.id.lv_menu_refresh)
    TwinklingRefreshLayout lvMenuRefresh;
    private MyFavoriteAdapter adapter;
    private List<Favorite.DataBean> favoriteList = new ArrayList<>();
    /**
     * Page requested by loadData for the goods tab; it starts at 1, is raised by load-more and is
     * reset to 1 by refresh.
     */
    private int page = 1;
    @SuppressWarnings("FieldCanBeLocal")
    private LinearLayoutManager mLayoutManager;
    private MenuFavoriteAdapter menuFavoriteAdapter;
    private List<MenuFavorite.DataBean.ResultBean> menuData = new ArrayList<>();
    /**
     * Page requested by loadMenuData for the health tab, managed the same way as page.
     */
    private int HealthPage = 1;
    @Bind(R.id.iv_myfavorite_black)
    ImageView ivMyfavoriteBlack;
    @Bind(R.id.tv_myfavorite_goods)
    TextView tvMyfavoriteGoods;
    @Bind(R.id.rl_goods_type)
    RelativeLayout rlGoodsType;
    @Bind(R.id.tv_myfavorite_health)
    TextView tvMyfavoriteHealth;
    @Bind(R.id.rl_health_type)
    RelativeLayout rlHealthType;
    @Bind(R.id.view_goods)
    View viewGoods;
    @Bind(R.id.view_health)
    View viewHealth;

    @Override
    protected int getLay() {
        return R.layout.activity_myfavorite;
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
        // A loading dialog is shown for the request and dismissed by the error callback or by a
        // success that arrives while the screen still exists.
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getFavoriteGoodsList(page, new DataUtils.Get<Favorite>() {
            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                toastL(e.getMessage());
                // Undoes the increment made by onLoadMore. For example, page goes from 2 to 3, the
                // page 3 request fails, and page returns to 2 so the next load-more asks for page
                // 3 again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void Success(Favorite data) {
                // favoriteList is nulled in onDestroy, so a reply that arrives after the screen
                // closed is dropped here.
                if (favoriteList == null) {
                    return;
                }
                dialog.dismiss();
                // Results are appended, not replaced, and refresh clears the list first, so
                // successive loads accumulate pages 1 through n in order.
                favoriteList.addAll(data.getData());
                adapter.notifyDataSetChanged();
                // The empty-state panel follows the list size; for example, a first page with zero
                // items shows it.
                if (favoriteList.size() > 0) {
                    noDataLl.setVisibility(View.GONE);
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void remove(int position) {
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        // The item is captured now and removed by identity in Success. If the list changes while
        // the request is pending, for example when a refresh clears it, the matching entry or
        // nothing is removed rather than whatever now sits at position.
        final Favorite.DataBean favoriteBean = favoriteList.get(position);
        DataUtils.deleteFavoriteGoods(favoriteBean.getFavorite_id(), new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart data) {
                if (favoriteList == null) {
                    return;
                }
                dialog.dismiss();
                favoriteList.remove(favoriteBean);
                adapter.notifyDataSetChanged();
                // A sticky LikeEvent is posted so subscribers, including ones that register later,
                // learn that a favorite was removed.
                EventBus.getDefault().postSticky(new LikeEvent(1));
                if (favoriteList.size() > 0) {
                    noDataLl.setVisibility(View.GONE);
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void init() {
        activity = this;
        initDatas();
        initViewOper();
        // The goods tab starts selected, with a red label and red underline, while the health tab
        // gets a black label and white underline; onViewClicked swaps these.
        tvMyfavoriteGoods.setTextColor(ContextCompat.getColor(this, R.color.red));
        tvMyfavoriteHealth.setTextColor(ContextCompat.getColor(this, R.color.black));
        viewGoods.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        viewHealth.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        // Delete taps on a row go through a confirmation dialog, and only the yes answer calls
        // remove with that row's position.
        adapter = new MyFavoriteAdapter(this, favoriteList, new MyFavoriteAdapter.FarGoodsListener() {
            @Override
            public void delete(final int position) {
                AndroidUtils.createDialog("确认移除该收藏么？",activity, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        remove(position);
                    }

                    @Override
                    public void no() {

                    }
                });

            }
        });
        favorite_prlv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Fetching waits 500 ms. The spinner is finished right after loadData is called,
                // while the request is still in flight, so from then on the loading dialog shows
                // progress.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (favoriteList == null) {
                            return;
                        }
                        page += 1;
                        loadData();
                        FavoriteGoodsActivity.this.refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (favoriteList == null) {
                            return;
                        }
                        // Refresh resets to page 1 and empties the list before loading, so
                        // loadData's append yields just the fresh first page.
                        page = 1;
                        favoriteList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        FavoriteGoodsActivity.this.refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        favoriteMenuLv.setLayoutManager(mLayoutManager);
        menuFavoriteAdapter = new MenuFavoriteAdapter(menuData);
        menuFavoriteAdapter.setOnItemClickListener(new MenuFavoriteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                // An item_type of "1" opens the dish details screen and "2" opens the article
                // screen, both given the item's id; any other type does nothing.
                if ("1".equals(menuData.get(i).getItem_type())) {
                    //跳转到菜品详情
                    Intent intent = new Intent(getApplication(), MenuDetailsActivity.class);
                    intent.putExtra("id", menuData.get(i).getId());
                    startActivity(intent);
                } else if ("2".equals(menuData.get(i).getItem_type())) {
                    //跳转到文章详情
                    Intent intent = new Intent(getApplication(), ArticleActivity.class);
                    intent.putExtra("id", menuData.get(i).getId());
                    startActivity(intent);
                }
            }
        });
        favoriteMenuLv.setAdapter(menuFavoriteAdapter);

        //健康
        lvMenuRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // lvMenuRefresh serves as the destroyed-screen check because
                        // ButterKnife.unbind in onDestroy nulls it.
                        if (lvMenuRefresh == null) {
                            return;
                        }
                        HealthPage = 1;
                        menuData.clear();
                        menuFavoriteAdapter.notifyDataSetChanged();
                        loadMenuData();
                        lvMenuRefresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lvMenuRefresh == null) {
                            return;
                        }
                        HealthPage +=1;
                        loadMenuData();
                        lvMenuRefresh.finishLoadmore();
                    }
                }, 500);
            }
        });

    }

    /**
     * Health counterpart of loadData, with no loading dialog and no empty-state handling; it
     * appends the result list to menuData.
     */
    private void loadMenuData() {
        DataUtils.healthFavoriteList(HealthPage, new DataUtils.Get<MenuFavorite>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                // Uses the same rollback as the goods list, so a failed load-more returns
                // HealthPage to the last page that loaded.
                if (HealthPage > 1) {
                    HealthPage -= 1;
                }
            }

            @Override
            public void Success(MenuFavorite data) {
                menuData.addAll(data.getData().getResult());
                menuFavoriteAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Fetches page 1 for both tabs. It runs from init after both adapters exist, because the
     * success callbacks notify them.
     */
    public void initViewOper() {
        loadData();
        loadMenuData();
    }

    @Override
    protected void onDestroy() {
        // Nulling favoriteList and unbinding the views is what the pending callbacks test, so they
        // stop touching the list and views after this point.
        unbindDrawables(favorite_prlv);
        favoriteList = null;
        activity = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }


    @OnClick({R.id.iv_myfavorite_black, R.id.rl_goods_type, R.id.rl_health_type, R.id.index_btn, R.id.noData_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myfavorite_black:
                popActivity();
                break;
            case R.id.rl_goods_type:
                refreshLayout.setVisibility(View.VISIBLE);
                // Switching back to goods recomputes the empty state from the current list,
                // because the health tab hid it.
                noDataLl.setVisibility(favoriteList.size() > 0 ? View.GONE : View.VISIBLE);
                lvMenuRefresh.setVisibility(View.GONE);
                tvMyfavoriteGoods.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvMyfavoriteHealth.setTextColor(ContextCompat.getColor(this, R.color.black));
                viewGoods.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                viewHealth.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.rl_health_type:
                refreshLayout.setVisibility(View.GONE);
                // The health tab has no empty-state panel, so the panel is always hidden here.
                noDataLl.setVisibility(View.GONE);
                lvMenuRefresh.setVisibility(View.VISIBLE);
                tvMyfavoriteGoods.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvMyfavoriteHealth.setTextColor(ContextCompat.getColor(this, R.color.red));
                viewGoods.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                viewHealth.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                break;
            case R.id.index_btn:
                popActivity();
                // A sticky IndexEvent with 0 is posted after this screen is closed, so a
                // subscriber receives it even if it registers afterwards.
                EventBus.getDefault().postSticky(new IndexEvent(0));
                break;
            case R.id.noData_ll:
                // Taps on the empty-state panel are consumed with no action.
                break;
        }
    }

}
