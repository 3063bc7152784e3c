/* Stand-in for the vivo ad SDK (an AAR no public registry serves): no ads; a load reports "no fill". */
package adrequest;

public class AdError2 {
    private final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError2 noFill() {
        return new AdError2(40218, "no fill: ad network stand-in");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
