/*
 * Lets a user ask to return goods from an order. init reads the order and a preset refund amount
 * from the Application store, fills the reason spinner, and builds one row per product whose
 * checkbox and quantity buttons write back into the product beans. A server call decides whether
 * the refund goes back the original way or needs an account from the user, and it sets backWay and
 * the visible payment fields to match. submit checks the form in a fixed order, turns the flagged
 * beans into a ReturnGoodsModel, sends it, posts a sticky event and closes the screen.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PostReturnedOrderEvent;
import com.lanmero.sweet.image_utils.GildeRoundTransform;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.ReturnGoodsModel;
import com.lanmero.sweet.model.ReturnPayModel;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CancelGoodsActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;

    @Bind(R.id.title_tv)
    TextView title_tv;

    @Bind(R.id.name_tv)
    TextView name_tv;

    @Bind(R.id.thumbnail_iv)
    ImageView thumbnail_iv;

    @Bind(R.id.number_tv)
    TextView number_tv;

    @Bind(R.id.price_tv)
    TextView price_tv;

    @Bind(R.id.reason_sp)
    Spinner reason_sp;

    @Bind(R.id.money_et)
    EditText money_et;

    @Bind(R.id.original_tv)
    TextView original_tv;

    @Bind(R.id.goods_ll)
    LinearLayout goodsll;

    @Bind(R.id.remark_et)
    EditText remark_et;

    /**
     * The first entry of each list is a prompt, not a reason; the spinner listener maps position 0
     * to an empty reason, which submit then rejects.
     */
    private static final String[] reasons_0 = {"请选择退货原因", "买错/不想要", "未按照时间发货", "快递一直没有收到", "快递无记录", "其它"};
    private static final String[] reasons_1 = {"请选择退货原因", "商品质量有问题", "收到商品与描述不符", "不喜欢/不想要", "发票问题", "空包裹", "其它"};

    @Bind(R.id.num_tv)
    TextView num_tv;

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    /**
     * The count is parsed from num_tv with 1 as the default and lowered only while above 1. "3"
     * becomes "2", "1" stays "1", and text that doesn't parse counts as 1 and is left unchanged.
     */
    @OnClick(R.id.numberReduce_ib)
    void numberReduce(){
        int number = AndroidUtils.toInt(num_tv.getText().toString(), 1);
        if(number > 1){
            num_tv.setText((number - 1) + "");
        }

    }


    private Order.DataBean order;
    private List<CartModel.ProductListBean> goodsList;
    private ArrayAdapter<String> reasonAdapter_0;
    private ArrayAdapter<String> reasonAdapter_1;
    /**
     * Stays empty until a real spinner entry is chosen, and submit refuses to send while it is
     * empty.
     */
    private String reason = "";
    private int shipStatus = 0;
    /**
     * These three values are compared with the clicked view's tag in checkpayWay, so the layout
     * tags must match them exactly.
     */
    private final String WECHAT = "WECHAT";
    private final String ALIPAY = "ALIPAY";
    private final String BANK = "BANK";

    /**
     * 退货方式，默认线下
     * 退货方式 offline本地申请； original 原路退回；
     */
    private String backWay = "offline";


    @Bind(R.id.moneyWay_lay)
    LinearLayout moneyWay_lay;
    @Bind(R.id.moneyWayCb1)
    CheckBox wechat;
    @Bind(R.id.moneyWayCb2)
    CheckBox alipay;
    @Bind(R.id.moneyWayCb3)
    CheckBox bank;

    @Bind(R.id.return_account)
    EditText return_account;
    @Bind(R.id.return_bankName)
    EditText return_bankName;
    @Bind(R.id.return_bankNumber)
    EditText return_bankNumber;
    @Bind(R.id.return_bankopenName)
    EditText return_bankopenName;
    @Bind(R.id.return_bankdepositName)
    EditText return_bankdepositName;
    @Bind(R.id.runfoundNumTitle)
    TextView runfoundNumTitle;


    @Override
    protected int getLay() {
        return R.layout.activity_returned_order;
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
     * initDatas has to run first: it sets order and goodsList, which initViewOper loops over to
     * build the rows.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {

        // "order" must be put into the Application store before this screen opens. A null value
        // here fails with a NullPointerException on the next line, and a different type fails the
        // cast.
        order = (Order.DataBean) Application.get("order", true);
        goodsList = order.getProductList();

        // The preset refund amount is only a starting value; submit reads the field again, so
        // whatever the user edits is what gets sent.
        money_et.setText((String) Application.get("cancelMoney", true));


        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("申请退货");


        // Only the first reason list is attached to the spinner here.
        reasonAdapter_0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reasons_0);
        reasonAdapter_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_sp.setAdapter(reasonAdapter_0);

        /**
         * 判断是否可以原路退回金额
         */
        DataUtils.easyGet(DataUtils.API_SERVICE.getReturnPaymentIsOriginal(order.getPayment_method_id() + ""), new DataUtils.Get<ReturnPayModel>() {
            // A failed check is treated as "not original", so the user still gets the payment
            // choice and the account fields.
            @Override
            public void Errors(Throwable e) {
                isCanOriginal(false);
            }

            @Override
            public void Success(ReturnPayModel returnPayModel) {
                // Only a data value of 1 allows the original-route refund; any other value leads
                // to the offline choice.
                isCanOriginal(returnPayModel.getData() == 1 ? true : false);
            }
        });


        reason_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt entry, so choosing it clears reason instead of storing
                // the prompt text.
                if (position == 0) {
                    reason = "";
                } else {
                    reason = parent.getAdapter().getItem(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void initViewOper() {

        // Each product gets its own inflated row, created with no parent and appended to goodsll
        // at the end of the loop, so the rows follow the list order.
        for (final CartModel.ProductListBean goodsItem : goodsList) {
            View v = getLayoutInflater().inflate(R.layout.cancelgoods_item, null);

            final CheckBox selectCb = (CheckBox) v.findViewById(R.id.select_cb);
            // The box starts checked, but the bean's flag, which submit reads, is changed only by
            // clicks on this box.
            selectCb.setChecked(true);
            ImageView thumbnailIv = (ImageView) v.findViewById(R.id.thumbnail_iv);
            TextView nameTv = (TextView) v.findViewById(R.id.name_tv);
            TextView priceTv = (TextView) v.findViewById(R.id.price_tv);
            final TextView numberTv = (TextView) v.findViewById(R.id.number_tv);
            ImageButton numberReduceIb = (ImageButton) v.findViewById(R.id.numberReduce_ib);
            ImageButton numberAddIb = (ImageButton) v.findViewById(R.id.numberAdd_ib);

            // The image is loaded only for a non-empty URL; otherwise the row keeps the layout's
            // default image.
            if (!AndroidUtils.isEmpty(goodsItem.getGoods_image())) {
                Glide.with(this).load(goodsItem.getGoods_image())
                        .transform(new GildeRoundTransform(getBaseContext(), 5))
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(thumbnailIv);
            }
            // purchased quantity, the upper limit for the return quantity
            final int buyNum = goodsItem.getNum();
            nameTv.setText(goodsItem.getName());
            // The price is shown with two decimals, so 12.5 is shown as ￥12.50.
            priceTv.setText(String.format("￥%.2f", goodsItem.getPurchase_price()));
            numberTv.setText(goodsItem.getNum() + "");


            // The new count is refused when it would pass buyNum. With 3 bought and 3 shown, 3 + 1
            // = 4 is over the limit, so a toast appears and nothing changes. buyNum was read
            // before any edits, so setNum below never lowers the limit.
            numberAddIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = Integer.valueOf(numberTv.getText().toString());
                    number += 1;
                    if(number > buyNum){
                        toastL("不能超过购买数量！");
                    }else {
                        numberTv.setText(number + "");
                        goodsItem.setNum(number);
                    }
                }
            });


            // The count cannot drop below 1; from 1 the next value would be 0, so a toast is shown
            // instead. An accepted value goes into the bean and becomes the return_num that submit
            // sends.
            numberReduceIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = Integer.valueOf(numberTv.getText().toString());
                    number -= 1;
                    if(number <= 0) {
                        toastL("不能小于1件");
                    }else{
                        numberTv.setText(number + "");
                        goodsItem.setNum(number);
                    }

                }
            });




            // After each tap the bean's flag follows the checkbox's new state, and submit uses
            // that flag to pick which products to return.
            selectCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectCb.isChecked()){
                        goodsItem.setFlag(true);
                    }else {
                        goodsItem.setFlag(false);
                    }

                }
            });


            goodsll.addView(v);

        }

    }


    /**
     * ButterKnife.unbind runs the binder's unbind and clears the view fields before
     * super.onDestroy finishes tearing the screen down.
     */
    @Override
    protected void onDestroy() {
        reasonAdapter_0 = null;
        reasonAdapter_1 = null;
        goodsList = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * The whole reason row opens the spinner's drop-down, so the user doesn't have to hit the
     * small spinner itself.
     */
    @OnClick(R.id.reason_rl)
    void selectReason() {
        reason_sp.performClick();
    }

    @OnClick(R.id.submit_btn)
    void submit() {

        // The checks run in this order: account details unless backWay is original, then the
        // remark, an amount above 0, a reason, and at least one flagged product. The first failure
        // shows a message and returns before any request is sent.
        ReturnGoodsModel returnedOrder = new ReturnGoodsModel();
        returnedOrder.setRefund_way(backWay);
        // backWay becomes "original" only after the server check returned 1; in every other case
        // an account type and account details are required.
        if (!backWay.equals("original")) {
            /**
             * 代表是退款时的方式
             */
            //退款方式 alipayDirectPlugin 支付宝  weixinPayPlugin微信 银行转账
            returnedOrder.setAccount_type(getAccountType());
            // A bank refund needs all four bank fields filled; any other type needs only the
            // single account field.
            if (getAccountType().equals("银行转账")) {
                if (AndroidUtils.isEditTextEmity(return_bankdepositName) || AndroidUtils.isEditTextEmity(return_bankName) || AndroidUtils.isEditTextEmity(return_bankNumber) || AndroidUtils.isEditTextEmity(return_bankopenName)) {
                    AndroidUtils.show("请完善银行卡信息！");
                    return;
                }
                returnedOrder.setBank_account_name(AndroidUtils.getEtTrim(return_bankopenName));
                returnedOrder.setBank_account_number(AndroidUtils.getEtTrim(return_bankNumber));
                returnedOrder.setBank_deposit_name(AndroidUtils.getEtTrim(return_bankdepositName));
                returnedOrder.setBank_name(AndroidUtils.getEtTrim(return_bankName));
            } else {
                if (AndroidUtils.isEditTextEmity(return_account)) {
                    AndroidUtils.show("请完善退款账号信息");
                    return;
                }
                returnedOrder.setReturn_account(AndroidUtils.getEtTrim(return_account));

            }
        }


        returnedOrder.setOrder_sn(order.getSn());
        returnedOrder.setCustomer_remark(remark_et.getText().toString());

        if (AndroidUtils.isEmpty(returnedOrder.getCustomer_remark())) {
            AndroidUtils.show("请输入详细的问题描述!");
            return;
        }

        double refund_price = AndroidUtils.toDouble(money_et.getText().toString());
        if (refund_price <= 0) {
            AndroidUtils.show("请输入退款金额!");
            return;
        }

        if (AndroidUtils.isEmpty(reason)) {
            AndroidUtils.show("请选择退款原因!");
            return;
        }


        returnedOrder.setRefund_price(refund_price);
        returnedOrder.setRefund_reason(reason);

        ArrayList<ReturnGoodsModel.ApplyReturnGoods> mlist = new ArrayList<>();
        // Only beans whose flag is true become entries, each carrying the count last set by that
        // row's buttons. Products the user never touched keep their initial flag.
        for(int i = 0 ; i < goodsList.size() ; i ++){
            if(goodsList.get(i).isFlag()){
                ReturnGoodsModel.ApplyReturnGoods applyReturnGoods=new ReturnGoodsModel.ApplyReturnGoods();
                applyReturnGoods.setGoods_id(goodsList.get(i).getGoods_id());
                applyReturnGoods.setReturn_num(goodsList.get(i).getNum());
                applyReturnGoods.setSku_id(goodsList.get(i).getProduct_id());
                mlist.add(applyReturnGoods);
            }
        }

        if(mlist.size() == 0){
            toastL("请选择您要退货的商品！");
            return;
        }else{
            returnedOrder.setGoodsList(mlist);
        }

        // The loading indicator is dismissed in both callbacks, so it never stays up after the
        // request ends.
        javashopLoadShow();

        DataUtils.confrimCancelGoodsOrder(returnedOrder, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart toCart) {
                javashopLoadDismiss();
                // The event is posted sticky, so a subscriber that registers after this screen
                // closes still receives it.
                EventBus.getDefault().postSticky(new PostReturnedOrderEvent());
                popActivity();
            }
        });


    }

    /**
     * 获取退款方式
     *
     * @return
     */
    private String getAccountType() {
        // Alipay is checked first, then WeChat, then bank. checkpayWay keeps only one box checked,
        // and with none checked the error marker is returned and stored as the account type.
        if (alipay.isChecked()) {
            return "alipayDirectPlugin";
        } else if (wechat.isChecked()) {
            return "weixinPayPlugin";
        } else if (bank.isChecked()) {
            return "银行转账";
        } else {
            return "AccountTypeError";
        }

    }

    /**
     * 选择退款方式
     */
    @OnClick({R.id.moneyWayCb1,
            R.id.moneyWayCb2,
            R.id.moneyWayCb3,
            R.id.moneyWayTv1,
            R.id.moneyWayTv2,
            R.id.moneyWayTv3
    })
    void checkpayWay(View v) {
        // Switching on a String throws a NullPointerException for a view without a tag, and a tag
        // that matches no case changes nothing.
        switch ((String) v.getTag()) {
            case WECHAT:
                showEdit(false);
                wechat.setChecked(true);
                alipay.setChecked(false);
                bank.setChecked(false);
                break;
            case ALIPAY:
                showEdit(false);
                wechat.setChecked(false);
                alipay.setChecked(true);
                bank.setChecked(false);
                break;
            case BANK:
                showEdit(true);
                wechat.setChecked(false);
                alipay.setChecked(false);
                bank.setChecked(true);
                break;
        }
    }

    /**
     * With true, only the original-route label is shown and backWay is switched to original. With
     * false, the payment panel appears with WeChat preselected and the single account field
     * showing, so getAccountType has a valid default.
     */
    private void isCanOriginal(boolean b) {
        if (b) {
            /**
             * 表示可以原路退回金额
             */
            original_tv.setVisibility(View.VISIBLE);
            backWay = "original";
        } else {
            /**
             * 表示只能线下退款
             */
            moneyWay_lay.setVisibility(View.VISIBLE);
            wechat.setChecked(true);
            showEdit(false);
        }
    }

    /**
     * 退款方式切换
     *
     * @param b true为切换到银行卡输入，false为切换到支付宝微信输入
     */
    private void showEdit(boolean b) {
        // Switches between the single account field and the four bank fields; the refund-number
        // title stays visible in both modes.
        if (b) {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.GONE);
            return_bankdepositName.setVisibility(View.VISIBLE);
            return_bankName.setVisibility(View.VISIBLE);
            return_bankNumber.setVisibility(View.VISIBLE);
            return_bankopenName.setVisibility(View.VISIBLE);
        } else {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.VISIBLE);
            return_bankdepositName.setVisibility(View.GONE);
            return_bankName.setVisibility(View.GONE);
            return_bankNumber.setVisibility(View.GONE);
            return_bankopenName.setVisibility(View.GONE);
        }
    }
}
