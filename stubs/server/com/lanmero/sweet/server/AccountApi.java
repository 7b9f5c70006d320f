/*
 * Shop server stand-in, account area: points history, the member's coupons by state, the account
 * balance and its top-up with a prepaid card, the favorite goods list. Seed keys: "point_history",
 * "member_bonuses" and "recharge_cards"; goods favorites are the goods area's (s.goods.favorites).
 */
package com.lanmero.sweet.server;

import static com.lanmero.sweet.server.StoreApi.map;
import static com.lanmero.sweet.server.StoreApi.now;
import static com.lanmero.sweet.server.StoreApi.page;
import static com.lanmero.sweet.server.StoreApi.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountApi {
    private final ShopServer s;
    /** Point records {id, member_id, point, mp, reason, time}: point is 等级积分, mp 消费积分. */
    public final List<JsonObject> points = new ArrayList<>();
    /**
     * The members' coupons {bonus_id, member_id, store_id, type_id, type_money, min_goods_amount,
     * use_start_date, use_end_date, used}; used is 1 once an order has spent it.
     */
    public final List<JsonObject> bonuses = new ArrayList<>();
    /** Prepaid cards {code (card number), sn (password), amount}; a top-up empties the card. */
    public final List<JsonObject> cards = new ArrayList<>();

    public AccountApi(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("point_history")) points.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("member_bonuses")) bonuses.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("recharge_cards")) cards.add(e.getAsJsonObject());

        s.on("api/mobile/member//point-history.do", req -> {
            JsonObject m = s.member.current(req);
            if (m == null) return ShopServer.fail("未登录");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = points.size() - 1; i >= 0; i--) {
                if (points.get(i).get("member_id").getAsInt() == id(m)) mine.add(points.get(i));
            }
            return ShopServer.ok(page(mine, req.num("page", 1)));
        });
        s.on("api/mobile/member/bonus.do", req -> {
            JsonObject m = s.member.current(req);
            if (m == null) return ShopServer.fail("未登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject b : page(bonuses(id(m), req.num("type", 1)), req.num("page", 1))) {
                list.add(map("type_money", b.get("type_money").getAsDouble(),
                        "min_goods_amount", b.get("min_goods_amount").getAsDouble(),
                        "store_name", str(s.store.store(b.get("store_id").getAsInt()), "store_name"),
                        "use_start_date", b.get("use_start_date").getAsLong(),
                        "use_end_date", b.get("use_end_date").getAsLong()));
            }
            return ShopServer.ok(list);
        });
        s.on("api/mobile/member/bonus-count.do", req -> {
            JsonObject m = s.member.current(req);
            if (m == null) return ShopServer.fail("未登录");
            return ShopServer.ok(map("unused_count", bonuses(id(m), 1).size(), "used_count", bonuses(id(m), 2).size(),
                    "expired_count", bonuses(id(m), 3).size()));
        });
        s.on("api/mobile/balance/account-balance.do", req -> {
            JsonObject m = s.member.current(req);
            return m == null ? ShopServer.fail("未登录") : ShopServer.ok(map("balance", m.get("balance").getAsDouble()));
        });
        s.on("api/mobile/recharge/get-recharge.do", req -> {
            if (s.member.current(req) == null) return ShopServer.fail("未登录");
            JsonObject card = card(req);
            return card == null ? ShopServer.fail("卡号或卡密错误") : ShopServer.ok(map("amount", card.get("amount").getAsDouble()));
        });
        s.on("api/mobile/recharge/top-recharge.do", req -> {
            JsonObject m = s.member.current(req);
            if (m == null) return ShopServer.fail("未登录");
            JsonObject card = card(req);
            if (card == null) return ShopServer.fail("卡号或卡密错误");
            double amount = card.get("amount").getAsDouble();
            if (amount <= 0) return ShopServer.fail("该卡已充值使用");
            m.addProperty("balance", m.get("balance").getAsDouble() + amount);
            card.addProperty("amount", 0.0);
            Map<String, Object> reply = ShopServer.ok(null);
            reply.put("message", "充值成功");
            return reply;
        });
        s.on("api/mobile/favorite/list.do", req -> {
            JsonObject m = s.member.current(req);
            if (m == null) return ShopServer.fail("未登录");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = s.goods.favorites.size() - 1; i >= 0; i--) {
                if (s.goods.favorites.get(i).get("member_id").getAsInt() == id(m)) mine.add(s.goods.favorites.get(i));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject f : page(mine, req.num("page", 1))) {
                JsonObject g = s.goods.goods(f.get("goods_id").getAsInt());
                list.add(map("favorite_id", f.get("favorite_id").getAsInt(), "goods_id", f.get("goods_id").getAsInt(),
                        "name", str(g, "name"), "thumbnail", s.goods.img(str(g, "thumbnail")),
                        "price", g.get("price").getAsDouble(), "market_enable", g.get("market_enable").getAsInt()));
            }
            return ShopServer.ok(list);
        });
        s.on("api/mobile/favorite/delete.do", req -> {
            JsonObject m = s.member.current(req);
            if (m == null) return ShopServer.fail("未登录");
            for (JsonObject f : s.goods.favorites) {
                if (f.get("favorite_id").getAsInt() == req.num("favoriteid", 0) && f.get("member_id").getAsInt() == id(m)) {
                    s.goods.favorites.remove(f);
                    Map<String, Object> reply = ShopServer.ok(null);
                    reply.put("message", "删除成功");
                    return reply;
                }
            }
            return ShopServer.fail("收藏不存在");
        });
    }

    /**
     * The member's coupons in one state: 1 unused (not spent, not past its end date), 2 used,
     * 3 expired (not spent and past its end date).
     */
    public List<JsonObject> bonuses(int member, int state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bonuses) {
            if (b.get("member_id").getAsInt() != member) continue;
            boolean used = b.get("used").getAsInt() == 1;
            boolean expired = b.get("use_end_date").getAsLong() < now();
            if (state == 1 ? !used && !expired : state == 2 ? used : !used && expired) list.add(b);
        }
        return list;
    }

    /** Gives a member a coupon of a store's coupon type. */
    public JsonObject addBonus(int member, int storeId, JsonObject type) {
        int id = 0;
        for (JsonObject b : bonuses) id = Math.max(id, b.get("bonus_id").getAsInt());
        JsonObject b = new JsonObject();
        b.addProperty("bonus_id", id + 1);
        b.addProperty("member_id", member);
        b.addProperty("store_id", storeId);
        for (String k : new String[]{"type_id", "type_money", "min_goods_amount", "use_start_date", "use_end_date"}) {
            b.add(k, type.get(k));
        }
        b.addProperty("used", 0);
        bonuses.add(b);
        return b;
    }

    /** The card with the request's number (code) and password (sn), or null. */
    private JsonObject card(ShopServer.Req req) {
        for (JsonObject c : cards) {
            if (str(c, "code").equals(req.get("code")) && str(c, "sn").equals(req.get("sn"))) return c;
        }
        return null;
    }

    private static int id(JsonObject member) {
        return member.get("member_id").getAsInt();
    }
}
