/*
 * Stand-in school server (see SchoolServer): the 4G-watch vendor's binding API, the school's
 * own watch binding, and the Mini U speaker service (class sleep groups, speaker binding).
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.Fail;
import static schoolserver.SchoolServer.need;
import static schoolserver.SchoolServer.o;
import static schoolserver.SchoolServer.s;

final class Devices {

    private static final String[] GROUP = {"classId", "teacherId", "title", "time", "dayStatus", "timeStatus", "status"};

    private Devices() {
    }

    static void register(final SchoolServer sv) {
        // watches
        sv.route("fourGDevice/v1/deviceType", r -> o("type", s(watch(sv, r), "type"), "imei", r.s("imei")));
        sv.route("fourGDevice/v1/webBinding", r -> {
            JsonObject w = watch(sv, r);
            if (!"1".equals(s(w, "type"))) {
                throw new Fail("1", "该设备不是4G手表");
            }
            JsonObject st = null;
            for (JsonObject x : sv.all("students", "stuNo", need(r, "stuNo", "缺少学号"))) {
                if (sv.schoolOfClass(sv.find("classes", "id", s(x, "classId"))).equals(r.s("schoolId"))) {
                    st = x;
                }
            }
            if (st == null) {
                throw new Fail("1", "学生不存在");
            }
            bindWatch(sv, st, s(w, "imei"), r.s("mobile"));
            return o("imei", s(w, "imei"), "studentId", s(st, "id"));
        });
        sv.route("teacher/teacherSecure/v1/bind", r -> {
            JsonObject st = sv.student(need(r, "studentId", "请选择学生"));
            if (!sv.mine(r, s(st, "classId"))) {
                throw new Fail("1", "不是您班级的学生");
            }
            bindWatch(sv, st, s(watch(sv, r), "imei"), r.s("mobile"));
            return o("imei", s(st, "imei"), "studentId", s(st, "id"));
        });

        // Mini U speakers
        sv.route("teacher/rokid/v1/classInfo", r -> {
            JsonObject cls = sv.need("classes", r.s("classId"), "班级");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : sv.all("students", "classId", s(cls, "id"))) {
                l.add(sv.studentJson(st));
            }
            return o("status", s(cls, "sleepStatus"), "className", s(cls, "name"), "studentList", l);
        });
        sv.route("teacher/rokid/v1/updateTimeSwitch", r -> {
            JsonObject cls = sv.need("classes", r.s("classId"), "班级");
            cls.addProperty("sleepStatus", status(r));
            return o("status", s(cls, "sleepStatus"));
        });
        sv.route("teacher/rokid/v1/timeList", r -> {
            sv.need("classes", r.s("classId"), "班级");
            return o("timeList", sv.all("timeGroups", "classId", r.s("classId")));
        });
        sv.route("teacher/rokid/v1/insertTime", r -> {
            sv.need("classes", r.s("classId"), "班级");
            if (sv.all("timeGroups", "classId", r.s("classId")).size() >= 8) {
                throw new Fail("1", "最多可添加八条休眠组");
            }
            JsonObject g = o("id", sv.id("tg"));
            group(sv, r, g);
            sv.arr("timeGroups").add(g);
            return o("id", s(g, "id"));
        });
        sv.route("teacher/rokid/v1/updateTime", r -> {
            JsonObject g = sv.need("timeGroups", r.s("Id"), "休眠组");
            group(sv, r, g);
            return o("id", s(g, "id"));
        });
        sv.route("teacher/rokid/v1/deleteTime", r -> {
            JsonObject g = sv.need("timeGroups", r.s("id"), "休眠组");
            sv.arr("timeGroups").remove(g);
            return o("id", s(g, "id"));
        });
        sv.route("parent/rokid/v1/getRokidSn", r -> {
            for (JsonObject sp : sv.all("speakers", null, null)) {
                if (s(sp, "btmac").equalsIgnoreCase(r.s("btmac"))) {
                    return s(sp, "sn");
                }
            }
            throw new Fail("1", "未找到该音箱");
        });
        SchoolServer.Handler bind = r -> {
            JsonObject st = sv.student(need(r, "studentId", "请选择学生"));
            String sn = need(r, "sn", "请输入SN号");
            if (sv.find("speakers", "sn", sn) == null) {
                throw new Fail("1", "SN号不存在");
            }
            for (JsonObject other : sv.all("students", "sn", sn)) {
                other.addProperty("sn", "");
            }
            st.addProperty("sn", sn);
            return o("sn", sn, "studentId", s(st, "id"));
        };
        sv.route("teacher/qualerix/v1/binding", bind);
        sv.route("teacher/rokid/v1/againBinding", bind);
    }

    private static JsonObject watch(SchoolServer sv, SchoolServer.Req r) {
        JsonObject w = sv.find("watches", "imei", need(r, "imei", "请输入IMEI"));
        if (w == null) {
            throw new Fail("1", "设备不存在，请检查IMEI");
        }
        return w;
    }

    private static void bindWatch(SchoolServer sv, JsonObject st, String imei, String mobile) {
        for (JsonObject other : sv.all("students", "imei", imei)) {
            if (other != st) {
                throw new Fail("1", "该设备已被" + s(other, "name") + "绑定");
            }
        }
        st.addProperty("imei", imei);
        st.addProperty("watchMobile", mobile);
    }

    private static String status(SchoolServer.Req r) {
        String v = r.s("status");
        if (!"1".equals(v) && !"2".equals(v)) {
            throw new Fail("1", "状态不正确");
        }
        return v;
    }

    private static void group(SchoolServer sv, SchoolServer.Req r, JsonObject g) {
        String title = need(r, "title", "请填写组名");
        for (JsonObject other : sv.all("timeGroups", "classId", r.s("classId"))) {
            if (other != g && s(other, "title").equals(title)) {
                throw new Fail("1", "组名相同，请重新设置");
            }
        }
        if (!r.s("dayStatus").matches("[01]{7}")) {
            throw new Fail("1", "请选择星期");
        }
        status(r);
        for (String k : GROUP) {
            g.addProperty(k, r.s(k));
        }
    }
}
