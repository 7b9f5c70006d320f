package com.lanmero.sweet;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoadActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.PersonFragment;
import com.lanmero.sweet.server.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the shop server stand-in runs in-process (fresh state each test) and
 * the app is pointed at it through the `sweet.server` setting; helpers drive the screens as a
 * user does and wait for the server's replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.shared();
        server.reset();
        System.setProperty("sweet.server", server.url());
        Application.userMember = null;
        Application.is_NetOpen = true;
        // A fresh default bus: screens of earlier tests stay registered on the old one, and their
        // late replies (member info after a LoginEvent, ...) would land in this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** Lets replies still on their way land in this test, not the next. */
    @After
    public void settleReplies() {
        settle();
    }

    /** Runs the main looper until the condition holds (replies come back from other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending replies arrive and be handled. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app from the launcher intent and follows it until HomeActivity shows. */
    protected HomeActivity startApp() {
        Application.AD_ENABLE = false;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadActivity.class.getName());
        final LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        waitFor("LoadActivity to open the next screen", () -> shadowOf(load).peekNextStartedActivity() != null);
        return next(load, HomeActivity.class);
    }

    /** The screen that `from` started last, created and shown with the intent it was given. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in as the seed member through the login screen, as a user does. */
    protected void login() {
        settle();
        login(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** Logs in as the seed member on this login screen; waits until it has closed. */
    protected void login(LoginActivity login) {
        String code = captcha(login);
        type(login, R.id.username_et, "sweet");
        type(login, R.id.password_et, "sweet123");
        type(login, R.id.vcode_et, code);
        login.findViewById(R.id.login_btn).performClick();
        waitFor("the member to be logged in", () -> Application.userMember != null && login.isFinishing());
    }

    /**
     * Waits until the login or register screen shows its captcha and returns the code. The server
     * keeps the code before its reply (with the session cookie) reaches the app, so the image is
     * waited for too.
     */
    protected String captcha(Activity screen) {
        ImageView image = (ImageView) screen.findViewById(R.id.vocdeImage);
        waitFor("the captcha", () -> server.member.lastCaptcha != null && image.getDrawable() != null);
        return server.member.lastCaptcha;
    }

    /** Opens HomeActivity's "me" tab and returns its view. */
    protected static View meTab(HomeActivity home) {
        click(home, R.id.person_lay);
        return fragment(home, PersonFragment.class).getView();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the message has shown (replies of other areas may toast after it). */
    protected static void waitForToast(String text) {
        waitFor("the message " + text, () -> ShadowToast.showedToast(text));
    }

    /** Waits for the screen that `from` starts next. */
    protected static void waitForNext(Activity from) {
        waitFor("a screen to open from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Answers the confirm dialog showing last, after checking its message. */
    protected static void answer(String message, boolean yes) {
        waitFor("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of this type shown in the screen (child fragments included). */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        T f = find(a.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), f);
        return f;
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> type) {
        if (list == null) return null;
        for (Fragment f : list) {
            if (f == null) continue;
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The row the list shows at this position (headers count), as its adapter draws it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Lays the list out on a phone-sized screen and returns the row at this position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts that show on a screen, in order, one per line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
