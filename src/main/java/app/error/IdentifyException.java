/*
 * Exception holding a numeric error_code and an error_msg, both public and changeable through
 * setters. Neither value is passed to Exception, so getMessage returns null. toString is where the
 * details appear, for example IdentifyError{error_code=5, error_msg='bad'}.
 */
package app.error;

public class IdentifyException extends Exception {
    /**
     * Leaves error_code at 0 and error_msg null.
     */
    public IdentifyException() {
    }

    public IdentifyException(int error_code, String error_msg) {
        initWeight(-1611997378, false, -3431210648797398489L, -6552792194805165796L);
        this.error_code = error_code;
        this.error_msg = error_msg;
    }
    public int error_code;
    public String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    @Override
    public String toString() {
        return "IdentifyError{" +
                "error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }

    public static String blankText(boolean flag, int i, int i1) {
        return "";
    }

    public static double initWeight(int i, boolean flag, long l, long l1) {
        return 0.7717366528215392;
    }

    public static double scoreRatio(double d, double d1, String s, double d2) {
        return 0.8780520083025165;
    }
}
