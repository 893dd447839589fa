/*
 * Stand-in school server (see SchoolServer): the JSON endpoints of the teacher API, the
 * parent/html service, the Mini U speaker service and the 4G-watch vendor.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer.Fail;
import schoolserver.SchoolServer.Req;

import static schoolserver.SchoolServer.abs;
import static schoolserver.SchoolServer.cn;
import static schoolserver.SchoolServer.el;
import static schoolserver.SchoolServer.has;
import static schoolserver.SchoolServer.map;
import static schoolserver.SchoolServer.o;
import static schoolserver.SchoolServer.page;
import static schoolserver.SchoolServer.pick;
import static schoolserver.SchoolServer.put;
import static schoolserver.SchoolServer.s;

final class Api {

    private static final String[] RANGES = {"", "全校", "年级", "班级", "成员"};
    private static final String CARE = "teacher/unionLoveAPI/v1/";
    private static final String MINI = "teacher/rokid/v1/";

    private Api() {
    }

    // ------------------------------------------------------------------ who and where

    static JsonObject ident(Req r) {
        for (JsonElement e : r.user.getAsJsonArray("identities")) {
            if (s(e.getAsJsonObject(), "id").equals(s(r.user, "choseId"))) {
                return e.getAsJsonObject();
            }
        }
        return r.user.getAsJsonArray("identities").get(0).getAsJsonObject();
    }

    static JsonObject chose(SchoolServer sv, Req r, JsonObject id) {
        JsonObject sc = sv.find("schools", "id", s(id, "schoolId"));
        return o("id", s(id, "id"), "name", s(r.user, "name"), "roleId", s(id, "roleId"), "schoolId", s(id, "schoolId"),
                "schoolName", s(sc, "name"), "logoUrl", abs(r, s(sc, "logoUrl")));
    }

    static String schoolOf(SchoolServer sv, JsonObject cls) {
        return s(sv.find("grades", "id", s(cls, "gradeId")), "schoolId");
    }

    /** The classes an identity teaches; a principal (A) has every class of the school. */
    static List<JsonObject> classes(SchoolServer sv, JsonObject id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : sv.all("classes", null, null)) {
            if ("A".equals(s(id, "roleId")) ? schoolOf(sv, c).equals(s(id, "schoolId")) : has(id, "classIds", s(c, "id"))) {
                l.add(c);
            }
        }
        return l;
    }

    static boolean mine(SchoolServer sv, Req r, String classId) {
        for (JsonObject c : classes(sv, ident(r))) {
            if (s(c, "id").equals(classId)) {
                return true;
            }
        }
        return false;
    }

    static String className(SchoolServer sv, String classId) {
        return s(sv.find("classes", "id", classId), "name");
    }

    private static JsonObject student(SchoolServer sv, JsonObject st) {
        JsonObject cls = sv.find("classes", "id", s(st, "classId"));
        JsonObject o = pick(st, "id", "name", "imei", "sn", "sex", "stuNo", "logoUrl");
        o.addProperty("studentId", s(st, "id"));
        o.addProperty("schoolId", schoolOf(sv, cls));
        o.addProperty("className", s(cls, "name"));
        return o;
    }

    /** A class's members as contacts: its teachers and the parents of its students. */
    static List<JsonObject> contacts(SchoolServer sv, JsonObject cls) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : sv.all("users", null, null)) {
            for (JsonElement e : u.getAsJsonArray("identities")) {
                if (has(e.getAsJsonObject(), "classIds", s(cls, "id"))) {
                    l.add(o("id", s(e.getAsJsonObject(), "id"), "userId", s(u, "userId"), "name", s(u, "name"),
                            "avatarUrl", s(u, "avatarUrl"), "className", s(cls, "name"), "mobile", s(u, "mobile"),
                            "relation", "", "roleId", s(e.getAsJsonObject(), "roleId"), "sex", s(u, "sex")));
                }
            }
        }
        for (JsonObject st : sv.all("students", "classId", s(cls, "id"))) {
            for (JsonObject p : sv.all("parents", "studentId", s(st, "id"))) {
                JsonObject c = pick(p, "userId", "name", "mobile", "sex");
                c.addProperty("id", s(p, "userId"));
                c.addProperty("avatarUrl", "");
                c.addProperty("className", s(cls, "name"));
                c.addProperty("relation", s(st, "name") + "的" + s(p, "relation"));
                c.addProperty("roleId", "D");
                l.add(c);
            }
        }
        return l;
    }

    static JsonObject post(SchoolServer sv, Req r, String into) {
        JsonObject p = o("id", sv.id("post"), "userId", s(r.user, "userId"), "classId", r.s("classId"),
                "content", r.need("content", "请输入内容"), "imgs", r.s("imgs"), "isHide", r.s("isHide"), "createTime", sv.now());
        sv.arr(into).add(p);
        return o("id", s(p, "id"));
    }

    // ------------------------------------------------------------------ endpoints

    static void register(final SchoolServer sv) {
        school(sv);
        homework(sv);
        messages(sv);
        care(sv);
        devices(sv);
    }

    private static void school(final SchoolServer sv) {
        sv.route("teacher/app/v1/getTeacherChoseInfo", r -> o("teacherChoseInfo", chose(sv, r, ident(r))));
        sv.route("teacher/app/v1/listTeacherChoseInfo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : r.user.getAsJsonArray("identities")) {
                l.add(chose(sv, r, e.getAsJsonObject()));
            }
            return o("choseInfoList", l);
        });
        sv.route("teacher/app/v1/setTeaherChoseInfo", r -> {
            for (JsonElement e : r.user.getAsJsonArray("identities")) {
                if (s(e.getAsJsonObject(), "schoolId").equals(r.need("schoolId", "请选择学校"))) {
                    r.user.addProperty("choseId", s(e.getAsJsonObject(), "id"));
                    return o("teacherChoseInfo", chose(sv, r, e.getAsJsonObject()));
                }
            }
            throw new Fail("您在该学校没有身份");
        });
        sv.route("teacher/app/v1/getSlideshow", r -> o("list", map(sv.all("slides", "schoolId", s(ident(r), "schoolId")),
                sl -> o("id", s(sl, "id"), "title", s(sl, "title"), "imgUrl", abs(r, s(sl, "imgUrl")),
                        "linkUrl", abs(r, "usi/teacher/pages/school/index.html?part=style")))));
        sv.route("teacher/common/v2/getAppVersion", r -> {
            JsonObject v = pick(sv.obj("appVersion"), "title", "message", "type", "url", "code");
            if (num(s(v, "code")) <= num(r.s("code").isEmpty() ? r.s("system1") : r.s("code"))) {
                v.addProperty("type", "2");
            }
            v.addProperty("url", abs(r, s(v, "url")));
            return o("appVersion", v);
        });
        sv.route("teacher/jianJiao/v1/getUrl", r -> {
            String url = s(sv.obj("h5Urls"), r.s("type"));
            if (url.isEmpty()) {
                throw new Fail("暂无该链接");
            }
            return o("url", abs(r, "usi/" + url));
        });
        sv.route("teacher/studyZone/v1/list", r -> o("list", map(page(sv.all("articles", r.s("type").isEmpty() ? null : "type",
                r.s("type")), r.s("time")), a -> pick(a, "id", "title", "readCount", "type", "createTime"))));
        sv.route("parent/studyZone/v1/infoStudyZone", r -> {
            JsonObject a = sv.need("articles", r.s("id"), "文章");
            a.addProperty("readCount", a.get("readCount").getAsInt() + 1);
            return o("studyZone", pick(a, "id", "title", "content", "readCount"));
        });

        SchoolServer.Handler grades = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : sv.all("grades", "schoolId", s(ident(r), "schoolId"))) {
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject c : classes(sv, ident(r))) {
                    if (s(c, "gradeId").equals(s(g, "id"))) {
                        cs.add(pick(c, "id", "name"));
                    }
                }
                if (!cs.isEmpty()) {
                    l.add(o("id", s(g, "id"), "name", s(g, "name"), "classes", cs));
                }
            }
            return o("gradeList", l);
        };
        sv.route("teacher/contact/v1/getGradeList", grades);
        sv.route("teacher/common/v1/getListClass", r -> o("listClass", map(classes(sv, ident(r)), c -> pick(c, "id", "name"))));
        sv.route("teacher/teacherSecure/v1/listClassIdStudent", r ->
                o("students", map(sv.all("students", "classId", r.need("classId", "请选择班级")), st -> student(sv, st))));
        sv.route("teacher/message/v1/getGradeCount", r -> o("gradeCount", map(sv.all("grades", "schoolId", s(ident(r), "schoolId")),
                g -> {
                    int n = 0;
                    for (JsonObject c : sv.all("classes", "gradeId", s(g, "id"))) {
                        n += contacts(sv, c).size();
                    }
                    return o("id", s(g, "id"), "name", s(g, "name"), "count", n);
                })));
        sv.route("teacher/message/v1/getClassCount", r -> o("classCount", map(sv.all("classes", "gradeId", r.s("gradleId")),
                c -> o("id", s(c, "id"), "name", s(c, "name"), "count", contacts(sv, c).size()))));
        sv.route("teacher/contact/v1/getClassAddress", r -> o("classAddress",
                map(contacts(sv, sv.need("classes", r.s("classId"), "班级")), c -> {
                    c.addProperty("avatarUrl", abs(r, s(c, "avatarUrl")));
                    return c;
                })));

        sv.route("teacher/camera/v1/cameraList", r -> o("list", map(sv.all("cameras", "schoolId", s(ident(r), "schoolId")),
                c -> o("name", s(c, "name"), "picUrl", abs(r, s(c, "picUrl")), "cameraCode", s(c, "cameraCode")))));
        sv.route("teacher/camera/v1/getLiveAddress", r -> {
            JsonObject c = sv.find("cameras", "cameraCode", r.s("cameraSerial"));
            if (c == null || !s(c, "schoolId").equals(s(ident(r), "schoolId"))) {
                throw new Fail("摄像头不存在");
            }
            List<JsonObject> l = new ArrayList<>();
            if (c.get("online").getAsBoolean()) {
                l.add(o("deviceSerial", s(c, "cameraCode"), "hlsHd", abs(r, "live/" + s(c, "cameraCode") + "/hd.m3u8")));
            }
            return o("addressDto", o("result", l));
        });
        sv.route("live/*", r -> {
            String[] p = r.s("path").split("/");
            JsonObject c = sv.find("cameras", "cameraCode", p.length < 3 ? "" : p[1]);
            if (c == null || !c.get("online").getAsBoolean()) {
                return new SchoolServer.Raw(404, "text/plain", new byte[0]);
            }
            // the camera's live playlist; the stand-in has no video, so no segment is listed yet
            return new SchoolServer.Raw(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n".getBytes(StandardCharsets.UTF_8));
        });

        // posts from IssueDynamicActivity, shown on the H5 pages
        sv.route("teacher/classSpace/v1/addTalk", r -> {
            if (!mine(sv, r, r.need("classId", "请选择班级"))) {
                throw new Fail("您不是该班级的老师");
            }
            return post(sv, r, "dynamics");
        });
        sv.route("teacher/schoolRectorMail/v1/add", r -> post(sv, r, "rectorMails"));
        sv.route("teacher/supportPage/v1/addFeedback", r -> post(sv, r, "feedback"));
    }

    // ------------------------------------------------------------------ homework

    private static void homework(final SchoolServer sv) {
        sv.route("teacher/common/v1/getSubjectList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sub : sv.all("subjects", null, null)) {
                if (has(ident(r), "subjectIds", s(sub, "id"))) {
                    l.add(pick(sub, "id", "name"));
                }
            }
            return o("subjectList", l);
        });
        sv.route("teacher/common/v1/getLabelList", r -> o("labelList", sv.need("subjects", r.s("subjectId"), "科目").get("labels")));
        sv.route("teacher/homework/v1/insertHomework", r -> {
            String classId = r.need("classId", "请选择班级");
            JsonObject sub = sv.need("subjects", r.s("subjectId"), "科目");
            if (!mine(sv, r, classId) || !has(ident(r), "subjectIds", s(sub, "id"))) {
                throw new Fail("您不是" + className(sv, classId) + "的" + s(sub, "name") + "老师");
            }
            JsonObject h = o("id", sv.id("hw"), "userId", s(r.user, "userId"), "classId", classId, "subjectId", s(sub, "id"),
                    "subjectName", s(sub, "name"), "labelId", r.s("labelId"), "title", r.s("title"),
                    "content", r.need("content", "请输入作业内容"), "checkTime", r.s("checkTime"), "replyType", r.s("replyType"),
                    "imgs", r.s("imgs"), "audios", r.s("audios"), "createTime", sv.now(), "readBy", new JsonArray(),
                    "alerted", false, "replies", new JsonArray());
            sv.arr("homework").add(h);
            return o("id", s(h, "id"));
        });
        sv.route("teacher/homework/v1/getHomeworkList", r -> o("homeworkList",
                map(page(sv.all("homework", "userId", s(r.user, "userId")), r.s("dataTime")), h -> {
                    String t = s(h, "createTime");
                    JsonObject x = pick(h, "id", "title", "subjectName", "checkTime");
                    x.addProperty("className", className(sv, s(h, "classId")));
                    x.addProperty("createTime", t.substring(0, 4) + "年" + t.substring(5, 7) + "月" + t.substring(8, 10) + "日" + t.substring(10));
                    x.addProperty("count", sv.all("students", "classId", s(h, "classId")).size());
                    x.addProperty("commitCount", h.getAsJsonArray("replies").size());
                    x.addProperty("notMarkCount", notMarked(h));
                    // "2" shows the remind button: someone has not read it and no reminder went out yet
                    x.addProperty("cellStatus", !unread(sv, h).isEmpty() && !h.get("alerted").getAsBoolean() ? 2 : 1);
                    return x;
                })));
        sv.route("teacher/homework/v1/deleteHomework", r -> {
            sv.arr("homework").remove(own(sv, r));
            return o("id", r.s("homeworkId"));
        });
        sv.route("teacher/homework/v1/getHomeworkSituation", r -> {
            JsonObject h = own(sv, r);
            List<JsonObject> marked = new ArrayList<>(), notMarked = new ArrayList<>(), notCommitted = new ArrayList<>();
            String last = "", lastName = "";
            for (JsonObject st : sv.all("students", "classId", s(h, "classId"))) {
                JsonObject rep = reply(h, s(st, "id"));
                JsonObject row = o("homeworkId", s(h, "id"), "studentId", s(st, "id"), "studentName", s(st, "name"),
                        "markScore", rep == null ? 0 : rep.get("markScore"));
                (rep == null ? notCommitted : rep.get("marked").getAsBoolean() ? marked : notMarked).add(row);
                if (rep != null && s(rep, "createTime").compareTo(last) > 0) {
                    last = s(rep, "createTime");
                    lastName = s(st, "name");
                }
            }
            JsonObject hw = info(sv, h);
            hw.addProperty("studentName", lastName);
            hw.addProperty("markCount", marked.size());
            hw.addProperty("notMarkCount", notMarked.size());
            hw.addProperty("notCommitCount", notCommitted.size());
            return o("homework", hw, "mark_student", marked, "not_mark_student", notMarked, "not_commit_student", notCommitted);
        });
        sv.route("teacher/homework/v1/getHomeworkDetails", r -> {
            JsonObject h = own(sv, r);
            JsonObject st = sv.need("students", r.s("studentId"), "学生");
            JsonObject rep = reply(h, s(st, "id"));
            JsonObject i = info(sv, h);
            for (String k : new String[]{"replyContent", "replyImgs", "replyAudios", "markContent"}) {
                i.addProperty(k, s(rep, k));
            }
            i.addProperty("studentId", s(st, "id"));
            i.addProperty("studentName", s(st, "name"));
            i.addProperty("replyTime", s(rep, "createTime"));
            i.add("markScore", rep == null ? el(0) : rep.get("markScore"));
            return o("homeworkInfo", i);
        });
        sv.route("teacher/homework/v1/updateHomework", r -> {
            JsonObject rep = reply(own(sv, r), r.need("studentId", "请选择学生"));
            if (rep == null) {
                throw new Fail("该学生还没有提交作业");
            }
            double d;
            try {
                d = Double.parseDouble(r.need("markScore", "评分不能为空"));
            } catch (NumberFormatException e) {
                throw new Fail("评分格式不对");
            }
            rep.addProperty("markContent", r.need("markContent", "评价内容不能为空"));
            rep.add("markScore", el(d == Math.floor(d) ? (Number) (long) d : (Number) d));
            rep.addProperty("marked", true);
            return o("studentId", s(rep, "studentId"));
        });
        sv.route("teacher/homework/v1/getHomeworkNotReadCount", r -> o("studentList",
                map(unread(sv, own(sv, r)), st -> o("studentId", s(st, "id"), "studentName", s(st, "name")))));
        sv.route("teacher/homework/v1/insertAlertHomeworkMessage", r -> {
            JsonObject h = own(sv, r);
            List<JsonObject> l = unread(sv, h);
            if (l.isEmpty()) {
                throw new Fail("学生都已阅读");
            }
            h.addProperty("alerted", true);
            for (JsonObject st : l) {
                put(h, "alertedStudents", s(st, "id"));
            }
            return o("count", l.size());
        });
        // homework notices: one for each student's reply to my homework
        sv.route("teacher/message/v1/homework/list", r -> o("homeworkMessageList", page(notices(sv, r), r.s("limitTime"))));
        sv.route("teacher/message/v1/homework/read", r -> {
            for (JsonObject h : sv.all("homework", "userId", s(r.user, "userId"))) {
                for (JsonElement rep : h.getAsJsonArray("replies")) {
                    if (s(rep.getAsJsonObject(), "id").equals(r.s("id"))) {
                        rep.getAsJsonObject().addProperty("msgRead", true);
                        return o("id", r.s("id"));
                    }
                }
            }
            throw new Fail("消息不存在");
        });
    }

    private static List<JsonObject> notices(SchoolServer sv, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : sv.all("homework", "userId", s(r.user, "userId"))) {
            for (JsonElement e : h.getAsJsonArray("replies")) {
                JsonObject rep = e.getAsJsonObject();
                JsonObject st = sv.find("students", "id", s(rep, "studentId"));
                String t = s(rep, "createTime");
                l.add(o("id", s(rep, "id"), "homeworkId", s(h, "id"), "studentId", s(st, "id"),
                        "title", s(st, "name") + "提交了" + s(h, "subjectName") + "作业", "content", s(rep, "replyContent"),
                        "imgs", s(rep, "replyImgs"), "createTime", t, "createTimeCN", cn(t),
                        "status", rep.get("msgRead").getAsBoolean() ? "1" : "2"));
            }
        }
        return l;
    }

    private static JsonObject own(SchoolServer sv, Req r) {
        JsonObject h = sv.need("homework", r.s("homeworkId"), "作业");
        if (!s(h, "userId").equals(s(r.user, "userId"))) {
            throw new Fail("不是您布置的作业");
        }
        return h;
    }

    private static JsonObject info(SchoolServer sv, JsonObject h) {
        JsonObject i = pick(h, "id", "title", "subjectName", "content", "checkTime", "replyType", "imgs", "audios", "createTime");
        i.addProperty("className", className(sv, s(h, "classId")));
        i.addProperty("homeworkCreateName", s(sv.find("users", "userId", s(h, "userId")), "name"));
        return i;
    }

    private static JsonObject reply(JsonObject h, String studentId) {
        for (JsonElement e : h.getAsJsonArray("replies")) {
            if (s(e.getAsJsonObject(), "studentId").equals(studentId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int notMarked(JsonObject h) {
        int n = 0;
        for (JsonElement e : h.getAsJsonArray("replies")) {
            n += e.getAsJsonObject().get("marked").getAsBoolean() ? 0 : 1;
        }
        return n;
    }

    private static List<JsonObject> unread(SchoolServer sv, JsonObject h) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : sv.all("students", "classId", s(h, "classId"))) {
            if (!has(h, "readBy", s(st, "id"))) {
                l.add(st);
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ messages

    private static void messages(final SchoolServer sv) {
        sv.route("teacher/message/v1/count", r -> {
            String uid = s(r.user, "userId");
            int school = unread(inbox(sv, r), uid), system = unread(systems(sv, r), uid), device = unread(devices(sv, r), uid);
            int homework = 0, check = 0;
            for (JsonObject m : notices(sv, r)) {
                homework += "1".equals(s(m, "status")) ? 0 : 1;
            }
            for (JsonObject h : sv.all("homework", "userId", uid)) {
                check += notMarked(h);
            }
            return o("messageCountDto", o("count", school + system + device + homework, "schoolCount", school,
                    "systemCount", system, "deviceCount", device, "homeworkCount", homework, "checkCount", check, "teachCount", check));
        });
        sv.route("teacher/message/v1/listMessageNew", r -> {
            List<JsonObject> l = new ArrayList<>(inbox(sv, r));
            l.addAll(systems(sv, r));
            l.addAll(devices(sv, r));
            l = page(l, "");
            return o("messageList", map(l.subList(0, Math.min(5, l.size())), m -> pick(m, "id", "title", "context", "createTime")));
        });

        sv.route("teacher/message/v1/school/list", r -> o("schoolMessageList", map(page(inbox(sv, r), r.s("limitTime")), m -> {
            JsonObject row = row(sv, m);
            row.addProperty("status", has(m, "readBy", s(r.user, "userId")) ? "1" : "2");
            return row;
        })));
        sv.route("teacher/message/v1/system/privateList", r -> o("schoolMessageSends",
                map(page(sv.all("schoolMessages", "senderId", s(r.user, "userId")), r.s("limitTime")), m -> {
                    JsonObject row = row(sv, m);
                    row.addProperty("readCount", m.getAsJsonArray("readBy").size());
                    row.addProperty("commentCount", m.getAsJsonArray("comments").size());
                    return row;
                })));
        sv.route("teacher/message/v1/getSchoolMessage", r -> o("schoolMessageComment",
                map(visible(sv, r, r.s("id")).getAsJsonArray("comments"), e -> {
                    JsonObject c = pick(e.getAsJsonObject(), "username", "content", "relation", "roleId", "createTime");
                    c.addProperty("avatarUrl", abs(r, s(e.getAsJsonObject(), "avatarUrl")));
                    return c;
                })));
        sv.route("teacher/message/v1/insertSchoolMessageComment", r -> {
            JsonArray cs = visible(sv, r, r.s("schoolMessageId")).getAsJsonArray("comments");
            cs.add(o("userId", s(r.user, "userId"), "username", s(r.user, "name"), "avatarUrl", s(r.user, "avatarUrl"),
                    "content", r.need("content", "请输入评论内容"), "createTime", sv.now(), "relation", "", "roleId", s(ident(r), "roleId")));
            return o("count", cs.size());
        });
        sv.route("teacher/message/v1/school/read", r -> {
            put(visible(sv, r, r.s("messageId")), "readBy", s(r.user, "userId"));
            return o("id", r.s("messageId"));
        });
        sv.route("teacher/message/v1/addSchoolMessage", r -> {
            String type = r.s("type");
            if (!type.matches("[1-4]")) {
                throw new Fail("请选择通知类型");
            }
            JsonArray ids = new JsonArray();
            if ("4".equals(type)) {
                for (JsonElement e : JsonParser.parseString(r.need("result", "请选择范围")).getAsJsonArray()) {
                    ids.add(s(e.getAsJsonObject(), "userId"));
                }
            } else if (!"1".equals(type)) {
                for (String id : r.need("strId", "请选择范围").split("#")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
            if (!"1".equals(type) && ids.size() == 0) {
                throw new Fail("请选择范围");
            }
            JsonObject m = o("id", sv.id("sm"), "schoolId", s(ident(r), "schoolId"), "senderId", s(r.user, "userId"),
                    "title", r.need("title", "请输入通知标题"), "context", r.need("context", "请输入通知内容"), "type", type,
                    "ids", ids, "createTime", sv.now(), "readBy", new JsonArray(), "comments", new JsonArray());
            sv.arr("schoolMessages").add(m);
            return o("id", s(m, "id"));
        });

        sv.route("teacher/message/v1/system/list", r -> o("systemMessageList", map(page(systems(sv, r), r.s("limitTime")), m -> {
            JsonObject x = pick(m, "id", "title", "context", "createTime");
            x.addProperty("createTimeCN", cn(s(m, "createTime")));
            x.addProperty("status", has(m, "readBy", s(r.user, "userId")) ? "1" : "2");
            return x;
        })));
        sv.route("teacher/message/v1/system/read", r -> {
            put(one(systems(sv, r), "id", r.s("messageId")), "readBy", s(r.user, "userId"));
            return o("id", r.s("messageId"));
        });
        sv.route("teacher/message/v1/device/list", r -> o("deviceMessageList", map(page(devices(sv, r), r.s("limitTime")), m -> {
            JsonObject x = pick(m, "id", "alarmId", "title", "context", "createTime");
            x.addProperty("cnCreateTime", cn(s(m, "createTime")));
            x.addProperty("status", has(m, "readBy", s(r.user, "userId")) ? 2 : 1);
            return x;
        })));
        sv.route("teacher/message/v1/device/info", r -> {
            JsonObject m = one(devices(sv, r), "id", r.s("messageId"));
            put(m, "readBy", s(r.user, "userId"));
            JsonObject x = pick(m, "id", "alarmId", "title", "context", "cautions", "createTime");
            x.addProperty("studentName", s(sv.find("students", "id", s(m, "studentId")), "name"));
            return o("deviceMessage", x);
        });
        sv.route("teacher/secure/v1/sendCaution", r -> {
            JsonArray cs = one(devices(sv, r), "alarmId", r.s("alarmId")).getAsJsonArray("cautions");
            cs.add(o("userId", s(r.user, "userId"), "content", r.need("content", "请输入求助内容"), "createTime", sv.now()));
            return o("count", cs.size());
        });
    }

    private static int unread(List<JsonObject> l, String uid) {
        int n = 0;
        for (JsonObject m : l) {
            n += has(m, "readBy", uid) ? 0 : 1;
        }
        return n;
    }

    private static JsonObject one(List<JsonObject> l, String key, String value) {
        for (JsonObject m : l) {
            if (!value.isEmpty() && s(m, key).equals(value)) {
                return m;
            }
        }
        throw new Fail("消息不存在");
    }

    private static JsonObject row(SchoolServer sv, JsonObject m) {
        int type = Integer.parseInt(s(m, "type"));
        List<String> names = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("ids")) {
            String id = e.getAsString();
            JsonObject x = type == 2 ? sv.find("grades", "id", id) : type == 3 ? sv.find("classes", "id", id)
                    : sv.find("users", "userId", id);
            names.add(s(x == null ? sv.find("parents", "userId", id) : x, "name"));
        }
        String named = String.join("、", names);
        JsonObject x = pick(m, "id", "title", "context", "type", "createTime");
        x.addProperty("createTimeCN", cn(s(m, "createTime")));
        x.addProperty("sendName", s(sv.find("users", "userId", s(m, "senderId")), "name"));
        x.addProperty("receiveName", type == 4 ? named : RANGES[type]);
        x.addProperty("receiveRange", type == 1 ? RANGES[1] : type == 4 ? RANGES[4] : named);
        return x;
    }

    /** School notices sent to me (not by me) in my current school. */
    private static List<JsonObject> inbox(SchoolServer sv, Req r) {
        List<String> classIds = new ArrayList<>(), gradeIds = new ArrayList<>();
        for (JsonObject c : classes(sv, ident(r))) {
            classIds.add(s(c, "id"));
            gradeIds.add(s(c, "gradeId"));
        }
        String uid = s(r.user, "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : sv.all("schoolMessages", "schoolId", s(ident(r), "schoolId"))) {
            String type = s(m, "type");
            boolean to = "1".equals(type);
            for (JsonElement e : m.getAsJsonArray("ids")) {
                String x = e.getAsString();
                to |= "2".equals(type) && gradeIds.contains(x) || "3".equals(type) && classIds.contains(x)
                        || "4".equals(type) && x.equals(uid);
            }
            if (to && !s(m, "senderId").equals(uid)) {
                l.add(m);
            }
        }
        return l;
    }

    private static JsonObject visible(SchoolServer sv, Req r, String id) {
        JsonObject m = sv.need("schoolMessages", id, "通知");
        if (!s(m, "senderId").equals(s(r.user, "userId")) && !inbox(sv, r).contains(m)) {
            throw new Fail("通知不存在");
        }
        return m;
    }

    private static List<JsonObject> systems(SchoolServer sv, Req r) {
        List<JsonObject> l = sv.all("systemMessages", "userId", "");
        l.addAll(sv.all("systemMessages", "userId", s(r.user, "userId")));
        return l;
    }

    /** Alarms of the watches of my classes' students. */
    private static List<JsonObject> devices(SchoolServer sv, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : sv.all("deviceMessages", null, null)) {
            if (mine(sv, r, s(sv.find("students", "id", s(m, "studentId")), "classId"))) {
                l.add(m);
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ union care

    private static void care(final SchoolServer sv) {
        sv.route(CARE + "getTeacherStatus", r -> o("status", careTeachers(sv, r).isEmpty() ? "0" : "1"));
        sv.route(CARE + "getTeacherProject", r -> o("projects", map(careTeachers(sv, r),
                ct -> pick(sv.find("projects", "id", s(ct, "projectId")), "id", "name"))));
        sv.route(CARE + "getCareTeacherId", r -> o("careTeacherId", o("id", s(careTeacher(sv, r), "id"))));
        sv.route(CARE + "getHelpStudents", r -> o("students", map(sv.all("careStudents", "careTeacherId", s(careTeacher(sv, r), "id")),
                cs -> {
                    JsonObject st = sv.find("students", "id", s(cs, "studentId"));
                    return o("id", s(cs, "id"), "name", s(st, "name"), "className", className(sv, s(st, "classId")));
                })));
        sv.route(CARE + "getStudentInfo", r -> {
            JsonObject cs = careStudent(sv, r, r.s("careStudentId"));
            JsonObject st = sv.find("students", "id", s(cs, "studentId"));
            JsonObject cls = sv.find("classes", "id", s(st, "classId"));
            String school = s(sv.find("schools", "id", schoolOf(sv, cls)), "name");
            JsonObject info = pick(cs, "id", "homeAddress", "type");
            info.addProperty("name", s(st, "name"));
            info.addProperty("className", s(cls, "name"));
            info.addProperty("schoolName", school);
            return o("careStudent", info, "helpStudentMainREFs", sv.all("relations", "careStudentId", s(cs, "id")),
                    "helpLogS", map(sv.all("helpLogs", "careStudentId", s(cs, "id")), h -> {
                        JsonObject x = h.deepCopy();
                        x.addProperty("studentName", s(st, "name"));
                        x.addProperty("schoolName", school);
                        x.addProperty("gradeName", s(sv.find("grades", "id", s(cls, "gradeId")), "name"));
                        return x;
                    }));
        });
        sv.route(CARE + "updateStudentClass", r -> {
            JsonObject cs = careStudent(sv, r, r.s("careStudentId"));
            cs.addProperty("type", r.s("type"));
            return o("type", r.s("type"));
        });
        sv.route(CARE + "addStudentRelation", r -> {
            JsonObject rel = o("id", sv.id("rel"), "careStudentId", s(careStudent(sv, r, r.s("careStudentId")), "id"));
            relation(r, rel);
            sv.arr("relations").add(rel);
            return o("id", s(rel, "id"));
        });
        sv.route(CARE + "updateRelation", r -> relation(r, owned(sv, r, "relations", r.s("id"), "关联人")));
        sv.route(CARE + "deleteRelation", r -> {
            sv.arr("relations").remove(owned(sv, r, "relations", r.s("id"), "关联人"));
            return o("id", r.s("id"));
        });
        sv.route(CARE + "addHelpLogs", r -> {
            JsonObject log = helpLog(sv, r, o("id", sv.id("hl")));
            sv.arr("helpLogs").add(log);
            return o("id", s(log, "id"));
        });
        sv.route(CARE + "updateHelpLogs", r -> o("id", s(helpLog(sv, r, owned(sv, r, "helpLogs", r.s("id"), "帮扶记录")), "id")));
        sv.route(CARE + "deleteHelpLogs", r -> {
            sv.arr("helpLogs").remove(owned(sv, r, "helpLogs", r.s("helpLogsId"), "帮扶记录"));
            return o("id", r.s("helpLogsId"));
        });
        sv.route(CARE + "getTaskList", r -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject ct : careTeachers(sv, r)) {
                tasks.addAll(sv.all("tasks", "careTeacherId", s(ct, "id")));
            }
            return el(map(page(tasks, r.s("createTime")), t -> task(sv, t)));
        });
        sv.route(CARE + "getTaskInfo", r -> task(sv, task(sv, r)));
        sv.route(CARE + "addFinishTask", r -> {
            JsonObject t = task(sv, r);
            t.addProperty("status", "1");
            t.addProperty("imgs", r.s("imgs"));
            t.addProperty("appendix", r.s("appendix"));
            t.addProperty("finishTime", sv.now());
            t.addProperty("transactor", s(r.user, "name"));
            return task(sv, t);
        });
    }

    /** My care-teacher records, one per project. */
    private static List<JsonObject> careTeachers(SchoolServer sv, Req r) {
        return sv.all("careTeachers", "userId", s(r.user, "userId"));
    }

    private static JsonObject careTeacher(SchoolServer sv, Req r) {
        for (JsonObject ct : careTeachers(sv, r)) {
            if (s(ct, "projectId").equals(r.s("projectId"))) {
                return ct;
            }
        }
        throw new Fail("您不是该项目的帮扶老师");
    }

    /** A student I help, in one of my projects. */
    private static JsonObject careStudent(SchoolServer sv, Req r, String id) {
        JsonObject cs = sv.need("careStudents", id, "帮扶学生");
        if (!careTeachers(sv, r).contains(sv.find("careTeachers", "id", s(cs, "careTeacherId")))) {
            throw new Fail("不是您帮扶的学生");
        }
        return cs;
    }

    /** A relative or help record of a student I help. */
    private static JsonObject owned(SchoolServer sv, Req r, String from, String id, String what) {
        JsonObject x = sv.need(from, id, what);
        careStudent(sv, r, s(x, "careStudentId"));
        return x;
    }

    private static JsonObject relation(Req r, JsonObject rel) {
        r.need("name", "请填写姓名");
        for (String k : new String[]{"name", "mobile", "refName", "vocation", "custody"}) {
            rel.addProperty(k, r.s(k));
        }
        return o("id", s(rel, "id"));
    }

    private static JsonObject helpLog(SchoolServer sv, Req r, JsonObject log) {
        careStudent(sv, r, r.s("careStudentId"));
        r.need("time", "请选择时间");
        for (String k : new String[]{"careStudentId", "careTeacherId", "time", "place", "type", "problem", "content", "effect", "imgs"}) {
            log.addProperty(k, r.s(k));
        }
        return log;
    }

    private static JsonObject task(SchoolServer sv, Req r) {
        JsonObject t = sv.need("tasks", r.s("taskId"), "任务");
        if (!careTeachers(sv, r).contains(sv.find("careTeachers", "id", s(t, "careTeacherId")))) {
            throw new Fail("不是您的任务");
        }
        return t;
    }

    private static JsonObject task(SchoolServer sv, JsonObject t) {
        JsonObject x = t.deepCopy();
        x.addProperty("taskId", s(t, "id"));
        JsonObject ct = sv.find("careTeachers", "id", s(t, "careTeacherId"));
        x.addProperty("projectName", s(sv.find("projects", "id", s(ct, "projectId")), "name"));
        x.addProperty("people", s(sv.find("users", "userId", s(ct, "userId")), "name"));
        return x;
    }

    // ------------------------------------------------------------------ watches and Mini U speakers

    private static void devices(final SchoolServer sv) {
        sv.route("fourGDevice/v1/deviceType", r -> pick(watch(sv, r), "type", "imei"));
        sv.route("fourGDevice/v1/webBinding", r -> {
            JsonObject w = watch(sv, r);
            if (!"1".equals(s(w, "type"))) {
                throw new Fail("该设备不是4G手表");
            }
            for (JsonObject st : sv.all("students", "stuNo", r.need("stuNo", "缺少学号"))) {
                if (schoolOf(sv, sv.find("classes", "id", s(st, "classId"))).equals(r.s("schoolId"))) {
                    return bindWatch(sv, st, w, r);
                }
            }
            throw new Fail("学生不存在");
        });
        sv.route("teacher/teacherSecure/v1/bind", r -> {
            JsonObject st = sv.need("students", r.s("studentId"), "学生");
            if (!mine(sv, r, s(st, "classId"))) {
                throw new Fail("不是您班级的学生");
            }
            return bindWatch(sv, st, watch(sv, r), r);
        });

        sv.route(MINI + "classInfo", r -> {
            JsonObject cls = sv.need("classes", r.s("classId"), "班级");
            return o("status", s(cls, "sleepStatus"), "studentList", map(sv.all("students", "classId", s(cls, "id")), st -> student(sv, st)));
        });
        sv.route(MINI + "updateTimeSwitch", r -> {
            sv.need("classes", r.s("classId"), "班级").addProperty("sleepStatus", r.s("status"));
            return o("status", r.s("status"));
        });
        sv.route(MINI + "timeList", r -> o("timeList", sv.all("timeGroups", "classId", sv.need("classes", r.s("classId"), "班级").get("id").getAsString())));
        sv.route(MINI + "insertTime", r -> {
            sv.need("classes", r.s("classId"), "班级");
            JsonObject g = group(sv, r, o("id", sv.id("tg")));
            sv.arr("timeGroups").add(g);
            return o("id", s(g, "id"));
        });
        sv.route(MINI + "updateTime", r -> o("id", s(group(sv, r, sv.need("timeGroups", r.s("Id"), "休眠组")), "id")));
        sv.route(MINI + "deleteTime", r -> {
            sv.arr("timeGroups").remove(sv.need("timeGroups", r.s("id"), "休眠组"));
            return o("id", r.s("id"));
        });
        sv.route("parent/rokid/v1/getRokidSn", r -> {
            for (JsonObject sp : sv.all("speakers", null, null)) {
                if (s(sp, "btmac").equalsIgnoreCase(r.s("btmac"))) {
                    return s(sp, "sn");
                }
            }
            throw new Fail("未找到该音箱");
        });
        SchoolServer.Handler bind = r -> {
            JsonObject st = sv.need("students", r.s("studentId"), "学生");
            String sn = r.need("sn", "请输入SN号");
            if (sv.find("speakers", "sn", sn) == null) {
                throw new Fail("SN号不存在");
            }
            for (JsonObject other : sv.all("students", "sn", sn)) {
                other.addProperty("sn", "");
            }
            st.addProperty("sn", sn);
            return o("sn", sn, "studentId", s(st, "id"));
        };
        sv.route("teacher/qualerix/v1/binding", bind);
        sv.route(MINI + "againBinding", bind);
    }

    private static JsonObject watch(SchoolServer sv, Req r) {
        JsonObject w = sv.find("watches", "imei", r.need("imei", "请输入IMEI"));
        if (w == null) {
            throw new Fail("设备不存在，请检查IMEI");
        }
        return w;
    }

    private static JsonObject bindWatch(SchoolServer sv, JsonObject st, JsonObject w, Req r) {
        for (JsonObject other : sv.all("students", "imei", s(w, "imei"))) {
            if (other != st) {
                throw new Fail("该设备已被" + s(other, "name") + "绑定");
            }
        }
        st.addProperty("imei", s(w, "imei"));
        st.addProperty("watchMobile", r.s("mobile"));
        return o("imei", s(w, "imei"), "studentId", s(st, "id"));
    }

    private static JsonObject group(SchoolServer sv, Req r, JsonObject g) {
        String title = r.need("title", "请填写组名");
        for (JsonObject other : sv.all("timeGroups", "classId", r.s("classId"))) {
            if (other != g && s(other, "title").equals(title)) {
                throw new Fail("组名相同，请重新设置");
            }
        }
        for (String k : new String[]{"classId", "teacherId", "title", "time", "dayStatus", "timeStatus", "status"}) {
            g.addProperty(k, r.s(k));
        }
        return g;
    }

    static long num(String v) {
        String d = v.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 18 ? d.substring(0, 18) : d);
    }
}
