package com.lanmero.sweet.account;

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
        System.out.println("T25 " + System.currentTimeMillis());
        click(home, R.id.person_lay);
        System.out.println("T26 " + System.currentTimeMillis());
        LoginActivity login = next(home, LoginActivity.class);
        System.out.println("T27 " + System.currentTimeMillis());
        click(login, R.id.register_tv);
        System.out.println("T28 " + System.currentTimeMillis());
        MobileRegisterActivity1 step1 = next(login, MobileRegisterActivity1.class);
        System.out.println("T29 " + System.currentTimeMillis());

        type(step1, R.id.mobile_et, "13900001111");
        System.out.println("T31 " + System.currentTimeMillis());
        click(step1, R.id.next_btn);
        System.out.println("T32 " + System.currentTimeMillis());
        waitForNext(step1);
        System.out.println("T33 " + System.currentTimeMillis());
        MobileRegisterActivity2 step2 = next(step1, MobileRegisterActivity2.class);
        System.out.println("T34 " + System.currentTimeMillis());
        assertEquals("验证码已发送至13900001111", text(step2, R.id.message_tv));
        System.out.println("T35 " + System.currentTimeMillis());

        type(step2, R.id.mobileCode_et, server.member.smsCodes.get("13900001111"));
        System.out.println("T37 " + System.currentTimeMillis());
        click(step2, R.id.next_btn);
        System.out.println("T38 " + System.currentTimeMillis());
        waitForNext(step2);
        System.out.println("T39 " + System.currentTimeMillis());
        MobileRegisterActivity3 step3 = next(step2, MobileRegisterActivity3.class);
        System.out.println("T40 " + System.currentTimeMillis());
        type(step3, R.id.login_input_name, "甜心ab");
        System.out.println("T41 " + System.currentTimeMillis());
        type(step3, R.id.login_input_password, "abc12345");
        System.out.println("T42 " + System.currentTimeMillis());
        type(step3, R.id.login_input_repassword, "abc12345");
        System.out.println("T43 " + System.currentTimeMillis());
        click(step3, R.id.ok_btn);
        System.out.println("T44 " + System.currentTimeMillis());
        waitFor("the new member", () -> Application.userMember != null);
        System.out.println("T45 " + System.currentTimeMillis());

        assertEquals("13900001111", Application.userMember.getData().getMobile());
        System.out.println("T47 " + System.currentTimeMillis());
        waitFor("the steps to close", () -> step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        System.out.println("T48 " + System.currentTimeMillis());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
        System.out.println("T50 " + System.currentTimeMillis());
        assertEquals("甜心ab", loginAs("甜心ab", "abc12345"));
        System.out.println("T51 " + System.currentTimeMillis());
        assertEquals("甜心ab", loginAs("13900001111", "abc12345"));
        System.out.println("T52 " + System.currentTimeMillis());
    }

    /** The e-mail register form is reached from the settings of the logged-out "me" tab. */
    @Test
    public void registerByEmailFromSettings() {
        HomeActivity home = startApp();
        System.out.println("T58 " + System.currentTimeMillis());
        login();
        System.out.println("T59 " + System.currentTimeMillis());
        View me = meTab(home);
        System.out.println("T60 " + System.currentTimeMillis());
        tap(me, R.id.setting_image);
        System.out.println("T61 " + System.currentTimeMillis());
        SettingActivity settings = next(home, SettingActivity.class);
        System.out.println("T62 " + System.currentTimeMillis());
        assertEquals(View.GONE, settings.findViewById(R.id.register_rl).getVisibility());
        System.out.println("T63 " + System.currentTimeMillis());
        click(settings, R.id.logout_btn);
        System.out.println("T64 " + System.currentTimeMillis());
        answer("确认退出登录？", true);
        System.out.println("T65 " + System.currentTimeMillis());
        waitFor("the logout", () -> Application.userMember == null);
        System.out.println("T66 " + System.currentTimeMillis());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        System.out.println("T68 " + System.currentTimeMillis());

        tap(me, R.id.setting_image1);
        System.out.println("T70 " + System.currentTimeMillis());
        settings = next(home, SettingActivity.class);
        System.out.println("T71 " + System.currentTimeMillis());
        click(settings, R.id.register_rl);
        System.out.println("T72 " + System.currentTimeMillis());
        server.member.lastCaptcha = null;
        System.out.println("T73 " + System.currentTimeMillis());
        RegisterActivity register = next(settings, RegisterActivity.class);
        System.out.println("T74 " + System.currentTimeMillis());
        waitFor("the captcha", () -> server.member.lastCaptcha != null);
        System.out.println("T75 " + System.currentTimeMillis());
        type(register, R.id.username_et, "newbie");
        System.out.println("T76 " + System.currentTimeMillis());
        type(register, R.id.email_et, "newbie@example.com");
        System.out.println("T77 " + System.currentTimeMillis());
        type(register, R.id.password_et, "pass1234");
        System.out.println("T78 " + System.currentTimeMillis());
        type(register, R.id.rePassword_et, "pass1234");
        System.out.println("T79 " + System.currentTimeMillis());
        type(register, R.id.vcode_et, server.member.lastCaptcha);
        System.out.println("T80 " + System.currentTimeMillis());
        click(register, R.id.register_btn);
        System.out.println("T81 " + System.currentTimeMillis());
        waitFor("the new member", () -> Application.userMember != null);
        System.out.println("T82 " + System.currentTimeMillis());

        assertEquals("newbie", Application.userMember.getData().getUsername());
        System.out.println("T84 " + System.currentTimeMillis());
        JsonObject added = server.member.byName("newbie");
        System.out.println("T85 " + System.currentTimeMillis());
        assertEquals("newbie@example.com", added.get("email").getAsString());
        System.out.println("T86 " + System.currentTimeMillis());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        System.out.println("T88 " + System.currentTimeMillis());
        assertEquals("newbie", loginAs("newbie", "pass1234"));
        System.out.println("T89 " + System.currentTimeMillis());
        assertEquals(View.GONE, me.findViewById(R.id.notLogin_rl).getVisibility());
        System.out.println("T90 " + System.currentTimeMillis());
    }
}
