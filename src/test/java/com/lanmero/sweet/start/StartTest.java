/*
 * Tests the app's start as a user meets it. Launch goes through LoadActivity and its version
 * dialog, read with dialog() and answered with press(). It then covers HomeActivity's five tabs,
 * whose fragment views page() reads from the view pager. The tests set server values, such as
 * app.version, app.force and cart items, before launch() or login(), which are the steps that ask
 * the server. Waits poll because each screen fills from server replies after it starts.
 */
package com.lanmero.sweet.start;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoadActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.UpdateActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.event.CartSumEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: LoadActivity's version and login checks, HomeActivity's five tabs and their first data. */
public class StartTest extends AppTestCase {

    @Test
    public void startOpensHomeWithTheServersHomePage() {
        HomeActivity home = startApp();
        // The server reports the app's own version, so no update dialog appears.
        assertNull("no update dialog for the same version", ShadowDialog.getLatestDialog());
        assertEquals(0, home.vp.getCurrentItem());
        // A visitor's cart count is 0.
        waitFor("the cart count", () -> EventBus.getDefault().getStickyEvent(CartSumEvent.class) != null);
        assertEquals(0, EventBus.getDefault().getStickyEvent(CartSumEvent.class).getCount());
        // The three tag blocks show goods the server tags with 81, 84 and 85.
        waitFor("the home page's tag blocks", () -> showsTagged(page(home, 0), 81)
                && showsTagged(page(home, 0), 84) && showsTagged(page(home, 0), 85));
    }

    @Test
    public void versionCheckGoesOnOffersOrForcesTheUpdate() {
        // Versions compare as exact strings: "1.0.0" is another version than the app's "1.0".
        server.app.version = "1.0.0";
        // A size of 2048 bytes reaches the update page as "2.0KB", that is 2048 / 1024 = 2.0 shown
        // with one decimal.
        server.app.apkSize = 2048;
        LoadActivity load = launch();
        // Accepting starts UpdateActivity and passes the server's version and size as extras.
        press(dialog("有新版本,是否升级?"), DialogInterface.BUTTON_POSITIVE);
        Intent update = shadowOf(load).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.0.0", update.getStringExtra("loadVersion"));
        assertEquals("2.0KB", update.getStringExtra("apkSize"));
        // LoadActivity stays open while the update page runs.
        assertFalse(load.isFinishing());

        // Cancel goes on to HomeActivity.
        load = launch();
        press(dialog("有新版本,是否升级?"), DialogInterface.BUTTON_NEGATIVE);
        // A separate local is needed because the lambda below cannot capture load, which is
        // reassigned.
        LoadActivity cancelled = load;
        // HomeActivity is started after the dialog closes, so the test waits for a started
        // activity.
        waitFor("HomeActivity after cancel", () -> shadowOf(cancelled).peekNextStartedActivity() != null);
        next(load, HomeActivity.class);

        // A forced update offers only update or exit; exit finishes the app.
        server.app.force = "1";
        load = launch();
        // With force set, the dialog's negative button exits instead of going on.
        press(dialog("新版本请升级后使用"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(load.isFinishing());
        // Nothing is started, so HomeActivity is not opened after exit.
        assertNull(shadowOf(load).getNextStartedActivity());
    }

    @Test
    public void meTabOpensLoginUntilSomeoneIsLoggedIn() {
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        // A visitor's tap on the "me" tab opens login, and the pager stays on the first page.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, home.vp.getCurrentItem());

        login();
        click(home, R.id.person_lay);
        // The earlier intent was consumed by getNextStartedActivity, so null here means that the
        // second tap started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(4, home.vp.getCurrentItem());
        // The nick name is read from the server's member rather than written out, so the check
        // follows the seed data.
        String name = server.member.byName("sweet").get("nick_name").getAsString();
        waitFor("the member's page", () -> texts(page(home, 4)).contains(name));
    }

    @Test
    public void fiveTabsSwitchAndShowTheirFirstData() {
        HomeActivity home = startApp();
        click(home, R.id.sorts_lay);
        assertTab(home, 1, R.id.home_cate_tx);
        // The first top-level category name from the seed must appear on the category page.
        waitFor("the category tree", () -> texts(page(home, 1)).contains(name(server.seed.getAsJsonArray("goods_cats").get(0), "name")));

        click(home, R.id.ll_sweet_m);
        assertTab(home, 2, R.id.home_mimi_tx);
        // showsRecipe looks only for recipes with foodtype 1.
        waitFor("the recipes of the first food type", () -> showsRecipe(page(home, 2)));

        click(home, R.id.cart_lay);
        assertTab(home, 3, R.id.home_misi_tx);
        // Every health tag from the seed must be shown before the wait ends.
        waitFor("the health tags", () -> {
            for (JsonElement t : server.seed.getAsJsonArray("health_tags")) {
                if (!texts(page(home, 3)).contains(name(t, "tag_name"))) return false;
            }
            return true;
        });

        click(home, R.id.home_lay);
        assertTab(home, 0, R.id.home_main_tx);
    }

    @Test
    public void cartBadgeShowsTheMembersCartCountAfterLogin() {
        HomeActivity home = startApp();
        // Without a login the cart tab's label shows no count.
        assertEquals("健康", texts(home.findViewById(R.id.cart_lay)).trim());
        // The member's cart on the server holds 2 + 1 pieces from an earlier visit.
        server.cart.items.add(cartLine(101, 1, 2));
        server.cart.items.add(cartLine(301, 3, 1));
        login();
        // The badge reads 3, the sum of the lines' num values (2 + 1). texts() ends each text with
        // a newline.
        waitFor("the cart badge", () -> texts(home.findViewById(R.id.cart_lay)).equals("3\n健康\n"));
    }

    // --- helpers

    private LoadActivity launch() {
        // Set before every launch, so each LoadActivity built here sees the ad flag switched off.
        Application.AD_ENABLE = false;
        // Built like a launcher start, with ACTION_MAIN and CATEGORY_LAUNCHER aimed at
        // LoadActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadActivity.class.getName());
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
    }

    /** Waits for the version dialog with this message and returns it. */
    private static AlertDialog dialog(String message) {
        // Holds until the newest dialog is an AlertDialog that is showing and carries exactly this
        // message. String.valueOf turns the CharSequence message into a String for equals.
        waitFor("the dialog " + message, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work posted by the click before the test checks that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static View page(HomeActivity home, int index) {
        // Asks the pager's adapter for the fragment at this index.
        Fragment f = (Fragment) home.vp.getAdapter().instantiateItem(home.vp, index);
        // Before the fragment has a view, an empty View is returned, so texts() finds nothing and
        // the caller's waitFor keeps polling.
        return f.getView() == null ? new View(home) : f.getView();
    }

    private static void assertTab(HomeActivity home, int index, int label) {
        assertEquals(index, home.vp.getCurrentItem());
        // The selected tab's label is drawn in the red color resource.
        assertEquals(home.getResources().getColor(R.color.red),
                ((TextView) home.findViewById(label)).getCurrentTextColor());
    }

    private boolean showsTagged(View page, int tag) {
        String shown = texts(page);
        for (JsonObject g : server.goods.goods) {
            // True once any goods carrying this tag id has its name among the page's texts.
            if (g.getAsJsonArray("tags").contains(new JsonPrimitive(tag)) && shown.contains(name(g, "name"))) return true;
        }
        return false;
    }

    private boolean showsRecipe(View page) {
        String shown = texts(page);
        for (JsonElement e : server.seed.getAsJsonArray("health")) {
            // Only recipes of food type 1 count, because that type is the one shown first.
            if (e.getAsJsonObject().get("foodtype").getAsInt() == 1 && shown.contains(name(e, "heading"))) return true;
        }
        return false;
    }

    private static JsonObject cartLine(int productId, int goodsId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("member_id", 1);
        line.addProperty("product_id", productId);
        line.addProperty("goods_id", goodsId);
        line.addProperty("num", num);
        // checked is 1 and activity_id is 0 on each line built here.
        line.addProperty("checked", 1);
        line.addProperty("activity_id", 0);
        return line;
    }

    private static String name(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsString();
    }
}
