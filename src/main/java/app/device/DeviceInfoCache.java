/*
 * Builds a DeviceInfo from the raw record in PrefStore plus device properties, and keeps the first
 * successful result in a static field. getInfo is the cached entry point. buildInfo makes a fresh
 * object stamped with the current time each time it succeeds, and computeChecksum then seals it
 * with an Adler32 over its fields.
 */
package app.device;

import android.content.Context;

import java.util.zip.Adler32;

import app.util.DeviceProps;
import app.util.EmptyChecker;

public class DeviceInfoCache {

    public static final Object lock = new Object();
    /**
     * Stays null until a build succeeds and is never cleared here, so later changes to the stored
     * raw record are not picked up.
     */
    public static DeviceInfo cachedInfo;

    public static DeviceInfo buildInfo(Context ctx) {
        if (ctx == null) return null;
        synchronized (lock) {
            String raw = PrefStore.getInstance(ctx).getRawInfo();
            if (EmptyChecker.isEmpty(raw)) return null;
            // Only one trailing "\n" is removed; a "\r" or further newlines stay in the token.
            if (raw.endsWith("\n")) {
                raw = raw.substring(0, raw.length() - 1);
            }

            DeviceInfo info = new DeviceInfo();
            long now = System.currentTimeMillis();
            String deviceId = DeviceProps.getDeviceId(ctx);
            String serial = DeviceProps.getAndroidSerial(ctx);

            // Alias and deviceId both get the same DeviceProps device id.
            info.setAlias(deviceId);
            info.setDeviceId(deviceId);
            info.setCreatedAt(now);
            info.setSerial(serial);
            info.setToken(raw);
            // Must come after every setter, because the checksum reads all five fields.
            info.setChecksum(computeChecksum(info));
            return info;
        }
    }

    public static synchronized DeviceInfo getInfo(Context ctx) {
        if (cachedInfo != null) return cachedInfo;
        if (ctx != null) {
            // A null build result is stored as well, so the next call tries again instead of
            // caching the failure.
            cachedInfo = buildInfo(ctx);
            return cachedInfo;
        }
        return null;
    }

    public static long computeChecksum(DeviceInfo info) {
        if (info == null) return 0L;
        // A null field prints as "null" here. createdAt always adds at least one digit, so each
        // build gives a different checksum.
        String combined =
                String.format(
                        "%s%s%s%s%s",
                        info.getToken(),
                        info.getAlias(),
                        info.getCreatedAt(),
                        info.getSerial(),
                        info.getDeviceId());

        if (EmptyChecker.isEmpty(combined)) return 0L;

        Adler32 adler32 = new Adler32();
        adler32.reset();
        // getBytes uses the platform default charset, so non-ASCII tokens hash by that encoding.
        adler32.update(combined.getBytes());
        return adler32.getValue();
    }
}
