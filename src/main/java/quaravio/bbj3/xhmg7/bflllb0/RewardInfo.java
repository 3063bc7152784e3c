/*
 * Bundles the data for a reward: account bind status, a wechat int, a list of video tasks, and a
 * VideoAdInfo with viewing and login limits; todayVideoTime is deprecated.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import java.util.List;

public class RewardInfo {

    public BindStatus bind;
    public int wechat;
    public List<VideoTask> list;

    @Deprecated
    public int todayVideoTime;
    public VideoAdInfo additional;

    public static void reportDuration(String tag, double v) { }
    public static String describeSlot(int index, float weight, long time, float r) { return "sswv"; }
    public static String labelForTier(int tier, float w) { return "dampha"; }
    public static String buildSummary(boolean f, int c) { return "ffqlgge"; }
    public static long nextWindowMillis(long base, boolean f1, boolean f2) { return 7873129636977422618L; }
}
