package router;

import android.app.Activity;

import app.link.UrlLinkBuilder;
import app.sdk.ServiceManager;

/**
 * Opens the pages behind the user centre's rows. The rows with the same paths as the settings
 * list's open the same pages as navigation.BadgeView; the others open the app's web pages.
 */
public class BadgeView {

    /** The customer service (contact) page. */
    public static void openService(Activity activity) {
        if (activity != null) {
            ServiceManager.getBrowserService().openHelpPage(activity);
        }
    }

    public static void openRankings(Activity activity) {
        navigation.BadgeView.openFeedback(activity);
    }

    public static void openPromo(Activity activity) {
        navigation.BadgeView.openPermissions(activity);
    }

    public static void openGroup(Activity activity) {
        navigation.BadgeView.openAgreement(activity);
    }

    public static void openNotice(Activity activity) {
        if (activity != null) {
            openUrl(activity, ServiceManager.getBrowserService().getWebBaseUrl() + "page/help/notice", null);
        }
    }

    /** The hidden page behind seven quick taps. */
    public static void openProfile(Activity activity) {
        navigation.BadgeView.openSdkInfo(activity);
    }

    public static void openSettings(Activity activity) {
        navigation.BadgeView.openPrivacy(activity);
    }

    public static void openHelp(Activity activity) {
        navigation.BadgeView.openPersonalInfo(activity);
    }

    public static void openUrl(Activity activity, String url, String title) {
        if (activity == null) {
            return;
        }
        ServiceManager.getBrowserService().openUrl(activity, new UrlLinkBuilder().setUrl(url).setTitle(title));
    }
}
