/*
 * Covers the home page: its tag blocks, banners, shortcut buttons and bottom pager, the category
 * tab, the splash ad page and the QR scan. Most tests start from home() and check either the
 * intent a click started or the goods screen it led to, reached through goods() or list(). Banners
 * and pager pages are built with instantiateItem into a throwaway FrameLayout and clicked
 * directly. The scan tests feed results straight into the scan screen's handler and check the
 * confirm dialog and the toasts.
 */
package com.lanmero.sweet.goods;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.AdActivity;
import com.lanmero.sweet.activity.AdShowActivity;
import com.lanmero.sweet.activity.CareHealthActivity;
import com.lanmero.sweet.activity.LoadActivity;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.CommonwealActivity;
import com.lanmero.sweet.activity.CommonwealWebActivity;
import com.lanmero.sweet.activity.FoodOrginActivity;
import com.lanmero.sweet.activity.FoodStrategyActivity;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LimitPreSaleActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.ScanActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.GoodsActDetail;
import com.lanmero.sweet.fragment.GoodsSpecFragment;
import com.lanmero.sweet.fragment.SortsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page, its banners and buttons, the category tab and the QR scan. */
public class HomeGoodsTest extends GoodsCase {

    @Test
    public void homePageShowsTagBlocksAndItsButtonsOpenTheirScreens() {
        HomeActivity home = home();
        // Tag 81 block: its first two goods, newest first; tag 85 block likewise.
        assertEquals("菊花茶", text(home, R.id.sljk_1_name));
        // The second goods of the tag 81 block, the newest-first order its block comment
        // describes.
        assertEquals("赣南脐橙", text(home, R.id.sljk_2_name));
        assertEquals("/100g", text(home, R.id.sljk_1_weight));
        assertEquals("黑木耳", text(home, R.id.tx_na_2_fpjx));

        // Pairs each button id with the screen it should start; the member and order buttons start
        // the login screen since this test never logs in.
        Object[][] buttons = {{R.id.rr_homev3_search, SearchActivity.class}, {R.id.iv_homev_cart, CartActivity.class},
                {R.id.rl_goods, GoodsListActivity.class}, {R.id.rl_limit, LimitPreSaleActivity.class},
                {R.id.rl_commonweal, CommonwealActivity.class}, {R.id.rl_health, CareHealthActivity.class},
                {R.id.rl_food_strategy, FoodStrategyActivity.class}, {R.id.rl_food_orgin, FoodOrginActivity.class},
                {R.id.rl_vip, LoginActivity.class}, {R.id.rl_order, LoginActivity.class}};
        for (Object[] b : buttons) {
            click(home, (Integer) b[0]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), opened.getComponent().getClassName());
        }

        // The block's second row opens its own goods screen.
        click(home, R.id.rl_homev_sljk_2);
        assertEquals("赣南脐橙", text(goods(home), R.id.name_tv));
    }

    @Test
    public void bannersDropTheHundredEntryAndOpenByTheirGoodsId() {
        HomeActivity home = home();
        // Four banners from the server, the one with goods id "100" left out.
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.item_home_top_container_indicator)).getChildCount());
        PagerAdapter banners = ((ViewPager) home.findViewById(R.id.home_top_viewpager)).getAdapter();
        // One container is reused for every page that instantiateItem builds.
        FrameLayout pages = new FrameLayout(home);

        ((View) banners.instantiateItem(pages, 0)).performClick();
        assertEquals("红富士苹果", text(goods(home), R.id.name_tv));
        // Second shown banner has no goods id: index 1 opens the activity page.
        ((View) banners.instantiateItem(pages, 1)).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonwealWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/commonweal_activity1.html", web.getStringExtra("url"));
        // Positions wrap around the three banners: 5 is the third, goods 5.
        ((View) banners.instantiateItem(pages, 5)).performClick();
        assertEquals("野生香菇", text(goods(home), R.id.name_tv));
    }

    /** The bottom pager's two pages of three images open their goods, which go to the cart as any other. */
    @Test
    public void bottomPagerImagesOpenTheirGoods() {
        HomeActivity home = home();
        login();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_btm_viewpager);
        waitFor("the bottom pager", () -> pager.getAdapter() != null);
        String[] shown = {"巴马火麻油 ￥128.00", "富硒绿茶 ￥66.00", "野生灵芝 ￥198.00", "巴马红薯 ￥45.00", "长寿山药 ￥35.00",
                "亿资联鸭田稻米 ￥98.00"};
        int[] images = {R.id.home_btn_im1, R.id.home_btn_im2, R.id.home_btn_im3};
        GoodsActivity goods = null;
        for (int i = 0; i < shown.length; i++) {
            // Index i maps to page i / 3 and image i % 3; for example i = 4 gives page 1, second
            // image.
            tap((View) pager.getAdapter().instantiateItem(new FrameLayout(home), i / 3), images[i % 3]);
            GoodsActivity page = goods(home);
            String expected = shown[i];
            // The expected text is copied into a final local so the lambda can use it.
            waitFor(expected, () -> expected.equals(text(page, R.id.name_tv) + " " + text(page, R.id.price_tv)));
            goods = page;
        }
        // The last goods opened, the sixth image, goes into the cart with the default spec and
        // quantity.
        tap(fragment(goods, GoodsActDetail.class).getView(), R.id.spec_ll);
        tap(fragment(goods, GoodsSpecFragment.class).getView(), R.id.addToCart_tv);
        waitForToast("加入购物车成功！");
        assertEquals(51201, server.cart.items.get(0).get("product_id").getAsInt());
    }

    @Test
    public void categoryTabOpensTheGoodsOfASubCategory() {
        HomeActivity home = home();
        click(home, R.id.sorts_lay);
        View sorts = fragment(home, SortsFragment.class).getView();
        ListView left = (ListView) sorts.findViewById(R.id.sorts_frag_left);
        ListView right = (ListView) sorts.findViewById(R.id.sorts_frag_reght);
        // The right list holds the sub-categories of the first left category, two of them.
        waitFor("the categories", () -> right.getAdapter() != null && right.getAdapter().getCount() == 2);
        assertEquals("新鲜水果", text(right.getAdapter().getView(0, null, right), R.id.sorts_right_item1_title_tv));

        // Picking the second left category swaps the right list's contents.
        left.performItemClick(null, 1, 1);
        waitFor("the sub-categories of 滋补养生", () -> "菌菇干货".equals(
                text(right.getAdapter().getView(0, null, right), R.id.sorts_right_item1_title_tv)));
        View row = right.getAdapter().getView(1, null, right);
        GridView grid = (GridView) row.findViewById(R.id.sorts_right_item1_gridview);
        assertEquals("花草茶", text(grid.getAdapter().getView(0, null, grid), R.id.sorts_right_item2_tv));
        // Clicking the first grid cell of the second row opens the goods list for that
        // sub-category.
        grid.performItemClick(null, 0, 0);
        settle();

        GoodsListActivity list = list(home);
        assertEquals("花草茶", text(list, R.id.goodlist_sech_textview));
        waitForNames(list, "[玫瑰花茶, 菊花茶]");
    }

    @Test
    public void theSplashAdsPageOpensAGoodsItem() {
        // Turning on this static flag makes the launch screen open the ad before the home page.
        Application.AD_ENABLE = true;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadActivity.class.getName());
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        // The launch screen starts its next screen after a delay, so the test polls until an
        // intent has been started.
        waitFor("the splash ad", () -> shadowOf(load).peekNextStartedActivity() != null);
        AdActivity ad = next(load, AdActivity.class);
        waitFor("the ad image", () -> ad.findViewById(R.id.ad_imageview).hasOnClickListeners());
        click(ad, R.id.ad_imageview);
        // Clicking the ad starts the home page, and the home page then starts the ad's page.
        HomeActivity home = next(ad, HomeActivity.class);
        AdShowActivity page = next(home, AdShowActivity.class);
        // The page's script calls the bridge as window.app.showGoods(5).
        page.showGoods(5);
        // Runs any work queued on the main thread before the goods screen is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("野生香菇", text(goods(page), R.id.name_tv));
    }

    @Test
    public void scanOpensTheGoodsAfterTheConfirmDialog() {
        HomeActivity home = home();
        home.launchActivity(ScanActivity.class);
        ScanActivity scan = next(home, ScanActivity.class);
        ((ZXingScannerView.ResultHandler) scan).handleResult(new Result("javashop://5", null, null, BarcodeFormat.QR_CODE));
        // The scan asks for confirmation first, and answering yes opens the goods.
        answer("找到商品【野生香菇】是否查看详细?", true);
        assertEquals("野生香菇", text(goods(scan), R.id.name_tv));
    }

    @Test
    public void scanAcceptsOnlyAJavashopPayloadWithAPositiveId() {
        HomeActivity home = home();
        home.launchActivity(ScanActivity.class);
        ScanActivity scan = next(home, ScanActivity.class);
        for (String payload : new String[]{"http://shop.example/goods-5.html", "javashop://", "javashop://abc", "javashop://0", "javashop://-3"}) {
            // Toasts are reset for each payload so that each assertion sees only that payload's
            // toast.
            org.robolectric.shadows.ShadowToast.reset();
            scan.handleResult(new Result(payload, null, null, BarcodeFormat.QR_CODE));
            settle();
            assertEquals(payload, "没有检测到JavaShop标识码！", toast());
        }
        // A well-formed id that the server does not know gives the not-found toast and starts no
        // screen.
        scan.handleResult(new Result("javashop://999", null, null, BarcodeFormat.QR_CODE));
        waitForToast("没有找到该商品！");
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
