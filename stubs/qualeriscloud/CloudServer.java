/*
 * Stand-in for the device SDK's cloud, which can't be had here: the account service (OAuth token,
 * refresh, revoke, company bind, third-party bind/unbind), RAPI (Rapi), the remote channel with its
 * speakers (Channel, Speaker), and the config, app, gateway, media cloud and usage-tracking services (Services).
 * One small in-memory server on loopback; the SDK reaches it through the system property
 * qualerix.cloud, which keeps each base URL's path, so a request is routed by the end of its path.
 * Written from the SDK's callers only.
 *
 * Seed: the app the teacher app initialises the SDK with (DEMO_KEY / DEMO_SECRET / DEMO_ACCESS_KEY)
 * and one account (USER / PASSWORD) with two speakers (MINI, PEBBLE); that app's company user
 * COMPANY_USER (the school seed's teacher) with the speakers whose SNs the school seed gives the
 * teacher's students (STUDENT_SPEAKERS). A company user the seed doesn't name gets an account with
 * no speakers at its first bind. Tokens last
 * tokenLifetime seconds; the SDK keeps them an hour less, so the lifetime must exceed 3600.
 */
package qualeriscloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class CloudServer {
    public static final String DEMO_KEY = "qualerix-demo";
    public static final String DEMO_SECRET = "qualerix-demo-secret";
    public static final String DEMO_ACCESS_KEY = "qualerix-demo-accessKey";
    public static final String USER = "13800138000";
    public static final String PASSWORD = "123456";
    public static final String MINI = "0301A8F2C46E9B11";
    public static final String PEBBLE = "0201B7D5E2A04C22";
    public static final String COMPANY_USER = "u1";
    public static final String[] STUDENT_SPEAKERS = {"0301000000000001", "0301000000000002"};

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** MockWebServer's logger (held here so the level stays): it logs every request at INFO. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static final class App {
        String key, secret, accessKey;
    }

    static final class Account {
        String userId, name, passwordMd5;
        final Map<String, Speaker> speakers = new LinkedHashMap<>();
        final Map<String, String> pushDevices = new HashMap<>();
        final List<JsonObject> cards = new ArrayList<>();
        /** Third-party bindings: type to the info uploaded with it. */
        final Map<String, String> thirdAuths = new HashMap<>();
        String rcToken;
    }

    static final class Session {
        String access, refresh, userId, deviceId;
        long expiresAt;
        boolean replaced;
    }

    final Map<String, App> apps = new HashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Session> refreshes = new HashMap<>();
    /** Seconds a token lives; a test may shorten it. */
    public volatile long tokenLifetime = 7200;

    final Rapi rapi = new Rapi(this);
    final Channel channel = new Channel(this);
    final Services services = new Services(this);
    private final MockWebServer server = new MockWebServer();

    public CloudServer() {
        addApp(DEMO_KEY, DEMO_SECRET, DEMO_ACCESS_KEY);
        Account account = addUser(USER, PASSWORD);
        addSpeaker(account, new Speaker(this, MINI, "Qualerix-Mini", "Living room"));
        addSpeaker(account, new Speaker(this, PEBBLE, "Qualerix-Pebble", "Kitchen"));
        Account teacher = addUser(DEMO_ACCESS_KEY + ":" + COMPANY_USER, null);
        for (String sn : STUDENT_SPEAKERS) {
            addSpeaker(teacher, new Speaker(this, sn, "Qualerix-Mini", "Classroom"));
        }
    }

    public static CloudServer start(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        final CloudServer cloud = new CloudServer();
        cloud.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return cloud.route(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return json(500, error("server_error", String.valueOf(e.getMessage())));
                }
            }
        });
        cloud.server.start(InetAddress.getByName("127.0.0.1"), port);
        return cloud;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() {
        channel.closeAll();
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        CloudServer cloud = start(Integer.parseInt(System.getProperty("qualerix.cloud.port", "8092")));
        System.out.println("Qualerix cloud stand-in on " + cloud.url());
    }

    // ---- what a test may set or read ----

    public synchronized void addApp(String key, String secret, String accessKey) {
        App app = new App();
        app.key = key;
        app.secret = secret;
        app.accessKey = accessKey;
        apps.put(key, app);
    }

    public synchronized Account addUser(String name, String password) {
        Account account = new Account();
        account.userId = String.valueOf(100000 + accounts.size() + 1);
        account.name = name;
        account.passwordMd5 = password == null ? null : md5(password);
        accounts.put(account.userId, account);
        return account;
    }

    synchronized void addSpeaker(Account account, Speaker speaker) {
        speaker.owner = account.userId;
        account.speakers.put(speaker.id, speaker);
    }

    /** The stand-in speaker with this id, whatever account it is bound to (null when unbound). */
    public synchronized Speaker speaker(String id) {
        for (Account account : accounts.values()) {
            if (account.speakers.containsKey(id)) {
                return account.speakers.get(id);
            }
        }
        return null;
    }

    /** Binds a speaker (one a test unbound) to the account of the user name again, at the list's end. */
    public synchronized void bind(Speaker speaker, String name) {
        addSpeaker(byName(name), speaker);
    }

    public synchronized String userId(String name) {
        Account account = byName(name);
        return account == null ? null : account.userId;
    }

    /** Makes every token issued so far stale, as if its lifetime had passed. */
    public synchronized void expireTokens() {
        for (Session session : sessions.values()) {
            session.expiresAt = 0;
        }
    }

    /** Usage-tracking uploads received, each the JSON body as sent. */
    public List<String> uploads() {
        return services.uploads();
    }

    // ---- routing ----

    MockResponse route(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return channel.upgrade();
        }
        if (path.endsWith("/oauth/token.do")) {
            return token(form(request));
        }
        if (path.endsWith("/oauth/revoke.do")) {
            return revoke(form(request));
        }
        if (path.endsWith("/thirdCompany/bind.do")) {
            return bind(form(request));
        }
        if (path.endsWith("/third/bind.do") || path.endsWith("/third/unbindThirdAuth.do")) {
            return thirdAuth(path.endsWith("/bind.do"), form(request));
        }
        if (path.endsWith("/rapi")) {
            return rapi.handle(request.getBody().readByteArray());
        }
        MockResponse answer = services.handle(path, request);
        return answer != null ? answer : json(404, error("not_found", path));
    }

    // ---- account service ----

    private synchronized MockResponse token(Map<String, String> form) {
        App app = apps.get(form.get("client_id"));
        if (app == null || !app.secret.equals(form.get("client_secret"))) {
            return json(401, error("invalid_client", "Bad client credentials"));
        }
        if ("password".equals(form.get("grant_type"))) {
            Account account = byName(form.get("username"));
            if (account == null || account.passwordMd5 == null
                    || !account.passwordMd5.equalsIgnoreCase(String.valueOf(form.get("password")))) {
                return json(400, error("invalid_grant", "Bad credentials"));
            }
            return json(200, issue(account, form.get("device_id")));
        }
        if ("refresh_token".equals(form.get("grant_type"))) {
            Session old = refreshes.remove(String.valueOf(form.get("refresh_token")));
            if (old == null || old.replaced) {
                return json(400, error("invalid_grant", "Invalid refresh token"));
            }
            sessions.remove(old.access);
            return json(200, issue(accounts.get(old.userId), old.deviceId));
        }
        return json(400, error("unsupported_grant_type", String.valueOf(form.get("grant_type"))));
    }

    /**
     * The SDK sends placeholder client credentials here, so only the token is looked at; revoking
     * a token the server doesn't know is no error (as OAuth token revocation has it).
     */
    private synchronized MockResponse revoke(Map<String, String> form) {
        Session session = sessions.remove(String.valueOf(form.get("token")));
        if (session != null) {
            refreshes.remove(session.refresh);
        }
        return json(200, new JsonObject());
    }

    private synchronized MockResponse bind(Map<String, String> form) {
        App app = apps.get(form.get("client_id"));
        String time = String.valueOf(form.get("timestamp"));
        if (app == null || !app.accessKey.equals(form.get("access_key"))) {
            return json(401, error("invalid_client", "Bad client or access key"));
        }
        String sign = md5("client_id=" + app.key + "&time=" + time + "&secret=" + app.secret);
        if (!sign.equalsIgnoreCase(String.valueOf(form.get("sign")))
                || Math.abs(System.currentTimeMillis() - parseLong(time)) > 10 * 60 * 1000L) {
            return json(400, error("invalid_sign", "Bad or stale sign"));
        }
        String companyUser = form.get("company_user_id");
        if (isEmpty(companyUser) || isEmpty(form.get("token"))) {
            return json(400, error("invalid_grant", "Missing company user or token"));
        }
        String name = app.accessKey + ":" + companyUser;
        Account account = byName(name);
        if (account == null) {
            account = addUser(name, null);
        }
        return json(200, issue(account, form.get("device_id")));
    }

    /** bind.do keeps the type and info for the token's account; unbindThirdAuth.do drops the type. */
    private synchronized MockResponse thirdAuth(boolean bind, Map<String, String> form) {
        Account account = accountOf(form.get("token"));
        if (account == null) {
            return json(401, error("invalid_token", "Bad or missing token"));
        }
        String type = String.valueOf(form.get("type"));
        JsonObject body = new JsonObject();
        if (bind) {
            account.thirdAuths.put(type, form.get("info"));
        }
        body.addProperty("success", bind || account.thirdAuths.remove(type) != null);
        return json(200, body);
    }

    private JsonObject issue(Account account, String deviceId) {
        for (Session other : sessions.values()) {
            if (other.userId.equals(account.userId) && deviceId != null && !deviceId.equals(other.deviceId)) {
                other.replaced = true;
            }
        }
        Session session = new Session();
        session.access = randomToken();
        session.refresh = randomToken();
        session.userId = account.userId;
        session.deviceId = deviceId;
        session.expiresAt = System.currentTimeMillis() + tokenLifetime * 1000L;
        sessions.put(session.access, session);
        refreshes.put(session.refresh, session);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", session.access);
        body.addProperty("refresh_token", session.refresh);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", tokenLifetime);
        body.addProperty("user_id", account.userId);
        return body;
    }

    /**
     * The RAPI session code of a token: null when it may be used, else 1005 (no token), 1004
     * (unknown), 1002 (replaced by a login elsewhere), 1001 (timed out).
     */
    synchronized Integer sessionCode(String access) {
        if (isEmpty(access)) {
            return 1005;
        }
        Session session = sessions.get(access);
        if (session == null) {
            return 1004;
        }
        if (session.replaced) {
            return 1002;
        }
        return session.expiresAt < System.currentTimeMillis() ? 1001 : null;
    }

    /** The account of a usable token, or null. */
    synchronized Account accountOf(String access) {
        return sessionCode(access) == null ? accounts.get(sessions.get(access).userId) : null;
    }

    synchronized String secretOf(String appKey) {
        App app = apps.get(appKey);
        return app == null ? null : app.secret;
    }

    private Account byName(String name) {
        for (Account account : accounts.values()) {
            if (account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }

    // ---- helpers ----

    static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        String body = request.getBody().readUtf8();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException ignored) {
                }
            }
        }
        return form;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    static JsonObject error(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return body;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomToken() {
        return new BigInteger(128, RANDOM).toString(16);
    }

    static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
