/*
 * Shows an after-sales screen for one order: the order's products in a list, under a header with
 * the order number, order time and refund/return buttons. initView runs initDatas, which builds
 * the header and an empty adapter and registers for events. It then runs initViewOper, which
 * fetches the order by the "orderSn" extra and pushes the result into the adapter and the header.
 * A PostReturnedOrderEvent reruns that fetch. The buttons pass the loaded order to the next
 * screens through Application storage, so they depend on the fetch having filled order.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.CancelMonetOrderAdapater;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PostReturnedOrderEvent;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelMoneyParentAcrivity extends BaseActivity {

    private TextView sn_tv;
    private Button returned_btn;
    private TextView createTime_tv;
    private Button refund_btn;
    private TextView status_tv;
    private List<CartModel.ProductListBean> itemList=new ArrayList<>();
    private CancelMonetOrderAdapater adapter;
    /**
     * Null until getOrderDetail succeeds; refund() and returned() both read it.
     */
    private Order.DataBean order;
    private String orderSn;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.order_lv)
    ListView order_lv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Override
    protected int getLay() {
        return R.layout.activity_returned_order_list;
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

    @OnClick(R.id.back_iv)
    void  back(){
        popActivity();
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("申请售后");
        orderSn = getIntent().getStringExtra("orderSn");
        // The header is a separate layout placed above the list rows with addHeaderView, so its
        // views are found on the inflated header rather than through ButterKnife.
        View header=getLayoutInflater().inflate(R.layout.header_returned_order_list,null);
        sn_tv= (TextView) header.findViewById(R.id.sn_tv);
        returned_btn= (Button) header.findViewById(R.id.returned_btn);
        returned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returned();
            }
        });
        createTime_tv= (TextView) header.findViewById(R.id.createTime_tv);
        refund_btn= (Button) header.findViewById(R.id.refund_btn);
        status_tv= (TextView) header.findViewById(R.id.status_tv);
        refund_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refund();
            }
        });
        order_lv.addHeaderView(header);
        // At this point itemList is empty and order is null; the success callback fills the
        // adapter later.
        adapter=new CancelMonetOrderAdapater(this,itemList,order);
        order_lv.setAdapter(adapter);
        // Registered only after the header views exist, because onPostReturnedOrder reloads data
        // into them; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    public void initViewOper() {
        javashopLoadShow();
        DataUtils.getOrderDetail(orderSn, new DataUtils.Get<Order>() {
            @Override
            public void Errors(Throwable throwable) {
                javashopLoadDismiss();
                toastL(throwable.getMessage());
            }

            @Override
            public void Success(Order t) {
                // onDestroy sets adapter to null, so a response that arrives after the screen is
                // gone returns here without touching any view.
                if (adapter == null) {
                    return;
                }
            javashopLoadDismiss();
                order=t.getData();
                itemList=t.getData().getProductList();
                // The adapter's order and itemList fields are replaced directly, and
                // notifyDataSetChanged then redraws the rows from them.
                adapter.order=t.getData();
                adapter.itemList=t.getData().getProductList();
                adapter.notifyDataSetChanged();
                order_lv.setAdapter(adapter);
                sn_tv.setText("订单编号："+order.getSn());
                createTime_tv.setText("下单时间："+ AndroidUtils.toString(Long.valueOf(order.getCreate_time()),"yyyy-MM-dd HH:mm:ss"));
                // When the server allows an after-sales request, only the refund button is shown.
                // Otherwise both buttons are hidden and the order's status text is shown instead.
                // The returns button is hidden in both branches.
                if (order.getOperateAllowable().isAllowApplyService()) {
                    refund_btn.setVisibility(View.VISIBLE);
                    returned_btn.setVisibility(View.GONE);
                } else {
                    refund_btn.setVisibility(View.GONE);
                    returned_btn.setVisibility(View.GONE);
                    //订单状态
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText(order.getOrder_status_text());
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        adapter=null;
        itemList=null;
        order=null;
        unbindDrawables(order_lv);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
    /**
     * Because the subscription is sticky, the latest PostReturnedOrderEvent is also delivered at
     * registration. On the main thread it re-fetches the order so the header and list show its new
     * state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostReturnedOrder(PostReturnedOrderEvent event) {
        initViewOper();
    }
    void refund() {
        Intent intent=new Intent(CancelMoneyParentAcrivity.this,CancelMoneyActivity.class);
        // The order reaches CancelMoneyActivity through Application storage under "cancel_data",
        // not as an intent extra.
        Application.put("cancel_data",order);
        pushActivity(intent);
    }
    public void returned() {
        Intent intent=new Intent(CancelMoneyParentAcrivity.this,CancelGoodsActivity.class);
        // Stores the order price as a string under "cancelMoney" and the order object under
        // "order", both through Application storage, before opening CancelGoodsActivity.
        Application.put("cancelMoney",order.getOrder_price()+"");
        Application.put("order",order);
        pushActivity(intent);
    }
}
