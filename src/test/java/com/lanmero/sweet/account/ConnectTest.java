/*
 * Signs in through QQ and WeChat from the login screen and follows both answers to the dialog
 * shown for an unbound account. Yes leads to binding an existing member by user name and password,
 * and no leads to registering a new member. The server keeps each binding in member.connects,
 * keyed by a platform prefix plus DesUtils.encode of the uid, with the member id as its value.
 */
package com.lanmero.sweet.account;

import com.google.gson.JsonObject;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ConnectLoginBindActivity;
import com.lanmero.sweet.activity.ConnectRegisterBindActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.other_utils.DesUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party sign-in: no account, binding to an existing member, registering and binding. */
public class ConnectTest extends AccountCase {

    @Test
    public void qqSignInBindsToAnExistingMember() {
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        LoginActivity login = next(home, LoginActivity.class);
        click(login, R.id.qq_Login);
        // With no account handed in, authorization fails at once and the login screen starts
        // nothing.
        assertEquals("授权失败！", toast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        UMShareAPI.handInAccount(SHARE_MEDIA.QQ, account("qq-42", "小Q"));
        click(login, R.id.qq_Login);
        // The server has no binding for this uid yet, so the dialog appears, and answering yes
        // opens the screen that binds to an existing member.
        answer("您尚未绑定平台账号！", true);
        ConnectLoginBindActivity bind = next(login, ConnectLoginBindActivity.class);
        // The label joins the platform's name with the screen_name handed in.
        assertEquals("QQ账户:小Q", text(bind, R.id.connect_username));
        type(bind, R.id.connect_bind_username_et, "sweet");
        type(bind, R.id.connect_bind_password_et, "wrong123");
        click(bind, R.id.connect_bind_login_btn);
        // A wrong password refuses the binding and leaves the bind screen open for another try.
        waitForToast("绑定失败！");
        type(bind, R.id.connect_bind_password_et, "sweet123");
        click(bind, R.id.connect_bind_login_btn);
        waitFor("the member", () -> Application.userMember != null);
        // The QQ binding is stored under "1:" plus the encoded uid and points at member 1, the
        // seeded member.
        assertEquals(Integer.valueOf(1), server.member.connects.get("1:" + DesUtils.encode("qq-42")));
        assertTrue(bind.isFinishing());

        // Bound now: the next QQ sign-in, on a fresh session, logs in at once.
        Application.userMember = null;
        // Clearing the sessions and the member makes the next sign-in start from nothing, so only
        // the stored binding can log the member in.
        server.sessions.clear();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UMShareAPI.handInAccount(SHARE_MEDIA.QQ, account("qq-42", "小Q"));
        // No dialog is answered this time, because the bound uid logs in directly.
        click(again, R.id.qq_Login);
        waitFor("the member", () -> Application.userMember != null);
        assertEquals("sweet", Application.userMember.getData().getUsername());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wechatSignInRegistersAndBinds() {
        HomeActivity home = startApp();
        click(home, R.id.person_lay);
        LoginActivity login = next(home, LoginActivity.class);
        UMShareAPI.handInAccount(SHARE_MEDIA.WEIXIN, account("wx-7", "微微"));
        click(login, R.id.wechat_Login);
        // Answering no opens the register-and-bind screen instead.
        answer("您尚未绑定平台账号！", false);
        ConnectRegisterBindActivity register = next(login, ConnectRegisterBindActivity.class);
        assertEquals("微信账户:微微", text(register, R.id.connect_username));

        type(register, R.id.connect_username_et, "weixinfan");
        type(register, R.id.connect_password_et, "pass1234");
        type(register, R.id.connect_rePassword_et, "pass1234");
        click(register, R.id.connect_register_btn);
        waitFor("the new member", () -> Application.userMember != null);

        assertEquals("weixinfan", Application.userMember.getData().getUsername());
        // The new member's nick name is taken from the platform's screen_name.
        assertEquals("微微", Application.userMember.getData().getNick_name());
        JsonObject m = server.member.byName("weixinfan");
        // The WeChat binding uses the "3:" prefix and points at the id the server gave the new
        // member.
        assertEquals(m.get("member_id").getAsInt(), (int) server.member.connects.get("3:" + DesUtils.encode("wx-7")));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    private static Map<String, String> account(String uid, String name) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("screen_name", name);
        // The image URL is left empty; only the uid and screen name are read back by the tests.
        data.put("profile_image_url", "");
        return data;
    }
}
