/*
 * Stand-in for the cloud's HTTP services other than account and RAPI, as the SDK calls them:
 * the config service (app config with its media apps and binder config, latest app version), the
 * app service (alarm topics), the gateway's ASR correction rules (each request must carry the
 * signed Authorization header of GetwayRequest.auth()), the media cloud (each body must carry a
 * valid MediaCloudRequestHelper sign() and token; a small catalogue and a player state per device)
 * and the usage-tracking collector (uploads kept for reading).
 */
package qualeriscloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class Services {
    static final String MUSIC_DOMAIN = "com.qualerix.cas.music";
    static final String MUSIC_APP_ID = "R0MUSIC01";
    private static final String[] SIGN_KEYS = {"domain", "intent", "appKey", "masterId", "deviceId", "timestamp", "nonce"};

    private final CloudServer cloud;
    private final List<String> uploads = new ArrayList<>();
    /** ASR correction rules by id. */
    private final Map<Long, JsonObject> rules = new LinkedHashMap<>();
    /** Player state per user and device. */
    private final Map<String, JsonObject> players = new HashMap<>();
    private long nextRule;

    Services(CloudServer cloud) {
        this.cloud = cloud;
    }

    synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    MockResponse handle(String path, RecordedRequest request) {
        if (path.endsWith("/conf/app_config")) {
            return CloudServer.json(200, appConfig(cloud.url()));
        }
        if (path.endsWith("/conf/app_version_info/latest")) {
            JsonObject info = new JsonObject();
            info.addProperty("deviceType", request.getRequestUrl().queryParameter("deviceType"));
            info.addProperty("version", "1.0.9");
            info.addProperty("versionCode", 180509016);
            info.addProperty("changelog", "First release");
            return CloudServer.json(200, info);
        }
        if (path.endsWith("/conf/alarm_topic")) {
            JsonObject topics = new JsonObject();
            JsonArray list = new JsonArray();
            list.add("default");
            list.add("birds");
            list.add("waves");
            topics.add("alarmTopicList", list);
            return CloudServer.json(200, topics);
        }
        if (path.endsWith("/tracingUpload")) {
            synchronized (this) {
                uploads.add(request.getBody().readUtf8());
            }
            return CloudServer.json(200, "{\"code\":0,\"msg\":\"ok\"}");
        }
        if (path.contains("/gateway/")) {
            return gateway(path.substring(path.lastIndexOf('/')), request);
        }
        if (path.contains("/media/")) {
            return media(new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject());
        }
        return null;
    }

    private static JsonObject appConfig(String url) {
        JsonObject music = new JsonObject();
        music.addProperty("title", "Music");
        music.addProperty("category", "media");
        music.addProperty("sequence", 1);
        music.addProperty("nativeAppId", MUSIC_APP_ID);
        music.addProperty("cloudAppId", "C0MUSIC01");
        music.addProperty("requestUrl", url + "/media/music");
        music.addProperty("requestDomain", MUSIC_DOMAIN);
        music.addProperty("requestVersion", "3.0.0");
        music.addProperty("rcDomain", MUSIC_DOMAIN);
        music.addProperty("dataType", "music");
        music.addProperty("descriptor", MUSIC_DOMAIN + ".IMediaService");
        JsonObject alarm = new JsonObject();
        alarm.addProperty("title", "Alarm");
        alarm.addProperty("category", "app");
        alarm.addProperty("sequence", 2);
        alarm.addProperty("linkUrl", url + "/app/alarm");
        JsonArray apps = new JsonArray();
        apps.add(music);
        apps.add(alarm);
        JsonObject binder = new JsonObject();
        binder.addProperty("title", "Bind a speaker");
        binder.addProperty("requestUrl", url + "/media/binder");
        binder.addProperty("requestDomain", "com.qualerix.binder");
        binder.addProperty("requestIntent", "config");
        binder.addProperty("requestVersion", "1.0.0");
        JsonObject sidebar = new JsonObject();
        sidebar.addProperty("sequence", 1);
        sidebar.addProperty("title", "Home");
        JsonArray sidebars = new JsonArray();
        sidebars.add(sidebar);
        JsonObject config = new JsonObject();
        config.add("internalAppList", apps);
        config.add("binderConfig", binder);
        config.add("sidebarList", sidebars);
        return config;
    }

    // ---- gateway: ASR correction rules ----

    private MockResponse gateway(String action, RecordedRequest request) {
        CloudServer.Account account = authorized(request.getHeader("Authorization"));
        if (account == null) {
            return CloudServer.json(401, CloudServer.error("unauthorized", "Bad or missing Authorization"));
        }
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        JsonObject answer = new JsonObject();
        synchronized (this) {
            JsonObject rule = body.has("ruleId") ? rules.get(body.get("ruleId").getAsLong()) : null;
            if (rule != null && !rule.get("accountId").getAsString().equals(account.userId)) {
                rule = null;
            }
            switch (action) {
                case "/create":
                    rule = new JsonObject();
                    rule.addProperty("ruleId", String.valueOf(++nextRule));
                    rule.addProperty("accountId", account.userId);
                    rule.add("originText", body.get("originText"));
                    rule.add("targetText", body.get("targetText"));
                    rules.put(nextRule, rule);
                    answer.add("rule", rule);
                    break;
                case "/find":
                    for (JsonObject each : rules.values()) {
                        if (each.get("accountId").getAsString().equals(account.userId)
                                && each.get("originText").equals(body.get("originText"))) {
                            answer.add("rule", each);
                        }
                    }
                    break;
                case "/update":
                case "/delete":
                    if (rule == null) {
                        return CloudServer.json(404, CloudServer.error("not_found", "No such rule"));
                    }
                    if (action.equals("/update")) {
                        rule.add("originText", body.get("originText"));
                        rule.add("targetText", body.get("targetText"));
                    } else {
                        rules.remove(body.get("ruleId").getAsLong());
                    }
                    answer.addProperty("result", "ok");
                    break;
                case "/list":
                    int page = body.has("page") ? body.get("page").getAsInt() : 0;
                    int size = body.has("size") ? body.get("size").getAsInt() : 20;
                    JsonArray list = new JsonArray();
                    int index = 0;
                    for (JsonObject each : rules.values()) {
                        if (each.get("accountId").getAsString().equals(account.userId)
                                && index++ >= page * size && list.size() < size) {
                            list.add(each);
                        }
                    }
                    answer.add("rules", list);
                    break;
                default:
                    return CloudServer.json(404, CloudServer.error("not_found", action));
            }
        }
        return CloudServer.json(200, answer);
    }

    /** The account of "version=1.0.0;sign=..;token=..;client_id=..;time=..;" when its sign holds. */
    private CloudServer.Account authorized(String header) {
        if (header == null) {
            return null;
        }
        Map<String, String> auth = new HashMap<>();
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                auth.put(part.substring(0, eq).trim(), part.substring(eq + 1));
            }
        }
        String secret = cloud.secretOf(auth.get("client_id"));
        String sign = CloudServer.md5("version=" + auth.get("version") + "&token=" + auth.get("token")
                + "&client_id=" + auth.get("client_id") + "&time=" + auth.get("time") + "&secret=" + secret);
        if (secret == null || !sign.equalsIgnoreCase(auth.get("sign"))) {
            return null;
        }
        return cloud.accountOf(auth.get("token"));
    }

    // ---- media cloud ----

    private MockResponse media(JsonObject body) {
        JsonObject envelope = new JsonObject();
        envelope.add("deviceId", body.get("deviceId"));
        envelope.add("masterId", body.get("masterId"));
        String secret = cloud.secretOf(text(body, "appKey"));
        StringBuilder signed = new StringBuilder();
        for (String key : SIGN_KEYS) {
            signed.append(key).append('=').append(text(body, key)).append('&');
        }
        CloudServer.Account account = cloud.accountOf(text(body, "token"));
        if (secret == null || !CloudServer.md5(signed + "secret=" + secret).equalsIgnoreCase(text(body, "sign"))) {
            return mediaFailure(envelope, "sign_invalid", "The sign is invalid.");
        }
        if (account == null || !account.userId.equals(text(body, "masterId"))) {
            return mediaFailure(envelope, "token_invalid", "The token is invalid.");
        }
        JsonObject params = body.has("businessParams") ? body.getAsJsonObject("businessParams") : new JsonObject();
        JsonObject data;
        synchronized (this) {
            data = mediaIntent(text(body, "intent"), params, player(account.userId + "/" + text(body, "deviceId")));
        }
        envelope.addProperty("success", true);
        envelope.addProperty("statusCode", "0");
        envelope.add("data", data);
        return CloudServer.json(200, envelope);
    }

    private static MockResponse mediaFailure(JsonObject envelope, String code, String message) {
        envelope.addProperty("success", false);
        envelope.addProperty("statusCode", code);
        envelope.addProperty("errorMessage", message);
        return CloudServer.json(200, envelope);
    }

    private JsonObject player(String key) {
        JsonObject player = players.get(key);
        if (player == null) {
            player = new JsonObject();
            player.addProperty("current", 0);
            player.addProperty("state", "STOPPED");
            player.addProperty("offset", "0");
            player.addProperty("loop", false);
            player.add("liked", new JsonArray());
            player.add("history", new JsonArray());
            players.put(key, player);
        }
        return player;
    }

    private static JsonObject item(int index) {
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(index + 1));
        item.addProperty("type", "track");
        item.addProperty("title", "Song " + (index + 1));
        item.addProperty("subtitle", "Qualerix Band");
        item.addProperty("duration", String.valueOf(180000 + index * 10000));
        return item;
    }

    private static final int CATALOGUE = 6;

    private static JsonObject mediaIntent(String intent, JsonObject params, JsonObject player) {
        JsonObject data = new JsonObject();
        int current = player.get("current").getAsInt();
        switch (intent) {
            case "home":
            case "search":
                JsonArray items = new JsonArray();
                String keyword = text(params, "keyword").toLowerCase();
                for (int i = 0; i < CATALOGUE; i++) {
                    if (item(i).get("title").getAsString().toLowerCase().contains(keyword)) {
                        items.add(item(i));
                    }
                }
                data.add("items", items);
                return data;
            case "list":
            case "history":
                JsonArray source = new JsonArray();
                if (intent.equals("list")) {
                    for (int i = 0; i < CATALOGUE; i++) {
                        source.add(item(i));
                    }
                } else {
                    source = player.getAsJsonArray("history");
                }
                int start = params.has("startIndex") ? params.get("startIndex").getAsInt() : 0;
                int end = Math.min(source.size(), params.has("endIndex") ? params.get("endIndex").getAsInt() : source.size());
                JsonArray page = new JsonArray();
                for (int i = start; i < end; i++) {
                    page.add(source.get(i));
                }
                data.add("items", page);
                data.addProperty("hasMore", end < source.size());
                return data;
            case "detail":
                data.add("item", item(index(params, current)));
                return data;
            case "seek_to":
                player.addProperty("offset", text(params, "offset"));
                data.addProperty("offset", text(params, "offset"));
                return data;
            case "play":
                current = index(params, current);
                player.addProperty("state", "PLAYING");
                player.addProperty("offset", "0");
                player.getAsJsonArray("history").add(item(current));
                break;
            case "next":
            case "previous":
                current = (current + (intent.equals("next") ? 1 : CATALOGUE - 1)) % CATALOGUE;
                player.addProperty("state", "PLAYING");
                player.addProperty("offset", "0");
                break;
            case "pause":
            case "resume":
            case "stop":
                player.addProperty("state", intent.equals("resume") ? "PLAYING" : intent.equals("pause") ? "PAUSED" : "STOPPED");
                break;
            case "loop":
            case "cancel_loop":
                player.addProperty("loop", intent.equals("loop"));
                break;
            case "like":
            case "cancel_like":
            case "dislike":
                JsonArray liked = new JsonArray();
                for (JsonElement id : player.getAsJsonArray("liked")) {
                    if (!id.getAsString().equals(item(current).get("id").getAsString())) {
                        liked.add(id);
                    }
                }
                if (intent.equals("like")) {
                    liked.add(item(current).get("id"));
                }
                player.add("liked", liked);
                break;
            default:
                break;
        }
        player.addProperty("current", current);
        JsonObject playing = item(current);
        playing.addProperty("offset", player.get("offset").getAsString());
        JsonObject control = new JsonObject();
        control.addProperty("state", player.get("state").getAsString());
        control.addProperty("loop", player.get("loop").getAsBoolean());
        control.addProperty("like", player.getAsJsonArray("liked").contains(playing.get("id")));
        data.addProperty("style", "player");
        data.addProperty("appid", MUSIC_APP_ID);
        data.addProperty("event", "ON_" + player.get("state").getAsString());
        data.add("controlInfo", control);
        data.add("item", playing);
        data.add("track", playing);
        return data;
    }

    private static int index(JsonObject params, int current) {
        String id = text(params, params.has("id") ? "id" : "trackId");
        try {
            return Math.max(0, Math.min(CATALOGUE - 1, Integer.parseInt(id) - 1));
        } catch (NumberFormatException e) {
            return current;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
