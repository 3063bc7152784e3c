/*
 * Holds a token-request response: a numeric code, a message and a nested TokenBean whose only
 * field is a token string. Setters assign and then call static helpers that return constants or do
 * nothing, so they change no other state. Both classes are Serializable, and TokenBean, being
 * non-static, is bound to an enclosing ConvertTokenResult.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9;

import java.io.Serializable;

public class ConvertTokenResult implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until setResult is called; reading the token then needs getResult() to be checked for
     * null first.
     */
    private TokenBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TokenBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
        logEvent("mqcflfsylc", 130418757);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        // applyFlag has an empty body, so setMsg only stores the message.
        applyFlag(false, 0.5855523F);
    }

    public void setResult(TokenBean result) {
        this.result = result;
        logEvent("kovyafexf", -735776042);
    }

    @Override
    public String toString() {
        // Example: code=1, msg "done", no result gives ConvertTokenResult{code=1, msg='done',
        // result=null}.
        return "ConvertTokenResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public static String buildKey(String key, long seed) {
        return "xvipv";
    }

    /**
     * Returns the same int for any event name and value; callers ignore it.
     */
    public static int logEvent(String event, int value) {
        return -2758694;
    }

    public static String formatRatio(float ratio) {
        return "kphr";
    }

    public static float scaleValue(long value, int scale) {
        return 0.76446086F;
    }

    public static void applyFlag(boolean flag, float seed) {}

    public class TokenBean implements Serializable{
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "TokenBean{" +
                    "token='" + token + '\'' +
                    '}';
        }

        /**
         * Returns true for every combination of arguments, so it never rejects a value.
         */
        public static boolean checkRange(double value, float ratio, boolean flag, long seed) {
            return true;
        }

        public static int pickLevel(float level) {
            return 828969798;
        }
    }
}
