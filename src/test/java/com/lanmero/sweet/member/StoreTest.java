/*
 * Drives the store screens: the stores the member follows, the store home (ShopActivity) with its
 * fragments and tagged ViewPager pages, following from the home and the details screen, store
 * search, store goods by tag, and store coupons with and without login. The search helper goes
 * categories tab, then SearchActivity in store mode, then SreachStoreActivity. openStore builds on
 * it and enters the single store found. The seeded data implies member 1 already follows store 2
 * ("山珍滋补馆") with collectNum 1 and not store 1 ("甜园鲜果店"), which later server checks use as their
 * baseline.
 */
package com.lanmero.sweet.member;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.MyFvaShoreActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.activity.SreachStoreActivity;
import com.lanmero.sweet.activity.StoreGoodsActivity;
import com.lanmero.sweet.activity.StoreTagActivity;
import com.lanmero.sweet.activity.StoredetailActivity;
import com.lanmero.sweet.fragment.SortsFragment;
import com.lanmero.sweet.fragment.StoreAllFragment;
import com.lanmero.sweet.fragment.StoreFirstFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores: followed stores, the store home and its pages, follow, search, details, coupons. */
public class StoreTest extends MemberCase {

    /**
     * Member 1 follows only store 2, so the list holds one row, and tapping it opens ShopActivity
     * with storeid 2.
     */
    @Test
    public void followedStoresOpenTheStoreHome() {
        HomeActivity home = startApp();
        login();
        tap(meTab(home), R.id.favorite_shop);
        MyFvaShoreActivity followed = next(home, MyFvaShoreActivity.class);
        ListView list = (ListView) followed.findViewById(R.id.taglist);
        waitFor("the followed stores", () -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("山珍滋补馆"), column(list, R.id.store_name));

        tap(row(list, 0), R.id.content);
        ShopActivity shop = next(followed, ShopActivity.class);
        assertEquals(2, shop.storeid);
        View first = fragment(shop, StoreFirstFragment.class).getView();
        // The store's name and its hot goods may arrive in separate responses, so the wait
        // requires both before any checks.
        waitFor("the store home", () -> text(first, R.id.store_name).equals("山珍滋补馆")
                && texts(first).contains("菊花茶"));
        assertEquals("1", text(first, R.id.lovesum));
        assertTrue(texts(first).contains("野生香菇"));
        // 新品上架 and 店铺推荐 after the hot goods.
        waitFor("the new and recommended goods", () -> texts(first.findViewById(R.id.new_list)).contains("玫瑰花茶")
                && texts(first.findViewById(R.id.recoment_list)).contains("黑木耳"));

        // The all-goods fragment starts in one order. Tapping price_rl reorders the same adapter,
        // and the wait compares the whole column because the count stays at 4.
        View all = fragment(shop, StoreAllFragment.class).getView();
        RecyclerView goods = (RecyclerView) all.findViewById(R.id.store_goodlist_recycle);
        waitFor("all goods", () -> goods.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("野生香菇", "黑木耳", "菊花茶", "玫瑰花茶"), column(goods, R.id.name_tv));
        tap(all, R.id.price_rl);
        waitFor("goods by price", () -> column(goods, R.id.name_tv).equals(Arrays.asList("菊花茶", "玫瑰花茶", "黑木耳", "野生香菇")));

        TabLayout.Tab tab = ((TabLayout) shop.findViewById(R.id.shop_tabs)).getTabAt(2);
        assertEquals("新品", tab.getText().toString());
        tab.select();
        ViewPager pager = (ViewPager) shop.findViewById(R.id.shop_pager);
        assertEquals(2, pager.getCurrentItem());
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // lookup finds the page at position 2, the "新品" tab.
        View page = shop.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.shop_pager + ":2").getView();
        RecyclerView tagged = (RecyclerView) page.findViewById(R.id.tag_recly);
        waitFor("the new goods", () -> column(tagged, R.id.name_tv).equals(Arrays.asList("玫瑰花茶")));

        // Finishing the shop returns to the followed list. The list view captured earlier is still
        // the live one.
        shop.finish();
        tap(row(list, 0), R.id.delete_favgoods);
        answer("确认取消对山珍滋补馆的关注？", true);
        waitFor("the row to go", () -> list.getAdapter().getCount() == 0);
        assertTrue(followed.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertFalse(server.store.follows(server.store.store(2), 1));
        // Unfollowing the only followed store takes collectNum from 1 to 0, and the empty list
        // shows the noData view.
        assertEquals(0, server.member.byId(1).get("collectNum").getAsInt());
    }

    /**
     * Store 1 starts with 0 followers. Following it makes lovesum 1 and raises the member's
     * collectNum from 1, the existing follow of store 2, to 2.
     */
    @Test
    public void followAndUnfollowAStore() {
        HomeActivity home = startApp();
        login();
        ShopActivity shop = openStore(home, "鲜果");
        View first = fragment(shop, StoreFirstFragment.class).getView();
        waitFor("the store home", () -> text(first, R.id.store_name).equals("甜园鲜果店"));
        assertEquals("0", text(first, R.id.lovesum));

        tap(first, R.id.love);
        waitForToast("关注成功");
        assertEquals("1", text(first, R.id.lovesum));
        assertTrue(server.store.follows(server.store.store(1), 1));
        assertEquals(2, server.member.byId(1).get("collectNum").getAsInt());

        // Unfollowed on the details screen: the store home follows the change.
        click(shop, R.id.shop_detail_tv);
        StoredetailActivity detail = next(shop, StoredetailActivity.class);
        waitFor("the details", () -> text(detail, R.id.lovesum).equals("1"));
        click(detail, R.id.love);
        waitForToast("已取消关注");
        assertFalse(server.store.follows(server.store.store(1), 1));
        // Idling the main looper lets the store home react to the unfollow done on the details
        // screen before its counter is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", text(first, R.id.lovesum));
        assertEquals(View.VISIBLE, first.findViewById(R.id.love_flag_true).getVisibility());
    }

    /**
     * No login is needed to search. The follower line differs by count: "该店铺暂无人关注！" for none,
     * "1人关注！" for one.
     */
    @Test
    public void searchStoresByName() {
        HomeActivity home = startApp();
        SreachStoreActivity found = search(home, "鲜果");
        ListView list = (ListView) found.findViewById(R.id.store_list);
        waitFor("the stores found", () -> list.getAdapter().getCount() == 1);
        View store = row(list, 0);
        assertEquals("甜园鲜果店", text(store, R.id.store_name));
        assertEquals("该店铺暂无人关注！", text(store, R.id.store_love));
        assertEquals("￥39.9", text(store, R.id.store_goods_price_1));

        // A one-space keyword is refused locally with an immediate toast, so a keyword that is
        // only whitespace counts as empty.
        type(found, R.id.store_keyword_tv, " ");
        click(found, R.id.store_search_btn);
        assertEquals("请输入搜索关键词！", ShadowToast.getTextOfLatestToast());
        type(found, R.id.store_keyword_tv, "山珍");
        click(found, R.id.store_search_btn);
        // The old result also has one row, so the wait also checks the store name to know the
        // second search has landed.
        waitFor("the new search", () -> list.getAdapter().getCount() == 1
                && text(row(list, 0), R.id.store_name).equals("山珍滋补馆"));
        assertEquals("1人关注！", text(row(list, 0), R.id.store_love));

        tap(row(list, 0), R.id.store_join);
        assertEquals(2, next(found, ShopActivity.class).storeid);
    }

    @Test
    public void storeDetailsLeadToItsGoodsAndTags() {
        HomeActivity home = startApp();
        ShopActivity shop = openStore(home, "鲜果");
        click(shop, R.id.shop_detail_tv);
        StoredetailActivity detail = next(shop, StoredetailActivity.class);
        // The counts 4, 2 and 2 match the rows shown later on the all, hot and new screens. trim
        // is needed because the description text carries surrounding whitespace.
        waitFor("the details", () -> text(detail, R.id.all_tv).equals("4"));
        assertEquals("2", text(detail, R.id.new_tv));
        assertEquals("2", text(detail, R.id.hot_tv));
        assertEquals("产地直采的时令水果和新鲜蔬菜。", text(detail, R.id.Store_conment).trim());

        click(detail, R.id.all);
        StoreGoodsActivity all = next(detail, StoreGoodsActivity.class);
        assertEquals("全部", text(all, R.id.title_tv));
        RecyclerView goods = (RecyclerView) all.findViewById(R.id.store_goodlist_recycle);
        waitFor("the store's goods", () -> goods.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("红富士苹果", "赣南脐橙", "有机菠菜", "小白菜"), column(goods, R.id.name_tv));

        // The details screen stays open after each launch, so it can start the hot and new tag
        // screens in turn. next always takes the latest activity it started.
        click(detail, R.id.hot);
        StoreTagActivity hot = next(detail, StoreTagActivity.class);
        assertEquals("热销", text(hot, R.id.title_tv));
        RecyclerView tagged = (RecyclerView) hot.findViewById(R.id.store_tag_recly);
        waitFor("the hot goods", () -> column(tagged, R.id.name_tv).equals(Arrays.asList("红富士苹果", "赣南脐橙")));
        assertEquals("120人已购买", text(row(tagged, 0), R.id.comment_tv));

        click(detail, R.id.new_);
        StoreTagActivity fresh = next(detail, StoreTagActivity.class);
        assertEquals("新品", text(fresh, R.id.title_tv));
        RecyclerView newGoods = (RecyclerView) fresh.findViewById(R.id.store_tag_recly);
        waitFor("the new goods", () -> column(newGoods, R.id.name_tv).equals(Arrays.asList("有机菠菜", "小白菜")));
    }

    /**
     * The member already holds one coupon of this store, so the count is 1 before. Taking "200"
     * (row 1) raises it to 2, and "50" (row 0) is refused as already taken, leaving 2.
     */
    @Test
    public void receiveStoreCoupons() {
        HomeActivity home = startApp();
        login();
        ShopActivity shop = openStore(home, "鲜果");
        RecyclerView coupons = (RecyclerView) fragment(shop, StoreFirstFragment.class).getView().findViewById(R.id.bonus_list);
        waitFor("the store's coupons", () -> coupons.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("50", "200"), column(coupons, R.id.price));

        row(coupons, 1).performClick();
        waitForToast("领取成功");
        assertEquals(2, server.account.bonuses(1, 1).size());
        row(coupons, 0).performClick();
        waitForToast("您已领取过该优惠券");
        assertEquals(2, server.account.bonuses(1, 1).size());
    }

    /**
     * Logged out, the follow tap refuses at once with a toast and starts LoginActivity. The coupon
     * tap ends in "未登录", and the server still shows 1 coupon and no follow.
     */
    @Test
    public void storeActionsAskForLogin() {
        HomeActivity home = startApp();
        ShopActivity shop = openStore(home, "鲜果");
        View first = fragment(shop, StoreFirstFragment.class).getView();
        waitFor("the store home", () -> text(first, R.id.store_name).equals("甜园鲜果店"));
        tap(first, R.id.love);
        assertEquals("请登录后操作！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        RecyclerView coupons = (RecyclerView) first.findViewById(R.id.bonus_list);
        waitFor("the store's coupons", () -> coupons.getAdapter().getItemCount() == 2);
        row(coupons, 1).performClick();
        waitForToast("未登录");
        assertEquals(1, server.account.bonuses(1, 1).size());
        assertFalse(server.store.follows(server.store.store(1), 1));
    }

    /** Searches stores from the categories tab's search box. */
    private static SreachStoreActivity search(HomeActivity home, String keyword) {
        // The search box lives in the categories fragment, so that tab is selected first.
        // search_type_tv switches SearchActivity to stores before the keyword is typed.
        click(home, R.id.sorts_lay);
        tap(fragment(home, SortsFragment.class).getView(), R.id.keyword_tv);
        SearchActivity search = next(home, SearchActivity.class);
        click(search, R.id.search_type_tv);
        type(search, R.id.search_keyword_et, keyword);
        click(search, R.id.search_btn);
        return next(search, SreachStoreActivity.class);
    }

    /** Enters the one store a store search finds. */
    private static ShopActivity openStore(HomeActivity home, String keyword) {
        SreachStoreActivity found = search(home, keyword);
        ListView list = (ListView) found.findViewById(R.id.store_list);
        // The keyword must match exactly one store, or the wait never ends.
        waitFor("the store found", () -> list.getAdapter().getCount() == 1);
        tap(row(list, 0), R.id.store_join);
        return next(found, ShopActivity.class);
    }
}
