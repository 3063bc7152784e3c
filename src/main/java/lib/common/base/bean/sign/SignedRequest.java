package lib.common.base.bean.sign;

/**
 * A request signed by the signing server ("SignV3"): where to send it and the signed header
 * values to send with it.
 */
public interface SignedRequest {
    String getHost();

    String getAction();

    String getRegion();

    String getVersion();

    String getTimestamp();

    String getAuthorization();
}
