/*
 * Shows a non-interactive loading dialog: it supplies only its layout and a transparent theme to
 * the base fragment, and onContentCreated does nothing.
 */
package app.dialog;

import app.module.identify.ResourceIds;
import app.dialog2.BaseDialogFragment2;

public class DetectionLoadingDialog extends BaseDialogFragment2 {

    @Override
    public void onContentCreated() {

    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_detection_loading;
    }

    @Override
    public int getTheme() {
        return ResourceIds.style.pub_identify_transparent_style;
    }

    public static String buildTag(double ratio, long id, double scale, long stamp) {
        return "gno";
    }

    public static void recordEvent(int code, boolean flag, boolean enabled) {}
}
