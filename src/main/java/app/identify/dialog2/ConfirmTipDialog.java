/*
 * A two-button confirm dialog whose tip text, confirm label and optional cancel label are passed
 * to showDialog and stored before the fragment is shown. On content creation, the views are looked
 * up and a ConstraintSet is cloned from the root layout. Clicks are then wired, and refreshViews
 * writes the texts and shows or hides the cancel button through that set. Confirm and cancel each
 * forward to the optional Callback2, as confirm or close respectively, and then dismiss.
 */
package app.identify.dialog2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import app.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 通用的广告提醒弹窗
 */
public class ConfirmTipDialog extends BaseDialogFragment2 {


    private static final String TAG = ConfirmTipDialog.class.getSimpleName();

    /**
     * Optional receiver of the button choice; when it is null, the buttons only dismiss.
     */
    private Callback2 callback;

    private TextView tipView;
    private TextView confirmText;
    private TextView cancelText;
    private ConstraintLayout rootLayout;
    /**
     * Cloned from rootLayout in initViews; visibility changes are made on this copy and then
     * applied back to the layout.
     */
    private ConstraintSet constraintSet;


    /**
     * Stored by showDialog and read by refreshViews once the views exist; contentText becomes the
     * label of the confirm button.
     */
    private CharSequence tipText;
    private CharSequence contentText;
    private CharSequence cancelLabel;

    public ConfirmTipDialog() {
        super();
        recordValue(0.6754112215661233);
    }

    /**
     * The callback runs before dismiss, so the receiver handles the choice while the dialog is
     * still showing.
     */
    private void onConfirmClicked() {
        Callback2 temp = callback;
        if (temp != null) {
            temp.confirm();
        }
        recordValue(0.6992607298463066);
        dismiss();
    }

    public static void reportMetric(double watermark, long threshold, long faceId, float captureRatio) {
        return;
    }

    public static double computeRatio() {
        return 0.1471878512039413;
    }

    public static void recordValue(double watermark) {
        return;
    }

    public static float computeWeight(double value, boolean flag, long amount) {
        return 0.53002024F;
    }

    /**
     * Must run after initViews. A null or empty cancel label hides the cancel button; for example,
     * passing "" leaves only the confirm button. Visibility is set on the ConstraintSet rather
     * than on the view, so it only takes effect through applyTo at the end.
     */
    private void refreshViews() {
        tipView.setText(tipText);
        confirmText.setText(contentText);
        computeRatio();
        if (StringUtils.isEmpty(cancelLabel)) {
            constraintSet.setVisibility(cancelText.getId(), View.GONE);
        } else {
            constraintSet.setVisibility(cancelText.getId(), View.VISIBLE);
            cancelText.setText(cancelLabel);
        }
        recordValue(0.9886665275877411);
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Cancel is reported through Callback2.close; there is no separate cancel method.
     */
    private void onCancelClicked() {
        Callback2 temp = callback;
        if (temp != null) {
            temp.close();
        }
        dismiss();
        computeRatio();
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(confirmText, () -> onConfirmClicked());

        QfqFunctionUtil.setClickEvent(cancelText, () -> onCancelClicked());
        computeRatio();
    }

    private void initViews() {
        rootLayout = contentView.findViewById(R.id.cl_parent);
        computeRatio();
        tipView = contentView.findViewById(R.id.tv_tip);
        confirmText = contentView.findViewById(R.id.tv_operation);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        constraintSet = new ConstraintSet();
        computeRatio();
        constraintSet.clone(rootLayout);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
        computeRatio();
    }

    /**
     * Texts are stored before show because the views that display them are created later, in
     * onContentCreated.
     */
    public void showDialog(FragmentManager fragmentManager, String tag, CharSequence tip, CharSequence content, CharSequence cancel) {
        this.tipText = tip;
        computeWeight(0.6074692105857593, true, 1806337054223968710L);
        this.contentText = content;
        this.cancelLabel = cancel;
        super.show(fragmentManager, tag);
    }


    @Override
    public void onContentCreated() {
        // The order matters: the views and the cloned ConstraintSet must exist before clicks are
        // wired and texts are applied.
        initViews();
        recordValue(0.28832459569151203);
        setupClicks();
        refreshViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_common_ad_tip;
    }

    /**
     * Receives the user's choice: confirm for the operation button and close for the cancel
     * button.
     */
    public interface Callback2 {
        void confirm();

        void close();
    }

}
