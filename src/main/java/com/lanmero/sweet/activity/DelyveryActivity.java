/*
 * Shows delivery tracking for one order. The order number comes from the launching intent. A
 * header row shows the carrier name and that number, and the list below shows the tracking
 * entries. initView runs init, which sets up the views, header and adapter and then starts the
 * first load; pull-to-refresh repeats the load. loadData fetches the record for orderSn and
 * refills the list that the adapter also holds, switching between the list and the no-data text.
 */
package com.lanmero.sweet.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MyOrderDeliveryAdapter;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.Delivery;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：订单跟踪
 */
public class DelyveryActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so loadData must change it in place (clear, addAll) rather
     * than replace it, or the adapter would keep showing stale entries.
     */
    private List<Delivery.DataBean.ExpressBean> express = new ArrayList<>();
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.express_lv)
    ListView express_lv;
    private MyOrderDeliveryAdapter adapter;
    private TextView logicName_tv, logicNumber_tv;
    @Bind(R.id.noData_tv)
    TextView noData_tv;
    private String orderSn;
    private ClipboardManager myClipboard;

    @Override
    protected int getLay() {
        return R.layout.delyvery_lay;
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
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getDelyvery(orderSn, new DataUtils.Get<Delivery>() {
            @Override
            public void Errors(Throwable e) {
                e.getMessage();
                dialog.dismiss();
                noData_tv.setVisibility(View.VISIBLE);
                express_lv.setVisibility(View.GONE);
            }

            @Override
            public void Success(Delivery data) {
                dialog.dismiss();
                // A missing delivery record means there is nothing to show: the no-data text
                // replaces the list, and the header is left as it was.
                if (data.getData().getDelivery() == null) {
                    noData_tv.setVisibility(View.VISIBLE);
                    express_lv.setVisibility(View.GONE);
                } else {
                    express_lv.setVisibility(View.VISIBLE);
                    logicName_tv.setText(data.getData().getDelivery().getName());
                    logicNumber_tv.setText(orderSn);
                    express.clear();
                    express.addAll(data.getData().getExpress());
                    // Entries are shown in the reverse of the server's order; for example,
                    // received [A, B, C] displays as C, B, A.
                    Collections.reverse(express);
                    adapter.notifyDataSetChanged();
                    // With a carrier but zero entries, the list stays visible so the header still
                    // shows, and the no-data text appears alongside it.
                    if (express.size() == 0) {
                        noData_tv.setVisibility(View.VISIBLE);
                    } else {
                        noData_tv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        orderSn = getIntent().getStringExtra("orderSn");
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("订单跟踪");

        // The header is added before setAdapter, the order older ListView versions require. Its
        // two text views are kept as fields so loadData can fill them.
        View header_view = getLayoutInflater().inflate(R.layout.header_my_order_delivery, null);
        logicNumber_tv = (TextView) header_view.findViewById(R.id.logicNumber_tv);
        logicName_tv = (TextView) header_view.findViewById(R.id.logicName_tv);
        // Long-pressing the number copies its trimmed text to the clipboard as plain text.
        // Returning true consumes the press, so no normal click follows.
        logicNumber_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                ClipData myClip;
                String text = logicNumber_tv.getText().toString().trim();
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                toastL("快递单号已复制");
                return true;
            }
        });
        express_lv.addHeaderView(header_view);
        adapter = new MyOrderDeliveryAdapter(this, express);
        express_lv.setAdapter(adapter);
        loadData();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout1) {
                // After a 500 ms pause on the main thread, the load is restarted and the refresh
                // indicator closes at once, before the reply arrives. The new data then appears
                // through loadData's callbacks.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    public void initViewOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
    }
}
