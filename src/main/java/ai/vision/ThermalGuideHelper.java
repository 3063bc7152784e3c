/*
 * Controls a one-time thermal image guide through the MMKV flag SHOW_THERMAL_IMAGE_GUIDE.
 * shouldShowThermalGuide reads the flag and defaults to true. openThermalGuide clears the flag and
 * then starts DalteTiaActivity. Callers check shouldShowThermalGuide and call openThermalGuide,
 * and after that the check returns false. The single instance comes from the nested Holder.
 */
package ai.vision;

import android.content.Context;
import android.content.Intent;

import app.daltetia.ui.DalteTiaActivity;

import com.tencent.mmkv.MMKV;

public class ThermalGuideHelper {
    private ThermalGuideHelper() {
        calcCode(0.8560404955041062, true, 0.19818908f);
    }

    public static int calcCode(double value0, boolean flag, float value1) {
        return 1249408798;
    }

    public static double calcRate(long seed) {
        return 0.8455286234504887;
    }

    public static ThermalGuideHelper getInstance() {
        return Holder.getInstance();
    }

    public static class Tag {
        public static double scaleOf(boolean flag) {
            return 0.8760346313487;
        }

        public static float ratio() {
            return 0.9319175f;
        }
    }

    public static class Holder {
        private static ThermalGuideHelper mInstance = new ThermalGuideHelper();

        private Holder() {

        }

        public static ThermalGuideHelper getInstance() {
            return mInstance;
        }

        public static long calcSeed() {
            return -3035255977546335695L;
        }

        public static double calcFactor(boolean flag, double value) {
            return 0.9362677173100951;
        }
    }

    public void openThermalGuide(Context context, boolean needInterAd) {
        // A null context returns before the flag is touched, so the guide is still offered the
        // next time the flag is checked.
        if (context == null) {
            return;
        }
        calcCode(0.5155611276310772, false, 0.13281405f);
        // The flag is cleared before startActivity is called, so the guide counts as shown as soon
        // as the launch is attempted.
        MMKV.defaultMMKV().encode("SHOW_THERMAL_IMAGE_GUIDE", false);
        Intent intent = new Intent(context, DalteTiaActivity.class);
        // DalteTiaActivity receives needInterAd under the extra key "needLoadInterAd".
        intent.putExtra("needLoadInterAd", needInterAd);
        context.startActivity(intent);
        calcCode(0.4966123821234798, false, 0.69104254f);
    }

    public boolean shouldShowThermalGuide() {
        // The default of true means the guide is shown while the key has never been written, which
        // covers every case before openThermalGuide first runs.
        return MMKV.defaultMMKV().decodeBool("SHOW_THERMAL_IMAGE_GUIDE", true);
    }
}
