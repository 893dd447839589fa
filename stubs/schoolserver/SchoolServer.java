/*
 * Stand-in for the servers the teacher app calls, which can't be had here: the teacher API
 * (teacher/...), the parent/html service (parent/studyZone/...), the Mini U speaker service
 * (BASE_MINE_SMALL_U_URL), the 4G-watch vendor's binding API (fourGDevice/...) and the H5 pages
 * host (teacher/pages/...). One small in-memory server on loopback, seeded from
 * src/main/resources/schoolserver/seed.json. Written from the app's callers only.
 *
 * A request path is matched by its endpoint part whatever base path comes before it, so
 * /teacher/teacher/login/v1/login, /miu-service-web/teacher/rokid/v1/timeList,
 * /watch-service-web-1.0/fourGDevice/v1/deviceType and /usi/teacher/pages/setting/index.html all
 * reach their handler. Answers are {result:{code,msg}, datas}; code "0" is success, "0002" a
 * missing or unknown session token, "1" any other refusal.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class SchoolServer {

    /** Page size of every list that pages by a time cursor. */
    private static final int PAGE = 20;
    private static final String ISO = "yyyy-MM-dd HH:mm:ss";
    /** Name under which the app's WebView registers its JsHandlerAbs (View/WebViewBaseActivity). */
    static final String JS_BRIDGE = "android";

    interface Handler {
        Object run(Req r) throws Exception;
    }

    /** A refusal: its code and msg go into result. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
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
    }

    /** Answer written as is, without the envelope (pages, files, raw JSON). */
    static class Raw {
        final String type;
        final byte[] body;
        final int status;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new LinkedHashSet<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Part> uploads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastStamp;
    private int seq;

    private SchoolServer(int port) throws IOException {
        InputStream in = SchoolServer.class.getResourceAsStream("/schoolserver/seed.json");
        if (in == null) {
            throw new IOException("schoolserver/seed.json is not on the class path");
        }
        try {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
        register();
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
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS code made for this phone and not yet used, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(System.getProperty("school.server.port", "8091"));
        SchoolServer s = start(port);
        System.out.println("school server on " + s.url());
    }

    // ------------------------------------------------------------------ plumbing

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            Handler h = r.key == null ? null : routes.get(r.key);
            if (h == null) {
                out = new Raw(404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (this) {
                    if (!open.contains(r.key)) {
                        String uid = r.token == null ? null : sessions.get(r.token);
                        r.user = uid == null ? null : find("users", "userId", uid);
                    }
                    if (!open.contains(r.key) && r.user == null) {
                        out = envelope("0002", "登录已失效，请重新登录", null);
                    } else {
                        out = h.run(r);
                        if (!(out instanceof Raw)) {
                            out = envelope("0", "成功", out);
                        }
                    }
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json; charset=UTF-8", new Gson().toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        OutputStream os = ex.getResponseBody();
        os.write(raw.body);
        os.close();
    }

    private static JsonObject envelope(String code, String msg, Object datas) {
        JsonObject o = o("result", o("code", code, "msg", msg));
        if (datas != null) {
            o.add("datas", el(datas));
        }
        return o;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getRawPath();
        String[] seg = path.replaceAll("^/+", "").split("/");
        for (int i = 0; i < seg.length && r.key == null; i++) {
            String k = String.join("/", java.util.Arrays.copyOfRange(seg, i, seg.length));
            if (routes.containsKey(k)) {
                r.key = k;
                if (k.startsWith("files/") || k.startsWith("live/")) {
                    r.p.put("path", k);
                }
            } else if (k.startsWith("files/") || k.startsWith("live/")) {
                r.key = k.substring(0, k.indexOf('/') + 1) + "*";
                r.p.put("path", k);
            } else if (k.startsWith("teacher/pages/") && routes.containsKey("teacher/pages/*")) {
                r.key = "teacher/pages/*";
                r.p.put("page", k.substring("teacher/pages/".length()));
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? url() : "http://" + host;
        form(ex.getRequestURI().getRawQuery(), r.p);
        // the app sends the token as the form field (or multipart part) "token"; pages get it in the query
        r.pageToken = r.p.remove("token");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type, r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        r.token = r.p.get("token");
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            bo.write(b, 0, n);
        }
        return bo.toByteArray();
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            if (!k.isEmpty() && !(v.isEmpty() && into.containsKey(k))) {
                into.put(k, v);
            }
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int at = all.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            start = all.indexOf("\r\n", start) + 2;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            int head = all.indexOf("\r\n\r\n", start);
            String headers = all.substring(start, head);
            Part part = new Part();
            part.name = attr(headers, "name");
            part.fileName = attr(headers, "filename");
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    part.type = line.substring(13).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, head + 4, next);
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
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonElement el(Object v) {
        if (v == null) {
            return new JsonPrimitive("");
        }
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
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        return db.has(name) ? db.getAsJsonObject(name) : new JsonObject();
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
            throw new Fail("1", what + "不存在");
        }
        return o;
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

    static String need(Req r, String k, String msg) {
        String v = r.s(k);
        if (v.isEmpty()) {
            throw new Fail("1", msg);
        }
        return v;
    }

    String id(String prefix) {
        return prefix + "-" + (++seq);
    }

    /** Now as yyyy-MM-dd HH:mm:ss, one second past the last stamp at least, so cursors never tie. */
    String now() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
        return new SimpleDateFormat(ISO, Locale.CHINA).format(new Date(lastStamp));
    }

    static String cn(String iso) {
        return iso.length() < 16 ? iso : iso.substring(5, 7) + "月" + iso.substring(8, 10) + "日 " + iso.substring(11, 16);
    }

    /** Newest first, those before the cursor (empty = from the top), one page. */
    static List<JsonObject> page(List<JsonObject> items, String cursor) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : items) {
            if (cursor.isEmpty() || s(o, "time").compareTo(cursor) < 0) {
                l.add(o);
            }
        }
        Collections.sort(l, (a, b) -> s(b, "time").compareTo(s(a, "time")));
        return l.size() > PAGE ? l.subList(0, PAGE) : l;
    }

    String abs(Req r, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : r.host + "/" + url;
    }

    // ------------------------------------------------------------------ who and where

    JsonObject ident(Req r) {
        for (JsonElement e : r.user.getAsJsonArray("identities")) {
            if (s(e.getAsJsonObject(), "id").equals(s(r.user, "choseId"))) {
                return e.getAsJsonObject();
            }
        }
        return r.user.getAsJsonArray("identities").get(0).getAsJsonObject();
    }

    JsonObject school(Req r) {
        return find("schools", "id", s(ident(r), "schoolId"));
    }

    JsonObject gradeOf(JsonObject cls) {
        return find("grades", "id", s(cls, "gradeId"));
    }

    String schoolOfClass(JsonObject cls) {
        return s(gradeOf(cls), "schoolId");
    }

    List<JsonObject> classesOf(JsonObject ident) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("classes", null, null)) {
            if ("A".equals(s(ident, "roleId")) ? schoolOfClass(c).equals(s(ident, "schoolId")) : has(ident, "classIds", s(c, "id"))) {
                l.add(c);
            }
        }
        return l;
    }

    boolean mine(Req r, String classId) {
        for (JsonObject c : classesOf(ident(r))) {
            if (s(c, "id").equals(classId)) {
                return true;
            }
        }
        return false;
    }

    JsonObject student(String id) {
        return need("students", id, "学生");
    }

    String className(String classId) {
        return s(find("classes", "id", classId), "name");
    }

    JsonObject studentJson(JsonObject st) {
        JsonObject cls = find("classes", "id", s(st, "classId"));
        return o("id", s(st, "id"), "studentId", s(st, "id"), "schoolId", schoolOfClass(cls), "name", s(st, "name"),
                "className", s(cls, "name"), "imei", s(st, "imei"), "sn", s(st, "sn"), "sex", s(st, "sex"),
                "stuNo", s(st, "stuNo"), "logoUrl", s(st, "logoUrl"));
    }

    /** Class members as contacts: the teachers who teach it (or head the school) and the parents. */
    List<JsonObject> contacts(JsonObject cls) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : all("users", null, null)) {
            for (JsonElement e : u.getAsJsonArray("identities")) {
                JsonObject id = e.getAsJsonObject();
                if (has(id, "classIds", s(cls, "id"))) {
                    l.add(o("id", s(id, "id"), "userId", s(u, "userId"), "name", s(u, "name"), "avatarUrl", s(u, "avatarUrl"),
                            "className", s(cls, "name"), "mobile", s(u, "mobile"), "relation", "", "roleId", s(id, "roleId"), "sex", s(u, "sex")));
                }
            }
        }
        for (JsonObject st : all("students", "classId", s(cls, "id"))) {
            for (JsonObject p : all("parents", "studentId", s(st, "id"))) {
                l.add(o("id", s(p, "userId"), "userId", s(p, "userId"), "name", s(p, "name"), "avatarUrl", "",
                        "className", s(cls, "name"), "mobile", s(p, "mobile"), "relation", s(st, "name") + "的" + s(p, "relation"),
                        "roleId", "D", "sex", s(p, "sex")));
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ endpoints

    private void on(String key, Handler h) {
        routes.put(key, h);
    }

    private void register() {
        open.add("teacher/login/v1/getVerificationCode");
        open.add("teacher/login/v1/login");
        open.add("files/*");
        open.add("live/*");
        open.add("teacher/pages/*");
        Schools.register(this);
        Homework.register(this);
        Messages.register(this);
        Care.register(this);
        Devices.register(this);
        Pages.register(this);
    }

    void route(String key, Handler h) {
        on(key, h);
    }

    /** The session user named in a page's token query, or null. */
    JsonObject pageUser(Req r) {
        String uid = r.pageToken == null ? null : sessions.get(r.pageToken);
        return uid == null ? null : find("users", "userId", uid);
    }

    // login, used by Schools
    Object sendCode(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        if (find("users", "mobile", mobile) == null) {
            throw new Fail("1", "该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码: " + code);
        JsonObject o = envelope("0", "验证码已发送", null);
        o.addProperty("code", "0");
        o.addProperty("msg", "验证码已发送");
        return new Raw(200, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    Object login(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        String captcha = need(r, "captcha", "请输入验证码");
        JsonObject u = find("users", "mobile", mobile);
        if (u == null) {
            throw new Fail("1", "该手机号未注册");
        }
        if (!captcha.equals(codes.get(mobile))) {
            throw new Fail("1", "验证码错误");
        }
        codes.remove(mobile);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        sessions.put(token.toString(), s(u, "userId"));
        r.user = u;
        return o("teacherUserInfo", o("token", token.toString(), "userId", s(u, "userId"), "userName", s(u, "name"),
                "mobileNum", s(u, "mobile"), "avatarUrl", abs(r, s(u, "avatarUrl"))), "teacherChoseInfo", choseInfo(r, ident(r)));
    }

    JsonObject choseInfo(Req r, JsonObject id) {
        JsonObject sc = find("schools", "id", s(id, "schoolId"));
        return o("id", s(id, "id"), "name", s(r.user, "name"), "roleId", s(id, "roleId"), "schoolId", s(id, "schoolId"),
                "schoolName", s(sc, "name"), "logoUrl", abs(r, s(sc, "logoUrl")));
    }

    /** Stores the parts and answers their URLs joined by commas. */
    Object upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("1", "没有上传文件");
        }
        List<String> urls = new ArrayList<>();
        for (Part p : r.files) {
            String key = "files/" + id("f") + "/" + p.fileName.replaceAll("[^\\w.\\-]", "_");
            uploads.put(key, p);
            urls.add(abs(r, key));
        }
        return o("url", String.join(",", urls));
    }

    Object file(Req r) {
        String path = r.s("path");
        Part p = uploads.get(path);
        if (p != null) {
            return new Raw(200, p.type == null ? "application/octet-stream" : p.type, p.data);
        }
        if (path.startsWith("files/seed/")) {
            // seeded pictures: a 1x1 grey PNG
            return new Raw(200, "image/png", java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGO4BwAA2ADXwqnLmQAAAABJRU5ErkJggg=="));
        }
        return new Raw(404, "text/plain", new byte[0]);
    }
}
