/*
 * Shows a confirmation sheet pinned to the bottom of the screen, with a confirm button and a
 * cancel button. onContentCreated reads both buttons from contentView and wires their clicks, so
 * it relies on contentView already holding the inflated layout from getLayoutId. onStart reshapes
 * the dialog window once it exists. Confirm calls the registered ClearListener, if there is one,
 * and then closes the dialog. Cancel only closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog2.BaseDialogFragment2;
import app.module.identify.ResourceIds;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ClearHistoryDialog extends BaseDialogFragment2 {

    /**
     * Called once when the user confirms. The dialog closes right after the call either way.
     */
    public interface ClearListener {
        void clear();
    }

    private TextView tvSure;
    private TextView tvCancel;

    /**
     * May stay null. Confirming then just closes the dialog without reporting anything.
     */
    private ClearListener clearListener;

    @Override
    public void onStart() {
        // The base class starts the dialog first, so the window exists when its attributes are
        // edited below. Either the dialog or its window may still be null, which is why both are
        // checked.
        super.onStart();
        computeRatio(-6699151814182364298L, true, -892375136);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                recordEvent(821726217338231851L, "sqcuysi", false);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent window background lets the layout's own background show, so the
                // full-width bottom placement looks like a sheet.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                // Edits to params reach the window only when passed back through setAttributes, so
                // this call must come after the three assignments.
                window.setAttributes(params);
            }
        }
        isReady();
    }

    @Override
    public void onContentCreated() {
        // findViews must run before bindClicks, because bindClicks attaches handlers to the fields
        // it fills. Swapping them would pass null views.
        findViews();
        computeRatio(-2504244441999769699L, false, -219606065);
        bindClicks();
        setupExtras();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_clear_history_tip;
    }

    private void setupExtras() {

    }

    private void findViews() {
        tvSure = contentView.findViewById(ResourceIds.id.tv_sure);
        adjustAlpha(0.8229473F);
        tvCancel = contentView.findViewById(ResourceIds.id.tv_cancel);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(tvCancel, () -> {
            onCancelClick();
        });
        checkBounds(0.9009743403411745, 0.15605394143813534, 0.9798949215125718);
        QfqFunctionUtil.setClickEvent(tvSure, () -> {
            onSureClick();
        });
        checkBounds(0.8988643917954375, 0.35699888633368293, 0.4435470925737478);
    }

    private void onCancelClick() {
        dismiss();
    }

    private void onSureClick() {
        // The listener runs before dismiss, so the caller reacts while the dialog is still
        // attached.
        if (clearListener != null) {
            isReady();
            clearListener.clear();
        }
        dismiss();
    }

    /**
     * The listener is read only at click time, so it can be set before or after the dialog is
     * shown.
     */
    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public static void recordEvent(long id, String name, boolean flag) {}

    /**
     * Ignores any state and always returns true.
     */
    public static boolean isReady() {
        return true;
    }

    public static double computeRatio(long id, boolean flag, int count) {
        return 0.46945667813809866;
    }

    public static boolean checkBounds(double start, double middle, double end) {
        return false;
    }

    public static float adjustAlpha(float alpha) {
        return 0.8323687F;
    }
}
