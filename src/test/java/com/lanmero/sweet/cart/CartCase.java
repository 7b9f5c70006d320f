package com.lanmero.sweet.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.ConfirmOrderActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.application.Application;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Helpers of the cart tests: the member's cart on the server, the cart and checkout screens. */
abstract class CartCase extends AppTestCase {

    /** Checkout's "Order" mark is only taken by the address list: leave none for other tests. */
    @After
    public void forgetOrderMark() {
        Application.get("Order", true);
    }

    /** Puts a checked line in the seed member's cart on the server (state before the screens). */
    void put(int sku, int num, int activityId) {
        JsonObject line = new JsonObject();
        line.addProperty("member_id", 1);
        line.addProperty("product_id", sku);
        line.addProperty("goods_id", server.goods.goodsOfSku(sku).get("goods_id").getAsInt());
        line.addProperty("num", num);
        line.addProperty("checked", 1);
        line.addProperty("activity_id", activityId);
        server.cart.items.add(line);
    }

    /** The cart line of this sku on the server, or null. */
    JsonObject line(int sku) {
        for (JsonObject l : server.cart.items) if (l.get("product_id").getAsInt() == sku) return l;
        return null;
    }

    /** The order made last. */
    JsonObject lastOrder() {
        List<JsonObject> orders = server.cart.orders;
        return orders.get(orders.size() - 1);
    }

    /** The cart opened from the home page's cart button, once loaded. */
    static CartActivity cart(HomeActivity home) {
        click(home, R.id.iv_homev_cart);
        return loaded(next(home, CartActivity.class));
    }

    /** The cart screen as the app opens it (no extras), once loaded. */
    static CartActivity cart() {
        return loaded(Robolectric.buildActivity(CartActivity.class).setup().get());
    }

    /** Waits for the cart screen's first load. */
    static CartActivity loaded(CartActivity cart) {
        waitFor("the cart", () -> cart.findViewById(R.id.cart_total_tv) != null
                && (text(cart, R.id.cart_total_tv).length() > 0 || shown(cart, R.id.cart_empty_tv)));
        settle();
        return cart;
    }

    /** 结算 on the cart: the checkout screen with its address and price loaded. */
    static ConfirmOrderActivity checkout(CartActivity cart) {
        click(cart, R.id.cart_checkout_btn);
        waitForNext(cart);
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        waitFor("the checkout", () -> text(confirm, R.id.amount_tv).length() > 0
                && (shown(confirm, R.id.address_rl) || ShadowToast.getTextOfLatestToast() != null));
        settle();
        return confirm;
    }

    /** The goods row of the cart showing this name. */
    static View goodsRow(Activity a, String name) {
        View row = find(a.getWindow().getDecorView(), R.id.cart_item_goods_all, name);
        assertNotNull("no cart row " + name, row);
        return (View) row.getParent();
    }

    /** The store row of the cart showing this store name. */
    static View storeRow(Activity a, String name) {
        View row = find(a.getWindow().getDecorView(), R.id.cart_store_name, name);
        assertNotNull("no store " + name, row);
        return (View) row.getParent();
    }

    /** The view with this id that shows (or holds a text view showing) the text. */
    private static View find(View v, int id, String text) {
        if (v.getId() == id && texts(v).contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitForText(Activity a, int id, String text) {
        waitFor(text, () -> text.equals(text(a, id)));
    }
}
