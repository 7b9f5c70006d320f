/*
 * Shop server stand-in, health area: health food types, tags, articles and menus, health favorites, body type, reserves.
 * Seed keys: health_tags, health (menus item_type "1" and articles "2", with their food type, tags,
 * body types and goods ids), constitutions, reserves, and adv (the ads of api/mobile/home/get-adv.do
 * per acid). Favorites, the members' body types and new reserves live in memory.
 */
package com.lanmero.sweet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class HealthApi {
    private static final int PAGE_SIZE = 10;

    private final ShopServer s;
    public final List<JsonObject> tags = new ArrayList<>();
    /** Menus and articles; one id space, as favorites name them by health_id alone. */
    public final List<JsonObject> items = new ArrayList<>();
    /** Health favorites: {member_id, health_id, item_type}, newest last. */
    public final List<JsonObject> favorites = new ArrayList<>();
    /** Body type (constitution id) stored per member. */
    public final Map<Integer, Integer> constitutionOf = new HashMap<>();
    public final List<JsonObject> reserves = new ArrayList<>();
    private final Map<Integer, String> constitutionNames = new LinkedHashMap<>();
    private int nextReserveId = 1;

    public HealthApi(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("health_tags")) tags.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("health")) items.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("constitutions")) {
            JsonObject c = e.getAsJsonObject();
            constitutionNames.put(c.get("constitution_id").getAsInt(), c.get("constitution_name").getAsString());
        }
        for (JsonElement e : s.seed.getAsJsonArray("reserves")) {
            JsonObject r = e.getAsJsonObject();
            reserves.add(r);
            nextReserveId = Math.max(nextReserveId, r.get("id").getAsInt() + 1);
        }

        s.on("api/mobile/home/get-adv.do", req -> {
            JsonArray ads = s.seed.getAsJsonObject("adv").getAsJsonArray(req.get("acid", ""));
            List<Map<String, Object>> list = new ArrayList<>();
            if (ads != null) {
                for (JsonElement e : ads) {
                    JsonObject a = e.getAsJsonObject();
                    list.add(map("aid", a.get("aid").getAsInt(), "aname", a.get("aname").getAsString(),
                            "httpAttUrl", s.goods.img(a.get("httpAttUrl").getAsString())));
                }
            }
            return ShopServer.ok(map("advList", list));
        });
        s.on("api/mobile/he/tag-list.do", req -> ShopServer.ok(tags));
        s.on("api/mobile/he/get-health-foodtype.do", req -> {
            int type = req.num("foodtype", 0);
            return ShopServer.ok(page(req, i -> i.get("foodtype").getAsInt() == type));
        });
        s.on("api/mobile/he/get-tag-health.do", req -> {
            int tag = req.num("tagid", 0);
            return ShopServer.ok(page(req, i -> has(i.getAsJsonArray("tags"), tag)));
        });
        s.on("api/mobile/he/get-all-health.do", req -> {
            String type = req.get("item_type", "");
            return ShopServer.ok(page(req, i -> type.equals(str(i, "item_type"))));
        });
        s.on("api/mobile/he/get-constitution-health.do", req -> {
            int id = req.num("constitutionid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject i : items) if (has(i.getAsJsonArray("constitutions"), id)) list.add(summary(i));
            return ShopServer.ok(list);
        });
        s.on("api/mobile/he/get-menu-detail.do", req -> detail(req, req.num("menuid", 0), "1"));
        s.on("api/mobile/he/get-article-detail.do", req -> detail(req, req.num("articleid", 0), "2"));
        s.on("api/mobile/he/get-goods-article.do", this::goodsOf);

        s.on("api/mobile/he/add-health-favorite.do", req -> {
            Integer member = s.memberId(req);
            if (member == null) return ShopServer.fail("未登录");
            JsonObject item = item(req.num("health_id", 0));
            if (item == null) return ShopServer.fail("内容不存在");
            if (favorite(member, item) != null) return ShopServer.fail("已收藏");
            JsonObject f = new JsonObject();
            f.addProperty("member_id", member);
            f.addProperty("health_id", item.get("id").getAsInt());
            f.addProperty("item_type", req.get("item_type", str(item, "item_type")));
            favorites.add(f);
            return ShopServer.ok(null);
        });
        s.on("api/mobile/he/delete-health-favorite.do", req -> {
            Integer member = s.memberId(req);
            if (member == null) return ShopServer.fail("未登录");
            JsonObject item = item(req.num("health_id", 0));
            JsonObject f = item == null ? null : favorite(member, item);
            if (f == null) return ShopServer.fail("未收藏");
            favorites.remove(f);
            return ShopServer.ok(null);
        });
        s.on("api/mobile/he/list-health-favorite.do", req -> {
            Integer member = s.memberId(req);
            if (member == null) return ShopServer.fail("未登录");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : favorites) {
                if (f.get("member_id").getAsInt() == member) mine.add(item(f.get("health_id").getAsInt()));
            }
            Collections.reverse(mine);
            return ShopServer.ok(map("result", summaries(slice(mine, req.num("page", 1)))));
        });

        s.on("api/mobile/he/add-member-constitution.do", req -> {
            JsonObject m = member(req);
            if (m == null) return ShopServer.fail("未登录");
            int id = req.num("constitution_id", 0);
            if (!constitutionNames.containsKey(id)) return ShopServer.fail("体质不存在");
            constitutionOf.put(m.get("member_id").getAsInt(), id);
            return ShopServer.ok(null);
        });
        s.on("api/mobile/he/get-member-tag.do", req -> {
            JsonObject m = member(req);
            if (m == null) return ShopServer.fail("未登录");
            Integer id = constitutionOf.get(m.get("member_id").getAsInt());
            return ShopServer.ok(map("constitution_id", id == null ? 0 : id,
                    "constitution_name", id == null ? null : constitutionNames.get(id)));
        });

        s.on("api/mobile/he/get-reserve-list.do", req -> {
            JsonObject m = member(req);
            if (m == null) return ShopServer.fail("未登录");
            int type = req.num("re_type", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : reserves) {
                if (r.get("member_id").getAsInt() == m.get("member_id").getAsInt() && r.get("re_type").getAsInt() == type) {
                    mine.add(r);
                }
            }
            Collections.reverse(mine);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : slice(mine, req.num("page", 1))) {
                list.add(map("id", r.get("id").getAsInt(), "re_status", r.get("re_status").getAsInt(),
                        "re_date", r.get("re_date").getAsLong(), "re_service", str(r, "re_service"),
                        "re_hospital", str(r, "re_hospital")));
            }
            return ShopServer.ok(list);
        });
        s.on("api/mobile/he/get-reserve-detail.do", req -> {
            JsonObject r = reserve(req.num("reserveid", 0));
            return r == null ? ShopServer.fail("预约不存在") : ShopServer.ok(r);
        });
        s.on("api/mobile/he/add-reserve.do", this::addReserve);
        s.on("api/mobile/he/update-reserve-status.do", req -> {
            Integer member = s.memberId(req);
            if (member == null) return ShopServer.fail("未登录");
            JsonObject r = reserve(req.num("reserveid", 0));
            if (r == null || r.get("member_id").getAsInt() != member) return ShopServer.fail("预约不存在");
            int from = r.get("re_status").getAsInt();
            int to = req.num("re_status", -1);
            // A booked reserve can be cancelled (99), one in service can be confirmed done (2).
            if (!(from == 0 && to == 99) && !(from == 1 && to == 2)) return ShopServer.fail("预约状态不可更改");
            r.addProperty("re_status", to);
            return ShopServer.ok(null);
        });
    }

    /** The health item (menu or article) with this id, or null. */
    public JsonObject item(int id) {
        for (JsonObject i : items) if (i.get("id").getAsInt() == id) return i;
        return null;
    }

    public JsonObject reserve(int id) {
        for (JsonObject r : reserves) if (r.get("id").getAsInt() == id) return r;
        return null;
    }

    /** The member's favorite entry for this item, or null. */
    public JsonObject favorite(int memberId, JsonObject item) {
        for (JsonObject f : favorites) {
            if (f.get("member_id").getAsInt() == memberId && f.get("health_id").getAsInt() == item.get("id").getAsInt()) return f;
        }
        return null;
    }

    /** The member named by the member_id field, or null (the app sends "" or "-1" when logged out). */
    private JsonObject member(ShopServer.Req req) {
        int id = req.num("member_id", 0);
        return id > 0 ? s.member.byId(id) : null;
    }

    /** Menu or article detail; viewing it counts one read. */
    private Object detail(ShopServer.Req req, int id, String type) {
        JsonObject i = item(id);
        if (i == null || !type.equals(str(i, "item_type"))) return ShopServer.fail("1".equals(type) ? "菜谱不存在" : "文章不存在");
        i.addProperty("read_count", i.get("read_count").getAsInt() + 1);
        Map<String, Object> d = summary(i);
        Integer member = s.memberId(req);
        d.put("favorited", member != null && favorite(member, i) != null);
        if ("1".equals(type)) {
            JsonArray gallery = new JsonArray();
            for (JsonElement g : i.getAsJsonArray("gallery")) {
                JsonObject o = new JsonObject();
                o.addProperty("img", s.goods.img(str(g.getAsJsonObject(), "img")));
                gallery.add(o);
            }
            d.put("analysis", str(i, "analysis"));
            d.put("gallery", gallery);
            d.put("ingredient", i.getAsJsonArray("ingredient"));
            d.put("step", i.getAsJsonArray("step"));
        } else {
            d.put("intro", str(i, "intro"));
        }
        return ShopServer.ok(d);
    }

    /** The goods linked to a menu or article, as the related-goods popup lists them. */
    private Object goodsOf(ShopServer.Req req) {
        JsonObject i = item(req.num("articleid", 0));
        if (i == null) return ShopServer.fail("内容不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : i.getAsJsonArray("goods")) {
            JsonObject g = s.goods.goods(e.getAsInt());
            if (g == null || g.get("market_enable").getAsInt() == 0) continue;
            double grams = Double.parseDouble(str(g, "weight").isEmpty() ? "0" : str(g, "weight"));
            list.add(map("goods_id", String.valueOf(g.get("goods_id").getAsInt()), "goods_name", str(g, "name"),
                    "norms", str(g, "norms"), "p1", str(g, "norms"), "price", g.get("price").getAsDouble(),
                    "small", s.goods.img(str(g, "thumbnail")), "weight", grams / 1000));
        }
        return ShopServer.ok(list);
    }

    private Object addReserve(ShopServer.Req req) {
        JsonObject m = member(req);
        if (m == null) return ShopServer.fail("未登录");
        int type = req.num("re_type", 0);
        if (type < 1 || type > 3) return ShopServer.fail("预约类型错误");
        for (String key : Arrays.asList("re_name", "re_mobile", "re_service", "re_date")) {
            if (req.get(key, "").trim().isEmpty()) return ShopServer.fail("预约信息不完整");
        }
        if (type != 1 && req.get("re_hospital", "").isEmpty()) return ShopServer.fail("预约医院不可为空");
        long date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.get("re_date")).getTime();
        } catch (ParseException e) {
            return ShopServer.fail("预约时间格式错误");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", nextReserveId++);
        r.addProperty("member_id", m.get("member_id").getAsInt());
        r.addProperty("re_type", type);
        r.addProperty("re_status", 0);
        r.addProperty("re_date", date);
        r.addProperty("re_sex", req.num("re_sex", 0));
        for (String key : Arrays.asList("re_name", "re_mobile", "re_service", "re_hospital", "province", "city",
                "region", "town", "re_address")) {
            r.addProperty(key, req.get(key, ""));
        }
        reserves.add(r);
        return ShopServer.ok(null);
    }

    /** One page of the items that match, in list form. */
    private List<Map<String, Object>> page(ShopServer.Req req, Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject i : items) if (match.test(i)) found.add(i);
        return summaries(slice(found, req.num("page", 1)));
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private List<Map<String, Object>> summaries(List<JsonObject> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject i : list) out.add(summary(i));
        return out;
    }

    /** The fields every health list shows; create_time is in seconds. */
    private Map<String, Object> summary(JsonObject i) {
        return map("id", i.get("id").getAsInt(), "item_type", str(i, "item_type"), "heading", str(i, "heading"),
                "heading_img", s.goods.img(str(i, "heading_img")), "key_word", str(i, "key_word"),
                "create_time", i.get("create_time").getAsLong(), "read_count", i.get("read_count").getAsInt());
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
