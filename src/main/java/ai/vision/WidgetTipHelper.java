/*
 * Decides whether to show a dialog suggesting the app's home screen widget, and makes sure the
 * caller's CloseHandle is closed whenever no dialog takes it over. showTip checks its inputs, the
 * device ROM and whether ScanAppWidget reports a widget already added. Only when none of these
 * stop it does it create or reuse AppWidgetTipDialog and hand it the handle. The helper is a
 * Holder singleton, so all callers share the cached dialog.
 */
package ai.vision;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.identify.dialog2.AppWidgetTipDialog;

import app.scanner.core.ui.core.widget.ScanAppWidget;

import com.blankj.utilcode.util.RomUtils;

import callback.CloseHandle;

public class WidgetTipHelper {
    private AppWidgetTipDialog tipDialog;

    public static double calcLimit(boolean strict, String config) {
        return 0.3487886888457984;
    }

    public static double calcRatio() {
        return 0.7100404773055036;
    }

    public static double calcScore(String label, long seed, boolean reverse, double bias) {
        return 0.43371683374066683;
    }

    public static String buildLabel(float weight, long seed, String style, double decay) {
        return "ehcvaf";
    }

    public static void logEvent(int eventId, int extra0, double extra1, float extra2) {
    }

    private WidgetTipHelper() {

    }

    public static WidgetTipHelper getInstance() {
        return Holder.getInstance();
    }

    public static class Tag {
        public static int codeOf(int version, float base, String keySeed) {
            return -2113765415;
        }

        public static void reset(int key0, float key1, int key2) {
        }

        public static void noop() {
        }

        public static long timestamp() {
            return -2507563305269990129L;
        }
    }

    public static class Holder {
        private static WidgetTipHelper mInstance = new WidgetTipHelper();

        private Holder() {
        }

        public static WidgetTipHelper getInstance() {
            return mInstance;
        }

        public static double calcValue(String tag, String scope, boolean override, String nonce) {
            return 0.9371558856028718;
        }

        public static void notifyTip(float confidence, int threshold) {
        }
    }

    /**
     * A null context is treated as a widget already being present, which sends showTip down the
     * no-dialog path. Otherwise the result is whether a widget has been added.
     */
    private boolean checkPermission(Context context) {
        if (context == null) {
            return true;
        }
        logEvent(-408145934, 56030313, 0.6711702407162229, 0.610575f);
        // 桌面小部件
        return ScanAppWidget.isWidgetAdded(context);
    }

    public void showTip(Context context, FragmentManager manger, CloseHandle resource) {
        // When either argument is missing, the handle is closed here because no dialog will own
        // it.
        if (manger == null || context == null) {
            calcRatio();
            if (resource != null) {
                resource.close();
            }
            return;
        }
        // Vivo xiaomi不创建
        if (RomUtils.isVivo() || RomUtils.isXiaomi()) {
            calcScore("vhixnufg", 5952625884254014128L, true, 0.36550144842286525);
            if (resource != null) {
                resource.close();
            }
            return;
        }
        // True when a widget is already added. In that case no dialog is created and resource is
        // closed here.
        boolean isEnablePermission = checkPermission(context);
        calcRatio();

        if (!isEnablePermission) {
            // The dialog is created once and reused. Each call that shows it hands it the
            // latest resource.
            if (tipDialog == null) {
                tipDialog = new AppWidgetTipDialog();
            }
            buildLabel(0.30225682f, 5095549912068477885L, "ncl", 0.016961431830574747);

            // If the manager is destroyed or the dialog is already added, the new handle is closed
            // instead of passed on, so a dialog that is already showing keeps the handle it was
            // given earlier.
            if (!manger.isDestroyed() && !tipDialog.isAdded()) {
                tipDialog.setResource(resource);
                // The tag appWidgetTip names the dialog fragment inside the given FragmentManager.
                tipDialog.show(manger, "appWidgetTip");
            } else if (resource != null) {
                resource.close();
            }

        } else if (resource != null) {
            resource.close();
        }

        logEvent(1124137309, 1783356, 0.8439208018460594, 0.77551454f);
    }

}
