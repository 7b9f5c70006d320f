package com.lanmero.sweet.orders;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MyOrderActivity;

/** Helpers of the order tests: the "me" tab's order entries, an order's list row, server orders. */
abstract class OrdersCase extends AppTestCase {
    /** Seed orders of the member: unpaid, paid, shipped (with delivery records), completed. */
    static final String UNPAID = "20240301090101", PAID = "20240302090201", SHIPPED = "20240303090301",
            COMPLETE = "20240304090401";

    /** Opens an order entry of the "me" tab and waits for the first page of orders. */
    static MyOrderActivity myOrders(HomeActivity home, View me, int entry) {
        tap(me, entry);
        MyOrderActivity list = next(home, MyOrderActivity.class);
        waitFor("the orders", () -> list.orderList.size() > 0);
        return list;
    }

    /** The list row showing this order sn. */
    static View row(MyOrderActivity orders, String sn) {
        ListView list = (ListView) orders.findViewById(R.id.myorder_prlv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (sn.equals(text(row, R.id.sn_tv))) return row;
        }
        throw new AssertionError("no row " + sn);
    }

    JsonObject order(String sn) {
        for (JsonObject o : server.order.orders) if (sn.equals(o.get("sn").getAsString())) return o;
        throw new AssertionError("no order " + sn);
    }

    String state(String sn) {
        return order(sn).get("order_status").getAsString();
    }
}
