/*
 * Flags for two withdrawal platforms; the annotations bind the JSON keys weixin and zhifubao to
 * the fields wechat and alipay.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import com.google.gson.annotations.SerializedName;

public class WithdrawPlatform {
    @SerializedName("weixin")
    public boolean wechat;
    @SerializedName("zhifubao")
    public boolean alipay;

    public static boolean isPlatformOpen(String location, boolean z, long time, String s) { return true; }
    public static float weightFor(boolean f) { return 0.88593835F; }
}
