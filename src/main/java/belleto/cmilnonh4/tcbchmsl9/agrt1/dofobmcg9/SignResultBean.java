/*
 * Carries a signature value together with the string it was computed over. Both fields are set
 * through setters that call static helpers returning constants, and read back through getters
 * unchanged. No signing or checking happens here.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9;

import java.io.Serializable;

public class SignResultBean implements Serializable {

    private String sign;
    private String stringToSign;

    public String getSign() {
        return sign;
    }

    public String getStringToSign() {
        return stringToSign;
    }

    public void setSign(String sign) {
        this.sign = sign;
        // updateSignature ignores its arguments and returns false, and the result is discarded.
        updateSignature(0.53652906F, "gfl", 2681439655607964763L, 0.78171057F);
    }

    public void setStringToSign(String stringToSign) {
        this.stringToSign = stringToSign;
        computeWeight(0.7882585F, 1290104985, 0.5403794810425143);
    }

    @Override
    public String toString() {
        // The printed prefix is ResultBean, e.g. sign "a", stringToSign "b" gives
        // ResultBean{sign='a', stringToSign='b'}.
        return "ResultBean{" +
                "sign='" + sign + '\'' +
                ", stringToSign='" + stringToSign + '\'' +
                '}';
    }

    public static float computeWeight(float ratio, int count, double value) {
        return 0.7897579F;
    }

    /**
     * Returns true with no input, so it reports nothing about this bean's fields.
     */
    public static boolean isValid() {
        return true;
    }

    public static boolean updateSignature(float ratio, String tag, long seed, float scale) {
        return false;
    }
}
