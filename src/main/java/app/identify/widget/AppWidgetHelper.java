package app.identify.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.scanner.core.ui.core.widget.ScanAppWidget;

/**
 * The home-screen scan widget (ScanAppWidget): whether one is placed, and asking the launcher to
 * pin one.
 */
public class AppWidgetHelper {

    public static boolean isWidgetAdded(Context context) {
        if (context == null) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager == null ? null : manager.getAppWidgetIds(new ComponentName(context, ScanAppWidget.class));
        return ids != null && ids.length > 0;
    }

    /** Asks the launcher to pin the widget; false where the launcher does not support it. */
    public static boolean requestPinWidget(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        return manager.requestPinAppWidget(new ComponentName(context, ScanAppWidget.class), null, null);
    }
}
