/*
 * Lists the member's accompaniment bookings and lets the user add one or open one. The
 * RecyclerView shows accompanyListData, which grows only as initData appends each fetched page.
 * Pull-to-refresh, a return with request code 1 and scrolling to the end all call initData; the
 * first two reset page to 1 and clear the list first. page is shared state: it is raised before a
 * load-more fetch and lowered again if that fetch fails. An intro dialog appears on the first
 * visit and whenever the top intro button is tapped.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.AccompanyAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.MedicalService.AccompanyList;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.ACache;
import com.lanmero.sweet.view.AccompanyDialog;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class AccompanyActivity extends BaseShopActivity implements View.OnClickListener {

    private RecyclerView AccoList;        //陪同列表
    private TextView      accompanyInt;   //顶部陪同介绍按钮
    private ImageView     accBlack;       //返回键
    private Button        subscribeOrder; //预约服务按钮
    private AccompanyAdapter accompanyAdapter;
    private LinearLayoutManager  mLayoutManager;
    private SwipeRefreshLayout   mRefreshLayout; //下拉刷新控件
    private List<AccompanyList.DataBean> accompanyListData = new ArrayList<>(); //传入adapter的数据
    /**
     * Page number initData requests: reset to 1 on refresh or return, raised by load-more, and
     * lowered again when a later page fails.
     */
    private int page;

    private String sendMemberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accompany);

        initUI();

        // Set before initData because that call sends sendMemberId with the request; the listeners
        // installed in initUI only fire later.
        sendMemberId = getMemberId();

        initData();
    }

    private void initUI() {
        page = 1;
        subscribeOrder = (Button) findViewById(R.id.btn_subscribe_order);
        subscribeOrder.setOnClickListener(this);
        accompanyInt = (TextView) findViewById(R.id.accompany_introduce);
        accompanyInt.setOnClickListener(this);
        accBlack = (ImageView) findViewById(R.id.iv_accompany_black);
        accBlack.setOnClickListener(this);
        AccoList = (RecyclerView) findViewById(R.id.recy_accompany);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        AccoList.setLayoutManager(mLayoutManager);

        //判断是不是第一次进入
        if (!"false".equals(ACache.get(Application.getContext()).getAsString("FrtAccompany"))) {
            ACache.get(Application.getContext()).put("FrtAccompany", "false");//更改第一次进入的标记;
            popupAccompany();//弹出提示介绍解释
        }
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Srf_accompany);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after 500 ms whether or not the reload below has answered.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }

                }, 500);

                // Clearing is required because Success appends; without it the first page would be
                // listed twice. accompanyAdapter is assigned further down, but a refresh cannot
                // fire before initUI returns.
                page = 1;
                accompanyListData.clear();
                accompanyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        page = 1;
        accompanyAdapter = new AccompanyAdapter(accompanyListData);
        accompanyAdapter.setOnItemClickListener(new AccompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AccompanyActivity.this, SubscribeActivity.class);
                intent.putExtra("Reserve_Id", accompanyListData.get(position).getId());
                intent.putExtra("updateState", 1);//用于判断是否是更新预约单；
                intent.putExtra("thisState", accompanyListData.get(position).getRe_status());
                startActivityForResult(intent, 1);
            }
        });
        AccoList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // currentPage is ignored. page is raised here and rolled back in Errors when the
                // fetch fails.
                page++;
                initData();
            }
        });
        AccoList.setAdapter(accompanyAdapter);

    }


    //初始化数据
    protected void initData() {
        // Fetches page number page for the member. On success the rows are appended and the
        // adapter is notified, so a caller that wants a fresh list must clear accompanyListData
        // first.
        DataUtils.getAccompanyList(sendMemberId, page, 3, new DataUtils.Get<AccompanyList>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
                // Undoes the load-more increment so the next scroll asks for the same page again:
                // if page 3 fails it drops to 2, and the next onLoadMore raises it back to 3. Page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(AccompanyList accompanyList) {
                accompanyListData.addAll(accompanyList.getData());
                accompanyAdapter.notifyDataSetChanged();
            }

        });
    }


    //弹出陪同服务项目介绍提示
    private void popupAccompany() {
        AccompanyDialog medicalDialog = new AccompanyDialog.Builder(this).create();
        WindowManager.LayoutParams lp = medicalDialog.getWindow().getAttributes();//取得窗口属性
        lp.x = 0;//设置弹出窗口X轴的位置
        lp.y = 0;//设置弹出窗口y轴的位置
        medicalDialog.onWindowAttributesChanged(lp);
        medicalDialog.show();//显示对话框

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_accompany_black:
                finish();
                break;
            case R.id.btn_subscribe_order:
                Intent intent = new Intent(this, SubscribeActivity.class);
                intent.putExtra("ServerType", "accompany");
                // Request code 1 makes onActivityResult reload the list after a new booking.
                startActivityForResult(intent, 1);
                break;
            case R.id.accompany_introduce:
                popupAccompany();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts, so coming back by the back key also reloads from page 1.
        if (requestCode == 1) {
            page = 1;
            accompanyListData.clear();
            accompanyAdapter.notifyDataSetChanged();
            initData();
        }
    }
}
