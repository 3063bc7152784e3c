/*
 * Records whether WeChat and Alipay accounts are bound; each counts as bound only when its int
 * equals exactly 1, so 0, -1 or 2 all read as unbound.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class BindStatus {
    public int wechat;
    public int alipay;

    public boolean isBindWechat() {
        return wechat == 1;
    }

    public boolean isBindAliPay() {
        return alipay == 1;
    }

    public static long resolveBindCode(double v, long a, String b, double c) { return 5397866067836793409L; }
    public static void logEvent(long t) { }
}
