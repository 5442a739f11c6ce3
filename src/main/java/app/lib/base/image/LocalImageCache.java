/*
 * Maps a web page's local image id to a file under the app's private files directory.
 */
package app.lib.base.image;

import com.valrivel.utils.Utils;

import java.io.File;

/**
 * 网页选取的本地图片：应用文件目录下 web_images/&lt;localId&gt;
 */
public class LocalImageCache {

    public static File dir() {
        return new File(Utils.getAppContext().getFilesDir(), "web_images");
    }

    /**
     * localId 对应图片的路径，没有时为 ""
     */
    public static String get(String localId) {
        File file = new File(dir(), localId);
        // Directories are rejected as well, because isFile must hold.
        return localId != null && !localId.isEmpty() && file.isFile() ? file.getAbsolutePath() : "";
    }
}
