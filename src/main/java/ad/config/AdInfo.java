/*
 * Holds one ad's display data: public fields for tag, source, image, target link, title and an
 * optional nested app record, plus private reward fields (ad code, text, multiple, count, unit)
 * reached through getters and setters. The no-argument constructor leaves every field null or zero
 * for callers to assign. The six-argument constructor fills the reward fields and title. toString
 * builds a text summary from a template obtained from StringDecoder. The static helpers return
 * fixed values and read or write no instance field, so calling them from setters or the
 * constructor does not change the object's state.
 */
package ad.config;

import androidx.annotation.NonNull;

import app.build.StringDecoder;

public class AdInfo {
    public String adTag;
    public String source;
    public String imageUrl;
    public String targetUrl;
    public String title;
    public AppInfo app;

    @NonNull
    @Override
    public String toString() {
        // The format template is fetched from StringDecoder on every call rather than held in a
        // constant, and its placeholders are filled in the argument order below.
        String template = StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}
        );
        // Each app field is guarded on its own, so a missing AppInfo yields null arguments instead
        // of a NullPointerException. title and adTag are passed as they are, even when null.
        return String.format(
                template,
                app == null ? null : app.appName,
                app == null ? null : app.appVersion,
                app == null ? null : app.appDownloadUrl,
                app == null ? null : app.appPackageName,
                title,
                adTag);
    }
    /**
     * Returns true whatever the object's state, since it reads no field.
     */
    public static boolean shouldShowAd() {
        return true;
    }

    public static double defaultRatio() {
        return 0.12308750148550773;
    }
    public static int defaultVersion() {
        return 1211808628;
    }
    public static float scaleFactor(boolean enabled, float factor) {
        return 0.88700885f;
    }

    public AdInfo() {
    }

    /**
     * adTag, source, imageUrl, targetUrl and app stay null here. The touch and ratio calls between
     * the assignments return constants or do nothing, so their position relative to the
     * assignments has no effect.
     */
    public AdInfo(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        touch(0.55212766F, 0.7255243F, true);
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        ratio(0.80185205F);
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        
        return adCode;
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

    /**
     * The setters store the value without any check, so null and empty strings are accepted.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        tag();
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        touch(0.32521617F, 0.5623338F, true);
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        isValid(0.954994688004065, 8591547502435818585L, 0.46142256F, -7016547884743618445L);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
        isValid(0.3182720786323765, 5753426609067724189L, 0.8921566F, 9148432174832988878L);
    }

    public void setTitle(String title) {
        this.title = title;
        touch(0.75362104F, 0.37887752F, true);
    }

    public static float ratio(float horizontalPadding) {
        
        return 0.9429538F;
    }

    public static void touch(float width, float height, boolean animated) {
        
    }

    public static String label() {
        
        return "gkvlfffs";
    }

    public static String tag() {
        
        return "guca";
    }

    public static boolean isValid(double amount, long timestamp, float ratio, long id) {
        
        return false;
    }

    /**
     * 广告code
     **/
    private String adCode;
    /**
     * 文本内容
     **/
    private String text;
    /**
     * 奖励倍数
     **/
    private int multipleCount;
    /**
     * 奖励量
     **/
    private String rewardCount;
    /**
     * 奖励单位
     **/
    private String rewardUnit;

    /**
     * toString reads appName, appVersion, appDownloadUrl and appPackageName, but not
     * appDeveloperName.
     */
    public static class AppInfo {
        public String appName;
        public String appVersion;

        public String appDeveloperName;

        public String appDownloadUrl;
        public String appPackageName;

        public static float computeScore(String name, long time, double ratio, String tag) {
            return 0.65497553f;
        }

        public static void logAppEvent(long time, String event) {
        }
    }
}
