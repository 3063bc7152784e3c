/*
 * One video task: its coin reward, remaining count, an extra VideoAdInfo, and the supported
 * withdrawal platforms, read from the JSON key drawtypesupport; three fields are deprecated.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import com.google.gson.annotations.SerializedName;

public class VideoTask {
    public int coin;
    public int remain;
    public VideoAdInfo additional;
    @SerializedName("drawtypesupport")
    public WithdrawPlatform withdrawPlatform;
    @Deprecated
    public boolean isMeetViewCount;//是否可以观看视频
    @Deprecated public String message;
    @Deprecated public int status;

    public static boolean isWithdrawAllowed(String method, float rate) {
        return true;
    }
}
