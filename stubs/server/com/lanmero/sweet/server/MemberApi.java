/*
 * Shop server stand-in, member area: log in with the captcha it draws, the session's member,
 * member info, log out; SMS codes it makes and checks, register by mobile or by e-mail, find and
 * change the password, the profile with its photo, third-party sign-in and binding. Members come
 * from the seed's "members" list; passwords are checked.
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
import java.util.HashMap;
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
    /** The SMS code last sent to each mobile, for a test to read as a user reads the message. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Third-party identities bound to members: "connectType:openid" -> member_id. */
    public final Map<String, Integer> connects = new HashMap<>();
    /** Uploaded profile photos by file name. */
    private final Map<String, byte[]> faces = new HashMap<>();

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
        s.on("api/mobile/member/send-sms-code.do", this::sendSms);
        for (String check : new String[]{"valiRegist-code", "valid_mobile"}) {
            s.on("api/mobile/member/" + check + ".do", req -> smsOk(req.get("mobile"), req.get("code"))
                    ? ShopServer.ok(null) : ShopServer.fail("短信验证码错误"));
        }
        s.on("api/mobile/member/mobile-regist.do", this::mobileRegist);
        s.on("api/mobile/member/email-regist.do", this::emailRegist);
        s.on("api/mobile/member/mobile-change-pass.do", this::findPassword);
        s.on("api/mobile/member/change-password.do", this::changePassword);
        s.on("api/mobile/member/save.do", this::save);
        s.on("statics/face/{file}", req -> faces.containsKey(req.get("file"))
                ? new ShopServer.Raw("image/jpeg", faces.get(req.get("file"))) : ShopServer.fail("无此文件"));
        s.on("connect/mlogin.do", req -> {
            Integer id = connects.get(req.get("connectType") + ":" + req.get("openid"));
            return id == null ? ShopServer.fail("该账号尚未绑定") : signIn(req, byId(id));
        });
        s.on("connect/mloginbind.do", req -> {
            JsonObject m = byName(req.get("username"));
            if (m == null || !m.get("password").getAsString().equals(req.get("password"))) {
                return ShopServer.fail("用户名或密码错误");
            }
            return bind(req, m);
        });
        s.on("connect/mregister.do", req -> {
            String fault = newNameFault(req.get("username"), req.get("password"));
            if (fault != null) return ShopServer.fail(fault);
            JsonObject m = add(req.get("username"), req.get("password"), "", "");
            m.addProperty("nick_name", req.get("nikename", ""));
            m.addProperty("face", req.get("face", ""));
            return bind(req, m);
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
        int id = m.get("member_id").getAsInt();
        for (Map.Entry<String, Object> c : s.order.counts(id).entrySet()) {
            d.addProperty(c.getKey(), (Number) c.getValue());
        }
        int favorites = 0;
        for (JsonObject f : s.goods.favorites) favorites += f.get("member_id").getAsInt() == id ? 1 : 0;
        d.addProperty("favoriteCount", favorites);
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
        return signIn(req, m);
    }

    /** Logs the member in on this session; the reply is the login's {member_id, username, face, level}. */
    private Object signIn(ShopServer.Req req, JsonObject m) {
        req.session.memberId = m.get("member_id").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("member_id", m.get("member_id").getAsString());
        data.put("username", m.get("username").getAsString());
        data.put("face", m.get("face").getAsString());
        data.put("level", m.get("level").getAsString());
        return ShopServer.ok(data);
    }

    private Object bind(ShopServer.Req req, JsonObject m) {
        connects.put(req.get("connectType") + ":" + req.get("openid"), m.get("member_id").getAsInt());
        return signIn(req, m);
    }

    /** Sends a new code: for registering the mobile must be free, for finding the password taken. */
    private Object sendSms(ShopServer.Req req) {
        String mobile = req.get("mobile", "");
        if (!mobile.matches("1[3-9]\\d{9}")) return ShopServer.fail("手机号码格式不正确");
        boolean taken = byName(mobile) != null;
        if ("REGISTERMOBILE".equals(req.get("key")) && taken && req.num("isCheckRegister", 0) == 1) {
            return ShopServer.fail("该手机号已注册");
        }
        if ("FINDPASSWORDMOBILE".equals(req.get("key")) && !taken) return ShopServer.fail("该手机号未注册");
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return ShopServer.ok(null);
    }

    private boolean smsOk(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    private Object mobileRegist(ShopServer.Req req) {
        String mobile = req.get("mobile");
        if (!smsOk(mobile, req.get("validcode"))) return ShopServer.fail("短信验证码错误");
        if (byName(mobile) != null) return ShopServer.fail("该手机号已注册");
        String fault = newNameFault(req.get("username"), req.get("password"));
        if (fault != null || !"agree".equals(req.get("license"))) {
            return ShopServer.fail(fault != null ? fault : "请同意注册协议");
        }
        smsCodes.remove(mobile);
        JsonObject m = add(req.get("username"), req.get("password"), mobile, "");
        req.session.memberId = m.get("member_id").getAsInt();
        return ShopServer.ok(info(m));
    }

    private Object emailRegist(ShopServer.Req req) {
        if (!captchaOk(req, req.get("validcode"))) return ShopServer.fail("验证码错误");
        String email = req.get("email", "");
        String fault = newNameFault(req.get("username"), req.get("password"));
        if (fault == null && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) fault = "邮箱格式不正确";
        for (JsonObject o : members) {
            if (fault == null && email.equalsIgnoreCase(o.get("email").getAsString())) fault = "该邮箱已注册";
        }
        if (fault == null && !"agree".equals(req.get("license"))) fault = "请同意注册协议";
        if (fault != null) return ShopServer.fail(fault);
        return signIn(req, add(req.get("username"), req.get("password"), "", email));
    }

    /** Why a new account can't take this name and password, or null. */
    private String newNameFault(String username, String password) {
        if (username == null || username.trim().isEmpty()) return "用户名不能为空";
        if (byName(username) != null) return "用户名已存在";
        if (password == null || password.isEmpty()) return "密码不能为空";
        return null;
    }

    /** A new member with the seed member's fields, counts at zero. */
    private JsonObject add(String username, String password, String mobile, String email) {
        int id = 0;
        for (JsonObject o : members) id = Math.max(id, o.get("member_id").getAsInt());
        JsonObject m = new JsonObject();
        m.addProperty("member_id", id + 1);
        m.addProperty("username", username);
        m.addProperty("password", password);
        m.addProperty("mobile", mobile);
        m.addProperty("email", email);
        for (String k : new String[]{"name", "nick_name", "face", "tel", "zip", "province", "city", "region", "address"}) {
            m.addProperty(k, "");
        }
        m.addProperty("level", "普通会员");
        m.addProperty("level_id", 1);
        m.addProperty("balance", 0.0);
        for (String k : new String[]{"sex", "birthday", "point", "mp", "province_id", "city_id", "region_id",
                "collectNum", "favoriteCount", "commentOrderCount", "paymentOrderCount", "shippingOrderCount",
                "returnedOrderCount"}) {
            m.addProperty(k, 0);
        }
        members.add(m);
        return m;
    }

    /** Sets a new password for the mobile's member, with the SMS code sent to it. */
    private Object findPassword(ShopServer.Req req) {
        String mobile = req.get("mobile");
        if (!smsOk(mobile, req.get("mobilecode"))) return ShopServer.fail("短信验证码错误");
        JsonObject m = byName(mobile);
        if (m == null) return ShopServer.fail("该手机号未注册");
        if (req.get("password", "").isEmpty()) return ShopServer.fail("密码不能为空");
        smsCodes.remove(mobile);
        m.addProperty("password", req.get("password"));
        return ShopServer.ok(null);
    }

    private Object changePassword(ShopServer.Req req) {
        JsonObject m = current(req);
        if (m == null) return ShopServer.fail("未登录");
        if (!m.get("password").getAsString().equals(req.get("oldpass"))) return ShopServer.fail("原密码错误");
        String password = req.get("password", "");
        if (password.isEmpty()) return ShopServer.fail("新密码不能为空");
        if (!password.equals(req.get("repass"))) return ShopServer.fail("两次输入密码不一致");
        m.addProperty("password", password);
        return ShopServer.ok(null);
    }

    /** The profile form; a "photo" part becomes the member's face, served under statics/face/. */
    private Object save(ShopServer.Req req) {
        JsonObject m = current(req);
        if (m == null) return ShopServer.fail("未登录");
        String mobile = req.get("mobile", "");
        JsonObject owner = mobile.isEmpty() ? null : byName(mobile);
        if (owner != null && owner != m) return ShopServer.fail("该手机号已被使用");
        for (String k : new String[]{"name", "province", "city", "region", "address", "mobile", "zip", "tel"}) {
            if (req.get(k) != null) m.addProperty(k, req.get(k));
        }
        for (String k : new String[]{"sex", "birthday", "province_id", "city_id", "region_id"}) {
            if (req.get(k) != null) m.addProperty(k, req.num(k, 0));
        }
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            if (!f.getKey().startsWith("photo#")) continue;
            String file = m.get("member_id").getAsString() + "-" + faces.size() + ".jpg";
            faces.put(file, f.getValue());
            m.addProperty("face", s.url() + "statics/face/" + file);
        }
        return ShopServer.ok(null);
    }
}
