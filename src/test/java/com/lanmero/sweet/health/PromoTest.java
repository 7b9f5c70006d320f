/*
 * Opens three promo entries of the home page's HomeVFragment and checks what each screen lists and
 * opens. fromHome starts the app, taps an entry and returns the activity that entry started. The
 * presale test opens every goods row in turn. The commonweal test checks both of its lists and
 * their local web pages. The food origin test tries several order numbers against the search.
 */
package com.lanmero.sweet.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CommonwealActivity;
import com.lanmero.sweet.activity.CommonwealWebActivity;
import com.lanmero.sweet.activity.FoodOrginActivity;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LimitPreSaleActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.HomeVFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The promo pages of the home page: limited presale, commonweal pages, food origin lookup. */
public class PromoTest extends HealthCase {

    private <T extends android.app.Activity> T fromHome(int entry, Class<T> type) {
        HomeActivity home = startApp();
        tap(fragment(home, HomeVFragment.class).getView(), entry);
        return next(home, type);
    }

    @Test
    public void limitedPresaleOpensTheGoods() {
        LimitPreSaleActivity presale = fromHome(R.id.rl_limit, LimitPreSaleActivity.class);
        RecyclerView goods = (RecyclerView) presale.findViewById(R.id.goodslist_listview);
        assertEquals(4, goods.getAdapter().getItemCount());
        String[] shown = {"巴马腊肉 ￥58.00", "亿资联鸭田稻米 ￥98.00", "百岁老人野茶油 ￥288.00", "瑶妃巴马山茶油 ￥468.00"};
        for (int i = 0; i < shown.length; i++) {
            row(goods, i).performClick();
            GoodsActivity page = next(presale, GoodsActivity.class);
            String expected = shown[i];
            // Copied into a local so the waiting lambda can capture it, since i changes; the wait
            // ends when the name and price shown match the row.
            waitFor(expected, () -> expected.equals(text(page, R.id.name_tv) + " " + text(page, R.id.price_tv)));
        }
        // Each opened goods page leaves its id in Application, so after the loop it holds the
        // fourth row's, 526.
        assertEquals(526, (int) (Integer) Application.get("goodsid", false));
    }

    @Test
    public void commonwealRowsOpenTheirPages() {
        CommonwealActivity commonweal = fromHome(R.id.rl_commonweal, CommonwealActivity.class);
        ListView list = (ListView) commonweal.findViewById(R.id.lv_content);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("我有一棵树足以来扶贫\n3000人参与\n活动时间：2017.11.05 至 2018.12.04\n", texts(row(list, 0)));
        // performItemClick runs the list's item listener as a tap would, here with position and id
        // both 0.
        list.performItemClick(row(list, 0), 0, 0);
        CommonwealWebActivity page = next(commonweal, CommonwealWebActivity.class);
        assertEquals("公益活动", text(page.getWindow().getDecorView(), R.id.title_tv));
        WebView web = (WebView) page.findViewById(R.id.commonweal_webView);
        assertEquals("file:///android_asset/commonweal_ykszyfp.html", shadowOf(web).getLastLoadedUrl());

        // Switches the same ListView to the second list, of 10 rows, so the adapter count changes
        // in place.
        click(commonweal, R.id.rl_example);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("洪江市黔城镇", text(row(list, 2), R.id.tv_commonweal_place));
        // Row 2 of this list loads commonweal_example3.html under the title 扶贫榜样.
        list.performItemClick(row(list, 2), 2, 2);
        page = next(commonweal, CommonwealWebActivity.class);
        assertEquals("扶贫榜样", text(page.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("file:///android_asset/commonweal_example3.html",
                shadowOf((WebView) page.findViewById(R.id.commonweal_webView)).getLastLoadedUrl());
    }

    /** Only the one order number matches, in all-upper or all-lower case. */
    @Test
    public void foodOriginMatchesOnlyItsOrderNumber() {
        FoodOrginActivity origin = fromHome(R.id.rl_food_orgin, FoodOrginActivity.class);
        View result = origin.findViewById(R.id.ll_order);
        // A leading space is not trimmed and a different last digit fails too; each failing number
        // shows 查无结果 and keeps ll_order hidden.
        for (String number : new String[]{"ZM839455", "zm839455", "Zm839455", " ZM839455", "ZM839456"}) {
            type(origin, R.id.edt_order_num, number);
            click(origin, R.id.btn_search);
            boolean match = number.equals("ZM839455") || number.equals("zm839455");
            // The number is the assertion message, so a failure names the input that caused it.
            assertEquals(number, match ? View.VISIBLE : View.GONE, result.getVisibility());
            if (!match) assertEquals("查无结果", toast());
        }
    }
}
