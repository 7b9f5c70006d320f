/*
 * Drives the register, mobile-register and find-password screens with input that each check should
 * refuse, and reads the toast each refusal shows. Checks made on the phone are read from toast()
 * directly, and checks made by the server are awaited. The register form must leave the server's
 * member list at its one seeded member, and the mobile screens must start no next screen after a
 * server refusal.
 */
package com.lanmero.sweet.account;

import android.widget.Button;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.FindPasswordActivity1;
import com.lanmero.sweet.activity.MobileRegisterActivity1;
import com.lanmero.sweet.activity.MobileRegisterActivity2;
import com.lanmero.sweet.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The checks the account forms and the server make before anything is registered. */
public class AccountRulesTest extends AccountCase {

    /** Order: user name, e-mail, name length 4-20 (trimmed), password, repeat, code; then the server's. */
    @Test
    public void registerFormChecksInOrder() {
        // lastCaptcha is cleared before the screen is built, as newCaptcha does before its tap, so
        // a code recorded afterwards was issued for this screen.
        server.member.lastCaptcha = null;
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        captcha(r);
        // Each row fills all five fields, so no value carries over from the row before, and each
        // row breaks the first rule it reaches. For example, "abc" with an empty e-mail gets the
        // e-mail message, so e-mail is checked before length. " abcd " passes the length rule once
        // trimmed to four characters, and "  " counts as an empty password.
        String[][] cases = {
                // username, email, password, repeat, code, message
                {"", "", "", "", "", "用户名不能为空！"},
                {"abc", "", "", "", "", "邮箱不可为空！"},
                {"abc", "a@b.cn", "", "", "", "用户名的长度为4-20个字符！"},
                {"abcdefghijklmnopqrstu", "a@b.cn", "", "", "", "用户名的长度为4-20个字符！"},
                {" abcd ", "a@b.cn", "  ", "", "", "密码不能为空！"},
                {"abcd", "a@b.cn", "pass1234", "pass1235", "", "两次输入密码不一致！"},
                {"abcd", "a@b.cn", "pass1234", "pass1234", " ", "请输入验证码！"},
                {"abcd", "a@b.cn", "pass1234", "pass1234", "ZZZZ", "验证码错误"},
        };
        for (String[] c : cases) {
            type(r, R.id.username_et, c[0]);
            type(r, R.id.email_et, c[1]);
            type(r, R.id.password_et, c[2]);
            type(r, R.id.rePassword_et, c[3]);
            type(r, R.id.vcode_et, c[4]);
            click(r, R.id.register_btn);
            // The wait matters for the last row, whose code is judged by the server.
            waitFor(c[5], () -> c[5].equals(toast()));
        }
        type(r, R.id.username_et, "sweet");
        type(r, R.id.vcode_et, newCaptcha(r));
        click(r, R.id.register_btn);
        waitForToast("用户名已存在");
        type(r, R.id.username_et, "abcd");
        type(r, R.id.email_et, "sweet@example.com");
        type(r, R.id.vcode_et, newCaptcha(r));
        click(r, R.id.register_btn);
        waitForToast("该邮箱已注册");
        // A count of one means none of the refused requests registered anyone.
        assertEquals(1, server.member.members.size());
    }

    /** The mobile check, the SMS code checks and the resend countdown of the code step. */
    @Test
    public void mobileAndSmsCodeRules() {
        MobileRegisterActivity1 step1 = Robolectric.buildActivity(MobileRegisterActivity1.class).setup().get();
        type(step1, R.id.mobile_et, "1380013800");
        click(step1, R.id.next_btn);
        // Ten digits fail the mobile check on the phone, so the toast is there without waiting.
        assertEquals("请输入正确的手机号码！", toast());
        type(step1, R.id.mobile_et, "13800138000");
        click(step1, R.id.next_btn);
        waitForToast("该手机号已注册");
        assertNull(shadowOf(step1).peekNextStartedActivity());

        // The spaces are trimmed before sending, because the server records the code under the
        // bare number read below.
        type(step1, R.id.mobile_et, " 13900002222 ");
        click(step1, R.id.next_btn);
        waitForNext(step1);
        ActivityController<MobileRegisterActivity2> c = Robolectric.buildActivity(MobileRegisterActivity2.class,
                shadowOf(step1).getNextStartedActivity()).setup();
        MobileRegisterActivity2 step2 = c.get();
        Button resend = (Button) step2.findViewById(R.id.resend_btn);
        // The button starts at 60 and counts down by one each second, staying disabled.
        waitFor("the countdown", () -> "60秒后重新发送".equals(resend.getText().toString()));
        assertFalse(resend.isEnabled());
        waitFor("the next second", () -> "59秒后重新发送".equals(resend.getText().toString()));
        assertFalse(resend.isEnabled());

        String code = server.member.smsCodes.get("13900002222");
        // Picks whichever of two six-digit codes differs from the issued one, so the code is
        // surely wrong: an issued "000000" gets "111111", and any other code gets "000000".
        type(step2, R.id.mobileCode_et, code.equals("000000") ? "111111" : "000000");
        click(step2, R.id.next_btn);
        waitForToast("短信验证码错误");
        assertNull(shadowOf(step2).peekNextStartedActivity());
        c.pause().stop().destroy();

        FindPasswordActivity1 find = Robolectric.buildActivity(FindPasswordActivity1.class).setup().get();
        type(find, R.id.mobile_et, "13900003333");
        click(find, R.id.next_btn);
        waitForToast("该手机号未注册");
        assertNull(shadowOf(find).peekNextStartedActivity());
    }
}
