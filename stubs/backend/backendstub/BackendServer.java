// Stand-in for the vendor's backend (main API, SSO, websocket, H5 pages and their images): plain in-memory state on 127.0.0.1; drive capacity is measured in the drive stand-in's folder (raysync.root).
package backendstub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import javax.crypto.Cipher;
import javax.crypto.spec.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.Collectors;

public class BackendServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String AES_KEY = "<AES_KEY>", AES_IV = "<AES_IV>", SALT = System.getProperty("backendstub.salt", "");
    static final SecureRandom RND = new SecureRandom();
    static final Map<String, String> PAY = Map.of("product/client", "购买云桌面", "billing/app/recharge", "账户充值",
            "billing/app/renewal", "云桌面续费", "billing/app/change", "云桌面变更配置", "billing/app/hdd-buying", "购买数据盘",
            "billing/app/hdd-renewal", "数据盘续费", "billing/app/hdd-change", "数据盘扩容");
    /** An order's buyMode by pay page (OrderUtils.getPricingType: 1 充值, 2 新购, 3 变更, 4 续费, 12–14 数据盘). */
    static final Map<String, Integer> BUY = Map.of("product/client", 2, "billing/app/recharge", 1, "billing/app/renewal", 4,
            "billing/app/change", 3, "billing/app/hdd-buying", 12, "billing/app/hdd-renewal", 14, "billing/app/hdd-change", 13);

    public volatile State state = new State();
    /** Puts every record back as seed.json has it. */
    public void reset() { state = new State(); }

    private final HttpServer http;
    private final Ws ws;
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastSeen;

    public static class State {
        public final List<JsonObject> users, regions, desktops, disks, activityCoupons, coupons, mails, orders, consumptions,
                giftCards, banners, prompts, feedback = new CopyOnWriteArrayList<>(), uploads = new CopyOnWriteArrayList<>(),
                connectRecords = new CopyOnWriteArrayList<>();
        public JsonObject contact, version;
        public JsonElement serverNotice, serverStop;
        public final Map<String, String> smsCodes = new ConcurrentHashMap<>(), emailCodes = new ConcurrentHashMap<>(),
                vcTokens = new ConcurrentHashMap<>();
        public final Map<String, Long> ssoTokens = new ConcurrentHashMap<>(), userKeys = new ConcurrentHashMap<>(),
                socketKeys = new ConcurrentHashMap<>();
        public final Map<String, Integer> loginFails = new ConcurrentHashMap<>();
        public final Map<String, JsonObject> qrCodes = new ConcurrentHashMap<>(), raysyncAccounts = new ConcurrentHashMap<>();
        public final Map<Long, JsonObject> tickets = new ConcurrentHashMap<>();
        public final Set<String> readMails = ConcurrentHashMap.newKeySet();
        public final List<String> wsReceived = new CopyOnWriteArrayList<>();
        /** Third-party sign-ins bound to a phone with no account, by their token, until user/newRegister makes the account. */
        public final Map<String, JsonObject> thirdPartyPending = new ConcurrentHashMap<>();

        State() {
            InputStream in = BackendServer.class.getResourceAsStream("seed.json");
            JsonObject s = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            users = list(s, "users"); regions = list(s, "regions"); desktops = list(s, "desktops"); disks = list(s, "disks");
            activityCoupons = list(s, "activityCoupons"); coupons = list(s, "coupons"); mails = list(s, "mails");
            orders = list(s, "orders"); consumptions = list(s, "consumptions"); giftCards = list(s, "giftCards");
            banners = list(s, "banners"); prompts = list(s, "prompts");
            contact = s.getAsJsonObject("contact"); version = s.getAsJsonObject("version");
            serverNotice = s.get("serverNotice"); serverStop = s.get("serverStop");
        }

        static List<JsonObject> list(JsonObject s, String k) {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            s.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
            return l;
        }

        public JsonObject user(Object id) { return find(users, "id", String.valueOf(id)); }
        public JsonObject desktop(Object id) { return find(desktops, "virtualId", String.valueOf(id)); }
        public JsonObject disk(Object id) { return find(disks, "diskId", String.valueOf(id)); }
    }

    static class Req {
        String raw;
        JsonElement json;
        Map<String, String> q = new HashMap<>();
        HttpExchange ex;

        JsonObject b() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        String p(String k) { String v = s(b(), k); return v.isEmpty() ? q.getOrDefault(k, "") : v; }
        String h(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        String any(String... ks) { for (String k : ks) if (!p(k).isEmpty()) return p(k); return ""; }
    }

    record Out(int status, String type, String body) {}

    class Ws extends WebSocketServer {
        final CountDownLatch up = new CountDownLatch(1);
        final Map<WebSocket, Long> conns = new ConcurrentHashMap<>();
        volatile Exception err;

        Ws(int p) { super(new InetSocketAddress(InetAddress.getLoopbackAddress(), p)); setReuseAddr(true); }
        public void onOpen(WebSocket c, ClientHandshake h) {
            String d = h.getResourceDescriptor().replaceAll("\\?.*", "");
            Long uid = state.socketKeys.get(d.substring(d.lastIndexOf('/') + 1));
            if (uid == null) c.close(4001, "unknown key"); else conns.put(c, uid);
        }
        public void onClose(WebSocket c, int code, String r, boolean remote) { conns.remove(c); }
        public void onMessage(WebSocket c, String m) {
            state.wsReceived.add(m);
            if (m.contains("\"HeartBeat\"")) c.send("{\"content\":\"PONG\",\"messageId\":1,\"type\":\"HeartBeat\"}");
        }
        public void onError(WebSocket c, Exception e) { if (c == null) { err = e; up.countDown(); } }
        public void onStart() { up.countDown(); }
    }

    private BackendServer(HttpServer h) {
        http = h;
        ws = new Ws(port() + 1);
        h.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        for (int i = 0; ; i++) {
            BackendServer s = new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            s.ws.start();
            try { s.ws.up.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { throw new IOException(e); }
            if (s.ws.err == null) { s.http.start(); return s; }
            int busy = s.port() + 1;
            s.http.stop(0);
            if (port != 0 || i > 20) throw new IOException("websocket port " + busy + " is busy", s.ws.err);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        try { ws.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public void push(long userId, String json) {
        ws.conns.forEach((c, u) -> { if (u == userId && c.isOpen()) c.send(json); });
    }

    public String newQrCode(long ttlMillis) {
        String c = tok("qr");
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("expires", System.currentTimeMillis() + ttlMillis);
        state.qrCodes.put(c, o);
        return c;
    }

    public static void main(String[] a) throws Exception {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("backend stand-in on " + s.baseUrl() + ", websocket on ws://127.0.0.1:" + (s.port() + 1) + "/");
        Thread.currentThread().join();
    }

    // ---- plumbing ----

    /** Waits until no request has been open for {@code quietMillis} (at most {@code maxMillis}), as between two runs of the app. */
    public void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + maxMillis; System.currentTimeMillis() < end; Thread.sleep(20))
            if (busy.get() == 0 && System.currentTimeMillis() - lastSeen >= quietMillis) return;
    }

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastSeen = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Out o;
        try {
            Req r = new Req();
            r.ex = ex;
            byte[] in = ex.getRequestBody().readAllBytes();
            r.raw = new String(in, StandardCharsets.UTF_8);
            String t = r.raw.trim();
            if (t.startsWith("{") || t.startsWith("[")) try { r.json = JsonParser.parseString(t); } catch (Exception ignored) { }
            if (t.contains("filename=\"")) r.raw = new String(in, StandardCharsets.ISO_8859_1);
            String path = ex.getRequestURI().getRawPath();
            int amp = path.indexOf('&');
            if (amp > 0) { query(r.q, path.substring(amp + 1)); path = path.substring(0, amp); }
            query(r.q, ex.getRequestURI().getRawQuery());
            Object res = path.matches("/api/[otq]/.*") ? api(path.substring(7), r)
                    : path.startsWith("/api/sso/") ? sso(path.substring(9), r) : web(dec(path), r);
            o = res instanceof Out x ? x : res instanceof String x ? new Out(200, "text/plain", x)
                    : new Out(200, "application/json", G.toJson(res));
        } catch (Exception e) {
            o = new Out(500, "application/json", G.toJson(env(500, String.valueOf(e), null)));
        }
        boolean image = o.type().startsWith("image/");
        byte[] b = image ? o.body().getBytes(StandardCharsets.ISO_8859_1) : o.body().replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image ? o.type() : o.type() + "; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(o.status(), b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static void query(Map<String, String> m, String raw) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k, int d) {
        try { return (int) Double.parseDouble(s(o, k)); } catch (Exception e) { return d; }
    }

    static long id(JsonObject o) { return Long.parseLong(s(o, "id")); }

    static JsonObject find(List<JsonObject> l, String k, String v) {
        return l.stream().filter(o -> !v.isEmpty() && s(o, k).equals(v)).findFirst().orElse(null);
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    static List<JsonObject> mine(List<JsonObject> l, long uid) { return where(l, o -> s(o, "userId").equals(String.valueOf(uid))); }

    static String tok(String prefix) {
        byte[] b = new byte[12];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Bytes in a file or folder (0 when it is missing). */
    static long bytes(File f) {
        File[] fs = f.listFiles();
        long n = fs == null ? f.length() : 0;
        for (int i = 0; fs != null && i < fs.length; i++) n += bytes(fs[i]);
        return n;
    }

    /** A size as the drive's header writes it: 0B, 1.46KB, 10GB. */
    static String size(long n) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double v = n;
        int i = 0;
        for (; v >= 1024 && i < units.length - 1; i++) v /= 1024;
        return new java.text.DecimalFormat("0.##").format(v) + units[i];
    }

    /** Times as the app's readers parse most of them (TimerUtils.getDateTimeMills): UTC, yyyy-MM-dd'T'HH:mm:ss.SSS. */
    public static String time(long millis) { return utc().format(new Date(millis)); }

    static String now() { return time(System.currentTimeMillis()); }

    /** Milliseconds of a time in that form; 0 when there is none. */
    static long millis(String t) {
        try { return t.isEmpty() ? 0 : utc().parse(t).getTime(); } catch (java.text.ParseException e) { return 0; }
    }

    static SimpleDateFormat utc() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String hex(String alg, String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static boolean pwOk(JsonObject u, String g) throws Exception {
        String st = s(u, "password");
        if (g.isEmpty()) return false;
        if (g.equals(st) || g.equalsIgnoreCase(com.calnebex.utils.Sha1Salt.getSHADigestHexPassword(st))) return true;
        for (String a : new String[]{"SHA-1", "SHA-256"})
            if (g.equalsIgnoreCase(hex(a, st + SALT)) || g.equalsIgnoreCase(hex(a, SALT + st))) return true;
        return false;
    }

    static byte[] key16(String s) { return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16); }

    static String aes(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16(AES_KEY), "AES"), new IvParameterSpec(key16(AES_IV)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject env(int code, String msg, Object data) {
        return obj("code", code, "message", msg, "result", code == 200, "data", data, "label", "",
                "serverTime", System.currentTimeMillis(), "version", "1", "releaseVersion", "1");
    }

    static JsonObject ok(Object data) { return env(200, "success", data); }

    static JsonObject fail(String msg) { return env(1403, msg, null); }

    static JsonObject sso(String code, String label, Object data) { return obj("code", code, "label", label, "message", label, "data", data); }

    static JsonObject page(List<JsonObject> all, Req r) {
        JsonObject pg = r.b().has("page") && r.b().get("page").isJsonObject() ? r.b().getAsJsonObject("page") : r.b();
        int no = n(pg, "pageNo", n(pg, "pageNum", 1)), size = n(pg, "length", n(pg, "pageSize", 10));
        size = size <= 0 ? 10 : size;
        int from = Math.min(Math.max(no - 1, 0) * size, all.size()), to = Math.min(from + size, all.size());
        JsonObject p = obj("begin", from, "end", to, "length", size, "pageNo", no,
                "pageCount", (all.size() + size - 1) / size, "totalRecords", all.size());
        return obj("page", p, "result", all.subList(from, to));
    }

    /**
     * Codes are only printed to standard output here and are never sent as a text message or
     * e-mail, so a test reads them from the console or from state.smsCodes and state.emailCodes.
     */
    static void issue(Map<String, String> m, String to) {
        String c = String.format("%06d", RND.nextInt(1000000));
        m.put(to, c);
        System.out.println("verification code for " + to + ": " + c);
    }

    void sms(String phone) { issue(state.smsCodes, phone); }

    boolean smsOk(String phone, String code) { return !code.isEmpty() && code.equals(state.smsCodes.get(phone)); }

    JsonObject ssoUser(String token) { Long id = state.ssoTokens.get(token); return id == null ? null : state.user(id); }

    JsonObject signed(JsonObject u) {
        String t = tok("rs");
        state.ssoTokens.put(t, id(u));
        state.loginFails.remove(s(u, "loginName"));
        return sso("Common.Success", "成功", obj("rsAuthToken", t, "redirect", ""));
    }

    JsonObject byLogin(String n) {
        return state.users.stream().filter(u -> !n.isEmpty() && (n.equals(s(u, "phone")) || n.equals(s(u, "loginName"))
                || n.equals(s(u, "userName")) || n.equals(s(u, "email")))).findFirst().orElse(null);
    }

    JsonObject session(JsonObject u) {
        String k = tok("uk");
        state.userKeys.put(k, id(u));
        return obj("userKey", k, "userId", id(u), "userName", s(u, "userName"), "phone", s(u, "phone"),
                "accountType", n(u, "accountType", 1), "customerTypeState", n(u, "customerTypeState", 1),
                "regionId", n(u, "regionId", 1), "region", s(u, "region"), "netName", s(u, "netName"), "cToken", "",
                "rsAuthToken", "", "rsVcToken", "");
    }

    JsonObject newUser(String phone, String password, String name) {
        JsonObject u = G.fromJson("{accountType:1,customerType:0,customerTypeState:0,realState:0,realUnionId:'',balance:'0.00',"
                + "sex:0,age:0,company:'',thirdUser:0,qqName:'',wxName:'',thirdParty:[],stopStrategy:0,stopTimeOut:0,read:0,citrix:0,"
                + "operation:'',isCmcc:false,cmcc:false,regionId:1,region:'本地一区',netName:'127.0.0.1',writeOff:false,email:''}", JsonObject.class);
        long id = state.users.stream().mapToLong(BackendServer::id).max().orElse(10000) + 1;
        String nm = name.isEmpty() ? "user" + id : name;
        u.add("id", G.toJsonTree(id));
        for (String[] kv : new String[][]{{"phone", phone}, {"password", password}, {"userName", nm}, {"loginName", nm},
                {"inviteCode", ""}, {"updateTime", now()}}) u.addProperty(kv[0], kv[1]);
        state.users.add(u);
        return u;
    }

    /** The code a user hands out to invite others (inviteCode holds the code the user was invited with). */
    public static String ownCode(JsonObject u) { return String.format("QJ%06d", id(u)); }

    JsonObject inviter(String code) { return state.users.stream().filter(u -> ownCode(u).equalsIgnoreCase(code)).findFirst().orElse(null); }

    JsonObject strategy(JsonObject d) {
        return obj("stopStrategy", n(d, "stopStrategy", 0), "stopTimeOut", n(d, "stopTimeOut", 0),
                "virtualId", n(d, "virtualId", 0), "updateTime", s(d, "strategyTime").isEmpty() ? null : s(d, "strategyTime"));
    }

    JsonObject power(long uid, JsonObject d, int status, int value, String word) {
        if (d == null) return fail("云桌面不存在");
        d.addProperty("virtualStatus", status);
        if (status == 4) d.add("virtualConnectionVo", obj("type", 0, "createTime", now()));
        push(uid, G.toJson(obj("value", value, "body", Long.parseLong(s(d, "virtualId")), "message", "云桌面「" + s(d, "virtualName") + "」" + word)));
        return ok(null);
    }

    // ---- main API (/api/o/, /api/t/, /api/q/) ----

    Object api(String r, Req q) throws Exception {
        JsonObject b = q.b();
        switch (r) {
            case "user/login": {
                JsonObject u = ssoUser(q.p("rsAuthToken"));
                if (u == null) return env(831, "登录凭证无效，请重新登录", null);
                if (u.get("writeOff").getAsBoolean()) {
                    u.addProperty("cToken", tok("c"));
                    return env(830, "账号正在注销中", obj("cToken", s(u, "cToken"), "userId", id(u)));
                }
                return ok(session(u));
            }
            case "user/newRegister": {
                JsonObject u = ssoUser(q.p("rsAuthToken")), t = state.thirdPartyPending.remove(q.p("rsAuthToken"));
                if (u == null && t != null) {
                    u = newUser(s(t, "phone"), tok(""), "");
                    bindThird(u, n(t, "type", 1), s(t, "openId"), s(t, "nickName"));
                }
                if (u != null && !q.p("inviteCode").isEmpty()) u.addProperty("inviteCode", q.p("inviteCode"));
                return u == null ? env(831, "注册凭证无效", null) : ok(session(u));
            }
            case "user/getClientVersion": return ok(state.version);
            case "update/notice/server_stop": return ok(state.serverStop);
            case "update/notice/server": return ok(state.serverNotice);
            case "config/region/list": return ok(state.regions);
            case "product/contact/config": return ok(state.contact);
            case "notice/banner/available": return ok(state.banners);
            case "notice/carousel/query": return ok(state.prompts);
            case "user/checkIpAndPhone": return q.p("phone").matches("1\\d{10}") ? ok(null) : env(100, "暂不支持该手机号段", null);
            case "user/checkCode": return ok(obj("usable", inviter(q.p("inviteCode")) != null));
            case "user/gp-customer/checkPhone": {
                JsonObject u = find(state.users, "phone", q.p("phone"));
                return u != null && u.get("writeOff").getAsBoolean() ? fail("该手机号账号正在注销中") : ok(null);
            }
            case "user/gp-customer/cancel": {
                JsonObject u = state.user(q.p("userId"));
                if (u == null || !q.p("cToken").equals(s(u, "cToken"))) return fail("撤销注销失败");
                u.addProperty("writeOff", false);
                return ok(null);
            }
            case "user/gp-customer/noRepeatUserName": return ok(obj("username", tok("u")));
            case "user/validate/userName": return ok(null);
            case "user/last/region": {
                JsonObject g = state.regions.get(0);
                return ok(obj("regionId", id(g), "region", s(g, "name"), "netName", s(g, "netName")));
            }
            case "captcha/validate/mdPhone": sms(q.p("phone")); return ok(null);
            case "manage/user-feedback/date": return String.valueOf(System.currentTimeMillis());
        }
        Long uidObj = state.userKeys.get(q.h("userKey"));
        JsonObject u = uidObj == null ? null : state.user(uidObj);
        if (u == null) return env(602, "登录已失效，请重新登录", null);
        long uid = id(u);
        JsonObject d = find(mine(state.desktops, uid), "virtualId", q.p("virtualId"));
        JsonObject k = find(mine(state.disks, uid), "diskId", q.p("diskId"));
        JsonObject ord = find(mine(state.orders, uid), "id", q.any("rechargeId", "id"));
        switch (r) {
            case "user/getUserInfo": {
                JsonObject c = u.deepCopy();
                c.remove("password");
                c.addProperty("couponNum", mine(state.coupons, uid).size());
                return ok(c);
            }
            case "user/getSocketUri": {
                String key = tok("k");
                state.socketKeys.put(key, uid);
                return ok(key);
            }
            case "user/logout":
                state.userKeys.remove(q.h("userKey"));
                state.userKeys.remove(q.raw.trim());
                return ok(null);
            case "user/updateUserInfo":
                for (String f : new String[]{"sex", "customerType", "userName", "age", "company"}) if (b.has(f)) u.add(f, b.get(f));
                return ok(null);
            case "user/completeCustomerType":
                u.addProperty("customerType", n(b, "customerType", 1));
                u.addProperty("customerTypeState", 1);
                if (b.has("enterpriseInfo")) u.add("enterpriseInfo", b.get("enterpriseInfo"));
                if (!q.p("inviteCode").isEmpty()) {
                    if (inviter(q.p("inviteCode")) == null) return fail("邀请码无效");
                    u.addProperty("inviteCode", q.p("inviteCode"));
                }
                return ok(null);
            // desktops
            case "manage/gp-customer-virtual/getUserVirtual":
                return ok(page(mine(state.desktops, uid).stream().map(x -> released(x, u)).collect(Collectors.toList()), q));
            case "manage/gp-customer-virtual/startVirtual": return power(uid, d, 1, 3, "已开机");
            case "manage/gp-customer-virtual/stopVirtual": return power(uid, d, 4, 4, "已关机");
            case "manage/gp-customer-virtual/restartVirtual": return power(uid, d, 1, 3, "已重启");
            case "manage/gp-customer-virtual/deleteVirtual":
                if (d == null) return fail("云桌面不存在");
                state.desktops.remove(d);
                for (JsonObject x : where(state.disks, x -> s(x, "desktopId").equals(s(d, "virtualId")))) unbind(x);
                return ok(null);
            // A rebuild here only checks that the desktop exists, and nothing about the desktop
            // changes.
            case "manage/gp-customer-virtual/rebuild": case "user/getStopVirtualInfo":
                return d == null ? fail("云桌面不存在") : ok(null);
            case "manage/gp-customer-virtual/password/reset":
                if (d == null) return fail("云桌面不存在");
                d.addProperty("password", q.p("password"));
                return ok(null);
            case "manage/gp-customer-virtual/singleDesktop": return d == null ? fail("云桌面不存在") : ok(obj("desktopStatus", n(d, "virtualStatus", 0)));
            case "user/reNameVirtualName":
                if (d == null) return fail("云桌面不存在");
                d.addProperty("virtualName", q.p("virtualName"));
                for (JsonObject x : where(state.disks, x -> s(x, "desktopId").equals(s(d, "virtualId")))) x.addProperty("desktopName", q.p("virtualName"));
                return ok(null);
            case "virtual/getConnection/qdpNew": {
                if (d == null) return fail("云桌面不存在");
                if (n(d, "virtualStatus", 0) != 1) return fail("云桌面未开机，请先开机");
                String user = "user" + s(d, "virtualId"), pass = tok("p"), rnd = tok("r");
                state.tickets.put(Long.parseLong(s(d, "virtualId")), obj("user", user, "passwd", pass, "access_random", rnd));
                // Every address handed back points at loopback, with the desktop and the gateway
                // both on this server's own HTTP port, rather than at a real desktop host.
                String addr = "127.0.0.1:" + port();
                return ok(obj("server_addr", addr, "gateway_addr", addr, "raysync_addr", "127.0.0.1:2442", "user", user,
                        "passwd", aes(pass), "access_random", aes(rnd), "access_type", n(d, "accessType", 2), "sdnId", ""));
            }
            case "manage/virtualConnection/uploadConnectRecords":
                if (d == null) return fail("云桌面不存在");
                d.add("virtualConnectionVo", obj("type", n(b, "type", 0), "createTime", now()));
                state.connectRecords.add(b);
                return ok(null);
            case "virtual/connectRecord": state.connectRecords.add(b); return ok(null);
            case "manage/virtualConvertStrategy/query": {
                if (d == null) return fail("云桌面不存在");
                JsonObject c = d.getAsJsonObject("convert");
                int vt = n(d, "virtualType", 0);
                return ok(obj("convertSupported", vt >= 3 && vt <= 5, "maxConsumption", n(c, "maxConsumption", 0),
                        "type", n(c, "type", 0), "virtualId", n(d, "virtualId", 0), "timeVirtualPrice", 0));
            }
            case "manage/virtualConvertStrategy/modify":
                if (d == null) return fail("云桌面不存在");
                d.add("convert", obj("maxConsumption", n(b, "maxConsumption", 0), "type", n(b, "type", 0)));
                return ok(null);
            case "manage/gp-customer-virtual/getAutoRenewalConfig":
                if (d == null) return fail("云桌面不存在");
                return ok(obj("id", n(d, "virtualId", 0), "virtualId", n(d, "virtualId", 0), "customerId", uid, "status", n(d, "autoRenewal", 0),
                        "pricingMode", n(d, "pricingMode", 0), "productId", n(d, "productId", 0), "deductAdvanceDays", n(d, "deductAdvanceDays", 3),
                        "nextDeductDate", s(d, "effectEndTime"), "effectEndTime", s(d, "effectEndTime")));
            case "manage/gp-customer-virtual/setAutoRenewal": case "manage/gp-customer-virtual/closeAutoRenewal":
                if (d == null) return fail("云桌面不存在");
                d.addProperty("autoRenewal", r.endsWith("setAutoRenewal") ? 1 : 0);
                if (b.has("deductAdvanceDays")) d.addProperty("deductAdvanceDays", n(b, "deductAdvanceDays", 3));
                return ok(null);
            case "user/st/save": {
                JsonObject t = d != null ? d : u;
                t.addProperty("stopStrategy", n(b, "status", 0));
                t.addProperty("stopTimeOut", n(b, "timeOut", 0));
                t.addProperty(d != null ? "strategyTime" : "updateTime", now());
                return ok(null);
            }
            case "user/st/getByUserVirtualIds": {
                List<JsonObject> l = new ArrayList<>();
                if (q.json != null && q.json.isJsonArray()) for (JsonElement e : q.json.getAsJsonArray()) {
                    JsonObject x = find(mine(state.desktops, uid), "virtualId", e.getAsString());
                    if (x != null) l.add(strategy(x));
                }
                return ok(l);
            }
            case "user/st/getByUserVirtual": return d == null ? fail("云桌面不存在") : ok(strategy(d));
            // disks
            case "manage/disk/userDisk": {
                JsonObject c = b.has("condition") && b.get("condition").isJsonObject() ? b.getAsJsonObject("condition") : b;
                return ok(page(where(mine(state.disks, uid), x -> (s(c, "desktopId").isEmpty() || s(c, "desktopId").equals(s(x, "desktopId")))
                        && (s(c, "diskId").isEmpty() || s(c, "diskId").equals(s(x, "diskId")))
                        && (s(c, "regionId").isEmpty() || s(c, "regionId").equals(s(x, "regionId")))
                        && s(x, "diskName").contains(s(c, "diskName"))), q));
            }
            case "manage/disk/bindDesktop": {
                JsonObject t = find(mine(state.desktops, uid), "virtualId", q.p("desktopId"));
                if (k == null || t == null) return fail("数据盘或云桌面不存在");
                if (n(k, "status", 0) == 1) return fail("数据盘已挂载");
                k.addProperty("status", 1);
                k.add("desktopId", t.get("virtualId"));
                k.addProperty("desktopName", s(t, "virtualName"));
                t.addProperty("mountedNumber", n(t, "mountedNumber", 0) + 1);
                return ok(null);
            }
            case "manage/disk/unbindDesktop":
                if (k == null) return fail("数据盘不存在");
                if (n(k, "status", 0) == 1 && n(state.desktop(k.get("desktopId")), "virtualStatus", 4) != 4) return env(1021, "云桌面未关机", null);
                unbind(k);
                return ok(null);
            case "manage/disk/bindableDesktop":
                if (k == null) return fail("数据盘不存在");
                return ok(where(mine(state.desktops, uid), x -> s(x, "regionId").equals(s(k, "regionId"))).stream()
                        .map(x -> obj("id", n(x, "virtualId", 0), "name", s(x, "virtualName"), "mountedNumber", n(x, "mountedNumber", 0),
                                "totalNumber", 3, "pricingMode", n(x, "pricingMode", 0), "expireTime", k.get("expireTime")))
                        .collect(Collectors.toList()));
            case "manage/disk/updateDisk":
                if (k == null) return fail("数据盘不存在");
                k.addProperty("diskName", q.p("newName"));
                return ok(null);
            // orders
            case "order/recharge/payRechargeList": {
                String way = q.p("payWay"), st = switch (q.p("searchStatus")) { case "1" -> "1"; case "2" -> "2"; case "3" -> "0"; default -> ""; };
                String at = now();
                return ok(page(where(mine(state.orders, uid), x -> (way.isEmpty() || way.equals(s(x, "payWay")))
                        && (st.isEmpty() || st.equals(s(x, "payStatus")))).stream().map(x -> {
                    JsonObject c = x.deepCopy();
                    c.addProperty("systemTime", at);
                    return c;
                }).collect(Collectors.toList()), q));
            }
            case "order/recharge/payRechargeDetail": return ord == null ? fail("订单不存在") : ok(ord.get("details"));
            case "order/recharge/cancel":
                if (ord == null || n(ord, "payStatus", 0) != 2) return fail("订单当前状态不可取消");
                ord.addProperty("payStatus", 0);
                ord.addProperty("updateTime", now());
                return ok(null);
            case "order/recharge/getUserHistoryRecharge":
                if (ord == null || n(ord, "payStatus", 0) != 2) return env(1102, "订单已失效，请刷新列表", null);
                // The Alipay branch gives a plain label built from the order id, not an order
                // string signed for the Alipay SDK.
                return ok(n(ord, "payMethod", 1) == 1 ? "alipay_order_" + s(ord, "id") : wxOrder(s(ord, "id")));
            case "order/gp-order/findUserOrderInfo": {
                // the app sends its range as local "yyyy-MM-dd HH:mm:ss"
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long from = q.p("startDate").isEmpty() ? 0 : f.parse(q.p("startDate")).getTime(),
                        to = q.p("nowDate").isEmpty() ? Long.MAX_VALUE : f.parse(q.p("nowDate")).getTime();
                return ok(page(where(mine(state.consumptions, uid), x -> (q.p("type").isEmpty() || q.p("type").equals(s(x, "type")))
                        && millis(s(x, "startTime")) >= from && millis(s(x, "startTime")) <= to), q));
            }
            // These three lists always come back as an empty page, whatever orders or recharges
            // the user has.
            case "user/selectCZInfo": case "order/gp-recharge/findCustomerBuyInfo": case "order/gp-recharge-details/userDiskRecharges":
                return ok(page(new ArrayList<>(), q));
            case "user/getOrderProductRecord": return ok(page(mine(state.orders, uid).stream().map(x -> presell(x, u)).collect(Collectors.toList()), q));
            case "user/getOrderProductById": return ord == null ? fail("订单不存在") : ok(presell(ord, u));
            // coupons and gift cards
            case "activityCoupon/couponList": return ok(unclaimed(uid));
            case "activityCoupon/grantCoupons": {
                List<JsonObject> got = new ArrayList<>();
                String ids = q.json == null ? "" : q.json.toString();
                for (JsonObject a : unclaimed(uid)) {
                    if (!ids.matches(".*\\b" + s(a, "activityOperationId") + "\\b.*")) continue;
                    JsonObject c = a.deepCopy();
                    c.addProperty("id", state.coupons.size() + 1000);
                    c.addProperty("userId", uid);
                    state.coupons.add(c);
                    got.add(c);
                }
                return ok(got);
            }
            case "user/findUserCoupons": {
                int type = n(b, "type", 0);
                List<JsonObject> all = where(coupons(uid), x -> (!b.has("state") || n(x, "state", 1) == n(b, "state", 1))
                        && (!b.has("isOccupy") || n(x, "isOccupy", 0) == n(b, "isOccupy", 0)));
                List<JsonObject> l = where(all, x -> type == 0 || n(x, "couponType", 0) == type);
                JsonObject cm = obj("insteadNum", where(all, x -> n(x, "couponType", 0) == 1).size(),
                        "reduceNum", where(all, x -> n(x, "couponType", 0) == 2).size(),
                        "increaseNum", where(all, x -> n(x, "couponType", 0) == 3).size());
                JsonObject p = page(l, q);
                p.add("result", obj("countMap", cm, "couponVoList", p.get("result")));
                return ok(p);
            }
            case "user/findUnusedCoupons": return ok(page(where(coupons(uid), x -> n(x, "state", 1) != 1), q));
            case "user/getCouponsInfo": {
                int type = n(b, "type", 0), price = n(b, "price", 0);
                List<JsonObject> l = where(coupons(uid), x -> n(x, "couponType", 0) == type && n(x, "state", 1) == 1 && n(x, "isOccupy", 0) == 0);
                return ok(obj("canList", where(l, x -> n(x, "thresholdValue", 0) <= price), "notList", where(l, x -> n(x, "thresholdValue", 0) > price)));
            }
            case "order/card/exchange": {
                JsonObject c = find(state.giftCards, "cardNumber", q.p("cardNumber"));
                if (c == null) return fail("卡号不存在");
                if (!s(c, "password").equals(q.p("password"))) return fail("卡密错误，请重新输入");
                if (c.get("used").getAsBoolean()) return fail("该卡已被使用");
                c.addProperty("used", true);
                c.addProperty("userId", uid);
                u.addProperty("balance", String.format("%.2f", Double.parseDouble(s(u, "balance")) + Double.parseDouble(s(c, "amount"))));
                return env(200, "兑换成功，已充值" + s(c, "amount") + "元", null);
            }
            // notices
            case "notice/mail/record/statistics": {
                List<JsonObject> l = mails(uid);
                JsonObject o = new JsonObject();
                String[] names = {"sys", "announcement", "marketing"};
                for (int i = 0; i < 3; i++) {
                    int t = i + 1;
                    o.add(names[i], obj("count", where(l, x -> n(x, "noticeType", 0) == t).size(),
                            "unRead", where(l, x -> n(x, "noticeType", 0) == t && !x.get("read").getAsBoolean()).size()));
                }
                return ok(o);
            }
            case "notice/mail/record/pull": return ok(null);
            case "notice/mail/record/select": {
                JsonObject c = b.has("condition") && b.get("condition").isJsonObject() ? b.getAsJsonObject("condition") : new JsonObject();
                return ok(page(where(mails(uid), x -> (s(c, "id").isEmpty() || s(c, "id").equals(s(x, "id")))
                        && (s(c, "noticeType").isEmpty() || s(c, "noticeType").equals(s(x, "noticeType")))), q));
            }
            case "notice/mail/record/read": {
                String ids = b.has("readIds") ? b.get("readIds").toString() : "[]";
                for (JsonObject x : mails(uid))
                    if (n(b, "readType", 2) == 1 || ids.matches(".*\\b" + s(x, "id") + "\\b.*")) state.readMails.add(uid + ":" + s(x, "id"));
                return ok(null);
            }
            // feedback
            case "manage/user-feedback/uploadUserFeedBackImg": {
                JsonObject m = new JsonObject();
                for (String f : upload(uid, q)) m.addProperty(f, "{base}/uploads/" + f);
                return ok(obj("fileUrlMap", m));
            }
            case "manage/user-feedback/uploadExFile": case "manage/sts/ossUploadFile": {
                List<String> f = upload(uid, q);
                String url = "{base}/uploads/" + (f.isEmpty() ? "file" : f.get(0));
                return env(200, url, r.endsWith("uploadExFile") ? null : url);
            }
            case "manage/user-feedback/record": {
                JsonObject f = b.deepCopy();
                f.addProperty("recordUserId", uid);
                f.addProperty("recordTime", now());
                state.feedback.add(f);
                return ok(null);
            }
            // real name, phone, e-mail, write-off
            case "user/gp-customer/rnInfo":
                return ok(obj("personalInfo", obj("reallyName", s(u, "realName"), "certNumber", s(u, "certNumber"),
                        "authStatus", n(u, "realState", 0) == 2 ? 2 : 0, "location", 1, "applyDate", System.currentTimeMillis()), "enterpriseInfo", null));
            case "user/gp-customer/realNameToken": return ok(obj("token", q.h("userKey")));
            case "user/gp-customer/faceAuth": {
                String c = tok("cert");
                u.addProperty("certifyId", c);
                u.addProperty("pendingName", q.p("reallyName"));
                u.addProperty("pendingCert", q.p("idCard"));
                return ok(obj("certifyId", c));
            }
            case "user/gp-customer/faceAuthInfo":
                // No face is checked in this stub: any caller that sends back the certifyId from
                // the last faceAuth call is marked verified, using the name and ID number given
                // then.
                if (!q.p("certifyId").equals(s(u, "certifyId"))) return fail("人脸核验未通过");
                u.addProperty("realState", 2);
                u.addProperty("realName", s(u, "pendingName"));
                u.addProperty("certNumber", s(u, "pendingCert"));
                return ok(null);
            case "user/accept": issue(state.emailCodes, q.p("email")); return ok(null);
            case "user/gp-customer/modifyChildAccountInfo":
                switch (n(b, "type", -1)) {
                    case 0:
                        if (!smsOk(q.p("phone"), q.p("code"))) return fail("验证码错误");
                        if (find(state.users, "phone", q.p("phone")) != null) return fail("该手机号已被使用");
                        u.addProperty("phone", q.p("phone"));
                        return ok(null);
                    case 1:
                        if (q.p("code").isEmpty() || !q.p("code").equals(state.emailCodes.get(q.p("email")))) return fail("验证码错误");
                        u.addProperty("email", q.p("email"));
                        return ok(null);
                    case 2:
                        if (!pwOk(u, q.p("oldPassWord"))) return fail("原密码错误");
                        if (!q.p("newPassWord").equals(q.p("confirmPassword"))) return fail("两次输入的密码不一致");
                        u.addProperty("password", q.p("newPassWord"));
                        return ok(null);
                    default: return fail("不支持的修改类型");
                }
            case "user/gp-customer/sentCode": sms(q.p("phone")); return ok(null);
            case "user/gp-customer/acceptCode":
                if (!smsOk(q.p("phone"), q.p("code"))) return fail("验证码错误");
                u.addProperty("pToken", tok("pt"));
                return ok(obj("phone", q.p("phone"), "userName", s(u, "userName"), "days", 15, "pToken", s(u, "pToken")));
            case "user/gp-customer/logout":
                if (s(u, "pToken").isEmpty() || !q.p("phoneToken").equals(s(u, "pToken"))) return fail("手机验证已失效，请重新验证");
                u.addProperty("writeOff", true);
                u.addProperty("cancelReason", q.p("cancelReason"));
                state.userKeys.values().removeIf(v -> v == uid);
                state.ssoTokens.values().removeIf(v -> v == uid);
                return ok(null);
            // file transfer region account and cloud disk
            case "virtual/getRaysyncServer": {
                String rg = q.p("regionId").isEmpty() ? "1" : q.p("regionId");
                return ok(state.raysyncAccounts.computeIfAbsent(uid + ":" + rg, x -> obj("account", "rs" + uid + "r" + rg,
                        "adPassword", tok(""), "domainName", "127.0.0.1", "domainIp", "127.0.0.1", "ip", "127.0.0.1",
                        "loginPort", 2442, "transferPort", 2442, "effectiveTime", System.currentTimeMillis() + 365L * 86400000)));
            }
            case "clouddisk/getCapacityInfo": {
                // what the region account's folder holds in the drive stand-in's root (stubs/raysync-engine)
                String rg = q.p("regionId").isEmpty() ? "1" : q.p("regionId");
                File drive = new File(System.getProperty("raysync.root", new File(System.getProperty("java.io.tmpdir"), "raysync-drive").getPath()));
                long used = bytes(new File(drive, "rs" + uid + "r" + rg)), total = 10737418240L;
                return ok(obj("totalCapacity", total, "usedCapacity", used, "used", size(used), "limit", size(total)));
            }
            case "clouddisk/fixCloudDisk": case "clouddisk/getCDInitInfo": return ok(null);
            case "product/childCheckNumber": return ok(obj("canAdd", true));
            default: return env(404, "未知接口: " + r, null);
        }
    }

    void unbind(JsonObject k) {
        JsonObject t = state.desktop(s(k, "desktopId"));
        if (t != null) t.addProperty("mountedNumber", Math.max(0, n(t, "mountedNumber", 1) - 1));
        k.addProperty("status", 0);
        k.add("desktopId", null);
        k.addProperty("desktopName", "");
    }

    /** An order as the presale list and details show it: status as payStatus, the whole sum as the deposit, paid when the order was. */
    static JsonObject presell(JsonObject o, JsonObject u) {
        JsonArray d = o.getAsJsonArray("details");
        int pay = n(o, "payStatus", 0), num = Math.max(1, n(o, "skuNum", 1));
        double money = Double.parseDouble(s(o, "money"));
        return obj("id", n(o, "id", 0), "status", pay, "productTypeName", s(o, "productName"), "pricingMode", n(o, "pricingMode", 0),
                "virtualNum", s(o, "skuNum"), "price", s(o, "price"), "totalAmount", s(o, "money"), "tradeNo", s(o, "tradeNo"),
                "regionName", d != null && d.size() > 0 ? s(d.get(0).getAsJsonObject(), "regionName") : s(u, "region"),
                "deposit", pay == 1 ? money : 0, "depositOne", money / num, "presellStatus", pay == 0 ? 3 : pay,
                "presellRechargeType", n(o, "payMethod", 0), "presellTime", millis(s(o, "updateTime")));
    }

    /** A pay-as-you-go desktop is released when the balance no longer pays its hourly price. */
    static JsonObject released(JsonObject d, JsonObject u) {
        if (n(d, "virtualType", 0) != 1) return d;
        JsonObject c = d.deepCopy();
        double price = Double.parseDouble(s(d, "price")), hours = price > 0 ? Double.parseDouble(s(u, "balance")) / price : 0;
        c.addProperty("releaseTime", System.currentTimeMillis() + (long) (hours * 3600000));
        return c;
    }

    /** The user's coupons, state as the app reads it: 2 used, 3 past its end date, else 1 (usable). */
    List<JsonObject> coupons(long uid) {
        return mine(state.coupons, uid).stream().map(x -> {
            JsonObject c = x.deepCopy();
            long end = millis(s(x, "endDate"));
            c.addProperty("state", n(x, "state", 1) == 2 ? 2 : end > 0 && end < System.currentTimeMillis() ? 3 : 1);
            return c;
        }).collect(Collectors.toList());
    }

    /**
     * WeChat Pay issues prepayid itself and expects sign to be a signature over the other fields;
     * this stub instead builds prepayid from the order id and fills noncestr and sign with random
     * hex.
     */
    JsonObject wxOrder(String id) {
        return obj("appid", "wx_stub_app", "partnerid", "stub_partner", "prepayid", "prepay_" + id, "noncestr", tok(""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", tok(""));
    }

    List<JsonObject> unclaimed(long uid) {
        return where(state.activityCoupons, a -> find(mine(state.coupons, uid), "activityOperationId", s(a, "activityOperationId")) == null);
    }

    List<JsonObject> mails(long uid) {
        return where(state.mails, x -> s(x, "userId").equals("0") || s(x, "userId").equals(String.valueOf(uid))).stream().map(x -> {
            JsonObject c = x.deepCopy();
            c.addProperty("read", state.readMails.contains(uid + ":" + s(x, "id")));
            return c;
        }).collect(Collectors.toList());
    }

    List<String> upload(long uid, Req q) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(q.raw);
        while (m.find()) names.add(state.uploads.size() + "_" + new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        state.uploads.add(obj("userId", uid, "files", names, "bytes", q.raw.length()));
        return names;
    }

    // ---- SSO (/api/sso/) ----

    Object sso(String r, Req q) throws Exception {
        JsonObject b = q.b();
        String phone = q.p("phone"), code = q.any("verificationCode", "code", "smsCode");
        switch (r) {
            case "sign/signIn": {
                String name = q.any("loginName", "phone", "account", "userName", "username");
                JsonObject u = byLogin(name);
                if (u == null || !pwOk(u, q.p("password"))) {
                    state.loginFails.merge(name, 1, Integer::sum);
                    return sso("Account.SignIn.Failed", "账号或密码错误", null);
                }
                state.loginFails.remove(name);
                return n(u, "accountType", 1) == 3 ? sso("Account.Son.Prohibit.Login", "子账号请使用子账号登录", null) : signed(u);
            }
            case "sign/phone": {
                if (!q.p("accessToken").isEmpty()) phone = q.p("accessToken"); // one-tap: the carrier's token names the SIM's number
                else if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                JsonObject u = find(state.users, "phone", phone);
                if (u == null) return sso("Account.NotFound", "该手机号未注册", null);
                state.smsCodes.remove(phone);
                return signed(u);
            }
            case "child/login": {
                String name = q.p("loginName");
                JsonObject u = where(state.users, x -> n(x, "accountType", 1) == 3 && name.equals(s(x, "loginName"))).stream().findFirst().orElse(null);
                if (u == null) return sso("Account.Sub.NotFound", "子账号不存在", null);
                if (!pwOk(u, q.p("password"))) {
                    state.loginFails.merge(name, 1, Integer::sum);
                    return sso("Account.SignIn.Failed", "账号或密码错误", null);
                }
                return signed(u);
            }
            case "sign/getLoginFailCache": return sso("Common.Success", "成功", state.loginFails.getOrDefault(q.p("loginName"), 0));
            case "verify/sendVerifyCode": {
                boolean exists = find(state.users, "phone", phone) != null;
                if (!phone.matches("1\\d{10}")) return sso("Validate.Code.SendError", "手机号格式错误", null);
                if (q.p("action").equals("register") && exists) return sso("Account.Phone.Existed", "手机号已注册", null);
                if (q.p("action").equals("forgetpassword") && !exists) return sso("Account.NotFound", "该手机号未注册", null);
                sms(phone);
                String vc = tok("vc");
                state.vcTokens.put(vc, phone);
                return sso("Common.Success", "成功", obj("rsVcToken", vc, "remainCount", 4));
            }
            case "verify/checkVerifyCode":
                if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                return sso("Common.Success", "成功", obj("rsVcToken", q.p("rsVcToken"), "remainCount", 4));
            case "register/registerCheck": {
                String v = q.p("value");
                if (n(b, "checkType", 2) == 2) return find(state.users, "phone", v) != null ? sso("Account.Phone.Existed", "手机号已注册", null) : sso("Common.Success", "成功", null);
                return byLogin(v) != null ? sso("Account.UserName.Existed", "用户名已存在", null) : sso("Common.Success", "成功", null);
            }
            case "register/phone": {
                if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                if (find(state.users, "phone", phone) != null) return sso("Account.Phone.Existed", "手机号已注册", null);
                if (!q.p("loginName").isEmpty() && byLogin(q.p("loginName")) != null) return sso("Account.UserName.Existed", "用户名已存在", null);
                state.smsCodes.remove(phone);
                return signed(newUser(phone, q.p("password"), q.p("loginName")));
            }
            case "password/resetPassword": {
                if (phone.isEmpty()) phone = state.vcTokens.getOrDefault(q.p("rsVcToken"), ""); // the checked code's token names the phone
                else if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                JsonObject u = find(state.users, "phone", phone);
                if (u == null) return sso("Account.NotFound", "该手机号未注册", null);
                u.addProperty("password", q.p("password"));
                state.smsCodes.remove(phone);
                return sso("Common.Success", "密码已重置", null);
            }
            case "thirdParty/login/wxLogin": case "thirdParty/login/qqLogin": {
                int type = r.endsWith("wxLogin") ? 2 : 1;
                String open = q.any("code", "accessToken");
                JsonObject u = state.users.stream().filter(x -> x.getAsJsonArray("thirdParty").toString()
                        .contains("\"openId\":\"" + open + "\",\"type\":" + type)).findFirst().orElse(null);
                String nick = (type == 2 ? "微信用户" : "QQ用户") + open.substring(Math.max(0, open.length() - 4)); // the platform's profile name for this sign-in
                if (u == null) return sso("Common.Success", "成功", obj("loginState", 0, "rsAuthToken", "", "redirect", "", "openId", open, "unionId", open, "nickName", nick));
                JsonObject d = signed(u).getAsJsonObject("data");
                d.addProperty("loginState", 1);
                return sso("Common.Success", "成功", d);
            }
            case "thirdParty/login/bind": {
                if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                JsonObject u = find(state.users, "phone", phone);
                state.smsCodes.remove(phone);
                if (u == null) { // 3: no account yet; user/newRegister makes it with this bind
                    String t = tok("rs");
                    state.thirdPartyPending.put(t, obj("phone", phone, "type", n(b, "type", 1), "openId", q.p("openId"), "nickName", q.p("nickName")));
                    return sso("Common.Success", "成功", obj("rsAuthToken", t, "redirect", "", "loginState", 3));
                }
                bindThird(u, n(b, "type", 1), q.p("openId"), q.p("nickName"));
                JsonObject d = signed(u).getAsJsonObject("data");
                d.addProperty("loginState", 1);
                return sso("Common.Success", "成功", d);
            }
            case "qr/create": {
                String c = newQrCode(120000);
                return sso("Common.Success", "成功", obj("code", c, "content", "qj_login_code//" + c));
            }
        }
        JsonObject u = ssoUser(q.h("rsAuthToken"));
        if (u == null) return sso("Account.Token.Expired", "登录已过期，请重新登录", null);
        if (r.startsWith("userInfo/updateUsername")) {
            String name = r.length() > 24 ? dec(r.substring(24)) : q.any("username", "userName", "reUsername");
            if (name.isEmpty()) return sso("Common.Failed", "用户名不能为空", null);
            JsonObject o = byLogin(name);
            if (o != null && o != u) return sso("Account.UserName.Existed", "用户名已存在", null);
            u.addProperty("userName", name);
            return sso("Common.Success", "成功", null);
        }
        switch (r) {
            case "userInfo/getInfo": {
                JsonArray tp = new JsonArray();
                u.getAsJsonArray("thirdParty").forEach(e -> tp.add(obj("type", n(e.getAsJsonObject(), "type", 0), "nickname", s(e.getAsJsonObject(), "nickname"))));
                return sso("Common.Success", "成功", obj("userName", s(u, "userName"), "phone", s(u, "phone"), "email", s(u, "email"),
                        "thirdPartyResps", tp, "companyAppealResp", null));
            }
            case "thirdParty/login/bound":
                bindThird(u, n(b, "type", 1), q.any("accessToken", "code"), q.p("nickName"));
                return sso("Common.Success", "绑定成功", obj("nickName", q.p("nickName"), "type", n(b, "type", 1)));
            case "thirdParty/login/unbound": {
                int t = n(b, "type", 1);
                JsonArray keep = new JsonArray();
                u.getAsJsonArray("thirdParty").forEach(e -> { if (n(e.getAsJsonObject(), "type", 0) != t) keep.add(e); });
                u.add("thirdParty", keep);
                u.addProperty(t == 2 ? "wxName" : "qqName", "");
                u.addProperty("thirdUser", keep.size() > 0 ? 1 : 0);
                return sso("Common.Success", "解绑成功", null);
            }
            case "verify/phone/sent":
                if (n(b, "fresh", 0) == 1 && find(state.users, "phone", phone) != null) return sso("Account.Phone.Existed", "该手机号已被使用", null);
                sms(phone);
                return sso("Common.Success", "成功", null);
            case "verify/phone/accept": {
                if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                String vc = tok("vc");
                state.vcTokens.put(vc, phone);
                return sso("Common.Success", "成功", vc);
            }
            case "verify/phone/bind":
                if (!smsOk(phone, code)) return sso("Code.Error", "验证码错误", null);
                if (find(state.users, "phone", phone) != null) return sso("Account.Phone.Existed", "该手机号已被使用", null);
                u.addProperty("phone", phone);
                state.smsCodes.remove(phone);
                return sso("Common.Success", "手机号已更换", null);
            case "verify/email/sent": {
                String e = q.p("email");
                if (!e.contains("@")) return sso("Validate.Code.SendError", "邮箱格式错误", null);
                if (find(state.users, "email", e) != null) return sso("Account.Email.Existed", "该邮箱已被使用", null);
                issue(state.emailCodes, e);
                return sso("Common.Success", "成功", null);
            }
            case "verify/email/bind": {
                String e = q.p("email");
                if (q.p("emailCode").isEmpty() || !q.p("emailCode").equals(state.emailCodes.get(e))) return sso("Code.Error", "验证码错误", null);
                u.addProperty("email", e);
                return sso("Common.Success", "邮箱已绑定", null);
            }
            case "password/mod": {
                String p = state.vcTokens.get(q.p("rsVcToken"));
                if (p == null || !p.equals(s(u, "phone"))) return sso("Validate.Code.Error", "验证已失效，请重新获取验证码", null);
                u.addProperty("password", q.p("password"));
                return sso("Common.Success", "密码已修改", null);
            }
            case "qr/reportStatus": {
                JsonObject c = state.qrCodes.get(q.p("code"));
                if (c == null || System.currentTimeMillis() > c.get("expires").getAsLong() || n(c, "status", 0) == 1 || n(c, "status", 0) == 2)
                    return sso("QR.Status.Expired", "二维码已过期，请刷新后重新扫码", null);
                c.addProperty("status", n(b, "status", 4));
                c.addProperty("userId", id(u));
                return sso("Common.Success", "成功", null);
            }
            default: return sso("Common.Failed", "未知接口: " + r, null);
        }
    }

    static void bindThird(JsonObject u, int type, String openId, String nick) {
        u.getAsJsonArray("thirdParty").add(obj("openId", openId, "type", type, "nickname", nick));
        u.addProperty(type == 2 ? "wxName" : "qqName", nick);
        u.addProperty("thirdUser", 1);
    }

    // ---- web pages, RayLink and DoH stand-ins ----

    Object web(String path, Req q) throws IOException {
        String token = q.q.getOrDefault("token", "");
        Long uid = state.userKeys.get(token);
        JsonObject u = uid == null ? null : state.user(uid);
        String who = u == null ? "未登录" : esc(s(u, "userName"));
        if (path.equals("/h5shell")) {
            String in = q.q.getOrDefault("u", "");
            String src = in + (in.contains("?") ? "&" : "?") + "token=" + token;
            return html("云桌面", "<style>html,body,iframe{margin:0;border:0;width:100%;height:100%}</style><iframe id=\"f\" src=\""
                    + esc(src) + "\"></iframe><script>function fw(n,m){var w=document.getElementById('f').contentWindow;if(w&&w[n])w[n](m)}"
                    + "['androidPaySuccess','androidPayFailed','androidWechatExist','androidAlipayExist'].forEach(function(n){window[n]=function(m){fw(n,m)}})</script>");
        }
        String h5 = path.startsWith("/h5/") ? path.substring(4) : null;
        if (h5 != null && PAY.containsKey(h5)) {
            String t = PAY.get(h5), info = q.q.entrySet().stream().filter(e -> !e.getKey().equals("token"))
                    .map(e -> esc(e.getKey()) + "=" + esc(e.getValue())).collect(Collectors.joining("，"));
            return html(t, "<h3>" + t + "</h3><p>账号：" + who + "</p><p>" + info + "</p><p>订单状态：<b id=\"st\">未支付</b></p>"
                    + "<button onclick=\"pay(1)\">支付宝支付</button> <button onclick=\"pay(2)\">微信支付</button> "
                    + "<button onclick=\"A&&A.exitPage()\">返回</button><script>var A=window.CallAndroid;"
                    + "function st(m){document.getElementById('st').textContent=m}"
                    + "function androidPaySuccess(m){st(m)}function androidPayFailed(m){st('未支付（'+m+'）')}"
                    + "function androidWechatExist(b){}function androidAlipayExist(b){}"
                    + "function pay(w){fetch('/h5/order?kind=" + h5 + "&way='+w+'&token=" + esc(token) + "',{method:'POST'})"
                    + ".then(function(r){return r.json()}).then(function(o){st('待支付');if(!A)return;"
                    + "if(w==1)A.setAliPayMsg(o.orderString);else A.setWXPayMsg(JSON.stringify(o.wx))})}"
                    + "if(A){A.checkAliPay();A.checkWXPay()}</script>");
        }
        // This makes an unpaid order (payStatus 2) at a fixed 10.00, whatever the product, and
        // contacts no payment service.
        if ("order".equals(h5)) {
            if (u == null) return new Out(401, "application/json", G.toJson(env(602, "未登录", null)));
            String id = String.valueOf(5000 + state.orders.size()), way = q.q.getOrDefault("way", "1");
            String kind = PAY.getOrDefault(q.q.getOrDefault("kind", ""), "订单");
            state.orders.add(obj("id", id, "userId", uid, "payWay", kind.equals("账户充值") ? 2 : 1, "tradeNo", "T" + System.currentTimeMillis(),
                    "productName", kind, "buyMode", BUY.getOrDefault(q.q.getOrDefault("kind", ""), 0), "couponType", 0, "createTime", now(), "updateTime", now(),
                    "giftValue", "0", "reduceValue", "0", "money", "10.00", "price", "10.00", "payMethod", Integer.parseInt(way),
                    "payStatus", 2, "pricingMode", 3, "skuNum", 1, "details", new JsonArray()));
            return obj("id", id, "orderString", "alipay_order_" + id, "wx", wxOrder(id));
        }
        if (h5 != null && h5.matches("(h5/)?message-detail/\\d+")) {
            String id = h5.substring(h5.lastIndexOf('/') + 1);
            JsonObject m = uid == null ? null : find(mails(uid), "id", id);
            if (m == null) return html("消息详情", "<p>消息不存在</p>");
            state.readMails.add(uid + ":" + id);
            return html(esc(s(m, "title")), "<h3>" + esc(s(m, "title")) + "</h3><p>" + esc(s(m, "createTime")) + "</p>" + s(m, "noticeContent"));
        }
        // Submitting any non-empty name marks the account as real-name verified, and no identity
        // check is made.
        if (h5 != null && h5.startsWith("authenticate")) {
            if (h5.endsWith("/submit") && u != null && !q.q.getOrDefault("name", "").isEmpty()) {
                u.addProperty("realState", 2);
                u.addProperty("realName", q.q.get("name"));
                u.addProperty("certNumber", q.q.getOrDefault("idCard", ""));
            }
            return html("实名认证", "<h3>实名认证</h3><p>账号：" + who + "</p><p>状态：" + (u != null && n(u, "realState", 0) == 2 ? "已认证" : "未认证")
                    + "</p><form method=\"get\" action=\"/h5/authenticate/submit\"><input type=\"hidden\" name=\"token\" value=\"" + esc(token)
                    + "\"><input name=\"name\" placeholder=\"姓名\"><input name=\"idCard\" placeholder=\"证件号\"><button>提交</button></form>");
        }
        // No challenge is shown here: the first button sends the app a ret 0 result with a random
        // ticket and randstr, as a solved captcha would, and the second sends a ret 2 cancel.
        if (path.endsWith("/hybrid-captcha")) {
            String r = G.toJson(obj("ret", 0, "ticket", tok("t"), "randstr", tok("s"), "appid", "190000000"));
            return html("安全验证", "<p>请完成安全验证</p><button onclick=\"go(R)\">点击完成验证</button> <button onclick=\"go({ret:2})\">取消</button>"
                    + "<pre id=\"result\">" + esc(r) + "</pre><script>var R=" + r + ";function go(d){function s(){WebViewJavascriptBridge.callHandler("
                    + "'getWebCode',JSON.stringify(d),function(){})}if(window.WebViewJavascriptBridge)s();"
                    + "else document.addEventListener('WebViewJavascriptBridgeReady',s,false)}</script>");
        }
        if (path.startsWith("/doc/")) {
            String t = path.contains("privacy") ? "隐私政策" : "用户服务协议";
            // Both document pages carry placeholder sample text instead of a real privacy policy
            // or service agreement.
            return html(t, "<h3>" + t + "</h3><p>本页面为本地测试环境的" + t + "示例文本。</p>");
        }
        if (path.startsWith("/account") || "account".equals(h5)) return html("账号中心", "<h3>账号中心</h3><p>" + esc(path) + "</p>");
        if (path.equals("/raylink/bsm/sdn/getPublicSdnDomain")) return ok(obj("relayDomain", "127.0.0.1", "rootDomain", "localhost"));
        if (path.equals("/raylink/bsm/sdn/getPublicSdnFile")) return ok(obj("fileByteArr", new int[0]));
        if (path.endsWith("/dns-query"))
            return obj("Status", 0, "Answer", List.of(obj("name", q.q.getOrDefault("name", ""), "type", "1", "ttl", 60, "data", "127.0.0.1")));
        // Each PNG under /h5/static/ gets the same bundled image, whatever its name.
        if (path.matches("/h5/static/[^/]+\\.png")) try (InputStream in = BackendServer.class.getResourceAsStream("image.png")) {
            return new Out(200, "image/png", new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
        }
        // Downloads return a short text body here, not an installable package.
        if (path.startsWith("/download/")) return new Out(200, "application/octet-stream", "stand-in package");
        if (h5 != null || path.equals("/h5")) return html("云桌面", "<h3>云桌面</h3><p>账号：" + who + "</p>");
        return new Out(404, "text/plain", "not found: " + path);
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static Out html(String title, String body) {
        return new Out(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body>" + body + "</body></html>");
    }
}
