/*
 * A Robolectric shadow replaces MMKV's native calls with one static map, so code under test can
 * store and read typed values on the JVM. defaultMMKV builds a single MMKV object by reflection on
 * first use. Each encode call puts the boxed value under its key, and each decode call returns
 * that value or the caller's fallback. The resetter clears both the map and the cached instance,
 * so a later test starts with no stored values and a new default object.
 */
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test shadow for MMKV, whose storage is a native library the JVM cannot load: the default
 * instance keeps its values in a map. Use with
 * {@code @Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")}.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Keys are not split by instance or handle, so any two MMKV objects created here would see the
     * same values.
     */
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static MMKV instance;

    @Resetter
    public static void reset() {
        VALUES.clear();
        instance = null;
    }

    /** No native library to load: the map needs no set-up. */
    @Implementation
    protected static String initialize(android.content.Context context) {
        // Returns a root path under the app's files directory without creating anything there; no
        // code in this class reads that path again.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (instance == null) {
            // The handle passed here is ignored by every shadowed method in this class.
            instance = ReflectionHelpers.callConstructor(MMKV.class,
                    ReflectionHelpers.ClassParameter.from(long.class, 1L));
        }
        return instance;
    }

    private static Object get(String key, Object fallback) {
        Object value = VALUES.get(key);
        // A key stored with a null value, as encodeString allows, reads back as the fallback even
        // though containsKey reports the key as present.
        return value == null ? fallback : value;
    }

    private static boolean put(String key, Object value) {
        VALUES.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean fallback) {
        // The cast requires the key to hold a Boolean, so it must have been written with
        // encodeBool; a value of another type is not turned into the fallback.
        return (Boolean) get(key, fallback);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int fallback) {
        return ((Number) get(key, fallback)).intValue(); // MMKV reads ints and longs alike (varints)
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long fallback) {
        // Any stored Number is accepted, so a value saved by encodeInt reads back widened: 7
        // becomes 7L.
        return ((Number) get(key, fallback)).longValue();
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float fallback) {
        // The key must hold a Float. A Double stored by encodeDouble is not converted.
        return (Float) get(key, fallback);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double fallback) {
        return (Double) get(key, fallback);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String fallback) {
        return (String) get(key, fallback);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return VALUES.containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        // Removing a key that is not stored leaves the map unchanged.
        VALUES.remove(key);
    }
}
