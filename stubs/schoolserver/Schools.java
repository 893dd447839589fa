/*
 * Stand-in school server (see SchoolServer): login, identities, home screen, school structure,
 * cameras, uploads and posts.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.o;
import static schoolserver.SchoolServer.s;

final class Schools {

    private Schools() {
    }

    static void register(final SchoolServer sv) {
        sv.route("teacher/login/v1/getVerificationCode", sv::sendCode);
        sv.route("teacher/login/v1/login", sv::login);

        sv.route("teacher/app/v1/getTeacherChoseInfo", r -> o("teacherChoseInfo", sv.choseInfo(r, sv.ident(r))));
        sv.route("teacher/app/v1/listTeacherChoseInfo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : r.user.getAsJsonArray("identities")) {
                l.add(sv.choseInfo(r, e.getAsJsonObject()));
            }
            return o("choseInfoList", l);
        });
        sv.route("teacher/app/v1/setTeaherChoseInfo", r -> {
            String schoolId = SchoolServer.need(r, "schoolId", "请选择学校");
            for (JsonElement e : r.user.getAsJsonArray("identities")) {
                if (s(e.getAsJsonObject(), "schoolId").equals(schoolId)) {
                    r.user.addProperty("choseId", s(e.getAsJsonObject(), "id"));
                    return o("teacherChoseInfo", sv.choseInfo(r, e.getAsJsonObject()));
                }
            }
            throw new SchoolServer.Fail("1", "您在该学校没有身份");
        });

        sv.route("teacher/app/v1/getSlideshow", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sl : sv.all("slides", "schoolId", s(sv.ident(r), "schoolId"))) {
                l.add(o("id", s(sl, "id"), "title", s(sl, "title"), "imgUrl", sv.abs(r, s(sl, "imgUrl")),
                        "linkUrl", sv.abs(r, "usi/teacher/pages/school/index.html?part=style")));
            }
            return o("list", l);
        });
        sv.route("teacher/common/v2/getAppVersion", r -> {
            JsonObject v = sv.obj("appVersion");
            boolean newer = num(s(v, "code")) > num(r.s("code").isEmpty() ? r.s("system1") : r.s("code"));
            return o("appVersion", o("title", s(v, "title"), "message", s(v, "message"),
                    "type", newer ? s(v, "type") : "2", "url", sv.abs(r, s(v, "url")), "code", s(v, "code")));
        });
        sv.route("teacher/jianJiao/v1/getUrl", r -> {
            String url = s(sv.obj("h5Urls"), r.s("type"));
            if (url.isEmpty()) {
                throw new SchoolServer.Fail("1", "暂无该链接");
            }
            return o("url", sv.abs(r, "usi/" + url));
        });
        sv.route("teacher/studyZone/v1/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            String type = r.s("type");
            for (JsonObject a : SchoolServer.page(sv.all("articles", type.isEmpty() ? null : "type", type), r.s("time"))) {
                l.add(o("id", s(a, "id"), "title", s(a, "title"), "readCount", a.get("readCount").getAsInt(),
                        "createTime", s(a, "time"), "type", s(a, "type")));
            }
            return o("list", l);
        });
        sv.route("parent/studyZone/v1/infoStudyZone", r -> {
            JsonObject a = sv.need("articles", r.s("id"), "文章");
            a.addProperty("readCount", a.get("readCount").getAsInt() + 1);
            return o("studyZone", o("id", s(a, "id"), "title", s(a, "title"), "content", s(a, "content"),
                    "readCount", a.get("readCount").getAsInt(), "createTime", s(a, "time")));
        });

        // school structure
        SchoolServer.Handler grades = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : sv.all("grades", "schoolId", s(sv.ident(r), "schoolId"))) {
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject c : sv.classesOf(sv.ident(r))) {
                    if (s(c, "gradeId").equals(s(g, "id"))) {
                        cs.add(o("id", s(c, "id"), "name", s(c, "name")));
                    }
                }
                if (!cs.isEmpty()) {
                    l.add(o("id", s(g, "id"), "name", s(g, "name"), "classes", cs));
                }
            }
            return o("gradeList", l);
        };
        sv.route("teacher/contact/v1/getGradeList", grades);
        SchoolServer.Handler classes = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : sv.classesOf(sv.ident(r))) {
                l.add(o("id", s(c, "id"), "name", s(c, "name")));
            }
            return o("listClass", l);
        };
        sv.route("teacher/common/v1/getListClass", classes);
        sv.route("teacher/teacherSecure/v1/listClassIdStudent", r -> {
            String classId = SchoolServer.need(r, "classId", "请选择班级");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : sv.all("students", "classId", classId)) {
                l.add(sv.studentJson(st));
            }
            return o("students", l);
        });
        sv.route("teacher/message/v1/getGradeCount", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : sv.all("grades", "schoolId", s(sv.ident(r), "schoolId"))) {
                int n = 0;
                for (JsonObject c : sv.all("classes", "gradeId", s(g, "id"))) {
                    n += sv.contacts(c).size();
                }
                l.add(o("id", s(g, "id"), "name", s(g, "name"), "count", n));
            }
            return o("gradeCount", l);
        });
        sv.route("teacher/message/v1/getClassCount", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : sv.all("classes", "gradeId", r.s("gradleId").isEmpty() ? r.s("gradeId") : r.s("gradleId"))) {
                l.add(o("id", s(c, "id"), "name", s(c, "name"), "count", sv.contacts(c).size()));
            }
            return o("classCount", l);
        });
        sv.route("teacher/contact/v1/getClassAddress", r -> {
            List<JsonObject> l = sv.contacts(sv.need("classes", r.s("classId"), "班级"));
            for (JsonObject c : l) {
                c.addProperty("avatarUrl", sv.abs(r, s(c, "avatarUrl")));
            }
            return o("classAddress", l);
        });

        // cameras
        sv.route("teacher/camera/v1/cameraList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : sv.all("cameras", "schoolId", s(sv.ident(r), "schoolId"))) {
                l.add(o("name", s(c, "name"), "picUrl", sv.abs(r, s(c, "picUrl")), "cameraCode", s(c, "cameraCode")));
            }
            return o("list", l);
        });
        sv.route("teacher/camera/v1/getLiveAddress", r -> {
            JsonObject c = sv.find("cameras", "cameraCode", r.s("cameraSerial"));
            if (c == null || !s(c, "schoolId").equals(s(sv.ident(r), "schoolId"))) {
                throw new SchoolServer.Fail("1", "摄像头不存在");
            }
            List<JsonObject> l = new ArrayList<>();
            if (c.get("online").getAsBoolean()) {
                l.add(o("deviceSerial", s(c, "cameraCode"), "hlsHd", sv.abs(r, "live/" + s(c, "cameraCode") + "/hd.m3u8"),
                        "hls", sv.abs(r, "live/" + s(c, "cameraCode") + "/sd.m3u8")));
            }
            return o("addressDto", o("result", l));
        });
        sv.route("live/*", r -> {
            String[] p = r.s("path").split("/");
            JsonObject c = p.length < 3 ? null : sv.find("cameras", "cameraCode", p[1]);
            if (c == null || !c.get("online").getAsBoolean()) {
                return new SchoolServer.Raw(404, "text/plain", new byte[0]);
            }
            // a live playlist of the camera; the stand-in has no video, so it lists no segment yet
            String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n";
            return new SchoolServer.Raw(200, "application/vnd.apple.mpegurl", m3u8.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // uploads, served back at the URL they answer
        sv.route("teacher/common/v1/uploadFile", sv::upload);
        sv.route("teacher/common/v1/uploadAudio", sv::upload);
        sv.route("files/*", sv::file);

        // posts from IssueDynamicActivity, shown on the H5 pages
        sv.route("teacher/classSpace/v1/addTalk", r -> {
            String classId = SchoolServer.need(r, "classId", "请选择班级");
            if (!sv.mine(r, classId)) {
                throw new SchoolServer.Fail("1", "您不是该班级的老师");
            }
            return post(sv, r, "dynamics");
        });
        sv.route("teacher/schoolRectorMail/v1/add", r -> post(sv, r, "rectorMails"));
        sv.route("teacher/supportPage/v1/addFeedback", r -> post(sv, r, "feedback"));
    }

    private static JsonObject post(SchoolServer sv, SchoolServer.Req r, String into) {
        JsonObject p = o("id", sv.id("post"), "userId", s(r.user, "userId"), "schoolId", s(sv.ident(r), "schoolId"),
                "classId", r.s("classId"), "content", SchoolServer.need(r, "content", "请输入内容"), "imgs", r.s("imgs"),
                "isHide", r.s("isHide"), "time", sv.now());
        sv.arr(into).add(p);
        return o("id", s(p, "id"));
    }

    static long num(String v) {
        String d = v.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 18 ? d.substring(0, 18) : d);
    }
}
