package stubserver;

import cn.lorlaza.agentandroidclient.network.DES;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every call the app makes (shared/server-api.md E1-E79),
 * routed on the URL path whatever the host. Protocol as the app speaks it: the form param "param"
 * is DES({header, body}) under the request key; the answer is always HTTP 200 with
 * {header:{errorCode, errorMsg}, body: DES(JSON) under the response key}; "9999" when a call that
 * needs a login has a missing, unknown or logged-out token; another code with a readable errorMsg
 * when a call is refused. It keeps its state in memory (users, sessions, SMS codes, orders, shops,
 * applications, uploads), seeded from the plain file stubserver/seed.json, and computes every
 * answer from that state (the endpoints are in {@link Api}).
 * <p>
 * The app reaches it only through the OkGo stand-in's setting:
 * {@code System.setProperty("okgo.host", StubServer.start().baseUrl())}.
 * <p>
 * Test hooks (they play the back office and read the state): {@link #lastSmsCode},
 * {@link #reviewRealName}, {@link #reviewInvestor}, {@link #reviewAgent}, {@link #reviewShop},
 * {@link #reviewShopEdits}, {@link #setOrderStatus}, {@link #paidOrder}, {@link #updateInfo}, {@link #user},
 * {@link #orders}.
 */
public final class StubServer {

    static final String REQUEST_KEY = "DES_KEY_PLACEHOLDER";
    static final String RESPONSE_KEY = "CHANGEME";
    static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Gson gson = new Gson();
    final JsonObject seed;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;

    // ---- state ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    final Map<String, JsonObject> funds = new LinkedHashMap<>();
    final Map<String, JsonObject> p2ps = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Apply> applies = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    /** A user; agents are users with a shop. The shop's id is the user's id. */
    public static final class User {
        public String id, phone, password, nickName, checked = "0", regId = "", regType = "", isCon = "N";
        /** The followed agent's id, "" for none. */
        public String follow = "";
        public long followTime;
        /** 实名: status -1 none / 0 review / 1 ok / 2 failed; type 1 person / 2 company. */
        public String rnStatus = "-1", rnType = "1", rnReason = "", name = "", idcard = "";
        public String enterpriseName = "", enterpriseNo = "", enterprisePic = "", orgPic = "";
        /** 合格投资者: status -1 / 0 / 1 / 2 like real-name. */
        public String invStatus = "-1", invReason = "", idcardPic = "";
        public List<String> financePics = new ArrayList<>(), threePics = new ArrayList<>(), netAssetPics = new ArrayList<>();
        /** 风险测评: -1 not taken, 1 conservative, 2 steady, 3 aggressive. */
        public String risk = "-1";
        /** P2P account (bindBankP2P), the identity it was opened with, and its balance in yuan. */
        public boolean p2pOpen;
        public double balance;
        public String p2pCard = "", p2pIdcard = "";
        /** Commission card (bindBank). */
        public String cardBank = "", cardNo = "";
        /** Agent application: -1 none / 0 review / 1 ok / 2 refused; types "1" P2P (财富), "2" fund (世泽). */
        public String agentStatus = "-1", qq = "", des = "", applyImage = "";
        public final Set<String> agentTypes = new LinkedHashSet<>(), pendingTypes = new LinkedHashSet<>();
        /** 2nd-level agency: the types held under the parent agent, and that agent's id. */
        public final Set<String> agencyTypes = new LinkedHashSet<>();
        public String parent = "";
        public long parentTime;
        public Shop shop;
        /** The shop's securities state shown by checkShopAuth: 0 not authorised, 1 authorised (accounts can be opened). */
        public String securities = "0";
        boolean phoneChecked;

        /** The name shown for this user: the real (or company) name once given, else the nickname. */
        public String displayName() {
            String n = "2".equals(rnType) ? enterpriseName : name;
            return n.isEmpty() ? nickName : n;
        }
    }

    /** A shop; status 21 review / 22 open / 23 refused. Edits wait in new* until reviewed. */
    public static final class Shop {
        public String name = "", head = "", url = "", status = "21", intro = "", autoUp = "31";
        public String newName = "", newHead = "", newIntro = "";
        public String nameDay = "", headDay = "", introDay = "";
        public int fans;
        public boolean recommended;
        public final List<ShopProduct> products = new ArrayList<>();
    }

    /** A product in a shop: type "1" P2P / "2" fund; status 41 on sale / 43 off shelf (42 is computed: ended). */
    public static final class ShopProduct {
        public String id, productId, type, status;
    }

    /**
     * An order: type "1" P2P (po010 投标中, po030 还款中, po040 已结清, po050 已取消) or "2" fund (o010 待付款,
     * o011 已付款, o020 已成立, o031 待退款, o032 已退款, o080 已取消). The amount is in yuan for P2P and in
     * the product's unit (万) for funds.
     */
    public static final class Order {
        public String id, userId, shopId, type, productId, status, cancelReason = "";
        public double amount;
        public long time;
    }

    /** A 2nd-level application: status 1 pending / 2 agreed / 3 refused. */
    static final class Apply {
        String id, fromId, toId, business, reason, status = "1";
        long time;
    }

    /** A refused call: answered with this code and message. */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One decoded call: the request body and the logged-in user (null when anonymous). */
    static final class Call {
        final JsonObject body;
        final User user;
        final String token;

        Call(JsonObject body, User user) {
            this.body = body;
            this.user = user;
            this.token = str(body, "token");
        }

        String s(String key) {
            return str(body, key);
        }

        int page(String key) {
            return Math.max(1, (int) num(s(key)));
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            return out;
        }
    }

    interface Handler {
        JsonObject handle(Call c);
    }

    /** A WebView POST: the body decrypted with its own key, answered with an HTML page. */
    interface Page {
        String html(Call c);
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private StubServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        loadSeed();
        new Api(this);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts it for manual use: {@code java stubserver.StubServer [port]} (default 8080). */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks: the back office ----

    /** The last SMS code sent to a phone (any template), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Reviews a pending real-name submission (status 0): approve sets 1, refuse sets 2 with the reason. */
    public synchronized void reviewRealName(String phone, boolean approve, String reason) {
        User u = user(phone);
        u.rnStatus = approve ? "1" : "2";
        u.rnReason = approve ? "" : reason;
    }

    /** Reviews a pending qualified-investor submission like {@link #reviewRealName}. */
    public synchronized void reviewInvestor(String phone, boolean approve, String reason) {
        User u = user(phone);
        u.invStatus = approve ? "1" : "2";
        u.invReason = approve ? "" : reason;
    }

    /** Reviews the pending agent types (addAgentInfo): approve grants them (applyAgentStatus 1). */
    public synchronized void reviewAgent(String phone, boolean approve) {
        User u = user(phone);
        if (approve) u.agentTypes.addAll(u.pendingTypes);
        u.pendingTypes.clear();
        u.agentStatus = u.agentTypes.isEmpty() ? "2" : "1";
        syncShopProducts(u);
    }

    /** Reviews the shop application (saveShopReviewed): approve opens it (22), refuse sets 23. */
    public synchronized void reviewShop(String phone, boolean approve) {
        User u = user(phone);
        u.shop.status = approve ? "22" : "23";
        syncShopProducts(u);
    }

    /** Reviews the pending shop edits (name, head, intro): approve applies them today, refuse drops them. */
    public synchronized void reviewShopEdits(String phone, boolean approve) {
        Shop s = user(phone).shop;
        String today = Api.day(System.currentTimeMillis());
        if (!s.newName.isEmpty() && approve) { s.name = s.newName; s.nameDay = today; }
        if (!s.newHead.isEmpty() && approve) { s.head = s.newHead; s.headDay = today; }
        if (!s.newIntro.isEmpty() && approve) { s.intro = s.newIntro; s.introDay = today; }
        s.newName = s.newHead = s.newIntro = "";
    }

    /** Moves an order to a status (e.g. a fund order paid: o011; a P2P loan repaying: po030). */
    public synchronized void setOrderStatus(String orderId, String status) {
        for (Order o : orders) if (o.id.equals(orderId)) o.status = status;
    }

    /** A customer's order in an agent's shop, already paid (P2P po030 repaying, fund o011): answers its id. */
    public synchronized String paidOrder(String phone, String type, String productId, double amount, String shopId) {
        Order o = new Order();
        o.id = nextId();
        o.userId = user(phone).id;
        o.shopId = shopId;
        o.type = type;
        o.productId = productId;
        o.amount = amount;
        o.status = "1".equals(type) ? "po030" : "o011";
        o.time = System.currentTimeMillis();
        orders.add(o);
        return o.id;
    }

    /** Puts a new fund on sale: a copy of a listed one under a new id and name. */
    public synchronized void listFund(String copyOf, String id, String name) {
        JsonObject f = funds.get(copyOf).deepCopy();
        f.addProperty("id", id);
        f.addProperty("productName", name);
        funds.put(id, f);
    }

    /** The seed's update record, live: set "newVersion" above the app's to offer an update, "forceUpdate" "1" to force it. */
    public JsonObject updateInfo() {
        return seed.getAsJsonObject("update");
    }

    /** A user who registered earlier (created when the phone is new), logged in: answers the session's token. */
    public synchronized String loggedIn(String phone, String password) {
        User u = user(phone);
        if (u == null) u = addUser(phone, password);
        return login(u);
    }

    /** The user with this phone, or null. Its fields are the state (read them, or set them to prepare a test). */
    public synchronized User user(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** All orders, oldest first. */
    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    // ---- state helpers used by Api ----

    String nextId() {
        return String.valueOf(++nextId);
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.nickName = Api.mask(phone);
        users.put(u.id, u);
        return u;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    void logoutAll(User u) {
        sessions.values().removeIf(x -> x == u);
    }

    void sendSms(String phone, String template) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + template, code);
        lastSms.put(phone, code);
        System.out.println("[stub-server] SMS " + template + " to " + phone + ": " + code);
    }

    /** Accepts the code last sent to the phone with the template once; refuses any other. */
    void checkSms(String phone, String template, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone + "/" + template))) throw new Refused("1003", "验证码错误");
        smsCodes.remove(phone + "/" + template);
    }

    /** Gives an open shop a row for every product of the agent's types it does not yet have. */
    void syncShopProducts(User u) {
        if (u.shop == null || !"22".equals(u.shop.status)) return;
        for (String type : u.agentTypes) {
            for (String pid : ("1".equals(type) ? p2ps : funds).keySet()) {
                boolean has = false;
                for (ShopProduct sp : u.shop.products) has |= sp.productId.equals(pid);
                if (has) continue;
                ShopProduct sp = new ShopProduct();
                sp.id = nextId();
                sp.productId = pid;
                sp.type = type;
                sp.status = "31".equals(u.shop.autoUp) ? "41" : "43";
                u.shop.products.add(sp);
            }
        }
    }

    /** An absolute URL on this server for a path starting with "/"; anything else is kept. */
    String url(String path) {
        return path.startsWith("/") ? baseUrl() + path : path;
    }

    private void loadSeed() {
        for (JsonElement e : seed.getAsJsonArray("fundProducts")) funds.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("p2pProducts")) p2ps.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("agents")) {
            JsonObject a = e.getAsJsonObject();
            User u = new User();
            u.id = str(a, "id");
            u.phone = str(a, "phone");
            u.password = str(a, "password");
            u.nickName = str(a, "nickName");
            u.rnStatus = "1";
            u.name = str(a, "name");
            u.idcard = str(a, "idcard");
            u.qq = str(a, "qq");
            u.agentStatus = "1";
            for (JsonElement t : a.getAsJsonArray("types")) u.agentTypes.add(t.getAsString());
            u.parent = str(a, "parent");
            if (!u.parent.isEmpty()) u.agencyTypes.addAll(u.agentTypes);
            u.parentTime = System.currentTimeMillis();
            u.shop = new Shop();
            u.shop.name = str(a, "shopName");
            u.shop.intro = str(a, "intro");
            u.shop.head = str(a, "head");
            u.shop.url = "/mobile/h5/shop/" + u.id + ".htm";
            u.shop.status = "22";
            u.shop.fans = a.get("fans").getAsInt();
            u.shop.recommended = a.get("recommended").getAsBoolean();
            users.put(u.id, u);
            syncShopProducts(u);
            for (JsonElement off : a.getAsJsonArray("offShelf"))
                for (ShopProduct sp : u.shop.products) if (sp.productId.equals(off.getAsString())) sp.status = "43";
        }
    }

    // ---- routing and protocol ----

    void on(String path, boolean login, Handler handler) {
        routes.put("/mobile/app/" + path + ".htm", new Route(login, handler));
    }

    void page(String path, Page page) {
        pages.put(path, page);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                send(ex, "application/json", upload(type, raw));
            } else if (pages.containsKey(path) || path.startsWith("/mobile/h5/")) {
                send(ex, "text/html", webPage(path, form(raw)));
            } else if (routes.containsKey(path)) {
                send(ex, "application/json", call(path, form(raw)));
            } else {
                notFound(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private String call(String path, String param) {
        JsonObject body;
        try {
            JsonObject req = JsonParser.parseString(DES.decryptDES(param, REQUEST_KEY)).getAsJsonObject();
            body = req.get("body") != null && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        } catch (Exception e) {
            return envelope(path, "1000", "请求无法解析", null);
        }
        Route route = routes.get(path);
        synchronized (this) {
            User user = sessions.get(str(body, "token"));
            if (route.login && user == null) return envelope(path, "9999", "登录已失效，请重新登录", null);
            try {
                return envelope(path, "200", "成功", route.handler.handle(new Call(body, user)));
            } catch (Refused e) {
                return envelope(path, e.code, e.getMessage(), null);
            }
        }
    }

    private String envelope(String path, String code, String msg, JsonObject body) {
        System.out.println("[stub-server] " + path + " -> " + code + ("200".equals(code) ? "" : " " + msg));
        JsonObject out = obj("header", obj("errorCode", code, "errorMsg", msg),
                "body", body == null ? "" : DES.encryptDES(gson.toJson(body), RESPONSE_KEY));
        return gson.toJson(out);
    }

    /** E15: multipart parts "param" (the file) and "token" (DES text); stores the file and answers its URL. */
    private String upload(String contentType, byte[] raw) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> parts = new HashMap<>();
        String fileName = "file";
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int next = indexOf(raw, sep, at + sep.length);
            if (next < 0) break;
            String part = new String(raw, at + sep.length, next - at - sep.length, StandardCharsets.ISO_8859_1);
            int head = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, head);
            String name = between(headers, "name=\"", "\"");
            if (headers.contains("filename=\"")) fileName = new String(between(headers, "filename=\"", "\"")
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            at = next;
        }
        String token;
        try {
            token = DES.decryptDES(new String(parts.get("token"), StandardCharsets.UTF_8), REQUEST_KEY);
        } catch (Exception e) {
            token = "";
        }
        synchronized (this) {
            if (sessions.get(token) == null) return envelope("/mobile/file/upload.htm", "9999", "登录已失效，请重新登录", null);
            if (parts.get("param") == null) return envelope("/mobile/file/upload.htm", "1005", "请选择文件", null);
            String path = "/mobile/upload/" + nextId() + "_" + fileName.replaceAll("[^\\w.-]", "_");
            files.put(path, parts.get("param"));
            return envelope("/mobile/file/upload.htm", "200", "成功", obj("path", url(path)));
        }
    }

    private String webPage(String path, String param) {
        Page page = pages.get(path);
        if (page == null) return Api.html(path.substring(path.lastIndexOf('/') + 1), "");
        String key = path.endsWith("getPayInfoFund.htm") ? "YOUR_KEY" : RESPONSE_KEY;
        JsonObject body;
        try {
            body = JsonParser.parseString(DES.decryptDES(param, key)).getAsJsonObject().getAsJsonObject("body");
        } catch (Exception e) {
            return Api.html("请求无法解析", "");
        }
        synchronized (this) {
            System.out.println("[stub-server] page " + path);
            try {
                return page.html(new Call(body, sessions.get(str(body, "token"))));
            } catch (Refused e) {
                return Api.html(e.getMessage(), "");
            }
        }
    }

    /** GET: uploads, the update download (with Content-Length), placeholder images and the h5 pages. */
    private void get(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        synchronized (this) {
            data = files.get(path);
        }
        if (data != null) {
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        } else if (path.startsWith("/mobile/download/")) {
            data = new byte[64 * 1024];
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/mobile/img/")) {
            data = PNG;
            type = "image/png";
        } else if (path.startsWith("/mobile/h5/")) {
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".htm", "");
            JsonElement p = seed.getAsJsonObject("pages").get(name);
            data = (p == null ? Api.html(name, "")
                    : Api.html(p.getAsJsonArray().get(0).getAsString(), p.getAsJsonArray().get(1).getAsString()))
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            notFound(ex, path);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void notFound(HttpExchange ex, String path) throws IOException {
        System.out.println("[stub-server] no route: " + ex.getRequestMethod() + " " + path);
        ex.sendResponseHeaders(404, -1);
        ex.close();
    }

    /** The "param" value of a form body (the WebView posts send it without URL-encoding; hex needs none). */
    private static String form(byte[] raw) {
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("param=")) {
                try {
                    return URLDecoder.decode(pair.substring(6), "UTF-8");
                } catch (IOException e) {
                    return pair.substring(6);
                }
            }
        }
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String between(String s, String start, String end) {
        int a = s.indexOf(start) + start.length();
        return s.substring(a, s.indexOf(end, a));
    }

    // ---- JSON helpers ----

    /** The string value of a key: "" when it is missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** The leading number of a text such as "12个月" or "8.5%", 0 when there is none. */
    static double num(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*-?\\d+(\\.\\d+)?").matcher(s.replace(",", ""));
        return m.find() ? Double.parseDouble(m.group().trim()) : 0;
    }
}
