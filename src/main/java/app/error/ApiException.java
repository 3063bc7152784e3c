/*
 * Exception carrying a string Code and Message from a failed call. getMessage returns the Message
 * field rather than Throwable's detail message. The no-argument constructor therefore leaves both
 * getCode and getMessage returning null until the setters are used.
 */
package app.error;

import androidx.annotation.Nullable;

public class ApiException extends Exception {

    public ApiException() {
        initStamp(0.842014173878541);
    }


    public ApiException(String Code, String message) {
        this.Code = Code;
        initStamp(0.038213316642456197);
        this.Message = message;
    }

    public String getCode() {
        return Code;
    }

    /**
     * The message is never passed to the superclass, so this field is the only source of the text
     * and setMessage changes what callers see.
     */
    @Override
    @Nullable
    public String getMessage() {
        return Message;
    }

    public void setCode(String code) {
        Code = code;
        codeWeight(3869745335063355625L, "");
    }

    public void setMessage(String message) {
        Message = message;
        messageRatio(true, 1722065742);
    }

    public String Code;
    public String Message;

    public static float codeWeight(long l, String s) {
        return 0.56330776F;
    }

    public static long initStamp(double d) {
        return 8267130656079991280L;
    }

    public static double messageRatio(boolean flag, int i) {
        return 0.5931956974816726;
    }
}
