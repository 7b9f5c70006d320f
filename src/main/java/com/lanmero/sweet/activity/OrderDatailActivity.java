/*
 * Shows one order, fetched by its serial number, and runs the actions the server allows on it.
 * initDatas reads the list position and serial number from the Application store, starts loadData
 * and subscribes to EventBus. loadData's success handler sets the order and invoice state that
 * showData renders into the bound views. Cancel and confirm-receipt call the server and then post
 * sticky events carrying the position and the updated allowed operations; payment, shipping and
 * refund hand the serial number to another screen. The UpOrderEvent posted here brings this
 * screen's own subscriber back into loadData, so the page is redrawn from the server after a
 * change.
 */
package com.lanmero.sweet.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.event.LikeEvent;
import com.lanmero.sweet.event.UpOrderEvent;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.MyOrder;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.Receipt;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.OrderStatus;
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * order and receipt stay null until the first successful load, and showData and the action
 * handlers all dereference order.
 */
public class OrderDatailActivity extends BaseActivity {


    /**
     * Only read by back, which sets result code 1 when it is true.
     */
    private boolean orderChanged = false;
    private String orderSn = "";
    private OrderDatailActivity activity;
    /**
     * Index of this order in the calling list, passed in every UpOrderEvent so the list can update
     * the right row. It is -1 until initDatas reads it.
     */
    private int position = -1;

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;

    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.mobile_tv)
    TextView mobile_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.items_ll)
    LinearLayout items_ll;
    @Bind(R.id.payment_tv)
    TextView payment_tv;
    @Bind(R.id.shipping_tv)
    TextView shipping_tv;
    @Bind(R.id.shipping_iv)
    ImageView shipping_iv;
    @Bind(R.id.shippingTime_tv)
    TextView shippingTime_tv;
    @Bind(R.id.receiptTitle_tv)
    TextView receiptTitle_tv;
    @Bind(R.id.receiptContent_tv)
    TextView receiptContent_tv;
    @Bind(R.id.goodsAmount_tv)
    TextView goodsAmount_tv;
    @Bind(R.id.shippingAmount_tv)
    TextView shippingAmount_tv;
    @Bind(R.id.discount_tv)
    TextView discount_tv;
    @Bind(R.id.needPayMoney_tv)
    TextView needPayMoney_tv;
    @Bind(R.id.createTime_tv)
    TextView createTime_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.status_tv)
    TextView status_tv;
    @Bind(R.id.operation_ll)
    LinearLayout operation_ll;
    //订单流程操作按钮
    @Bind(R.id.cancel_btn)
    Button cancel_btn;
    @Bind(R.id.returned_btn)
    Button returned_btn;
    @Bind(R.id.rog_btn)
    Button rog_btn;
    @Bind(R.id.payment_btn)
    Button payment_btn;
    @Bind(R.id.express_btn)
    Button express_btn;
    @Bind(R.id.receipt_ll)
    LinearLayout receipt_ll;
    @Bind(R.id.noReceipt_tv)
    TextView noReceipt_tv;
    @Bind(R.id.Promotion)
    LinearLayout pre_ll;
    @Bind(R.id.full_money)
    TextView full_money;
    @Bind(R.id.proma_goods)
    TextView proma_goods;
    @Bind(R.id.pro_point)
    TextView pro_point;
    @Bind(R.id.free_ship)
    TextView free_ship;
    @Bind(R.id.viewReturned_btn)
    Button viewReturned_btn;
    @Bind(R.id.bouns_pro)
    TextView bouns_pro;
    @Bind(R.id.duby_tv)
    TextView duby_tv;

    @Bind(R.id.order_scroll_refresh)
    TwinklingRefreshLayout order_prsv;

    private Order order;
    private Receipt receipt;

    /**
     * Set in initDatas before the first load, so the long-click copy in showData can use it.
     */
    private ClipboardManager myClipboard;

    @Override
    protected int getLay() {
        // Layout resource that the base class inflates for this screen.
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        // All setup goes through init; the other two base hooks are left empty.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * 加载数据，更新订单状态
     */
    private void loadData() {
        // The request is asynchronous. Success replaces order and receipt and redraws, so each
        // call rebuilds the whole page from fresh server data.
        DataUtils.getOrderDetail(orderSn, new DataUtils.Get<Order>() {
            @Override
            public void Success(Order order1) {
                order = order1;
                // The type passed here decides which invoice branch showData takes: an order
                // without an invoice title gets 0, the no-invoice view, one with it gets 2, its
                // title, content and taxpayer number.
                receipt = new Receipt(AndroidUtils.isEmpty(order1.getData().getReceipt_title()) ? 0 : 2, order1.getData().getReceipt_title(), order1.getData().getReceipt_content());
                receipt.setDuty(order1.getData().getReceipt_duty());
                order_prsv.setVisibility(View.VISIBLE);
                showData();
            }

            @Override
            public void Errors(Throwable e) {
                // On failure the whole refresh area is hidden; the next successful load shows it
                // again.
                order_prsv.setVisibility(View.GONE);
                String msg = e.getMessage();
                AndroidUtils.show(msg);

            }
        });
    }


    /**
     * Writes the current order into the views. It runs again on every reload, so it resets state
     * instead of adding to it: product rows are removed and rebuilt, and each button's visibility
     * is set on every pass.
     */
    private void showData() {
        sn_tv.setText(order.getData().getSn());
        status_tv.setText(order.getData().getOrder_status_text());
        // Long-pressing the serial number copies its trimmed text. Returning false leaves the long
        // click unconsumed.
        sn_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipData clip = ClipData.newPlainText("text", sn_tv.getText().toString().trim());
                myClipboard.setPrimaryClip(clip);
                toastL("订单号已复制");
                return false;
            }
        });
        mobile_tv.setText(order.getData().getShip_mobile());
        name_tv.setText(order.getData().getShip_name());
        // The region string and street address are joined with one space.
        address_tv.setText(order.getData().getShipRegionString() + " " + order.getData().getShip_addr());

        // Without this, each reload would add another copy of every product row.
        items_ll.removeAllViews();
        if (order.getData().getProductList() != null && order.getData().getProductList().size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < order.getData().getProductList().size(); i++) {
                CartModel.ProductListBean productListBean = order.getData().getProductList().get(i);

                RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_order_detail_item, null);
                ImageView thumbnail_iv = (ImageView) view.findViewById(R.id.thumbnail_iv);
                Glide.with(this).load(productListBean.getGoods_image()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumbnail_iv);
                TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
                name_tv.setText(productListBean.getName());

                TextView number_tv = (TextView) view.findViewById(R.id.number_tv);
                // Example: a num of 2 and a spec of "500g" give "x2   500g".
                number_tv.setText("x" + productListBean.getNum() + "   " + productListBean.getSpecString());

                TextView price_tv = (TextView) view.findViewById(R.id.price_tv);
                // Two decimals, so 12.5 is shown as ￥12.50. The totals below use the same format.
                price_tv.setText(String.format("￥%.2f", productListBean.getPurchase_price()));
                items_ll.addView(view, lp);
            }
        }

        payment_tv.setText(order.getData().getPayment_type_text());
        // A null carrier name means nothing has shipped yet, so fixed text is shown instead.
        shipping_tv.setText(order.getData().getLogi_name() == null ? "未发货" : order.getData().getLogi_name());
        shipping_iv.setVisibility(order.getData().getShip_status().equals("SHIP_YES") ? View.VISIBLE : View.GONE);
        // An empty ship-time string falls back to the fixed "any time" text.
        if (!AndroidUtils.isEmpty(order.getData().getShip_time_str())) {
            shippingTime_tv.setText(order.getData().getShip_time_str());
        } else {
            shippingTime_tv.setText("任意时间");
        }

        // A null receipt or type 0 shows the no-invoice text. loadData only creates type 0 or 2.
        // Type 1 shows a fixed company title and hides the tax-number line.
        if (receipt != null && receipt.getType() != 0) {
            if (receipt.getType() == 1) {
                noReceipt_tv.setVisibility(View.GONE);
                receipt_ll.setVisibility(View.VISIBLE);
                receiptTitle_tv.setText("发票抬头：单位");
                receiptContent_tv.setText("发票内容：" + receipt.getContent());
                duby_tv.setVisibility(View.GONE);

            } else {
                noReceipt_tv.setVisibility(View.GONE);
                receipt_ll.setVisibility(View.VISIBLE);
                receiptTitle_tv.setText("发票抬头：" + receipt.getTitle());
                receiptContent_tv.setText("发票内容：" + receipt.getContent());
                duby_tv.setText("税号：" + receipt.getDuty());

            }
        } else {
            noReceipt_tv.setVisibility(View.VISIBLE);
            receipt_ll.setVisibility(View.GONE);
        }
        goodsAmount_tv.setText(String.format("￥%.2f", order.getData().getGoods_price()));
        discount_tv.setText(String.format("￥%.2f", order.getData().getDiscount_price()));
        shippingAmount_tv.setText(String.format("￥%.2f", order.getData().getShipping_price()));
        needPayMoney_tv.setText(String.format("￥%.2f", order.getData().getOrder_price()));
        createTime_tv.setText("下单时间：" + AndroidUtils.toString(order.getData().getCreate_time(), "yyyy-MM-dd HH:mm:ss"));

        // The bar starts hidden, and each allowed flag below shows it again. It ends up visible
        // when at least one of the five flags is true.
        operation_ll.setVisibility(View.GONE);
        if (!order.getData().getOperateAllowable().isAllowApplyService()) {
            returned_btn.setVisibility(View.GONE);
        } else {
            returned_btn.setVisibility(View.GONE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        // This button is hidden on every pass; no flag here turns it on.
        viewReturned_btn.setVisibility(View.GONE);
        if (!order.getData().getOperateAllowable().isAllowRog()) {
            rog_btn.setVisibility(View.GONE);
        } else {
            rog_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        if (!order.getData().getOperateAllowable().isAllowShip()) {
            express_btn.setVisibility(View.GONE);
        } else {
            express_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        if (!order.getData().getOperateAllowable().isAllowPay()) {
            payment_btn.setVisibility(View.GONE);
        } else {
            payment_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

        if (!order.getData().getOperateAllowable().isAllowCancel()) {
            cancel_btn.setVisibility(View.GONE);
        } else {
            cancel_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.back_iv)
    void back() {
        // Leaves the screen. Result code 1 is set only when orderChanged is true.
        if (orderChanged) {
            setResult(1);
        }
        popActivity();
    }

    @OnClick(R.id.cancel_btn)
    void cancel() {
        // The loading dialog is created first but is shown only while the cancel request runs. The
        // input dialog stays open until the request succeeds or the user closes it.
        MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        Dialog builder = new Dialog(activity, R.style.CustomDialog);
        View view = LayoutInflater.from(OrderDatailActivity.this).inflate(R.layout.link_dialog, null);
        builder.setContentView(view);
        EditText textView = (EditText) view.findViewById(R.id.cancer_reason);
        Button confirm = (Button) view.findViewById(R.id.ofcuess);
        Button cancel = (Button) view.findViewById(R.id.dismiss);
        TextView order_number = (TextView) view.findViewById(R.id.order_number);
        order_number.setText("订单号:" + order.getData().getSn());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                String te = textView.getText().toString().trim();
                // The reason is checked after trimming, so spaces alone are rejected, but the
                // request then sends the untrimmed text.
                if (te.equals("")) {
                    dialog.dismiss();
                    toastL("取消订单原因不可为空");
                    return;
                }
                DataUtils.cancelOrder(order.getData().getSn(), textView.getText().toString(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                        dialog.dismiss();
                        builder.dismiss();
                        // This is the order's own allowable object, so clearing the flag also
                        // changes the local order. The same object is sent in the event for the
                        // list row at position.
                        MyOrder.OperateAllowable allowable = order.getData().getOperateAllowable();
                        allowable.setAllowCancel(false);
                        EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                        // This event also reaches updataThis on this screen, which reloads the
                        // order from the server.
                        EventBus.getDefault().postSticky(new UpOrderEvent(position, allowable, OrderStatus.getOrderStateStr("CANCELLED")));
                        toastL("订单取消成功");
                    }

                    @Override
                    public void Errors(Throwable e) {
                        dialog.dismiss();
                        toastL("取消订单失败，请重试！");
                    }
                });


            }
        });

        // Touching outside does not close the dialog, so only its two buttons or a successful
        // cancel end it.
        builder.setCanceledOnTouchOutside(false);
        if (!builder.isShowing()) {
            builder.show();
        }
    }

    @OnClick(R.id.payment_btn)
    void payment() {
        // PaymentSwitchActivity receives the order through the Application store under these three
        // keys, not through the intent.
        Application.put("orderSn", order.getData().getSn());
        Application.put("Orderid", order.getData().getOrder_id());
        Application.put("orderPrice", order.getData().getOrder_price());
        startActivity(PaymentSwitchActivity.class);
    }

    @OnClick({R.id.shipping_rl, R.id.express_btn})
    void shipping() {
        // The delivery screen gets the serial number as the intent extra orderSn.
        Intent intent = new Intent(this, DelyveryActivity.class);
        intent.putExtra("orderSn", order.getData().getSn());
        pushActivity(intent);
    }

    @OnClick(R.id.rog_btn)
    void rog() {
        // The request is sent only after the user agrees in the confirmation dialog; choosing no
        // does nothing.
        AndroidUtils.createDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                final MyDialog dialog = AndroidUtils.createLoadingDialog(activity);
                dialog.show();
                DataUtils.confirmOrder(order.getData().getSn(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                        dialog.dismiss();
                        AndroidUtils.show("确认收货成功!");
                        EventBus.getDefault().postSticky(new LikeEvent(1));
                        MyOrder.OperateAllowable allowable = order.getData().getOperateAllowable();
                        allowable.setAllowRog(false);
                        // Cash-on-delivery orders move to the received state and all others to
                        // complete. The chosen status text goes to the list row.
                        if (order.getData().getPayment_type().equals("cod")) {
                            EventBus.getDefault().postSticky(new UpOrderEvent(position, allowable, OrderStatus.getOrderStateStr("ROG")));
                        } else {
                            EventBus.getDefault().postSticky(new UpOrderEvent(position, allowable, OrderStatus.getOrderStateStr("COMPLETE")));

                        }
                        EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                        // The screen closes right after posting, so it does not wait for the
                        // reload that its own UpOrderEvent triggers.
                        popActivity();
                    }

                    @Override
                    public void Errors(Throwable e) {
                        dialog.dismiss();
                        toastL(e.getMessage());
                    }
                });
            }

            @Override
            public void no() {

            }
        });

    }

    @OnClick(R.id.viewReturned_btn)
    void viewReturned() {
        // ShowCancelOrderActivity reads the key "orderSn"; the refund is looked up by its order.
        Application.put("orderSn", orderSn);
        startActivity(ShowCancelOrderActivity.class);
    }


    @OnClick(R.id.returned_btn)
    void returned() {


        // Unlike viewReturned, this passes the serial number as an intent extra rather than
        // through the Application store.
        Intent intent = new Intent(this, CancelMoneyParentAcrivity.class);
        intent.putExtra("orderSn", order.getData().getSn());
        pushActivity(intent);

    }

    /**
     * Because the subscription is sticky, registering also delivers the latest UpOrderEvent posted
     * before this screen opened, which starts a second load. The event's contents are ignored
     * here, and every event simply refetches the order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataThis(UpOrderEvent event) {
        loadData();
    }


    protected void init() {
        // Order matters: initDatas must read orderSn before its loadData call, and there is
        // nothing else to set up afterwards.
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        activity = this;
        // The cast unboxes the stored value, so an Integer under position must be in the
        // Application store before this screen starts.
        position = (int) Application.get("position", true);
        orderSn = (String) Application.get("orderSn", true);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("订单详情");
        loadData();
        // Receives the UpOrderEvent this screen posts, so it reloads after a change.
        EventBus.getDefault().register(this);


        order_prsv.setEnableLoadmore(false);
        // Pull-to-refresh waits 500 ms, starts a reload and closes the spinner straight away,
        // before the request answers. Load-more is switched off just above.
        order_prsv.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        order_prsv.finishRefreshing();
                    }
                }, 500);
            }


        });

    }

    public void initViewOper() {

    }


}
