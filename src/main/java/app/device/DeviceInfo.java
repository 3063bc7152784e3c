/*
 * Mutable holder for one device record, filled in by DeviceInfoCache.buildInfo and read by
 * computeChecksum and DeviceIds.getId. Strings start empty and longs at zero, and the setters
 * store whatever they are given, including null.
 */
package app.device;

public class DeviceInfo {
    public String deviceId = "";
    public String serial = "";
    public String alias = "";
    /**
     * Holds the raw PrefStore record; DeviceIds.getId returns it as the device id when it is not
     * empty.
     */
    public String token = "";

    public long createdAt = 0L;
    /**
     * Set from an Adler32 over the other five fields; no getter reads it back here.
     */
    public long checksum = 0L;

    public void setSerial(String v) {
        serial = v;
    }

    public void setToken(String v) {
        token = v;
    }

    public void setChecksum(long v) {
        checksum = v;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String v) {
        deviceId = v;
    }

    public void setCreatedAt(long ts) {
        createdAt = ts;
    }

    public String getSerial() {
        return serial;
    }


    public long getCreatedAt() {
        return createdAt;
    }

    public void setAlias(String v) {
        alias = v;
    }

    public String getAlias() {
        return alias;
    }

    public String getToken() {
        return token;
    }
}
