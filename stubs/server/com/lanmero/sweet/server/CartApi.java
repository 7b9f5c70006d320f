/*
 * Shop server stand-in, cart area: the cart per member (add, list by store, check per item, store
 * and all, quantity, delete, single-item promotion choice, totals), the hot goods below the cart,
 * moving cart goods to the favorites (the goods area's), addresses and regions, checkout (price,
 * coupons picked per store, invoices, payment methods), the orders made from the checked cart
 * items, and their payment (pay-sign; the balance plugin lowers the member's balance and marks
 * the orders paid). Seed keys: regions, member_addresses, member_receipts, receipt_contents,
 * payment_methods, shipping.
 * Prices: a line costs its sku price times its quantity less its single-item promotion (minus: a
 * fixed cut per piece; halfPrice: every second piece at half price). A goods item's fullDiscount
 * promotion groups its lines and, once their checked subtotal reaches full_money, cuts minus_value
 * (or discounts) and may ship the store free. Each store with checked goods ships for
 * shipping.freight unless its goods reach shipping.free_over. A coupon picked for a store cuts
 * the checkout price while the store's goods reach its min_goods_amount.
 */
package com.lanmero.sweet.server;

import static com.lanmero.sweet.server.StoreApi.map;
import static com.lanmero.sweet.server.StoreApi.now;
import static com.lanmero.sweet.server.StoreApi.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers its handlers with the shared ShopServer in the constructor, and they all read and
 * change the in-memory lists that this class holds. Handlers registered through the private on
 * helper return a not-logged-in failure to a visitor and only run for a session member. Cart,
 * total, price and checkout handlers all go through storeCarts, which groups the member's lines by
 * store and runs StoreCart.price before original, subtotal, cut and freight are read. Payment has
 * to happen in order: trade creates the orders and a trade, paySign records a deal, and balancePay
 * only accepts a deal that matches it, then removes it.
 */
public class CartApi {
    private static final int HOT_PAGE_SIZE = 6;
    private static final String[][] PAY_TYPES = {{"online", "在线支付"}, {"cod", "货到付款"}, {"offline", "线下支付"}};

    private final ShopServer s;
    /** Cart lines {member_id, product_id, goods_id, num, checked (1/0), activity_id (0: no single promotion)}. */
    public final List<JsonObject> items = new ArrayList<>();
    /** Orders made at checkout, one per store; the order area lists and moves them. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** One checkout each: {trade_sn, member_id, order_sns, price}. */
    public final List<JsonObject> trades = new ArrayList<>();
    /** Payments signed and not yet done: {deal_id, member_id, sn, trade_type, amount}. */
    public final List<JsonObject> deals = new ArrayList<>();
    /** {addr_id, member_id, name, mobile, tel, province_id, city_id, region_id, town_id, addr, def_addr}. */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** Members' saved invoices {id, member_id, type, title, content, duty}, one per type. */
    public final List<JsonObject> receipts = new ArrayList<>();
    /** Coupons picked at checkout: member id -> (store id -> bonus id). */
    public final Map<Integer, Map<Integer, Integer>> picked = new HashMap<>();
    private final List<JsonObject> regions = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final List<String> receiptContents = new ArrayList<>();
    private final double freight;
    private final double freeOver;
    private int nextDeal = 1;

    interface MemberRoute {
        Object handle(ShopServer.Req req, int member) throws Exception;
    }

    public CartApi(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("regions")) regions.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("member_addresses")) addresses.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("member_receipts")) receipts.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("payment_methods")) payments.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("receipt_contents")) receiptContents.add(e.getAsString());
        freight = s.seed.getAsJsonObject("shipping").get("freight").getAsDouble();
        freeOver = s.seed.getAsJsonObject("shipping").get("free_over").getAsDouble();

        // ---- cart
        // A visitor has an empty cart: the app reads the count from every reply.
        s.on("api/mobile/order-create/count.do", req -> ShopServer.ok(req.session.memberId == null ? 0 : count(req.session.memberId)));
        on("api/mobile/order-create/cart/product.do", this::add);
        on("api/mobile/order-create/cart.do", (req, m) -> {
            if (req.method.equals("POST")) {
                for (JsonObject line : lines(m)) line.addProperty("checked", req.num("checked", 0) == 1 ? 1 : 0);
                return ShopServer.ok(null);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (StoreCart sc : storeCarts(m, "checked".equals(req.get("showtype")))) list.add(sc.view());
            return ShopServer.ok(list);
        });
        on("api/mobile/order-create/cart/product/{productId}.do", this::changeLine);
        on("api/mobile/order-create/cart/seller/{sellerid}.do", (req, m) -> {
            for (JsonObject line : lines(m)) {
                if (storeOf(line) == req.num("sellerid", 0)) line.addProperty("checked", req.num("checked", 0) == 1 ? 1 : 0);
            }
            return ShopServer.ok(null);
        });
        on("api/mobile/order-create/cart/promotion.do", (req, m) -> {
            JsonObject line = line(m, req.num("skuid", 0));
            if (line == null) return ShopServer.fail("购物车中没有该商品");
            for (Map<String, Object> pro : singles(goodsOf(line))) {
                if (pro.get("activity_id").equals(req.num("activity_id", -1)) && pro.get("promotion_type").equals(req.get("promotion_type"))) {
                    line.addProperty("activity_id", req.num("activity_id", 0));
                    return ShopServer.ok(null);
                }
            }
            return ShopServer.fail("促销活动不存在");
        });
        on("api/mobile/order-create/cart/total.do", (req, m) -> {
            double goods = 0, discount = 0;
            for (StoreCart sc : storeCarts(m, false)) {
                goods += sc.original;
                discount += sc.original - sc.subtotal + sc.cut;
            }
            return ShopServer.ok(map("goods_price", money(goods), "discount_price", money(discount), "total_price", money(goods - discount)));
        });
        s.on("api/mobile/goods/listbytag.do", req -> {
            List<JsonObject> tagged = new ArrayList<>();
            for (JsonObject g : s.goods.goods) {
                if (g.get("market_enable").getAsInt() != 1) continue;
                for (JsonElement t : g.getAsJsonArray("tags")) if (t.getAsInt() == req.num("tagid", 0)) tagged.add(g);
            }
            List<Map<String, Object>> page = new ArrayList<>();
            int from = (Math.max(1, req.num("page", 1)) - 1) * HOT_PAGE_SIZE;
            for (int i = from; i < Math.min(tagged.size(), from + HOT_PAGE_SIZE); i++) {
                JsonObject g = tagged.get(i);
                page.add(map("goods_id", g.get("goods_id").getAsInt(), "name", str(g, "name"),
                        "thumbnail", s.goods.img(str(g, "thumbnail")), "price", g.get("price").getAsDouble()));
            }
            return ShopServer.ok(page);
        });
        on("api/mobile/favorite/batch-add.do", (req, m) -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : req.get("goodsids", "").split(",")) {
                if (s.goods.goods(num(id)) != null) ids.add(num(id));
            }
            if (ids.isEmpty()) return ShopServer.fail("请选择商品");
            for (int id : ids) s.goods.favorite(m, id);
            return message(ShopServer.ok(null), "收藏成功");
        });

        // ---- addresses and regions
        s.on("api/mobile/address/region-list/{parentid}.do", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : regions) {
                if (r.get("parent_id").getAsInt() == req.num("parentid", 0)) {
                    list.add(map("region_id", r.get("region_id").getAsInt(), "local_name", str(r, "local_name")));
                }
            }
            return ShopServer.ok(list);
        });
        on("api/mobile/address/list.do", (req, m) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : addresses) if (a.get("member_id").getAsInt() == m) list.add(addressView(a));
            return ShopServer.ok(list);
        });
        on("api/mobile/address/default.do", (req, m) -> {
            JsonObject a = defaultAddress(m);
            return a == null ? ShopServer.fail("请添加收货地址") : ShopServer.ok(addressView(a));
        });
        on("api/mobile/address/add.do", (req, m) -> saveAddress(req, m, null));
        on("api/mobile/address/edit.do", (req, m) -> {
            JsonObject a = address(m, req.num("addr_id", 0));
            return a == null ? ShopServer.fail("地址不存在") : saveAddress(req, m, a);
        });
        on("api/mobile/address/delete/{addr_id}.do", (req, m) -> {
            JsonObject a = address(m, req.num("addr_id", 0));
            if (a == null) return ShopServer.fail("地址不存在");
            addresses.remove(a);
            return message(ShopServer.ok(null), "删除成功");
        });

        // ---- checkout
        on("api/mobile/order-create/checkout-param/addressid/{addr_id}.do", (req, m) ->
                address(m, req.num("addr_id", 0)) == null ? ShopServer.fail("地址不存在") : ShopServer.ok(null));
        on("api/mobile/order-create/trade/price.do", (req, m) -> {
            double goods = 0, discount = 0, ship = 0;
            for (StoreCart sc : storeCarts(m, true)) {
                goods += sc.original;
                discount += sc.original - sc.subtotal + sc.cut + sc.coupon();
                ship += sc.freight();
            }
            return ShopServer.ok(map("goods_price", money(goods), "freight_price", money(ship),
                    "discount_price", money(discount), "total_price", money(Math.max(0, goods - discount + ship))));
        });
        on("api/mobile/order/bonus.do", (req, m) -> {
            List<Map<String, Object>> stores = new ArrayList<>();
            int total = 0;
            for (StoreCart sc : storeCarts(m, true)) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject b : sc.usableBonuses()) {
                    list.add(map("bonus_id", b.get("bonus_id").getAsInt(), "type_money", b.get("type_money").getAsDouble()));
                }
                total += list.size();
                if (!list.isEmpty()) stores.add(map("store_id", sc.storeId, "store_name", sc.storeName(), "bonusList", list));
            }
            return ShopServer.ok(map("totalNum", total, "totalStoreBonus", stores));
        });
        on("api/mobile/order/change-ship-bonus.do", (req, m) -> {
            int store = req.num("store_ids", 0);
            int bonus = req.num("bonus_ids", 0);
            Map<Integer, Integer> mine = picked.computeIfAbsent(m, k -> new HashMap<>());
            if (bonus == 0) {
                mine.remove(store);
                return ShopServer.ok(null);
            }
            for (StoreCart sc : storeCarts(m, true)) {
                for (JsonObject b : sc.storeId == store ? sc.usableBonuses() : new ArrayList<JsonObject>()) {
                    if (b.get("bonus_id").getAsInt() == bonus) {
                        mine.put(store, bonus);
                        return ShopServer.ok(null);
                    }
                }
            }
            return ShopServer.fail("优惠券不可用");
        });
        s.on("api/mobile/receipt/list.do", req -> ShopServer.ok(receiptContents));
        on("api/shop/member-receipt/list.do", (req, m) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : receipts) {
                if (r.get("member_id").getAsInt() == m) {
                    JsonObject v = s.copy(r);
                    v.remove("member_id");
                    list.add(v);
                }
            }
            return ShopServer.ok(list);
        });
        on("api/shop/member-receipt/add.do", (req, m) -> saveReceipt(req, m, receipt(m, 0, req.num("type", 0))));
        on("api/shop/member-receipt/edit.do", (req, m) -> {
            JsonObject r = receipt(m, req.num("id", 0), 0);
            return r == null ? ShopServer.fail("发票不存在") : saveReceipt(req, m, r);
        });
        on("api/mobile/order-create/trade-with-param.do", this::trade);

        // ---- payment
        s.on("api/mobile/payment/list.do", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : payments) {
                list.add(map("method_id", p.get("method_id").getAsInt(), "method_name", str(p, "method_name"),
                        "plugin_id", str(p, "plugin_id"), "client_type", str(p, "client_type")));
            }
            return ShopServer.ok(map("payment", list));
        });
        on("api/mobile/payment/pay-sign.do", this::paySign);
        on("order-pay/callback/{tradeType}/billPlugin.do", this::balancePay);
    }

    /** Registers a route that needs a logged-in member. */
    private void on(String path, MemberRoute route) {
        s.on(path, req -> req.session.memberId == null ? ShopServer.fail("未登录") : route.handle(req, req.session.memberId));
    }

    /** The payment method with this id, or null. */
    public JsonObject paymentMethod(int id) {
        for (JsonObject p : payments) if (p.get("method_id").getAsInt() == id) return p;
        return null;
    }

    // ---- cart lines

    private List<JsonObject> lines(int member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject line : items) if (line.get("member_id").getAsInt() == member) list.add(line);
        return list;
    }

    private JsonObject line(int member, int productId) {
        for (JsonObject line : lines(member)) if (line.get("product_id").getAsInt() == productId) return line;
        return null;
    }

    private int count(int member) {
        int n = 0;
        for (JsonObject line : lines(member)) n += line.get("num").getAsInt();
        return n;
    }

    private JsonObject goodsOf(JsonObject line) {
        return s.goods.goods(line.get("goods_id").getAsInt());
    }

    private JsonObject sku(JsonObject line) {
        return s.goods.product(line.get("product_id").getAsInt());
    }

    private int storeOf(JsonObject line) {
        return goodsOf(line).get("store_id").getAsInt();
    }

    private static boolean checked(JsonObject line) {
        return line.get("checked").getAsInt() == 1;
    }

    /** Adds skuid x num (to the line already there), within the stock; the first single promotion is taken. */
    private Object add(ShopServer.Req req, int member) {
        int skuId = req.num("skuid", 0);
        int num = req.num("num", 0);
        JsonObject sku = s.goods.product(skuId);
        if (sku == null) return ShopServer.fail("商品不存在");
        JsonObject g = s.goods.goodsOfSku(skuId);
        if (g.get("market_enable").getAsInt() != 1) return ShopServer.fail("商品已下架");
        if (num < 1) return ShopServer.fail("购买数量不能小于1");
        JsonObject line = line(member, skuId);
        int total = num + (line == null ? 0 : line.get("num").getAsInt());
        if (total > sku.get("enable_quantity").getAsInt()) return ShopServer.fail("库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("member_id", member);
            line.addProperty("product_id", skuId);
            line.addProperty("goods_id", g.get("goods_id").getAsInt());
            List<Map<String, Object>> singles = singles(g);
            line.addProperty("activity_id", singles.isEmpty() ? 0 : (Integer) singles.get(0).get("activity_id"));
            items.add(line);
        }
        line.addProperty("num", total);
        line.addProperty("checked", 1);
        Map<String, Object> reply = message(ShopServer.ok(null), "添加成功");
        reply.put("count", count(member));
        return reply;
    }

    /** POST checked or num for one line; DELETE removes the lines of the ids ("3,7,12"). */
    private Object changeLine(ShopServer.Req req, int member) {
        if (req.method.equals("DELETE")) {
            int n = 0;
            for (String id : req.get("productId", "").split(",")) {
                if (items.remove(line(member, num(id)))) n++;
            }
            return n == 0 ? ShopServer.fail("购物车中没有该商品") : message(ShopServer.ok(null), "删除成功");
        }
        JsonObject line = line(member, req.num("productId", 0));
        if (line == null) return ShopServer.fail("购物车中没有该商品");
        if (req.get("num") != null) {
            int num = req.num("num", 0);
            if (num < 1) return ShopServer.fail("购买数量不能小于1");
            if (num > sku(line).get("enable_quantity").getAsInt()) return ShopServer.fail("库存不足");
            line.addProperty("num", num);
        } else if (req.get("checked") != null) {
            line.addProperty("checked", req.num("checked", 0) == 1 ? 1 : 0);
        } else {
            return ShopServer.fail("参数错误");
        }
        return ShopServer.ok(null);
    }

    // ---- promotions and prices

    /** A promotion part ("minus", "halfPrice", "fullDiscount") of a goods item in force today, or null. */
    private static JsonObject promotion(JsonObject g, String type) {
        JsonElement p = g.get("promotion");
        if (p == null || p.isJsonNull() || !p.getAsJsonObject().has(type) || p.getAsJsonObject().get(type).isJsonNull()) return null;
        JsonObject part = p.getAsJsonObject().getAsJsonObject(type);
        long now = now();
        return now >= day(str(part, "start_time_str")) && now < day(str(part, "end_time_str")) + 86400 ? part : null;
    }

    private static long day(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The single-item promotions a goods item offers, as the cart's single_list holds them. */
    private static List<Map<String, Object>> singles(JsonObject g) {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = g.get("goods_id").getAsInt();
        JsonObject minus = promotion(g, "minus");
        if (minus != null) {
            list.add(single(id * 10 + 1, "minus", String.format("单品立减%.2f元", minus.get("minus_price").getAsDouble()), minus));
        }
        JsonObject half = promotion(g, "halfPrice");
        if (half != null) {
            list.add(single(id * 10 + 2, "halfPrice", str(half, "title").isEmpty() ? "第二件半价" : str(half, "title"), half));
        }
        return list;
    }

    private static Map<String, Object> single(int id, String type, String title, JsonObject part) {
        return map("activity_id", id, "promotion_type", type, "title", title,
                "start_time", "" + day(str(part, "start_time_str")), "end_time", "" + day(str(part, "end_time_str")));
    }

    /** What a line costs after its single promotion. */
    private double subtotal(JsonObject line) {
        double price = sku(line).get("price").getAsDouble();
        int n = line.get("num").getAsInt();
        String type = "";
        for (Map<String, Object> pro : singles(goodsOf(line))) {
            if (pro.get("activity_id").equals(line.get("activity_id").getAsInt())) type = (String) pro.get("promotion_type");
        }
        if (type.equals("minus")) return Math.max(0, price - promotion(goodsOf(line), "minus").get("minus_price").getAsDouble()) * n;
        if (type.equals("halfPrice")) return price * n - (n / 2) * price / 2;
        return price * n;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The member's lines of one store, priced over the checked ones and grouped by group promotion. */
    private class StoreCart {
        final int storeId;
        final int member;
        final List<JsonObject> lines = new ArrayList<>();
        final List<Map<String, Object>> groups = new ArrayList<>();
        /** Over the checked lines: list price, price after single promotions, group promotion cuts. */
        double original;
        double subtotal;
        double cut;
        boolean freeShip;
        boolean anyChecked;

        StoreCart(int storeId, int member) {
            this.storeId = storeId;
            this.member = member;
        }

        void price() {
            Map<Integer, List<JsonObject>> byGroup = new LinkedHashMap<>();
            for (JsonObject line : lines) {
                JsonObject g = goodsOf(line);
                int key = promotion(g, "fullDiscount") == null ? 0 : g.get("goods_id").getAsInt();
                byGroup.computeIfAbsent(key, k -> new ArrayList<>()).add(line);
            }
            for (Map.Entry<Integer, List<JsonObject>> e : byGroup.entrySet()) {
                double sub = 0;
                List<Map<String, Object>> goods = new ArrayList<>();
                for (JsonObject line : e.getValue()) {
                    goods.add(lineView(line));
                    if (!checked(line)) continue;
                    anyChecked = true;
                    original += sku(line).get("price").getAsDouble() * line.get("num").getAsInt();
                    sub += subtotal(line);
                }
                subtotal += sub;
                Map<String, Object> group = map("promotion_type", null, "activity_detail", null, "subtotal", money(sub),
                        "spreadPrice", 0.0, "discountPrice", 0.0, "productList", goods);
                if (e.getKey() != 0) {
                    JsonObject fd = promotion(s.goods.goods(e.getKey()), "fullDiscount");
                    double full = fd.get("full_money").getAsDouble();
                    boolean reached = sub > 0 && sub >= full;
                    double off = !reached ? 0 : fd.get("is_full_minus").getAsInt() == 1 ? fd.get("minus_value").getAsDouble()
                            : fd.get("is_discount").getAsInt() == 1 ? sub * (1 - fd.get("discount_value").getAsDouble() / 10) : 0;
                    cut += off;
                    freeShip |= reached && fd.get("is_free_ship").getAsInt() == 1;
                    JsonObject detail = s.copy(fd);
                    detail.remove("start_time_str");
                    detail.remove("end_time_str");
                    group.put("promotion_type", "fullDiscount");
                    group.put("activity_detail", detail);
                    group.put("spreadPrice", money(reached ? 0 : full - sub));
                    group.put("discountPrice", money(off));
                }
                groups.add(group);
            }
        }

        String storeName() {
            return str(s.store.store(storeId), "store_name");
        }

        double freight() {
            return !anyChecked || freeShip || subtotal - cut >= freeOver ? 0 : freight;
        }

        /** The member's unused coupons of this store that its checked goods reach. */
        List<JsonObject> usableBonuses() {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.account.bonuses(member, 1)) {
                if (b.get("store_id").getAsInt() == storeId && subtotal - cut >= b.get("min_goods_amount").getAsDouble()) list.add(b);
            }
            return list;
        }

        /** The picked coupon, while usable, or null. */
        JsonObject bonus() {
            Integer id = picked.getOrDefault(member, new HashMap<>()).get(storeId);
            for (JsonObject b : usableBonuses()) if (id != null && b.get("bonus_id").getAsInt() == id) return b;
            return null;
        }

        double coupon() {
            return bonus() == null ? 0 : bonus().get("type_money").getAsDouble();
        }

        Map<String, Object> view() {
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject line : lines) products.add(item(line, s.goods.img(str(goodsOf(line), "thumbnail"))));
            return map("seller_id", storeId, "seller_name", storeName(),
                    "price", map("is_free_freight", anyChecked && freight() == 0 ? 1 : 0),
                    "promotionList", groups, "productList", products, "giftList", new ArrayList<>(), "giftCouponList", new ArrayList<>());
        }

        Map<String, Object> lineView(JsonObject line) {
            JsonObject g = goodsOf(line);
            List<Map<String, Object>> singles = singles(g);
            for (Map<String, Object> pro : singles) {
                pro.put("is_check", pro.get("activity_id").equals(line.get("activity_id").getAsInt()) ? 1 : 0);
            }
            return map("product_id", line.get("product_id").getAsInt(), "goods_id", line.get("goods_id").getAsInt(),
                    "name", str(g, "name"), "goods_image", s.goods.img(str(g, "thumbnail")), "specString", spec(g, sku(line)),
                    "num", line.get("num").getAsInt(), "subtotal", money(subtotal(line)), "is_check", line.get("checked").getAsInt(),
                    "seller_id", storeId, "seller_name", storeName(), "single_list", singles);
        }
    }

    /** The member's cart by store, in the order the stores were first added; checkedOnly keeps the checked lines. */
    private List<StoreCart> storeCarts(int member, boolean checkedOnly) {
        Map<Integer, StoreCart> byStore = new LinkedHashMap<>();
        for (JsonObject line : lines(member)) {
            if (checkedOnly && !checked(line)) continue;
            byStore.computeIfAbsent(storeOf(line), id -> new StoreCart(id, member)).lines.add(line);
        }
        for (StoreCart sc : byStore.values()) sc.price();
        return new ArrayList<>(byStore.values());
    }

    /** A goods line as the plain product lists (cart, orders) hold it. */
    private Map<String, Object> item(JsonObject line, String image) {
        JsonObject g = goodsOf(line);
        int n = line.get("num").getAsInt();
        return map("product_id", line.get("product_id").getAsInt(), "goods_id", line.get("goods_id").getAsInt(),
                "name", str(g, "name"), "goods_image", image, "specString", spec(g, sku(line)),
                "num", n, "purchase_price", money(subtotal(line) / n));
    }

    /** The sku's spec values, e.g. "2.5kg装". */
    private static String spec(JsonObject g, JsonObject sku) {
        StringBuilder out = new StringBuilder();
        for (JsonElement id : sku.getAsJsonArray("specs")) {
            for (JsonElement sp : g.getAsJsonArray("specs")) {
                for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values")) {
                    if (v.getAsJsonObject().get("spec_value_id").getAsInt() == id.getAsInt()) {
                        out.append(out.length() == 0 ? "" : " ").append(str(v.getAsJsonObject(), "spec_value"));
                    }
                }
            }
        }
        return out.toString();
    }

    // ---- addresses

    private JsonObject region(int id) {
        for (JsonObject r : regions) if (r.get("region_id").getAsInt() == id) return r;
        return null;
    }

    /** The region with this id under that parent, or null. */
    private JsonObject region(int id, int parent) {
        JsonObject r = region(id);
        return r != null && r.get("parent_id").getAsInt() == parent ? r : null;
    }

    private JsonObject address(int member, int id) {
        for (JsonObject a : addresses) {
            if (a.get("member_id").getAsInt() == member && a.get("addr_id").getAsInt() == id) return a;
        }
        return null;
    }

    /** The member's default address, else the first one, else null. */
    private JsonObject defaultAddress(int member) {
        JsonObject first = null;
        for (JsonObject a : addresses) {
            if (a.get("member_id").getAsInt() != member) continue;
            if (a.get("def_addr").getAsInt() == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }

    /** The address with its region names. */
    private JsonObject addressView(JsonObject a) {
        JsonObject v = s.copy(a);
        v.remove("member_id");
        for (String level : new String[]{"province", "city", "region", "town"}) {
            v.addProperty(level, str(region(a.get(level + "_id").getAsInt()), "local_name"));
        }
        return v;
    }

    private String regionString(JsonObject a) {
        JsonObject v = addressView(a);
        StringBuilder out = new StringBuilder();
        for (String level : new String[]{"province", "city", "region", "town"}) {
            if (!str(v, level).isEmpty()) out.append(out.length() == 0 ? "" : " ").append(str(v, level));
        }
        return out.toString();
    }

    /** Checks name, mobile, the regions (province and city; district and town may be 0) and the address. */
    private Object saveAddress(ShopServer.Req req, int member, JsonObject a) {
        int province = req.num("province_id", 0), city = req.num("city_id", 0);
        int district = req.num("region_id", 0), town = req.num("town_id", 0);
        if (req.get("name", "").trim().isEmpty()) return ShopServer.fail("请输入收货人姓名");
        if (req.get("mobile", "").trim().isEmpty()) return ShopServer.fail("请输入联系方式");
        if (region(province, 0) == null || region(city, province) == null
                || (district != 0 && region(district, city) == null) || (town != 0 && region(town, district) == null)) {
            return ShopServer.fail("请选择所在地区");
        }
        if (req.get("addr", "").trim().isEmpty()) return ShopServer.fail("请输入详细地址");
        boolean added = a == null;
        if (added) {
            int id = 0;
            for (JsonObject o : addresses) id = Math.max(id, o.get("addr_id").getAsInt());
            a = new JsonObject();
            a.addProperty("addr_id", id + 1);
            a.addProperty("member_id", member);
            a.addProperty("tel", "");
            addresses.add(a);
        }
        a.addProperty("name", req.get("name").trim());
        a.addProperty("mobile", req.get("mobile").trim());
        a.addProperty("province_id", province);
        a.addProperty("city_id", city);
        a.addProperty("region_id", district);
        a.addProperty("town_id", town);
        a.addProperty("addr", req.get("addr").trim());
        int def = req.num("def", 0) == 1 ? 1 : 0;
        if (def == 1) {
            for (JsonObject o : addresses) if (o.get("member_id").getAsInt() == member) o.addProperty("def_addr", 0);
        }
        a.addProperty("def_addr", def);
        return message(ShopServer.ok(null), added ? "添加成功" : "修改成功");
    }

    // ---- invoices

    /** The member's invoice with this id, or (id 0) of this type; null if none. */
    private JsonObject receipt(int member, int id, int type) {
        for (JsonObject r : receipts) {
            if (r.get("member_id").getAsInt() != member) continue;
            if (id != 0 ? r.get("id").getAsInt() == id : r.get("type").getAsInt() == type) return r;
        }
        return null;
    }

    /** Saves a personal (1) or company (2) invoice; a company's needs the taxpayer number. */
    private Object saveReceipt(ShopServer.Req req, int member, JsonObject r) {
        int type = req.num("type", 0);
        String title = req.get("title", "").trim(), content = req.get("content", ""), duty = req.get("duty", "").trim();
        if (type != 1 && type != 2) return ShopServer.fail("发票类型错误");
        if (title.isEmpty()) return ShopServer.fail("请输入发票抬头");
        if (type == 2 && duty.isEmpty()) return ShopServer.fail("请输入纳税人识别号");
        if (!receiptContents.contains(content)) return ShopServer.fail("请选择发票内容");
        if (r == null) {
            int id = 0;
            for (JsonObject o : receipts) id = Math.max(id, o.get("id").getAsInt());
            r = new JsonObject();
            r.addProperty("id", id + 1);
            r.addProperty("member_id", member);
            receipts.add(r);
        }
        r.addProperty("type", type);
        r.addProperty("title", title);
        r.addProperty("content", content);
        r.addProperty("duty", type == 2 ? duty : "");
        return ShopServer.ok(map("id", r.get("id").getAsInt()));
    }

    // ---- orders

    /**
     * Makes one order per store from the checked lines, to the member's address, and one trade of
     * them: stock and the picked coupons are spent, the lines leave the cart. An order that costs
     * nothing is paid at once; cash on delivery is confirmed, the rest wait for payment.
     */
    private Object trade(ShopServer.Req req, int member) {
        List<StoreCart> carts = storeCarts(member, true);
        if (carts.isEmpty()) return ShopServer.fail("购物车中没有选中的商品");
        JsonObject addr = address(member, req.num("addressId", 0));
        if (addr == null) return ShopServer.fail("请选择收货地址");
        String payType = req.get("paymentType", "");
        String payText = null;
        for (String[] t : PAY_TYPES) if (t[0].equals(payType)) payText = t[1];
        if (payText == null) return ShopServer.fail("请选择支付方式");
        for (StoreCart sc : carts) {
            for (JsonObject line : sc.lines) {
                if (line.get("num").getAsInt() > sku(line).get("enable_quantity").getAsInt()) {
                    return ShopServer.fail(str(goodsOf(line), "name") + "库存不足");
                }
            }
        }
        boolean receipt = req.num("receipt.need_receipt", 0) == 1;
        int orderId = 0;
        for (JsonObject o : orders) orderId = Math.max(orderId, o.get("order_id").getAsInt());
        String day = String.format("%tY%<tm%<td", new Date());
        String tradeSn = "T" + day + String.format("%04d", trades.size() + 1);
        List<String> sns = new ArrayList<>();
        double total = 0;
        for (StoreCart sc : carts) {
            JsonObject bonus = sc.bonus();
            double discount = sc.original - sc.subtotal + sc.cut + sc.coupon();
            double ship = sc.freight();
            double price = money(Math.max(0, sc.original - discount + ship));
            total += price;
            JsonObject o = new JsonObject();
            o.addProperty("order_id", ++orderId);
            o.addProperty("sn", day + String.format("%06d", orderId));
            o.addProperty("trade_sn", tradeSn);
            o.addProperty("member_id", member);
            o.addProperty("seller_id", sc.storeId);
            o.addProperty("seller_name", sc.storeName());
            o.addProperty("create_time", now());
            o.addProperty("order_status", price == 0 ? "PAID_OFF" : payType.equals("cod") ? "CONFIRM" : "NEW");
            o.addProperty("ship_status", "SHIP_NO");
            o.addProperty("payment_method_id", 0);
            o.addProperty("payment_type", payType);
            o.addProperty("payment_type_text", payText);
            o.addProperty("ship_name", str(addr, "name"));
            o.addProperty("ship_mobile", str(addr, "mobile"));
            o.addProperty("shipRegionString", regionString(addr));
            o.addProperty("ship_addr", str(addr, "addr"));
            o.addProperty("ship_time_str", req.get("receive_time", ""));
            o.addProperty("remark", req.get("remark", ""));
            o.addProperty("receipt_title", receipt ? req.get("receipt.title", "") : "");
            o.addProperty("receipt_content", receipt ? req.get("receipt.content", "") : "");
            o.addProperty("receipt_duty", receipt ? req.get("receipt.duty_invoice", "") : "");
            o.addProperty("goods_price", money(sc.original));
            o.addProperty("discount_price", money(discount));
            o.addProperty("shipping_price", ship);
            o.addProperty("order_price", price);
            o.addProperty("bonus_id", bonus == null ? 0 : bonus.get("bonus_id").getAsInt());
            o.add("logi_name", null);
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject line : sc.lines) {
                products.add(item(line, str(goodsOf(line), "thumbnail")));
                JsonObject sku = sku(line);
                sku.addProperty("enable_quantity", sku.get("enable_quantity").getAsInt() - line.get("num").getAsInt());
                JsonObject g = goodsOf(line);
                g.addProperty("buy_count", g.get("buy_count").getAsInt() + line.get("num").getAsInt());
            }
            o.add("productList", s.gson.toJsonTree(products));
            if (bonus != null) bonus.addProperty("used", 1);
            orders.add(o);
            sns.add(o.get("sn").getAsString());
            items.removeAll(sc.lines);
        }
        picked.remove(member);
        JsonObject t = new JsonObject();
        t.addProperty("trade_sn", tradeSn);
        t.addProperty("member_id", member);
        t.add("order_sns", s.gson.toJsonTree(sns));
        t.addProperty("price", money(total));
        trades.add(t);
        return ShopServer.ok(map("trade_sn", tradeSn, "member_id", "" + member, "price_detail", map("total_price", money(total))));
    }

    /** The member's orders a payment of this sn covers: the trade's (trade) or the one order (order). */
    private List<JsonObject> payable(int member, String sn, String tradeType) {
        List<String> sns = new ArrayList<>();
        if ("trade".equals(tradeType)) {
            for (JsonObject t : trades) {
                if (str(t, "trade_sn").equals(sn) && t.get("member_id").getAsInt() == member) {
                    for (JsonElement e : t.getAsJsonArray("order_sns")) sns.add(e.getAsString());
                }
            }
        } else {
            sns.add(sn);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (sns.contains(str(o, "sn")) && num(str(o, "member_id")) == member) list.add(o);
        }
        return list;
    }

    private static boolean unpaid(JsonObject o) {
        return (str(o, "order_status").equals("NEW") || str(o, "order_status").equals("CONFIRM")) && !str(o, "payment_type").equals("cod");
    }

    /**
     * Signs the payment of an order or trade for a pay plugin: the Alipay order string, the WeChat
     * pay parameters, or the balance payment to call back with.
     */
    private Object paySign(ShopServer.Req req, int member) {
        JsonObject method = paymentMethod(req.num("payment_method_id", 0));
        if (method == null) return ShopServer.fail("支付方式不存在");
        String sn = req.get("sn", "");
        String type = req.get("trade_type", "order");
        List<JsonObject> list = payable(member, sn, type);
        if (list.isEmpty()) return ShopServer.fail("订单不存在");
        double amount = 0;
        for (JsonObject o : list) {
            if (!unpaid(o)) return ShopServer.fail("订单" + str(o, "sn") + "无需支付");
            amount += o.get("order_price").getAsDouble();
        }
        String deal = String.format("D%06d", nextDeal++);
        String price = String.format("%.2f", amount);
        JsonObject d = new JsonObject();
        d.addProperty("deal_id", deal);
        d.addProperty("member_id", member);
        d.addProperty("sn", sn);
        d.addProperty("trade_type", type);
        d.addProperty("amount", price);
        d.addProperty("method_id", method.get("method_id").getAsInt());
        deals.add(d);
        String sign = Integer.toHexString((deal + sn + price).hashCode());
        switch (str(method, "plugin_id")) {
            case "alipayDirectPlugin":
                return ShopServer.ok("out_trade_no=" + deal + "&subject=" + sn + "&total_amount=" + price + "&sign=" + sign);
            case "weixinPayPlugin":
                return ShopServer.ok(s.gson.toJson(map("appid", "wx0000000000000000", "partnerid", "1000000000",
                        "prepayid", deal, "package", "Sign=WXPay", "noncestr", sign, "timestamp", "" + now(), "sign", sign)));
            case "billPlugin":
                return ShopServer.ok(s.gson.toJson(map("data", map("payAmount", price, "orderId", sn, "dealId", deal))));
            default:
                deals.remove(d);
                return ShopServer.fail("不支持该支付方式");
        }
    }

    /** Pays a signed deal from the member's balance: the balance goes down, the orders are paid. */
    private Object balancePay(ShopServer.Req req, int member) {
        JsonObject deal = null;
        for (JsonObject d : deals) {
            if (str(d, "deal_id").equals(req.get("dealId")) && d.get("member_id").getAsInt() == member
                    && str(d, "sn").equals(req.get("orderId")) && str(d, "trade_type").equals(req.get("tradeType"))) deal = d;
        }
        if (deal == null) return ShopServer.fail("支付单不存在");
        if (!str(deal, "amount").equals(req.get("payAmount"))) return ShopServer.fail("支付金额不符");
        JsonObject m = s.member.byId(member);
        double amount = deal.get("amount").getAsDouble();
        if (m.get("balance").getAsDouble() < amount) return ShopServer.fail("余额不足");
        List<JsonObject> list = payable(member, str(deal, "sn"), str(deal, "trade_type"));
        for (JsonObject o : list) {
            if (!unpaid(o)) return ShopServer.fail("订单" + str(o, "sn") + "无需支付");
        }
        m.addProperty("balance", money(m.get("balance").getAsDouble() - amount));
        for (JsonObject o : list) {
            o.addProperty("order_status", "PAID_OFF");
            o.addProperty("payment_method_id", deal.get("method_id").getAsInt());
        }
        deals.remove(deal);
        return message(ShopServer.ok(null), "支付成功");
    }

    // ---- helpers

    private static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static Map<String, Object> message(Map<String, Object> reply, String message) {
        reply.put("message", message);
        return reply;
    }
}
