/*
 * Stand-in school server (see SchoolServer): the H5 pages host (teacher/pages/...). Plain pages
 * built from the server's state; their links call the app's JS bridge (JsHandlerAbs):
 * setClickUrl(title, url) with a page path relative to the pages host, makingCall(number).
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static schoolserver.SchoolServer.s;

final class Pages {

    /** The name the app's WebView gives its JsHandlerAbs (View/WebViewBaseActivity.JS_NAME). */
    static final String JS_BRIDGE = "android";

    private Pages() {
    }

    static void register(final SchoolServer sv) {
        sv.route("teacher/pages/*", r -> {
            r.user = sv.pageUser(r);
            if (r.user == null) {
                return page(401, "登录已失效", "<p>登录已失效，请重新登录。</p>");
            }
            String name = r.s("page");
            StringBuilder b = new StringBuilder();
            JsonObject school = sv.find("schools", "id", s(Api.ident(r), "schoolId"));
            switch (name) {
                case "setting/index.html":
                    b.append(p("账号：" + s(r.user, "mobile")));
                    b.append(link("关于我们", "teacher/pages/us/about.html"));
                    b.append(link("亲情服务", "teacher/pages/service/service.html"));
                    return page(200, "设置", b);
                case "us/about.html":
                    b.append(p("智慧校园教师端，当前最新版本号 " + s(sv.obj("appVersion"), "code")));
                    b.append(call(s(school, "servicePhone")));
                    return page(200, "关于我们", b);
                case "my/schoolInfo.html":
                    b.append("<h3>").append(esc(s(school, "name"))).append("</h3>").append(p(s(school, "intro")));
                    b.append(p("地址：" + s(school, "address"))).append(call(s(school, "phone")));
                    return page(200, "学校简介", b);
                case "service/service.html":
                    b.append(p("客服电话")).append(call(s(school, "servicePhone")));
                    b.append(link("用户服务", "teacher/pages/service/service.html?part=terms"));
                    b.append(link("添加", "teacher/pages/service/service.html?type=2", "我要反馈"));
                    if ("terms".equals(r.s("part"))) {
                        b.append(p("用户服务：请遵守学校信息发布规范，不发布与教学无关的内容。"));
                    }
                    posts(sv, r, b, "feedback", "我的反馈", false);
                    return page(200, "亲情服务", b);
                case "school/index.html":
                    b.append("<h3>").append(esc(s(school, "name"))).append("</h3>");
                    b.append(link("校园风采", "teacher/pages/school/index.html?part=style"));
                    if ("style".equals(r.s("part"))) {
                        for (JsonObject sl : sv.all("slides", "schoolId", s(school, "id"))) {
                            b.append(p(s(sl, "title")));
                        }
                    }
                    return page(200, "观星台", b);
                case "jiaxiao/index.html":
                    b.append(link("添加", "teacher/pages/jiaxiao/index.html?type=1", "写信给校长"));
                    b.append(link("留言反馈", "teacher/pages/jiaxiao/index.html?part=feedback"));
                    b.append(link("课程表", "teacher/pages/kcb/schedule.html"));
                    b.append(link("通讯录", "teacher/pages/contact/contactList.html"));
                    if ("feedback".equals(r.s("part"))) {
                        b.append(link("添加", "teacher/pages/jiaxiao/index.html?type=2", "我要留言"));
                        posts(sv, r, b, "feedback", "我的留言", false);
                    } else {
                        posts(sv, r, b, "rectorMails", "我的校长信箱", false);
                    }
                    return page(200, "家校通", b);
                case "kcb/schedule.html":
                    for (JsonObject c : Api.classes(sv, Api.ident(r))) {
                        b.append("<h4>").append(esc(s(c, "name"))).append("</h4>");
                        for (JsonObject l : sv.all("lessons", "classId", s(c, "id"))) {
                            b.append(p(s(l, "day") + " " + s(l, "period") + " " + s(l, "subject")));
                        }
                    }
                    return page(200, "课程表", b);
                case "contact/contactList.html":
                    for (JsonObject c : Api.classes(sv, Api.ident(r))) {
                        b.append("<h4>").append(esc(s(c, "name"))).append("</h4>");
                        for (JsonObject m : Api.contacts(sv, c)) {
                            String who = s(m, "name") + ("D".equals(s(m, "roleId")) ? "（" + s(m, "relation") + "）" : "");
                            b.append(p(who)).append(call(s(m, "mobile")));
                        }
                    }
                    return page(200, "通讯录", b);
                case "class/index.html":
                    b.append(link("添加", "teacher/pages/class/index.html?type=3", "发布班级动态"));
                    posts(sv, r, b, "dynamics", "班级动态", true);
                    return page(200, "班级圈", b);
                case "topic/index.html":
                    b.append(p("兴趣话题调查：您最希望学校开设哪类课外活动？"));
                    b.append(p("科学实验 / 体育运动 / 艺术欣赏"));
                    return page(200, "兴趣话题", b);
                default:
                    return page(404, "页面不存在", p("页面不存在"));
            }
        });
    }

    /** Posts made through IssueDynamicActivity: mine, or for class dynamics all of my classes'. */
    private static void posts(SchoolServer sv, SchoolServer.Req r, StringBuilder b, String from, String title, boolean byClass) {
        b.append("<h4>").append(title).append("</h4>");
        int n = 0;
        for (JsonObject post : SchoolServer.page(sv.all(from, null, null), "")) {
            boolean show = byClass ? Api.mine(sv, r, s(post, "classId")) : s(post, "userId").equals(s(r.user, "userId"));
            if (show) {
                JsonObject u = sv.find("users", "userId", s(post, "userId"));
                String head = (byClass ? Api.className(sv, s(post, "classId")) + " " + s(u, "name") + " " : "") + s(post, "createTime");
                b.append("<div class=\"post\"><small>").append(esc(head)).append("</small>").append(p(s(post, "content")));
                for (String img : s(post, "imgs").split(",")) {
                    if (!img.isEmpty()) {
                        b.append("<img src=\"").append(esc(img)).append("\">");
                    }
                }
                b.append("</div>");
                n++;
            }
        }
        if (n == 0) {
            b.append(p("暂无内容"));
        }
    }

    private static String link(String title, String url) {
        return link(title, url, title);
    }

    private static String link(String title, String url, String text) {
        return "<p><a href=\"#\" onclick=\"return go('" + js(title) + "','" + js(url) + "')\">" + esc(text) + "</a></p>";
    }

    private static String call(String number) {
        return number.isEmpty() ? "" : "<p><a href=\"#\" class=\"tel\" onclick=\"return dial('" + js(number) + "')\">"
                + esc(number) + "</a></p>";
    }

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static SchoolServer.Raw page(int status, String title, CharSequence body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px}a{color:#1a73e8}.post{border-bottom:1px solid #ddd;padding:6px 0}"
                + "img{max-width:30%;margin:2px}</style><script>"
                + "function bridge(){return window['" + JS_BRIDGE + "'];}"
                + "function go(t,u){var b=bridge();if(b){b.setClickUrl(t,u);}return false;}"
                + "function dial(n){var b=bridge();if(b){b.makingCall(n);}return false;}"
                + "</script></head><body>" + body + "</body></html>";
        return new SchoolServer.Raw(status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String js(String s) {
        return esc(s.replace("\\", "\\\\").replace("'", "\\'"));
    }
}
