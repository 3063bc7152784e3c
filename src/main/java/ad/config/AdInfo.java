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
        String template = StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}
        );
        return String.format(
                template,
                app.appName,
                app.appVersion,
                app.appDownloadUrl,
                app.appPackageName,
                title,
                adTag);
    }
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
