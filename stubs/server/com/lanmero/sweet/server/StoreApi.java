/*
 * Shop server stand-in, store area: stores, store goods and tags, store follow, store coupons, store search.
 * Stores come from the seed key "stores" (each with its followers, its new/hot/recommend goods ids and
 * its coupon types); their goods are the goods area's items with that store_id. A received coupon goes
 * to the member's coupons kept by the account area.
 */
package com.lanmero.sweet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreApi {
    private static final int PAGE_SIZE = 10;
    private static final String[] TAGS = {"new", "hot", "recommend"};

    private final ShopServer s;
    /** Every store of the seed, kept live: "followers" holds the ids of the members following it. */
    public final List<JsonObject> stores = new ArrayList<>();

    public StoreApi(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("stores")) stores.add(e.getAsJsonObject());
        for (JsonObject m : s.member.members) countFollows(m.get("member_id").getAsInt());

        s.on("api/mobile/store/detail/{storeid}.do", req -> {
            JsonObject st = store(req.num("storeid", 0));
            if (st == null) return ShopServer.fail("店铺不存在");
            Integer member = req.session.memberId;
            return ShopServer.ok(map("store_name", str(st, "store_name"), "store_logo", logo(st),
                    "description", str(st, "description"),
                    "favorited", member != null && follows(st, member) ? 1 : 0,
                    "store_collect", st.getAsJsonArray("followers").size(), "goods_num", goods(st).size(),
                    "new_num", tagged(st, "new").size(), "recommend_num", tagged(st, "recommend").size(),
                    "hot_num", tagged(st, "hot").size()));
        });
        s.on("api/mobile/store/index-goods/{storeid}.do", req -> {
            JsonObject st = store(req.num("storeid", 0));
            if (st == null) return ShopServer.fail("店铺不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String tag : TAGS) data.put(tag, tagGoods(tagged(st, tag)));
            return ShopServer.ok(data);
        });
        s.on("api/mobile/store/tag-goods.do", req -> {
            JsonObject st = store(req.num("storeid", 0));
            if (st == null) return ShopServer.fail("店铺不存在");
            if (!st.getAsJsonObject("tags").has(req.get("tag", ""))) return ShopServer.fail("标签不存在");
            return ShopServer.ok(tagGoods(page(tagged(st, req.get("tag")), req.num("page", 1))));
        });
        s.on("api/mobile/store/goods-list.do", this::goodsList);
        s.on("api/mobile/store/bonus-list/{storeid}.do", req -> {
            JsonObject st = store(req.num("storeid", 0));
            if (st == null) return ShopServer.fail("店铺不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("bonus_types")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("use_end_date").getAsLong() < now()) continue;
                list.add(map("type_id", t.get("type_id").getAsInt(), "type_money", t.get("type_money").getAsDouble(),
                        "min_goods_amount", t.get("min_goods_amount").getAsDouble()));
            }
            return ShopServer.ok(list);
        });
        s.on("api/b2b2c/bonus/receive-bonus.do", this::receiveBonus);
        s.on("api/mobile/store/collect/{storeid}.do", req -> follow(req, true));
        s.on("api/mobile/store/uncollect/{storeid}.do", req -> follow(req, false));
        s.on("api/mobile/favorite/store-list.do", req -> {
            Integer member = req.session.memberId;
            if (member == null) return ShopServer.fail("未登录");
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject st : stores) if (follows(st, member)) followed.add(st);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject st : page(followed, req.num("page", 1))) {
                list.add(map("shop_id", id(st), "shop_name", str(st, "store_name"), "shop_logo", logo(st)));
            }
            return ShopServer.ok(list);
        });
        s.on("api/mobile/store/search.do", req -> {
            String keyword = req.get("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject st : stores) if (str(st, "store_name").contains(keyword)) found.add(st);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject st : page(found, req.num("page", 1))) {
                List<Map<String, Object>> shown = new ArrayList<>();
                for (JsonObject g : goods(st).subList(0, Math.min(5, goods(st).size()))) {
                    shown.add(map("goods_id", gid(g), "price", g.get("price").getAsDouble(),
                            "thumbnail", s.goods.img(str(g, "thumbnail"))));
                }
                list.add(map("store_id", id(st), "store_name", str(st, "store_name"), "store_logo", logo(st),
                        "store_collect", st.getAsJsonArray("followers").size(), "goodsList", shown));
            }
            return ShopServer.ok(list);
        });
    }

    public JsonObject store(int id) {
        for (JsonObject st : stores) if (id(st) == id) return st;
        return null;
    }

    /** The store's goods on sale, in catalogue order. */
    public List<JsonObject> goods(JsonObject st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.goods.goods) {
            if (g.get("store_id").getAsInt() == id(st) && g.get("market_enable").getAsInt() == 1) list.add(g);
        }
        return list;
    }

    /**
     * One page of a store's goods; key sorts them (0 catalogue order, 1 newest, 2 price, 3 sales,
     * 4 favorites, 5 good comments), order "asc" or "desc".
     */
    private Object goodsList(ShopServer.Req req) {
        JsonObject st = store(req.num("storeid", 0));
        if (st == null) return ShopServer.fail("店铺不存在");
        List<JsonObject> found = goods(st);
        Comparator<JsonObject> by;
        switch (req.num("key", 0)) {
            case 1: by = Comparator.comparingInt(StoreApi::gid); break;
            case 2: by = Comparator.comparingDouble(g -> g.get("price").getAsDouble()); break;
            case 3: by = Comparator.comparingInt(g -> g.get("buy_count").getAsInt()); break;
            case 4: by = Comparator.comparingInt(this::favoriteCount); break;
            case 5: by = Comparator.comparingInt(this::goodComments); break;
            default: by = null;
        }
        if (by != null) {
            found.sort("asc".equals(req.get("order")) ? by : by.reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject g : page(found, req.num("page", 1))) {
            list.add(map("goods_id", gid(g), "name", str(g, "name"), "thumbnail", s.goods.img(str(g, "thumbnail")),
                    "price", g.get("price").getAsDouble(), "buy_count", g.get("buy_count").getAsInt()));
        }
        return ShopServer.ok(list);
    }

    /** Gives the member one coupon of a store's coupon type, once per type, while it is valid. */
    private Object receiveBonus(ShopServer.Req req) {
        Integer member = req.session.memberId;
        if (member == null) return ShopServer.fail("未登录");
        JsonObject st = store(req.num("store_id", 0));
        JsonObject type = null;
        for (JsonElement e : st == null ? new JsonArray() : st.getAsJsonArray("bonus_types")) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == req.num("type_id", 0)) type = e.getAsJsonObject();
        }
        if (type == null || type.get("use_end_date").getAsLong() < now()) return ShopServer.fail("优惠券不存在或已过期");
        for (JsonObject b : s.account.bonuses) {
            if (b.get("member_id").getAsInt() == member && b.get("type_id").getAsInt() == type.get("type_id").getAsInt()) {
                return ShopServer.fail("您已领取过该优惠券");
            }
        }
        s.account.addBonus(member, id(st), type);
        Map<String, Object> reply = ShopServer.ok(null);
        reply.put("message", "领取成功");
        return reply;
    }

    private Object follow(ShopServer.Req req, boolean on) {
        Integer member = req.session.memberId;
        if (member == null) return ShopServer.fail("未登录");
        JsonObject st = store(req.num("storeid", 0));
        if (st == null) return ShopServer.fail("店铺不存在");
        JsonArray followers = st.getAsJsonArray("followers");
        if (follows(st, member) == on) return ShopServer.fail(on ? "已关注该店铺" : "未关注该店铺");
        if (on) {
            followers.add(member);
        } else {
            for (int i = 0; i < followers.size(); i++) if (followers.get(i).getAsInt() == member) followers.remove(i);
        }
        countFollows(member);
        Map<String, Object> reply = ShopServer.ok(null);
        reply.put("message", on ? "关注成功" : "已取消关注");
        return reply;
    }

    public boolean follows(JsonObject st, int member) {
        for (JsonElement f : st.getAsJsonArray("followers")) if (f.getAsInt() == member) return true;
        return false;
    }

    /** Keeps the member's "collectNum" (followed stores, shown on the "me" tab) equal to the follows. */
    private void countFollows(int member) {
        int n = 0;
        for (JsonObject st : stores) if (follows(st, member)) n++;
        JsonObject m = s.member.byId(member);
        if (m != null) m.addProperty("collectNum", n);
    }

    /** The store's goods under a tag, in the tag's order, those on sale only. */
    private List<JsonObject> tagged(JsonObject st, String tag) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.getAsJsonObject("tags").getAsJsonArray(tag)) {
            JsonObject g = s.goods.goods(e.getAsInt());
            if (g != null && g.get("market_enable").getAsInt() == 1) list.add(g);
        }
        return list;
    }

    private List<Map<String, Object>> tagGoods(List<JsonObject> goods) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject g : goods) {
            list.add(map("goods_id", gid(g), "name", str(g, "name"), "thumbnail", s.goods.img(str(g, "thumbnail")),
                    "price", g.get("price").getAsDouble(), "buy_num", g.get("buy_count").getAsInt()));
        }
        return list;
    }

    private int favoriteCount(JsonObject g) {
        int n = 0;
        for (JsonObject f : s.goods.favorites) if (f.get("goods_id").getAsInt() == gid(g)) n++;
        return n;
    }

    /** Comments of the highest grade (3, 好评) on the goods item. */
    private int goodComments(JsonObject g) {
        int n = 0;
        for (JsonObject c : s.goods.comments) {
            if (c.get("goods_id").getAsInt() == gid(g) && c.get("grade").getAsInt() == 3) n++;
        }
        return n;
    }

    private String logo(JsonObject st) {
        return s.goods.img(str(st, "store_logo"));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= list.size() ? Collections.<T>emptyList() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static int id(JsonObject st) {
        return st.get("store_id").getAsInt();
    }

    private static int gid(JsonObject g) {
        return g.get("goods_id").getAsInt();
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
