/*
 * Stand-in school server (see SchoolServer): subjects, homework publish/list/situation/marks,
 * read state, reminders and the homework notices that students' replies make.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.Fail;
import static schoolserver.SchoolServer.has;
import static schoolserver.SchoolServer.need;
import static schoolserver.SchoolServer.o;
import static schoolserver.SchoolServer.s;

final class Homework {

    private Homework() {
    }

    static void register(final SchoolServer sv) {
        sv.route("teacher/common/v1/getSubjectList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sub : sv.all("subjects", null, null)) {
                if (has(sv.ident(r), "subjectIds", s(sub, "id"))) {
                    l.add(o("id", s(sub, "id"), "name", s(sub, "name")));
                }
            }
            return o("subjectList", l);
        });
        sv.route("teacher/common/v1/getLabelList", r -> {
            JsonObject sub = sv.need("subjects", r.s("subjectId"), "科目");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : sub.getAsJsonArray("labels")) {
                l.add(o("id", s(e.getAsJsonObject(), "id"), "labelName", s(e.getAsJsonObject(), "labelName")));
            }
            return o("labelList", l);
        });

        sv.route("teacher/homework/v1/insertHomework", r -> {
            String classId = need(r, "classId", "请选择班级");
            JsonObject sub = sv.need("subjects", r.s("subjectId"), "科目");
            if (!sv.mine(r, classId)) {
                throw new Fail("1", "您不是" + sv.className(classId) + "的任课老师");
            }
            if (!has(sv.ident(r), "subjectIds", s(sub, "id"))) {
                throw new Fail("1", "您没有任教" + s(sub, "name"));
            }
            JsonObject h = o("id", sv.id("hw"), "userId", s(r.user, "userId"), "identityId", s(sv.ident(r), "id"),
                    "classId", classId, "subjectId", s(sub, "id"), "subjectName", s(sub, "name"), "labelId", r.s("labelId"),
                    "title", r.s("title"), "content", need(r, "content", "请输入作业内容"), "checkTime", r.s("checkTime"),
                    "replyType", r.s("replyType"), "imgs", r.s("imgs"), "audios", r.s("audios"), "time", sv.now(),
                    "readBy", new JsonArray(), "alerted", false, "replies", new JsonArray());
            sv.arr("homework").add(h);
            return o("id", s(h, "id"));
        });
        sv.route("teacher/homework/v1/getHomeworkList", r -> {
            String cursor = r.s("dataTime");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : SchoolServer.page(sv.all("homework", "userId", s(r.user, "userId")), cursor)) {
                int count = sv.all("students", "classId", s(h, "classId")).size();
                String t = s(h, "time");
                l.add(o("id", s(h, "id"), "title", s(h, "title"), "subjectName", s(h, "subjectName"),
                        "className", sv.className(s(h, "classId")),
                        "createTime", t.substring(0, 4) + "年" + t.substring(5, 7) + "月" + t.substring(8, 10) + "日" + t.substring(10),
                        "checkTime", s(h, "checkTime"), "count", count, "commitCount", replies(h).size(),
                        "notMarkCount", count(h, false), "readCount", h.getAsJsonArray("readBy").size(),
                        "cellStatus", !unread(sv, h).isEmpty() && !h.get("alerted").getAsBoolean() ? 2 : 1));
            }
            return o("homeworkList", l);
        });
        sv.route("teacher/homework/v1/deleteHomework", r -> {
            JsonObject h = own(sv, r);
            sv.arr("homework").remove(h);
            return o("id", s(h, "id"));
        });
        sv.route("teacher/homework/v1/getHomeworkSituation", r -> {
            JsonObject h = own(sv, r);
            List<JsonObject> marked = new ArrayList<>(), notMarked = new ArrayList<>(), notCommitted = new ArrayList<>();
            String lastName = "";
            String last = "";
            for (JsonObject st : sv.all("students", "classId", s(h, "classId"))) {
                JsonObject rep = reply(h, s(st, "id"));
                JsonObject row = o("homeworkId", s(h, "id"), "studentId", s(st, "id"), "studentName", s(st, "name"),
                        "name", s(st, "name"), "logoUrl", s(st, "logoUrl"), "markScore", rep == null ? 0 : rep.get("markScore"));
                if (rep == null) {
                    notCommitted.add(row);
                } else if (rep.get("marked").getAsBoolean()) {
                    marked.add(row);
                } else {
                    notMarked.add(row);
                }
                if (rep != null && s(rep, "time").compareTo(last) > 0) {
                    last = s(rep, "time");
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
            JsonObject st = sv.student(need(r, "studentId", "请选择学生"));
            JsonObject rep = reply(h, s(st, "id"));
            JsonObject i = info(sv, h);
            i.addProperty("studentId", s(st, "id"));
            i.addProperty("studentName", s(st, "name"));
            for (String k : new String[]{"replyContent", "replyImgs", "replyAudios", "markContent"}) {
                i.addProperty(k, s(rep, k));
            }
            i.addProperty("replyTime", s(rep, "time"));
            i.add("markScore", rep == null ? SchoolServer.el(0) : rep.get("markScore"));
            return o("homeworkInfo", i);
        });
        sv.route("teacher/homework/v1/updateHomework", r -> {
            JsonObject h = own(sv, r);
            JsonObject rep = reply(h, need(r, "studentId", "请选择学生"));
            if (rep == null) {
                throw new Fail("1", "该学生还没有提交作业");
            }
            String score = need(r, "markScore", "评分不能为空");
            double d;
            try {
                d = Double.parseDouble(score);
            } catch (NumberFormatException e) {
                throw new Fail("1", "评分格式不对");
            }
            rep.addProperty("markContent", need(r, "markContent", "评价内容不能为空"));
            rep.add("markScore", SchoolServer.el(d == Math.floor(d) ? (Number) (long) d : (Number) d));
            rep.addProperty("marked", true);
            return o("studentId", s(rep, "studentId"));
        });
        sv.route("teacher/homework/v1/getHomeworkNotReadCount", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : unread(sv, own(sv, r))) {
                l.add(o("studentId", s(st, "id"), "studentName", s(st, "name"), "name", s(st, "name"), "logoUrl", s(st, "logoUrl")));
            }
            return o("studentList", l, "count", l.size());
        });
        sv.route("teacher/homework/v1/insertAlertHomeworkMessage", r -> {
            JsonObject h = own(sv, r);
            List<JsonObject> l = unread(sv, h);
            if (l.isEmpty()) {
                throw new Fail("1", "学生都已阅读");
            }
            h.addProperty("alerted", true);
            for (JsonObject st : l) {
                SchoolServer.put(h, "alertedStudents", s(st, "id"));
            }
            return o("count", l.size());
        });

        // homework notices: one per student reply to my homework
        sv.route("teacher/message/v1/homework/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : SchoolServer.page(notices(sv, r), r.s("limitTime"))) {
                l.add(m);
            }
            return o("homeworkMessageList", l);
        });
        sv.route("teacher/message/v1/homework/read", r -> {
            for (JsonObject h : sv.all("homework", "userId", s(r.user, "userId"))) {
                for (JsonObject rep : replies(h)) {
                    if (s(rep, "id").equals(r.s("id"))) {
                        rep.addProperty("msgRead", true);
                        return o("id", s(rep, "id"));
                    }
                }
            }
            throw new Fail("1", "消息不存在");
        });
    }

    static List<JsonObject> notices(SchoolServer sv, SchoolServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : sv.all("homework", "userId", s(r.user, "userId"))) {
            for (JsonObject rep : replies(h)) {
                JsonObject st = sv.find("students", "id", s(rep, "studentId"));
                String t = s(rep, "time");
                l.add(o("id", s(rep, "id"), "homeworkId", s(h, "id"), "studentId", s(st, "id"),
                        "title", s(st, "name") + "提交了" + s(h, "subjectName") + "作业", "content", s(rep, "replyContent"),
                        "imgs", s(rep, "replyImgs"), "time", t, "createTime", t, "createTimeCN", SchoolServer.cn(t),
                        "status", rep.get("msgRead").getAsBoolean() ? "1" : "2"));
            }
        }
        return l;
    }

    private static JsonObject own(SchoolServer sv, SchoolServer.Req r) {
        JsonObject h = sv.need("homework", r.s("homeworkId"), "作业");
        if (!s(h, "userId").equals(s(r.user, "userId"))) {
            throw new Fail("1", "不是您布置的作业");
        }
        return h;
    }

    private static JsonObject info(SchoolServer sv, JsonObject h) {
        JsonObject u = sv.find("users", "userId", s(h, "userId"));
        return o("id", s(h, "id"), "title", s(h, "title"), "subjectName", s(h, "subjectName"), "content", s(h, "content"),
                "createTime", s(h, "time"), "checkTime", s(h, "checkTime"), "replyType", s(h, "replyType"),
                "className", sv.className(s(h, "classId")), "homeworkCreateName", s(u, "name"),
                "imgs", s(h, "imgs"), "audios", s(h, "audios"));
    }

    static List<JsonObject> replies(JsonObject h) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("replies")) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static JsonObject reply(JsonObject h, String studentId) {
        for (JsonObject rep : replies(h)) {
            if (s(rep, "studentId").equals(studentId)) {
                return rep;
            }
        }
        return null;
    }

    private static int count(JsonObject h, boolean marked) {
        int n = 0;
        for (JsonObject rep : replies(h)) {
            n += rep.get("marked").getAsBoolean() == marked ? 1 : 0;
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
}
