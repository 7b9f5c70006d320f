/*
 * Shop server stand-in, goods area: home page, categories, goods list and detail, search, comments, goods favorites, video info.
 * The catalogue comes from the seed keys goods, goods_cats, goods_brands, goods_tags, hot_keywords,
 * home_adv, home_activity, goods_comments and youku_videos. Image paths in the seed are relative:
 * replies make them absolute on this server, which draws a plain placeholder for each.
 */
package com.lanmero.sweet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves the goods routes from in-memory seed data. The constructor copies the goods and comment
 * arrays, records each category's parent, and registers one handler per path on the ShopServer.
 * The list, tag and filter routes all go through query, which keeps goods with market_enable 1
 * that match the request's keyword, brand, tag, price range and category (subcategories count,
 * found by walking up the parent map). query then sorts the matches by the requested key, and page
 * cuts out a slice, six items by default. Favorites and comments live only in the public lists,
 * which other parts of the server can read and change; favorite ids come from a counter that
 * starts at 1. img prefixes relative image paths with the server URL, and the image route returns
 * the same 8x8 solid PNG whatever name is asked for.
 */
public class GoodsApi {
    private static final int PAGE_SIZE = 6;
    private static final int COMMENT_PAGE_SIZE = 10;
    private static final String[][] PRICES = {{"0-20元", "0_20"}, {"20-50元", "20_50"}, {"50元以上", "50_"}};

    private final ShopServer s;
    /** Every goods item of the seed, kept live: stock or sales changed here show in every reply. */
    public final List<JsonObject> goods = new ArrayList<>();
    /** Comments on goods; the order area adds the ones members post. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Goods favorites: {favorite_id, member_id, goods_id}, shared with the cart (batch-add) and the favorites list. */
    public final List<JsonObject> favorites = new ArrayList<>();
    private final Map<Integer, Integer> catParent = new HashMap<>();
    private int nextFavoriteId = 1;

    public GoodsApi(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("goods")) goods.add(e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("goods_comments")) comments.add(e.getAsJsonObject());
        indexCats(s.seed.getAsJsonArray("goods_cats"), 0);

        s.on("images/goods/{name}", req -> placeholder(req.get("name")));
        s.on("api/mobile/home/index-msg.do", req -> {
            List<Map<String, Object>> adv = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("home_adv")) {
                JsonObject a = e.getAsJsonObject();
                adv.add(map("atturl", img(a.get("atturl").getAsString()), "goods_id", a.get("goods_id").getAsString()));
            }
            return ShopServer.ok(map("advList", adv));
        });
        s.on("api/mobile/activity/get-html.do", req -> ShopServer.ok(map(
                "state", req.session.memberId != null ? 1 : 0,
                "html", s.seed.getAsJsonObject("home_activity").get("html").getAsString())));
        s.on("api/mobile/tag/list-by-tag.do", this::listByTag);
        s.on("api/mobile/goodscat/list.do", this::cats);
        s.on("api/mobile/system/hot-keyword.do", req -> ShopServer.ok(s.seed.getAsJsonArray("hot_keywords")));
        s.on("api/mobile/goods/filter.do", this::filter);
        s.on("api/mobile/goods/list.do", req -> {
            List<Map<String, Object>> page = new ArrayList<>();
            for (JsonObject g : page(query(req), req.num("page", 1), PAGE_SIZE)) {
                page.add(map("goods_id", id(g), "name", str(g, "name"), "thumbnail", img(str(g, "thumbnail")),
                        "price", g.get("price").getAsDouble(), "buy_count", g.get("buy_count").getAsInt()));
            }
            return ShopServer.ok(page);
        });
        s.on("api/mobile/goods/detail.do", this::detail);
        s.on("api/mobile/goods/gallery.do", this::gallery);
        s.on("api/mobile/goods//gallery.do", this::gallery);
        s.on("api/mobile/goods/spec.do", this::spec);
        s.on("api/mobile/promotion/get/{goods_id}.do", req -> {
            JsonObject g = goods(req.num("goods_id", 0));
            if (g == null) return ShopServer.fail("商品不存在");
            JsonElement p = g.get("promotion");
            return ShopServer.ok(p == null || p.isJsonNull() ? null : p);
        });
        s.on("api/mobile/comment/count.do", this::commentCount);
        s.on("api/mobile/comment/list.do", req -> {
            List<JsonObject> list = comments(req.num("goodsid", 0), req.num("grade", 0), "1".equals(req.get("onlyimage")));
            return ShopServer.ok(commentReplies(page(list, req.num("page", 1), COMMENT_PAGE_SIZE)));
        });
        s.on("api/mobile/favorite/add.do", req -> {
            Integer member = req.session.memberId;
            if (member == null) return ShopServer.fail("未登录");
            if (goods(req.num("goodsid", 0)) == null) return ShopServer.fail("商品不存在");
            return favorite(member, req.num("goodsid", 0)) ? ShopServer.fail("不能重复收藏")
                    : message(ShopServer.ok(null), "收藏成功");
        });
        s.on("api/mobile/favorite/unfavorite.do", req -> {
            Integer member = req.session.memberId;
            if (member == null) return ShopServer.fail("未登录");
            return unfavorite(member, req.num("goodsid", 0)) ? message(ShopServer.ok(null), "取消收藏成功")
                    : ShopServer.fail("未收藏该商品");
        });
        s.on("youku/videos/show.json", req -> {
            String vid = req.get("video_id", "");
            JsonObject v = s.seed.getAsJsonObject("youku_videos").getAsJsonObject(vid);
            if (v == null) return map("error", map("code", 120010223, "type", "VideoException", "description", "视频不存在"));
            return map("id", vid, "title", str(v, "title"), "bigThumbnail", img(str(v, "bigThumbnail")));
        });
    }

    /** The goods item with this id, or null. */
    public JsonObject goods(int id) {
        for (JsonObject g : goods) if (id(g) == id) return g;
        return null;
    }

    /** The sku (product) with this id, or null; goodsOfSku gives its goods item. */
    public JsonObject product(int skuId) {
        JsonObject g = goodsOfSku(skuId);
        if (g == null) return null;
        for (JsonElement p : g.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("sku_id").getAsInt() == skuId) return p.getAsJsonObject();
        }
        return null;
    }

    public JsonObject goodsOfSku(int skuId) {
        for (JsonObject g : goods) {
            for (JsonElement p : g.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("sku_id").getAsInt() == skuId) return g;
            }
        }
        return null;
    }

    /** Stock of a goods item that can be bought: the sum over its skus. */
    public int stock(JsonObject g) {
        int n = 0;
        for (JsonElement p : g.getAsJsonArray("products")) n += p.getAsJsonObject().get("enable_quantity").getAsInt();
        return n;
    }

    /** An absolute URL on this server for a seed image path; "" and absolute URLs stay as they are. */
    public String img(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : s.url() + path;
    }

    public boolean isFavorite(int memberId, int goodsId) {
        return findFavorite(memberId, goodsId) != null;
    }

    /** Adds a favorite; returns true when the member already had it (nothing added). */
    public boolean favorite(int memberId, int goodsId) {
        if (isFavorite(memberId, goodsId)) return true;
        JsonObject f = new JsonObject();
        f.addProperty("favorite_id", nextFavoriteId++);
        f.addProperty("member_id", memberId);
        f.addProperty("goods_id", goodsId);
        favorites.add(f);
        return false;
    }

    /** Removes a favorite; returns false when there was none. */
    public boolean unfavorite(int memberId, int goodsId) {
        return favorites.remove(findFavorite(memberId, goodsId));
    }

    private JsonObject findFavorite(int memberId, int goodsId) {
        for (JsonObject f : favorites) {
            if (f.get("member_id").getAsInt() == memberId && f.get("goods_id").getAsInt() == goodsId) return f;
        }
        return null;
    }

    // ---- categories

    private void indexCats(JsonArray cats, int parent) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            catParent.put(c.get("cat_id").getAsInt(), parent);
            if (c.has("children")) indexCats(c.getAsJsonArray("children"), c.get("cat_id").getAsInt());
        }
    }

    private boolean inCat(int cat, int wanted) {
        for (Integer c = cat; c != null && c != 0; c = catParent.get(c)) {
            if (c == wanted) return true;
        }
        return false;
    }

    private JsonObject cat(JsonArray cats, int id) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cat_id").getAsInt() == id) return c;
            JsonObject found = c.has("children") ? cat(c.getAsJsonArray("children"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The whole tree, or with cat_id the children of that category. */
    private Object cats(ShopServer.Req req) {
        JsonArray tree = withImages(s.copy(wrap(s.seed.getAsJsonArray("goods_cats"))).getAsJsonArray("a"));
        if (req.get("cat_id") == null) return ShopServer.ok(tree);
        JsonObject c = cat(tree, req.num("cat_id", 0));
        return c == null ? ShopServer.fail("分类不存在") : ShopServer.ok(c.getAsJsonArray("children"));
    }

    private JsonArray withImages(JsonArray cats) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("image")) c.addProperty("image", img(str(c, "image")));
            if (c.has("children")) withImages(c.getAsJsonArray("children"));
        }
        return cats;
    }

    private static JsonObject wrap(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("a", a);
        return o;
    }

    // ---- goods lists

    /** Goods on sale matching keyword, cat, brand, price ("min_max") and tagid, in the asked sort. */
    private List<JsonObject> query(ShopServer.Req req) {
        String keyword = req.get("keyword", "");
        int cat = req.num("cat", 0);
        int brand = req.num("brand", 0);
        int tag = req.num("tagid", 0);
        double[] price = priceRange(req.get("price", ""));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("market_enable").getAsInt() != 1) continue;
            if (!keyword.isEmpty() && !str(g, "name").contains(keyword)) continue;
            if (cat != 0 && !inCat(g.get("cat_id").getAsInt(), cat)) continue;
            if (brand != 0 && g.get("brand_id").getAsInt() != brand) continue;
            if (tag != 0 && !hasTag(g, tag)) continue;
            double p = g.get("price").getAsDouble();
            if (price != null && (p < price[0] || p >= price[1])) continue;
            list.add(g);
        }
        String sort = req.get("sort", "def_desc");
        Comparator<JsonObject> order;
        if (sort.startsWith("buynum")) order = Comparator.comparingInt(g -> g.get("buy_count").getAsInt());
        else if (sort.startsWith("price")) order = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        else order = Comparator.comparingInt(GoodsApi::id);
        list.sort(sort.endsWith("_asc") ? order : order.reversed());
        return list;
    }

    private static boolean hasTag(JsonObject g, int tag) {
        for (JsonElement t : g.getAsJsonArray("tags")) if (t.getAsInt() == tag) return true;
        return false;
    }

    private static double[] priceRange(String v) {
        int i = v.indexOf('_');
        if (i < 0) return null;
        try {
            double lo = i == 0 ? 0 : Double.parseDouble(v.substring(0, i));
            double hi = i == v.length() - 1 ? Double.MAX_VALUE : Double.parseDouble(v.substring(i + 1));
            return new double[]{lo, hi};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** A tag's goods: goodsnum of them (home blocks) or one page (the goods list by tag). */
    private Object listByTag(ShopServer.Req req) {
        JsonObject tag = null;
        for (JsonElement e : s.seed.getAsJsonArray("goods_tags")) {
            if (e.getAsJsonObject().get("tag_id").getAsInt() == req.num("tagid", 0)) tag = e.getAsJsonObject();
        }
        if (tag == null) return ShopServer.fail("标签不存在");
        List<JsonObject> found = query(req);
        int num = req.num("goodsnum", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject g : num > 0 ? page(found, 1, num) : page(found, req.num("page", 1), PAGE_SIZE)) {
            list.add(map("goods_id", String.valueOf(id(g)), "goods_name", str(g, "name"), "price", g.get("price").getAsDouble(),
                    "small", img(str(g, "thumbnail")), "thumbnail", img(str(g, "thumbnail")),
                    "weight", str(g, "weight"), "buy_count", g.get("buy_count").getAsInt()));
        }
        return ShopServer.ok(map("tagInfo", map("tag_id", tag.get("tag_id").getAsInt(), "name", str(tag, "name"),
                "image", img(str(tag, "image"))), "goodsList", list));
    }

    /** Filter groups for the goods that keyword / cat / brand give: their categories, brands, price ranges. */
    private Object filter(ShopServer.Req req) {
        List<JsonObject> found = query(req);
        List<Map<String, Object>> cats = new ArrayList<>();
        List<Map<String, Object>> brands = new ArrayList<>();
        List<Integer> seenCat = new ArrayList<>();
        List<Integer> seenBrand = new ArrayList<>();
        for (JsonObject g : found) {
            int c = g.get("cat_id").getAsInt();
            if (!seenCat.contains(c)) {
                seenCat.add(c);
                cats.add(value(str(cat(s.seed.getAsJsonArray("goods_cats"), c), "name"), "" + c));
            }
            int b = g.get("brand_id").getAsInt();
            if (!seenBrand.contains(b)) {
                seenBrand.add(b);
                for (JsonElement e : s.seed.getAsJsonArray("goods_brands")) {
                    if (e.getAsJsonObject().get("brand_id").getAsInt() == b) brands.add(value(str(e.getAsJsonObject(), "name"), "" + b));
                }
            }
        }
        List<Map<String, Object>> prices = new ArrayList<>();
        for (String[] p : PRICES) prices.add(value(p[0], p[1]));
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(map("name", "分类", "type", "cat", "valueList", cats));
        groups.add(map("name", "品牌", "type", "brand", "valueList", brands));
        groups.add(map("name", "价格", "type", "price", "valueList", prices));
        return ShopServer.ok(groups);
    }

    private static Map<String, Object> value(String name, String value) {
        return map("name", name, "value", value, "selected", false);
    }

    // ---- one goods item

    private Object detail(ShopServer.Req req) {
        JsonObject g = goods(req.num("goodsid", 0));
        if (g == null) return ShopServer.fail("商品不存在");
        JsonObject first = g.getAsJsonArray("products").get(0).getAsJsonObject();
        int stock = stock(g);
        int onHand = 0;
        for (JsonElement p : g.getAsJsonArray("products")) onHand += p.getAsJsonObject().get("store").getAsInt();
        Integer member = req.session.memberId;
        Map<String, Object> d = map("goods_id", id(g), "sku_id", first.get("sku_id").getAsInt(), "goods_name", str(g, "name"),
                "sn", str(g, "sn"), "thumbnail", img(str(g, "thumbnail")), "price", g.get("price").getAsDouble(),
                "enable_quantityInt", stock, "store", onHand, "store_id", g.get("store_id").getAsInt(),
                "buyCount", g.get("buy_count").getAsInt(), "weight", str(g, "weight"), "norms", str(g, "norms"),
                "favorited", member != null && isFavorite(member, id(g)), "vedio_id", str(g, "vedio_id"),
                "market_enable", g.get("market_enable").getAsString());
        return ShopServer.ok(d);
    }

    private Object gallery(ShopServer.Req req) {
        JsonObject g = goods(req.num("goodsid", 0));
        if (g == null) return ShopServer.fail("商品不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray images = g.getAsJsonArray("gallery");
        for (int i = 0; i < images.size(); i++) {
            String url = img(images.get(i).getAsString());
            list.add(map("img_id", id(g) * 10 + i + 1, "goods_id", id(g), "big", url, "original", url, "small", url,
                    "thumbnail", url, "tiny", url, "isdefault", i == 0 ? 1 : 0, "sort", i));
        }
        return ShopServer.ok(list);
    }

    private Object spec(ShopServer.Req req) {
        JsonObject g = goods(req.num("goodsid", 0));
        if (g == null) return ShopServer.fail("商品不存在");
        Map<Integer, String> names = new HashMap<>();
        for (JsonElement sp : g.getAsJsonArray("specs")) {
            for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values")) {
                names.put(v.getAsJsonObject().get("spec_value_id").getAsInt(), str(v.getAsJsonObject(), "spec_value"));
            }
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            List<Map<String, Object>> specs = new ArrayList<>();
            for (JsonElement v : p.getAsJsonArray("specs")) {
                specs.add(map("spec_value_id", v.getAsInt(), "spec_value", names.get(v.getAsInt())));
            }
            products.add(map("sku_id", p.get("sku_id").getAsInt(), "sn", str(p, "sn"), "price", p.get("price").getAsDouble(),
                    "weight", str(p, "weight"), "enable_quantity", p.get("enable_quantity").getAsInt(), "specList", specs));
        }
        return ShopServer.ok(map("have_spec", g.getAsJsonArray("specs").size() > 0 ? 1 : 0,
                "specList", g.getAsJsonArray("specs"), "productList", products));
    }

    // ---- comments

    /** A goods item's comments, newest first; grade 0 means any, onlyImage keeps those with images. */
    private List<JsonObject> comments(int goodsId, int grade, boolean onlyImage) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("goods_id").getAsInt() != goodsId) continue;
            if (grade != 0 && c.get("grade").getAsInt() != grade) continue;
            if (onlyImage && c.getAsJsonArray("images").size() == 0) continue;
            list.add(c);
        }
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("dateline").getAsLong()).reversed());
        return list;
    }

    private List<Map<String, Object>> commentReplies(List<JsonObject> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : list) {
            int id = c.get("comment_id").getAsInt();
            List<Map<String, Object>> gallery = new ArrayList<>();
            JsonArray images = c.getAsJsonArray("images");
            for (int i = 0; i < images.size(); i++) {
                gallery.add(map("comment_id", id, "img_id", id * 10 + i + 1, "original", img(images.get(i).getAsString()), "sort", i));
            }
            out.add(map("comment_id", id, "goods_id", c.get("goods_id").getAsInt(), "member_id", c.get("member_id").getAsInt(),
                    "uname", str(c, "uname"), "face", img(str(c, "face")), "grade", c.get("grade").getAsInt(),
                    "content", str(c, "content"), "dateline", c.get("dateline").getAsLong(), "gallery", gallery, "status", 1));
        }
        return out;
    }

    private Object commentCount(ShopServer.Req req) {
        int id = req.num("goodsid", 0);
        return ShopServer.ok(map("all", comments(id, 0, false).size(), "good", comments(id, 3, false).size(),
                "general", comments(id, 2, false).size(), "poor", comments(id, 1, false).size(),
                "image", comments(id, 0, true).size()));
    }

    // ---- helpers

    /** A plain solid PNG for any seed image path. */
    private static ShopServer.Raw placeholder(String name) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(0xF5, 0xD5, 0xC8).getRGB();
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new ShopServer.Raw("image/png", out.toByteArray());
    }

    private static Map<String, Object> message(Map<String, Object> reply, String message) {
        reply.put("message", message);
        return reply;
    }

    private static int id(JsonObject g) {
        return g.get("goods_id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
