/*
 * Stand-in for the shop server that the app talks to (ApiService, HttpUtil, ApiYoukuService).
 * A small in-memory server on the JDK's HttpServer: its state is seeded from stubs/seed.json and
 * each area class (MemberApi, GoodsApi, ...) registers the endpoints that the app's jobs call and
 * does their work with the request's values. Run alone: java ... ShopServer <port>.
 */
package com.lanmero.sweet.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    /** One endpoint's work: returns the reply object (serialized with Gson) or raw bytes. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A request as the routes see it: method, path values, query/form/multipart fields, session. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> pathVars = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Session session;
        /** The request body as sent (e.g. a JSON body). */
        public String body = "";

        public String get(String key) {
            String v = pathVars.get(key);
            return v != null ? v : params.get(key);
        }

        public String get(String key, String def) {
            String v = get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String key, int def) {
            String v = get(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Session kept by cookie: the logged-in member and the captcha code last drawn for it. */
    public static class Session {
        public Integer memberId;
        public String captcha;
    }

    /** Raw reply (images, files). */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public JsonObject seed;
    public final Map<String, Session> sessions = new HashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private HttpServer http;

    public MemberApi member;
    public AppApi app;
    public GoodsApi goods;
    public CartApi cart;
    public OrderApi order;
    public StoreApi store;
    public HealthApi health;
    public AccountApi account;

    private final File seedFile;
    private static ShopServer shared;

    public ShopServer(File seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    /** One server for the whole test run, on a free port; tests call reset() for fresh state. */
    public static synchronized ShopServer shared() throws IOException {
        if (shared == null) {
            shared = new ShopServer(new File("stubs/seed.json")).start(0);
        }
        return shared;
    }

    /** Drops every session and change: the state is the seed's again. */
    public synchronized void reset() throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        routes.clear();
        member = new MemberApi(this);
        app = new AppApi(this);
        goods = new GoodsApi(this);
        cart = new CartApi(this);
        order = new OrderApi(this);
        store = new StoreApi(this);
        health = new HealthApi(this);
        account = new AccountApi(this);
    }

    /** Registers a route; the pattern may hold {name} segments, e.g. "api/mobile/store/detail/{sid}.do". */
    public void on(String pattern, Route route) {
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        List<String> names = new ArrayList<>();
        StringBuffer re = new StringBuffer();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]*?)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Object[]{Pattern.compile("/+" + re), names, route});
    }

    /** Puts a route before every other one (a test's own stand-in for a failing endpoint). */
    public void override(String pattern, Route route) {
        on(pattern, route);
        routes.add(0, routes.remove(routes.size() - 1));
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", 1);
        r.put("message", "成功");
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", 0);
        r.put("message", message);
        r.put("data", null);
        return r;
    }

    /** A deep copy of a seed object (Gson 2.8.0 keeps deepCopy to itself). */
    public JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** The member logged in on this request's session, or null. */
    public Integer memberId(Req req) {
        return req.session.memberId;
    }

    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's `sweet.server` property takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            Req req = read(ex);
            reply = null;
            boolean found = false;
            synchronized (this) {
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[0]).matcher(req.path);
                if (!m.matches()) continue;
                @SuppressWarnings("unchecked") List<String> names = (List<String>) r[1];
                for (int i = 0; i < names.size(); i++) {
                    req.pathVars.put(names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                reply = ((Route) r[2]).handle(req);
                found = true;
                break;
            }
            }
            if (!found) {
                status = 404;
                reply = fail("no such endpoint: " + req.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] body;
        String type;
        if (reply instanceof Raw) {
            body = ((Raw) reply).body;
            type = ((Raw) reply).type;
        } else {
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        req.body = new String(body, StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String sid = null;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            Matcher m = Pattern.compile("JSESSIONID=([\\w-]+)").matcher(cookie);
            if (m.find()) sid = m.group(1);
        }
        synchronized (this) {
            if (sid == null || !sessions.containsKey(sid)) {
                sid = UUID.randomUUID().toString();
                sessions.put(sid, new Session());
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
            }
            req.session = sessions.get(sid);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name.group(1) + "#" + req.files.size(), bytes);
            } else {
                req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ShopServer s = new ShopServer(new File(args.length > 1 ? args[1] : "stubs/seed.json")).start(port);
        System.out.println("shop server stand-in on " + s.url());
    }
}
