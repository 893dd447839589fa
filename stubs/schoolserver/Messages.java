/*
 * Stand-in school server (see SchoolServer): unread counts, school notices with read flags and
 * comments, notices I sent, system notices, watch alarm notices and SOS notes.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.Fail;
import static schoolserver.SchoolServer.has;
import static schoolserver.SchoolServer.need;
import static schoolserver.SchoolServer.o;
import static schoolserver.SchoolServer.s;

final class Messages {

    private static final String[] RANGES = {"", "全校", "年级", "班级", "成员"};

    private Messages() {
    }

    static void register(final SchoolServer sv) {
        sv.route("teacher/message/v1/count", r -> {
            String uid = s(r.user, "userId");
            int school = 0, system = 0, device = 0, homework = 0, check = 0;
            for (JsonObject m : inbox(sv, r)) {
                school += has(m, "readBy", uid) ? 0 : 1;
            }
            for (JsonObject m : systems(sv, r)) {
                system += has(m, "readBy", uid) ? 0 : 1;
            }
            for (JsonObject m : devices(sv, r)) {
                device += has(m, "readBy", uid) ? 0 : 1;
            }
            for (JsonObject m : Homework.notices(sv, r)) {
                homework += "1".equals(s(m, "status")) ? 0 : 1;
            }
            for (JsonObject h : sv.all("homework", "userId", uid)) {
                for (JsonObject rep : Homework.replies(h)) {
                    check += rep.get("marked").getAsBoolean() ? 0 : 1;
                }
            }
            return o("messageCountDto", o("count", school + system + device + homework, "schoolCount", school,
                    "systemCount", system, "deviceCount", device, "homeworkCount", homework, "checkCount", check,
                    "teachCount", check));
        });

        // school notices
        sv.route("teacher/message/v1/school/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : SchoolServer.page(inbox(sv, r), r.s("limitTime"))) {
                JsonObject row = row(sv, m);
                row.addProperty("status", has(m, "readBy", s(r.user, "userId")) ? "1" : "2");
                l.add(row);
            }
            return o("schoolMessageList", l);
        });
        sv.route("teacher/message/v1/system/privateList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : SchoolServer.page(sv.all("schoolMessages", "senderId", s(r.user, "userId")), r.s("limitTime"))) {
                JsonObject row = row(sv, m);
                row.addProperty("readCount", m.getAsJsonArray("readBy").size());
                row.addProperty("commentCount", m.getAsJsonArray("comments").size());
                l.add(row);
            }
            return o("schoolMessageSends", l);
        });
        sv.route("teacher/message/v1/getSchoolMessage", r -> {
            JsonObject m = visible(sv, r, r.s("id"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                l.add(o("username", s(c, "username"), "avatarUrl", sv.abs(r, s(c, "avatarUrl")), "content", s(c, "content"),
                        "createTime", s(c, "time"), "relation", s(c, "relation"), "roleId", s(c, "roleId")));
            }
            return o("schoolMessageComment", l, "schoolMessage", row(sv, m));
        });
        sv.route("teacher/message/v1/insertSchoolMessageComment", r -> {
            JsonObject m = visible(sv, r, r.s("schoolMessageId"));
            m.getAsJsonArray("comments").add(o("userId", s(r.user, "userId"), "username", s(r.user, "name"),
                    "avatarUrl", s(r.user, "avatarUrl"), "content", need(r, "content", "请输入评论内容"), "time", sv.now(),
                    "relation", "", "roleId", s(sv.ident(r), "roleId")));
            return o("count", m.getAsJsonArray("comments").size());
        });
        sv.route("teacher/message/v1/school/read", r -> {
            JsonObject m = visible(sv, r, r.s("messageId"));
            SchoolServer.put(m, "readBy", s(r.user, "userId"));
            return o("id", s(m, "id"));
        });
        sv.route("teacher/message/v1/addSchoolMessage", r -> {
            String type = r.s("type");
            if (!type.matches("[1-4]")) {
                throw new Fail("1", "请选择通知类型");
            }
            if ("1".equals(type) || "2".equals(type)) {
                if (!"A".equals(s(sv.ident(r), "roleId"))) {
                    throw new Fail("1", "只有校长可以发布" + RANGES[Integer.parseInt(type)] + "通知");
                }
            }
            JsonArray ids = new JsonArray();
            if ("4".equals(type)) {
                for (JsonElement e : JsonParser.parseString(need(r, "result", "请选择范围")).getAsJsonArray()) {
                    String uid = s(e.getAsJsonObject(), "userId");
                    ids.add(uid.isEmpty() ? s(e.getAsJsonObject(), "id") : uid);
                }
            } else if (!"1".equals(type)) {
                for (String id : need(r, "strId", "请选择范围").split("#")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
            if (!"1".equals(type) && ids.size() == 0) {
                throw new Fail("1", "请选择范围");
            }
            JsonObject m = o("id", sv.id("sm"), "schoolId", s(sv.ident(r), "schoolId"), "senderId", s(r.user, "userId"),
                    "title", need(r, "title", "请输入通知标题"), "context", need(r, "context", "请输入通知内容"), "type", type,
                    "ids", ids, "time", sv.now(), "readBy", new JsonArray(), "comments", new JsonArray());
            sv.arr("schoolMessages").add(m);
            return o("id", s(m, "id"));
        });

        // system notices
        sv.route("teacher/message/v1/system/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : SchoolServer.page(systems(sv, r), r.s("limitTime"))) {
                l.add(o("id", s(m, "id"), "title", s(m, "title"), "context", s(m, "context"), "createTime", s(m, "time"),
                        "createTimeCN", SchoolServer.cn(s(m, "time")), "status", has(m, "readBy", s(r.user, "userId")) ? "1" : "2"));
            }
            return o("systemMessageList", l);
        });
        sv.route("teacher/message/v1/system/read", r -> {
            for (JsonObject m : systems(sv, r)) {
                if (s(m, "id").equals(r.s("messageId"))) {
                    SchoolServer.put(m, "readBy", s(r.user, "userId"));
                    return o("id", s(m, "id"));
                }
            }
            throw new Fail("1", "消息不存在");
        });

        // watch alarms
        sv.route("teacher/message/v1/device/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : SchoolServer.page(devices(sv, r), r.s("limitTime"))) {
                l.add(o("id", s(m, "id"), "alarmId", s(m, "alarmId"), "title", s(m, "title"), "context", s(m, "context"),
                        "createTime", s(m, "time"), "cnCreateTime", SchoolServer.cn(s(m, "time")),
                        "status", has(m, "readBy", s(r.user, "userId")) ? 2 : 1));
            }
            return o("deviceMessageList", l);
        });
        sv.route("teacher/message/v1/device/info", r -> {
            JsonObject m = device(sv, r, "id", r.s("messageId"));
            SchoolServer.put(m, "readBy", s(r.user, "userId"));
            JsonObject st = sv.find("students", "id", s(m, "studentId"));
            return o("deviceMessage", o("id", s(m, "id"), "alarmId", s(m, "alarmId"), "title", s(m, "title"),
                    "context", s(m, "context"), "createTime", s(m, "time"), "studentName", s(st, "name"),
                    "cautions", m.getAsJsonArray("cautions")));
        });
        sv.route("teacher/secure/v1/sendCaution", r -> {
            JsonObject m = device(sv, r, "alarmId", r.s("alarmId"));
            m.getAsJsonArray("cautions").add(o("userId", s(r.user, "userId"), "content", need(r, "content", "请输入求助内容"),
                    "time", sv.now()));
            return o("count", m.getAsJsonArray("cautions").size());
        });
    }

    private static JsonObject row(SchoolServer sv, JsonObject m) {
        JsonObject u = sv.find("users", "userId", s(m, "senderId"));
        int type = Integer.parseInt(s(m, "type"));
        List<String> names = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("ids")) {
            String id = e.getAsString();
            JsonObject x = type == 2 ? sv.find("grades", "id", id) : type == 3 ? sv.find("classes", "id", id) : null;
            if (type == 4) {
                x = sv.find("users", "userId", id);
                x = x == null ? sv.find("parents", "userId", id) : x;
            }
            names.add(s(x, "name"));
        }
        String named = String.join("、", names);
        String t = s(m, "time");
        return o("id", s(m, "id"), "title", s(m, "title"), "context", s(m, "context"), "createTime", t,
                "createTimeCN", SchoolServer.cn(t), "sendName", s(u, "name"), "type", s(m, "type"),
                "receiveName", type == 4 ? named : RANGES[type], "receiveRange", type == 1 ? "全校" : type == 4 ? "成员" : named);
    }

    /** School notices sent to the signed-in teacher in the current school. */
    static List<JsonObject> inbox(SchoolServer sv, SchoolServer.Req r) {
        JsonObject id = sv.ident(r);
        List<String> classIds = new ArrayList<>(), gradeIds = new ArrayList<>();
        for (JsonObject c : sv.classesOf(id)) {
            classIds.add(s(c, "id"));
            gradeIds.add(s(c, "gradeId"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : sv.all("schoolMessages", "schoolId", s(id, "schoolId"))) {
            String type = s(m, "type");
            boolean to = "1".equals(type);
            for (JsonElement e : m.getAsJsonArray("ids")) {
                String x = e.getAsString();
                to |= "2".equals(type) && gradeIds.contains(x) || "3".equals(type) && classIds.contains(x)
                        || "4".equals(type) && x.equals(s(r.user, "userId"));
            }
            if (to && !s(m, "senderId").equals(s(r.user, "userId"))) {
                l.add(m);
            }
        }
        return l;
    }

    private static JsonObject visible(SchoolServer sv, SchoolServer.Req r, String id) {
        JsonObject m = sv.need("schoolMessages", id, "通知");
        if (!s(m, "senderId").equals(s(r.user, "userId")) && !inbox(sv, r).contains(m)) {
            throw new Fail("1", "通知不存在");
        }
        return m;
    }

    static List<JsonObject> systems(SchoolServer sv, SchoolServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : sv.all("systemMessages", null, null)) {
            if (s(m, "userId").isEmpty() || s(m, "userId").equals(s(r.user, "userId"))) {
                l.add(m);
            }
        }
        return l;
    }

    /** Alarms of watches worn by students of my classes. */
    static List<JsonObject> devices(SchoolServer sv, SchoolServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : sv.all("deviceMessages", null, null)) {
            JsonObject st = sv.find("students", "id", s(m, "studentId"));
            if (st != null && sv.mine(r, s(st, "classId"))) {
                l.add(m);
            }
        }
        return l;
    }

    private static JsonObject device(SchoolServer sv, SchoolServer.Req r, String key, String value) {
        for (JsonObject m : devices(sv, r)) {
            if (!value.isEmpty() && s(m, key).equals(value)) {
                return m;
            }
        }
        throw new Fail("1", "消息不存在");
    }
}
