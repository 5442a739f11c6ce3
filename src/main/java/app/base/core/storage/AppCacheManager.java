/*
 * Owns the app's on-disk caches: a lazily opened Room database shared by the DAO getters, and the
 * cache directory. The database handle is a static field used only under the class lock, so
 * clearAll can close and delete the file and the next DAO request reopens a fresh, empty database.
 */
package app.base.core.storage;

import android.content.Context;

import androidx.room.Room;

import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_db.UxinDatabase;

import java.io.File;

import app.message.dao.ConversationDao;
import app.message.dao.MessageDao;
import app.message.dao.NoticeDao;

/**
 * 应用缓存：缓存目录与本地数据库
 */
public class AppCacheManager {
    public static final String DATABASE_NAME = "uxin.db";
    private static final AppCacheManager INSTANCE = new AppCacheManager();
    private static UxinDatabase database;

    public static AppCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 本地数据库，第一次使用时打开
     */
    public static synchronized UxinDatabase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(BaseApplication.getInstance(), UxinDatabase.class, DATABASE_NAME).build();
        }
        return database;
    }

    public MessageDao getMessageDao() {
        return getDatabase().messageDao();
    }

    public ConversationDao getConversationDao() {
        return getDatabase().conversationDao();
    }

    public NoticeDao getNoticeDao() {
        return getDatabase().noticeDao();
    }

    /**
     * 删除缓存目录中的全部文件与本地数据库
     */
    public static void clearAll() {
        Context context = BaseApplication.getInstance();
        synchronized (AppCacheManager.class) {
            if (database != null) {
                // Closed and nulled before the file is deleted, so no open handle is left pointing
                // at a removed database.
                database.close();
                database = null;
            }
            context.deleteDatabase(DATABASE_NAME);
        }
        // Runs outside the lock; the cache directory itself stays and only its contents are
        // removed.
        delete(context.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or an unreadable directory, so the recursion stops
        // there.
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
