/*
 * Shows a fixed detection-in-progress layout under a transparent style with no content setup, and
 * shouldInterceptBack returns false. The static helpers return constants whatever their arguments.
 */
package loading.dialog;

import app.pub.identify.R;
import app.dialog2.BaseDialogFragment2;

/**
 * 识别中的loading弹窗
 */
public class DetectLoadingDialog extends BaseDialogFragment2 {

    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent_style;
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_diaglog_fragment_detect_loading;
    }

    @Override
    public void onContentCreated() {

    }

    public static long fixedStamp(boolean flag, String label) {
        return 1621991095441191962L;
    }

    public static float defaultScale() {
        return 0.08382666F;
    }

    public static float mixedScale(long first, long second, int code, float value) {
        return 0.12697268F;
    }

    public static float stampScale(long value) {
        return 0.1421091F;
    }
}
