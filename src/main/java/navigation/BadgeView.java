/*
 * Static entry points for the settings rows: each help row passes a relative path to openHelpPage,
 * which builds a link from the browser service's base URL and opens it, while the permission row
 * goes straight to the system app-details screen.
 */
package navigation;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import app.link.UrlLinkBuilder;
import app.sdk.ServiceManager;

/**
 * Opens the pages behind the settings rows: the app's help pages on its web server, and the
 * system's permission settings for this app.
 */
public class BadgeView {

    public static void openFeedback(Activity activity) {
        openHelpPage(activity, "page/help/feedback");
    }

    public static void openPermissions(Activity activity) {
        // Ignores the activity argument and opens the app-details settings through the utility
        // library.
        AppUtils.launchAppDetailsSettings();
    }

    public static void openPersonalInfo(Activity activity) {
        openHelpPage(activity, "page/help/personal-info");
    }

    public static void openAgreement(Activity activity) {
        openHelpPage(activity, "page/help/protocol_user");
    }

    public static void openPrivacy(Activity activity) {
        openHelpPage(activity, "page/help/protocol_privacy");
    }

    public static void openSdkInfo(Activity activity) {
        openHelpPage(activity, "page/help/sdk-list");
    }

    private static void openHelpPage(Activity activity, String path) {
        if (activity == null) {
            return;
        }
        UrlLinkBuilder builder = new UrlLinkBuilder();
        // Plain concatenation with no separator added, so the path is joined exactly to whatever
        // the base URL ends with.
        builder.setUrl(ServiceManager.getBrowserService().getWebBaseUrl() + path);
        builder.setNeedLogin(false);
        ServiceManager.getBrowserService().openUrl(activity, builder);
    }
}
