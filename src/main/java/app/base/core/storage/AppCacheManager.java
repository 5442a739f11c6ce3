package app.base.core.storage;

import com.valrivel.lib_base.base.BaseApplication;

import java.io.File;

/**
 * 应用缓存
 */
public class AppCacheManager {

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
