/*
 * Stand-in for the servers the teacher app calls, which can't be had here: the teacher API
 * (teacher/...), the parent/html service (parent/studyZone/...), the Mini U speaker service
 * (BASE_MINE_SMALL_U_URL), the 4G-watch vendor's binding API (fourGDevice/...) and the H5 pages
 * host (teacher/pages/...). One small in-memory server on loopback, seeded from
 * src/main/resources/schoolserver/seed.json and written from the app's callers only.
 *
 * A path is matched by its endpoint part whatever base path comes before it
 * (/teacher/teacher/login/v1/login, /miu-service-web/teacher/rokid/v1/timeList,
 * /watch-service-web-1.0/fourGDevice/v1/deviceType, /usi/teacher/pages/setting/index.html).
 * Answers are {result:{code,msg}, datas}: "0" success, "0002" a missing or unknown token (sent as
 * the form field or multipart part "token"; the pages take it in the query), "1" a refusal.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {

    private static final int PAGE = 20;
    private static final String JSON = "application/json; charset=UTF-8";
    private static final List<String> OPEN = Arrays.asList("teacher/login/v1/getVerificationCode",
            "teacher/login/v1/login", "files/*", "live/*", "teacher/pages/*");

    interface Handler {
        Object run(Req r) throws Exception;
    }

    /** A refusal: its code and msg go into result. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            super(msg);
            code = "1";
        }
    }

    static class Part {
        String name, fileName, type;
        byte[] data;
    }

    static class Req {
        String key, host, token, pageToken;
        Map<String, String> p = new HashMap<>();
        List<Part> files = new ArrayList<>();
        JsonObject user;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            if (s(k).isEmpty()) {
                throw new Fail(msg);
            }
            return s(k);
        }
    }

    /** An answer written as is: a page, a file, a JSON body. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final HttpServer server;
    final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Part> uploads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastStamp;
    private int seq;

    private SchoolServer(int port) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("/schoolserver/seed.json")) {
            if (in == null) {
                throw new IOException("schoolserver/seed.json is not on the class path");
            }
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        route("teacher/login/v1/getVerificationCode", this::sendCode);
        route("teacher/login/v1/login", this::login);
        route("teacher/common/v1/uploadFile", this::upload);
        route("teacher/common/v1/uploadAudio", this::upload);
        route("files/*", this::file);
        Api.register(this);
        Pages.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS code made for this phone and not used yet, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        SchoolServer s = start(Integer.parseInt(System.getProperty("school.server.port", "8091")));
        System.out.println("school server on " + s.url());
    }

    void route(String key, Handler h) {
        routes.put(key, h);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            Handler h = routes.get(r.key);
            if (h == null) {
                out = new Raw(404, "text/plain", new byte[0]);
            } else {
                synchronized (this) {
                    String uid = r.token == null ? null : sessions.get(r.token);
                    r.user = uid == null ? null : find("users", "userId", uid);
                    out = r.user == null && !OPEN.contains(r.key) ? envelope("0002", "登录已失效，请重新登录", null)
                            : h.run(r);
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (!(out instanceof Raw)) {
            out = out instanceof JsonObject && ((JsonObject) out).has("result") ? out : envelope("0", "成功", out);
            out = new Raw(200, JSON, out.toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = (Raw) out;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static JsonObject envelope(String code, String msg, Object datas) {
        JsonObject o = o("result", o("code", code, "msg", msg));
        if (datas != null) {
            o.add("datas", el(datas));
        }
        return o;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String[] seg = ex.getRequestURI().getRawPath().replaceAll("^/+", "").split("/");
        for (int i = 0; i < seg.length && r.key == null; i++) {
            String k = String.join("/", Arrays.copyOfRange(seg, i, seg.length));
            if (routes.containsKey(k)) {
                r.key = k;
            } else if (k.startsWith("files/") || k.startsWith("live/")) {
                r.key = k.substring(0, k.indexOf('/') + 1) + "*";
                r.p.put("path", k);
            } else if (k.startsWith("teacher/pages/")) {
                r.key = "teacher/pages/*";
                r.p.put("page", k.substring(14));
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? url() : "http://" + host;
        form(ex.getRequestURI().getRawQuery(), r.p);
        r.pageToken = r.p.remove("token");
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            bo.write(b, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(bo.toByteArray(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            form(new String(bo.toByteArray(), StandardCharsets.UTF_8), r.p);
        }
        r.token = r.p.get("token");
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            if (!k.isEmpty() && !(v.isEmpty() && into.containsKey(k))) {
                into.put(k, v);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (int at = all.indexOf(delim); at >= 0 && !all.startsWith("--", at + delim.length()); ) {
            int start = all.indexOf("\r\n", at) + 2;
            int next = all.indexOf("\r\n" + delim, start);
            int head = all.indexOf("\r\n\r\n", start);
            if (next < 0 || head < 0) {
                break;
            }
            String headers = all.substring(start, head);
            Part part = new Part();
            part.name = attr(headers, "name");
            part.fileName = attr(headers, "filename");
            Matcher m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            part.type = m.find() ? m.group(1) : null;
            part.data = Arrays.copyOfRange(body, head + 4, next);
            if (part.fileName == null) {
                r.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            } else {
                part.fileName = new String(part.fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                r.files.add(part);
            }
            at = next + 2;
        }
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ------------------------------------------------------------------ JSON and state helpers

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v == null ? "" : String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    /** The named members of a stored object ("" for a missing one). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from != null && from.has(k) ? from.get(k) : new JsonPrimitive(""));
        }
        return o;
    }

    static <T> List<JsonObject> map(Iterable<T> from, Function<T, JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (T x : from) {
            l.add(f.apply(x));
        }
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean has(JsonObject o, String arrKey, String v) {
        JsonArray a = o.getAsJsonArray(arrKey);
        return a != null && a.contains(new JsonPrimitive(v));
    }

    static void put(JsonObject o, String arrKey, String v) {
        if (!o.has(arrKey)) {
            o.add(arrKey, new JsonArray());
        }
        if (!has(o, arrKey, v)) {
            o.getAsJsonArray(arrKey).add(v);
        }
    }

    JsonObject obj(String name) {
        return db.getAsJsonObject(name);
    }

    JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (key == null || s(e.getAsJsonObject(), key).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> l = all(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject need(String name, String id, String what) {
        JsonObject o = id.isEmpty() ? null : find(name, "id", id);
        if (o == null) {
            throw new Fail(what + "不存在");
        }
        return o;
    }

    String id(String prefix) {
        return prefix + "-" + (++seq);
    }

    /** Now as yyyy-MM-dd HH:mm:ss, a second past the last stamp at least, so time cursors never tie. */
    String now() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(lastStamp));
    }

    static String cn(String iso) {
        return iso.length() < 16 ? iso : iso.substring(5, 7) + "月" + iso.substring(8, 10) + "日 " + iso.substring(11, 16);
    }

    /** Newest first, those before the cursor (empty: from the top), one page. */
    static List<JsonObject> page(List<JsonObject> items, String cursor) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : items) {
            if (cursor.isEmpty() || s(o, "createTime").compareTo(cursor) < 0) {
                l.add(o);
            }
        }
        l.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return l.size() > PAGE ? l.subList(0, PAGE) : l;
    }

    static String abs(Req r, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : r.host + "/" + url;
    }

    // ------------------------------------------------------------------ login, uploads

    private Object sendCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (find("users", "mobile", mobile) == null) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码: " + code);
        JsonObject o = envelope("0", "验证码已发送", null);
        o.addProperty("code", "0");
        o.addProperty("msg", "验证码已发送");
        return o;
    }

    private Object login(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String captcha = r.need("captcha", "请输入验证码");
        JsonObject u = find("users", "mobile", mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (!captcha.equals(codes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = String.format("%032x", new java.math.BigInteger(1, b));
        sessions.put(token, s(u, "userId"));
        r.user = u;
        return o("teacherUserInfo", o("token", token, "userId", s(u, "userId"), "userName", s(u, "name"),
                "mobileNum", mobile, "avatarUrl", abs(r, s(u, "avatarUrl"))), "teacherChoseInfo", Api.chose(this, r, Api.ident(r)));
    }

    /** The session user named by a page's token query, or null. */
    JsonObject pageUser(Req r) {
        String uid = r.pageToken == null ? null : sessions.get(r.pageToken);
        return uid == null ? null : find("users", "userId", uid);
    }

    /** Stores the file parts and answers their URLs joined by commas. */
    private Object upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("没有上传文件");
        }
        List<String> urls = new ArrayList<>();
        for (Part p : r.files) {
            String key = "files/" + id("f") + "/" + p.fileName.replaceAll("[^\\w.\\-]", "_");
            uploads.put(key, p);
            urls.add(abs(r, key));
        }
        return o("url", String.join(",", urls));
    }

    private Object file(Req r) {
        Part p = uploads.get(r.s("path"));
        if (p != null) {
            return new Raw(200, p.type == null ? "application/octet-stream" : p.type, p.data);
        }
        // the seed's pictures: one grey pixel
        return r.s("path").startsWith("files/seed/") ? new Raw(200, "image/png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg=="))
                : new Raw(404, "text/plain", new byte[0]);
    }
}
