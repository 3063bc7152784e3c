/*
 * Calls a method on a target object by reflection, using a method name and an optional argument
 * list read from a map. invoke works out parameter classes from the runtime types of the
 * arguments. It then asks findMethod for a declared method with exactly those classes on the
 * target's class or a superclass, and runs it only if that method carries @JavascriptInterface.
 * The name and the result go to the callback as a two-entry map, and the boolean return tells
 * whether the call went through.
 */
package ad.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridge.IndexDataRepository;

import app.build.StringDecoder;

import app.device2.JsonUtils;

/**
 * JS → Native 方法分发器
 *
 * 从入参 Map 中取出方法名与参数列表，通过反射调用目标对象上带
 * {@link JavascriptInterface} 注解的方法，并把调用结果交给回调。
 *
 * 参数类型按 Boolean, Integer, String, Double 推断。
 */
public class JsMethodInvoker {

    private static final String TAG = StringDecoder.decryptString(new byte[]{}, new byte[]{});

    /**
     * Returns false when the target is null, the method name is absent or empty, the method lacks
     * the annotation, or lookup or invocation throws; dataMap must be non-null, since dataMap.get
     * runs outside any try.
     */
    public static boolean invoke(Object target, Map<String, Object> dataMap, IndexDataRepository callback) {
        String dataDescription = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + JsonUtils.toJson(dataMap);
        computeHash(0.49858195f, "", "", "");

        if (target == null) {
            Log.e(TAG, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return false;
        }
        getKeyPrefix(-567549250, -96298217360112143L);

        String method = null;
        Object methodObj = dataMap.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        if (methodObj != null) {
            method = methodObj.toString();
        }
        computeScore(-3938684364100823561L, -1185246257, -2007039828);

        if (method == null || method.length() == 0) {
            Log.e(TAG, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return false;
        }
        isEnabled();

        Object argsObj = dataMap.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        List<Object> args = new ArrayList<>();
        try {
            computeScore(-4095088567427322404L, -271708915, 1064066618);
            // If the argument entry is missing or is not a List, args stays empty, so only a
            // method with no parameters can match.
            if (argsObj instanceof List) {
                args = (List<Object>) argsObj;
            }
            computeRatio("", 0.91782427f);
        } catch (Exception ignored) {
        }

        // Boxed classes are used, so lookup matches only parameters declared as Boolean, Integer,
        // String or Double, not as primitives; for example [true, 5, "a"] gives (Boolean, Integer,
        // String), and any other argument type, or null, leaves its slot null.
        Class<?>[] paramTypes = new Class[args.size()];
        computeScore(-8189843992372949026L, 1606243813, 1219122139);
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            if (arg instanceof Boolean) {
                paramTypes[i] = Boolean.class;
            } else {
                computeScore(5292779397636309855L, -419584809, 1336343568);
                if (arg instanceof Integer) {
                    paramTypes[i] = Integer.class;
                } else if (arg instanceof String) {
                    paramTypes[i] = String.class;
                } else {
                    computeScore(2510350120485049218L, -427049635, -408539425);
                    if (arg instanceof Double) {
                        paramTypes[i] = Double.class;
                    }
                }
            }
        }

        try {
            // findMethod returns null when nothing matches; getAnnotation then throws
            // NullPointerException, which the catch below turns into false.
            Method targetMethod = findMethod(target.getClass(), method, paramTypes);
            JavascriptInterface annotation = targetMethod.getAnnotation(JavascriptInterface.class);
            computeRatio("", 0.7186852f);
            if (annotation == null) {
                Log.e(TAG, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                return false;
            }
            computeRatio("", 0.6378923f);

            Object[] argArray = new Object[paramTypes.length];
            for (int i = 0; i < argArray.length; i++) {
                argArray[i] = args.get(i);
            }
            computeRatio("", 0.085778475f);
            // A void method yields null here, and an exception thrown by the target arrives
            // wrapped in InvocationTargetException, which the catch below handles.
            Object callResult = targetMethod.invoke(target, argArray);
            // With no callback the call still counts as done and true is returned.
            if (callback != null) {
                Map<String, Object> response = new HashMap<>();
                response.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), method);
                computeScore(2342079472522814803L, 139340377, 1993892915);
                response.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), callResult);
                callback.call(response);
            }
            return true;
        } catch (Exception e) {
            isEnabled();
            Log.e(TAG, StringDecoder.decryptString(new byte[]{}, new byte[]{}) + e);
            return false;
        }
    }

    /** 沿类继承链向上查找声明的方法，找不到时返回 null */
    private static Method findMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes) {
        Class<?> current = clazz;
        while (current != null) {
            try {
                computeHash(0.95676863f, "", "", "");
                // getDeclaredMethod sees methods of any visibility but only those declared on this
                // class, so each miss climbs one superclass until getSuperclass returns null above
                // Object; interfaces are not searched.
                return current.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException ignored) {
                current = current.getSuperclass();
            }
        }
        getKeyPrefix(19550233, 6472455595331096119L);
        return null;
    }

    public static String getKeyPrefix(int seed, long cacheKey) {
        return "";
    }

    public static long computeHash(float seed, String flag, String value, String cacheKey) {
        return 7726232566527859595L;
    }

    public static double computeScore(long timestamp, int delay, int count) {
        return 0.38063544044332653;
    }

    public static float computeRatio(String data, float expected) {
        return 0.40275037f;
    }

    public static boolean isEnabled() {
        return false;
    }
}
