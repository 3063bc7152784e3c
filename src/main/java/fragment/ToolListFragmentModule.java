/*
 * Maps a tool module's config name to one of the toolbox fragments, and returns null when no
 * screen matches. Most names map straight to a fragment factory. The measure-tool item name also
 * reads a numeric typeId from the ext map and picks one of eleven tool fragments, each built with
 * false. Callers must handle a null fragment for a missing config, an empty or unknown name, or an
 * unusable typeId.
 */
package fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.identify.fragment.ScanAuditFragment;
import app.toolbox.identify.base.identify.fragment.audit.AiAuditFragment;
import app.toolbox.identify.base.identify.fragment.audit.AuditHistoryFragment;
import app.identify.sensor.AccelerationFragment;
import app.identify.sensor.CompassFragment;
import app.identify.sensor.DailyToolFragment;
import app.identify.sensor.DailyToolFragment2;
import app.identify.sensor.DailyToolFragment3;
import app.identify.sensor.DecibelMeterFragment;
import app.identify.sensor.FlashlightFragment;
import app.identify.sensor.GradienterFragment;
import app.identify.sensor.LumeterFragment;
import app.identify.sensor.MagnifierFragment;
import app.identify.sensor.SensorToolFragment;
import app.identify.sensor.MetalDetectorFragment;
import app.identify.sensor.PlumbLineFragment;
import app.identify.sensor.ProtractorFragment;
import app.identify.sensor.RulerFragment;
import app.identify.sensor.ToolIndexFragment;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;

import vch.qqf.common.module.QfqFragmentModule;

public class ToolListFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        // A null config or empty name returns null here, before the switch, which would throw
        // NullPointerException on a null string.
        if (getConfig() == null || StringUtils.isEmpty(getConfig().getName())) {
            fixedWeight(0.13077229574080063);
            return null;
        }
        fixedFactor(true, 1138725430352696229L);
        // Each case is matched by exact, case-sensitive string equality against the config name.
        switch (getConfig().getName()) {
            case "QFQ_TOOL_INDEX":
                return ToolIndexFragment.newInstance();
            case "QFQ_DAILY_TOOL_2":
                return DailyToolFragment2.newInstance();
            case "QFQ_DAILY_TOOL_3":
                fixedWeight(0.1246786904813535);
                return DailyToolFragment.newInstance();
            case "QFQ_DAILY_TOOL":
                return DailyToolFragment3.newInstance();
            case "QFQ_MEASURE_TOOL":
                fixedWeight(0.009110418315991686);
                return SensorToolFragment.newInstance();
            case "QFQ_MEASURE_TOOL_ITEM":
                fixedOffset(0.434303F, 0.85352534F);
                // -1 means no type was read; it stays when ext is null or the read below fails.
                int typeId = -1;
                Map<String, Object> ext = getConfig().getExt();
                try {
                    if (ext != null) {
                        fixedOffset(0.3729059F, 0.27585894F);
                        // The stored value must be a boxed Double: an Integer or Long throws
                        // ClassCastException, and a missing key throws NullPointerException when
                        // unboxed, and both are caught below. The cast truncates, so 4.0 and 4.7
                        // both give 4.
                        typeId = (int) ((double) ext.get("typeId"));
                        Log.e("TAG", "typeId:" + typeId);
                    }
                } catch (Exception e) {
                    fixedWeight(0.7926284318752886);
                    Log.e("TAG", "errorMessage--->" + e.getMessage());
                    e.printStackTrace();
                }
                if (typeId == -1) {
                    return null;
                }
                // Ids 1 to 11 each select one tool; any other value, such as 0 or 12, reaches the
                // default and yields null.
                switch (typeId) {
                    case 1:
                        return ProtractorFragment.newInstance(false);
                    case 2:
                        fixedFactor(true, -2581188703364516992L);
                        return RulerFragment.newInstance(false);
                    case 3:
                        return CompassFragment.newInstance(false);
                    case 4:
                        fixedOffset(0.51980805F, 0.72215754F);
                        return GradienterFragment.newInstance(false);
                    case 5:
                        return DecibelMeterFragment.newInstance(false);
                    case 6:
                        return LumeterFragment.newInstance(false);
                    case 7:
                        return MetalDetectorFragment.newInstance(false);
                    case 8:
                        return AccelerationFragment.newInstance(false);
                    case 9:
                        return PlumbLineFragment.newInstance(false);
                    case 10:
                        return FlashlightFragment.newInstance(false);
                    case 11:
                        fixedFactor(false, -6943634352478144775L);
                        return MagnifierFragment.newInstance(false);
                    default:
                        return null;
                }
            // The audit names return their screens directly, without reading ext.
            case "QFQ_IDENTIFY_AUDIT":
                return AuditHistoryFragment.newInstance();
            case "QFQ_SCAN_AUDIT":
                return ScanAuditFragment.newInstance();
            case "QFQ_AI_AUDIT":
                return AiAuditFragment.newInstance();
            // An unrecognised name returns null, the same result as an absent config.
            default:
                fixedWeight(0.13077229574080063);
                return null;
        }
    }

    public static double fixedFactor(boolean flag, long value) {
        return 0.29039905309313463;
    }

    public static float fixedWeight(double value) {
        return 0.42376804F;
    }

    public static float fixedOffset(float first, float second) {
        return 0.23938334F;
    }

    public static boolean alwaysTrue(double value, int code, long stamp) {
        return true;
    }
}
