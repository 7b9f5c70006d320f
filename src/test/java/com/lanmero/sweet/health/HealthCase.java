package com.lanmero.sweet.health;

import android.app.Dialog;
import android.content.Intent;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoadActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.RecommendFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the health tests: the app with HomeActivity's controller, the health tab, dialogs. */
abstract class HealthCase extends AppTestCase {
    /** HomeActivity as openApp started it, to pause and resume it as a user leaves and comes back. */
    ActivityController<HomeActivity> home;

    /** Like startApp, keeping HomeActivity's controller. */
    HomeActivity openApp() {
        Application.AD_ENABLE = false;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadActivity.class.getName());
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        waitFor("LoadActivity to open the next screen", () -> shadowOf(load).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(load).getNextStartedActivity()).setup();
        return home.get();
    }

    /** Opens the health tab and returns its recommendation page, once the tags are in. */
    static RecommendFragment healthTab(HomeActivity home) {
        click(home, R.id.cart_lay);
        waitFor("the health tags", () -> ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        settle();
        return fragment(home, RecommendFragment.class);
    }

    /** The dialog showing last. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }
}
