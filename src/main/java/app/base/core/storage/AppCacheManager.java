package app.base.core.storage;

import com.app.im.dao.ConversationDao;
import com.app.im.dao.MessageDao;
import com.app.im.dao.NoticeDao;
import com.valrivel.lib_base.base.BaseApplication;

import java.io.File;

/**
 * 应用缓存：缓存目录，以及会话、聊天消息与通知的本地表
 */
public class AppCacheManager {
    private static final AppCacheManager INSTANCE = new AppCacheManager();
    private final ConversationDao conversationDao = new ConversationDao();
    private final MessageDao messageDao = new MessageDao();
    private final NoticeDao noticeDao = new NoticeDao();

    public static AppCacheManager getInstance() {
        return INSTANCE;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    /**
     * 删除缓存目录中的全部文件
     */
    public static void clearAll() {
        delete(BaseApplication.getInstance().getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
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
