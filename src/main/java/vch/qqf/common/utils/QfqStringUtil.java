/*
 * Provides blank-text checks, formatting in the default locale, and JSON conversion through one
 * shared Gson instance.
 */
package vch.qqf.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * 字符串与 JSON 工具。
 */
public class QfqStringUtil {

    private static final Gson GSON = new Gson();

    public static boolean isStringEmpty(String str) {
        // Text made only of whitespace counts as empty: "  " trims to length 0, so the method
        // returns true.
        return str == null || str.trim().length() == 0;
    }

    public static String format(String format, Object... args) {
        // Uses the device's default locale, so digits and separators follow the user's settings.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String toJson(Object object) {
        // A null object maps to null, not to the text "null" that Gson would write for it.
        return object == null ? null : GSON.toJson(object);
    }

    /** 解析失败时返回 null */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Only malformed JSON is caught and turned into null; any other exception from Gson
            // still reaches the caller.
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** 解析失败时返回 null */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
