/*
 * Logs the seeded member in through the login screen and out from the "me" tab, and checks the
 * state each step leaves. That state covers Application.userMember, the saved user name, the
 * sticky LoginEvent or LogoutEvent on the default EventBus, the server's sessions and the tab's
 * not-logged-in panel.
 */
package com.lanmero.sweet.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login with the captcha, and logging out from the "me" tab. */
public class LoginTest extends AccountCase {

    @Test
    public void loginWithCaptchaShowsTheServersRefusals() {
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        LoginActivity login = next(home, LoginActivity.class);

        // A right code with a wrong password, then a right password with a wrong code, are both
        // refused by the server, and neither logs anyone in.
        fillLogin(login, "sweet", "wrong123", captcha(login));
        waitForToast("用户名或密码错误");
        fillLogin(login, "sweet", "sweet123", "ZZZZ");
        waitForToast("验证码错误");
        assertNull(Application.userMember);

        // The third try takes a fresh code from a new image rather than reusing the first one.
        fillLogin(login, "sweet", "sweet123", newCaptcha(login));
        waitFor("the member", () -> Application.userMember != null);
        assertTrue(login.isFinishing());
        // The user name is saved in the "username" preferences file under the key "username".
        assertEquals("sweet", RuntimeEnvironment.getApplication()
                .getSharedPreferences("username", Context.MODE_PRIVATE).getString("username", ""));
        assertNotNull(EventBus.getDefault().getStickyEvent(LoginEvent.class));
        View me = meTab(home);
        assertEquals("小甜", ((TextView) me.findViewById(R.id.username_tv)).getText().toString());
        // The not-logged-in panel is hidden once the tab shows the member's nick name.
        assertEquals(View.GONE, me.findViewById(R.id.notLogin_rl).getVisibility());
    }

    @Test
    public void logoutFromTheMeTab() {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        settle();
        tap(me, R.id.logout_btn);
        answer("确认退出登录？", true);
        waitFor("the logout", () -> Application.userMember == null);

        assertTrue(nobodyLoggedIn());
        assertNotNull(EventBus.getDefault().getStickyEvent(LogoutEvent.class));
        assertEquals(View.VISIBLE, me.findViewById(R.id.notLogin_rl).getVisibility());
        // Logging out also moves the pager back to its first page and opens the login screen over
        // the home screen, which stays alive.
        assertEquals(0, home.vp.getCurrentItem());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }
}
