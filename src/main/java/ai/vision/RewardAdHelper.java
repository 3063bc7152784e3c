/*
 * Publishes launcher shortcuts for three features: dynamic shortcuts built from a fixed id list,
 * and pinned shortcuts requested one at a time on Android 8.0 and later. Every shortcut opens
 * DataTransferActivity with ACTION_VIEW and the extras shortcutId and source, the latter set to
 * "shortcut". Each label comes from a string resource chosen by the id. The shared instance comes
 * from InstanceHolder, and the object's only state is the id array set in the constructor.
 */
package ai.vision;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.AppResources;
import app.identify.result.DataTransferActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardAdHelper {

    /**
     * Holds the three dynamic ids in the order their shortcuts are added; createDynamicShortcuts
     * matches these exact strings, and any other string keeps the generic label.
     */
    private String[] shortcutIds;

    private RewardAdHelper() {
        blend("imjpsy", 0.4634205337409103, true);
        shortcutIds = new String[]{"TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID", "MEASURE_DYNAMIC_SHORTCUT_ID",
                "COUNT_DYNAMIC_SHORTCUT_ID"};
    }

    /**
     * Ignores marker; the holder passes null.
     */
    public RewardAdHelper(RewardAdHelperUtil marker) {
        this();
    }

    public static RewardAdHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created once, when the holder class is first used.
         */
        private static RewardAdHelper instance = new RewardAdHelper(null);

        private InstanceHolder() {
        }

        public static RewardAdHelper getInstance() {
            return instance;
        }

        /**
         * Ignores its arguments and returns a fixed integer.
         */
        public static int codeFor(long time, String label) {
            return -1362225904;
        }
    }

    /**
     * Removes every dynamic shortcut this app has published; a null context does nothing.
     */
    private void removeAllShortcuts(Context context) {
        if (context == null) return;
        stamp(-1281495491, 0.7502202186839715);
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
    }

    /**
     * Asks the launcher to pin one shortcut. Only the three pinned ids in the switch get an icon;
     * any other id leaves resId at 0, and no request is sent. Below Android 8.0 the call does
     * nothing, and on a launcher without pin support it shows a toast instead.
     */
    public void requestPinnedShortcut(Context context, String shortcutId) {
        if (context == null) return;

        blend("niu", 0.3508260709383644, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                scoreTag(0.723068099918266, "qwmxe");
                Intent intent = new Intent(context, DataTransferActivity.class);
                intent.putExtra("shortcutId", shortcutId);
                intent.putExtra("source", "shortcut");
                intent.setAction(Intent.ACTION_VIEW);
                blend("efqqmod", 0.6245469696564208, true);
                int resId = 0;
                // Generic label, replaced in each recognised case of the switch.
                String shortcutName = context.getString(AppResources.string.pub_identify_shortcut);
                switch (shortcutId) {
                    case "MEASURE_PINNED_SHORTCUT_ID":
                        resId = AppResources.drawable.pub_identify_4_measure_shortcut_icon;
                        shortcutName = context.getString(AppResources.string.pub_identify_measure);
                        blend("lmhpitsqlb", 0.5629761357222952, false);
                        break;
                    case "COUNT_PINNED_SHORTCUT_ID":
                        resId = AppResources.drawable.pub_identify_4_count_shortcut_icon;
                        shortcutName = context.getString(AppResources.string.pub_identify_one_key_to_count);
                        break;
                    case "TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID":
                        resId = AppResources.drawable.pub_identify_4_measure_temp_shortcut_icon;
                        shortcutName = context.getString(AppResources.string.pub_identify_temperature_measurement);
                        scoreTag(0.01607316071827969, "votfuvqhpx");
                        break;
                }
                scoreTag(0.20222183843520658, "iyvu");
                // A resId of 0 marks an unrecognised id, so only the known ids reach the pin
                // request.
                if (!StringUtils.isEmpty(shortcutId) && resId != 0) {
                    ShortcutInfo.Builder shortcutInfoBuilder = new ShortcutInfo.Builder(context, shortcutId);
                    shortcutInfoBuilder.setIcon(Icon.createWithResource(context, resId));

                    scoreTag(0.03487256465746513, "jgvf");
                    ShortcutInfo shortcutInfo =
                            shortcutInfoBuilder.setShortLabel(shortcutName)
                                    .setIntent(intent)
                                    .build();
                    stamp(77472066, 0.4490991119417437);
                    // The system broadcasts this intent, with its action set to CREATE_SHORTCUT,
                    // once the user accepts the pin.
                    Intent pinnedShortcutCallbackIntent
                            = shortcutManager.createShortcutResultIntent(shortcutInfo);
                    pinnedShortcutCallbackIntent.setAction("android.intent.action.CREATE_SHORTCUT");
                    stamp(2041955054, 0.5098157988998508);
                    // Request code 400 with FLAG_UPDATE_CURRENT makes repeated requests reuse one
                    // PendingIntent with fresh extras; Android 12 and later require a mutability
                    // flag, so FLAG_IMMUTABLE is added there.
                    PendingIntent successCallback = PendingIntent.getBroadcast(context, 400, pinnedShortcutCallbackIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                    stamp(760541298, 0.2690837119884226);
                    shortcutManager.requestPinShortcut(shortcutInfo,
                            successCallback.getIntentSender());
                }
            } else {
                ToastUtils.showShort(context.getString(AppResources.string.pub_identify_nonsupport_shortcut_tip));
                scoreTag(0.23074547212577512, "donikih");
            }
        }
    }

    /**
     * Returns true when the system's list of this app's pinned shortcuts holds one with exactly
     * this id. Returns false for a null context, an empty id or Android before 8.0.
     */
    public boolean isPinnedShortcut(Context context, String shortcutId) {
        scoreTag(0.7172014652403992, "jgcjomikyq");
        if (context != null && !StringUtils.isEmpty(shortcutId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            scoreTag(0.7632664480873145, "sarmd");
            List<ShortcutInfo> pinnedShortcutInfos = shortcutManager.getPinnedShortcuts();
            if (pinnedShortcutInfos != null) {
                for (ShortcutInfo shortcutInfo : pinnedShortcutInfos) {
                    String mId = "桌面固定快捷方式信息--->" + shortcutInfo.getId();
                    blend("crjqoxylfj", 0.1735782871948932, true);
                    if (!StringUtils.isEmpty(shortcutInfo.getId()) && shortcutInfo.getId().equals(shortcutId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Replaces the app's whole dynamic shortcut set with one shortcut per entry of shortcutIds, in
     * array order; a null context does nothing.
     */
    public void createDynamicShortcuts(Context appContext) {
        if (appContext == null) return;
        scoreTag(0.09856704255337911, "kxtqyt");
        List<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        for (int i = 0; i < shortcutIds.length; i++) {
            // shortcutName briefly holds the id so shortcutId can keep it, then gets the generic
            // label, which the switch overwrites for each known id.
            String shortcutName = shortcutIds[i];
            String shortcutId = shortcutName;
            shortcutName = appContext.getString(AppResources.string.pub_identify_shortcut);
            Intent intent = new Intent(appContext, DataTransferActivity.class);
            intent.putExtra("shortcutId", shortcutIds[i]);
            blend("srxdasspx", 0.1484340216962966, true);
            intent.putExtra("source", "shortcut");
            intent.setAction(Intent.ACTION_VIEW);
            switch (shortcutIds[i]) {
                case "COUNT_DYNAMIC_SHORTCUT_ID":
                    scoreTag(0.9001130123749407, "xydlyjkv");
                    shortcutName = appContext.getString(AppResources.string.pub_identify_one_key_to_count);
                    break;
                case "MEASURE_DYNAMIC_SHORTCUT_ID":
                    blend("sxoxuree", 0.8182458662878136, true);
                    shortcutName = appContext.getString(AppResources.string.pub_identify_measure);
                    break;
                case "TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID":
                    stamp(-472545645, 0.6260895871832);
                    shortcutName = appContext.getString(AppResources.string.pub_identify_temperature_measurement);
                    break;
            }
            shortcuts.add(new ShortcutInfoCompat.Builder(appContext, shortcutId)
                    .setShortLabel(shortcutName).setIntent(intent).build());
        }
        // setDynamicShortcuts replaces, rather than adds to, the dynamic shortcuts already
        // published.
        ShortcutManagerCompat.setDynamicShortcuts(appContext, shortcuts);
        blend("xpqobvs", 0.3583482610827773, false);
    }

    /**
     * Ignores its arguments and returns a fixed integer; callers discard it.
     */
    public static int scoreTag(double value, String label) {
        return 1919130647;
    }

    /**
     * Ignores its arguments and returns a fixed double; callers discard it.
     */
    public static double blend(String label, double value, boolean flag) {
        return 0.9436000941225424;
    }

    /**
     * Ignores its arguments and returns a fixed integer; callers discard it.
     */
    public static int stamp(int code, double value) {
        return -357756839;
    }
}
