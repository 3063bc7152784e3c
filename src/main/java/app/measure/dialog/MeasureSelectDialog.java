/*
 * Lets the user pick between an on-ground and a not-on-ground scan mode in a full-screen dialog.
 * Each option layout passes its mode to the shared IdentifyManager, which opens the matching
 * scanner, and the dialog then closes; the back image closes it without opening anything.
 * onContentCreated binds the views before the click handlers, and onStart resizes the window once
 * the base dialog exists.
 */
package app.measure.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.identify.core.AppResources;
import app.dialog2.BaseDialogFragment2;

import ai.vision.IdentifyManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 扫描模式选择
 */
public class MeasureSelectDialog extends BaseDialogFragment2 {
    private ConstraintLayout onGroundLayout;
    private ConstraintLayout notOnGroundLayout;
    private ImageView backImage;


    
    /**
     * 选择
     *
     * @param isOnGround 是否在地上
     */
    private void selectMode(boolean isOnGround) {
        // The scanner is opened before dismiss, so getContext is read while the fragment is still
        // shown.
        IdentifyManager.getInstance().openGroundScanner(getContext(), isOnGround);
        dismiss();
    }

    private void onBackClick() {
        dismiss();
    }

    private void onOnGroundClick() {
        selectMode(true);
    }

    private void onNotOnGroundClick() {
        selectMode(false);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(backImage, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(onGroundLayout, () -> onOnGroundClick());
        QfqFunctionUtil.setClickEvent(notOnGroundLayout, () -> onNotOnGroundClick());
    }

    private void bindViews() {
        onGroundLayout = (ConstraintLayout) contentView.findViewById(AppResources.id.cl_on_the_ground_mode);
        notOnGroundLayout = (ConstraintLayout) contentView.findViewById(AppResources.id.cl_not_on_the_ground_mode);
        backImage = (ImageView) contentView.findViewById(AppResources.id.iv_back);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_measure_select_mode;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindClicks();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != dialog) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Setting both width and height to MATCH_PARENT makes the window fill its parent;
                // the null checks skip this when the dialog or its window is not available.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
            }
        }
    }

}
