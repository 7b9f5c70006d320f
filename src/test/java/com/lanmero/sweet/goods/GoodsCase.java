package com.lanmero.sweet.goods;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.adapter.GListOtherAdapter;
import com.lanmero.sweet.adapter.GoodsListAdapter;
import com.lanmero.sweet.model.Goods;
import com.lanmero.sweet.model.HomeVMenu;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the goods tests: the loaded home page, goods and list screens, the drawers. */
abstract class GoodsCase extends AppTestCase {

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
}
