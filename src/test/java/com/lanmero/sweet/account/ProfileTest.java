/*
 * Edits the seeded member's profile and uploads an avatar from the "me" tab, then reads member 1's
 * server record to see what was stored. The birthday and region pickers are worked through their
 * views: find walks a view tree depth first, and indexOf finds a label in a list's adapter. Fields
 * the test leaves alone must come back unchanged.
 */
package com.lanmero.sweet.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.EditPersonInfoActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.application.Application;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the profile (with the birthday and region pickers) and uploading the avatar from the "me" tab. */
public class ProfileTest extends AccountCase {

    @Test
    public void editProfileWithBirthdayAndRegion() {
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.editInfo_rl);
        EditPersonInfoActivity edit = next(home, EditPersonInfoActivity.class);
        // The form fills in from the server after it opens, so the name field is awaited before
        // anything is typed.
        waitFor("the profile", () -> "张小甜".equals(text(edit, R.id.name_et)));
        assertEquals("北京 北京市 东城区", text(edit, R.id.province_tv));

        click(edit, R.id.birthday_rl);
        // The three NumberPickers are taken in layout order as year, month and day. Setting 1995,
        // 6 and 15 and then confirming shows "1995-06-15", with month and day padded to two
        // digits.
        List<View> wheels = find(edit.findViewById(android.R.id.content), NumberPicker.class, null);
        ((NumberPicker) wheels.get(0)).setValue(1995);
        ((NumberPicker) wheels.get(1)).setValue(6);
        ((NumberPicker) wheels.get(2)).setValue(15);
        find(edit.findViewById(android.R.id.content), Button.class, "确定").get(0).performClick();
        assertEquals("1995-06-15", text(edit, R.id.birthday_tv));

        click(edit, R.id.province_rl);
        // The region list is the first ListView in the latest dialog shown.
        ListView regions = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                ListView.class, null).get(0);
        for (String place : new String[]{"上海", "上海市", "浦东新区"}) {
            // Each level loads after the choice before it, so the wait lasts until the list holds
            // the place that is to be clicked.
            waitFor(place + " in the list", () -> regions.getAdapter().getCount() > 0
                    && indexOf(regions, place) >= 0);
            regions.performItemClick(null, indexOf(regions, place), 0);
        }
        waitFor("the region", () -> text(edit, R.id.province_tv).startsWith("上海 上海市 浦东新区"));

        type(edit, R.id.name_et, "李甜甜");
        type(edit, R.id.zipcode_et, "200000");
        type(edit, R.id.tel_et, "02112345678");
        click(edit, R.id.save_btn);
        waitForToast("修改成功");

        JsonObject m = server.member.byId(1);
        assertEquals("李甜甜", m.get("name").getAsString());
        assertEquals("200000", m.get("zip").getAsString());
        assertEquals("02112345678", m.get("tel").getAsString());
        assertEquals("13800138000", m.get("mobile").getAsString());
        assertEquals(2, m.get("sex").getAsInt());
        assertEquals("上海 上海市 浦东新区", m.get("province").getAsString() + " " + m.get("city").getAsString()
                + " " + m.get("region").getAsString());
        assertEquals(7, m.get("region_id").getAsInt());
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(1995, Calendar.JUNE, 15);
        // The birthday is stored as whole seconds. Clearing the Calendar makes the time midnight
        // in the default time zone, and its milliseconds are divided by 1000.
        assertEquals(day.getTimeInMillis() / 1000, m.get("birthday").getAsLong());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void uploadAvatar() throws Exception {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        File photo = new File(home.getCacheDir(), "pick.jpg");
        // The served avatar must return these same ten bytes.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 0, 13, 10, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        RxGalleryFinal.supplyPicks(photo.getPath());
        tap(me, R.id.upface);
        waitForToast("头像上传成功！");
        waitFor("the new face", () -> !Application.userMember.getData().getFace().isEmpty());

        String face = server.member.byId(1).get("face").getAsString();
        assertEquals(face, Application.userMember.getData().getFace());
        // The stored face is a URL the test opens. One read into a 64-byte buffer is cut to the n
        // bytes read and compared with the file.
        try (InputStream in = new URL(face).openStream()) {
            byte[] served = new byte[64];
            int n = in.read(served);
            assertArrayEquals(bytes, java.util.Arrays.copyOf(served, n));
        }
        // Uploading the avatar leaves the other profile fields, such as the name, as they were.
        assertEquals("张小甜", server.member.byId(1).get("name").getAsString());
    }

    /**
     * Matches labels by String.valueOf of each adapter item and returns -1 when none matches,
     * which the wait above treats as not loaded yet.
     */
    private static int indexOf(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    /** Views under root of the given type (and text, when not null), in layout order. */
    static List<View> find(View root, Class<?> type, String text) {
        List<View> out = new ArrayList<>();
        // The text is compared only after a cast to Button, so a non-null text needs a Button
        // type; with a null text, any view of the type is kept.
        if (type.isInstance(root) && (text == null || text.equals(((Button) root).getText().toString()))) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Each parent is added before its children, and children are searched in index
                // order, which gives the layout order the pickers rely on.
                out.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return out;
    }
}
