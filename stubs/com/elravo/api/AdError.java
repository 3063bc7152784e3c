/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
