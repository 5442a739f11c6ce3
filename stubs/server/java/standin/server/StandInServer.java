/* Stand-in for the school platform's server, for tests and the start: in-memory state seeded from data.json. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The school platform's server as the app calls it (paths of LoginApi, AreaApi, PrivacyApi,
 * VersionApi, CoinApi, NotifyApi, UserListApi, WeChatBindApi and the main screen's PasswordCheckApi,
 * StageApi, ParentAuditApi, HomeApi and UserInfoApi, MessageApi and ChatApi, and the file service: sign,
 * upload, download),
 * on 127.0.0.1. Data comes from stubs/server/data.json, or the file the
 * system property standin.data names; "{server}" in it becomes {@link #url()}. Parameters are read
 * from the query and from a form-urlencoded or JSON body alike. AUTH routes need "Authorization: Bearer
 * &lt;access_token&gt;" of a live session.
 */
public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json;charset=utf-8";
    private static final String SSO = "/gw/ucsapi/sso/api/v1";
    private static final String USER = "/gw/ucsapi/isch-c/v1/user";
    private static final String COIN = "/gw/ucsapi/coin/v1";
    private static final String MCS = "/gw/mcsapi/mcs";
    private static final String FILES = "/appnass/v1";
    /** The file service's secret: a sign is MD5(appId + app + timestamp + rcode + secret). */
    private static final String FILE_SECRET = "standin-file-secret";
    private static final int NOTICE_PAGE_SIZE = 10;
    private static final String APPNODE = "/appnode";
    private static final String CHAT = "/gw/imsapi/chat/v1";
    private static final String CONTACT = "/gw/ucsapi/isch-c/v1/contact";

    private final HttpServer http;
    private final String url;
    private final School school;
    private final Map<String, Route> routes = new HashMap<>();
    /** Routes for every path under a prefix (file downloads), tried when no exact route matches. */
    private final Map<String, Route> prefixRoutes = new HashMap<>();

    private interface Route {
        Reply handle(Request request);
    }

    private interface AuthRoute {
        Reply handle(Request request, School.Session session);
    }

    /** Starts the server on that port of 127.0.0.1; 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        String file = System.getProperty("standin.data", "stubs/server/data.json");
        String data = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).replace("{server}", url);
        school = new School(JsonParser.parseString(data).getAsJsonObject());
        addRoutes();
        http.createContext("/", this::serve);
        http.start();
    }

    /** e.g. http://127.0.0.1:41234, without a trailing slash. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The account's coins; userName is the account or one of its roles' biz user names. */
    public int points(String userName) {
        School.Account account = school.account(userName);
        return account == null ? 0 : school.points(account.account);
    }

    /** Whether the account signed in (task u_signin) today. */
    public boolean signedToday(String userName) {
        School.Account account = school.account(userName);
        return account != null && school.signedToday(account.account);
    }

    /** The biz user name of the role the account's newest session chose, or null. */
    public String lastRole(String account) {
        return school.lastRole(account);
    }

    /** How often the parent role with that biz user name reminded the teacher of its audit. */
    public int auditReminders(String bizUserName) {
        return school.auditReminders(bizUserName);
    }

    /** How often the biz pop-up template was served to the account. */
    public int bizPopServed(String account, String templateId) {
        return school.bizPopServed(account, templateId);
    }

    /** The check-ins posted to coin/v1/dk, oldest first, each with account, taskId and type. */
    public List<Map<String, String>> dkRecords() {
        return school.dkRecords();
    }

    /** The contents of the messages of that type (1 notice, 10 performance, 11 reminder) the user received, newest first. */
    public List<String> received(String userName, String msgType) {
        List<String> contents = new ArrayList<>();
        for (School.Notice notice : school.received(userName, msgType)) {
            contents.add(notice.content);
        }
        return contents;
    }

    // ---- routes

    private void addRoutes() {
        route("/gw/ucsapi/area/list", r -> {
            JsonArray list = new JsonArray();
            for (School.Area area : school.areasUnder(r.param("parentId").isEmpty() ? "0" : r.param("parentId"))) {
                JsonObject item = GSON.toJsonTree(area).getAsJsonObject();
                item.addProperty("fullname", school.fullName(area));
                list.add(item);
            }
            JsonObject body = result("200", "");
            body.add("data", list);
            return ok(body);
        });
        route("/gw/ucsapi/area/domain", r -> domainReply(r.param("areaId")));
        route("/gw/ucsapi/area/domain/account", r -> {
            School.Account account = school.account(r.param("account"));
            return account == null ? ok(result("500", "账号不存在")) : domainReply(account.areaId);
        });
        route("/gw/ucsapi/area/domain/weixin", r -> {
            School.Account account = school.boundAccount(school.identity("unionId", r.param("unionId")));
            return account == null ? ok(result("500", "微信未绑定账号")) : domainReply(account.areaId);
        });

        route(SSO + "/login", r -> {
            School.Account account = school.account(r.param("account"));
            if (account == null || !account.password.equals(r.param("password"))) {
                return error(400, "账号或密码错误");
            }
            return login(account, r.param("username"), r.param("idToken"));
        });
        route(SSO + "/user/roles", r -> {
            School.Account account = school.account(r.param("username"));
            if (account == null || !account.password.equals(r.param("password"))) {
                return ok(result("500", "账号或密码错误"));
            }
            return ok(roles(school.roles(account)));
        });
        route(SSO + "/user/roles/weixin", r -> {
            School.Account account = school.boundAccount(school.identity("openId", r.param("openId")));
            if (account == null) {
                JsonObject body = result("500", "微信未绑定账号");
                body.addProperty("subCode", "115W006");
                return ok(body);
            }
            return ok(roles(school.roles(account)));
        });
        route(SSO + "/login/weixin", r -> {
            School.Account account = school.boundAccount(school.identity("token", r.param("weixinToken")));
            return account == null ? error(400, "微信授权无效") : login(account, r.param("username"), r.param("idToken"));
        });
        route(SSO + "/token/refresh", r -> {
            School.Session session = school.refresh(r.param("refresh_token"));
            return session == null ? error(401, "登录已失效，请重新登录") : ok(loginResult(session));
        });
        route(SSO + "/reauth", r -> {
            School.Session session = school.reauth(r.param("idToken"));
            return session == null ? error(401, "登录已失效，请重新登录") : ok(loginResult(session));
        });
        auth(SSO + "/user/switch", (r, s) -> {
            School.Role role = school.role(s.account, r.param("bizUserName"));
            return role == null ? error(400, "角色不存在") : ok(loginResult(school.open(s.account, role)));
        });
        auth(SSO + "/user/children", (r, s) -> {
            boolean parent = s.account.children != null && !s.account.children.isEmpty();
            return ok(roles(parent ? school.roles(s.account) : List.of()));
        });

        auth(USER + "/student/info", (r, s) -> {
            School.Account student = School.student(s);
            return ok(student == null ? userReply(false, "不是学生账号", null) : userReply(true, "", studentInfo(student)));
        });
        auth(USER + "/parent/info", (r, s) -> {
            School.Account child = s.role.child;
            if (child == null) {
                return ok(userReply(false, "不是家长账号", null));
            }
            JsonObject parent = new JsonObject();
            parent.addProperty("parentType", s.account.parentType);
            parent.addProperty("parentAccount", s.account.account);
            parent.addProperty("phone", s.account.phone);
            parent.addProperty("realName", s.account.realname);
            parent.add("stuInfo", studentInfo(child));
            return ok(userReply(true, "", parent));
        });
        auth(USER + "/teacher/info", (r, s) -> {
            if (!"2".equals(s.account.userType)) {
                return ok(userReply(false, "不是教师账号", null));
            }
            JsonObject teacher = new JsonObject();
            teacher.addProperty("phone", s.account.phone);
            teacher.addProperty("schoolName", s.account.schoolName);
            teacher.addProperty("allClassInfo", s.account.allClassInfo);
            return ok(userReply(true, "", teacher));
        });

        auth(COIN + "/sign/status", (r, s) -> {
            JsonObject body = new JsonObject();
            body.addProperty("result", school.signedToday(s.account.account) ? 1 : 0);
            body.addProperty("count", school.points(s.account.account));
            body.addProperty("first", 0);
            body.addProperty("info", "");
            return ok(body);
        });
        auth(COIN + "/total", (r, s) -> {
            JsonObject total = new JsonObject();
            total.addProperty("total", String.valueOf(school.points(s.account.account)));
            JsonArray body = new JsonArray();
            body.add(total);
            return ok(body);
        });
        route(COIN + "/task/complete", r -> {
            School.Account account = school.account(r.param("userName"));
            School.Task task = school.task(r.param("taskCode"));
            if (account == null || task == null) {
                return ok(taskResult("500", 0, account == null ? "用户不存在" : "任务不存在"));
            }
            int coins = school.completeTask(account, r.param("taskCode"));
            return ok(taskResult("200", coins, coins > 0 ? task.done : task.again));
        });
        auth(COIN + "/dk", (r, s) -> {
            school.recordDk(s.account, r.param("taskId"), r.param("type"));
            return ok(result("200", ""));
        });

        for (String role : new String[]{"student", "parent", "teacher"}) {
            route("/nrmsui/resourceapl/mobile/static/android_" + role + "List.json", r -> ok(school.meMenus.get(role)));
        }
        auth(SSO + "/binder/state/weixin", (r, s) -> {
            JsonObject data = new JsonObject();
            List<String> unionIds = school.boundUnionIds(s.account);
            data.addProperty("bindState", !unionIds.isEmpty());
            data.add("unionIdList", GSON.toJsonTree(unionIds));
            JsonObject body = result("200", "");
            body.add("data", data);
            return ok(body);
        });
        auth(SSO + "/binder/weixin", (r, s) -> ok(r.param("unionId").isEmpty() ? result("500", "微信授权无效")
                : school.bindWeixin(s.account, r.param("unionId")) ? result("200", "") : result("500", "该微信已绑定账号")));
        auth(SSO + "/unbinder/weixin", (r, s) ->
                ok(school.unbindWeixin(s.account) ? result("200", "") : result("500", "账号未绑定微信")));
        auth("/gw/ucsapi/sso/api/token/password/check", (r, s) -> {
            JsonObject body = result("200", "");
            body.addProperty("data", School.passwordStrength(s.account.password));
            return ok(body);
        });
        auth(USER + "/stage/grade/sch", (r, s) -> ok(userReply(true, "", school.stages)));
        auth(USER + "/stage/grade/choice", (r, s) -> {
            if (!"POST".equals(r.method)) {
                return ok(userReply(true, "", school.stageChoice(s)));
            }
            String error = school.chooseStage(s, r.param("studyStageCode"), r.param("gradeCode"), r.param("termCode"));
            return ok(error == null ? userReply(true, "", new JsonPrimitive("ok")) : userReply(false, error, null));
        });
        auth("/gw/ucsapi/sch/student/parent/audit", (r, s) -> {
            JsonObject body = result("200", "");
            body.add("data", school.audit(s.role.bizUsername));
            return ok(body);
        });
        auth("/gw/ucsapi/sch/util_audit/remind", (r, s) -> {
            JsonObject audit = school.audit(s.role.bizUsername);
            if (audit == null || !"0".equals(audit.get("auditState").getAsString())) {
                return ok(result("500", "没有待审核的申请"));
            }
            school.remindAudit(s.role.bizUsername);
            JsonObject body = result("200", "");
            body.addProperty("data", "已提醒老师审核");
            return ok(body);
        });

        auth(APPNODE + "/userInfo", (r, s) -> {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("headPhoto", "");
            teacher.addProperty("trueName", s.account.realname);
            teacher.addProperty("UCoinCount", school.points(s.account.account));
            return ok(dataReply(teacher));
        });
        auth(APPNODE + "/columns", (r, s) -> ok(dataReply(school.home.get("columns"))));
        auth(APPNODE + "/publicResInfo", (r, s) -> ok(dataReply(school.home.get("resources"))));
        auth(APPNODE + "/queryClassHourPackByUserName", (r, s) -> {
            // a teacher without a pack gets an empty one
            JsonObject pack = school.home.getAsJsonObject("classHourPacks").getAsJsonObject(s.account.account);
            pack = pack == null ? JsonParser.parseString("{\"classHour\": {}, \"linkedResList\": []}").getAsJsonObject() : pack.deepCopy();
            pack.getAsJsonObject("classHour").addProperty("userName", s.account.realname);
            pack.addProperty("linkResCount", pack.getAsJsonArray("linkedResList").size());
            return ok(dataReply(pack));
        });
        auth(CHAT + "/send", (r, s) -> {
            School.ChatMessage message = new School.ChatMessage();
            message.msgType = Integer.parseInt(r.param("msgType"));
            message.text = r.param("text");
            message.picPath = r.param("picPath");
            message.audioPath = r.param("audioPath");
            message.audioDuration = r.param("audioDuration").isEmpty() ? 0 : Long.parseLong(r.param("audioDuration"));
            School.ChatMessage sent = school.send(s.account, r.param("receiver"), message);
            return sent == null ? ok(result("500", "接收人不存在")) : ok(requestBean(GSON.toJsonTree(sent)));
        });
        auth(CHAT + "/history", (r, s) -> ok(requestBean(GSON.toJsonTree(school.history(s.account.account, r.param("contact"))))));
        auth(CHAT + "/new", (r, s) -> ok(requestBean(GSON.toJsonTree(school.takeNew(s.account.account)))));

        route("/A01/A01043/A01043015/list.json", r -> {
            JsonObject body = new JsonObject();
            body.add("version", school.privacy.get("version"));
            body.add("url", school.privacy.get("url"));
            return ok(body);
        });
        route("/privacy.html", r -> {
            String title = school.privacy.get("title").getAsString();
            String text = school.privacy.get("text").getAsString();
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
            return new Reply(200, "text/html;charset=utf-8", page);
        });
        route("/api/app/version", r -> {
            JsonObject latest = school.version.deepCopy();
            String version = latest.get("version").getAsString();
            boolean newer = compareVersions(version, r.param("currentVersion")) > 0;
            latest.addProperty("forceUpdate", newer && latest.get("forceUpdate").getAsBoolean());
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.addProperty("message", "");
            body.add("data", latest);
            return ok(body);
        });
        route("/api/app/apk", r -> {
            String id = r.param("id");
            if (!id.isEmpty() && !id.equals(school.version.get("id").getAsString())) {
                return ok(result("500", "版本不存在"));
            }
            JsonObject body = result("200", "");
            body.add("url", school.version.get("apkUrl"));
            return ok(body);
        });
        route("/app.apk", r -> new Reply(200, "application/vnd.android.package-archive",
                "stand-in apk " + school.version.get("version").getAsString()));
        addNoticeRoutes();
        addFileRoutes();
        addContactRoutes();
        addBizPopRoutes();
        addWebRoutes();
        addMediaRoutes();
    }

    /**
     * What web pages fetch: the upload a page posts through the JS bridge (multipart "file" and
     * fields); the stored file is then served at appshow/&lt;rcode&gt;.
     */
    private void addWebRoutes() {
        route("/web/upload", r -> {
            Map<String, String> fields = new HashMap<>();
            School.StoredFile file = new School.StoredFile();
            if (r.header("Content-Type").startsWith("multipart/")) {
                r.multipart(fields, file);
            }
            if (file.data == null || file.data.length == 0) {
                JsonObject empty = new JsonObject();
                empty.addProperty("code", "500");
                empty.addProperty("msg", "文件为空");
                return ok(empty);
            }
            file.rcode = "web-" + Integer.toHexString(Arrays.hashCode(file.data)) + "-" + file.name;
            file.fileType = file.name.substring(file.name.lastIndexOf('.') + 1);
            school.putFile(file);
            JsonObject data = new JsonObject();
            data.addProperty("fileName", file.name);
            data.addProperty("rcode", file.rcode);
            data.addProperty("url", url + FILES + "/appshow/" + file.rcode);
            data.add("fields", GSON.toJsonTree(fields));
            JsonObject body = new JsonObject();
            body.addProperty("code", "200");
            body.addProperty("msg", "上传成功");
            body.add("data", data);
            return ok(body);
        });
    }

    /** The media pages' more actions (their urls come from the page): like (data 1 = liked now, 2 = already) and collect. */
    private void addMediaRoutes() {
        auth("/media/action/like", (r, s) -> {
            JsonObject body = result("200", "");
            body.addProperty("data", school.mark("like", s.account.account, r.param("id")) ? 1 : 2);
            return ok(body);
        });
        auth("/media/action/collect", (r, s) -> r.param("id").isEmpty() ? ok(result("500", "缺少 id"))
                : ok(result("200", school.mark("collect", s.account.account, r.param("id")) ? "收藏成功" : "已经收藏")));
    }

    private void addNoticeRoutes() {
        // one path for notices (one msgType: 1, 10, 11) and the message center (a comma-joined list of types)
        auth(MCS + "/user/msg/page/v1", (r, s) -> {
            if (r.param("msgType").contains(",")) {
                List<String> types = Arrays.asList(r.param("msgType").split(","));
                int size = r.param("size").isEmpty() ? 20 : Integer.parseInt(r.param("size"));
                return ok(requestBean(GSON.toJsonTree(school.messages(s.account.account, types, size))));
            }
            JsonArray list = new JsonArray();
            for (School.Notice notice : school.noticePage(s, r.param("msgType"), intParam(r, "page", 1), NOTICE_PAGE_SIZE)) {
                list.add(noticeItem(notice, s));
            }
            return ok(noticeListReply(list));
        });
        auth(MCS + "/user/read/v1", (r, s) -> {
            school.markRead(s, Arrays.asList(r.param("id").split(",")));
            return ok(result("200", ""));
        });
        auth(MCS + "/sent/read/user/v1", (r, s) -> {
            School.Notice notice = school.notice(r.param("msgId"));
            if (notice == null || !notice.sender.equals(s.account.account)) {
                return ok(result("500", "只有发送人可以查看接收人"));
            }
            List<String> names = new ArrayList<>();
            for (String receiver : notice.receivers) {
                if (school.hasRead(notice, receiver) == "1".equals(r.param("read"))) {
                    names.add(receiver);
                }
            }
            JsonArray list = new JsonArray();
            for (String name : School.page(names, intParam(r, "page", 1), intParam(r, "size", NOTICE_PAGE_SIZE))) {
                School.Account account = school.account(name);
                JsonObject user = new JsonObject();
                user.addProperty("username", name);
                user.addProperty("realname", account == null ? name : account.realname);
                list.add(user);
            }
            return ok(noticeListReply(list));
        });
        // headers auth = MD5("sysId=…&msgType=…&opId=…") of the parameters, timestamp, Authorization
        auth(MCS + "/message/v1", (r, s) -> {
            String auth = md5("sysId=" + r.param("sysId") + "&msgType=" + r.param("msgType") + "&opId=" + r.param("opId"));
            if (!auth.equalsIgnoreCase(r.header("auth")) || r.header("timestamp").length() != 14) {
                return ok(publishResult(false, "签名无效"));
            }
            School.Notice notice = new School.Notice();
            for (String receiver : r.param("receiver").split(",")) {
                if (!receiver.trim().isEmpty()) {
                    notice.receivers.add(receiver.trim());
                }
            }
            if (notice.receivers.isEmpty() || r.param("content").isEmpty()) {
                return ok(publishResult(false, notice.receivers.isEmpty() ? "请选择接收人" : "请输入内容"));
            }
            notice.msgType = r.param("msgType");
            notice.title = r.param("title");
            notice.content = r.param("content");
            notice.attachment = r.param("attachment");
            notice.extraData = r.param("extraData");
            notice.sender = s.account.account;
            school.send(notice);
            return ok(publishResult(true, "发送成功"));
        });
        route(MCS + "/tpl/type/v1", r -> {
            JsonArray list = new JsonArray();
            for (School.Template template : school.templates(r.param("usertype"))) {
                JsonObject type = new JsonObject();
                type.addProperty("id", template.id);
                type.addProperty("name", template.name);
                list.add(type);
            }
            JsonObject body = result("200", "");
            body.add("data", list);
            return ok(body);
        });
        route(MCS + "/tpl/v1", r -> {
            School.Template template = school.template(r.param("pid"));
            JsonArray records = new JsonArray();
            for (String content : School.page(template == null ? List.<String>of() : template.contents,
                    intParam(r, "page", 1), NOTICE_PAGE_SIZE)) {
                JsonObject record = new JsonObject();
                record.addProperty("content", content);
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            JsonObject body = result("200", "");
            body.add("data", data);
            return ok(body);
        });
    }

    /** The address book: the session's groups, and the users of one of them. */
    private void addContactRoutes() {
        auth(CONTACT + "/org/list", (r, s) -> ok(dataReply(GSON.toJsonTree(school.contactOrgs(s)))));
        auth(CONTACT + "/org/users", (r, s) -> {
            List<JsonObject> users = school.contactUsers(s, r.param("orgId"));
            if (users == null) {
                return ok(result("500", "没有这个组织"));
            }
            JsonObject data = new JsonObject();
            data.add("users", GSON.toJsonTree(users));
            return ok(dataReply(data));
        });
    }

    private void addFileRoutes() {
        Route sign = r -> {
            if (r.header("timestamp").isEmpty() || r.header("rcode").isEmpty()) {
                return ok(result("500", "缺少签名参数"));
            }
            JsonObject body = result("200", "");
            body.addProperty("data", fileSign(r.header("appId"), r.header("app"), r.header("timestamp"), r.header("rcode")));
            return ok(body);
        };
        route(FILES + "/sign/download", sign);
        route(FILES + "/sign/upload", sign);
        route(FILES + "/appupload", r -> {
            if (r.header("Content-Type").startsWith("application/octet-stream")) {
                // the chat's picture / voice: the raw file, named by the query, for a signed-in user
                String header = r.authorization;
                String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
                if (school.session(token) == null) {
                    return error(401, "登录已失效，请重新登录");
                }
                return r.body.length == 0 ? ok(result("500", "文件为空"))
                        : ok(requestBean(GSON.toJsonTree(school.store(r.param("name"), r.body))));
            }
            Map<String, String> fields = new HashMap<>();
            School.StoredFile file = new School.StoredFile();
            r.multipart(fields, file);
            if (file.data == null || !fileSign(fields.get("appid"), fields.get("app"), fields.get("timestamp"),
                    fields.get("rcode")).equals(fields.get("sign"))) {
                return error(403, "签名无效");
            }
            file.rcode = fields.get("rcode");
            file.fileType = file.name.substring(file.name.lastIndexOf('.') + 1);
            school.putFile(file);
            JsonObject data = new JsonObject();
            data.addProperty("fileName", file.name);
            data.addProperty("fileType", file.fileType);
            data.addProperty("rcode", file.rcode);
            JsonObject body = result("200", "");
            body.add("data", data);
            return ok(body);
        });
        // {appId}/{app}/{timestamp}/{rcode}?sign=
        prefixRoutes.put(FILES + "/appdownload/", r -> {
            String[] parts = r.path.substring((FILES + "/appdownload/").length()).split("/");
            School.StoredFile file = parts.length == 4 ? school.file(parts[3]) : null;
            if (file == null || !fileSign(parts[0], parts[1], parts[2], parts[3]).equals(r.param("sign"))) {
                return error(file == null ? 404 : 403, file == null ? "文件不存在" : "签名无效");
            }
            return new Reply(200, "application/octet-stream", file.data);
        });
        prefixRoutes.put(FILES + "/appshow/", r -> {
            School.StoredFile file = school.file(r.path.substring((FILES + "/appshow/").length()));
            return file == null ? error(404, "文件不存在") : new Reply(200, "application/octet-stream", file.data);
        });
    }

    /** Biz pop-ups: the platform, the templates the user may still see (their host id with them), a template's page. */
    private void addBizPopRoutes() {
        route("/bizpop/api/v1/platform", r -> ok(dataReply(school.platform())));
        auth("/bizpop/api/v1/template", (r, s) -> {
            JsonObject body = dataReply(GSON.toJsonTree(school.serveBizPops(s.account)));
            body.addProperty("hostId", school.bizPopHostId());
            return ok(body);
        });
        prefixRoutes.put("/bizpop/page/", r -> {
            School.BizPopTemplate template = school.bizPopTemplate(r.path.substring("/bizpop/page/".length()));
            return template == null ? error(404, "页面不存在") : new Reply(200, "text/html;charset=utf-8",
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + template.templateTitle
                            + "</title></head><body><h1>" + template.templateTitle + "</h1><p>"
                            + template.templateContent + "</p></body></html>");
        });
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void auth(String path, AuthRoute route) {
        routes.put(path, r -> {
            String header = r.authorization;
            boolean bearer = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7);
            String token = bearer ? header.substring(7).trim() : null;
            School.Session session = school.session(token);
            return session == null ? error(401, "登录已失效，请重新登录") : route.handle(r, session);
        });
    }

    // ---- replies

    /** Logs in as the role named by username (the account itself, or one of its roles' biz user names). */
    private Reply login(School.Account account, String username, String idToken) {
        School.Role role = school.role(account, username.isEmpty() ? account.account : username);
        return role == null ? error(400, "角色不存在") : ok(loginResult(school.login(account, role, idToken)));
    }

    /** The app's LoginResultBean. */
    private static JsonObject loginResult(School.Session session) {
        School.Account account = session.account;
        JsonObject info = new JsonObject();
        info.addProperty("usertype", account.userType);
        info.addProperty("realname", account.realname);
        info.addProperty("areaId", account.areaId);
        info.addProperty("bizUsername", session.role.bizUsername);
        info.addProperty("bizRealname", account.realname);
        info.addProperty("bizUsertype", session.role.bizUserType);
        info.addProperty("orgId", session.role.orgId);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", session.accessToken);
        body.addProperty("refresh_token", session.refreshToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("accessTokenExpired", false);
        body.addProperty("refreshTokenExpired", false);
        body.addProperty("userName", account.account);
        body.addProperty("loginTime", session.loginTime);
        body.addProperty("bizUserName", session.role.bizUsername);
        body.addProperty("bizRealName", account.realname);
        body.addProperty("bizUserType", session.role.bizUserType);
        body.add("userinfo", info);
        return body;
    }

    /** The app's StudentDetailInfo. */
    private static JsonObject studentInfo(School.Account student) {
        JsonObject info = new JsonObject();
        info.addProperty("realName", student.realname);
        info.addProperty("areaId", student.areaId);
        info.addProperty("phone", student.phone);
        info.addProperty("sex", student.sex);
        info.addProperty("schoolId", student.schoolId);
        info.addProperty("schoolName", student.schoolName);
        info.addProperty("studyStageCode", student.studyStageCode);
        info.addProperty("gradeName", student.gradeName);
        info.addProperty("gradeCode", student.gradeCode);
        info.addProperty("className", student.className);
        info.addProperty("classId", student.classId);
        info.addProperty("studentNumber", student.studentNumber);
        return info;
    }

    /** SelectAreaDomainBean for the area, or code 500 when the area is not open. */
    private Reply domainReply(String areaId) {
        JsonObject domain = school.domain(areaId);
        if (domain == null) {
            return ok(result("500", "该区域暂未开通"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", areaId);
        data.addProperty("name", domain.get("areaName").getAsString());
        data.add("domains", domain);
        JsonObject body = result("200", "");
        body.add("data", data);
        return ok(body);
    }

    /** ChooseRoleBean / UserRoleInfo. */
    private static JsonObject roles(List<School.Role> roles) {
        JsonObject body = result("200", "");
        body.addProperty("subCode", "");
        body.add("data", GSON.toJsonTree(roles));
        return body;
    }

    private static JsonObject dataReply(JsonElement data) {
        JsonObject body = result("200", "");
        body.add("data", data);
        return body;
    }

    /** The app's BaseRequestBean: success, code and message, with the data. */
    private static JsonObject requestBean(JsonElement data) {
        JsonObject body = result("200", "");
        body.addProperty("success", true);
        body.add("data", data);
        return body;
    }

    private static JsonObject userReply(boolean success, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("message", message);
        body.add("data", data);
        return body;
    }

    private static JsonObject taskResult(String code, int coins, String message) {
        JsonObject body = result(code, message);
        body.addProperty("status", coins > 0 ? "1" : "0");
        body.addProperty("coinCount", coins);
        return body;
    }

    private static JsonObject result(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    /** The app's NotifyBean.DataBean; read is the session user's own flag ("1" for the sender). */
    private JsonObject noticeItem(School.Notice notice, School.Session session) {
        int reads = 0;
        for (String receiver : notice.receivers) {
            reads += school.hasRead(notice, receiver) ? 1 : 0;
        }
        boolean sent = notice.sender.equals(session.account.account);
        School.Account sender = school.account(notice.sender);
        JsonObject item = new JsonObject();
        item.addProperty("msg_id", notice.msgId);
        item.addProperty("msg_type", notice.msgType);
        item.addProperty("title", notice.title);
        item.addProperty("content", notice.content);
        item.addProperty("attachment", notice.attachment);
        item.addProperty("extra_data", notice.extraData);
        item.addProperty("send_at", notice.sendAt);
        item.addProperty("sender_username", notice.sender);
        item.addProperty("sender_realname", sender == null ? notice.sender : sender.realname);
        item.addProperty("read", sent || notice.readers.contains(session.account.account) ? "1" : "0");
        item.addProperty("read_user_num", String.valueOf(reads));
        item.addProperty("receiver_user_num", String.valueOf(notice.receivers.size()));
        return item;
    }

    /** A list reply with the numeric code and subCode 200 of NotifyBean and NotifyReceiverBean. */
    private static JsonObject noticeListReply(JsonArray data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("subCode", 200);
        body.add("data", data);
        return body;
    }

    private static JsonObject publishResult(boolean success, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("message", message);
        return body;
    }

    private static String fileSign(String appId, String app, String timestamp, String rcode) {
        return md5(appId + app + timestamp + rcode + FILE_SECRET);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int intParam(Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Compares dotted versions number by number, e.g. 2.0.0 &gt; 1.9.10; a missing version counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply ok(Object body) {
        return new Reply(200, JSON, GSON.toJson(body));
    }

    private static Reply error(int status, String message) {
        return new Reply(status, JSON, GSON.toJson(result(String.valueOf(status), message)));
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
                route = route == null && path.startsWith(prefix.getKey()) ? prefix.getValue() : route;
            }
            reply = route == null ? error(404, "接口不存在: " + path) : route.handle(new Request(exchange));
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Parameters from the query and a form-urlencoded or JSON body, the method, the headers, and a multipart body as it came. */
    private static final class Request {
        final Map<String, String> params = new HashMap<>();
        final String method;
        final String authorization;
        final String path;
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;

        Request(HttpExchange exchange) {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            authorization = headers.getFirst("Authorization");
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            try {
                body = exchange.getRequestBody().readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
                }
            } else if (!header("Content-Type").startsWith("multipart/") && !header("Content-Type").startsWith("application/octet-stream")) {
                parse(text);
            }
        }

        /** The header's value, or "" when it is missing. */
        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        /** Splits a multipart/form-data body: text fields into fields, the file part into file (name, data). */
        void multipart(Map<String, String> fields, School.StoredFile file) {
            String boundary = "--" + header("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    file.name = new String(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                            .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    file.data = content;
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** The parameter's value, or "" when it is missing. */
        String param(String name) {
            return params.getOrDefault(name, "");
        }
    }
}
