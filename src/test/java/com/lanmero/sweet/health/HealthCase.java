package com.lanmero.sweet.health;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoadActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.RecommendFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the health tests: fragments of a screen, rows of its lists, texts and toasts. */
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

    /**
     * Logs in on this login screen as the seed member. LoginActivity draws its captcha twice
     * (initDatas runs from init() and initData()), so the code is read once both have come; the
     * app must be started first, so that both draws share the session LoadActivity opened.
     */
    void logIn(LoginActivity login) {
        waitFor("the captcha", () -> server.member.lastCaptcha != null);
        settle();
        type(login, R.id.username_et, "sweet");
        type(login, R.id.password_et, "sweet123");
        type(login, R.id.vcode_et, server.member.lastCaptcha);
        click(login, R.id.login_btn);
        waitFor("the member to be logged in", () -> Application.userMember != null);
    }

    void logIn() {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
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

    @Before
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The first fragment of this type shown in the screen (child fragments included). */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        T f = find(a.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), f);
        return f;
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> list, Class<T> type) {
        if (list == null) return null;
        for (Fragment f : list) {
            if (f == null) continue;
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen and returns the row at this position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row of a ListView at this position, made by its adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
