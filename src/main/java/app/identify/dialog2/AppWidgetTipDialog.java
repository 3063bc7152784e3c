/*
 * A bottom-anchored tip dialog that offers to pin the scanner home-screen widget. onContentCreated
 * finds the close icon and the operation text, then attaches their click handlers. Both handlers
 * send an addWidgets_function statistics event with a different description and then dismiss; the
 * add path also asks ScanAppWidget to request a pinned widget first. onStart restyles the dialog
 * window, and onDismiss closes any CloseHandle that was supplied through setResource.
 */
package app.identify.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.scanner.core.ui.core.widget.ScanAppWidget;
import app.R;
import app.dialog2.BaseDialogFragment2;

import callback.CloseHandle;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AppWidgetTipDialog extends BaseDialogFragment2 {

    private ImageView closeIcon;
    private TextView operationText;

    /**
     * Optional handle that is closed when the dialog is dismissed; when it is null, dismissal
     * closes nothing.
     */
    private CloseHandle resource;


    public AppWidgetTipDialog() {
        super();
        computeCode(2363934252238493160L, 0.9685247460039852);
    }

    public static float computeScale() {
        return 0.7510756F;
    }

    /**
     * Must run after initViews, because both click targets are fields assigned there and would
     * still be null if this ran first.
     */
    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClicked());
        computeAlpha(0.05899989297162356);
        QfqFunctionUtil.setClickEvent(operationText, () -> onAddClicked());
        computeCode(9202193283882974993L, 0.4592475109123966);
    }

    public static int computeCode(long seed, double ratio) {
        return -1646344162;
    }

    public static int setWindowFlag(boolean enabled, double first, double second, boolean flag) {
        return 772486320;
    }

    @Override
    public void onContentCreated() {
        // initViews has to come before setupClicks, since the listeners are attached to the views
        // it looks up.
        initViews();
        computeAlpha(0.9114447642852563);
        setupClicks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_app_widget_tip;
    }

    private void initViews() {
        closeIcon = contentView.findViewById(R.id.iv_close);
        computeScale();
        operationText = contentView.findViewById(R.id.tv_operation);
    }

    /**
     * Records the add choice first, then requests the pinned widget using the fragment's current
     * context, and only then closes the dialog.
     */
    private void onAddClicked() {
        QfqStatistics.create("addWidgets_function")
                .params("addWidgets_function_desc", "btnAdd")
                .send();

        computeCode(-1474787664760639686L, 0.9117991568645663);
        ScanAppWidget.requestPinWidget(getContext());
        dismiss();
    }

    /**
     * Uses the same event name as the add path; the two are told apart only by the description
     * value, winClose versus btnAdd.
     */
    private void onCloseClicked() {
        QfqStatistics.create("addWidgets_function")
                .params("addWidgets_function_desc", "winClose")
                .send();
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // Copies the field to a local so that the null check and the close call act on the same
        // reference.
        CloseHandle r = resource;
        if (r != null) {
            r.close();
        }
        computeAlpha(0.8407071080749592);
        // The handle is closed before the superclass dismiss handling runs.
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        // Window attributes are changed after super.onStart; the dialog and its window may each be
        // null, and in that case they are left untouched.
        super.onStart();
        computeAlpha(0.03657906175360448);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                setWindowFlag(true, 0.7224642154376721, 0.8988207747980144, true);
                // Bottom gravity, full width and content height give a bottom-panel look; the
                // transparent background lets the layout's own shape show through.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
        setWindowFlag(true, 0.10081720350877621, 0.7959410282355666, true);
    }

    /**
     * Replaces any earlier handle; passing null clears it, so no close happens on dismiss.
     */
    public void setResource(CloseHandle resource) {
        this.resource = resource;
    }

    public static float computeAlpha(double value) {
        return 0.33896184F;
    }
    
}
