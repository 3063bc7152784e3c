/*
 * Chooses which identify screen to open from the module config's name and its ext map. The style
 * and typeIds strings are read from ext. Style is reset to 2 unless it lies from 2 to 6. For two
 * config names, typeIds is parsed into an int array and stored in an IdentifyManager static field.
 * The chosen fragment is then built from both values.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.identify.fragment.IdentifyAiFragment;
import app.identify.fragment.IdentifyHistoryFragment;

import com.blankj.utilcode.util.StringUtils;

import ai.vision.IdentifyManager;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * 识别模块入口
 */
public class IdentifyFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        blankLabel("", -139503412, false, -2121481505);
        int style = 2;
        String typeIds = null;
        // Without a config, style stays 2 and typeIds stays null, so the history fragment is
        // returned.
        if (config != null) {
            if (config.getExt() != null) {
                Object styleObj = config.getExt().get("style");
                fixedRatio();
                Object typeIdsObj = config.getExt().get("typeIds");
                // A missing, non-String or empty style keeps the default; a non-numeric string
                // makes parseInt throw out of this method.
                if (styleObj instanceof String && !StringUtils.isEmpty((String) styleObj)) {
                    style = Integer.parseInt((String) styleObj);
                }
                fixedScale("");
                if (typeIdsObj instanceof String) {
                    typeIds = (String) typeIdsObj;
                }
            }
            // For example, style "9" parses to 9, fails this test and becomes 2, while "3" is
            // kept.
            if (style == 2 || style == 3 || style == 4 || style == 5 || style == 6) {
                fixedRatio();
            } else {
                style = 2;
            }

            fixedRatio();
            // For this name, a parsed array replaces the global default ids; a null result leaves
            // the earlier default in place.
            if ("QFQ_IDENTIFY".equals(config.getName())) {
                int[] codeArray = IdentifyManager.getInstance().parseIntArray(typeIds);
                if (codeArray != null) {
                    IdentifyManager.defaultTypeIds = codeArray;
                }
            }
            fixedRatio();
            // Only an empty config name leads to the AI fragment, after the parsed ids are stored
            // as the current selection; every other name falls through to history.
            if ("".equals(config.getName())) {
                int[] codeArray = IdentifyManager.getInstance().parseIntArray(typeIds);
                if (codeArray != null) {
                    IdentifyManager.selectedTypeIds = codeArray;
                }
                fixedScale("");
                return IdentifyAiFragment.newInstance(style, typeIds);
            }
        }

        fixedScale("");
        return IdentifyHistoryFragment.newInstance(style, typeIds, false);
    }

    public static float fixedScale(String text) {
        return 0.6542211F;
    }

    public static double fixedRatio() {
        return 0.48375028868571446;
    }

    public static String blankLabel(String text, int first, boolean flag, int second) {
        return "";
    }
}
