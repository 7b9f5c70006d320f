/*
 * Resets the seeded member's password through the three find-password steps, each started by the
 * one before, and changes the password from the "me" tab. After either flow the server keeps only
 * the new password. Step one sends the seeded mobile number, step two takes the SMS code the
 * server recorded for it in smsCodes, and step three sets the new password.
 */
package com.lanmero.sweet.account;

import android.view.View;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.EditPasswordActivity;
import com.lanmero.sweet.activity.FindPasswordActivity1;
import com.lanmero.sweet.activity.FindPasswordActivity2;
import com.lanmero.sweet.activity.FindPasswordActivity3;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding the password by SMS code, and changing it on the "me" tab. */
public class PasswordTest extends AccountCase {

    @Test
    public void findPasswordBySmsThenLogInWithTheNewOne() {
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        LoginActivity login = next(home, LoginActivity.class);
        click(login, R.id.findpass_tv);
        FindPasswordActivity1 step1 = next(login, FindPasswordActivity1.class);
        assertEquals("找回密码", text(step1, R.id.title_tv));

        type(step1, R.id.mobile_et, "13800138000");
        click(step1, R.id.next_btn);
        waitForNext(step1);
        FindPasswordActivity2 step2 = next(step1, FindPasswordActivity2.class);
        type(step2, R.id.mobileCode_et, server.member.smsCodes.get("13800138000"));
        click(step2, R.id.next_btn);
        waitForNext(step2);
        assertEquals("再次发送验证码", text(step2, R.id.resend_btn));
        FindPasswordActivity3 step3 = next(step2, FindPasswordActivity3.class);
        type(step3, R.id.password_et, "nesintc7qpryzhs5xuq8");
        click(step3, R.id.ok_btn);
        waitForToast("重置密码成功,请您重新登录！");

        // A successful reset closes all three steps and returns to the home screen.
        waitFor("the steps to close", () -> step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
        // The old password is now refused, and the new one logs in through loginAs.
        submitLogin("sweet", "sweet123");
        waitForToast("用户名或密码错误");
        assertNull(Application.userMember);
        assertEquals("sweet", loginAs("sweet", "nesintc7qpryzhs5xuq8"));
    }

    @Test
    public void changePasswordThenLoggedOut() {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        tap(me, R.id.password_rl);
        EditPasswordActivity edit = next(home, EditPasswordActivity.class);
        type(edit, R.id.oldPass_et, "wrong123");
        type(edit, R.id.newPass_et, "sweet456");
        type(edit, R.id.rePass_et, "sweet456");
        click(edit, R.id.change_btn);
        // The server refuses a wrong old password even though the new fields are already valid.
        waitForToast("原密码错误");

        // Only the old password is retyped, and the new password fields keep "sweet456".
        type(edit, R.id.oldPass_et, "sweet123");
        click(edit, R.id.change_btn);
        waitFor("the logout", () -> Application.userMember == null);
        waitForToast("修改密码成功,请您重新登录！");
        assertTrue(edit.isFinishing());
        assertTrue(nobodyLoggedIn());
        // Member 1's server record now holds the new password exactly as typed.
        assertEquals("sweet456", server.member.byId(1).get("password").getAsString());
        // Being logged out shows the not-logged-in panel on the same "me" tab view.
        assertEquals(View.VISIBLE, me.findViewById(R.id.notLogin_rl).getVisibility());
    }
}
