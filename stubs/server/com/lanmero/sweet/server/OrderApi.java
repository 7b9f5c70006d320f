/*
 * Shop server stand-in, order area: my orders, cancel, confirm receipt, delivery, refund and return, comments on bought goods.
 * Orders live in the cart area's list (s.cart.orders, made at checkout); the seed key "orders" adds
 * a few more at start (an unpaid, a paid, a shipped one with delivery records, a completed one).
 * Times are unix seconds. Replies add the state texts and the allowed operations from the state.
 */
package com.lanmero.sweet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {
    private static final int PAGE_SIZE = 10;
    private static final String[][] STATES = {{"NEW", "新订单"}, {"INTODB_ERROR", "入库失败"}, {"CONFIRM", "已确认"},
            {"PAID_OFF", "已付款"}, {"SHIPPED", "已发货"}, {"ROG", "已收货"}, {"COMPLETE", "已完成"},
            {"CANCELLED", "已取消"}, {"AFTER_SERVICE", "售后中"}};
    /** Pay plugins whose money can go back the way it came. */
    private static final String[] ORIGINAL_PLUGINS = {"alipayDirectPlugin", "weixinPayPlugin", "billPlugin"};

    private final ShopServer s;
    /** The orders of every member: the cart area's list, shared. */
    public final List<JsonObject> orders;
    /** Refund and return applications. */
    public final List<JsonObject> refunds = new ArrayList<>();
    /** Comments members posted here on goods they bought (also added to s.goods.comments). */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Pictures uploaded with comments, by file name under images/comment/. */
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextRefundId = 1;

    public OrderApi(ShopServer s) {
        this.s = s;
        orders = s.cart.orders;
        if (s.seed.has("orders")) {
            for (JsonElement e : s.seed.getAsJsonArray("orders")) orders.add(e.getAsJsonObject());
        }
        s.on("api/mobile/order/list.do", this::list);
        s.on("api/mobile/order/detail.do", req -> withOrder(req, req.get("ordersn"), o -> ShopServer.ok(view(o))));
        s.on("api/mobile/order/cancel.do", req -> withOrder(req, req.get("ordersn"), o -> cancel(o, req.get("reson"))));
        s.on("api/mobile/order/rog.do", req -> withOrder(req, req.get("ordersn"), this::rog));
        s.on("api/mobile/order/delivery.do", req -> withOrder(req, req.get("ordersn"), this::delivery));
        s.on("api/mobile/aftersale/refund.do", req -> apply(req, req.params, "money"));
        s.on("api/mobile/aftersale/returned.do", req -> apply(req, body(req), "goods"));
        s.on("api/mobile/aftersale/refund/list.do", this::refundList);
        s.on("api/mobile/aftersale/refund/detail.do", this::refundDetail);
        s.on("api/mobile/comment/wait-list.do", this::waitList);
        s.on("api/mobile/comment/create.do", this::comment);
        s.on("images/comment/{name}", req -> pictures.containsKey(req.get("name"))
                ? new ShopServer.Raw("image/jpeg", pictures.get(req.get("name"))) : ShopServer.fail("图片不存在"));
        // Registered last: the cart area's payment/list.do and pay-sign.do come first.
        s.on("api/mobile/payment/{plugin}", req -> ShopServer.ok(original(req.get("plugin")) ? 1 : 0));
    }

    interface OrderWork {
        Object run(JsonObject order) throws Exception;
    }

    /** Runs the work on the logged-in member's order with this sn. */
    private Object withOrder(ShopServer.Req req, String sn, OrderWork work) throws Exception {
        if (s.member.current(req) == null) return ShopServer.fail("未登录");
        JsonObject o = order(req.session.memberId, sn);
        return o == null ? ShopServer.fail("订单不存在") : work.run(o);
    }

    /** The member's order with this sn, or null. */
    public JsonObject order(int memberId, String sn) {
        for (JsonObject o : orders) {
            if (sn != null && sn.equals(str(o, "sn")) && num(str(o, "member_id")) == memberId) return o;
        }
        return null;
    }

    /** The member's order counts the "me" tab shows (for MemberApi's info.do). */
    public Map<String, Object> counts(int memberId) {
        int pay = 0, rog = 0, comment = 0, returned = 0;
        for (JsonObject o : orders) {
            if (num(str(o, "member_id")) != memberId) continue;
            pay += inTag(o, "wait_pay") ? 1 : 0;
            rog += inTag(o, "wait_rog") ? 1 : 0;
            comment += inTag(o, "wait_comment") ? 1 : 0;
        }
        for (JsonObject r : refunds) returned += r.get("member_id").getAsInt() == memberId ? 1 : 0;
        return map("paymentOrderCount", pay, "shippingOrderCount", rog, "commentOrderCount", comment, "returnedOrderCount", returned);
    }

    // ---- states

    private static String state(JsonObject o) {
        return str(o, "order_status");
    }

    private static String stateText(String state) {
        for (String[] st : STATES) if (st[0].equals(state)) return st[1];
        return "订单状态错误";
    }

    private static boolean cod(JsonObject o) {
        return "cod".equals(str(o, "payment_type"));
    }

    private static boolean unpaid(JsonObject o) {
        return state(o).equals("NEW") || state(o).equals("CONFIRM");
    }

    /** What the order costs: order_price, or order_amount as the list calls it. */
    private static double price(JsonObject o) {
        return o.has("order_price") ? o.get("order_price").getAsDouble() : o.get("order_amount").getAsDouble();
    }

    private static boolean shipped(JsonObject o) {
        String ship = str(o, "ship_status");
        return ship.equals("SHIP_YES") || ship.equals("SHIP_ROG");
    }

    /** The after-sales service is open once paid or shipped, until applied for. */
    private static boolean serviceAllowed(JsonObject o) {
        String st = state(o);
        return st.equals("PAID_OFF") || st.equals("SHIPPED") || st.equals("ROG") || st.equals("COMPLETE");
    }

    private static Map<String, Object> allowed(JsonObject o) {
        return map("allowApplyService", serviceAllowed(o),
                "allowCancel", unpaid(o),
                "allowPay", unpaid(o) && !cod(o),
                "allowRog", state(o).equals("SHIPPED"),
                "allowShip", shipped(o));
    }

    /** The order as list.do (MyOrder) and detail.do (Order.DataBean) send it. */
    private JsonObject view(JsonObject o) {
        JsonObject v = s.copy(o);
        for (String internal : new String[]{"member_id", "express", "cancel_reason"}) v.remove(internal);
        double price = price(o);
        v.addProperty("order_price", price);
        v.addProperty("order_amount", price);
        v.addProperty("order_status_text", stateText(state(o)));
        v.add("operateAllowable", s.gson.toJsonTree(allowed(o)));
        for (JsonElement p : v.getAsJsonArray("productList")) {
            JsonObject item = p.getAsJsonObject();
            item.addProperty("goods_image", s.goods.img(str(item, "goods_image")));
            item.remove("commented");
        }
        return v;
    }

    // ---- orders

    private Object list(ShopServer.Req req) {
        if (s.member.current(req) == null) return ShopServer.fail("未登录");
        String tag = req.get("tag", "all");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (num(str(o, "member_id")) == req.session.memberId && inTag(o, tag)) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong())
                .thenComparingInt(o -> o.get("order_id").getAsInt()).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : page(mine, req.num("page_no", 1), PAGE_SIZE)) page.add(view(o));
        return ShopServer.ok(page);
    }

    private boolean inTag(JsonObject o, String tag) {
        switch (tag) {
            case "all":
                return true;
            case "wait_pay":
                return unpaid(o) && !cod(o);
            case "wait_ship":
                return !shipped(o) && (state(o).equals("PAID_OFF") || (cod(o) && unpaid(o)));
            case "wait_rog":
                return state(o).equals("SHIPPED");
            case "wait_comment":
                return !uncommented(o).isEmpty();
            default:
                return tag.equalsIgnoreCase(state(o));
        }
    }

    private Object cancel(JsonObject o, String reason) {
        if (!(Boolean) allowed(o).get("allowCancel")) return ShopServer.fail("订单" + stateText(state(o)) + "，不能取消");
        if (reason == null || reason.trim().isEmpty()) return ShopServer.fail("请填写取消原因");
        o.addProperty("order_status", "CANCELLED");
        o.addProperty("cancel_reason", reason);
        // The goods go back on sale.
        for (JsonElement p : o.getAsJsonArray("productList")) {
            JsonObject sku = s.goods.product(p.getAsJsonObject().get("product_id").getAsInt());
            if (sku != null) sku.addProperty("enable_quantity", sku.get("enable_quantity").getAsInt() + p.getAsJsonObject().get("num").getAsInt());
        }
        return ShopServer.ok(null);
    }

    /** Confirms receipt: cash on delivery stays "received" until paid, the rest completes. */
    private Object rog(JsonObject o) {
        if (!state(o).equals("SHIPPED")) return ShopServer.fail("订单" + stateText(state(o)) + "，不能确认收货");
        o.addProperty("order_status", cod(o) ? "ROG" : "COMPLETE");
        o.addProperty("ship_status", "SHIP_ROG");
        return ShopServer.ok(null);
    }

    /** The carrier and its tracking steps, newest first as carriers report them. */
    private Object delivery(JsonObject o) {
        if (!shipped(o)) return ShopServer.ok(map("delivery", null, "express", new ArrayList<>()));
        JsonArray express = o.has("express") ? o.getAsJsonArray("express") : new JsonArray();
        return ShopServer.ok(map("delivery", map("name", str(o, "logi_name")), "express", express));
    }

    // ---- refund and return

    /** returned.do gets the form as a JSON body (Gson escapes '&' and '=', so it arrives as one key). */
    private static Map<String, String> body(ShopServer.Req req) {
        Map<String, String> f = new HashMap<>();
        if (req.params.size() != 1) return f;
        JsonObject json = new JsonParser().parse(req.params.keySet().iterator().next()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            f.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return f;
    }

    /** A refund (money) or return (goods) application for one of the member's orders. */
    private Object apply(ShopServer.Req req, Map<String, String> f, String type) throws Exception {
        return withOrder(req, f.get("order_sn"), o -> {
            if (!serviceAllowed(o)) return ShopServer.fail("订单" + stateText(state(o)) + "，不能申请售后");
            String reason = f.getOrDefault("refund_reason", "").trim();
            if (reason.isEmpty()) return ShopServer.fail("请选择原因");
            double price = dbl(f.get("refund_price"));
            double paid = price(o);
            if (price <= 0 || price > paid) return ShopServer.fail("退款金额应在0到" + paid + "元之间");
            String way = f.getOrDefault("refund_way", "");
            JsonObject refund = new JsonObject();
            if (way.equals("original")) {
                if (!original(str(o, "payment_method_id"))) return ShopServer.fail("该支付方式不支持原路退回");
            } else if (way.equals("offline")) {
                String account = f.getOrDefault("account_type", "");
                String[] needed = account.equals("银行转账")
                        ? new String[]{"bank_name", "bank_account_number", "bank_account_name", "bank_deposit_name"}
                        : new String[]{"return_account"};
                for (String k : needed) {
                    if (f.getOrDefault(k, "").trim().isEmpty()) return ShopServer.fail("请填写退款账户信息");
                    refund.addProperty(k, f.get(k).trim());
                }
                refund.addProperty("account_type", account);
            } else {
                return ShopServer.fail("退款方式错误");
            }
            JsonArray goods = type.equals("goods") ? returnedGoods(o, f.get("goodsList")) : allGoods(o);
            if (goods == null) return ShopServer.fail("请选择要退货的商品");
            int id = nextRefundId++;
            refund.addProperty("id", id);
            refund.addProperty("sn", "T" + str(o, "sn") + id);
            refund.addProperty("member_id", req.session.memberId);
            refund.addProperty("order_id", o.get("order_id").getAsInt());
            refund.addProperty("order_sn", str(o, "sn"));
            refund.addProperty("refund_type", type);
            refund.addProperty("refund_way", way);
            refund.addProperty("refund_price", price);
            refund.addProperty("refund_reason", reason);
            refund.addProperty("customer_remark", f.getOrDefault("customer_remark", ""));
            refund.addProperty("refund_status", "APPLY");
            refund.addProperty("refund_status_text", "待审核");
            refund.addProperty("create_time", System.currentTimeMillis() / 1000);
            refund.add("goodsList", goods);
            refunds.add(refund);
            o.addProperty("order_status", "AFTER_SERVICE");
            return ShopServer.ok(null);
        });
    }

    /** Whether money paid by this payment method (id, or plugin id) can go back the way it came. */
    private boolean original(String method) {
        JsonObject m = s.cart.paymentMethod(num(method));
        return Arrays.asList(ORIGINAL_PLUGINS).contains(m == null ? method : str(m, "plugin_id"));
    }

    private static JsonObject refundGoods(JsonObject item, int num) {
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", item.get("goods_id").getAsInt());
        g.addProperty("sku_id", item.get("product_id").getAsInt());
        g.addProperty("goods_name", str(item, "name"));
        g.addProperty("goods_image", str(item, "goods_image"));
        g.addProperty("return_num", num);
        return g;
    }

    private static JsonArray allGoods(JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonElement p : o.getAsJsonArray("productList")) {
            goods.add(refundGoods(p.getAsJsonObject(), p.getAsJsonObject().get("num").getAsInt()));
        }
        return goods;
    }

    /** The goods asked back, each a bought sku of the order and no more than bought; null if none or wrong. */
    private static JsonArray returnedGoods(JsonObject o, String list) {
        if (list == null || list.isEmpty()) return null;
        JsonArray goods = new JsonArray();
        for (JsonElement e : new JsonParser().parse(list).getAsJsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement p : o.getAsJsonArray("productList")) {
                if (p.getAsJsonObject().get("product_id").getAsInt() == want.get("sku_id").getAsInt()) item = p.getAsJsonObject();
            }
            int n = want.get("return_num").getAsInt();
            if (item == null || n < 1 || n > item.get("num").getAsInt()) return null;
            goods.add(refundGoods(item, n));
        }
        return goods.size() == 0 ? null : goods;
    }

    private Object refundList(ShopServer.Req req) {
        if (s.member.current(req) == null) return ShopServer.fail("未登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : refunds) if (r.get("member_id").getAsInt() == req.session.memberId) mine.add(0, r);
        List<Map<String, Object>> page = new ArrayList<>();
        for (JsonObject r : page(mine, req.num("page", 1), PAGE_SIZE)) {
            page.add(map("id", r.get("id").getAsInt(), "sn", str(r, "sn"), "create_time", r.get("create_time").getAsLong(),
                    "refund_status_text", str(r, "refund_status_text")));
        }
        return ShopServer.ok(page);
    }

    /** One application, by its own sn or by its order (sn or id), the latest first. */
    private Object refundDetail(ShopServer.Req req) {
        if (s.member.current(req) == null) return ShopServer.fail("未登录");
        String sn = req.get("sn", "");
        for (int i = refunds.size() - 1; i >= 0; i--) {
            JsonObject r = refunds.get(i);
            if (r.get("member_id").getAsInt() != req.session.memberId) continue;
            if (!sn.equals(str(r, "sn")) && !sn.equals(str(r, "order_sn")) && !sn.equals(str(r, "order_id"))) continue;
            JsonObject refund = s.copy(r);
            refund.remove("goodsList");
            if (!refund.has("return_account")) refund.add("return_account", null);
            JsonArray goods = s.copy(r).getAsJsonArray("goodsList");
            for (JsonElement g : goods) g.getAsJsonObject().addProperty("goods_image", s.goods.img(str(g.getAsJsonObject(), "goods_image")));
            return ShopServer.ok(map("refund", refund, "goodsList", goods));
        }
        return ShopServer.fail("退款单不存在");
    }

    // ---- comments on bought goods

    /** The goods of a received or completed order that have no comment yet. */
    private static List<JsonObject> uncommented(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        if (!state(o).equals("ROG") && !state(o).equals("COMPLETE")) return list;
        for (JsonElement p : o.getAsJsonArray("productList")) {
            if (!p.getAsJsonObject().has("commented")) list.add(p.getAsJsonObject());
        }
        return list;
    }

    private Object waitList(ShopServer.Req req) {
        if (s.member.current(req) == null) return ShopServer.fail("未登录");
        int orderId = req.num("order_id", 0);
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonObject o : orders) {
            if (num(str(o, "member_id")) != req.session.memberId || uncommented(o).isEmpty()) continue;
            if (orderId == 0 || o.get("order_id").getAsInt() == orderId) waiting.add(0, o);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (JsonObject o : page(waiting, req.num("page", 1), PAGE_SIZE)) {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonObject item : uncommented(o)) {
                goods.add(map("goods_id", item.get("goods_id").getAsInt(), "name", str(item, "name"),
                        "goods_image", s.goods.img(str(item, "goods_image")), "seller_name", str(o, "seller_name")));
            }
            page.add(map("order_id", o.get("order_id").getAsInt(), "sn", str(o, "sn"), "productList", goods));
        }
        return ShopServer.ok(page);
    }

    /** A comment on a goods item the member received and has not commented on; the pictures are kept. */
    private Object comment(ShopServer.Req req) {
        JsonObject member = s.member.current(req);
        if (member == null) return ShopServer.fail("未登录");
        int goodsId = req.num("goods_id", 0);
        int grade = req.num("grade", 0);
        String content = req.get("content", "").trim();
        if (content.isEmpty()) return ShopServer.fail("请填写评价内容");
        if (grade < 1 || grade > 3) return ShopServer.fail("评分错误");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : orders) {
            if (num(str(o, "member_id")) != req.session.memberId) continue;
            for (JsonObject item : uncommented(o)) if (item.get("goods_id").getAsInt() == goodsId) items.add(item);
        }
        if (items.isEmpty()) return ShopServer.fail("只能评价已收货且未评价的商品");
        int id = 0;
        for (JsonObject c : s.goods.comments) id = Math.max(id, c.get("comment_id").getAsInt());
        id++;
        JsonArray images = new JsonArray();
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            // Only the "images" parts are pictures; the text-only call sends one placeholder part.
            if (!f.getKey().startsWith("images#")) continue;
            String name = "c" + id + "-" + images.size() + ".jpg";
            pictures.put(name, f.getValue());
            images.add("images/comment/" + name);
        }
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", id);
        c.addProperty("goods_id", goodsId);
        c.addProperty("member_id", req.session.memberId);
        c.addProperty("uname", str(member, "nick_name").isEmpty() ? str(member, "username") : str(member, "nick_name"));
        c.addProperty("face", str(member, "face"));
        c.addProperty("grade", grade);
        c.addProperty("content", content);
        c.addProperty("dateline", System.currentTimeMillis() / 1000);
        c.add("images", images);
        comments.add(c);
        s.goods.comments.add(c);
        for (JsonObject item : items) item.addProperty("commented", id);
        return ShopServer.ok(null);
    }

    // ---- helpers

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
