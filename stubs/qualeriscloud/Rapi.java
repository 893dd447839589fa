/*
 * Stand-in for the cloud's RAPI gateway: takes the protobuf RapiReqPB the SDK posts (RapiClient)
 * and answers a RapiResPB with one ParameterPB result, for the APIs the SDK calls: the account's
 * speakers, their info namespaces (location, basic_info nick, custom_config), unbind, the location
 * update, the remote-channel token, push registration, the card messages and the scenes. A token
 * that is missing or stale gets the session codes RapiHttpCallback handles (see
 * CloudServer.sessionCode).
 */
package qualeriscloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualerix.mobile.lib.base.protobuf.ParameterPBWrap.ParameterPB;
import com.qualerix.mobile.lib.base.protobuf.RapiReqPBWrap.RapiReqPB;
import com.qualerix.mobile.lib.base.protobuf.RapiResPBWrap.RapiResPB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;

class Rapi {
    private final CloudServer cloud;

    Rapi(CloudServer cloud) {
        this.cloud = cloud;
    }

    MockResponse handle(byte[] body) {
        RapiResPB.Builder answer = RapiResPB.newBuilder();
        try {
            RapiReqPB request = RapiReqPB.parseFrom(body);
            Map<String, String> params = new HashMap<>();
            for (ParameterPB param : request.getParamList()) {
                params.put(param.getName(), param.hasStringParam() ? param.getStringParam()
                        : param.hasBoolParam() ? String.valueOf(param.getBoolParam()) : null);
            }
            Integer code = cloud.sessionCode(request.getSessionId());
            if (code != null) {
                fail(answer, code, code == 1005 ? "session id empty" : code == 1004 ? "session not found"
                        : code == 1002 ? "session replaced" : "session timeout");
            } else {
                synchronized (cloud) {
                    call(request.getApiName(), params, cloud.accountOf(request.getSessionId()), answer);
                }
            }
        } catch (Exception e) {
            fail(answer, 400, "bad request: " + e.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(answer.build().toByteArray()));
    }

    private void call(String api, Map<String, String> p, CloudServer.Account account, RapiResPB.Builder answer) {
        Speaker speaker = p.containsKey("rokiId") ? account.speakers.get(p.get("rokiId")) : null;
        if (p.containsKey("rokiId") && speaker == null) {
            fail(answer, 2001, "device not bound to this account: " + p.get("rokiId"));
            return;
        }
        switch (api) {
            case "com.qualerix.service.phone.getLinkedrokis":
                JsonArray list = new JsonArray();
                for (Speaker each : account.speakers.values()) {
                    list.add(each.toDevice());
                }
                ok(answer, list.toString());
                break;
            case "com.qualerix.service.phone.getRokiInfos":
                ok(answer, speaker.info(p.get("namespace")).toString());
                break;
            case "com.qualerix.service.phone.getRokiInfo":
                JsonElement value = speaker.info(p.get("namespace")).get(p.get("key"));
                ok(answer, value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                break;
            case "com.qualerix.service.phone.storeRokiInfos":
                JsonObject kv = new JsonParser().parse(p.get("kvMap")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : kv.entrySet()) {
                    speaker.info(p.get("namespace")).add(entry.getKey(), entry.getValue());
                }
                ok(answer, true);
                break;
            case "com.qualerix.server.service.location.updateLocationManual":
                speaker.infos.put("LOCATION", new JsonParser().parse(p.get("locationJSON")).getAsJsonObject());
                ok(answer, true);
                break;
            case "com.qualerix.service.phone.unbind":
                account.speakers.remove(speaker.id);
                speaker.owner = null;
                ok(answer, true);
                break;
            case "com.qualerix.framework.msg.getToken":
                account.rcToken = CloudServer.randomToken();
                ok(answer, account.rcToken);
                break;
            case "com.qualerix.server.service.pushmessagegw.registerUserDevice":
                account.pushDevices.put(p.get("deviceId"), p.get("deviceType"));
                ok(answer, true);
                break;
            case "com.qualerix.server.service.pushmessagegw.unRegisterUserDevice":
                account.pushDevices.clear();
                ok(answer, true);
                break;
            case "com.qualerix.server.framework.msg.queryMsg":
                ok(answer, cards(account, new JsonParser().parse(p.get("queryMsg")).getAsJsonObject()));
                break;
            case "com.qualerix.service.phone.sltRecipes":
                ok(answer, speaker.scenes.toString());
                break;
            case "com.qualerix.service.phone.saveRecipe":
                JsonObject recipe = new JsonParser().parse(p.get("recipe")).getAsJsonObject();
                if (!recipe.has("rid")) {
                    recipe.addProperty("rid", CloudServer.randomToken().substring(0, 8));
                }
                removeScene(speaker, recipe.get("rid").getAsString());
                speaker.scenes.add(recipe);
                ok(answer, true);
                break;
            case "com.qualerix.service.phone.delRecipe":
                ok(answer, removeScene(speaker, p.get("rid")));
                break;
            default:
                fail(answer, 404, "unknown api: " + api);
        }
    }

    /** Card messages to the account, newest first, below maxDbId (0 = from the newest). */
    private static String cards(CloudServer.Account account, JsonObject query) {
        int maxDbId = query.has("maxDbId") ? query.get("maxDbId").getAsInt() : 0;
        int pageSize = query.has("pageSize") ? query.get("pageSize").getAsInt() : 25;
        JsonArray page = new JsonArray();
        List<JsonObject> cards = account.cards;
        for (int i = cards.size() - 1; i >= 0 && page.size() < pageSize; i--) {
            if (maxDbId <= 0 || cards.get(i).get("dbId").getAsInt() < maxDbId) {
                page.add(cards.get(i));
            }
        }
        JsonObject result = new JsonObject();
        result.add("obj", page);
        return result.toString();
    }

    private static boolean removeScene(Speaker speaker, String rid) {
        for (int i = 0; i < speaker.scenes.size(); i++) {
            if (speaker.scenes.get(i).getAsJsonObject().get("rid").getAsString().equals(rid)) {
                speaker.scenes.remove(i);
                return true;
            }
        }
        return false;
    }

    private static void ok(RapiResPB.Builder answer, Object result) {
        ParameterPB.Builder param = ParameterPB.newBuilder().setName("result");
        if (result instanceof Boolean) {
            param.setType(ParameterPB.ParaType.type_bool).setBoolParam((Boolean) result);
        } else {
            param.setType(ParameterPB.ParaType.type_string).setStringParam(String.valueOf(result));
        }
        answer.setSuccess(true).setResult(param);
    }

    private static void fail(RapiResPB.Builder answer, int code, String message) {
        answer.setSuccess(false).setErrorCode(code).setErrorMsg(message);
    }
}
