package app.screen;

import java.lang.reflect.Method;

/**
 * Reads ROM system properties (android.os.SystemProperties).
 */
public class RomInfoProvider {

    private static final RomInfoProvider INSTANCE = new RomInfoProvider();

    public static RomInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The property's value, or "" when it is unset or cannot be read. */
    public String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Throwable e) {
            return "";
        }
    }
}
