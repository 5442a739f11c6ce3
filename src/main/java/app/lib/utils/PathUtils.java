/*
 * String helpers for file paths and URLs.
 */
package app.lib.utils;

/**
 * 路径与地址
 */
public class PathUtils {

    /**
     * 最后一个 "/" 之后、"?" 之前的部分，如 "http://a/b/c.pdf?x=1" 得 "c.pdf"
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        String clean = query >= 0 ? path.substring(0, query) : path;
        // With no "/", lastIndexOf gives -1 and the whole string is kept; a trailing "/" yields
        // "".
        return clean.substring(clean.lastIndexOf('/') + 1);
    }
}
