/*
 * Checkout screen for one order or trade. initDatas reads the serial and amount stored in
 * Application, shows the amount and loads the payment methods, revealing and tagging a row for
 * each known plugin; initData separately shows the account balance. Tapping a row makes pay find
 * that method in paymentList, request a pay signature for the serial, and hand the returned data
 * to the WeChat or Alipay helper or the balance dialog. The success paths in paymentCallback and
 * balancePay store "order", "payment" and "typeid" for PaySucessActivity and then open it.
 */
package com.lanmero.sweet.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.event.UpOrderEvent;
import com.lanmero.sweet.model.AccountBalance;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.MedicalService.Balance;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.Payment;
import com.lanmero.sweet.model.RestfulShell;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.net_utils.JsonUtil;
import com.lanmero.sweet.net_utils.ThreadFromUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.pay.AlipayHelper;
import com.lanmero.sweet.pay.WechatHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

public class PaymentSwitchActivity extends BaseActivity {

    @Bind(R.id.alipay_line) View alipay_line;

    @Bind(R.id.alipay_rl) RelativeLayout alipay_rl;

    @Bind(R.id.amount_tv) TextView amount_tv;

    @Bind(R.id.back_iv) ImageView back_iv;

    @Bind(R.id.balance_line) View balanceLine;

    @Bind(R.id.balance_rl) RelativeLayout balanceRl;

    /**
     * The method the user last chose. It is set in pay and handed to PaySucessActivity under
     * "payment" on success.
     */
    protected Payment.PaymentMethodVo currentPayment;

    @Bind(R.id.title_tv) TextView title_tv;

    @Bind(R.id.unionpay_line) View unionpay_line;

    @Bind(R.id.unionpay_rl) RelativeLayout unionpay_rl;

    @Bind(R.id.wechat_line) View wechat_line;

    @Bind(R.id.wechat_rl) RelativeLayout wechat_rl;

    @Bind(R.id.tv_balance) TextView tvBalance;

    /**
     * True when a "TradeSn" was stored. In that case orderSn holds the trade serial and pay sends
     * "trade" instead of "order" as the order type.
     */
    private boolean isTrade;

    /**
     * Kept so the dialog listener in balancePay can pass the activity to ProgressDialog.show,
     * since inside that listener this refers to the listener.
     */
    private PaymentSwitchActivity mContext;

    private int orderId;

    private double orderPrice;

    private String orderSn;

    private ProgressDialog progressDialog;

    /**
     * Held so onDestroy can unsubscribe, which stops a pending signature response from reaching a
     * destroyed screen.
     */
    private Subscription paySignSubscription;

    /**
     * Filled by loadPatmentList with only the recognized methods; pay searches it by method id.
     */
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override protected int getLay() {
        return R.layout.activity_payment;
    }

    @Override protected void initView() {
        init();
    }

    @Override protected void initData() {
        // The balance uses Double's default text form, so 12.5 appears as "12.5", not "12.50" as
        // the amount does.
        DataUtils.accountBalance(new DataUtils.Get<AccountBalance>() {
            @Override public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override public void Success(AccountBalance data) {
                double b = data.getData().getBalance();
                tvBalance.setText(b + "");
            }
        });
    }

    @Override protected void initOper() {

    }

    private void loadPatmentList() {
        DataUtils.getPayShipData(new DataUtils.Get<Payment>() {
            @Override public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override public void Success(Payment data) {
                // Each recognized plugin id adds its method to paymentList, makes its row and
                // divider visible, and stores the method id as the row's tag for pay to read back.
                // Any other plugin id is skipped. The list is never cleared here, so a second call
                // would add each method again.
                for (int i = 0; i < data.getData().getPayment().size(); i++) {
                    Payment.PaymentMethodVo payment = data.getData().getPayment().get(i);
                    if (payment.getPlugin_id().equals("alipayDirectPlugin")) {
                        paymentList.add(payment);
                        alipay_rl.setVisibility(View.VISIBLE);
                        alipay_line.setVisibility(View.VISIBLE);
                        alipay_rl.setTag(payment.getMethod_id());
                    } else if (payment.getPlugin_id().equals("weixinPayPlugin")) {
                        paymentList.add(payment);
                        wechat_rl.setVisibility(View.VISIBLE);
                        wechat_line.setVisibility(View.VISIBLE);
                        wechat_rl.setTag(payment.getMethod_id());
                    } else if (payment.getPlugin_id().equals("billPlugin")) {
                        paymentList.add(payment);
                        balanceRl.setVisibility(View.VISIBLE);
                        balanceLine.setVisibility(View.VISIBLE);
                        balanceRl.setTag(payment.getMethod_id());
                    }
                }
            }
        });
    }

    private void unionpay(String tn) {
    }

    @OnClick(R.id.back_iv) void back() {
        popActivity();
    }

    protected void init() {
        // mContext must be set before balancePay's dialog listener can use it.
        mContext = this;
        initDatas();
    }

    public void initDatas() {
        // A stored "TradeSn" takes precedence over "orderSn".
        if (Application.get("TradeSn", false) == null) {
            isTrade = false;
            orderSn = (String) Application.get("orderSn", true);
        } else {
            isTrade = true;
            orderSn = (String) Application.get("TradeSn", true);
        }
        // The cast unboxes a Double, so "orderPrice" must hold a Double; 12.5 displays as
        // "12.50元".
        orderPrice = (double) Application.get("orderPrice", true);
        amount_tv.setText(String.format("%.2f元", orderPrice));
        // Rows become visible, and paymentList gains entries, only in loadPatmentList's Success
        // callback; until then pay has no method to find.
        loadPatmentList();
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("收银台");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every requestCode is handled the same way, and a missing Intent counts as a failed
        // payment. The pay_result extra is compared ignoring case: "success" maps to status 1,
        // "fail" and "cancel" map to status 0 with different messages, and any other value leaves
        // the screen as it is.
        if (data == null) {
            paymentCallback(0, "支付失败，请您重试！");
        } else {
            String pay_result = data.getExtras().getString("pay_result");
            if (pay_result.equalsIgnoreCase("success")) {
                paymentCallback(1, "订单支付成功！");
            } else if (pay_result.equalsIgnoreCase("fail")) {
                paymentCallback(0, "支付失败，请您重试！");
            } else if (pay_result.equalsIgnoreCase("cancel")) {
                paymentCallback(0, "用户取消了支付！");
            }
        }
    }

    @Override public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override protected void onDestroy() {
        // Drops the pending signature request and closes the balance progress dialog before the
        // views are unbound, then stops receiving EventBus events.
        if (paySignSubscription != null) {
            paySignSubscription.unsubscribe();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        currentPayment = null;
        paymentList = null;
        javashopLoadDismiss();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override protected void onResume() {
        // onResume also runs when the user returns from another activity, so a loader shown by pay
        // is hidden once they are back.
        javashopLoadDismiss();
        super.onResume();
    }

    @Override protected void onStop() {
        javashopLoadDismiss();
        super.onStop();
    }

    @OnClick({
        R.id.alipay_rl, R.id.wechat_rl, R.id.unionpay_rl, R.id.balance_rl
    }) void pay(View v) {
        // The tag is the method id set in loadPatmentList. When several entries share an id the
        // last one wins; with no match, currentPayment keeps its earlier value.
        int paymentId = AndroidUtils.toInt(v.getTag().toString(), 0);
        for (int i = 0; i < paymentList.size(); i++) {
            if (paymentId == paymentList.get(i).getMethod_id()) {
                currentPayment = paymentList.get(i);
            }
        }
        String orderType = "order";
        if (isTrade) {
            orderType = "trade";
        }
        javashopLoadShow();

        // Copied into a final local so the anonymous Observer below can capture it; balancePay
        // receives it as the order type.
        final String finalOrderType = orderType;
        paySignSubscription = DataUtils.API_SERVICE.getPaySign(orderSn, currentPayment.getMethod_id(), orderType)
            .compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers())
            .subscribe(new Observer<RestfulShell<String>>() {

                @Override public void onCompleted() {
                }

                @Override public void onError(Throwable e) {
                    AndroidUtils.show("支付失败");
                    javashopLoadDismiss();
                }

                @Override public void onNext(RestfulShell<String> baseRestfulVo) {
                    javashopLoadDismiss();
                    Log.e("RestfulShell", baseRestfulVo.getMessage() + "");
                    Log.e("RestfulShell", baseRestfulVo.getResult() + "");
                    Log.e("RestfulShell", baseRestfulVo.getData() + "");
                    // "PaymentPrice" is stored before the result is checked, so it is set after a
                    // failed response too.
                    Application.put("PaymentPrice", orderPrice);
                    // Only a result of 1 proceeds, and the chosen method's plugin id then picks
                    // the handler. The WeChat and Alipay helpers take the returned string as is,
                    // while the balance plugin parses it as JSON into a Balance and asks for
                    // confirmation.
                    if (baseRestfulVo.getResult() == 1) {
                        //微信支付
                        if (currentPayment.getPlugin_id().equals("weixinPayPlugin")) {

                            WechatHelper wechatHelper =
                                new WechatHelper(baseRestfulVo.getData(), PaymentSwitchActivity.this);
                            wechatHelper.pay();
                        }
                        if (currentPayment.getPlugin_id().equals("alipayDirectPlugin")) {
                            new AlipayHelper(baseRestfulVo.getData(), PaymentSwitchActivity.this).pay();
                        }
                        if (currentPayment.getPlugin_id().equals("billPlugin")) {
                            String data = baseRestfulVo.getData();
                            Balance balance = JsonUtil.parseJson(data, Balance.class);
                            balancePay(finalOrderType, balance);
                        }
                    } else {
                        AndroidUtils.show("支付失败");
                    }
                }
            });
    }

    /**
     * Status 1 builds an Order holding only orderPrice and stores it with currentPayment and
     * typeid 1, so PaySucessActivity shows its paid title. It then posts sticky
     * ConfirmOrderEvent(true) and UpOrderEvent, opens that screen and finishes this one. Status 2
     * finishes and opens HomeActivity; a value other than 0, 1 or 2 only hides the loader.
     */
    public void paymentCallback(int pay_status, String pay_result) {
        javashopLoadDismiss();
        if (pay_status == 0) {
            AndroidUtils.show(pay_result);
        } else if (pay_status == 1) {
            Intent intent = new Intent(this, PaySucessActivity.class);
            Order order = new Order();
            Order.DataBean data = new Order.DataBean();
            data.setOrder_price(orderPrice);
            order.setData(data);
            Application.put("order", order);
            Application.put("payment", currentPayment);
            Application.put("typeid", 1);
            EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
            EventBus.getDefault().postSticky(new UpOrderEvent());
            pushActivity(intent);
            finish();
        } else if (pay_status == 2) {
            AndroidUtils.show("订单正在处理中，请您稍后查询订单状态！");
            finish();
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }

    public void balancePay(final String finalOrderType, final Balance balance) {
        // Nothing is charged until the user confirms. The negative button only closes the dialog,
        // leaving this screen open to pick another method.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("使用余额支付")
            .setMessage("使用余额支付?")

            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Assigned to the field so onDestroy can dismiss it if the screen is destroyed
                    // while the balance request is still open.
                    progressDialog = ProgressDialog.show(mContext, null, "余额支付中…");
                    DataUtils.balancePay(finalOrderType, balance, new DataUtils.Get<BasicModel>() {
                        // A failure dismisses the progress dialog and shows the error message.
                        @Override public void Errors(Throwable e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            toastS(e.getMessage());
                        }

                        @Override public void Success(BasicModel data) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // Puts the same keys and posts the same events as paymentCallback(1, ...),
                            // then finishes this screen.
                            Intent intent = new Intent(getApplication(), PaySucessActivity.class);
                            Order order = new Order();
                            Order.DataBean bean = new Order.DataBean();
                            bean.setOrder_price(orderPrice);
                            order.setData(bean);
                            Application.put("order", order);
                            Application.put("payment", currentPayment);
                            Application.put("typeid", 1);
                            EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                            EventBus.getDefault().postSticky(new UpOrderEvent());
                            pushActivity(intent);
                            finish();
                        }
                    });
                }
            })
            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        builder.show();
    }
}
