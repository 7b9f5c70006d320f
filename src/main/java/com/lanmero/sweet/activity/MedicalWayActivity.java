/*
 * Lists the member's accompany bookings page by page, with pull-to-refresh, endless scrolling and
 * a rules dialog. initData is the single fetch path: it requests the current page for
 * sendMemberId, appends the results to accompanyListData (the list handed to the adapter) and
 * notifies the adapter. Refresh and a return from SubscribeActivity reset page to 1 and clear the
 * list before fetching, while scrolling to the end increments page first. Both the book button and
 * item taps start SubscribeActivity with request code 1, so the list reloads when it returns.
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
import com.lanmero.sweet.adapter.MedicalWayAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.MedicalService.AccompanyList;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;
import com.lanmero.sweet.view.MedicalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪院列表
 */
public class MedicalWayActivity extends BaseShopActivity implements View.OnClickListener {
    private Button subscribeOrder;//预约陪诊
    private FrameLayout mWayInt;//顶部情
    private ImageView mwayBlack;//顶部返回

    private RecyclerView medicalWayList;//滑动列表
    private List<AccompanyList.DataBean> accompanyListData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private MedicalWayAdapter medicalWayAdapter;//适配器

    private String sendMemberId;//发送请求的用户id
    private int page; //当前页数
    private SwipeRefreshLayout mRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_way);
        initUI();
        // page and sendMemberId are set before initData because the request reads both fields.
        page = 1;
        sendMemberId = getMemberId();
        initData();
    }

    private void initUI() {
        subscribeOrder = (Button) findViewById(R.id.btn_subscribe_order);
        subscribeOrder.setOnClickListener(this);
        mWayInt = (FrameLayout) findViewById(R.id.mway_top);
        mWayInt.setOnClickListener(this);
        mwayBlack = (ImageView) findViewById(R.id.iv_mway_black);
        mwayBlack.setOnClickListener(this);
        medicalWayList = (RecyclerView) findViewById(R.id.recy_mway);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        medicalWayList.setLayoutManager(mLayoutManager);
        // Any cached value other than "false", including none, shows the rules dialog; "false" is
        // stored first, so later launches skip it.
        if (!"false".equals(ACache.get(Application.getContext()).getAsString("FrtMedical"))) {
            ACache.get(Application.getContext()).put("FrtMedical", "false");
            //弹出陪院规则
            popupMedical();
        }

                /*下拉刷新控件*/
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Srf_mway);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /*刷新时的方法*/
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);//结束刷新状态
                    }
                }, 500);
                page = 1;
                /*清空页面数据，从第一页查起*/
                accompanyListData.clear();
                medicalWayAdapter.notifyDataSetChanged();
                initData();


            }
        });


        // Created after the refresh listener is registered; that listener only reads
        // medicalWayAdapter when a refresh fires, after initUI has finished.
        medicalWayAdapter = new MedicalWayAdapter(accompanyListData);
        medicalWayAdapter.setOnItemClickListener(new MedicalWayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //查看陪诊预约详情
                Intent intent = new Intent(MedicalWayActivity.this, SubscribeActivity.class);
                // Opens the item in update mode with its id and status; request code 1 makes
                // onActivityResult reload the list on return.
                intent.putExtra("Reserve_Id", accompanyListData.get(position).getId());
                intent.putExtra("updateState", 1);//类型为修改
                intent.putExtra("thisState", accompanyListData.get(position).getRe_status());//表单状态
                startActivityForResult(intent, 1);
            }
        });
        // The currentPage argument is ignored; paging follows this activity's own page counter.
        medicalWayList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData();
            }
        });
        medicalWayList.setAdapter(medicalWayAdapter);


    }


    /**
     * 请求陪诊预约列表
     */
    public void initData() {
        DataUtils.getAccompanyList(sendMemberId, page ,2, new DataUtils.Get<AccompanyList>() {

            @Override
            public void Errors(Throwable ex) {
                toastS(ex.getMessage());
                // Undoes the increment from loadMoreData so the same page is retried on the next
                // scroll. For example, if page 3 fails, page drops back to 2 and the next
                // load-more requests 3 again; page never goes below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(AccompanyList data) {
                accompanyListData.addAll(data.getData());
                medicalWayAdapter.notifyDataSetChanged();
            }
        });
    }


    //加载更多
    private void loadMoreData() {
        // Increments page before fetching; if the request fails, Errors restores it.
        page++;
        initData();
    }

    /**
     * 弹出自定义窗体
     */
    private void popupMedical() {
        MedicalDialog medicalDialog = new MedicalDialog.Builder(this).create();
        // Zero x and y offsets are applied to the window attributes before show.
        WindowManager.LayoutParams lp = medicalDialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        medicalDialog.onWindowAttributesChanged(lp);
        medicalDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so the list reloads even when SubscribeActivity is
        // cancelled.
        if (requestCode == 1) {
            page = 1;
            /*清空页面数据，从第一页查起*/
            accompanyListData.clear();
            medicalWayAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscribe_order://预约陪诊
                Intent intent = new Intent(this, SubscribeActivity.class);
                //标志为新增
                intent.putExtra("ServerType", "medicalWay");
                startActivityForResult(intent, 1);
                break;
            case R.id.mway_top://弹出规则
                popupMedical();
                break;
            case R.id.iv_mway_black:
                finish();
                break;

        }
    }

}
