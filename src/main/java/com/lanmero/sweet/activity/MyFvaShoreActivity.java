/*
 * Shows a paged list of favourite shops in a ListView whose adapter is built over the activity's
 * own list, data. Opening the screen loads page 1. Pull-to-refresh resets page to 1, clears the
 * list and reloads, while load-more advances page and appends the next result. Each request shows
 * a loading dialog, and after each success the empty-state view is toggled from the list size.
 * onDestroy nulls data, and every callback checks for that before touching views.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.LoveShopAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.IndexEvent;
import com.lanmero.sweet.model.LoveStoreModel;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFvaShoreActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;

    @Bind(R.id.title_tv)
    TextView title;

    @Bind(R.id.taglist)
    ListView listView;

    @Bind(R.id.store_refresh)
    TwinklingRefreshLayout refreshLayout;

    @Bind(R.id.noData)
    LinearLayout nodata;

    @Bind(R.id.index_btn)
    Button index_btn;


    private MyFvaShoreActivity activity;
    /**
     * The adapter is given this same list object, so rows added or cleared here appear once
     * notifyDataSetChanged runs; it becomes null in onDestroy.
     */
    private List<LoveStoreModel.DataBean> data = new ArrayList<LoveStoreModel.DataBean>();
    private LoveShopAdapter adapter;

    /**
     * Page number of the next request. It starts at 1 and is stepped back by one when a request
     * for a later page fails.
     */
    private int page=1;
    @Override
    protected int getLay() {
        return R.layout.my_fav_lay;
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
     * Requests the current page and appends it. Nothing here clears data, so callers reset it
     * first for a fresh load. Example: a request for page 3 fails, page drops back to 2, and the
     * next load-more asks for page 3 again.
     */
    private void loadData(){
        final MyDialog mdy = AndroidUtils.createLoadingDialog(this);
        mdy.show();
        DataUtils.getFavData(page, new DataUtils.Get<LoveStoreModel>() {
            @Override
            public void Errors(Throwable e) {
                // data is nulled in onDestroy, so a reply that arrives after the screen has closed
                // returns here without touching the dialog or views.
                if (data == null) return;
                mdy.dismiss();
                if (page > 1) page--;
                Toast.makeText(MyFvaShoreActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(LoveStoreModel bean) {
                if (data == null) return;
                mdy.dismiss();
                data.addAll(bean.getData());
                adapter.notifyDataSetChanged();

                // The size is checked after appending, so the empty view shows only when all
                // loaded pages together hold no rows.
                if (data.size()==0){
                    nodata.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.GONE);
                }
            }
        });
    }



    protected void init() {
        initDatas();
        initViewOper();
    }

    /**
     * Relies on back, title, listView and nodata already being bound. The adapter is built before
     * loadData so that the first reply has an adapter to notify.
     */
    public void initDatas() {
        activity = this;

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });

        title.setText("我收藏的店铺");

        adapter=new LoveShopAdapter(data,activity,nodata);
        listView.setAdapter(adapter);

        loadData();

    }

    public void initViewOper() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // The body runs 500 ms later on the calling thread's Handler. The null check
                // covers the activity being destroyed during that delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) return;
                        // The reset happens before loadData: page goes back to 1 and the list is
                        // emptied and notified, so page 1 replaces the old rows instead of being
                        // appended after them.
                        page=1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) return;
                        page++;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);

            }
        });


    }
    /**
     * Nulls the list and adapter so that pending request callbacks and delayed runnables see data
     * == null and return early. Views are unbound before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        activity=null;
        data=null;
        adapter=null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Closes this screen and posts a sticky IndexEvent carrying 0. Because it is sticky, EventBus
     * keeps the event for subscribers that register later.
     */
    @OnClick(R.id.index_btn)
    void toIndesx(){
        popActivity();
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }
}
