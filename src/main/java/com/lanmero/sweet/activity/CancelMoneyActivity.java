/*
 * Shows a refund request form for one order, checks the input and sends it to the server.
 * initDatas, reached through initView, loads the order, fills in the order number and amount, and
 * asks the server whether the order's payment method allows a refund along the original route.
 * isCanOriginal then either shows that note or reveals the payout choices, where checkpayWay and
 * showEdit keep one option checked and the matching fields visible. submit builds a ReturnedOrder
 * from backWay, the checkboxes and the chosen reason, stops at the first missing input, and on
 * success posts a sticky event and closes.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PostReturnedOrderEvent;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.ReturnPayModel;
import com.lanmero.sweet.model.ReturnedOrder;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class CancelMoneyActivity extends BaseActivity {
    /**
     * Index 0 of each list is a prompt, not a reason. The spinner listener maps it to an empty
     * reason, so submit rejects it.
     */
    private static final String[] reasons_1={"请选择退款原因","买错/不想要","未按照时间发货","快递一直没有收到","快递无记录","其它"};
    private static final String[] reasons_0={"请选择退款原因","商品质量有问题","收到商品与描述不符","不喜欢/不想要","发票问题","空包裹","其它"};
    @Bind(R.id.back_iv) ImageView back_iv;
    @Bind(R.id.money_et) EditText money_et;
    @Bind(R.id.reason_sp) Spinner reason_sp;
    @Bind(R.id.remark_et) EditText remark_et;
    @Bind(R.id.title_tv) TextView title_tv;
    private Order.DataBean order;

    private ArrayAdapter<String> reasonAdapter_0;
    private ArrayAdapter<String> reasonAdapter_1;
    private String reason="";


    @Bind(R.id.moneyWayCb1) CheckBox wechat;
    @Bind(R.id.moneyWayCb2) CheckBox alipay;
    @Bind(R.id.moneyWayCb3) CheckBox bank;
    @Bind(R.id.moneyWay_lay) LinearLayout moneyWay_lay;
    @Bind(R.id.original_tv) TextView original_tv;
    /**
     * These must equal the tag strings of the six payment views, because checkpayWay switches on
     * the tag and does nothing for any other value.
     */
    private final String WECHAT="WECHAT";
    private final String ALIPAY="ALIPAY";
    private final String BANK="BANK";
    /**
     * Refund route sent with the request. It stays "offline" unless the server allows the original
     * route; in that case isCanOriginal sets "original" and submit skips all account checks.
     */
    private String backWay="offline";
    @Bind(R.id.return_account) EditText return_account;
    @Bind(R.id.return_bankName) EditText return_bankName;
    @Bind(R.id.return_bankNumber) EditText return_bankNumber;
    @Bind(R.id.return_bankopenName) EditText return_bankopenName;
    @Bind(R.id.return_bankdepositName) EditText return_bankdepositName;
    @Bind(R.id.runfoundNumTitle) TextView runfoundNumTitle;
    @Bind(R.id.shipTitle_tv) TextView shipTitle_tv;



    @Override
    protected int getLay() {
        return R.layout.activity_refund_order;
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
    void back(){
        popActivity();
    }
    @OnClick({R.id.moneyWayTv1, R.id.moneyWayTv2, R.id.moneyWayTv3,
                   R.id.moneyWayCb1, R.id.moneyWayCb2, R.id.moneyWayCb3})
    void checkpayWay(View v){
        // Example: a view tagged BANK checks bank, unchecks the other two boxes and shows the bank
        // fields. Tapping a box that is already checked leaves it checked, because its case sets
        // it to true again.
        String tag = ((String) v.getTag());
        switch(tag){
            case WECHAT://微信
                showEdit(false);
                alipay.setChecked(false);
                bank.setChecked(false);
                wechat.setChecked(true);
                break;
            case ALIPAY://支付宝
                showEdit(false);
                alipay.setChecked(true);
                bank.setChecked(false);
                wechat.setChecked(false);
                break;
            case BANK://银行卡
                showEdit(true);
                alipay.setChecked(false);
                bank.setChecked(true);
                wechat.setChecked(false);
                break;
        }
    }
    /*** 设置原路返回视图*/
    private void isCanOriginal(boolean isOk){
        // This runs from a network callback, so the activity may already be gone. In that case
        // unbind has set original_tv to null, and this returns before touching any views.
        if(original_tv==null){
            return;
        }
        if(isOk){
            original_tv.setVisibility(View.VISIBLE);
            backWay="original";
        }else {
            moneyWay_lay.setVisibility(View.VISIBLE);
            wechat.setChecked(true);
            showEdit(false);
        }
    }
    /**
     * Both branches show the account title. The single account field serves WeChat and Alipay,
     * while bank transfer swaps it for the four bank fields that submit requires.
     */
    private void showEdit(boolean isBank){
        if(isBank){
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.GONE);
            return_bankdepositName.setVisibility(View.VISIBLE);
            return_bankName.setVisibility(View.VISIBLE);
            return_bankNumber.setVisibility(View.VISIBLE);
            return_bankopenName.setVisibility(View.VISIBLE);
        }else {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.VISIBLE);
            return_bankdepositName.setVisibility(View.GONE);
            return_bankName.setVisibility(View.GONE);
            return_bankNumber.setVisibility(View.GONE);
            return_bankopenName.setVisibility(View.GONE);
        }
    }

    protected void init() {
        initDatas();
    }
    /**
     * 类型	alipayDirectPlugin-支付宝	weixinPayPlugin-微信支付	银行转账-银行卡
     */
    private String getAccountType(){
        // Checks Alipay, then WeChat, then bank. It returns the code of the first checked option,
        // or a fallback string if no box is checked.
        return alipay.isChecked()?"alipayDirectPlugin":wechat.isChecked()?"weixinPayPlugin":bank.isChecked()?"银行转账":"AccountTypeError";
    }

    public void initDatas( ) {
        // Reads the order stored under "cancel_data". Every later line dereferences it, so it must
        // be stored before this screen opens.
        order=(Order.DataBean) Application.get("cancel_data",true);

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("申请退款");
        shipTitle_tv.setText("订单号："+order.getSn());

        // Shows two decimals; for example, an order price of 12.5 appears as 12.50. The user can
        // edit this amount before submitting.
        money_et.setText(String.format("%.2f",order.getOrder_price()));
        reasonAdapter_0=new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,reasons_1);
        reasonAdapter_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_sp.setAdapter(reasonAdapter_0);

        // The payment method id decides whether the original route is offered. A response value of
        // 1 means it is available, and a failed request falls back to the manual payout choices.
        DataUtils.easyGet(DataUtils.API_SERVICE.getReturnPaymentIsOriginal(""+order.getPayment_method_id()),
                new DataUtils.Get<ReturnPayModel>() {
            @Override
            public void Errors(Throwable e) {
                isCanOriginal(false);
            }

            @Override
            public void Success(ReturnPayModel data) {
                isCanOriginal(data.getData()==1);
            }
        });

        reason_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt entry, so selecting it clears reason instead of storing
                // the prompt text.
                if(position==0){
                    reason="";
                }else {
                    reason=parent.getAdapter().getItem(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        reasonAdapter_0=null;
        reasonAdapter_1=null;
        order=null;
        // Clears the bound view fields. isCanOriginal relies on original_tv being null afterwards
        // if its network answer arrives late.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.reason_rl)
    void selectReason(){
        reason_sp.performClick();
    }

    @OnClick(R.id.submit_btn)
    void submit(){
        ReturnedOrder returnedOrder=new ReturnedOrder();
        returnedOrder.setRefund_way(backWay);
        // Account details are collected only for a route other than "original". For "original",
        // the request carries no account type and no account fields.
        if(!backWay.equals("original")) {
            returnedOrder.setAccount_type(getAccountType());
            // Bank transfer needs all four bank fields filled, while WeChat or Alipay needs only
            // the account field.
            if(getAccountType().equals("银行转账")){
                if(AndroidUtils.isEditTextEmity(return_bankdepositName)||AndroidUtils.isEditTextEmity(return_bankName)||
                           AndroidUtils.isEditTextEmity(return_bankNumber)||AndroidUtils.isEditTextEmity(return_bankopenName)){
                    AndroidUtils.show("请完善银行卡信息！");
                    return;
                }
                returnedOrder.setBank_account_name(AndroidUtils.getEtTrim(return_bankopenName));
                returnedOrder.setBank_account_number(AndroidUtils.getEtTrim(return_bankNumber));
                returnedOrder.setBank_deposit_name(AndroidUtils.getEtTrim(return_bankdepositName));
                returnedOrder.setBank_name(AndroidUtils.getEtTrim(return_bankName));
            }else {//weixinPayPlugin、alipayDirectPlugin
                if(AndroidUtils.isEditTextEmity(return_account)){
                    AndroidUtils.show("请完善退款账号信息");
                    return;
                }
                returnedOrder.setReturn_account(AndroidUtils.getEtTrim(return_account));
            }
        }

        returnedOrder.setOrder_sn(order.getSn());
        returnedOrder.setCustomer_remark(remark_et.getText().toString());
        // Checks run in this order: account info, remark, amount, reason. The first failure shows
        // a toast and returns without sending anything.
        if(AndroidUtils.isEmpty(returnedOrder.getCustomer_remark())){
            AndroidUtils.show("请输入详细的问题描述!");
            return;
        }
        // An amount parsed as 0 or less, such as 0.00, is rejected.
        double realPrice= AndroidUtils.toDouble(money_et.getText().toString());
        if(realPrice<=0){
            AndroidUtils.show("请输入退款金额!");
            return;
        }
        if(AndroidUtils.isEmpty(reason)){
            AndroidUtils.show("请选择退款原因!");
            return;
        }
        returnedOrder.setRefund_price(realPrice);
        returnedOrder.setRefund_reason(reason);

        // The loading dialog is dismissed in both callbacks, so a failed request does not leave
        // the screen blocked.
        final MyDialog  loadingDialog= AndroidUtils.createLoadingDialog(this);
                        loadingDialog.show();
        DataUtils.confrimCancelMoneyOrder(returnedOrder, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart data) {
                loadingDialog.dismiss();
                AndroidUtils.show("退款申请提交成功,请您等待客服人员的审核!");
                // Posting it as sticky keeps the event available to subscribers that register
                // after this screen has closed.
                EventBus.getDefault().postSticky(new PostReturnedOrderEvent());
                popActivity();
            }
        });
    }
}
