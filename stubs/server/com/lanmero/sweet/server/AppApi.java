/*
 * Shop server stand-in, app area: the version check, the splash ad and the update download.
 * Seed keys: "app" (the latest version, whether it is forced, the apk's size in bytes) and "ads"
 * (splash ads by advid).
 */
package com.lanmero.sweet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AppApi {
    private final ShopServer s;
    /** The latest version the server offers; tests publish another one by setting these. */
    public String version;
    /** "1" forces the update. */
    public String force;
    public int apkSize;
    public final Map<Integer, JsonObject> ads = new LinkedHashMap<>();

    public AppApi(ShopServer s) {
        this.s = s;
        JsonObject app = s.seed.getAsJsonObject("app");
        version = app.get("ver_sys").getAsString();
        force = app.get("force_flag").getAsString();
        apkSize = app.get("apk_size").getAsInt();
        for (JsonElement e : s.seed.getAsJsonArray("ads")) ads.put(e.getAsJsonObject().get("advid").getAsInt(), e.getAsJsonObject());

        s.on("api/mobile/version/latest-version.do", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ver_sys", version);
            data.put("app_size", String.format(Locale.US, "%.1fKB", apkSize / 1024.0));
            data.put("force_flag", force);
            return ShopServer.ok(data);
        });
        s.on("api/mobile/adv/detail.do", req -> {
            JsonObject ad = ads.get(req.num("advid", 0));
            if (ad == null) return ShopServer.fail("广告不存在");
            JsonObject data = s.copy(ad);
            data.addProperty("atturl", s.goods.img(ad.get("atturl").getAsString()));
            return ShopServer.ok(data);
        });
        s.on("apk/sweet_{ver}.apk", req -> {
            if (!version.equals(req.get("ver"))) throw new FileNotFoundException(req.path);
            return new ShopServer.Raw("application/vnd.android.package-archive", apk(version));
        });
    }

    /** The apk of a version: apkSize bytes, the same for the same version. */
    public byte[] apk(String ver) {
        byte[] b = new byte[apkSize];
        new Random(ver.hashCode()).nextBytes(b);
        return b;
    }
}
