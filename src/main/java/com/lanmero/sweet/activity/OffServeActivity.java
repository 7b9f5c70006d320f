/*
 * Lists the member's accompany-service reservations in a RecyclerView, with swipe-to-refresh and
 * endless scrolling. Each page is fetched with the member id and page number and appended to
 * accompanyListData, the list the adapter was built over. Refresh and a result code of 1 both
 * clear that list in place and reload from page 1. Tapping a row or the subscribe button opens
 * SubscribeActivity for a result. An intro dialog appears on the first visit, remembered through
 * an ACache flag, and can be reopened from the top banner.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.OffServiceAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.MedicalService.AccompanyList;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;
import com.lanmero.sweet.view.OffServeDialog;

import java.util.ArrayList;
import java.util.List;

public class OffServeActivity extends BaseShopActivity implements View.OnClickListener {
    private Button subscribeOrder;
    private FrameLayout offServerInt;
    private ImageView serBlack;
    private RecyclerView offServeList;
    private LinearLayoutManager mLayoutManager;
    private List<AccompanyList.DataBean> accompanyListData = new ArrayList<>();
    private OffServiceAdapter offServiceAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * 1-based page number. onCreate sets it to 1 before the first load, load-more raises it and a
     * failed later page lowers it.
     */
    private int page;
    private String sendMemberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_serve);
        // initUI must run first, because Success calls notifyDataSetChanged on the adapter created
        // there.
        initUI();
        page = 1;
        initData();
    }

    private void initUI() {
        subscribeOrder = (Button) findViewById(R.id.btn_subscribe_order);
        subscribeOrder.setOnClickListener(this);

        offServerInt = (FrameLayout) findViewById(R.id.offserver_top);
        offServerInt.setOnClickListener(this);
        serBlack = (ImageView) findViewById(R.id.iv_off_serve_black);
        serBlack.setOnClickListener(this);

        offServeList = (RecyclerView) findViewById(R.id.recy_offserve);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        offServeList.setLayoutManager(mLayoutManager);

         /*
        是否第一次进入陪诊服务界面
         */
        String serve = ACache.get(Application.getContext()).getAsString("FrtOffServe");
        // Any stored value other than "false", including none at all, shows the dialog once and
        // writes "false" so later visits skip it.
        if (!"false".equals(serve)) {
            ACache.get(Application.getContext()).put("FrtOffServe", "false");
            popupOffServe();
        }
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Srf_offserve);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 500 ms whether or not the reload has returned.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }, 500);
                page = 1;
                accompanyListData.clear();
                offServiceAdapter.notifyDataSetChanged();
                initData();
            }
        });

        // The adapter keeps this list instance; refreshes clear it in place rather than replacing
        // it.
        offServiceAdapter = new OffServiceAdapter(accompanyListData);
        offServiceAdapter.setOnItemClickListener(new OffServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OffServeActivity.this, SubscribeActivity.class);
                intent.putExtra("ServerType", "offServer");
                // The row's id and current status are read by position from the loaded list and
                // passed as extras.
                intent.putExtra("Reserve_Id", accompanyListData.get(position).getId());
                intent.putExtra("updateState", 1);
                intent.putExtra("thisState", accompanyListData.get(position).getRe_status());
                startActivityForResult(intent, 1);
            }
        });

        // The listener's currentPage is not used; loadMoreData advances this activity's own page
        // counter.
        offServeList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData();
            }
        });
        offServeList.setAdapter(offServiceAdapter);
    }

    private void loadMoreData() {
        page++;
        initData();
    }

    public void initData(){
        // The member id is read again on every load.
        sendMemberId = getMemberId();
        DataUtils.getAccompanyList(sendMemberId, page, 1, new DataUtils.Get<AccompanyList>() {

            @Override
            public void Success(AccompanyList accompanyList) {
                // Rows are appended after the existing ones. Errors gives a failed later page back
                // and leaves the list unchanged.
                accompanyListData.addAll(accompanyList.getData());
                offServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void popupOffServe() {
        OffServeDialog offServeDialog = new OffServeDialog.Builder(this).create();
        // The dialog's window offsets are set to zero before it is shown.
        WindowManager.LayoutParams lp = offServeDialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        offServeDialog.onWindowAttributesChanged(lp);
        offServeDialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked. Both launches use request code 1, and a result of 1 reloads
        // the list from page 1.
        if (resultCode == 1) {
            page = 1;
            accompanyListData.clear();
            offServiceAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscribe_order:

                Intent intent = new Intent(this, SubscribeActivity.class);
                intent.putExtra("ServerType", "offServer");
                startActivityForResult(intent, 1);
                break;
            case R.id.offserver_top:
                popupOffServe();
                break;
            case R.id.iv_off_serve_black:
                // Only the back icon closes the screen.
                finish();
        }
    }
}
