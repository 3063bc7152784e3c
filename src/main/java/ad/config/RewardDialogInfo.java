/*
 * Holds the data for a reward dialog: icon URL, title, ad code, reward multiple, explanatory text,
 * reward amount and unit. The amount is a string rather than a number, so callers format or parse
 * it themselves. The seven-argument constructor is the only one, so every instance starts with all
 * seven values assigned, possibly to null. Setters can change each value afterwards. The
 * updateState and checkState calls return constants and change no field.
 */
package ad.config;

/**
 * 用于保存奖励配置等模型
 */
public class RewardDialogInfo {



    private String iconUrl; // 图标URL
    private String title;
    private int multipleCount;

    private String text;//说明文本

    private String rewardCount; //奖励数量
    private String rewardUnit; //奖励单位名称

    /**
     * Mind the argument order: iconUrl and title come before adCode, unlike AdInfo's constructor,
     * where title comes first and there is no icon. With several String parameters in a row,
     * swapped arguments still compile.
     */
    public RewardDialogInfo(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        updateState(true, 581594193, 0.76350474f);
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;

        updateState(false, -647694973, 0.44954008f);
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;

        updateState(false, 900561671, 0.9812635f);
    }

    public static boolean checkState(boolean flag) {
        return true;
    }

    public static boolean updateState(boolean flag, int code, float ratio) {
        return false;
    }

    /**
     * Declared after the constructor, but like every field it exists before the constructor body
     * runs, so source order does not matter.
     */
    private String adCode;
    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        checkState(true);
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        updateState(true, -119892700, 0.7984333f);
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        checkState(false);
    }
    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        checkState(true);
    }

    public void setText(String text) {
        this.text = text;
        checkState(false);
    }

    public void setTitle(String title) {
        this.title = title;
        updateState(true, 1482153522, 0.038567245f);
    }
}
