package com.lanmero.sweet.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.fragment.PersonFragment;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the order tests: the "me" tab's order entries, list rows, dialogs, toasts, server orders. */
abstract class OrdersCase extends AppTestCase {
    /** Seed orders of the member: unpaid, paid, shipped (with delivery records), completed. */
    static final String UNPAID = "20240301090101", PAID = "20240302090201", SHIPPED = "20240303090301",
            COMPLETE = "20240304090401";

    /** The app started and logged in, on its "me" tab. */
    View meTab(HomeActivity home) {
        login();
        click(home, R.id.person_lay);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) return f.getView();
        }
        throw new AssertionError("no me tab");
    }

    /** Opens an order entry of the "me" tab and waits for the first page of orders. */
    static MyOrderActivity myOrders(HomeActivity home, View me, int entry) {
        tap(me, entry);
        MyOrderActivity list = next(home, MyOrderActivity.class);
        waitFor("the orders", () -> list.orderList.size() > 0);
        return list;
    }

    /** The row the list shows at this position (headers count), as its adapter draws it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the confirm dialog showing last, after checking its message. */
    static void answer(String message, boolean yes) {
        waitFor("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that `from` starts next. */
    static void waitForNext(Activity from) {
        waitFor("a screen to open from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
    }
}
