/*
 * Tests refund and return applications. Each reaches the after-sales screen through my orders,
 * then the order detail, then its returned button, and from there opens the refund form
 * (CancelMoneyActivity) or the return form (CancelGoodsActivity). Submissions land in
 * server.order.refunds and move the order to AFTER_SERVICE. The after-sales screen reloads
 * afterwards, and the progress list and application detail show the stored record. Checks join
 * several recorded fields into one string, so a missing field appears as "null" through str.
 */
package com.lanmero.sweet.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.BackOrderListActivity;
import com.lanmero.sweet.activity.CancelGoodsActivity;
import com.lanmero.sweet.activity.CancelMoneyActivity;
import com.lanmero.sweet.activity.CancelMoneyParentAcrivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.OrderDatailActivity;
import com.lanmero.sweet.activity.ShowCancelOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Refund and return applications and their progress. */
public class AfterSaleTest extends OrdersCase {

    /** The after-sales screen of an order, from the "all orders" list and the order's detail. */
    private CancelMoneyParentAcrivity service(HomeActivity home, View me, String sn) {
        // Opens the full order list, then the row with this serial number. It waits until the
        // detail shows that number, so the button below belongs to the right order.
        MyOrderActivity orders = myOrders(home, me, R.id.myOrder_rl);
        row(orders, sn).performClick();
        OrderDatailActivity detail = next(orders, OrderDatailActivity.class);
        waitFor("the detail", () -> sn.equals(text(detail, R.id.sn_tv)));
        // The app keeps the detail's after-sales button hidden; its click still leads on.
        click(detail, R.id.returned_btn);
        CancelMoneyParentAcrivity service = next(detail, CancelMoneyParentAcrivity.class);
        // The header row shows the number behind the "订单编号：" prefix. Waiting for it confirms the
        // after-sales list loaded this order.
        waitFor("the order", () -> ("订单编号：" + sn).equals(text(header(service), R.id.sn_tv)));
        return service;
    }

    private static View header(CancelMoneyParentAcrivity service) {
        // The header is looked up anew on each call because the screen reloads after a submission
        // and rebuilds its rows.
        return row((ListView) service.findViewById(R.id.order_lv), 0);
    }

    private static void reason(android.app.Activity form, int index) {
        ((Spinner) form.findViewById(R.id.reason_sp)).setSelection(index);
        settle();
    }

    private static String str(JsonObject o, String key) {
        // Absent keys give null, which the joined strings print as "null". Fields that must not be
        // sent are checked that way.
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    @Test
    public void paidOrderIsRefundedTheOriginalWayAndShowsInProgress() {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        CancelMoneyParentAcrivity service = service(home, me, PAID);
        assertTrue(shown(header(service), R.id.refund_btn));
        tap(header(service), R.id.refund_btn);
        CancelMoneyActivity refund = next(service, CancelMoneyActivity.class);
        // Paid with Alipay: the money goes back that way, no account is asked for.
        waitFor("the refund way", () -> shown(refund, R.id.original_tv));
        assertFalse(shown(refund, R.id.moneyWay_lay));
        // The amount is prefilled as "98.00" and recorded as 98.0, so the form sends it as a
        // number.
        assertEquals("98.00", text(refund, R.id.money_et));
        type(refund, R.id.remark_et, "买多了");
        reason(refund, 1);
        click(refund, R.id.submit_btn);
        waitForToast("退款申请提交成功,请您等待客服人员的审核!");

        JsonObject r = server.order.refunds.get(0);
        assertEquals("money original 98.0 买错/不想要 买多了 null", str(r, "refund_type") + " " + str(r, "refund_way") + " "
                + str(r, "refund_price") + " " + str(r, "refund_reason") + " " + str(r, "customer_remark") + " " + str(r, "return_account"));
        assertEquals("AFTER_SERVICE", state(PAID));
        // The wait ends only after the screen reloads to "售后中", and the refund button is hidden
        // from then on.
        waitFor("the after-sales screen to reload", () -> "售后中".equals(text(header(service), R.id.status_tv)));
        assertFalse(shown(header(service), R.id.refund_btn));

        tap(me, R.id.orderReturned_ll);
        BackOrderListActivity progress = next(home, BackOrderListActivity.class);
        ListView list = (ListView) progress.findViewById(R.id.backorder_list);
        waitFor("the applications", () -> list.getAdapter().getCount() == 1);
        assertEquals("待审核", text(row(list, 0), R.id.status_tv));
        tap(row(list, 0), R.id.detail_btn);
        ShowCancelOrderActivity shown = next(progress, ShowCancelOrderActivity.class);
        waitFor("the application", () -> "买错/不想要".equals(text(shown, R.id.reason_tv)));
        assertEquals(str(r, "sn"), text(shown, R.id.sn_tv));
        assertEquals("original", text(shown, R.id.backWay_tv));
        assertEquals("原路退回", text(shown, R.id.account_tv));
        assertTrue(texts(shown.findViewById(R.id.items_ll)).contains("赣南脐橙"));
        // The application lists exactly one item, the order's single goods "赣南脐橙".
        assertEquals(1, ((ViewGroup) shown.findViewById(R.id.items_ll)).getChildCount());

        // The order list's (hidden) after-sales view hands the order on to the same screen.
        MyOrderActivity orders = myOrders(home, me, R.id.myOrder_rl);
        tap(row(orders, PAID), R.id.viewReturned_btn);
        ShowCancelOrderActivity again = next(orders, ShowCancelOrderActivity.class);
        waitFor("the application", () -> str(r, "sn").equals(text(again, R.id.sn_tv)));
    }

    @Test
    public void receivedGoodsAreReturnedToAnAccount() {
        HomeActivity home = startApp();
        login();
        CancelMoneyParentAcrivity service = service(home, meTab(home), COMPLETE);
        // Hidden by the app as well; its click opens the return form.
        tap(header(service), R.id.returned_btn);
        CancelGoodsActivity form = next(service, CancelGoodsActivity.class);
        // Paid with UnionPay: no way back, an account is asked for (WeChat preselected).
        waitFor("the refund way", () -> shown(form, R.id.moneyWay_lay));
        assertTrue(((CheckBox) form.findViewById(R.id.moneyWayCb1)).isChecked());
        ViewGroup goods = (ViewGroup) form.findViewById(R.id.goods_ll);
        assertEquals(2, goods.getChildCount());
        // Clicking row 0's checkbox drops that goods, so only row 1 (菊花茶, sku 701) is sent. Its
        // count is reduced twice, and whatever the start, it stops at 1 with a toast.
        goods.getChildAt(0).findViewById(R.id.select_cb).performClick();
        tap(goods.getChildAt(1), R.id.numberReduce_ib);
        tap(goods.getChildAt(1), R.id.numberReduce_ib);
        waitForToast("不能小于1件");
        assertEquals("1", text(goods.getChildAt(1), R.id.number_tv));
        type(form, R.id.return_account, "wx_sweet");
        type(form, R.id.money_et, "25");
        type(form, R.id.remark_et, "花茶受潮");
        reason(form, 1);
        click(form, R.id.submit_btn);
        waitFor("the application", () -> server.order.refunds.size() == 1);

        JsonObject r = server.order.refunds.get(0);
        // WeChat was preselected, so account_type is weixinPayPlugin, and the typed "25" is
        // recorded as 25.0.
        assertEquals("goods offline weixinPayPlugin wx_sweet 25.0 买错/不想要", str(r, "refund_type") + " " + str(r, "refund_way")
                + " " + str(r, "account_type") + " " + str(r, "return_account") + " " + str(r, "refund_price") + " " + str(r, "refund_reason"));
        assertEquals(1, r.getAsJsonArray("goodsList").size());
        JsonObject back = r.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("菊花茶 701 1", str(back, "goods_name") + " " + str(back, "sku_id") + " " + str(back, "return_num"));
        assertEquals("AFTER_SERVICE", state(COMPLETE));
        waitFor("the after-sales screen to reload", () -> "售后中".equals(text(header(service), R.id.status_tv)));
    }

    @Test
    public void refundFormAsksForAReasonAndAnAccountOnlyWhenOffline() {
        HomeActivity home = startApp();
        login();
        CancelMoneyParentAcrivity service = service(home, meTab(home), COMPLETE);
        tap(header(service), R.id.refund_btn);
        CancelMoneyActivity form = next(service, CancelMoneyActivity.class);
        waitFor("the refund way", () -> shown(form, R.id.moneyWay_lay));
        assertFalse(shown(form, R.id.original_tv));
        assertTrue(shown(form, R.id.return_account) && !shown(form, R.id.return_bankName));

        // The checks run in a fixed order, each only after the earlier one passes: account, bank
        // details once option 3 is picked, description, an amount above "0", and then a reason.
        click(form, R.id.submit_btn);
        waitForToast("请完善退款账号信息");
        click(form, R.id.moneyWayTv3);
        assertTrue(((CheckBox) form.findViewById(R.id.moneyWayCb3)).isChecked());
        assertFalse(((CheckBox) form.findViewById(R.id.moneyWayCb1)).isChecked());
        assertTrue(!shown(form, R.id.return_account) && shown(form, R.id.return_bankName));
        click(form, R.id.submit_btn);
        waitForToast("请完善银行卡信息！");
        type(form, R.id.return_bankName, "工商银行");
        type(form, R.id.return_bankNumber, "6222000011112222");
        type(form, R.id.return_bankopenName, "张小甜");
        type(form, R.id.return_bankdepositName, "东直门支行");
        click(form, R.id.submit_btn);
        waitForToast("请输入详细的问题描述!");
        type(form, R.id.remark_et, "少发了一包");
        type(form, R.id.money_et, "0");
        click(form, R.id.submit_btn);
        waitForToast("请输入退款金额!");
        type(form, R.id.money_et, "50");
        reason(form, 0);
        click(form, R.id.submit_btn);
        waitForToast("请选择退款原因!");
        // Pending work is drained before checking that none of the refused submits reached the
        // server.
        settle();
        assertTrue(server.order.refunds.isEmpty());

        reason(form, 3);
        click(form, R.id.submit_btn);
        waitForToast("退款申请提交成功,请您等待客服人员的审核!");
        JsonObject r = server.order.refunds.get(0);
        // With the bank option, return_account is not sent at all and account_type is "银行转账".
        assertEquals("offline 银行转账 工商银行 6222000011112222 张小甜 东直门支行 null 快递一直没有收到", str(r, "refund_way") + " "
                + str(r, "account_type") + " " + str(r, "bank_name") + " " + str(r, "bank_account_number") + " "
                + str(r, "bank_account_name") + " " + str(r, "bank_deposit_name") + " " + str(r, "return_account") + " "
                + str(r, "refund_reason"));
    }
}
