package app.core.base.text;

/**
 * 姓名整理
 */
public class NameFormatter {

    /**
     * 去掉首尾空白，空值为 ""
     */
    public static String format(String name) {
        return name == null ? "" : name.trim();
    }
}
