/*
 * Shows a tip before a gated feature runs, then plays an ad after a short countdown and reports
 * back through FeatureListener. showForFeature stores the feature type before showing.
 * configureFeature maps that type to usage keys, a display name and the two ad keys, and dismisses
 * at once when the type has no mapping. remainingMillis holds the countdown across pauses: onPause
 * cancels the timer, and onResume starts a new one from the stored value. When the timer finishes,
 * the ad service plays an AdDialog built from the reward and fullscreen keys, and its response
 * calls onConfirm and closes the dialog.
 */
package app.identify.dialog2;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.identify.module.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import ads.util.AdListeners;

import app.sdk.ServiceManager;


import popup.config.AdDialog;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AdTipDialog extends BaseDialogFragment2 {
    private static final String TAG = AdTipDialog.class.getSimpleName();
    private CountDownTimer countDownTimer;
    private TextView tipTextView;
    private TextView tipContentView;
    private ImageView closeButton;
    private TextView thinkAgainButton;

    /**
     * Milliseconds left on the countdown. Zero means nothing is pending or the countdown has
     * finished, so onResume starts no timer.
     */
    private long remainingMillis = 0;
    /**
     * configureFeature multiplies this by 1000, so the default countdown is 2000 ms.
     */
    private int countdownSeconds = 2;

    private String featureName;
    private String numberOfUseKey = null;
    private String firstUnlockKey = null;
    private String rewardKey = null;
    private String fullscreenKey = null;

    /**
     * Stays -1 until showForFeature sets it. -1 matches no case in configureFeature, which then
     * dismisses the dialog.
     */
    private int featureType = -1;
    private FeatureListener listener;

    /**
     * These static accessors take the dialog as an argument. The anonymous timer and ad listener
     * in startCountDown read and write the dialog's state through them.
     */
    public static long getRemainingMillis(AdTipDialog dialog) {
        return dialog.remainingMillis;
    }

    public static String getRewardKey(AdTipDialog dialog) {
        return dialog.rewardKey;
    }

    public static String getFullscreenKey(AdTipDialog dialog) {
        return dialog.fullscreenKey;
    }

    public static TextView getTipTextView(AdTipDialog dialog) {
        return dialog.tipTextView;
    }

    public static int getFeatureType(AdTipDialog dialog) {
        return dialog.featureType;
    }

    public static FeatureListener getListener(AdTipDialog dialog) {
        return dialog.listener;
    }

    /**
     * Stores the value and also returns it.
     */
    public static long setRemainingMillis(AdTipDialog dialog, long millis) {
        dialog.remainingMillis = millis;
        return millis;
    }

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ad_common_tip;
    }

    @Override
    public void onContentCreated() {
        initViews();
        setupClickEvents();
        configureFeature();
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        // A fresh timer starts on resume while time remains. onPause has already cancelled the
        // previous one, so only one runs at a time.
        if (remainingMillis > 0) {
            startCountDown();
        }
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause");
        super.onPause();
        // The timer is cancelled and nulled so that onResume builds a fresh one. That new timer
        // starts from the remainingMillis value that onTick kept up to date.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e(TAG, "CommonAdTip onDismiss");
        // Stopping the timer here keeps onFinish from showing an ad after the dialog has gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initViews() {
        closeButton = contentView.findViewById(R.id.iv_close);
        tipContentView = contentView.findViewById(R.id.tv_tip_content);
        tipTextView = contentView.findViewById(R.id.tv_tip);
        thinkAgainButton = contentView.findViewById(R.id.tv_think_again);
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(thinkAgainButton, this::onThinkAgainClicked);
    }

    private void onCloseClicked() {
        dismiss();
    }

    /**
     * onThinkAgain is a no-op by default, so a listener that does not override it only sees the
     * dialog close.
     */
    private void onThinkAgainClicked() {
        if (listener != null) {
            listener.onThinkAgain(featureType);
        }
        dismiss();
    }

    private void configureFeature() {
        Log.e(TAG, "init");
        // The reset means a type outside the switch leaves this key null, which triggers the early
        // dismissal below. The other keys are not reset here.
        numberOfUseKey = null;
        switch (featureType) {
            case 1:
                numberOfUseKey = "qr_code_number_of_use";
                firstUnlockKey = "QR_CODE_IS_FIRST_PERMANENT_UNLOCK";
                featureName = getString(R.string.pub_identify_identify_qr_code);
                rewardKey = "code_function_reward";
                fullscreenKey = "code_function_fullscreen";
                break;
            case 2:
                numberOfUseKey = "ocr_number_of_use";
                firstUnlockKey = "OCR_IS_FIRST_PERMANENT_UNLOCK";
                featureName = getString(R.string.pub_identify_word_identify);
                rewardKey = "word_function_reward";
                fullscreenKey = "word_function_fullscreen";
                break;
            // Types 3 to 6 share the same picture-identify keys and name. Types 9 and 10 share one
            // set, and 12 and 1201 to 1203 share another.
            case 3:
            case 4:
            case 5:
            case 6:
                numberOfUseKey = "pic_identify_number_of_use";
                firstUnlockKey = "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK";
                featureName = getString(R.string.pub_identify_identify_pic);
                rewardKey = "plant_function_reward";
                fullscreenKey = "plant_function_fullscreen";
                break;
            case 7:
                numberOfUseKey = "measure_number_of_use";
                firstUnlockKey = "MEASURE_IS_FIRST_PERMANENT_UNLOCK";
                featureName = getString(R.string.pub_identify_measure);
                rewardKey = "ranging_function_reward";
                fullscreenKey = "ranging_function_fullscreen";
                break;
            case 9:
            case 10:
                numberOfUseKey = "special_effects_number_of_use";
                firstUnlockKey = "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK";
                // The resource text is passed through Base64Utils.decodeStr before use as the
                // feature name.
                featureName = Base64Utils.decodeStr(getString(R.string.pub_identify_gameplay_effects));
                rewardKey = "changeface_result_reward";
                fullscreenKey = "changeface_result_fullscreen";
                break;
            case 12:
                numberOfUseKey = "count_number_of_use";
                firstUnlockKey = "COUNT_IS_FIRST_PERMANENT_UNLOCK";
                featureName = getString(R.string.pub_identify_scan_count);
                rewardKey = "begincount_reward";
                fullscreenKey = "begincount_fullscreen";
                break;
            case 1201:
            case 1202:
            case 1203:
                numberOfUseKey = "count_number_of_use";
                firstUnlockKey = "COUNT_IS_FIRST_PERMANENT_UNLOCK";
                featureName = getString(R.string.pub_identify_scan_count);
                rewardKey = "begincount_reward";
                fullscreenKey = "begincount_fullscreen";
                break;
        }
        // For an unmapped type, remainingMillis is zeroed so no countdown can start, and the
        // dialog closes.
        if (StringUtils.isEmpty(numberOfUseKey)) {
            remainingMillis = 0;
            dismiss();
            return;
        }

        // Ads are pre-cached only when ads are enabled and both keys are non-empty. Every mapped
        // case sets both keys.
        if (ServiceManager.getAppInfo().isAdEnabled() && !StringUtils.isEmpty(rewardKey) && !StringUtils.isEmpty(fullscreenKey)) {
            ServiceManager.getVideoService().cacheMixVideo(getActivity(), rewardKey, fullscreenKey);
        }

        // The feature name is inserted into the tip format string. The last occurrence of the
        // fixed phrase is then made bold over [index, index + phrase length). If the phrase is
        // absent, the text stays unstyled.
        String tipText = getString(R.string.pub_identify_common_ad_tip_2, featureName);
        SpannableString spannableString = new SpannableString(tipText);
        int index = tipText.lastIndexOf("免费体验3次");
        if (index != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + "免费体验3次".length(), 0);
        }

        tipContentView.setText(spannableString);
        // With the default of 2 seconds this gives 2 * 1000 = 2000 ms.
        remainingMillis = countdownSeconds * 1000;
    }

    private void startCountDown() {
        // The timer runs from the stored remainder and ticks once per second.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The displayed seconds are rounded up. For example, 1500 ms gives 1500 / 1000 + 1
                // = 2, and 400 ms gives 1. Each tick also saves the remainder so a pause and
                // resume continues from there.
                tipTextView.setText(String.format(getString(R.string.pub_identify_automatic_redirection_in_seconds), millisUntilFinished / 1000 + 1));
                setRemainingMillis(AdTipDialog.this, millisUntilFinished);
                Log.e(getLogTag(), "tempMills--->" + getRemainingMillis(AdTipDialog.this));
            }

            @Override
            public void onFinish() {
                Log.e(getLogTag(), "onFinish");
                // Zeroing the remainder keeps a later onResume from starting the countdown again.
                setRemainingMillis(AdTipDialog.this, 0);
                tipTextView.setText(String.format(getString(R.string.pub_identify_automatic_redirection_in_seconds), 0));
                AdDialog adDialog = new AdDialog(getActivity());
                adDialog.setAdKeys(AdTipDialog.getRewardKey(AdTipDialog.this), AdTipDialog.getFullscreenKey(AdTipDialog.this));

                // A child dialog stays up while the ad loads. onResponse removes it.
                showChildDefaultDialog();

                ServiceManager.getAdService().showAd(adDialog, new AdListeners.SimpleVideoListener() {
                    @Override
                    public void onResponse(boolean success, String type) {
                        // onConfirm is called whatever the success flag says; the flag is only
                        // logged.
                        dismissChildDialog();
                        Log.e(getLogTag(), "success--->" + success);
                        if (getListener(AdTipDialog.this) != null) {
                            getListener(AdTipDialog.this).onConfirm(getFeatureType(AdTipDialog.this));
                        }
                        dismiss();
                    }
                });
            }
        };
        countDownTimer.start();
    }

    public void setListener(FeatureListener listener) {
        this.listener = listener;
    }

    /**
     * The type must be set before showing, because configureFeature reads it once the content is
     * created.
     */
    public void showForFeature(FragmentManager fragmentManager, int type) {
        featureType = type;
        Log.e(TAG, "before show");
        super.showWithClassTag(fragmentManager);
        Log.e(TAG, "after show");
    }

    public interface FeatureListener {
        void onConfirm(int featureType);
        default void onThinkAgain(int featureType) {
        }
    }
}
