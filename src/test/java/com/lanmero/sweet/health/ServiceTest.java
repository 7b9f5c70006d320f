/*
 * Books, opens and updates service appointments from the health tab's service entries, as the
 * logged-in member against the fake server's reserves. openService starts the app keeping
 * HomeActivity's controller, logs in and opens an entry; each entry first shows an intro dialog
 * that the test dismisses. Booking goes through SubscribeActivity, which fillPerson fills along
 * with the wheel dialogs that pick and pickDaysAhead turn. The stored reserve is then checked
 * field by field. Passing the booking's request back with receiveResult makes the list screen
 * reload.
 */
package com.lanmero.sweet.health;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AccompanyActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MedicalWayActivity;
import com.lanmero.sweet.activity.OffServeActivity;
import com.lanmero.sweet.activity.SubscribeActivity;
import com.lanmero.sweet.server.ShopServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline service, medical channel and accompany bookings, from the health tab's service entries. */
public class ServiceTest extends HealthCase {

    /** Opens one service entry of the recommendation page as the logged-in member. */
    private <T extends android.app.Activity> T openService(int entry, Class<T> type) {
        // openApp rather than startApp keeps the controller in home, which the accompany test uses
        // to reach HomeActivity again.
        HomeActivity home = openApp();
        login();
        tap(healthTab(home).getView(), entry);
        return next(home, type);
    }

    private static void wheels(View root, List<NumberPicker> into) {
        // Collects depth-first in child order, so wheels come out in view-tree order, the order
        // pick's values follow.
        if (root instanceof NumberPicker) into.add((NumberPicker) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), into);
        }
    }

    /** Turns the wheels of the picker showing last to these values, then confirms. */
    private static void pick(int... values) {
        Dialog picker = dialog();
        List<NumberPicker> w = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), w);
        // Values go to the wheels in that order; wheels past the last value keep their current
        // value, and more values than wheels makes get throw.
        for (int i = 0; i < values.length; i++) w.get(i).setValue(values[i]);
        // Pickers with a tv_finish view are confirmed through it; any other is confirmed through
        // the TextView reading 确定.
        View finish = picker.findViewById(R.id.tv_finish);
        if (finish == null) finish = textView(picker.getWindow().getDecorView(), "确定");
        finish.performClick();
    }

    private static View textView(View root, String text) {
        // contentEquals compares any CharSequence, so styled text still matches; the first match
        // in depth-first order wins, and null means none was found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = textView(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Picks a booking time this many days ahead on the time wheels; returns it. */
    private static long pickDaysAhead(SubscribeActivity form, int days) {
        Calendar c = Calendar.getInstance();
        // Calendar does the day arithmetic, so days past the month's end roll into the next month.
        c.add(Calendar.DAY_OF_MONTH, days);
        click(form, R.id.rl_subscribe_time);
        // The wheels are year, month, day, hour and minute; Calendar months start at 0, so the
        // month wheel gets MONTH + 1.
        pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 10, 30);
        // The returned time is that day at 10:30:00.000 in the default time zone, the instant the
        // form is expected to store as re_date.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 10, 30, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Fills who is booking: name, sex (the sex dialog) and phone, and the address. */
    private static void fillPerson(SubscribeActivity form) {
        type(form, R.id.et_subscribe_name, "李小安");
        click(form, R.id.rl_subscribe_sex);
        // sexMan is the choice the offline test later sees stored as re_sex 1.
        dialog().findViewById(R.id.sexMan).performClick();
        type(form, R.id.et_subscribe_phone, "13900002222");
        type(form, R.id.et_subscribe_address, "东直门大街2号");
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void offlineServiceIsBookedAndABookingCancelled() {
        OffServeActivity off = openService(R.id.rr_offline_serve, OffServeActivity.class);
        // The intro dialog is expected on the first visit to each service screen, and dialog_ok
        // closes it.
        assertTrue("the intro shows on the first visit", dialog().isShowing());
        dialog().findViewById(R.id.dialog_ok).performClick();
        RecyclerView list = (RecyclerView) off.findViewById(R.id.recy_offserve);
        waitFor("the member's bookings", () -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("预约中"));

        click(off, R.id.btn_subscribe_order);
        // The intent is peeked, not taken, so next can still take it; the saved intent is passed
        // back later with receiveResult to reload the list.
        Intent request = shadowOf(off).peekNextStartedActivity();
        SubscribeActivity form = next(off, SubscribeActivity.class);
        fillPerson(form);
        click(form, R.id.et_subscribe_server);
        // One wheel; value 1 selects the service stored as 私人定制营养方案.
        pick(1);
        long time = pickDaysAhead(form, 1);
        click(form, R.id.btn_sure_order);
        // The server starts with two reserves, so the new one is number 3; waiting for the form to
        // finish as well makes sure the reply was handled.
        waitFor("the booking", () -> server.health.reserves.size() == 3 && form.isFinishing());
        JsonObject added = server.health.reserve(3);
        // Offline bookings are stored with re_type 1 and a new one with re_status 0; re_type,
        // re_status, re_sex and re_date print as raw JSON, the other fields as strings.
        assertEquals("1 0 李小安 1 13900002222 私人定制营养方案 东直门大街2号 " + time, added.get("re_type") + " "
                + added.get("re_status") + " " + added.get("re_name").getAsString() + " " + added.get("re_sex") + " "
                + added.get("re_mobile").getAsString() + " " + added.get("re_service").getAsString() + " "
                + added.get("re_address").getAsString() + " " + added.get("re_date"));
        // Result code 1 for the saved request makes OffServeActivity load its list again, now with
        // two rows.
        shadowOf(off).receiveResult(request, 1, null);
        waitFor("the list reloaded", () -> rows(list) == 2);

        // Row 1 is an existing booking; opening it fills the form from the server and turns the
        // button into 取消预约.
        tap(row(list, 1), R.id.rl_off_service);
        SubscribeActivity booked = next(off, SubscribeActivity.class);
        waitFor("the booking's details", () -> "张小甜".equals(text(booked.getWindow().getDecorView(), R.id.et_subscribe_name)));
        assertEquals("取消预约", text(booked.getWindow().getDecorView(), R.id.btn_sure_order));
        click(booked, R.id.btn_sure_order);
        // Cancelling sets status 99 on reserve 1 and closes the form.
        waitFor("the cancel", () -> server.health.reserve(1).get("re_status").getAsInt() == 99 && booked.isFinishing());

        // A list that fails to load says why.
        server.override("api/mobile/he/get-reserve-list.do", req -> ShopServer.fail("预约记录暂不可查"));
        // The same reload path, now against a failing endpoint, must show the server's message as
        // a toast.
        shadowOf(off).receiveResult(request, 1, null);
        waitForToast("预约记录暂不可查");
    }

    @Test
    public void medicalChannelNeedsThreeDaysAndListsItsOwnBookings() {
        MedicalWayActivity way = openService(R.id.rr_medical, MedicalWayActivity.class);
        dialog().findViewById(R.id.dialog_ok).performClick();
        click(way, R.id.btn_subscribe_order);
        Intent request = shadowOf(way).peekNextStartedActivity();
        SubscribeActivity form = next(way, SubscribeActivity.class);
        // The medical form opens with its service already set.
        assertEquals("预约挂号", text(form.getWindow().getDecorView(), R.id.et_subscribe_server));
        fillPerson(form);
        click(form, R.id.rl_subscribe_hospital);
        // The hospital picker has three wheels; 0, 0, 1 lands on the hospital checked below.
        pick(0, 0, 1);
        assertEquals("东城区中医医院", text(form.getWindow().getDecorView(), R.id.et_subscribe_hospital));

        // Text typed into the time field does not count as a time; only a picked time does, so the
        // form reports the time as empty.
        type(form, R.id.et_subscribe_time, "2030-01-01 10:30");   // typed, not picked
        click(form, R.id.btn_sure_order);
        assertEquals("预约时间不可为空!", toast());
        // One day ahead is under the 72 hours the medical channel requires, so it is refused; five
        // days ahead passes.
        pickDaysAhead(form, 1);
        click(form, R.id.btn_sure_order);
        assertEquals("医疗通道需提前72小时预约", toast());
        long time = pickDaysAhead(form, 5);
        click(form, R.id.btn_sure_order);
        waitFor("the booking", () -> server.health.reserves.size() == 3 && form.isFinishing());
        // Medical bookings are stored with re_type 2 and exactly the picked instant.
        assertEquals(2, server.health.reserve(3).get("re_type").getAsInt());
        assertEquals(time, server.health.reserve(3).get("re_date").getAsLong());

        shadowOf(way).receiveResult(request, 1, null);
        RecyclerView list = (RecyclerView) way.findViewById(R.id.recy_mway);
        // The medical list shows only its own kind of booking: one row, the booking just made.
        waitFor("the medical bookings", () -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("东城区中医医院"));
    }

    @Test
    public void accompanyInServiceIsConfirmedDoneAndPhoneConsult() {
        AccompanyActivity accompany = openService(R.id.rr_nurse, AccompanyActivity.class);
        dialog().findViewById(R.id.dialog_ok).performClick();
        RecyclerView list = (RecyclerView) accompany.findViewById(R.id.recy_accompany);
        waitFor("the accompany bookings", () -> rows(list) == 1);
        // The accompany booking is in service, so its form offers 确认完成 rather than cancelling.
        assertTrue(texts(row(list, 0)).contains("服务中"));
        tap(row(list, 0), R.id.rl_accompany);
        SubscribeActivity booked = next(accompany, SubscribeActivity.class);
        View form = booked.getWindow().getDecorView();
        waitFor("the booking's details", () -> "北京协和医院".equals(text(form, R.id.et_subscribe_hospital)));
        assertEquals("确认完成", text(form, R.id.btn_sure_order));
        click(booked, R.id.btn_sure_order);
        // Confirming sets reserve 2 to status 2.
        waitFor("the booking done", () -> server.health.reserve(2).get("re_status").getAsInt() == 2);

        // HomeActivity is reached again through the controller openService kept, to use the health
        // tab's consult entry.
        HomeActivity home = this.home.get();
        tap(fragment(home, com.lanmero.sweet.fragment.RecommendFragment.class).getView(), R.id.rr_consult);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("电话咨询"));
        dialog().findViewById(R.id.dialog_call).performClick();
        // The call button starts a dial intent rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).getNextStartedActivity().getAction());
    }
}
