/*
 * Registers new members in the app's two ways and checks that each ends with the new member logged
 * in and the home screen started. The mobile way runs three screens, each started by the one
 * before: the number, then the SMS code the server recorded in smsCodes, then the user name and
 * password. The e-mail way is the register form, opened from settings after the member has logged
 * out.
 */
package com.lanmero.sweet.account;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.MobileRegisterActivity1;
import com.lanmero.sweet.activity.MobileRegisterActivity2;
import com.lanmero.sweet.activity.MobileRegisterActivity3;
import com.lanmero.sweet.activity.RegisterActivity;
import com.lanmero.sweet.activity.SettingActivity;
import com.lanmero.sweet.application.Application;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Registering by SMS code (three steps) and by user name and e-mail; the new member logs in. */
public class RegisterTest extends AccountCase {

    @Test
    public void registerByMobileThenLogIn() {
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        LoginActivity login = next(home, LoginActivity.class);
        click(login, R.id.register_tv);
        MobileRegisterActivity1 step1 = next(login, MobileRegisterActivity1.class);

        type(step1, R.id.mobile_et, "13900001111");
        click(step1, R.id.next_btn);
        waitForNext(step1);
        MobileRegisterActivity2 step2 = next(step1, MobileRegisterActivity2.class);
        // Step two echoes the number the code was sent to.
        assertEquals("验证码已发送至13900001111", text(step2, R.id.message_tv));

        type(step2, R.id.mobileCode_et, server.member.smsCodes.get("13900001111"));
        click(step2, R.id.next_btn);
        waitForNext(step2);
        MobileRegisterActivity3 step3 = next(step2, MobileRegisterActivity3.class);
        type(step3, R.id.login_input_name, "甜心ab");
        type(step3, R.id.login_input_password, "abc12345");
        type(step3, R.id.login_input_repassword, "abc12345");
        click(step3, R.id.ok_btn);
        waitFor("the new member", () -> Application.userMember != null);

        // The member's mobile is the number from step one, carried through the steps.
        assertEquals("13900001111", Application.userMember.getData().getMobile());
        waitFor("the steps to close", () -> step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        Intent back = shadowOf(step3).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // Home resolves to the single-task launch mode, so going back to it clears the steps above
        // it instead of stacking a second home screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, back.resolveActivityInfo(step3.getPackageManager(), 0).launchMode);
        assertEquals("甜心ab", loginAs("甜心ab", "abc12345"));
        // Logging in with the mobile number in the user name field reaches the same member.
        assertEquals("甜心ab", loginAs("13900001111", "abc12345"));
    }

    /** The e-mail register form is reached from the settings of the logged-out "me" tab. */
    @Test
    public void registerByEmailFromSettings() {
        HomeActivity home = startApp();
        login();
        View me = meTab(home);
        tap(me, R.id.setting_image);
        SettingActivity settings = next(home, SettingActivity.class);
        // While a member is logged in, settings hides the register row.
        assertEquals(View.GONE, settings.findViewById(R.id.register_rl).getVisibility());
        click(settings, R.id.logout_btn);
        answer("确认退出登录？", true);
        waitFor("the logout", () -> Application.userMember == null);
        // Logging out from settings opens the login screen, as the "me" tab's logout does.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The logged-out tab has its own settings icon, setting_image1.
        tap(me, R.id.setting_image1);
        settings = next(home, SettingActivity.class);
        click(settings, R.id.register_rl);
        // lastCaptcha is cleared before next builds the register screen, so a code recorded
        // afterwards is the one this screen asked for.
        server.member.lastCaptcha = null;
        RegisterActivity register = next(settings, RegisterActivity.class);
        type(register, R.id.username_et, "newbie");
        type(register, R.id.email_et, "newbie@example.com");
        type(register, R.id.password_et, "pass1234");
        type(register, R.id.rePassword_et, "pass1234");
        type(register, R.id.vcode_et, captcha(register));
        click(register, R.id.register_btn);
        waitFor("the new member", () -> Application.userMember != null);

        assertEquals("newbie", Application.userMember.getData().getUsername());
        // The server's new record keeps the e-mail typed on the form.
        JsonObject added = server.member.byName("newbie");
        assertEquals("newbie@example.com", added.get("email").getAsString());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newbie", loginAs("newbie", "pass1234"));
        // The same "me" tab view hides its not-logged-in panel again after the new login.
        assertEquals(View.GONE, me.findViewById(R.id.notLogin_rl).getVisibility());
    }
}
