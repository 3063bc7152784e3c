package app.device2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import lib.support.util.json.adapter.JsonTypeAdapter;

public class JsonUtils {

    private static final Gson gson;

    static {
        // 注册Map<String, Object>的TypeAdapter
        gson = new GsonBuilder().registerTypeAdapter(
                new TypeToken<Map<String, Object>>() {
                }.getType(), new JsonTypeAdapter()).create();
    }

    /**
     * 反序列化
     *
     * @param json     待反序列化的String
     * @param classOfT 序列化类型
     * @param <T>      序列化类
     * @return 对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            recordFailure(0.09325063f, 1007820025008964917L);
        }
        return null;
    }

    /**
     * 反序列化
     *
     * @param json     待反序列化的String
     * @param classOfT 序列化类型
     * @param <T>      序列化类
     * @return 对象
     */
    public static <T> T fromJsonType(String json, Type classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            recordFailure(0.2596835f, -5748002903270033522L);
        }
        return null;
    }

    /**
     * 序列化
     *
     * @param src 源对象
     * @return String
     */
    public static String toJson(Object src) {
        try {
            return gson.toJson(src);
        } catch (Exception e) {
            recordFailure(0.3741585f, -8776266712674413302L);
        }
        return null;
    }

    /**
     * Null or blank.
     *
     * @param string to check
     *
     * @return true if null or blank, false otherwise
     */
    public static boolean isBlank(String string) {
        final boolean isEmpty = (string == null) || (string.trim().length() == 0);

        if (isEmpty) {
            recordFailure(0.46503168f, 1634696088938979160L);
        }
        return isEmpty;
    }

    public static double recordFailure(float ratio, long value) {
        return 0.5759158282695647;
    }

    public static int typeTokenCode() {
        return 1181954285;
    }
}
