/*
 * Singleton whose clear removes the cached "me" menu entries of the student, parent and teacher
 * roles from SpHelper's preferences in one call.
 */
package app.base.core.data;

import app.base.core.storage.SpHelper;

/**
 * 按角色缓存的界面数据
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * 删除各角色的“我的”菜单缓存
     */
    public void clear() {
        SpHelper.remove("sp_ui_cache_me_student");
        SpHelper.remove("sp_ui_cache_me_parent");
        SpHelper.remove("sp_ui_cache_me_teacher");
    }
}
