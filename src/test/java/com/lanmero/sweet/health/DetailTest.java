/*
 * Opens menu and article detail screens from the recipes tab. It checks their contents, the
 * favorite toggle as seen both on screen and in the fake server, and a menu's related goods popup.
 * openFromRecipes starts the app without keeping HomeActivity's controller, optionally logs in,
 * and clicks a row of the first food type's list. In these tests row 1 is a menu and row 2 an
 * article. Favorites are read back through server.health.favorite for member 1 and the server's
 * item.
 */
package com.lanmero.sweet.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ArticleActivity;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MenuDetailsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.SwmMenuFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu and article detail: their contents, the health favorite, the related goods popup. */
public class DetailTest extends HealthCase {

    /** Opens row `position` of the first food type's list on the recipes tab. */
    private <T extends android.app.Activity> T openFromRecipes(boolean member, int position, Class<T> type) {
        HomeActivity home = startApp();
        if (member) login();
        click(home, R.id.ll_sweet_m);
        RecyclerView list = (RecyclerView) fragment(home, SwmMenuFragment.class).getView().findViewById(R.id.swm_menu);
        // The three rows are a head row plus two recipes; waiting for all three keeps the click
        // from landing on a list still loading.
        waitFor("the recipes", () -> list.getAdapter().getItemCount() == 3);
        row(list, position).performClick();
        return next(home, type);
    }

    @Test
    public void menuDetailFavoriteAndRelatedGoods() {
        MenuDetailsActivity menu = openFromRecipes(true, 1, MenuDetailsActivity.class);
        waitFor("the menu", () -> "清蒸鲈鱼".equals(text(menu.getWindow().getDecorView(), R.id.cuisine_name)));
        View screen = menu.getWindow().getDecorView();
        // Each ingredient is followed by two spaces, the last one included, so the expected
        // strings end with them.
        assertEquals("鲈鱼1条  ", text(screen, R.id.ingredient_main));
        assertEquals("葱姜适量  蒸鱼豉油2勺  ", text(screen, R.id.ingredient_dosing));
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.ll_details_method)).getChildCount());
        assertTrue(text(screen, R.id.date_and_read).endsWith("37人看过"));
        assertEquals("收藏", text(screen, R.id.tv_favorite));

        // The same control adds and removes; each tap waits for the label to change before the
        // server is checked.
        click(menu, R.id.favorite_layout);
        waitFor("the favorite", () -> "已收藏".equals(text(screen, R.id.tv_favorite)));
        assertNotNull(server.health.favorite(1, server.health.item(1)));
        click(menu, R.id.favorite_layout);
        waitFor("the favorite removed", () -> "收藏".equals(text(screen, R.id.tv_favorite)));
        assertNull(server.health.favorite(1, server.health.item(1)));

        click(menu, R.id.tx_menuto_goods);
        // The goods list shows in a PopupWindow rather than an activity, so it is found as the
        // latest popup the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View goods = popup.getContentView();
        assertEquals("相关商品(2件)", text(goods, R.id.goods_number));
        View first = row((ListView) goods.findViewById(R.id.lv_menu_pop), 0);
        assertEquals("有机菠菜", text(first, R.id.tx_menu_pop_name));
        assertEquals("重量:0.5kg", text(first, R.id.tx_menu_pop_weight));
        tap(first, R.id.rl_menupop);
        next(menu, GoodsActivity.class);
        // Tapping a goods row leaves its id in Application under goodsid, 3 for the first related
        // goods.
        assertEquals(3, (int) (Integer) Application.get("goodsid", false));
    }

    @Test
    public void articleBodyGoesIntoTheDetailPage() {
        ArticleActivity article = openFromRecipes(true, 2, ArticleActivity.class);
        View screen = article.getWindow().getDecorView();
        waitFor("the article", () -> "海鲜怎么吃更健康".equals(text(screen, R.id.cuisine_name)));
        WebView web = (WebView) screen.findViewById(R.id.wb_article);
        // The article screen loads a local template first; the article body goes in only after
        // that page finishes.
        assertEquals("file:///android_asset/detail.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric renders no page, so the test calls the WebViewClient's onPageFinished itself
        // to trigger the body injection.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/detail.html");
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith("javascript:replace_detail(\"<p>海鲜富含优质蛋白"));

        click(article, R.id.favorite_layout);
        waitFor("the favorite", () -> "已收藏".equals(text(screen, R.id.tv_favorite)));
        // An article's favorite is stored with item_type 2, read here as a string.
        assertEquals("2", server.health.favorite(1, server.health.item(2)).get("item_type").getAsString());
    }

    /** Favorites need a member; the server's refusal shows and nothing changes. */
    @Test
    public void favoriteWhileLoggedOutIsRefused() {
        MenuDetailsActivity menu = openFromRecipes(false, 1, MenuDetailsActivity.class);
        View screen = menu.getWindow().getDecorView();
        waitFor("the menu", () -> "清蒸鲈鱼".equals(text(screen, R.id.cuisine_name)));
        click(menu, R.id.favorite_layout);
        // The refusal text comes from the server's reply and shows as a toast; the label and the
        // server's favorites stay as they were.
        waitFor("the refusal", () -> "未登录".equals(toast()));
        assertEquals("收藏", text(screen, R.id.tv_favorite));
        assertTrue(server.health.favorites.isEmpty());
    }
}
