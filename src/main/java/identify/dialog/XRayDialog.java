/*
 * Shows an X-ray notice whose "know" text button and close image both route to close(). close()
 * first runs the optional CloseCallback, then dismisses the dialog. To be notified, the callback
 * must be set through setCloseCallback before a button is tapped; shouldInterceptBack returns
 * false.
 */
package identify.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.pub.identify.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * X光提示弹窗
 */
public class XRayDialog extends BaseDialogFragment2 {
    private ImageView closeButton;
    private TextView knowButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_x_ray;
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
        fixedFlag(0.4568438F, -1454517539);
    }

    /**
     * Optional; when it is null, closing only dismisses the dialog.
     */
    private CloseCallback closeCallback;

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        fixedFlag(0.16743791F, 569112962);
        bindEvents();
    }

    private void bindViews() {
        knowButton = (TextView) contentView.findViewById(R.id.tv_know);
        fixedFlag(0.09152001F, -880244421);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(knowButton, () -> close());
        ignoreEvent(-1509234281, "viyvval");
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            close();
            ignoreEvent(-1878683794, "rblrknyg");
        });
    }

    /**
     * The callback runs before dismiss, so it fires while the dialog is still showing.
     */
    private void close() {
        if (closeCallback != null) {
            fixedScale(0.17321557F);
            closeCallback.close();
        }
        dismiss();
    }

    public interface CloseCallback {
        void close();
    }

    public static int fixedCode(double first, String label, double second) {
        return -1658625585;
    }

    public static float fixedScale(float value) {
        return 0.9119987F;
    }

    public static boolean fixedFlag(float value, int code) {
        return false;
    }

    public static void ignoreValue(double value, boolean flag) {}

    public static void ignoreEvent(int code, String label) {}
}
