/*
 * Covers goods search, the goods list with its sorts, paging, grid layout and filter drawer, and
 * the list opened from a home tag block. Search screens are built directly with Robolectric, and
 * the fresh builds show that the keyword history is stored between screens, newest first. List
 * contents are compared through waitForNames, which joins the adapter's names into one string. The
 * private helpers read rows out of the filter list, the hot-keyword layout and the history list by
 * inflating each adapter row or child view.
 */
package com.lanmero.sweet.goods;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.activity.SreachStoreActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.GoodListFilterFragment;
import com.lanmero.sweet.fragment.GoodsFilterValueFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods search, the goods list with its sorts, paging, layouts and filter drawer, and the list by tag. */
public class GoodsListTest extends GoodsCase {

    @Test
    public void searchFromTheHomePageListsTheKeywordsGoods() {
        HomeActivity home = home();
        click(home, R.id.rr_homev3_search);
        // The home page starts search for a result, so the test builds that activity from the
        // captured intent and sets its caller so that setResult has somewhere to go.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request.intent).setup().get();
        shadowOf(search).setCallingActivity(home.getComponentName());
        waitFor("the hot keywords", () -> hotKeywords(search).size() == 3);
        assertEquals("[苹果, 花茶, 香菇]", hotKeywords(search).toString());

        click(search, R.id.search_btn);
        assertEquals("请输入搜索关键词！", toast());
        // The keyword has spaces around it, and the list below shows it trimmed.
        type(search, R.id.search_keyword_et, " 苹果 ");
        click(search, R.id.search_btn);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The result is handed back to the home page by hand; home then starts the goods list for
        // the keyword.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        GoodsListActivity list = list(home);
        assertEquals("苹果", text(list, R.id.goodlist_sech_textview));
        waitForNames(list, "[红富士苹果]");
    }

    @Test
    public void searchKeepsAHistoryAndOffersTheStoreSearch() {
        HomeActivity home = home();
        click(home, R.id.rl_goods);
        GoodsListActivity all = list(home);
        click(all, R.id.goodlist_sech_textview);
        // Tapping the list's search box finishes the list and opens the search screen.
        assertTrue(all.isFinishing());
        SearchActivity search = next(all, SearchActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_no_history_tv).getVisibility());
        type(search, R.id.search_keyword_et, "苹果");
        click(search, R.id.search_btn);
        waitForNames(list(search), "[红富士苹果]");

        // A fresh search screen reads the stored history, which now holds the first keyword.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("[苹果]", history(search).toString());
        // The lambda needs an effectively final variable, and search is reassigned below.
        SearchActivity hot = search;
        waitFor("the hot keywords", () -> hotKeywords(hot).size() == 3);
        ((ViewGroup) search.findViewById(R.id.search_hot_fl)).getChildAt(1).performClick();
        GoodsListActivity teas = list(search);
        assertEquals("花茶", text(teas, R.id.goodlist_sech_textview));
        waitForNames(teas, "[玫瑰花茶, 菊花茶]");

        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The newest keyword comes first in the history.
        assertEquals("[花茶, 苹果]", history(search).toString());
        ((ListView) search.findViewById(R.id.search_history_lv)).performItemClick(null, 1, 1);
        // Picking the older entry, at position 1, moves it to the front without duplicating it, as
        // the next history check shows.
        waitForNames(list(search), "[红富士苹果]");

        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("[苹果, 花茶]", history(search).toString());
        click(search, R.id.search_clear_tv);
        assertEquals("[]", history(search).toString());
        // The type toggle switches the search to stores, so the search starts the store search
        // screen and stores the keyword under sreachShopKeyword.
        click(search, R.id.search_type_tv);
        assertEquals("店铺", text(search, R.id.search_type_tv));
        type(search, R.id.search_keyword_et, "甜园");
        click(search, R.id.search_btn);
        assertEquals(SreachStoreActivity.class.getName(), shadowOf(search).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("甜园", Application.get("sreachShopKeyword", false));
        // Store keywords go into the same history, which holds only this keyword after the clear
        // above.
        assertEquals("[甜园]", history(Robolectric.buildActivity(SearchActivity.class).setup().get()).toString());
    }

    @Test
    public void goodsListSortsPagesAndSwitchesToAGrid() {
        HomeActivity home = home();
        click(home, R.id.rl_goods);
        GoodsListActivity list = list(home);
        // The first page holds six goods; loading more appends the next six, giving twelve.
        waitForNames(list, "[野生灵芝, 百岁老人野茶油, 巴马火麻油, 巴马腊肉, 富硒绿茶, 巴马红薯]");
        ((TwinklingRefreshLayout) list.findViewById(R.id.goodlist_refresh)).startLoadMore();
        waitForNames(list, "[野生灵芝, 百岁老人野茶油, 巴马火麻油, 巴马腊肉, 富硒绿茶, 巴马红薯, 长寿山药, 瑶妃巴马山茶油, 亿资联鸭田稻米, 玫瑰花茶, 菊花茶, 黑木耳]");

        // Each sort click reloads from a first page of six; a second price click reverses the
        // order, so the list starts from the other end.
        click(list, R.id.orderPrice_tv);
        waitForNames(list, "[瑶妃巴马山茶油, 百岁老人野茶油, 野生灵芝, 巴马火麻油, 亿资联鸭田稻米, 野生香菇]");
        click(list, R.id.orderPrice_tv);
        waitForNames(list, "[小白菜, 有机菠菜, 菊花茶, 玫瑰花茶, 长寿山药, 黑木耳]");
        click(list, R.id.orderSales_tv);
        waitForNames(list, "[菊花茶, 红富士苹果, 赣南脐橙, 黑木耳, 野生香菇, 有机菠菜]");

        RecyclerView rv = (RecyclerView) list.findViewById(R.id.goodlist_recycle);
        // Settling lays out the rows, so the child views read below exist after the switch to a
        // grid.
        settle();
        click(list, R.id.goodlist_lay);
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        settle();
        assertEquals("150人已购买", text(rv.getChildAt(0), R.id.comment_tv));
        // The second cell in sales order is the apple goods, whose screen opens.
        rv.getChildAt(1).performClick();
        assertEquals("红富士苹果", text(goods(list), R.id.name_tv));
    }

    @Test
    public void filterDrawerNarrowsTheListByBrandAndPrice() {
        HomeActivity home = home();
        click(home, R.id.rl_goods);
        GoodsListActivity list = list(home);
        // The filter drawer is a fragment added after the list loads, so the test waits for the
        // fragment manager to hold one.
        waitFor("the filter drawer", () -> list.getSupportFragmentManager().getFragments() != null
                && !list.getSupportFragmentManager().getFragments().isEmpty());
        click(list, R.id.orderFilter_tv);
        animate(list);
        assertTrue(((DrawerLayout) list.findViewById(R.id.goods_dl)).isDrawerOpen(Gravity.RIGHT));
        View drawer = fragment(list, GoodListFilterFragment.class).getView();
        ListView filters = (ListView) drawer.findViewById(R.id.filter_lv);
        // Each row reads name and value; a row's value is the filter's label while nothing is
        // picked in it.
        assertEquals("[分类 全部, 品牌 全部, 价格 全部]", rows(filters).toString());

        // Picking value 2 of filter 1, the brand, fills that row, and right_tv applies the filters
        // to the list.
        pick(list, filters, 1, 2);
        assertEquals("[分类 全部, 品牌 山里香, 价格 全部]", rows(filters).toString());
        tap(drawer, R.id.right_tv);
        waitForNames(list, "[百岁老人野茶油, 富硒绿茶, 巴马红薯, 亿资联鸭田稻米, 菊花茶, 野生香菇]");

        pick(list, filters, 2, 2);
        tap(drawer, R.id.right_tv);
        waitForNames(list, "[巴马红薯, 菊花茶, 赣南脐橙]");

        // The clear button resets every row, and applying again restores the unfiltered first
        // page.
        tap(drawer, R.id.clear_btn);
        assertEquals("[分类 全部, 品牌 全部, 价格 全部]", rows(filters).toString());
        tap(drawer, R.id.right_tv);
        waitForNames(list, "[野生灵芝, 百岁老人野茶油, 巴马火麻油, 巴马腊肉, 富硒绿茶, 巴马红薯]");
    }

    @Test
    public void aTagBlockHeaderListsTheTagsGoods() {
        HomeActivity home = home();
        // The header image of a tag block opens the list by tag, which names() reads through the
        // by-tag adapter branch.
        click(home, R.id.zbbj_img);
        GoodsListActivity list = list(home);
        waitForNames(list, "[小白菜, 有机菠菜]");
        settle();
        ((RecyclerView) list.findViewById(R.id.goodlist_recycle)).getChildAt(1).performClick();
        assertEquals("有机菠菜", text(goods(list), R.id.name_tv));
    }

    /** Opens one filter's values in the drawer and picks one. */
    private static void pick(GoodsListActivity list, ListView filters, int filter, int value) {
        // Clicking a filter with a null view, with position and id equal, opens its value list;
        // settle lets that fragment's view exist before it is read.
        filters.performItemClick(null, filter, filter);
        settle();
        ListView values = (ListView) fragment(list, GoodsFilterValueFragment.class).getView().findViewById(R.id.filterValue_lv);
        values.performItemClick(null, value, value);
        settle();
    }

    /**
     * Inflates each row through the adapter with no recycled view, so rows are read whether or not
     * they are on screen.
     */
    private static List<String> rows(ListView filters) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < filters.getAdapter().getCount(); i++) {
            View row = filters.getAdapter().getView(i, null, filters);
            rows.add(text(row, R.id.filter_name_tv) + " " + text(row, R.id.filter_value_tv));
        }
        return rows;
    }

    /**
     * The hot keywords are the TextView children of the layout, read in order.
     */
    private static List<String> hotKeywords(SearchActivity search) {
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.search_hot_fl);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) words.add(((TextView) hot.getChildAt(i)).getText().toString());
        return words;
    }

    /**
     * Reads each history entry's keyword field from an inflated row, in adapter order.
     */
    private static List<String> history(SearchActivity search) {
        ListView lv = (ListView) search.findViewById(R.id.search_history_lv);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) words.add(text(lv.getAdapter().getView(i, null, lv), R.id.keyword));
        return words;
    }
}
