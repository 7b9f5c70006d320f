package com.lanmero.sweet.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.adapter.GListOtherAdapter;
import com.lanmero.sweet.adapter.GoodsListAdapter;
import com.lanmero.sweet.model.Goods;
import com.lanmero.sweet.model.HomeVMenu;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the goods tests: the loaded home page, goods and list screens, dialogs and toasts. */
abstract class GoodsCase extends AppTestCase {

    @Before
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The app started, with the home page's banners and its three tag blocks loaded. */
    HomeActivity home() {
        HomeActivity home = startApp();
        waitFor("the home page", () -> ((ViewGroup) home.findViewById(R.id.item_home_top_container_indicator)).getChildCount() > 0
                && text(home, R.id.sljk_1_name).length() > 0 && text(home, R.id.tx_na_1_zbbj).length() > 0
                && text(home, R.id.tx_na_1_fpjx).length() > 0);
        return home;
    }

    /** The goods screen that `from` opened, once its detail has loaded. */
    static GoodsActivity goods(Activity from) {
        GoodsActivity goods = next(from, GoodsActivity.class);
        waitFor("the goods detail", () -> goods.goods != null && text(goods, R.id.name_tv).length() > 0);
        settle();
        return goods;
    }

    /** The goods list that `from` opened, once its first reply has been shown. */
    static GoodsListActivity list(Activity from) {
        GoodsListActivity list = next(from, GoodsListActivity.class);
        waitFor("the goods list", () -> ((RecyclerView) list.findViewById(R.id.goodlist_recycle)).getAdapter() != null);
        return list;
    }

    /** The names the list shows, in order (plain or by-tag list). */
    static List<String> names(GoodsListActivity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.goodlist_recycle)).getAdapter();
        List<String> names = new ArrayList<>();
        if (adapter instanceof GoodsListAdapter) {
            for (Goods.DataBean g : ((GoodsListAdapter) adapter).data) names.add(g.getName());
        } else {
            for (HomeVMenu.DataBean.GoodsListBean g : ((GListOtherAdapter) adapter).data) names.add(g.getGoods_name());
        }
        return names;
    }

    /** Waits until the list shows these names. */
    static void waitForNames(GoodsListActivity list, String names) {
        waitFor("the list " + names, () -> names.equals(names(list).toString()));
    }

    /** The fragment of this type in the activity. */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a drawer slide to its end: time passes and the screen is drawn, as frames would. */
    static void animate(Activity a) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            a.getWindow().getDecorView().draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        waitFor("the message " + text, () -> text.equals(toast()));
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
}
