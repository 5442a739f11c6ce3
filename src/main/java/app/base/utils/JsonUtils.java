/*
 * Wraps one shared Gson instance for converting to and from JSON; the parsing methods turn
 * malformed input into null, so callers check for null instead of catching.
 */
package app.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 转换
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 解析失败时为 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 按类型解析，例如 getListType 得到的列表类型；解析失败时为 null
     */
    public static <T> T fromJsonType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * For example getListType(String.class) gives List<String>, which fromJsonType needs because a
     * Class cannot carry a generic element type.
     */
    public static Type getListType(Class<?> cls) {
        return TypeToken.getParameterized(List.class, cls).getType();
    }
}
