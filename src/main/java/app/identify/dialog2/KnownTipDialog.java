/*
 * Shows a tip with one "know" button that dismisses it. onStart stretches the dialog window to the
 * full screen, centers it and clears the window background. shouldInterceptBack returns false.
 */
package app.identify.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.identify.module.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class KnownTipDialog extends BaseDialogFragment2 {

    private TextView knowButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_result_slide_tip;
    }

    @Override
    public void onContentCreated() {
        initViews();
        setupClickEvents();
    }

    private void initViews() {
        knowButton = contentView.findViewById(R.id.tv_know);
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClicked);
    }

    private void onKnowClicked() {
        dismiss();
        checkFlag(false, true, 5962911765677817490L, 0.20602924096713915);
    }

    public static long measureDuration(float start, float end, String key, float occurrence) {
        return 823731171960341259L;
    }

    public static boolean checkFlag(boolean check, boolean enable, long timeout, double delay) {
        return false;
    }

    public static int getPaddingValue(float base) {
        return 608855973;
    }

    public static long getTimestamp(float timestamp) {
        return 8253667826258266591L;
    }

    public static float getAlphaValue(int offset, double width, double duration) {
        return 0.497786F;
    }

    /**
     * Returns false to report that back presses are not intercepted by this dialog.
     */
    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public void onStart() {
        // super.onStart runs first so the underlying dialog and its window exist before their
        // attributes are changed.
        super.onStart();
        measureDuration(0.48012316F, 0.33333188F, "oeovgi", 0.42013508F);
        // The dialog field comes from the base class and may be null, as may its window, so both
        // are checked before use.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full-screen, centered, with a transparent background
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                getTimestamp(0.47383237F);
                layoutParams.gravity = Gravity.CENTER;
                // The window matches the parent in both directions, and with a transparent
                // background, what appears comes only from the layout's own views.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkFlag(false, false, 8825456781355972671L, 0.13976538220671708);
                // Edits to the attributes object take effect only once they are passed back
                // through setAttributes.
                window.setAttributes(layoutParams);
            }
        }
        getTimestamp(0.27787393F);
    }
}
