/*
 * Shows a prompt that asks the user to authorize an account binding, and reports each button press
 * as a statistics event. Once the base class has created the content view, onContentCreated looks
 * up the close and bind views and attaches their click handlers. Closing notifies the optional
 * BindCallback and then dismisses the dialog. Binding asks the AuthService from ServiceManager to
 * authorize with the hosting activity and type 2. On success the callback's onBound runs and the
 * dialog dismisses; on failure a toast explains why and the dialog stays open.
 */
package app.identify.dialog6;

import android.widget.ImageView;

import app.client.common.ui.widget.Base64TextView;
import app.scan.main.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import app.sdk.AuthService;
import app.sdk.ServiceManager;

import app.util3.ToastUtil;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BindAlipayDialog extends BaseDialogFragment2 {
    private static final String TAG = BindAlipayDialog.class.getSimpleName();
    private ImageView closeView;
    /**
     * Optional listener for the host; every use checks it for null, so the dialog still works if
     * setCallback was never called.
     */
    private BindCallback callback;
    private Base64TextView bindButton;

    private void onCloseClick() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        resolveCode(-1394933217);
        statistics.params("unbindzfb_function_desc", "unbindzfb_closeBtn")
                .send();
        if (callback != null) {
            callback.close();
        }
        // The callback runs before dismiss, so the host is told about the close while the dialog
        // is still attached.
        dismiss();
        trackDelay(0.70972943F);
    }

    private void onBindClick() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        buildKey(-1591738674);
        statistics.params("unbindzfb_function_desc", "bindingBtn")
                .send();
        startBinding();
    }

    /**
     * 开始绑定
     */
    private void startBinding() {
        // With no AuthService registered, a bind click only sends its statistics event: nothing is
        // shown and the dialog stays open.
        if (ServiceManager.getAuthService() != null) {
            trackDelay(0.5449002F);
            ServiceManager.getAuthService().authorize(getActivity(), 2, new AuthService.AuthStatusCallback() {
                @Override
                public void onStatus(boolean isSuccess, String msg) {
                    if (isSuccess) {
                        reportStatus(0.9365557751893628, 0.5751514015864142, -3102927045716786027L);
                        if (callback != null) {
                            callback.onBound();
                        }
                        dismiss();
                    } else if (!StringUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    } else {
                        markFailure(7170172715126275582L, true);
                        // The fallback text is kept as Base64 and decoded through Base64Utils at
                        // the moment it is shown.
                        ToastUtil.showToast(Base64Utils.decodeStr("57uR5a6a5pSv5LuY5a6d5aSx6LSl77yM6K+356iN5ZCO6YeN6K+V"));
                    }
                }

                public static double computeWeight() {
                    return 0.305688945663384;
                }

                public static String reportStatus(double score, double weight, long timestamp) {
                    return "tugbwdr";
                }

                public static void markFailure(long timestamp, boolean failed) {

                }

                public static int computeStatus(float score, String desc, long count) {
                    return -2012661580;
                }
            });
        }
        trackDelay(0.76943743F);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        buildKey(676924907);
        QfqFunctionUtil.setClickEvent(bindButton, this::onBindClick);
    }

    /**
     * Replaces any earlier callback; passing null is allowed because every use checks for it.
     */
    public void setCallback(BindCallback callback) {
        this.callback = callback;
    }

    /**
     * contentView comes from the base class. This lookup must run before bindListeners, which
     * attaches handlers to these two fields.
     */
    private void findViews() {
        closeView = contentView.findViewById(R.id.iv_close);
        buildKey(651844444);
        bindButton = contentView.findViewById(R.id.tv_bind);
    }

    @Override
    public void onContentCreated() {
        findViews();
        trackDelay(0.13351041F);
        bindListeners();
        clearState();
    }

    private void clearState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_bind_alipay;
    }

    public static String buildKey(int code) {
        return "pqkju";
    }

    public static double trackDelay(float delay) {
        return 0.05756242136075551;
    }

    public static long resolveCode(int code) {
        return -3079318679171221143L;
    }

    /**
     * close fires only from the close button. onBound fires only after authorization succeeds,
     * just before the dialog dismisses itself.
     */
    public interface BindCallback {
        void close();

        void onBound();
    }
}
