package sdk.client.core.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.identify.ocr.camera.OcrCameraActivity;
import app.identify.result.IdentifyCameraActivity;
import app.link.UrlLinkBuilder;
import app.measure.height.HeightMeasureActivity;
import app.sdk.BrowserService;
import app.sdk.ServiceManager;
import hostapp.base.core.BaseApplication;

/**
 * Where the splash goes when it is done. A splash that began the task (cold start from the
 * launcher) opens the app's main activity; a splash shown over the running app (hot start) just
 * closes and uncovers it. The main screen shows the app's web page at the configured base URL.
 * Opened from a home-screen widget button (ScanAppWidget, through DataTransferActivity), it then
 * opens that button's tool with the widget's data.
 */
public class SplashRouter {
    public static final String EXTRA_NEED_LOGIN = "isNeedLogin";

    public static void navigate(Activity activity, String launchTarget, boolean fullScreen, boolean isNeedLogin) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isTaskRoot() && activity.getApplication() instanceof BaseApplication) {
            Class<? extends Activity> main = ((BaseApplication) activity.getApplication()).getMainActivity();
            if (main != null) {
                Intent intent = new Intent(activity, main);
                intent.putExtra(EXTRA_NEED_LOGIN, isNeedLogin);
                BrowserService browser = ServiceManager.getBrowserService();
                if (browser != null) {
                    intent.putExtra(UrlLinkBuilder.EXTRA_URL, browser.getBaseUrl());
                }
                activity.startActivity(intent);
            }
        }
        openWidgetTool(activity);
        activity.finish();
    }

    private static void openWidgetTool(Activity activity) {
        Intent from = activity.getIntent();
        Bundle data = from.getBundleExtra("dataBundle");
        if (data == null || !"appWidget".equals(from.getStringExtra("source"))) {
            return;
        }
        int type = data.getInt("IDENTIFY_TYPE", -1);
        if (data.getInt("jumpType") == 1) {
            activity.startActivity(new Intent(activity, HeightMeasureActivity.class).putExtras(from));
        } else if (type == 2) {
            OcrCameraActivity.launchFromAppWidget(activity);
        } else if (type != -1) {
            activity.startActivity(new Intent(activity, IdentifyCameraActivity.class).putExtras(from));
        }
    }
}
