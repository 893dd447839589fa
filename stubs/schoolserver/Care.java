/*
 * Stand-in school server (see SchoolServer): union care (联合关爱) projects, helped students,
 * their relatives, categories, help records and tasks.
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.Fail;
import static schoolserver.SchoolServer.need;
import static schoolserver.SchoolServer.o;
import static schoolserver.SchoolServer.s;

final class Care {

    private static final String[] LOG = {"careStudentId", "careTeacherId", "time", "place", "type", "problem", "content", "effect", "imgs"};
    private static final String[] REL = {"name", "mobile", "refName", "vocation", "custody"};

    private Care() {
    }

    static void register(final SchoolServer sv) {
        final String p = "teacher/unionLoveAPI/v1/";
        sv.route(p + "getTeacherStatus", r -> o("status", mine(sv, r).isEmpty() ? "0" : "1"));
        sv.route(p + "getTeacherProject", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ct : mine(sv, r)) {
                JsonObject pj = sv.find("projects", "id", s(ct, "projectId"));
                l.add(o("id", s(pj, "id"), "name", s(pj, "name")));
            }
            return o("projects", l);
        });
        sv.route(p + "getCareTeacherId", r -> o("careTeacherId", o("id", s(teacher(sv, r), "id"))));
        sv.route(p + "getHelpStudents", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cs : sv.all("careStudents", "careTeacherId", s(teacher(sv, r), "id"))) {
                JsonObject st = sv.find("students", "id", s(cs, "studentId"));
                l.add(o("id", s(cs, "id"), "name", s(st, "name"), "className", sv.className(s(st, "classId"))));
            }
            return o("students", l);
        });
        sv.route(p + "getStudentInfo", r -> {
            JsonObject cs = student(sv, r, r.s("careStudentId"));
            JsonObject st = sv.find("students", "id", s(cs, "studentId"));
            JsonObject cls = sv.find("classes", "id", s(st, "classId"));
            JsonObject school = sv.find("schools", "id", sv.schoolOfClass(cls));
            List<JsonObject> logs = new ArrayList<>(), rels = new ArrayList<>();
            for (JsonObject h : sv.all("helpLogs", "careStudentId", s(cs, "id"))) {
                JsonObject x = h.deepCopy();
                x.addProperty("studentName", s(st, "name"));
                x.addProperty("schoolName", s(school, "name"));
                x.addProperty("gradeName", s(sv.gradeOf(cls), "name"));
                logs.add(x);
            }
            for (JsonObject rel : sv.all("relations", "careStudentId", s(cs, "id"))) {
                rels.add(rel);
            }
            return o("careStudent", o("id", s(cs, "id"), "name", s(st, "name"), "className", s(cls, "name"),
                    "schoolName", s(school, "name"), "homeAddress", s(cs, "homeAddress"), "type", s(cs, "type")),
                    "helpLogS", logs, "helpStudentMainREFs", rels);
        });
        sv.route(p + "updateStudentClass", r -> {
            JsonObject cs = student(sv, r, r.s("careStudentId"));
            String type = r.s("type");
            if (!type.matches("[0-9]")) {
                throw new Fail("1", "类别不正确");
            }
            cs.addProperty("type", type);
            return o("type", type);
        });
        sv.route(p + "addStudentRelation", r -> {
            JsonObject cs = student(sv, r, r.s("careStudentId"));
            JsonObject rel = o("id", sv.id("rel"), "careStudentId", s(cs, "id"));
            fill(r, rel);
            sv.arr("relations").add(rel);
            return o("id", s(rel, "id"));
        });
        sv.route(p + "updateRelation", r -> {
            JsonObject rel = sv.need("relations", r.s("id"), "关联人");
            student(sv, r, s(rel, "careStudentId"));
            fill(r, rel);
            return o("id", s(rel, "id"));
        });
        sv.route(p + "deleteRelation", r -> {
            JsonObject rel = sv.need("relations", r.s("id"), "关联人");
            student(sv, r, s(rel, "careStudentId"));
            sv.arr("relations").remove(rel);
            return o("id", s(rel, "id"));
        });
        sv.route(p + "addHelpLogs", r -> {
            JsonObject log = o("id", sv.id("hl"));
            log(sv, r, log);
            sv.arr("helpLogs").add(log);
            return o("id", s(log, "id"));
        });
        sv.route(p + "updateHelpLogs", r -> {
            JsonObject log = sv.need("helpLogs", r.s("id"), "帮扶记录");
            student(sv, r, s(log, "careStudentId"));
            log(sv, r, log);
            return o("id", s(log, "id"));
        });
        sv.route(p + "deleteHelpLogs", r -> {
            JsonObject log = sv.need("helpLogs", r.s("helpLogsId"), "帮扶记录");
            student(sv, r, s(log, "careStudentId"));
            sv.arr("helpLogs").remove(log);
            return o("id", s(log, "id"));
        });
        sv.route(p + "getTaskList", r -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject ct : mine(sv, r)) {
                tasks.addAll(sv.all("tasks", "careTeacherId", s(ct, "id")));
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : SchoolServer.page(tasks, r.s("createTime"))) {
                l.add(task(sv, t));
            }
            return SchoolServer.el(l);
        });
        sv.route(p + "getTaskInfo", r -> task(sv, task(sv, r)));
        sv.route(p + "addFinishTask", r -> {
            JsonObject t = task(sv, r);
            t.addProperty("status", "1");
            t.addProperty("imgs", r.s("imgs"));
            t.addProperty("appendix", r.s("appendix"));
            t.addProperty("finishTime", sv.now());
            return task(sv, t);
        });
    }

    /** My care-teacher records, one per project. */
    private static List<JsonObject> mine(SchoolServer sv, SchoolServer.Req r) {
        return sv.all("careTeachers", "userId", s(r.user, "userId"));
    }

    private static JsonObject teacher(SchoolServer sv, SchoolServer.Req r) {
        for (JsonObject ct : mine(sv, r)) {
            if (s(ct, "projectId").equals(r.s("projectId"))) {
                return ct;
            }
        }
        throw new Fail("1", "您不是该项目的帮扶老师");
    }

    /** A helped student of one of my projects. */
    private static JsonObject student(SchoolServer sv, SchoolServer.Req r, String id) {
        JsonObject cs = sv.need("careStudents", id, "帮扶学生");
        for (JsonObject ct : mine(sv, r)) {
            if (s(ct, "id").equals(s(cs, "careTeacherId"))) {
                return cs;
            }
        }
        throw new Fail("1", "不是您帮扶的学生");
    }

    private static void fill(SchoolServer.Req r, JsonObject rel) {
        need(r, "name", "请填写姓名");
        if (!r.s("mobile").matches("1\\d{10}")) {
            throw new Fail("1", "请输入正确的手机号");
        }
        for (String k : REL) {
            rel.addProperty(k, r.s(k));
        }
    }

    private static void log(SchoolServer sv, SchoolServer.Req r, JsonObject log) {
        JsonObject cs = student(sv, r, r.s("careStudentId"));
        if (!mine(sv, r).contains(sv.find("careTeachers", "id", r.s("careTeacherId")))) {
            throw new Fail("1", "帮扶老师不正确");
        }
        need(r, "time", "请选择时间");
        need(r, "place", "请填写帮扶地点");
        need(r, "type", "请选择帮扶方式");
        for (String k : LOG) {
            log.addProperty(k, r.s(k));
        }
        log.addProperty("careStudentId", s(cs, "id"));
    }

    private static JsonObject task(SchoolServer sv, SchoolServer.Req r) {
        JsonObject t = sv.need("tasks", r.s("taskId"), "任务");
        if (!mine(sv, r).contains(sv.find("careTeachers", "id", s(t, "careTeacherId")))) {
            throw new Fail("1", "不是您的任务");
        }
        return t;
    }

    private static JsonObject task(SchoolServer sv, JsonObject t) {
        JsonObject ct = sv.find("careTeachers", "id", s(t, "careTeacherId"));
        JsonObject x = t.deepCopy();
        x.addProperty("taskId", s(t, "id"));
        x.addProperty("createTime", s(t, "time"));
        x.addProperty("projectName", s(sv.find("projects", "id", s(ct, "projectId")), "name"));
        return x;
    }
}
