/*
 * Tests of the member's order screens against a server seeded with the four orders named in
 * OrdersCase. Each UI test starts the app, logs in and opens one order entry of the "me" tab
 * through myOrders. It then drives list rows, the detail, payment or delivery tracking. Results
 * are checked both on screen and in the server's JSON orders through state() and order(). The last
 * test calls the status-text mappers of OrderStatus and ShipState directly.
 */
package com.lanmero.sweet.orders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.DelyveryActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.OrderDatailActivity;
import com.lanmero.sweet.activity.PaySucessActivity;
import com.lanmero.sweet.activity.PaymentSwitchActivity;
import com.lanmero.sweet.model.MyOrder;
import com.lanmero.sweet.other_utils.OrderStatus;
import com.lanmero.sweet.other_utils.ShipState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the lists by state, the detail, cancel, confirm receipt, delivery tracking. */
public class OrderTest extends OrdersCase {

    @Test
    public void unpaidOrderIsCancelledFromItsDetail() {
        HomeActivity home = startApp();
        login();
        // The 待付款 entry lists only unpaid orders, and just one of the four seed orders is unpaid.
        MyOrderActivity orders = myOrders(home, meTab(home), R.id.rl_wait_pay);
        assertEquals("待付款订单", text(orders, R.id.title_tv));
        assertEquals(1, orders.orderList.size());
        View row = row(orders, UNPAID);
        assertEquals("新订单", text(row, R.id.status_tv));
        assertEquals("实付款：￥39.90", text(row, R.id.amount_tv));
        // A new, unpaid row offers pay and cancel but not confirm receipt.
        assertTrue(shown(row, R.id.payment_btn) && shown(row, R.id.cancel_btn) && !shown(row, R.id.rog_btn));

        row.performClick();
        OrderDatailActivity detail = next(orders, OrderDatailActivity.class);
        // The detail loads from the server, so the test waits until the order number is shown.
        waitFor("the detail", () -> UNPAID.equals(text(detail, R.id.sn_tv)));
        assertEquals("￥39.90", text(detail, R.id.needPayMoney_tv));
        assertTrue(texts(detail.findViewById(R.id.items_ll)).contains("红富士苹果"));
        click(detail, R.id.cancel_btn);
        Dialog reason = ShadowDialog.getLatestDialog();
        // Confirming the cancel dialog with no reason is refused with a toast, and the server
        // order stays NEW.
        reason.findViewById(R.id.ofcuess).performClick();
        waitForToast("取消订单原因不可为空");
        assertEquals("NEW", state(UNPAID));

        ((EditText) reason.findViewById(R.id.cancer_reason)).setText("不想要了");
        reason.findViewById(R.id.ofcuess).performClick();
        waitForToast("订单取消成功");
        assertEquals("CANCELLED", state(UNPAID));
        assertEquals("不想要了", order(UNPAID).get("cancel_reason").getAsString());
        // Cancelling returns the order's goods to stock, so product 101 reads 6 available
        // afterwards.
        assertEquals(6, server.goods.product(101).get("enable_quantity").getAsInt());
        waitFor("the detail to reload", () -> "已取消".equals(text(detail, R.id.status_tv)));
        // A cancelled order shows no operation buttons in its detail.
        assertFalse(shown(detail, R.id.operation_ll));
        // The list behind the detail is updated as well.
        assertEquals("已取消", text(row(orders, UNPAID), R.id.status_tv));
    }

    @Test
    public void unpaidOrderIsPaidAgainFromTheBalance() {
        HomeActivity home = startApp();
        login();
        MyOrderActivity orders = myOrders(home, meTab(home), R.id.rl_wait_pay);
        tap(row(orders, UNPAID), R.id.payment_btn);
        PaymentSwitchActivity pay = next(orders, PaymentSwitchActivity.class);
        // The payment methods arrive from the server, so the test waits until the balance option
        // is visible.
        waitFor("the payment methods", () -> shown(pay, R.id.balance_rl));
        click(pay, R.id.balance_rl);
        // Paying from the balance first asks for confirmation in an AlertDialog, and the positive
        // button accepts.
        waitFor("the balance question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the payment", () -> "PAID_OFF".equals(state(UNPAID)));
        // A balance payment is recorded on the order as payment method 3.
        assertEquals(3, order(UNPAID).get("payment_method_id").getAsInt());
        // Compared with a 0.001 tolerance because 460.1 has no exact double value.
        assertEquals(460.1, server.member.byId(1).get("balance").getAsDouble(), 0.001);
        // The success page is started only after the payment reply arrives, so the test waits for
        // a started activity first.
        waitForNext(pay);
        next(pay, PaySucessActivity.class);
        assertTrue(pay.isFinishing());
        // Back in the unpaid list, a reload leaves it empty because the order is now paid.
        waitFor("the unpaid list to reload", () -> orders.orderList.isEmpty());
    }

    @Test
    public void shippedOrderIsConfirmedReceived() {
        HomeActivity home = startApp();
        login();
        // The 待收货 entry lists shipped orders, and one seed order is shipped.
        MyOrderActivity orders = myOrders(home, meTab(home), R.id.rl_wait_take);
        assertEquals("待收货订单", text(orders, R.id.title_tv));
        assertEquals(1, orders.orderList.size());
        View row = row(orders, SHIPPED);
        assertEquals("已发货", text(row, R.id.status_tv));

        tap(row, R.id.rog_btn);
        // answer() picks the dialog with this exact warning text and confirms it.
        answer("请您确认收到货确再进行此操作，否则会有可能财货两空！", true);
        waitForToast("确认收货成功!");
        assertEquals("COMPLETE", state(SHIPPED));
        // Confirming receipt changes two fields on the server order: order_status and ship_status.
        assertEquals("SHIP_ROG", order(SHIPPED).get("ship_status").getAsString());
        // The row is looked up again because the View taken earlier came from before the reload.
        row = row(orders, SHIPPED);
        assertEquals("已完成", text(row, R.id.status_tv));
        assertFalse(shown(row, R.id.rog_btn));
    }

    @Test
    public void shippedOrderIsTracked() {
        HomeActivity home = startApp();
        login();
        MyOrderActivity orders = myOrders(home, meTab(home), R.id.myOrder_rl);
        assertEquals("全部订单", text(orders, R.id.title_tv));
        // The full list holds all four seed orders. The first row is COMPLETE, the one with the
        // greatest sn.
        assertEquals(4, orders.orderList.size());
        assertEquals(COMPLETE, orders.orderList.get(0).getSn());
        // An order that is paid but not shipped has no tracking button.
        assertFalse(shown(row(orders, PAID), R.id.express_btn));

        tap(row(orders, SHIPPED), R.id.express_btn);
        DelyveryActivity delivery = next(orders, DelyveryActivity.class);
        ListView steps = (ListView) delivery.findViewById(R.id.express_lv);
        // Four rows means a header row plus three delivery steps.
        waitFor("the delivery", () -> steps.getAdapter().getCount() == 4);
        View header = row(steps, 0);
        assertEquals("顺丰速运", text(header, R.id.logicName_tv));
        // The seed delivery record uses the order sn as its tracking number.
        assertEquals(SHIPPED, text(header, R.id.logicNumber_tv));
        // Newest step first.
        assertEquals("快件正在派送中，派送员：李师傅", text(row(steps, 1), R.id.content_tv));
        // The last row holds the oldest step.
        assertEquals("2024-03-04 09:12:00", text(row(steps, 3), R.id.time_tv));

        // In the detail the goods row opens nothing; 查看物流 tracks the order.
        row(orders, SHIPPED).performClick();
        OrderDatailActivity detail = next(orders, OrderDatailActivity.class);
        waitFor("the detail", () -> ((ViewGroup) detail.findViewById(R.id.items_ll)).getChildCount() == 1);
        ((ViewGroup) detail.findViewById(R.id.items_ll)).getChildAt(0).performClick();
        // Clicking a goods row in the detail starts no activity.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertTrue(shown(detail, R.id.express_btn));
        click(detail, R.id.express_btn);
        // The tracking page is told which order to track through the "orderSn" extra.
        assertEquals(SHIPPED, shadowOf(detail).peekNextStartedActivity().getStringExtra("orderSn"));
        next(detail, DelyveryActivity.class);
    }

    /** An order paid online reloads the list it was paid from, which then draws as usual. */
    @Test
    public void unpaidOrderPaidByAlipayReloadsTheList() {
        HomeActivity home = startApp();
        login();
        MyOrderActivity orders = myOrders(home, meTab(home), R.id.rl_wait_pay);
        tap(row(orders, UNPAID), R.id.payment_btn);
        PaymentSwitchActivity pay = next(orders, PaymentSwitchActivity.class);
        waitFor("the payment methods", () -> shown(pay, R.id.alipay_rl));
        // The first order is kept by reference. The order stays unpaid and looks the same after
        // the reload, so only a new object proves that the list was rebuilt.
        MyOrder before = orders.orderList.get(0);
        // Prepared before the click that starts the Alipay payment. The success page expected next
        // depends on it.
        PayTask.payNextForTest();
        click(pay, R.id.alipay_rl);
        waitForNext(pay);
        next(pay, PaySucessActivity.class);
        waitFor("the list to reload", () -> orders.orderList.size() == 1 && orders.orderList.get(0) != before);
        // The reloaded row still offers payment, because paying this way does not mark the server
        // order paid.
        assertTrue(shown(row(orders, UNPAID), R.id.payment_btn));
    }

    @Test
    public void stateCodesGiveTheirTexts() {
        // Codes are paired with their expected texts. An unknown code such as "PAYMENT", or the
        // empty string, maps to the error text.
        String[][] states = {{"NEW", "新订单"}, {"INTODB_ERROR", "入库失败"}, {"CONFIRM", "已确认"}, {"PAID_OFF", "已付款"},
                {"SHIPPED", "已发货"}, {"ROG", "已收货"}, {"COMPLETE", "已完成"}, {"CANCELLED", "已取消"},
                {"AFTER_SERVICE", "售后中"}, {"PAYMENT", "订单状态错误"}, {"", "订单状态错误"}};
        for (String[] st : states) assertEquals(st[1], OrderStatus.getOrderStateStr(st[0]));
        assertEquals("未发货", ShipState.getShipString("SHIP_NO"));
        assertEquals("已发货", ShipState.getShipString("SHIP_YES"));
        assertEquals("已收货", ShipState.getShipString("SHIP_ROG"));
        // Matching is case sensitive, so a lower-case code gives the error text.
        assertEquals("物流状态错误", ShipState.getShipString("ship_yes"));
        // fail() throws an AssertionError, which the NullPointerException catch does not take. A
        // code that does not throw therefore fails the test.
        for (Runnable nullCode : new Runnable[]{() -> OrderStatus.getOrderStateStr(null), () -> ShipState.getShipString(null)}) {
            try {
                nullCode.run();
                fail("a null code must throw");
            } catch (NullPointerException expected) {
                // the string switch dereferences the code
            }
        }
    }
}
