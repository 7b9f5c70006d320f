/*
 * Shop server stand-in, member area: log in with the captcha it draws, the session's member,
 * member info, log out. Members come from the seed's "members" list; passwords are checked.
 */
package com.lanmero.sweet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MemberApi {
    private final ShopServer s;
    private final SecureRandom random = new SecureRandom();
    public final List<JsonObject> members = new ArrayList<>();
    /** The captcha code drawn last, for a test to read as a user reads the image. */
    public String lastCaptcha;

    public MemberApi(ShopServer s) {
        this.s = s;
        for (JsonElement m : s.seed.getAsJsonArray("members")) {
            members.add(m.getAsJsonObject());
        }
        s.on("validcode.do", this::captcha);
        s.on("api/mobile/member/staticPwd-login.do", this::login);
        s.on("api/mobile/member/is-login.do", req -> {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("state", req.session.memberId != null ? 1 : 0);
            return ShopServer.ok(state);
        });
        s.on("api/mobile/member/info.do", req -> {
            JsonObject m = current(req);
            return m == null ? ShopServer.fail("未登录") : ShopServer.ok(info(m));
        });
        s.on("api/mobile/member/logout.do", req -> {
            req.session.memberId = null;
            return ShopServer.ok(null);
        });
    }

    /** The logged-in member of the request, or null. */
    public JsonObject current(ShopServer.Req req) {
        return req.session.memberId == null ? null : byId(req.session.memberId);
    }

    public JsonObject byId(int id) {
        for (JsonObject m : members) {
            if (m.get("member_id").getAsInt() == id) return m;
        }
        return null;
    }

    public JsonObject byName(String name) {
        for (JsonObject m : members) {
            if (name != null && (name.equals(m.get("username").getAsString())
                    || name.equals(m.get("mobile").getAsString()))) return m;
        }
        return null;
    }

    /** Checks the code drawn for this session; a code is good for one try. */
    public boolean captchaOk(ShopServer.Req req, String code) {
        String want = req.session.captcha;
        req.session.captcha = null;
        return want != null && want.equalsIgnoreCase(code);
    }

    /** The member as info.do sends it: everything but the password. */
    public JsonObject info(JsonObject m) {
        JsonObject d = s.copy(m);
        d.remove("password");
        d.addProperty("member_id", m.get("member_id").getAsString());
        return d;
    }

    private Object captcha(ShopServer.Req req) throws Exception {
        String chars = "ABCDEFGHJKMNPQRSTUVWXY23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(random.nextInt(chars.length())));
        req.session.captcha = lastCaptcha = code.toString();
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(lastCaptcha, 8, 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new ShopServer.Raw("image/png", out.toByteArray());
    }

    private Object login(ShopServer.Req req) {
        if (!captchaOk(req, req.get("validcode"))) return ShopServer.fail("验证码错误");
        JsonObject m = byName(req.get("username"));
        if (m == null || !m.get("password").getAsString().equals(req.get("password"))) {
            return ShopServer.fail("用户名或密码错误");
        }
        req.session.memberId = m.get("member_id").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("member_id", m.get("member_id").getAsString());
        data.put("username", m.get("username").getAsString());
        data.put("face", m.get("face").getAsString());
        data.put("level", m.get("level").getAsString());
        return ShopServer.ok(data);
    }
}
