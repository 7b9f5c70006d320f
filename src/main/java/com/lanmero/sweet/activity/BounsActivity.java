/*
 * Coupon list screen with three tabs, for unused, used and expired coupons, over a pull-to-refresh
 * list. The fields page, type and list are shared by the tab clicks, refresh, load-more and the
 * network callbacks. loadData adds each fetched page to list, and the adapter shows that same
 * list. Tab switches and refresh reset page to 1 and clear list before loading. onDestroy nulls
 * list and the view arrays, and the callbacks check for null so that a reply arriving after
 * teardown does nothing.
 */
package com.lanmero.sweet.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.BounsAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.Bouns;
import com.lanmero.sweet.model.BounsCount;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*优惠券*/
public class BounsActivity extends BaseActivity {
    @Bind(R.id.bouns_lv)
    ListView bounsLv;
    @Bind(R.id.bouns_in1)
    View in1;
    @Bind(R.id.bouns_in2)
    View in2;
    @Bind(R.id.bouns_in3)
    View in3;
    @Bind(R.id.bouns_tv1)
    TextView tv1;
    @Bind(R.id.bouns_tv2)
    TextView tv2;
    @Bind(R.id.bouns_tv3)
    TextView tv3;
    @Bind(R.id.bouns_resoufh)
    TwinklingRefreshLayout bounsResoufh;

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.nodata_W)
    LinearLayout WLin;
    @Bind(R.id.nodata_Y)
    LinearLayout YLin;
    @Bind(R.id.nodata_G)
    LinearLayout GLin;
    private LinearLayout[] noDatas;
    private List<Bouns.DataBean> list = new ArrayList<>();
    /**
     * The page number starts at 1. Load-more raises it, and a failed load lowers it again, so it
     * never goes below 1.
     */
    private int page = 1;
    /**
     * Holds the selected tab as 1, 2 or 3, which is tab index plus one; it is sent with each list
     * request and copied into adapter.type.
     */
    private int type = 1;

    //1:未使用 2:已使用 3:已过期
    private View[] views;
    private TextView[] tvs;

    private BounsAdapter adapter;

    @Override
    protected int getLay() {
        return R.layout.bouns_lay;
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
     * Fetches the three coupon counts and writes them into the tab labels. A count of zero leaves
     * that label's layout text as it is; for example, unused_count 3 gives "未使用(3)". Failures are
     * ignored.
     */
    private void BounsCount() {
        DataUtils.getBounsCount(new DataUtils.Get<BounsCount>() {
            @Override
            public void Errors(Throwable t) {
            }

            @Override
            public void Success(BounsCount bounsCount) {
                // tvs is null after onDestroy, so a reply that arrives late stops here.
                if (tvs == null) {
                    return;
                }
                if (bounsCount.getData().getUnused_count() != 0) {
                    tvs[0].setText("未使用(" + bounsCount.getData().getUnused_count() + ")");
                }
                if (bounsCount.getData().getUsed_count() != 0) {
                    tvs[1].setText("已使用(" + bounsCount.getData().getUsed_count() + ")");
                }
                if (bounsCount.getData().getExpired_count() != 0) {
                    tvs[2].setText("已过期(" + bounsCount.getData().getExpired_count() + ")");
                }
            }
        });
    }

    /**
     * Shows a loading dialog and requests one page of coupons for the current page and type. The
     * dialog is dismissed on failure and on success, but not when the success callback stops early
     * because the screen has been destroyed.
     */
    private void loadData() {
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();

        DataUtils.getBounsListData(page, type, new DataUtils.Get<Bouns>() {
            @Override
            public void Errors(Throwable t) {
                // Undoing the load-more increment means the next load-more asks for the same page
                // again; for example, a failure on page 3 sets page back to 2, and the next
                // load-more tries 3 again.
                if (page > 1) {
                    page--;
                }
                loadingDialog.dismiss();
                toastL(t.getMessage());
            }

            @Override
            public void Success(Bouns bouns) {
                if (list == null) {
                    return;
                }
                loadingDialog.dismiss();
                // Results are appended, not replaced, which is why tab changes and refresh clear
                // list first.
                list.addAll(bouns.getData());
                adapter.notifyDataSetChanged();//更新数据
                // All three empty-state views are hidden first, and at most the one for the
                // current type is shown again.
                WLin.setVisibility(View.GONE);
                YLin.setVisibility(View.GONE);
                GLin.setVisibility(View.GONE);
                // The list is empty only when no page has returned any items since the last clear.
                if (list.size() == 0) {
                    switch (type) {
                        case 1:
                            WLin.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            YLin.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            GLin.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.back_iv)
    void Click(){
        popActivity();
    }

    /**
     * initDatas must run before initViewOper, because initViewOper loops over the tvs and views
     * arrays that initDatas builds.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // Index i in both arrays is the tab for type i + 1.
        views = new View[]{in1, in2, in3};
        tvs = new TextView[]{tv1, tv2, tv3};
        // The first tab's underline is highlighted to match the starting type of 1.
        views[0].setBackgroundColor(Color.parseColor("#DA434E"));
        BounsCount();

        noDatas = new LinearLayout[]{WLin,YLin,GLin};

        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("优惠券");
        // The adapter is given this same list instance, so adding or clearing items and then
        // calling notifyDataSetChanged updates the ListView.
        adapter = new BounsAdapter(list, getBaseContext());
        bounsLv.setAdapter(adapter);
        loadData();
    }

    public void initViewOper() {
        bounsResoufh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reset and reload run after a 500 ms delay. finishRefreshing is called as
                // soon as loadData has sent its request, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null) {
                            return;
                        }
                        // Goes back to page 1 and empties the list so the reload replaces the
                        // current contents instead of adding to them.
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        bounsResoufh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null) {
                            return;
                        }
                        // Asks for the next page, which loadData appends to the current items.
                        page++;
                        loadData();
                        bounsResoufh.finishLoadmore();
                    }
                }, 500);
            }
        });

        for (int i = 0; i < tvs.length; i++) {
            // Copies the loop index into a final local so the anonymous listener can use it.
            final int finalI = i;
            tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through all three tabs. The tapped one turns red, sets type, clears the
                    // list and reloads from page 1; the others turn grey with a transparent
                    // underline. For example, tapping the third label sets type to 3 and loads
                    // expired coupons.
                    for (int i1 = 0; i1 < tvs.length; i1++) {
                        if (finalI == i1) {
                            type = i1+1;
                            tvs[i1].setTextColor(Color.parseColor("#DA434E"));
                            views[i1].setBackgroundColor(Color.parseColor("#DA434E"));
                            list.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            // The adapter gets the new type before the reload so it can show items
                            // for the selected tab.
                            adapter.type = type;
                            loadData();
                        } else {
                            tvs[i1].setTextColor(Color.parseColor("#757575"));
                            views[i1].setBackgroundColor(Color.parseColor("#00000000"));
                        }
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        unbindDrawables(bounsLv);

        // Nulling these fields makes pending callbacks, refresh and load-more runnables return
        // early through their null checks.
        views = null;
        tvs = null;
        noDatas = null;
        list = null;
        adapter = null;

        // Clears the fields bound by BounsActivity$$ViewBinder.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();

        super.onDestroy();
    }
}
