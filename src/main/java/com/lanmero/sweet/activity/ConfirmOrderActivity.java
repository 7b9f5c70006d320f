/*
 * Runs the order-confirmation screen. It shows cart items read from Application's store under
 * "cartData", loads the price breakdown, default address and coupons through DataUtils, and
 * submits the order. Choices made on other screens (address, payment and shipping time, coupon,
 * invoice) arrive as sticky EventBus events, whose handlers update fields such as selectPay,
 * shippingTime, receipt and addressId; submitOrder then reads those fields. Data bound for other
 * screens is stored with Application.put before each startActivity. init registers with EventBus
 * and fills the views, and onDestroy unbinds the views, which is why the async callbacks test a
 * view for null before touching the UI.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.CartSumEvent;
import com.lanmero.sweet.event.CartUpdataEvent;
import com.lanmero.sweet.event.ConfirmOrderEvent;
import com.lanmero.sweet.event.PaySecectEvent;
import com.lanmero.sweet.event.PushAddressData;
import com.lanmero.sweet.event.PushBonusEvent;
import com.lanmero.sweet.event.ReceiptEvent;
import com.lanmero.sweet.event.UpdataOrder;
import com.lanmero.sweet.model.AdressDefault;
import com.lanmero.sweet.model.Bonus;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.CheckoutModel;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.PayShipBean;
import com.lanmero.sweet.model.Payment;
import com.lanmero.sweet.model.Receipt;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.model.Total;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;        //返回
    @Bind(R.id.title_tv)
    TextView title_tv;        //标题
    @Bind(R.id.address_rl)
    RelativeLayout address_rl;        //收货地址
    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.mobile_tv)
    TextView mobile_tv;
    @Bind(R.id.emptyAddress_rl)
    RelativeLayout emptyAddress_rl;

    @Bind(R.id.goodsList_ll)
    LinearLayout goodsList_ll;        //商品列表
    @Bind(R.id.goodsCount_tv)
    TextView goodsCount_tv;        //多少件商品
    @Bind(R.id.couponCount_tv)
    TextView couponCount_tv;        //多少张优惠券
    @Bind(R.id.coupon_tv)
    TextView coupon_tv;        //已抵用xx元

    @Bind(R.id.shippingTime_tv)
    TextView shippingTime_tv;        //配送日期

    @Bind(R.id.paymentName_tv)
    TextView paymentName_tv;        //支付的方式

    @Bind(R.id.receiptTitle_tv)
    TextView receiptTitle_tv;        //发票抬头
    @Bind(R.id.receiptContent_tv)
    TextView receiptContent_tv;        //发票内容

    @Bind(R.id.receiptType_tv)
    TextView receiptType_tv;        //发票类型

    @Bind(R.id.totalAmount_tv)
    TextView totalAmount_tv;        //订单费用
    @Bind(R.id.shippingAmount_tv)
    TextView shippingAmount_tv;    //运费
    @Bind(R.id.DisAmount_tv)
    TextView DisAmount_tv;        //折扣
    @Bind(R.id.amount_tv)
    TextView amount_tv;        //支付费用

    @Bind(R.id.remark_et)
    EditText remark_et;        //备注

    /**
     * Cart groups read in initDatas; every CartModel contributes its product list to the thumbnail
     * strip and the item count.
     */
    private ArrayList<CartModel> orderData;

    //支付方式列表
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();
    /**
     * Starts as type 0, which updateReceipt treats as no invoice. It is handed to the invoice
     * screen and sent with the order as it stands, and updateReceipt may set it to null.
     */
    private Receipt receipt = new Receipt(0, "", "");
    /**
     * Index into shippingTimeArray. loadPayShip keeps it within 0..2, so the lookups in initDatas,
     * loadPayShip and submitOrder stay in range.
     */
    private int shippingTime = 0;
    //配送日期
    private String[] shippingTimeArray = {"任意时间", "仅工作日", "仅休息日"};
    /**
     * Set to the first paymentList entry by initPayShip and replaced by loadPayShip. submitOrder
     * refuses to submit while it is null, and toNextScreen branches on its method id.
     */
    private Payment.PaymentMethodVo selectPay;        //支付信息  记录选中的数据
    private AdressDefault.DataBean seleteAddress;  //收获地址  记录选中的数据
    /**
     * 0 means no address; submitOrder tests this value, while selectPayment tests seleteAddress
     * instead.
     */
    private int addressId;        //收获地址id

    //优惠券
    private Bonus bonusList;
    /**
     * Set by the UpdataOrder handler, which loads the address itself. Because init registers
     * before initDatas, a sticky UpdataOrder is handled first and initDatas then skips its own
     * showAddress, so the address is fetched once instead of twice.
     */
    private boolean hasLoad = false;

    @Override
    protected int getLay() {
        return R.layout.checkout_act;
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
     * Takes nothing from this screen's state, so it is called again after an address or coupon
     * event to refresh the four amounts.
     */
    private void initMoney() {
        DataUtils.getOrderPrice(new DataUtils.Get<Total>() {
            // A failed request leaves the previous amounts on screen.
            @Override
            public void Errors(Throwable e) {

            }

            @Override
            public void Success(Total str) {
                // A null amount_tv means onDestroy has unbound the views before the reply arrived.
                // The check also covers the other three text views, because unbind clears them
                // together.
                if (amount_tv == null) {
                    return;
                }
                // Goods price and freight carry a plus sign, the discount a minus sign, and the
                // payable total none: a goods price of 12.5 shows as "+12.50". String.format uses
                // the default locale.
                totalAmount_tv.setText(String.format("+%.2f", str.getData().getGoods_price()));
                shippingAmount_tv.setText(String.format("+%.2f", str.getData().getFreight_price()));
                DisAmount_tv.setText(String.format("-%.2f", str.getData().getDiscount_price()));
                amount_tv.setText(String.format("%.2f", str.getData().getTotal_price()));
            }
        });
    }

    private void initPayShip() {
        paymentList = new ArrayList<>();
        Payment.PaymentMethodVo payitem1 = new Payment.PaymentMethodVo();
        payitem1.setMethod_name("在线支付");
        payitem1.setClient_type("online");
        payitem1.setMethod_id(1);
        Payment.PaymentMethodVo payitem2 = new Payment.PaymentMethodVo();
        payitem2.setMethod_name("货到付款");
        payitem2.setClient_type("cod");
        payitem2.setMethod_id(3);
        Payment.PaymentMethodVo payitem3 = new Payment.PaymentMethodVo();
        payitem3.setMethod_name("线下支付");
        payitem3.setClient_type("offline");
        payitem3.setMethod_id(2);
        // paymentList ends with the single online entry (id 1), which becomes the default
        // selectPay.
        paymentList.add(payitem1);

        if (paymentList.size() > 0) {
            selectPay = paymentList.get(0);
        }
        showPaymentShipping();
    }

    /**
     * Records the address in three places (Application under "addId", seleteAddress and
     * addressId), so both submitOrder's addressId check and selectPayment's seleteAddress check
     * pass afterwards. It also swaps the empty prompt for the address block.
     */
    private void setAddress(AdressDefault.DataBean addr){
        Application.put("addId", addr.getAddr_id());
        seleteAddress=addr;
        addressId=addr.getAddr_id();
        emptyAddress_rl.setVisibility(View.GONE);
        address_rl.setVisibility(View.VISIBLE);
        name_tv.setText(addr.getName());
        // Falls back to the landline number when the mobile number is empty.
        if(!AndroidUtils.isEmpty(addr.getMobile())) {
            mobile_tv.setText(addr.getMobile());
        }else {
            mobile_tv.setText(addr.getTel());
        }
        address_tv.setText(addr.getCity() + " "
                + addr.getProvince() + " "
                + addr.getRegion() + " "
                + addr.getTown() + " "
                + addr.getAddr());
    }
    /**
     * An error and a null model both clear the three address records, so submitOrder refuses to
     * submit until an address is picked. Only the error path also shows the empty-address prompt;
     * the null path leaves the views as they were.
     */
    private void showAddress() {
        DataUtils.getDefaultAddress(new DataUtils.Get<AdressDefault>() {
            @Override
            public void Errors(Throwable e) {
                if (address_rl == null) {
                    return;
                }
                toastL(e.getMessage());
                Application.put("addId", null);
                seleteAddress=null;
                addressId=0;
                emptyAddress_rl.setVisibility(View.VISIBLE);
                address_rl.setVisibility(View.GONE);
            }

            @Override
            public void Success(AdressDefault model) {
                if (address_rl == null) {
                    return;
                }
                if(model==null){
                    Application.put("addId", null);
                    seleteAddress=null;
                    addressId=0;
                    return;
                }
                setAddress(model.getData());
            }
        });

    }

    private void showBonus(Bonus.DataBean item) {
        // Reads the size of bonusList's data, so it runs only after bonusList has been set; a null
        // item shows the coupon as unused.
        couponCount_tv.setText(String.format("%d张可用", bonusList.getData().size()));
        if (item != null) {
            coupon_tv.setText(String.format("已抵用%.2f元", item.getType_money()));
        } else {
            coupon_tv.setText("未使用");
        }
    }

    private void showGoods() {
        // Returns early on a null or empty cart, leaving the strip and count text untouched.
        if (orderData == null || orderData.size() <= 0) {
            return;
        }
        ArrayList<CartModel.ProductListBean> goodslist = new ArrayList<>();
        for (CartModel list : orderData) {
            goodslist.addAll(list.getProductList());
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidUtils.dp2px(this, 70), AndroidUtils.dp2px(this, 70));
        layoutParams.setMargins(AndroidUtils.dp2px(this, 10), 0, 0, 0);

        // Each thumbnail takes 70dp plus a 10dp left margin, so 80dp in all, with 130dp of the
        // width held back. On a 360dp-wide screen, (360-130)/80 = 2 thumbnails by integer
        // division.
        int screenWidth = AndroidUtils.px2dp(this, Application.getInstance().SCREEN_WIDTH);
        int maxCount = (screenWidth - 130) / 80;
        int i = 0;
        for (CartModel.ProductListBean item : goodslist) {
            if (i >= maxCount) {
                break;
            }
            ImageView imageView = new ImageView(this);
            imageView.setPadding(4, 4, 4, 4);
            imageView.setBackgroundResource(R.drawable.bg_thumbnail);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.image_error));
            goodsList_ll.addView(imageView, layoutParams);
            Glide.with(this)
                    .load(item.getGoods_image())
                    .crossFade()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .into(imageView);
            i++;
        }
        // When products were cut off, an extra icon marks that there are more. goodsCount_tv still
        // counts every product across all cart groups: 5 products with room for 2 give two
        // thumbnails, the icon and "共5件".
        if (i < goodslist.size()) {
            ImageView moreGoods_iv = new ImageView(this);
            LinearLayout.LayoutParams moreGoodsLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            moreGoodsLayoutParams.gravity = Gravity.CENTER;
            moreGoods_iv.setPadding(20, 0, 0, 0);
            moreGoods_iv.setImageDrawable(getResources().getDrawable(R.drawable.andsoon));
            goodsList_ll.addView(moreGoods_iv, moreGoodsLayoutParams);
        }
        goodsCount_tv.setText(String.format("共%d件", goodslist.size()));
    }

    private void showPaymentShipping() {
        if (selectPay != null) {
            paymentName_tv.setText(selectPay.getMethod_name());
        }
    }

    /**
     * The no branch does nothing, so the screen closes only when the user confirms; onBackPressed
     * shows the same dialog.
     */
    @OnClick(R.id.back_iv)
    void back() {
        AndroidUtils.createDialog("确认退出么，优惠不等人哟！", ConfirmOrderActivity.this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {
            }
        });
    }

    @OnClick(R.id.receipt_rl)
    void toReceipt() {
        // Hands over the current receipt, which may be null. A later ReceiptEvent is what changes
        // it here.
        Application.put("receipt", receipt);
        startActivity(InvoiceActivity.class);
    }

    @OnClick(R.id.bouns_llll)
    void toBouns() {
        // bonusList is still null if getBonusInfo has not answered or has failed.
        Application.put("bonusList", bonusList);
        startActivity(OrderBonusActivity.class);
    }

    /**
     * The address is checked before the payment, so with neither set only the address toast shows.
     * After the order succeeds, the cart count is read, sticky events are posted and the screen
     * moves on. Both count callbacks end the same way except for CartSumEvent, so a failed count
     * never blocks leaving the screen.
     */
    @OnClick(R.id.submitOrder_btn)
    void submitOrder() {
        if (addressId == 0) {
            toastL("请选择收货地址！");
        } else if (selectPay == null) {
            toastL("请选择支付方式！");
        } else {

            // Shown before the request; every callback path below dismisses it again.
            javashopLoadShow();
            // Sends the shipping time as its label from shippingTimeArray, not as its index, along
            // with the remark text and the receipt object.
            DataUtils.commitOrder(selectPay.getClient_type() + "", addressId + "",
                    shippingTimeArray[shippingTime], remark_et.getText().toString(),   receipt , new DataUtils.Get<CheckoutModel>() {
                        @Override
                        public void Errors(Throwable e) {
                            javashopLoadDismiss();
                            toastL(e.getMessage());
                        }

                        @Override
                        public void Success(CheckoutModel str) {
                            DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
                                @Override
                                public void Errors(Throwable e) {
                                    // The order is placed even though the count could not be read.
                                    javashopLoadDismiss();
                                    // Sticky events stay stored after posting, so screens that
                                    // register later still receive them.
                                    EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                                    EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                                    toNextScreen(str);
                                }

                                @Override
                                public void Success(ToCart str2) {
                                    javashopLoadDismiss();
                                    //提交订单以后更新购物车个数
                                    EventBus.getDefault().postSticky(new CartSumEvent(str2.getCount()));
                                    //更改购物车数据
                                    EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                                    //更改购物车ui数据
                                    EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                                    toNextScreen(str);
                                }
                            });
                        }
                    });
        }
    }

    /** Leaves for the success screen or the payment screen once the order is placed. */
    private void toNextScreen(CheckoutModel str) {
        // Method ids 3 and 2, or a zero total, go to the success screen with an Order holding only
        // the price, plus typeid 0. Anything else, such as the default online id 1 with a positive
        // total, goes to the payment chooser with the price, member id under "Orderid" and trade
        // number. For example, online payment with a total of 0.0 goes to the success screen.
        // finish in both branches keeps back from returning to this submitted order.
        if (selectPay.getMethod_id() == 3 || selectPay.getMethod_id() == 2 || str.getPrice_detail().getTotal_price() == 0) { // 为3时表示是货到付款
            Order order = new Order();
            Order.DataBean orderBean = new Order.DataBean();
            orderBean.setOrder_price(str.getPrice_detail().getTotal_price());
            order.setData(orderBean);
            Application.put("order", order);
            Application.put("payment", selectPay);
            Application.put("typeid", 0);
            startActivity(PaySucessActivity.class);
            finish();
        } else {//在线支付
            Application.put("orderPrice",str.getPrice_detail().getTotal_price());
            Application.put("Orderid",str.getMember_id());
            Application.put("TradeSn",str.getTrade_sn());
            startActivity(PaymentSwitchActivity.class);
            finish();
        }
    }

    @OnClick(R.id.goodsListContainer_rl)
    void selectGoods() {
        // Hands the same cart list shown in the strip to the full goods list screen.
        Application.put("orderData", orderData);
        startActivity(OrdergGoodsList.class);
    }

    @OnClick(R.id.payment_rl)
    void selectPayment() {
        // Needs seleteAddress, not addressId. The PayShipBean carries the current choice, the
        // shipping index, the payment list and the labels; a PaySecectEvent handled by loadPayShip
        // brings back the new choice.
        if (seleteAddress == null) {
            toastL("请先添加收货地址！");
        } else {
            Application.put("PayShipData", new PayShipBean(selectPay, shippingTime, paymentList, shippingTimeArray));
            Intent intent = new Intent(ConfirmOrderActivity.this, PayShipActivity.class);
            pushActivity(intent);
        }
    }

    @OnClick(R.id.address_rl)
    public void toAddressList() {
        // Both address routes store the same "Order" entry before opening an address screen.
        Application.put("Order", "asdad");
        startActivity(AddressListActivity.class);
    }

    @OnClick(R.id.emptyAddress_rl)
    public void toAddAddress() {
        Application.put("Order", "asdad");
        startActivity(EditAddressActivity.class);
    }

    /************************EVENTBUS***************************/

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updata(UpdataOrder data) {
        // Sticky and on the main thread, so a previously posted UpdataOrder reaches this handler
        // during the register call in init, before initDatas reads hasLoad.
        hasLoad = true;
        showAddress();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectAddress(PushAddressData data) {
        // Fills the address views, then reloads prices, since the amounts are re-read after every
        // address change.
        setAddress(data.getDataBean());
        initMoney();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataBonus(PushBonusEvent data) {
        // A zero amount means no coupon is in use. Unlike showBonus, this leaves the count line as
        // it is, and prices are reloaded so the discount line follows.
        if (data.getBounsMoney() != 0) {
            coupon_tv.setText(String.format("已抵用%.2f元", data.getBounsMoney()));
        } else {
            coupon_tv.setText("未使用");
        }
        initMoney();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateReceipt(ReceiptEvent data) {
        // A null receipt or type 0 shows no invoice; type 1 shows personal and type 2 company. Any
        // other type leaves the three views as they were, while receipt still takes the new value.
        receipt = data.getReceipt();
        if (receipt == null || receipt.getType() == 0) {
            receiptType_tv.setText("");
            receiptTitle_tv.setText("不开发票");
            receiptContent_tv.setText("");
            return;
        }
        switch (receipt.getType()) {
            case 2:
                receiptTitle_tv.setText(receipt.getTitle());
                receiptContent_tv.setText(receipt.getContent());
                receiptType_tv.setText("单位");
                break;
            case 1:
                receiptTitle_tv.setText(receipt.getTitle());
                receiptContent_tv.setText(receipt.getContent());
                receiptType_tv.setText("个人");
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadPayShip(PaySecectEvent pay) {
        selectPay = pay.getPay();
        shippingTime = pay.getShippingTime();
        // An index outside 0..2 falls back to 0: a value of 5 becomes 0 and shows "任意时间".
        if (shippingTime < 0 || shippingTime > 2) {
            shippingTime = 0;
        }
        paymentName_tv.setText(pay.getPay().getMethod_name());
        shippingTime_tv.setText(shippingTimeArray[shippingTime]);
    }

    /**
     * super is not called, so the back key leaves only through the dialog's yes branch.
     */
    @Override
    public void onBackPressed() {
        AndroidUtils.createDialog("确认退出么，优惠不等人哟！", ConfirmOrderActivity.this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears this screen's state. ButterKnife.unbind nulls the view fields that the pending
        // network callbacks test, and unregistering stops further event delivery.
        receipt = null;
        bonusList = null;
        paymentList = null;
        selectPay = null;
        shippingTimeArray = null;
        seleteAddress = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Registering first lets sticky events apply before initDatas; UpdataOrder's hasLoad relies on
     * this. initPayShip runs last and resets selectPay to the online entry, replacing any payment
     * a sticky PaySecectEvent set during registration; shippingTime keeps the event's value.
     */
    protected void init() {
        EventBus.getDefault().register(this);
        initDatas();
        initPayShip();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("填写订单");
        // shippingTime is 0 here unless a sticky PaySecectEvent already changed it during
        // registration.
        shippingTime_tv.setText(shippingTimeArray[shippingTime]);
        // The unchecked cast assumes the stored value is an ArrayList of CartModel; showGoods
        // copes with null or empty.
        orderData = (ArrayList<CartModel>) Application.get("cartData", true);
        showGoods();
        initMoney();
        // Skipped when the UpdataOrder handler has already started the same address request.
        if(!hasLoad){
            showAddress();
        }
        DataUtils.getBonusInfo(new DataUtils.Get<Bonus>() {
            @Override
            public void Errors(Throwable e) {
                // On failure bonusList stays null and the coupon views keep their layout text.
                AndroidUtils.show("优惠券获取失败！");
            }

            @Override
            public void Success(Bonus bonus) {
                // Views are unbound once the screen is destroyed.
                if (couponCount_tv == null) {
                    return;
                }
                // bonusList must be set before showBonus, which reads its size; passing null shows
                // the coupon as unused.
                bonusList = bonus;
                showBonus(null);
            }
        });
    }
}
