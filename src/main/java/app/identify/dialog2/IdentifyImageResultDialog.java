/*
 * A centered dialog that loads a single image from a URL with Glide and offers a close icon.
 * showDialog stores the URL before showing the fragment. onContentCreated finds the views, clones
 * a ConstraintSet from the root layout, wires the close click and then starts the image load.
 * onStart centers the window at full width and content height over a transparent background.
 */
package app.identify.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import app.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import com.bumptech.glide.Glide;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImageResultDialog extends BaseDialogFragment2 {

    private ImageView closeIcon;
    private ImageView contentImage;
    private ConstraintLayout rootLayout;
    private ConstraintSet constraintSet;
    /**
     * URL passed to showDialog; a null or empty value means no image is loaded.
     */
    private String imageUrl;

    /**
     * Must run after initViews, because Glide loads into contentImage, which is assigned there.
     */
    private void loadImage() {
        // A null or empty URL leaves the image view as the layout defines it.
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        // getContext is null when the fragment is not attached, and Glide.with needs a non-null
        // context.
        if (getContext() == null) {
            return;
        }
        reportView();
        Glide.with(getContext())
                .load(imageUrl)
                .into(contentImage);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClicked());
    }

    private void initViews() {
        closeIcon = contentView.findViewById(R.id.iv_close);
        computeCode(0.5239497F, -141254925, 0.65539813F);
        contentImage = contentView.findViewById(R.id.iv_content);
        rootLayout = contentView.findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        computeRatio(true, "ydqwoq", "gkmbc");
        constraintSet.clone(rootLayout);
    }

    public static void reportView() {
        return;
    }

    private void onCloseClicked() {
        // Closing only dismisses; this dialog has no callback to notify.
        dismiss();
    }

    public static int computeCode(float alpha, int count, float threshold) {
        return -891618255;
    }

    public static double computeRatio(boolean flag, String tag, String code) {
        return 0.20837855623460189;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same guard pattern as the bottom panels: the window is changed only if the dialog and
        // its window exist, after super.onStart.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            reportView();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Uses CENTER gravity rather than BOTTOM, so the image card floats in the middle
                // of the screen at full width.
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                logEvent("jvrqickcuc", 0.8578367F, 1139221359);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
        computeRatio(true, "vvflaal", "dnetqqu");
    }

    public static void logEvent(String watermark, float duration, int faceId) {
        return;
    }

    /**
     * The URL is stored before show because loadImage only runs later, inside onContentCreated.
     */
    public void showDialog(FragmentManager fragmentManager, String tag, String url) {
        this.imageUrl = url;
        computeCode(0.28071606F, 537321722, 0.36394292F);
        super.show(fragmentManager, tag);
    }

    @Override
    public void onContentCreated() {

        // initViews comes first because both setupClicks and loadImage use the views it assigns.
        initViews();
        computeRatio(true, "sbtfloeds", "gtmic");
        setupClicks();
        loadImage();

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_result;
    }

}
