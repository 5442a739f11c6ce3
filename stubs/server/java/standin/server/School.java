/* Stand-in for the school platform's server, for tests and the start: in-memory state seeded from data.json. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The platform's state: areas and their domains, accounts with their roles, WeChat identities,
 * sessions, coins and sign-ins. Every method is synchronized, since the server may serve requests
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

    final JsonObject version;
    final JsonObject privacy;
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
    private final List<Message> messages = new ArrayList<>();
    private final List<ChatMessage> chats = new ArrayList<>();
    /** Uploaded files by their path, e.g. chat/1a2b_voice.wav. */
    private final Map<String, byte[]> files = new HashMap<>();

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
        identities = Arrays.asList(gson.fromJson(data.get("weixin"), Identity[].class));
        tasks = gson.fromJson(data.get("tasks"), new TypeToken<Map<String, Task>>() {}.getType());
        version = data.getAsJsonObject("version");
        privacy = data.getAsJsonObject("privacy");
        for (JsonObject item : gson.fromJson(data.get("messages"), JsonObject[].class)) {
            Message message = gson.fromJson(item, Message.class);
            message.to = item.get("to").getAsString();
            messages.add(message);
        }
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
        files.put(path, content);
        return path;
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }
}
