package com.lanmero.sweet.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.fragment.PersonFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: the "me" tab, logging in by hand, dialogs and toasts. */
@Config(shadows = ReceiverContextShadow.class)
abstract class AccountCase extends AppTestCase {

    @Before
    public void setUpAccountCase() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Lets the replies still on their way be handled in this test, not in the next one. */
    @After
    public void letRepliesArrive() {
        settle();
    }

    /**
     * After a reset the first requests each get a new server session; settling lets the cookie
     * jar keep one before a screen draws a captcha for its session.
     */
    @Override
    protected HomeActivity startApp() {
        HomeActivity home = super.startApp();
        settle();
        return home;
    }

    @Override
    protected void login() {
        settle();
        super.login();
    }

    /** Opens HomeActivity's "me" tab and returns its view. */
    static View meTab(HomeActivity home) {
        click(home, R.id.person_lay);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) return f.getView();
        }
        throw new AssertionError("no me tab");
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the message has shown (replies of other areas may toast after it). */
    static void waitForToast(String text) {
        waitFor("the message " + text, () -> ShadowToast.showedToast(text));
    }

    /** Waits for the screen that `from` starts next. */
    static void waitForNext(Activity from) {
        waitFor("a screen to open from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Answers the confirm dialog showing last, after checking its message. */
    static void answer(String message, boolean yes) {
        waitFor("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        org.junit.Assert.assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the captcha image for a new code and returns it as the user reads it. */
    String newCaptcha(Activity screen) {
        server.member.lastCaptcha = null;
        click(screen, R.id.vocdeImage);
        waitFor("a new captcha", () -> server.member.lastCaptcha != null);
        return server.member.lastCaptcha;
    }

    /** Types the login form of a fresh LoginActivity and sends it. */
    LoginActivity submitLogin(String username, String password) {
        server.member.lastCaptcha = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the captcha", () -> server.member.lastCaptcha != null);
        fillLogin(login, username, password, server.member.lastCaptcha);
        return login;
    }

    static void fillLogin(LoginActivity login, String username, String password, String code) {
        type(login, R.id.username_et, username);
        type(login, R.id.password_et, password);
        type(login, R.id.vcode_et, code);
        click(login, R.id.login_btn);
    }

    /** Logs in through the login screen and returns the member's user name. */
    String loginAs(String username, String password) {
        settle();
        Application.userMember = null;
        LoginActivity login = submitLogin(username, password);
        waitFor("the member to be logged in", () -> login.isFinishing() && Application.userMember != null);
        return Application.userMember.getData().getUsername();
    }

    /** True when no session of the server has a member logged in. */
    boolean nobodyLoggedIn() {
        return server.sessions.values().stream().allMatch(s -> s.memberId == null);
    }
}
