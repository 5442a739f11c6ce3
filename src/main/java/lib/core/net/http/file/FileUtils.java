/*
 * Resolves the app's private download directory and checks for existing files.
 */
package lib.core.net.http.file;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 下载文件所在的目录（应用私有目录下的 download）
     */
    public static String getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        // The mkdirs result is not checked; the path is returned whether the directory exists or
        // was just created.
        dir.mkdirs();
        return dir.getPath();
    }

    public static boolean isFileExists(String path) {
        // Returns false for null and for directories; only a regular file counts.
        return path != null && new File(path).isFile();
    }
}
