/*
 * Singleton for the logged-in session; clear removes only the stored user detail entry from
 * SpHelper's preferences, nothing else.
 */
package app.base.core.session;

import app.base.core.storage.SpHelper;

/**
 * 当前登录会话的用户数据
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * 删除会话中保存的用户详情
     */
    public void clear() {
        SpHelper.remove("user_detail_info");
    }
}
