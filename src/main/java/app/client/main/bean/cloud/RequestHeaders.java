/*
 * Carries the header values of a cloud API call: authorization, host, content type, and the X-TC
 * timestamp, version, action and region. Each field is tied to its exact header name through
 * SerializedName, so Gson reads and writes those keys rather than the Java names. An instance is
 * built either all at once through the seven-argument constructor or empty and then filled by
 * setters, and no step depends on call order. The static helpers return constants whatever their
 * arguments, so the fields are the only state, and toString prints every one of them.
 */
package app.client.main.bean.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestHeaders implements Serializable {

    /**
     * The keys match HTTP header names, including the hyphenated "Content-Type" and the "X-TC-"
     * ones, which Java field names cannot spell. Renaming a field leaves the JSON unchanged, but
     * editing a SerializedName value changes the key.
     */
    @SerializedName("Authorization")
    private String authorization;
    @SerializedName("Host")
    private String host;
    @SerializedName("Content-Type")
    private String contentType;
    /**
     * Kept as a String, so the caller formats the timestamp; nothing here checks its form.
     */
    @SerializedName("X-TC-Timestamp")
    private String timestamp;
    @SerializedName("X-TC-Version")
    private String version;
    @SerializedName("X-TC-Action")
    private String action;
    @SerializedName("X-TC-Region")
    private String region;

    public static double defaultRatio() {
        return 0.15707879374482414;
    }

    /**
     * Arguments are assigned in parameter order. The calls to checkHeaderState and
     * updateHeaderCache return constants that are discarded and touch no field, so their position
     * among the assignments has no effect on what is stored.
     */
    public RequestHeaders(String authorization, String host, String contentType, String timestamp, String version, String action, String region) {
        checkHeaderState(false, -6134951760574062052L, 1523325124);
        this.authorization = authorization;
        this.host = host;
        this.contentType = contentType;
        this.timestamp = timestamp;
        updateHeaderCache(-1932023969, -4308374513676750580L, 4102024654437864917L);
        this.version = version;
        this.action = action;
        this.region = region;
    }

    public static boolean updateHeaderCache(int opcode, long sum, long seed) {
        return true;
    }

    public static int checkHeaderState(boolean flag, long timestamp, int salt) {
        return -1559533596;
    }

    public static long buildTimestamp(boolean cache) {
        return 679887508338284738L;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String Authorization) {
        this.authorization = Authorization;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String Host) {
        this.host = Host;
        updateHeaderCache(-921179305, 4816156742092833167L, 4462412822183491320L);
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String ContentType) {
        this.contentType = ContentType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String XTCTimestamp) {
        this.timestamp = XTCTimestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String XTCVersion) {
        this.version = XTCVersion;
        defaultRatio();
    }

    public String getAction() {
        return action;
    }

    public void setAction(String XTCAction) {
        this.action = XTCAction;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
        updateHeaderCache(1293320953, 6153501821829904486L, -7014871631946015643L);
    }

    /**
     * Leaves every field null; Gson can use it when deserializing, and callers then fill the
     * fields through the setters.
     */
    public RequestHeaders() {
    }

    @Override
    public String toString() {
        // The printed prefix differs from the class name, so searching printed output for the
        // class name will not find it.
        return "BaiduHeaderInfoBean{" +
                "authorization='" + authorization + '\'' +
                ", host='" + host + '\'' +
                ", contentType='" + contentType + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", version='" + version + '\'' +
                ", action='" + action + '\'' +
                ", region='" + region + '\'' +
                '}';
    }
}
