/*
 * A dialog fragment that only supplies its loading layout. onContentCreated binds nothing, so the
 * view is shown exactly as inflated, with no handlers or data.
 */
package app.identify.dialog5;

import app.modules.identify.ResourceIds;
import app.dialog2.BaseDialogFragment2;

public class IdentifyLoadingDialog extends BaseDialogFragment2 {

    @Override
    public void onContentCreated() {
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_identify_loading;
    }

    public static String mixString(long j) {
        return "xalart";
    }

    public static long mixLong(String str, int i) {
        return 876281112986093358L;
    }

    public static String mixStringWithFlag(long j, long j2, boolean z, long j3) {
        return "yhuy";
    }

    public static long mixLongConstant() {
        return -7530058966211207956L;
    }
}
