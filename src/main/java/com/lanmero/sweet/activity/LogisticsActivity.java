/*
 * Shows delivery tracking for one order. It reads order_id and img_url from the launching Intent,
 * then finds the header views and loads the goods image from img_url. It also sets up a vertical
 * RecyclerView with a LogisticsAdapter built over logiList. initView uses imgUrl, so the extras
 * must be read before initView runs.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.LogisticsAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.LogisticsMsgBean;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseShopActivity{
    private RecyclerView mRecyLogistics;
    private ImageView mTitleBack,mIvOrderGoods;
    private TextView mTvLogisticsName,mTvLogisticsOrderNum,mTvLogisticsState,mTvNoLogistics;
    private LogisticsMsgBean logisticsMsgBean ;
    /**
     * Handed to LogisticsAdapter when the adapter is created in onCreate; it starts empty.
     */
    private List<LogisticsMsgBean.DataBeanX.DataBean> logiList = new ArrayList<>();
    private LogisticsAdapter logisticsAdapter;
    private String orderId,imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra was not supplied, so orderId and imgUrl can
        // be null.
        orderId = intent.getStringExtra("order_id");
        imgUrl = intent.getStringExtra("img_url");
        // Must come after imgUrl is read, because initView loads the goods image from it, and
        // before mRecyLogistics is used, because initView assigns it.
        initView();
        //物流信息。
        mRecyLogistics.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new LogisticsAdapter(logiList);
        mRecyLogistics.setAdapter(logisticsAdapter);

    }
    //初始化View
    private void initView(){
        mTitleBack = (ImageView) findViewById(R.id.title_back);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvOrderGoods = (ImageView) findViewById(R.id.iv_order_goods);
        mTvLogisticsState = (TextView) findViewById(R.id.tv_logistics_state);
        mTvLogisticsName = (TextView) findViewById(R.id.tv_logistics_name);
        mTvNoLogistics = (TextView) findViewById(R.id.tv_no_logistics);
        mTvLogisticsOrderNum = (TextView) findViewById(R.id.tv_logistics_order_num);
        mRecyLogistics = (RecyclerView) findViewById(R.id.recy_logistics);

        // Loads imgUrl into the goods image using the application context.
        AndroidUtils.setImageForError(Application.getContext(),mIvOrderGoods,imgUrl);
    }
}
