package com.lanmero.sweet.account;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanmero.sweet.AppTestCase;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers of the account tests: logging in by hand, new captchas, the server's sessions. */
@Config(shadows = ReceiverContextShadow.class)
abstract class AccountCase extends AppTestCase {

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

    /** Taps the captcha image for a new code and returns it once the new image shows. */
    String newCaptcha(Activity screen) {
        ImageView image = (ImageView) screen.findViewById(R.id.vocdeImage);
        Drawable old = image.getDrawable();
        server.member.lastCaptcha = null;
        click(screen, R.id.vocdeImage);
        waitFor("a new captcha", () -> server.member.lastCaptcha != null && image.getDrawable() != old);
        return server.member.lastCaptcha;
    }

    /** Types the login form of a fresh LoginActivity and sends it. */
    LoginActivity submitLogin(String username, String password) {
        server.member.lastCaptcha = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, username, password, captcha(login));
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
