/* Stand-in for the school platform's server, for tests and the start: in-memory state seeded from data.json. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The platform's state: areas and their domains, accounts with their roles, WeChat identities,
 * sessions, coins and sign-ins, notices with their receivers and reads, stored files and notice
 * templates, each role's chosen study stage and its audit with the reminders sent, and the home
 * screen's content. Every method is synchronized, since the server may serve requests
 * on several threads.
 */
final class School {

    static final class Area {
        String areaId;
        String areaname;
        String areaCode;
        String fid;
    }

    static final class Account {
        String account;
        String password;
        String userType;
        String realname;
        String areaId;
        String orgId;
        String phone;
        String schoolId;
        String schoolName;
        String allClassInfo;
        String parentType;
        String studyStageCode;
        String gradeName;
        String gradeCode;
        String className;
        String classId;
        String studentNumber;
        String sex;
        List<String> children = new ArrayList<>();
        int points;
    }

    /** One role of an account, in the shape of the app's ChooseRoleBean.DataBean. */
    static final class Role {
        String bizRole;
        String bizUserType;
        String bizUserTypeName;
        String bizUsername;
        String orgId;
        String role;
        String userType;
        String userTypeName;
        String username;
        /** For a parent's role: the child's name and class. */
        String childName;
        String className;
        transient Account child;
    }

    static final class Identity {
        String unionId;
        String openId;
        String token;
        String account;
    }

    /** A task that gives coins once a day, with the messages for the first and a repeated completion. */
    static final class Task {
        int coins;
        String done;
        String again;
    }

    /** A message-center message to one account, in the shape of the app's MessageEntity. */
    static final class Message {
        String id;
        transient String to;
        int msgType;
        String title;
        String content;
        String extra_data;
        String url;
        String send_at;
    }

    /** A one-to-one chat message, in the shape of the app's ChatMsgItem. */
    static final class ChatMessage {
        String msgId;
        String sender_id;
        String sender_realName;
        String sender_phone;
        transient String receiver;
        transient boolean delivered;
        int msgType;
        String text;
        String picPath;
        String audioPath;
        long audioDuration;
        long time;
    }

    static final class Session {
        final Account account;
        final Role role;
        final String refreshToken = newToken();
        final String loginTime = String.valueOf(System.currentTimeMillis());
        String accessToken = newToken();

        Session(Account account, Role role) {
            this.account = account;
            this.role = role;
        }
    }

    /** A message (notice msgType 1, performance note 10, reminder 11…) sent to receivers by user name. */
    static final class Notice {
        String msgId;
        String msgType;
        String title;
        String content;
        /** JSON list of {fileType, name, rcode}, or "" */
        String attachment = "";
        String extraData = "";
        String sender;
        String sendAt;
        List<String> receivers = new ArrayList<>();
        /** Receivers who marked it read. */
        Set<String> readers = new LinkedHashSet<>();
    }

    /** An uploaded (or seeded) file, by its resource code. */
    static final class StoredFile {
        String rcode;
        String name;
        String fileType;
        String text;
        transient byte[] data;
    }

    /** A notice template type with its texts, for one user type. */
    static final class Template {
        String id;
        String name;
        String usertype;
        List<String> contents;
    }

    final JsonObject version;
    final JsonObject privacy;
    /** The "Me" page menu of each role (student, parent, teacher), as UserListApi serves it. */
    final JsonObject meMenus;
    /** The study stages with their grades, in StageApi's StageInfoBean shape. */
    final JsonArray stages;
    /** Columns, public resources and class-hour packs by account. */
    final JsonObject home;
    private final JsonObject terms;
    private final Map<String, JsonObject> audits;
    /** Biz user name to the stage, grade and term it chose. */
    private final Map<String, String[]> stageChoices = new HashMap<>();
    private final Map<String, Integer> auditReminders = new HashMap<>();
    private final Map<String, String> userTypes;
    private final Map<String, Area> areas = new LinkedHashMap<>();
    private final Map<String, JsonObject> domains;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Identity> identities;
    private final Map<String, Task> tasks;
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    /** Account name to the idToken and role of its last login that carried one. */
    private final Map<String, String> lastIdToken = new HashMap<>();
    private final Map<String, Role> lastRole = new HashMap<>();
    /** Account name to task code to the day it was last done. */
    private final Map<String, Map<String, LocalDate>> doneTasks = new HashMap<>();
    private final List<Map<String, String>> dkRecords = new ArrayList<>();
    /** Newest first. */
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Template> templates;
    private int lastNoticeId;
    private final List<Message> messages = new ArrayList<>();
    private final List<ChatMessage> chats = new ArrayList<>();

    School(JsonObject data) {
        Gson gson = new Gson();
        userTypes = gson.fromJson(data.get("userTypes"), new TypeToken<Map<String, String>>() {}.getType());
        for (Area area : gson.fromJson(data.get("areas"), Area[].class)) {
            areas.put(area.areaId, area);
        }
        domains = gson.fromJson(data.get("domains"), new TypeToken<Map<String, JsonObject>>() {}.getType());
        for (Account account : gson.fromJson(data.get("accounts"), Account[].class)) {
            accounts.put(account.account, account);
        }
        identities = new ArrayList<>(Arrays.asList(gson.fromJson(data.get("weixin"), Identity[].class)));
        tasks = gson.fromJson(data.get("tasks"), new TypeToken<Map<String, Task>>() {}.getType());
        for (Notice notice : gson.fromJson(data.get("notices"), Notice[].class)) {
            notices.add(notice);
        }
        for (StoredFile file : gson.fromJson(data.get("files"), StoredFile[].class)) {
            file.data = file.text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            files.put(file.rcode, file);
        }
        templates = Arrays.asList(gson.fromJson(data.get("templates"), Template[].class));
        version = data.getAsJsonObject("version");
        privacy = data.getAsJsonObject("privacy");
        meMenus = data.getAsJsonObject("meMenus");
        stages = data.getAsJsonArray("stages");
        terms = data.getAsJsonObject("terms");
        audits = gson.fromJson(data.get("audits"), new TypeToken<Map<String, JsonObject>>() {}.getType());
        home = data.getAsJsonObject("home");
        for (JsonObject item : gson.fromJson(data.get("messages"), JsonObject[].class)) {
            Message message = gson.fromJson(item, Message.class);
            message.to = item.get("to").getAsString();
            messages.add(message);
        }
        contactPinyin = gson.fromJson(data.get("contactPinyin"), new TypeToken<Map<String, JsonObject>>() {}.getType());
        seedBizPop(data);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- areas

    synchronized List<Area> areasUnder(String parentId) {
        List<Area> list = new ArrayList<>();
        for (Area area : areas.values()) {
            if (area.fid.equals(parentId)) {
                list.add(area);
            }
        }
        return list;
    }

    synchronized Area area(String areaId) {
        return areaId == null ? null : areas.get(areaId);
    }

    /** The names from the province down to this area, e.g. 示例省示例市示例区. */
    synchronized String fullName(Area area) {
        Area parent = areas.get(area.fid);
        return parent == null ? area.areaname : fullName(parent) + area.areaname;
    }

    /** The area's hosts in the shape of the app's Domain, or null when the area is not open. */
    synchronized JsonObject domain(String areaId) {
        Area area = area(areaId);
        JsonObject hosts = area == null ? null : domains.get(areaId);
        if (hosts == null) {
            return null;
        }
        JsonObject domain = hosts.deepCopy();
        domain.addProperty("areaId", area.areaId);
        domain.addProperty("areaCode", area.areaCode);
        domain.addProperty("areaName", area.areaname);
        return domain;
    }

    // ---- accounts and roles

    /** The account named by its own name or by the biz user name of one of its roles. */
    synchronized Account account(String name) {
        if (name == null) {
            return null;
        }
        Account account = accounts.get(name);
        if (account != null) {
            return account;
        }
        for (Account candidate : accounts.values()) {
            if (role(candidate, name) != null) {
                return candidate;
            }
        }
        return null;
    }

    /** A parent has one role per child; anyone else has one role, the account itself. */
    synchronized List<Role> roles(Account account) {
        List<Role> roles = new ArrayList<>();
        if (account.children == null || account.children.isEmpty()) {
            roles.add(newRole(account, account.account, null));
        } else {
            for (String childName : account.children) {
                roles.add(newRole(account, account.account + "_" + childName, accounts.get(childName)));
            }
        }
        return roles;
    }

    private Role newRole(Account account, String bizUsername, Account child) {
        Role role = new Role();
        role.bizUsername = bizUsername;
        role.username = account.account;
        role.userType = role.bizUserType = account.userType;
        role.userTypeName = role.bizUserTypeName = role.bizRole = role.role = userTypes.get(account.userType);
        role.orgId = child == null ? account.orgId : child.orgId;
        role.child = child;
        if (child != null) {
            role.childName = child.realname;
            role.className = child.className;
            role.bizRole = child.realname + "的" + role.bizRole;
        }
        return role;
    }

    /** The account's role with that biz user name (the account name stands for its first role), or null. */
    synchronized Role role(Account account, String username) {
        List<Role> roles = roles(account);
        if (account.account.equals(username)) {
            return roles.get(0);
        }
        for (Role role : roles) {
            if (role.bizUsername.equals(username)) {
                return role;
            }
        }
        return null;
    }

    /** The student a session looks at: the student itself, or a parent's chosen child. */
    static Account student(Session session) {
        if (session.role.child != null) {
            return session.role.child;
        }
        return "1".equals(session.account.userType) ? session.account : null;
    }

    // ---- sessions

    /** A new session of the account in that role, e.g. after a role switch. */
    synchronized Session open(Account account, Role role) {
        Session session = new Session(account, role);
        byAccessToken.put(session.accessToken, session);
        byRefreshToken.put(session.refreshToken, session);
        lastRole.put(account.account, role);
        return session;
    }

    /** A login: a new session, and the idToken it carried is kept for a later reauth. */
    synchronized Session login(Account account, Role role, String idToken) {
        Session session = open(account, role);
        if (idToken != null && !idToken.isEmpty()) {
            lastIdToken.put(account.account, idToken);
        } else {
            lastIdToken.remove(account.account);
        }
        return session;
    }

    synchronized Session session(String accessToken) {
        return accessToken == null ? null : byAccessToken.get(accessToken);
    }

    /** A new access token for the session of that refresh token (the old one stops working), or null. */
    synchronized Session refresh(String refreshToken) {
        Session session = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        if (session != null) {
            byAccessToken.remove(session.accessToken);
            session.accessToken = newToken();
            byAccessToken.put(session.accessToken, session);
        }
        return session;
    }

    /** A new session for the account whose last login carried that idToken, in the role it chose then. */
    synchronized Session reauth(String idToken) {
        if (idToken == null || idToken.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, String> entry : lastIdToken.entrySet()) {
            if (entry.getValue().equals(idToken)) {
                Account account = accounts.get(entry.getKey());
                return login(account, lastRole.get(account.account), idToken);
            }
        }
        return null;
    }

    // ---- WeChat

    synchronized Identity identity(String field, String value) {
        for (Identity identity : identities) {
            String own = field.equals("unionId") ? identity.unionId
                    : field.equals("openId") ? identity.openId : identity.token;
            if (value != null && !value.isEmpty() && value.equals(own)) {
                return identity;
            }
        }
        return null;
    }

    /** The account the identity is bound to, or null when it is not bound. */
    synchronized Account boundAccount(Identity identity) {
        return identity == null || identity.account == null ? null : accounts.get(identity.account);
    }

    /** The union ids of the WeChat identities bound to the account. */
    synchronized List<String> boundUnionIds(Account account) {
        List<String> unionIds = new ArrayList<>();
        for (Identity identity : identities) {
            if (account.account.equals(identity.account)) {
                unionIds.add(identity.unionId);
            }
        }
        return unionIds;
    }

    /**
     * Binds the WeChat identity to the account; false when the account or the identity is bound
     * already. The app sends the union id encrypted with its device key, which this stand-in does
     * not hold: an unknown value is kept as a new identity of its own.
     */
    synchronized boolean bindWeixin(Account account, String unionId) {
        Identity identity = identity("unionId", unionId);
        if (!boundUnionIds(account).isEmpty() || identity != null && boundAccount(identity) != null) {
            return false;
        }
        if (identity == null) {
            identity = new Identity();
            identity.unionId = unionId;
            identities.add(identity);
        }
        identity.account = account.account;
        return true;
    }

    /** Unbinds every WeChat identity of the account; false when none was bound. */
    synchronized boolean unbindWeixin(Account account) {
        boolean bound = false;
        for (Identity identity : identities) {
            if (account.account.equals(identity.account)) {
                identity.account = "";
                bound = true;
            }
        }
        return bound;
    }

    // ---- coins

    synchronized Task task(String taskCode) {
        return taskCode == null ? null : tasks.get(taskCode);
    }

    /** Does a once-a-day task: the coins given (added to the account's points), or 0 when it was done today. */
    synchronized int completeTask(Account account, String taskCode) {
        Map<String, LocalDate> done = doneTasks.computeIfAbsent(account.account, k -> new HashMap<>());
        if (LocalDate.now().equals(done.get(taskCode))) {
            return 0;
        }
        done.put(taskCode, LocalDate.now());
        account.points += tasks.get(taskCode).coins;
        return tasks.get(taskCode).coins;
    }

    synchronized boolean signedToday(String accountName) {
        Map<String, LocalDate> done = doneTasks.get(accountName);
        return done != null && LocalDate.now().equals(done.get("u_signin"));
    }

    synchronized int points(String accountName) {
        Account account = accounts.get(accountName);
        return account == null ? 0 : account.points;
    }

    synchronized void recordDk(Account account, String taskId, String type) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("account", account.account);
        record.put("taskId", taskId);
        record.put("type", type);
        dkRecords.add(record);
    }

    synchronized List<Map<String, String>> dkRecords() {
        return Collections.unmodifiableList(new ArrayList<>(dkRecords));
    }

    synchronized String lastRole(String accountName) {
        Role role = lastRole.get(accountName);
        return role == null ? null : role.bizUsername;
    }

    // ---- notices

    /** Whether the session's user is one of the notice's receivers (by account or role name). */
    static boolean receives(Notice notice, Session session) {
        return notice.receivers.contains(session.account.account) || notice.receivers.contains(session.role.bizUsername);
    }

    /** One page (from 1) of the notices of that type the session's user sent or received, newest first. */
    synchronized List<Notice> noticePage(Session session, String msgType, int page, int size) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.msgType.equals(msgType) && (notice.sender.equals(session.account.account) || receives(notice, session))) {
                list.add(notice);
            }
        }
        return page(list, page, size);
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Marks those of the notices the session's user received as read by the user. */
    synchronized void markRead(Session session, List<String> msgIds) {
        for (Notice notice : notices) {
            if (msgIds.contains(notice.msgId) && receives(notice, session)) {
                notice.readers.add(session.account.account);
            }
        }
    }

    synchronized Notice notice(String msgId) {
        for (Notice notice : notices) {
            if (notice.msgId.equals(msgId)) {
                return notice;
            }
        }
        return null;
    }

    /** A read receiver is one whose account (or whose role's account) marked the notice read. */
    synchronized boolean hasRead(Notice notice, String receiver) {
        Account account = account(receiver);
        return notice.readers.contains(receiver) || account != null && notice.readers.contains(account.account);
    }

    /** Stores a sent message as the newest one. */
    synchronized Notice send(Notice notice) {
        notice.msgId = "m" + (++lastNoticeId);
        notice.sendAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        notices.add(0, notice);
        return notice;
    }

    /** The messages of that type the user (account or role name) received, newest first. */
    synchronized List<Notice> received(String userName, String msgType) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.msgType.equals(msgType) && notice.receivers.contains(userName)) {
                list.add(notice);
            }
        }
        return list;
    }

    // ---- message center

    /** The account's message-center messages of those types, newest first, at most size of them. */
    synchronized List<Message> messages(String accountName, List<String> types, int size) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && list.size() < size; i--) {
            Message message = messages.get(i);
            if (message.to.equals(accountName) && types.contains(String.valueOf(message.msgType))) {
                list.add(message);
            }
        }
        return list;
    }

    // ---- files and templates

    synchronized void putFile(StoredFile file) {
        files.put(file.rcode, file);
    }

    synchronized StoredFile file(String rcode) {
        return files.get(rcode);
    }

    synchronized List<Template> templates(String usertype) {
        List<Template> list = new ArrayList<>();
        for (Template template : templates) {
            if (template.usertype.equals(usertype)) {
                list.add(template);
            }
        }
        return list;
    }

    synchronized Template template(String id) {
        for (Template template : templates) {
            if (template.id.equals(id)) {
                return template;
            }
        }
        return null;
    }

    // ---- password

    /** "1" a password that must be changed (digits only or shorter than 6), "2" a weak one (shorter than 8 or without digits), else "0". */
    static String passwordStrength(String password) {
        if (password.length() < 6 || password.matches("\\d+")) {
            return "1";
        }
        return password.length() < 8 || !password.matches(".*\\d.*") ? "2" : "0";
    }

    // ---- study stage

    /** The session role's chosen stage (its child's own until it chooses), with the terms; a senior stage has none. */
    synchronized JsonObject stageChoice(Session session) {
        Account student = student(session);
        String[] chosen = stageChoices.get(session.role.bizUsername);
        String current = terms.get("current").getAsString();
        JsonObject choice = new JsonObject();
        choice.addProperty("studentStageCode", student == null ? null : student.studyStageCode);
        choice.addProperty("studentGradeCode", student == null ? null : student.gradeCode);
        choice.addProperty("stageCode", chosen != null ? chosen[0] : student == null ? null : student.studyStageCode);
        choice.addProperty("gradeCode", chosen != null ? chosen[1] : student == null ? null : student.gradeCode);
        boolean senior = "0003".equals(choice.get("stageCode").isJsonNull() ? null : choice.get("stageCode").getAsString());
        String termCode = chosen != null && !chosen[2].isEmpty() ? chosen[2] : current;
        choice.addProperty("currentTermCode", current);
        choice.addProperty("termCode", senior ? "" : termCode);
        JsonArray termList = new JsonArray();
        for (JsonElement term : terms.getAsJsonArray("list")) {
            if (!senior) {
                termList.add(term);
            }
            if (!senior && term.getAsJsonObject().get("termCode").getAsString().equals(termCode)) {
                choice.add("termName", term.getAsJsonObject().get("termName"));
            }
        }
        choice.add("eduTermList", termList);
        return choice;
    }

    /** Keeps the role's choice; an error message when the grade is not one of that stage's. */
    synchronized String chooseStage(Session session, String stageCode, String gradeCode, String termCode) {
        for (JsonElement stage : stages) {
            if (stage.getAsJsonObject().get("stageCode").getAsString().equals(stageCode)) {
                for (JsonElement grade : stage.getAsJsonObject().getAsJsonArray("gradeList")) {
                    if (grade.getAsJsonObject().get("gradeCode").getAsString().equals(gradeCode)) {
                        stageChoices.put(session.role.bizUsername, new String[]{stageCode, gradeCode, termCode});
                        return null;
                    }
                }
            }
        }
        return "年级不存在";
    }

    // ---- audits

    /** The role's audit with a message for the app to show, or null when it has none. */
    synchronized JsonObject audit(String bizUsername) {
        JsonObject audit = audits.get(bizUsername);
        if (audit == null) {
            return null;
        }
        audit = audit.deepCopy();
        String state = audit.get("auditState").getAsString();
        String classes = audit.get("schClasses").getAsString();
        audit.addProperty("message", "0".equals(state) ? "加入" + classes + "的申请待老师审核，点击提醒老师"
                : "1".equals(state) ? "已加入" + classes : "加入" + classes + "的申请未通过");
        return audit;
    }

    synchronized void remindAudit(String bizUsername) {
        auditReminders.merge(bizUsername, 1, Integer::sum);
    }

    synchronized int auditReminders(String bizUsername) {
        return auditReminders.getOrDefault(bizUsername, 0);
    }

    // ---- chat

    /** Stores a message from the account to the receiver (an account name); the message, or null when there is no such receiver. */
    synchronized ChatMessage send(Account from, String receiver, ChatMessage message) {
        if (!accounts.containsKey(receiver)) {
            return null;
        }
        message.msgId = newToken();
        message.sender_id = from.account;
        message.sender_realName = from.realname;
        message.sender_phone = from.phone;
        message.receiver = receiver;
        message.time = System.currentTimeMillis();
        chats.add(message);
        return message;
    }

    /** The messages between the two accounts, oldest first. */
    synchronized List<ChatMessage> history(String account, String contact) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage message : chats) {
            if (message.sender_id.equals(account) && message.receiver.equals(contact)
                    || message.sender_id.equals(contact) && message.receiver.equals(account)) {
                list.add(message);
            }
        }
        return list;
    }

    /** The messages to the account that it has not taken yet, oldest first; they count as taken now. */
    synchronized List<ChatMessage> takeNew(String account) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage message : chats) {
            if (message.receiver.equals(account) && !message.delivered) {
                message.delivered = true;
                list.add(message);
            }
        }
        return list;
    }

    /** Keeps an uploaded file; its path under the file host. */
    synchronized String store(String name, byte[] content) {
        String path = "chat/" + newToken().substring(0, 8) + "_" + name;
        StoredFile file = new StoredFile();
        file.rcode = path;
        file.name = name;
        file.fileType = name.substring(name.lastIndexOf('.') + 1);
        file.data = content;
        files.put(path, file);
        return path;
    }

    // ---- contacts

    /** Each account's name in pinyin: initials (pinyin) and full (quanpin), from the seed's contactPinyin. */
    private final Map<String, JsonObject> contactPinyin;

    /**
     * The session's address-book groups, in the shape of the app's Organization: a teacher has the
     * school's teachers and each class taught; a parent or student has the (chosen child's) class.
     */
    synchronized List<JsonObject> contactOrgs(Session session) {
        List<JsonObject> orgs = new ArrayList<>();
        Account me = session.account;
        if ("2".equals(me.userType)) {
            List<Account> teachers = contactTeachers(me.orgId, null);
            orgs.add(contactOrg(me.orgId, "1", schoolName(me.orgId), "", true, teachers.size()));
            for (Account student : accounts.values()) {
                if ("1".equals(student.userType) && teaches(me, student) && !hasOrg(orgs, student.classId)) {
                    orgs.add(contactOrg(student.classId, "3", student.className, student.schoolId, false,
                            contactClass(student.classId).size()));
                }
            }
        } else {
            Account student = student(session);
            List<Account> children = student != null ? List.of(student) : new ArrayList<>();
            if (student == null && me.children != null) {
                for (String child : me.children) {
                    children.add(accounts.get(child));
                }
            }
            for (Account child : children) {
                if (!hasOrg(orgs, child.classId)) {
                    orgs.add(contactOrg(child.classId, "3", child.className, child.schoolId, false,
                            contactClass(child.classId).size()));
                }
            }
        }
        return orgs;
    }

    /** The users of one of the session's groups, in the shape of the app's ContactUser; null for a group it has not. */
    synchronized List<JsonObject> contactUsers(Session session, String orgId) {
        JsonObject org = null;
        for (JsonObject candidate : contactOrgs(session)) {
            org = candidate.get("orgId").getAsString().equals(orgId) ? candidate : org;
        }
        if (org == null) {
            return null;
        }
        List<Account> members = org.get("isTeacherGroup").getAsBoolean() ? contactTeachers(orgId, null) : contactClass(orgId);
        List<JsonObject> users = new ArrayList<>();
        for (Account account : members) {
            JsonObject pinyin = contactPinyin.get(account.account);
            JsonObject user = new JsonObject();
            user.addProperty("username", account.account);
            user.addProperty("realName", account.realname);
            user.addProperty("phone", account.phone);
            user.addProperty("userType", account.userType);
            user.addProperty("userTypeName", userTypes.get(account.userType));
            user.addProperty("pinyin", pinyin == null ? "" : pinyin.get("pinyin").getAsString());
            user.addProperty("quanpin", pinyin == null ? "" : pinyin.get("quanpin").getAsString());
            users.add(user);
        }
        return users;
    }

    /** Teachers of the school; with a class, only those who teach it (its name is in their allClassInfo). */
    private List<Account> contactTeachers(String schoolId, Account student) {
        List<Account> teachers = new ArrayList<>();
        for (Account account : accounts.values()) {
            if ("2".equals(account.userType) && schoolId.equals(account.orgId) && (student == null || teaches(account, student))) {
                teachers.add(account);
            }
        }
        return teachers;
    }

    private static boolean teaches(Account teacher, Account student) {
        return teacher.allClassInfo != null && student.className != null
                && Arrays.asList(teacher.allClassInfo.split(",")).contains(student.className);
    }

    /** A class's teachers, its students and their parents. */
    private List<Account> contactClass(String classId) {
        Set<Account> members = new LinkedHashSet<>();
        for (Account student : accounts.values()) {
            if ("1".equals(student.userType) && classId.equals(student.classId)) {
                members.addAll(contactTeachers(student.schoolId, student));
                members.add(student);
                for (Account parent : accounts.values()) {
                    if (parent.children != null && parent.children.contains(student.account)) {
                        members.add(parent);
                    }
                }
            }
        }
        return new ArrayList<>(members);
    }

    private String schoolName(String schoolId) {
        for (Account account : accounts.values()) {
            if (schoolId.equals(account.schoolId) || schoolId.equals(account.orgId) && account.schoolName != null
                    && !account.schoolName.isEmpty()) {
                return account.schoolName;
            }
        }
        return "";
    }

    private static boolean hasOrg(List<JsonObject> orgs, String orgId) {
        for (JsonObject org : orgs) {
            if (org.get("orgId").getAsString().equals(orgId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject contactOrg(String orgId, String orgType, String orgName, String parentOrgId,
            boolean teacherGroup, int userCount) {
        JsonObject org = new JsonObject();
        org.addProperty("orgId", orgId);
        org.addProperty("orgType", orgType);
        org.addProperty("orgName", teacherGroup ? orgName + "教师" : orgName);
        org.addProperty("parentOrgId", parentOrgId);
        org.addProperty("isTeacherGroup", teacherGroup);
        org.addProperty("userCount", userCount);
        return org;
    }

    // ---- biz pop-ups (seed "bizpop"): templates by area, each served to an account at most `times` times

    /** A pop-up template as the app's BizPopEventBean, for one area. */
    static final class BizPopTemplate {
        String id;
        transient String areaId;
        transient int times;
        String templatePic;
        String templateTitle;
        String templateType;
        String templateContent;
        String templateBtnText;
        String templateBtnColor;
        String httpUrl;
    }

    private JsonObject bizPop;
    private final List<BizPopTemplate> bizPopTemplates = new ArrayList<>();
    /** Account name to template id to how often it was served. */
    private final Map<String, Map<String, Integer>> bizPopServed = new HashMap<>();

    private void seedBizPop(JsonObject data) {
        bizPop = data.getAsJsonObject("bizpop");
        for (JsonElement item : bizPop.getAsJsonArray("templates")) {
            BizPopTemplate template = new Gson().fromJson(item, BizPopTemplate.class);
            template.areaId = item.getAsJsonObject().get("areaId").getAsString();
            template.times = item.getAsJsonObject().get("times").getAsInt();
            bizPopTemplates.add(template);
        }
    }

    String bizPopHostId() {
        return bizPop.get("hostId").getAsString();
    }

    JsonObject platform() {
        return bizPop.getAsJsonObject("platform");
    }

    /** The templates of the account's area it may still see; each one served counts once. */
    synchronized List<BizPopTemplate> serveBizPops(Account account) {
        Map<String, Integer> served = bizPopServed.computeIfAbsent(account.account, k -> new HashMap<>());
        List<BizPopTemplate> list = new ArrayList<>();
        for (BizPopTemplate template : bizPopTemplates) {
            int count = served.getOrDefault(template.id, 0);
            if (template.areaId.equals(account.areaId) && count < template.times) {
                served.put(template.id, count + 1);
                list.add(template);
            }
        }
        return list;
    }

    /** The template with that id, or null. */
    synchronized BizPopTemplate bizPopTemplate(String id) {
        for (BizPopTemplate template : bizPopTemplates) {
            if (template.id.equals(id)) {
                return template;
            }
        }
        return null;
    }

    /** How often the template was served to the account. */
    synchronized int bizPopServed(String account, String templateId) {
        return bizPopServed.getOrDefault(account, new HashMap<>()).getOrDefault(templateId, 0);
    }

    // ---- media pages' more actions

    private final Set<String> marks = new LinkedHashSet<>();

    /** Marks the item for the account (kind: like, collect); false when it was marked already. */
    synchronized boolean mark(String kind, String account, String id) {
        return marks.add(kind + "/" + account + "/" + id);
    }
}
