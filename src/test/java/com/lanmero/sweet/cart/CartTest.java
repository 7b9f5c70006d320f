/*
 * Walks whole shopping jobs through the screens against the fake server. These are adding goods
 * from a home banner and paying from the balance, and checking lines by store and moving or
 * deleting them. They also cover adding an address at checkout, editing and deleting saved
 * addresses, and applying a coupon and an invoice before opening the order's detail. Each test
 * logs in and either seeds cart lines with put or adds them through the screens. It then asserts
 * on the shown text and on the server's records in server.cart, server.account, server.member and
 * server.goods. pickRegion and listIn drive the region selector dialog of the address form.
 */
package com.lanmero.sweet.cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AddressListActivity;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.ConfirmOrderActivity;
import com.lanmero.sweet.activity.EditAddressActivity;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.InvoiceActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.OrderBonusActivity;
import com.lanmero.sweet.activity.OrderDatailActivity;
import com.lanmero.sweet.activity.OrdergGoodsList;
import com.lanmero.sweet.activity.PaySucessActivity;
import com.lanmero.sweet.activity.PaymentSwitchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, checkout, address and pay jobs, through the screens. */
public class CartTest extends CartCase {

    @Test
    public void goodsAddedToTheCartAreCheckedOutAndPaidFromTheBalance() {
        login();
        HomeActivity home = startApp();
        ViewPager banners = (ViewPager) home.findViewById(R.id.home_top_viewpager);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        // instantiateItem builds banner 0's view in a throwaway FrameLayout, so it can be clicked
        // directly without scrolling the pager.
        PagerAdapter adapter = banners.getAdapter();
        ((View) adapter.instantiateItem(new FrameLayout(home), 0)).performClick();
        GoodsActivity goods = next(home, GoodsActivity.class);
        // Waiting for the goods field keeps the add-to-cart click from running before the detail
        // has loaded.
        waitFor("the goods detail", () -> goods.goods != null);
        settle();
        click(goods, R.id.addToCart_tv);
        waitForToast("加入购物车成功！");

        click(goods, R.id.cart_rl);
        CartActivity cart = loaded(next(goods, CartActivity.class));
        // One 2.5kg apple costs 39.90 less a 5.00 reduction, which gives 34.90.
        assertEquals("合计：￥34.90", text(cart, R.id.cart_total_tv));
        View apple = goodsRow(cart, "红富士苹果");
        assertEquals("2.5kg装", text(apple, R.id.cart_item_goods_spec));
        tap(apple, R.id.cart_item_goods_numadd);
        waitFor("two apples", () -> "合计：￥69.80".equals(text(cart, R.id.cart_total_tv))
                && "2".equals(text(goodsRow(cart, "红富士苹果"), R.id.cart_item_goods_numtv)));
        tap(goodsRow(cart, "红富士苹果"), R.id.cart_item_goods_numadd);
        // 3 x (39.90 - 5.00) reaches the store's 满100减10.
        waitFor("three apples", () -> "合计：￥94.70".equals(text(cart, R.id.cart_total_tv)));
        // 25.00 = 3 × 5.00 per-item reduction + 10.00 from the store's 满100减10.
        assertEquals("已优惠：￥25.00", text(cart, R.id.cart_discount_tv));
        assertEquals(3, line(101).get("num").getAsInt());

        ConfirmOrderActivity confirm = checkout(cart);
        assertEquals("张小甜", text(confirm, R.id.name_tv));
        // Goods are listed at 3 × 39.90 = 119.70 with no freight, and 119.70 − 25.00 = 94.70 is
        // payable.
        assertEquals("+119.70", text(confirm, R.id.totalAmount_tv));
        assertEquals("+0.00", text(confirm, R.id.shippingAmount_tv));
        assertEquals("-25.00", text(confirm, R.id.DisAmount_tv));
        assertEquals("94.70", text(confirm, R.id.amount_tv));
        click(confirm, R.id.submitOrder_btn);
        waitForNext(confirm);
        PaymentSwitchActivity pay = next(confirm, PaymentSwitchActivity.class);
        assertEquals("94.70元", text(pay, R.id.amount_tv));
        JsonObject order = lastOrder();
        assertEquals("NEW", order.get("order_status").getAsString());
        // Submitting moves the line out of the cart and into the new order.
        assertNull(line(101));

        // The balance row must show the member's 500.0 before it is tapped.
        waitFor("the payment methods", () -> shown(pay, R.id.balance_rl) && "500.0".equals(text(pay, R.id.tv_balance)));
        click(pay, R.id.balance_rl);
        waitFor("the balance question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNext(pay);
        PaySucessActivity done = next(pay, PaySucessActivity.class);
        assertEquals("订单支付成功", text(done, R.id.title_tv));
        assertEquals("￥94.70", text(done, R.id.amount_tv));
        // Paying from the balance records method id 3 and takes 94.70 from 500.00, which leaves
        // 405.30; the goods' stock reads 2 afterwards.
        assertEquals("PAID_OFF", order.get("order_status").getAsString());
        assertEquals(3, order.get("payment_method_id").getAsInt());
        assertEquals(405.3, server.member.byId(1).get("balance").getAsDouble(), 0.001);
        assertEquals(2, server.goods.product(101).get("enable_quantity").getAsInt());

        // 完成 returns to the one HomeActivity, which the manifest keeps single in its task.
        click(done, R.id.right_tv);
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // resolveActivityInfo reads the launch mode from the manifest, so this checks what is
        // declared, not how the start was handled.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, back.resolveActivityInfo(done.getPackageManager(), 0).launchMode);
    }

    @Test
    public void theCartChecksByStoreAndMovesOrDeletesGoods() {
        put(201, 1, 0);
        put(601, 1, 0);
        put(301, 2, 0);
        login();
        CartActivity cart = cart(startApp());
        waitFor("the cart's total", () -> "合计：￥110.00".equals(text(cart, R.id.cart_total_tv)));
        // The button counts lines (3), not units (1 + 1 + 2 = 4).
        assertEquals("结算(3)", text(cart, R.id.cart_checkout_btn));
        String hot = texts(cart.findViewById(R.id.cart_hot_ll));
        // The recommended list under the cart starts with these goods in this order.
        assertTrue(hot, hot.startsWith("红富士苹果\n￥39.90\n赣南脐橙\n￥49.00\n菊花茶"));

        // Unchecking a store clears checked on its lines on the server and also unchecks the
        // select-all box.
        tap(storeRow(cart, "山珍滋补馆"), R.id.cart_store_checkbtn);
        waitFor("the store unchecked", () -> "合计：￥74.00".equals(text(cart, R.id.cart_total_tv)));
        assertEquals(0, line(601).get("checked").getAsInt());
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.cart_all_cb)).isChecked());
        // Select-all checks every line again, which brings the total back to 110.00.
        click(cart, R.id.cart_all_cb);
        waitFor("all checked", () -> "合计：￥110.00".equals(text(cart, R.id.cart_total_tv)));

        // Edit mode shows the delete button, and rl_check then marks a row for the edit actions.
        click(cart, R.id.cart_edit_tv);
        assertTrue(shown(cart, R.id.cart_delete_btn));
        tap(goodsRow(cart, "黑木耳"), R.id.rl_check);
        // Moving to favourites records the favourite on the server and removes the line from both
        // the server cart and the list.
        click(cart, R.id.cart_like_btn);
        waitForToast("已移入收藏！");
        assertTrue(server.goods.isFavorite(1, 6));
        waitFor("黑木耳 gone", () -> line(601) == null && !texts(cart.findViewById(R.id.cart_rv)).contains("黑木耳"));

        tap(goodsRow(cart, "有机菠菜"), R.id.rl_check);
        click(cart, R.id.cart_delete_btn);
        // Deletion happens only after the confirm dialog with this question is answered yes.
        answer("确认删除选中的商品么？", true);
        waitForToast("删除成功！");
        assertNull(line(301));
        // Only the orange's line is left.
        assertEquals(1, server.cart.items.size());
    }

    @Test
    public void anAddressAddedAtCheckoutIsWhereTheOrderGoes() {
        // With no saved address, the checkout shows the empty-address row, and a submit is refused
        // without creating an order.
        server.cart.addresses.clear();
        put(201, 1, 0);
        login();
        ConfirmOrderActivity confirm = checkout(cart(startApp()));
        assertTrue(shown(confirm, R.id.emptyAddress_rl));
        int orders = server.cart.orders.size();
        click(confirm, R.id.submitOrder_btn);
        waitForToast("请选择收货地址！");
        assertEquals(orders, server.cart.orders.size());

        // The form checks its fields in order: name, mobile, region, then street address; each
        // refused save names the first missing one.
        click(confirm, R.id.emptyAddress_rl);
        EditAddressActivity edit = next(confirm, EditAddressActivity.class);
        click(edit, R.id.save_btn);
        waitForToast("请输入收货人姓名！");
        type(edit, R.id.name_et, "李四");
        click(edit, R.id.save_btn);
        waitForToast("请输入联系方式！");
        type(edit, R.id.mobile_et, "13900139000");
        click(edit, R.id.save_btn);
        waitForToast("请选择所在地区！");
        // Waits until the province data has loaded before the selector is opened.
        waitFor("the provinces", () -> ReflectionHelpers.getField(edit, "Addressdata") != null);
        click(edit, R.id.region_tv);
        Dialog selector = ShadowDialog.getLatestDialog();
        ListView regions = listIn(selector.getWindow().getDecorView());
        // The top level of the selector lists three provinces.
        assertEquals(3, regions.getCount());
        pickRegion(regions, 1, 1);  // 上海: 上海市
        pickRegion(regions, 0, 2);  // 上海市: 浦东新区, 黄浦区
        regions.performItemClick(null, 0, 0);  // 浦东新区, which has no towns
        waitFor("the selector to close", () -> !selector.isShowing());
        // The region text keeps a trailing space, while the order's shipRegionString below does
        // not.
        waitForText(edit, R.id.region_tv, "上海 上海市 浦东新区 ");
        click(edit, R.id.save_btn);
        waitForToast("请输入详细地址！");
        type(edit, R.id.address_et, "世纪大道100号");
        click(edit, R.id.save_btn);
        waitForToast("添加成功！");
        assertEquals(1, server.cart.addresses.size());

        // After the save, the checkout screen shows the new address without being reopened.
        waitFor("the new address", () -> "李四".equals(text(confirm, R.id.name_tv)));
        assertEquals("13900139000", text(confirm, R.id.mobile_tv));
        click(confirm, R.id.submitOrder_btn);
        waitForNext(confirm);
        next(confirm, PaymentSwitchActivity.class);
        JsonObject order = lastOrder();
        assertEquals("李四", order.get("ship_name").getAsString());
        assertEquals("上海 上海市 浦东新区", order.get("shipRegionString").getAsString());
        assertEquals("世纪大道100号", order.get("ship_addr").getAsString());
    }

    @Test
    public void savedAddressesAreEditedAndDeleted() {
        login();
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        click(home, R.id.myAddress_rl);
        AddressListActivity list = next(home, AddressListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.address_lv);
        // The seed data holds one saved address, marked default.
        waitFor("the addresses", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // getView builds row 0 outside the list, so its texts and buttons can be read and tapped.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("北京 北京市 东城区 ", text(row, R.id.address_tv));
        assertTrue(row.findViewById(R.id.default_iv).getVisibility() == View.VISIBLE);

        tap(row, R.id.edit_address);
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        assertEquals("东直门大街1号", text(edit, R.id.address_et));
        type(edit, R.id.address_et, "东直门大街2号");
        click(edit, R.id.save_btn);
        waitForToast("修改成功！");
        assertEquals("东直门大街2号", server.cart.addresses.get(0).get("addr").getAsString());
        // Editing the street keeps the address as the default.
        assertEquals(1, server.cart.addresses.get(0).get("def_addr").getAsInt());

        // A fresh row view is built because the list reloaded after the edit.
        tap(rows.getAdapter().getView(0, null, rows), R.id.delete_address);
        answer("您确认要删除该收货地址么？", true);
        waitForToast("删除成功！");
        assertTrue(server.cart.addresses.isEmpty());
        // With the last address deleted, the list shows its no-data view.
        waitFor("the empty list", () -> shown(list, R.id.noData_ll));
    }

    /** Picks a row of the region selector and waits for the next level's list. */
    private static void pickRegion(ListView regions, int position, int children) {
        // Clicking a row loads the next level; the wait ends when the list holds the expected
        // count, for example 1 for the cities of province row 1.
        regions.performItemClick(null, position, 0);
        waitFor("the next regions", () -> regions.getCount() == children);
    }

    /**
     * Depth-first search that returns the first ListView under v, or null if there is none; it
     * finds the selector's list inside the dialog window.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void checkoutTakesACouponAnInvoiceAndListsTheGoods() {
        // Two apples in a line with activity id 11.
        put(101, 2, 11);
        login();
        HomeActivity home = startApp();
        ConfirmOrderActivity confirm = checkout(cart(home));
        // The usable coupon is loaded after the screen opens, hence the wait.
        waitForText(confirm, R.id.couponCount_tv, "1张可用");
        // 2 x (39.90 - 5.00) misses 满100 and free shipping over 99.
        assertEquals("79.80", text(confirm, R.id.amount_tv));

        click(confirm, R.id.bouns_llll);
        OrderBonusActivity bonus = next(confirm, OrderBonusActivity.class);
        ListView coupons = (ListView) bonus.findViewById(R.id.bonus_lv);
        View coupon = coupons.getAdapter().getView(0, null, coupons);
        assertEquals("￥5.00 甜园鲜果店", text(coupon, R.id.bonus_money_tv) + " " + text(coupon, R.id.bonus_store_tv));
        // Choosing the 5.00 coupon lowers 79.80 to 74.80.
        coupons.performItemClick(coupon, 0, 0);
        waitFor("the coupon", () -> "已抵用5.00元".equals(text(confirm, R.id.coupon_tv)));
        waitForText(confirm, R.id.amount_tv, "74.80");

        click(confirm, R.id.receipt_rl);
        InvoiceActivity invoice = next(confirm, InvoiceActivity.class);
        RadioGroup contents = (RadioGroup) invoice.findViewById(R.id.invoice_content_rg);
        // The three invoice contents come from the server after the screen opens.
        waitFor("the invoice contents", () -> contents.getChildCount() == 3);
        click(invoice, R.id.invoice_company_rb);
        type(invoice, R.id.invoice_title_et, "甜园科技有限公司");
        // check(2) selects the content button with view id 2, which the checkout screen later
        // shows as 食品.
        contents.check(2);
        click(invoice, R.id.invoice_save_btn);
        // A company invoice needs a tax number; a save without one is refused.
        waitForToast("请输入纳税人识别号！");
        type(invoice, R.id.invoice_duty_et, "91110000MA00000000");
        click(invoice, R.id.invoice_save_btn);
        waitFor("the invoice", () -> "甜园科技有限公司".equals(text(confirm, R.id.receiptTitle_tv)));
        assertEquals("单位 食品", text(confirm, R.id.receiptType_tv) + " " + text(confirm, R.id.receiptContent_tv));
        // The saved invoice is stored on the server as one receipt.
        assertEquals(1, server.cart.receipts.size());

        click(confirm, R.id.goodsListContainer_rl);
        OrdergGoodsList list = next(confirm, OrdergGoodsList.class);
        // The count is of lines, so two apples show 共1件, with x2 on the row.
        assertEquals("共1件", text(list, R.id.goods_count_tv));
        ListView goods = (ListView) list.findViewById(R.id.goods_lv);
        assertEquals("红富士苹果\n2.5kg装\n￥34.90\nx2\n", texts(goods.getAdapter().getView(0, null, goods)));

        click(confirm, R.id.submitOrder_btn);
        waitForNext(confirm);
        next(confirm, PaymentSwitchActivity.class);
        JsonObject order = lastOrder();
        // The discounted 74.80 is stored as the order price, and the coupon is marked used.
        assertEquals(74.8, order.get("order_price").getAsDouble(), 0.001);
        assertEquals("甜园科技有限公司", order.get("receipt_title").getAsString());
        assertEquals("食品", order.get("receipt_content").getAsString());
        assertEquals(1, server.account.bonuses.get(0).get("used").getAsInt());

        // The order's detail shows its invoice.
        tap(meTab(home), R.id.myOrder_rl);
        MyOrderActivity mine = next(home, MyOrderActivity.class);
        ListView orders = (ListView) mine.findViewById(R.id.myorder_prlv);
        String sn = order.get("sn").getAsString();
        // Waits until row 0 shows the new order's sn, so the click opens this order.
        waitFor("the new order", () -> orders.getAdapter().getCount() > 0 && sn.equals(text(row(orders, 0), R.id.sn_tv)));
        row(orders, 0).performClick();
        OrderDatailActivity detail = next(mine, OrderDatailActivity.class);
        waitFor("the detail", () -> sn.equals(text(detail, R.id.sn_tv)));
        assertTrue(shown(detail, R.id.receipt_ll) && !shown(detail, R.id.noReceipt_tv));
        // The detail repeats the title, content and tax number entered on the invoice screen.
        assertEquals("发票抬头：甜园科技有限公司 发票内容：食品 税号：91110000MA00000000", text(detail, R.id.receiptTitle_tv)
                + " " + text(detail, R.id.receiptContent_tv) + " " + text(detail, R.id.duby_tv));
    }
}
