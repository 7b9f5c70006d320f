/*
 * Checks the recipe lists: the recipes tab's pages by food type, the health tab's tag pages and
 * channel grid, and the care-health and food strategy screens reached from the home page. Each
 * list is waited on until the fake server's rows arrive. Then rows are clicked and the id extra of
 * the detail screen they start is read. The first test also makes the food type endpoint fail, to
 * check that a page retries on its own only while the ViewPager keeps it.
 */
package com.lanmero.sweet.health;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ArticleActivity;
import com.lanmero.sweet.activity.CareHealthActivity;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.FoodStrategyActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.MenuDetailsActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.fragment.CookbookFragment;
import com.lanmero.sweet.fragment.HomeVFragment;
import com.lanmero.sweet.fragment.RecommendFragment;
import com.lanmero.sweet.fragment.SweetMFragment;
import com.lanmero.sweet.fragment.SwmMenuFragment;

import com.lanmero.sweet.server.ShopServer;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recipes by food type, the health tab's tags and lists, care-health and food strategy. */
public class RecipeTest extends HealthCase {

    @Test
    public void recipesByFoodTypeOpenMenuOrArticle() {
        HomeActivity home = startApp();
        click(home, R.id.ll_sweet_m);
        View recipes = fragment(home, SweetMFragment.class).getView();
        View page = fragment(home, SwmMenuFragment.class).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swm_menu);
        // Three rows: a head row with search and cart, then a menu and an article.
        waitFor("the first food type's recipes", () -> list.getAdapter().getItemCount() == 3);
        String shown = texts(row(list, 1)) + texts(row(list, 2));
        assertTrue(shown, shown.contains("清蒸鲈鱼") && shown.contains("海鲜怎么吃更健康"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_swm_add_data).getVisibility());
        // one banner dot per ad of acid 13
        waitFor("the banner", () -> ((ViewGroup) recipes.findViewById(R.id.swm_container_indicator)).getChildCount() == 2);

        row(list, 1).performClick();
        // Each row passes its item id in the id extra; the menu opens MenuDetailsActivity and the
        // article opens ArticleActivity.
        assertEquals(1, next(home, MenuDetailsActivity.class).getIntent().getIntExtra("id", 0));
        row(list, 2).performClick();
        assertEquals(2, next(home, ArticleActivity.class).getIntent().getIntExtra("id", 0));
        // the list's head row: search and cart
        tap(row(list, 0), R.id.ll_swm_search);
        // getNextStartedActivity takes the intent off the queue, so the cart check that follows
        // sees only its own start.
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(row(list, 0), R.id.iv_swm_cart);
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // While recipes fail to load, a page tries again only as long as it is there.
        AtomicInteger tries = new AtomicInteger();
        // From here every food type request fails; only requests for food type 3 and above are
        // counted, so pages that stay alive near page 0 add nothing.
        server.override("api/mobile/he/get-health-foodtype.do", req -> {
            if (req.num("foodtype", 0) >= 3) tries.incrementAndGet();
            return ShopServer.fail("稍后再试");
        });
        ViewPager pager = (ViewPager) recipes.findViewById(R.id.view_pager);
        // Jumping without smooth scrolling puts page 3 and its neighbors up at once; settle lets
        // their first requests go out.
        pager.setCurrentItem(3, false);
        settle();
        retries();
        // The first requests plus three retry rounds must reach at least 6 counted tries.
        assertTrue(tries.get() + " tries", tries.get() >= 6);
        // Back at page 0 the far pages are dropped, and their retries must stop: the count stays
        // where it was.
        pager.setCurrentItem(0, false);
        settle();
        int triedThen = tries.get();
        retries();
        assertEquals(triedThen, tries.get());
    }

    /** Lets three rounds of the pages' 600 ms retries run, each reply landing before the next. */
    private static void retries() {
        for (int i = 0; i < 3; i++) {
            // 700 ms passes one 600 ms retry delay, and settle then lets the failed reply land
            // before the next round's timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            settle();
        }
    }

    @Test
    public void healthTabHasATabPerTagAndTheChannelGrid() {
        HomeActivity home = startApp();
        RecommendFragment recommend = healthTab(home);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The adapter's item 0 must be the very RecommendFragment the health tab returned.
        assertEquals(recommend, ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0));
        assertEquals("推荐\n家常食谱\n控糖饮食\n四季养生\n", texts(home.findViewById(R.id.smart_tab)));

        CookbookFragment tag1 = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The tag page is found by its frgId argument among the support fragments, since the
            // ViewPager creates them itself.
            if (f instanceof CookbookFragment && f.getArguments().getInt("frgId") == 1) tag1 = (CookbookFragment) f;
        }
        RecyclerView list = (RecyclerView) tag1.getView().findViewById(R.id.cookbook_rey);
        waitFor("the tag's recipes", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 1)).contains("山药炖排骨"));
        row(list, 1).performClick();
        assertEquals(3, next(home, MenuDetailsActivity.class).getIntent().getIntExtra("id", 0));

        // the channel grid: my channels under a header, a tap names one, the finish button hides it
        click(home, R.id.add);
        // The grid holds 6 rows; row 0 carries the edit/finish button, and row 3 the 控糖饮食 channel,
        // whose tap only toasts its name.
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recy);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(6, grid.getAdapter().getItemCount());
        tap(row(grid, 3), R.id.tv_channel);
        assertEquals("控糖饮食", toast());
        tap(row(grid, 0), R.id.tv_btn_edit);
        assertEquals(View.GONE, grid.getVisibility());
        // Closing the grid leaves the tags unchanged at four.
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void careHealthListsArticlesAndFoodStrategyMenus() {
        HomeActivity home = startApp();
        View homePage = fragment(home, HomeVFragment.class).getView();
        // Both screens start from the same homePage view, so the test taps it again without going
        // back.
        tap(homePage, R.id.rl_health);
        CareHealthActivity care = next(home, CareHealthActivity.class);
        RecyclerView articles = (RecyclerView) care.findViewById(R.id.cookbook_rey);
        waitFor("the articles", () -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 3);
        // The first article row reads 2 and its heading, so its tag is not the recipe tag.
        assertEquals("2海鲜怎么吃更健康", tagAndName(row(articles, 0)));
        row(articles, 2).performClick();
        // Row 2 opens the article with id 7.
        assertEquals(7, next(care, ArticleActivity.class).getIntent().getIntExtra("id", 0));

        tap(homePage, R.id.rl_food_strategy);
        FoodStrategyActivity strategy = next(home, FoodStrategyActivity.class);
        RecyclerView menus = (RecyclerView) strategy.findViewById(R.id.rv_food);
        waitFor("the menus", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() == 5);
        // Food strategy lists menus, so its first row carries the recipe tag.
        assertEquals("1清蒸鲈鱼", tagAndName(row(menus, 0)));
        row(menus, 4).performClick();
        assertEquals(8, next(strategy, MenuDetailsActivity.class).getIntent().getIntExtra("id", 0));
    }

    /** "1" for a recipe row's tag ("私家美食"), "2" for an article's, then the heading. */
    private static String tagAndName(View row) {
        return ("私家美食".equals(text(row, R.id.tv_menu_type)) ? "1" : "2") + text(row, R.id.tv_menu_list_name);
    }
}
