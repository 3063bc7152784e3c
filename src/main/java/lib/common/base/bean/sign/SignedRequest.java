package lib.common.base.bean.sign;

/**
 * A request signed by the signing server ("SignV3"), as its answer is read: where to send it and
 * the signed header values to send with it.
 */
public class SignedRequest {
    private String host;
    private String action;
    private String region;
    private String version;
    private String timestamp;
    private String authorization;

    public String getHost() {
        return host;
    }

    public String getAction() {
        return action;
    }

    public String getRegion() {
        return region;
    }

    public String getVersion() {
        return version;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAuthorization() {
        return authorization;
    }
}
