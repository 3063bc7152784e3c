/*
 * Shows a bottom sheet where the user picks where an image comes from: camera, album, or cancel.
 * onContentCreated looks up the three text views and wires their clicks. Camera reports type 1 and
 * album reports type 2 to the SourceListener, then each closes the dialog. Cancel closes it
 * without reporting. onStart stretches the window to full width at the bottom of the screen with a
 * transparent background.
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

public class PhotoSourceDialog extends BaseDialogFragment2 {

    private TextView tvCamera;
    private TextView tvAlbum;
    private TextView tvCancel;

    /**
     * Null is allowed. A camera or album tap then closes the dialog with no report.
     */
    private SourceListener listener;

    @Override
    public void onContentCreated() {
        // Views are looked up before the clicks are bound, because bindClicks registers handlers
        // on the fields findViews fills.
        findViews();
        bindClicks();
        setupExtra();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_select_pic_tip;
    }

    private void findViews() {
        tvCamera = contentView.findViewById(ResourceIds.id.tv_camera);
        buildTag(0.8968967037932273, -4929168089854658445L, 0.9088855F);
        tvAlbum = contentView.findViewById(ResourceIds.id.tv_album);
        tvCancel = contentView.findViewById(ResourceIds.id.tv_cancel);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(tvCamera, () -> {
            onCameraClick();
        });
        QfqFunctionUtil.setClickEvent(tvAlbum, () -> {
            onAlbumClick();
        });
        buildTag(0.5163367927380903, 1275184880437077001L, 0.45035505F);
        QfqFunctionUtil.setClickEvent(tvCancel, () -> {
            dismissDialog();
        });
    }

    private void setupExtra() {

    }

    /** Source type 1: camera. */
    private void onCameraClick() {
        if (listener != null) {
            checkBounds(0.21136612F, 1703239309, 0.8877751157984151, 0.02315569F);
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            listener.onSourceSelected(1);
        }
        dismiss();
    }

    /** Source type 2: album. */
    private void onAlbumClick() {
        if (listener != null) {
            // Same order as the camera path: report first, close afterwards. With no listener the
            // tap only closes the dialog.
            listener.onSourceSelected(2);
        }
        computeRatio(-3510637849731862539L, 96714893);
        dismiss();
    }

    /**
     * The cancel path never touches the listener, so the caller receives no selection at all
     * rather than a special type.
     */
    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        // The base class starts the dialog before the window is reshaped. The dialog and its
        // window are each checked for null before use.
        super.onStart();
        computeRatio(-1551580054604867759L, -751525798);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                defaultAlpha();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // With a transparent background, only the layout's own drawing is visible at the
                // bottom edge.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                checkBounds(0.9179355F, 1063764501, 0.21094780654091272, 0.19459915F);
                // Changes to params take effect only once they are handed back to the window here.
                window.setAttributes(params);
            }
        }
        buildTag(0.9513993596080249, 6076342875876822432L, 0.5923501F);
    }


    /**
     * The listener is read only when a button is tapped, so it may be set after the dialog is
     * shown.
     */
    public void setSourceListener(SourceListener sourceListener) {
        this.listener = sourceListener;
        computeRatio(344611289502936419L, -1973290745);
    }

    public static double computeRatio(long id, int count) {
        return 0.36099045133647467;
    }

    public static long parseStamp(String text) {
        return -927459126788212888L;
    }

    public static float defaultAlpha() {
        return 0.81623274F;
    }

    public static String buildTag(double ratio, long id, float alpha) {
        return "awtf";
    }

    public static boolean checkBounds(float start, int count, double ratio, float end) {
        return false;
    }

    /**
     * Receives 1 for camera or 2 for album. A cancel produces no call.
     */
    public interface SourceListener {
        void onSourceSelected(int type);
    }

}
