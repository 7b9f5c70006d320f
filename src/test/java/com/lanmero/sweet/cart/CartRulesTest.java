/*
 * Checks rules of the cart and checkout screens against the fake server. It covers how payment
 * choices and shipping-time codes, posted as sticky EventBus events, are shown and saved, and when
 * a submit skips the cashier. It also checks which payment rows the cashier shows and how quantity
 * changes are bounded. Each test seeds the member's cart with put before login and then opens the
 * screens. Sticky events stay in EventBus until removed, so a test that posts them clears them
 * before checking out again.
 */
package com.lanmero.sweet.cart;

import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.ConfirmOrderActivity;
import com.lanmero.sweet.activity.OrderBonusActivity;
import com.lanmero.sweet.activity.PaySucessActivity;
import com.lanmero.sweet.activity.PayShipActivity;
import com.lanmero.sweet.activity.PaymentSwitchActivity;
import com.lanmero.sweet.event.PaySecectEvent;
import com.lanmero.sweet.model.Payment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the cart and checkout rest on. */
public class CartRulesTest extends CartCase {

    /**
     * Builds the event the payment and shipping screen would post; shippingTime is the code that
     * the checkout screen turns into its shipping-time text.
     */
    private static PaySecectEvent pay(String name, String type, int id, int shippingTime) {
        Payment.PaymentMethodVo vo = new Payment.PaymentMethodVo();
        vo.setMethod_name(name);
        vo.setClient_type(type);
        vo.setMethod_id(id);
        return new PaySecectEvent(vo, "", shippingTime, null);
    }

    /**
     * Used only where a submit goes straight to PaySucessActivity; if the cashier opened instead,
     * next fails.
     */
    private static PaySucessActivity submitted(ConfirmOrderActivity confirm) {
        click(confirm, R.id.submitOrder_btn);
        waitForNext(confirm);
        return next(confirm, PaySucessActivity.class);
    }

    /** Offline payment and an order that costs nothing skip the cashier; online goes there (CartTest). */
    @Test
    public void checkoutSkipsTheCashierForOfflinePaymentAndAZeroTotal() {
        put(201, 1, 0);
        login();
        ConfirmOrderActivity confirm = checkout(cart());
        // The assertion right after the post shows that the open checkout screen handles the
        // sticky event at once.
        EventBus.getDefault().postSticky(pay("线下支付", "offline", 2, 0));
        assertEquals("线下支付", text(confirm, R.id.paymentName_tv));
        PaySucessActivity done = submitted(confirm);
        assertEquals("订单提交成功", text(done, R.id.title_tv));
        // 59.00 is the orange's 49.00 plus 10.00 freight.
        assertEquals("线下支付 ￥59.00", text(done, R.id.payment_tv) + " " + text(done, R.id.amount_tv));
        assertEquals("offline", lastOrder().get("payment_type").getAsString());
        assertEquals("NEW", lastOrder().get("order_status").getAsString());
        // Without this, the offline choice would carry over to the second checkout, which must
        // show online payment.
        EventBus.getDefault().removeAllStickyEvents();

        // A coupon worth more than goods and freight.
        put(201, 1, 0);
        JsonObject type = new JsonObject();
        type.addProperty("type_id", 9);
        type.addProperty("type_money", 100);
        type.addProperty("min_goods_amount", 0);
        type.addProperty("use_start_date", 0);
        type.addProperty("use_end_date", 4102444800L);
        // The 100 coupon is worth more than the 59.00 order, so the amount payable stops at 0.00
        // instead of going below it.
        server.account.addBonus(1, 1, type);
        confirm = checkout(cart());
        waitForText(confirm, R.id.couponCount_tv, "1张可用");
        click(confirm, R.id.bouns_llll);
        ListView coupons = (ListView) next(confirm, OrderBonusActivity.class).findViewById(R.id.bonus_lv);
        coupons.performItemClick(null, 0, 0);
        waitForText(confirm, R.id.amount_tv, "0.00");
        assertEquals("在线支付", text(confirm, R.id.paymentName_tv));
        done = submitted(confirm);
        assertEquals("订单提交成功", text(done, R.id.title_tv));
        // With nothing to pay, the order is saved already PAID_OFF and the cashier is skipped,
        // although online payment stays selected.
        assertEquals("PAID_OFF", lastOrder().get("order_status").getAsString());
        assertEquals(0, lastOrder().get("order_price").getAsDouble(), 0);
    }

    @Test
    public void shippingTimeOutOfRangeFallsBackToAnyTime() {
        put(201, 1, 0);
        login();
        ConfirmOrderActivity confirm = checkout(cart());
        EventBus.getDefault().postSticky(pay("在线支付", "online", 1, 2));
        // Code 2 shows 仅休息日; 3 and -1 fall outside the known codes and show 任意时间.
        assertEquals("仅休息日", text(confirm, R.id.shippingTime_tv));
        EventBus.getDefault().postSticky(pay("在线支付", "online", 1, 3));
        assertEquals("任意时间", text(confirm, R.id.shippingTime_tv));
        EventBus.getDefault().postSticky(pay("在线支付", "online", 1, -1));
        assertEquals("任意时间", text(confirm, R.id.shippingTime_tv));

        click(confirm, R.id.payment_rl);
        // Made again (a rotation), the screen still shows the choices.
        PayShipActivity payShip = Robolectric.buildActivity(PayShipActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().recreate().get();
        ((RadioGroup) payShip.findViewById(R.id.ship_rg)).check(2);
        click(payShip, R.id.pay_ship_ok_btn);
        // The OK result reaches the checkout screen at once, and the submitted order keeps the
        // same text.
        assertEquals("仅工作日", text(confirm, R.id.shippingTime_tv));
        click(confirm, R.id.submitOrder_btn);
        waitForNext(confirm);
        assertEquals("仅工作日", lastOrder().get("ship_time_str").getAsString());
    }

    /** The cashier shows the three plugins it knows; Alipay and WeChat (stand-ins) leave the order unpaid. */
    @Test
    public void cashierShowsOnlyItsPluginsAndTheSdksLeaveTheOrderUnpaid() {
        put(201, 1, 0);
        login();
        ConfirmOrderActivity confirm = checkout(cart());
        click(confirm, R.id.submitOrder_btn);
        waitForNext(confirm);
        PaymentSwitchActivity pay = next(confirm, PaymentSwitchActivity.class);
        waitFor("the payment methods", () -> shown(pay, R.id.balance_rl));
        assertTrue(shown(pay, R.id.alipay_rl) && shown(pay, R.id.wechat_rl));
        // The server lists unionpayPlugin too.
        assertFalse(shown(pay, R.id.unionpay_rl));

        // Neither payment row pays: the order stays NEW and the 500 balance is untouched.
        click(pay, R.id.alipay_rl);
        waitForToast("用户取消了支付！");
        ShadowToast.reset();
        click(pay, R.id.wechat_rl);
        waitForToast("您还没有安装微信，请安装后再支付！");
        assertEquals("NEW", lastOrder().get("order_status").getAsString());
        assertEquals(500, server.member.byId(1).get("balance").getAsDouble(), 0);
    }

    /** Minus stops at 1; plus asks the server, which keeps the stock; the total is the server's. */
    @Test
    public void quantityStopsAtOneAndWithinTheStock() {
        put(201, 1, 0);
        put(401, 3, 0);
        login();
        CartActivity cart = cart();
        // 73.00 = 49.00 for one orange + 3 × 8.00 for the cabbage.
        assertEquals("合计：￥73.00", text(cart, R.id.cart_total_tv));
        tap(goodsRow(cart, "赣南脐橙"), R.id.cart_item_goods_numreduce);
        settle();
        assertEquals(1, line(201).get("num").getAsInt());
        assertEquals("1", text(goodsRow(cart, "赣南脐橙"), R.id.cart_item_goods_numtv));

        // The cabbage line already holds 3; the server refuses a fourth with 库存不足 and keeps num at
        // 3.
        tap(goodsRow(cart, "小白菜"), R.id.cart_item_goods_numadd);
        waitForToast("库存不足");
        assertEquals(3, line(401).get("num").getAsInt());

        tap(goodsRow(cart, "赣南脐橙"), R.id.cart_item_goods_numadd);
        // The total is the server's figure after the change: 2 × 49.00 + 24.00 = 122.00.
        waitFor("the new total", () -> "合计：￥122.00".equals(text(cart, R.id.cart_total_tv)));
        assertEquals("2", text(goodsRow(cart, "赣南脐橙"), R.id.cart_item_goods_numtv));
    }
}
