/*
 * Runs a body-part scan screen. While the screen is visible, the camera preview and a looping
 * scan-line animation run. Tapping start shows a loading dialog and waits three seconds, then
 * either plays a rewarded function ad or opens the result page directly, and passes the body part
 * along. The body part comes from an intent extra read in onInit, and every statistics event and
 * the per-part help dialog depend on it. First-run tips are chained through MMKV flags: the X-ray
 * tip appears once, then the hand help appears once per body part.
 */
package app.scanner.identify.base.identify.feature.bodyscan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.client.common.ui.widget.Base64TextView;
import app.scanner.identify.AppResources;
import identify.dialog.HandHelpDialog;
import identify.dialog.XRayDialog;
import loading.dialog.LoadingTextDialog;
import app.identify.capture.view.CameraPreviewView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import ai.vision.IdentifyManager;

import app.sdk.ServiceManager;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BodyScanActivity extends BaseActivity {

    private ConstraintLayout parentLayout;
    private RelativeLayout topLayout;
    private ImageView backView;
    private LinearLayout helpLayout;
    private CameraPreviewView cameraView;

    /**
     * Created lazily on the first onResume, paused in onStop, and cancelled and cleared in
     * onDestroy.
     */
    private ValueAnimator valueAnimator;

    private TextView startScanView;
    private ImageView scanView;
    /**
     * Holds a copy of the whole parent layout's constraints, cloned once in init. Each animation
     * frame edits only the scan view's bias in this copy and reapplies all of it.
     */
    private ConstraintSet constraintSet;
    private String bodyPart;

    private ImageView tipIcon;
    private TextView tipText;

    private Base64TextView watchAdTipView;

    private ImageView flashIcon;
    private TextView flashStatusText;
    private LinearLayout flashLayout;
    /**
     * Forced back to false in onStop, so the flash always starts off after the camera has been
     * released and reopened.
     */
    private boolean flashOn = false;

    private HandHelpDialog handHelpDialog;

    private LoadingTextDialog loadingDialog;

    private XRayDialog xRayDialog;

    /**
     * Built once and cached, so the tip icon and the tip text share the same click action.
     */
    private Runnable tipClickRunnable;

    private void init() {
        constraintSet = new ConstraintSet();
        // Cloning first keeps the existing constraints when applyTo runs. The top margin equals
        // the status bar height because shouldApplyPadding returns false, so the top bar would
        // otherwise sit under the status bar.
        constraintSet.clone(parentLayout);
        constraintSet.setMargin(topLayout.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight());
        constraintSet.applyTo(parentLayout);

        // The watch-ad hint is shown only when app info is enabled, which is the same condition
        // that decides whether startScan plays an ad.
        if (ServiceManager.getAppInfo().isEnabled()) {
            constraintSet.setVisibility(watchAdTipView.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTipView.getId(), View.GONE);
        }
        constraintSet.applyTo(parentLayout);
        // The flag defaults to true, so the X-ray tip shows on the first open. The flag is written
        // as false before the dialog appears, so the tip never shows again on its own.
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirstShow", true);
        if (isFirst) {
            MMKV.defaultMMKV().encode("isFirstShow", false);
            showXRayTip();
        }

        // isFirst was captured before the write, so the two branches exclude each other. On the
        // first open, hand help waits for the X-ray dialog's close callback. On later opens, it is
        // checked right away.
        if (!isFirst) {
            showHandHelpIfNeeded();
        }
    }

    private void showXRayTip() {
        if (xRayDialog == null) {
            xRayDialog = new XRayDialog();
        }
        // The callback is reset on every call, so closing the tip, whether on first run or from
        // the tip button, always leads to the per-part hand help check.
        xRayDialog.setCloseCallback(new XRayDialog.CloseCallback() {
            @Override
            public void close() {
                showHandHelpIfNeeded();
            }
        });

        // Showing on a destroyed fragment manager, or adding the same DialogFragment twice, would
        // throw IllegalStateException.
        if (!getSupportFragmentManager().isDestroyed() && !xRayDialog.isAdded()) {
            xRayDialog.show(getSupportFragmentManager(), "xRayTip");
        }
    }

    private void loadFunctionAd() {
        // onResponse opens the result page whatever the success flag is, so a failed ad still ends
        // at the results. The other callbacks only forward to AdVideoHelper.
        IdentifyManager.getInstance().showFunctionAd(8, this, new AdListeners.VideoListener() {
            @Override
            public void onRewardVerify() {
                AdVideoHelper.onRewardVerify(this);
            }

            @Override
            public void onVideoShow(@Nullable String msg) {
                AdVideoHelper.onVideoShow(this, msg);
            }

            @Override
            public void onVideoSkip() {
                AdVideoHelper.onVideoSkip(this);
            }

            @Override
            public void onResponse(boolean success, @Nullable String msg) {
                openResultPage();
            }

            @Override
            public void onAdVideoBarClick() {
                AdVideoHelper.onVideoBarClick(this);
            }
        });
    }

    private void startScanAnimation() {
        if (valueAnimator == null) {
            // The bias moves the scan image between 30% and 60% of its vertical constraint range.
            // With a linear interpolator, a 2400 ms duration and RESTART mode, it sweeps down and
            // jumps back every 2.4 s. For example, at 1200 ms the bias is 0.45.
            valueAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setDuration(2400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (constraintSet != null) {
                    constraintSet.setVerticalBias(scanView.getId(), value);
                    constraintSet.applyTo(parentLayout);
                }
            }
        });

        valueAnimator.start();
    }

    private void startScan() {
        // The statistics event is sent only when the body part maps to a non-empty label.
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "beginscanBtn").send();

        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingTextDialog(getResources().getString(AppResources.string.pub_identify_scan_loading_content));
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "scanBodyLoading");
        }

        // The handler is bound to the main looper, so the delayed step runs on the UI thread,
        // where dialogs and activity starts must happen.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This branch must match the ad hint visibility set in init. Both paths end in
                // openResultPage, which dismisses the loading dialog.
                if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isEnabled()) {
                    loadFunctionAd();
                }else {
                    openResultPage();
                }
            }
        }, 3000);
    }

    /**
     * This activity is not finished, so it stays beneath the result page. When the user returns,
     * onResume reopens the camera and restarts the animation.
     */
    private void openResultPage() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent bodyIntent = new Intent(this, BodyScanResultActivity.class);
        bodyIntent.putExtra("bodyPart", bodyPart);
        startActivity(bodyIntent);
    }

        private Runnable getTipClickRunnable() {
                if (tipClickRunnable == null) {
                        tipClickRunnable = new Runnable() {
                                @Override
                                public void run() {
                                        String positionLabel = IdentifyManager.getInstance().getPositionLabel(BodyScanActivity.this, bodyPart);
                                        if (!StringUtils.isEmpty(positionLabel)) {
                                                QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                                                                .params("beginscan_funciton_desc", "tipBtn").send();

                                        }
                                        showXRayTip();
                                }
                        };
                }

                return tipClickRunnable;
        }

    private void bindViews() {
        parentLayout = (ConstraintLayout) findViewById(AppResources.id.cl_parent);
        topLayout = (RelativeLayout) findViewById(AppResources.id.rl_top);
        backView = (ImageView) findViewById(AppResources.id.iv_back);
        helpLayout = findViewById(AppResources.id.ll_help);
        cameraView = (CameraPreviewView) findViewById(AppResources.id.camera_view);

        startScanView = (TextView) findViewById(AppResources.id.tv_start_scan);
        scanView = (ImageView) findViewById(AppResources.id.iv_scan_view);

        tipIcon = (ImageView) findViewById(AppResources.id.iv_tip);
        tipText = (TextView) findViewById(AppResources.id.tv_tip);

        flashStatusText = findViewById(AppResources.id.tv_flash_status);
        flashLayout = findViewById(AppResources.id.ll_flash);
        flashIcon = findViewById(AppResources.id.iv_flash_icon);

        watchAdTipView = findViewById(AppResources.id.tv_watch_ad_tip);


    }

    private void trackGuideEvent(String bodyPart) {
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "beginscan_guidepgPopup").send();
        }
    }

    private void onHelpClicked() {
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "helpBtn").send();
        }
        showHandHelpDialog();
    }

    private void onBackClicked() {
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "beginscan_backBtn").send();
        }
        finish();
    }

    /**
     * This toggles the stored state and pushes it to the icon, the label and the camera in one
     * place.
     */
    private void onFlashClicked(View view) {
        if (flashOn) {
            flashOn = false;
        } else {
            flashOn = true;
        }
        setFlashState(flashOn);

    }

    private void pauseAnimator() {
        // The animator is paused only while it runs. The next onResume calls start, which begins
        // the sweep from 0.3 again.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.pause();
        }
    }

    private void setFlashState(boolean isOn) {
        // When on, the on icon is shown with the pub_identify_flash_off text. When off, the
        // reverse. The camera receives flash mode 1 for on and 0 for off.
        if (isOn) {
            flashIcon.setImageResource(AppResources.drawable.pub_identify_4_flash_on_icon);
            flashStatusText.setText(getResources().getString(AppResources.string.pub_identify_flash_off));
        } else {
            flashIcon.setImageResource(AppResources.drawable.pub_identify_4_flash_off_icon);
            flashStatusText.setText(getResources().getString(AppResources.string.pub_identify_flash_on));
        }

        if (cameraView != null) {
            cameraView.setFlashMode(isOn ? 1 : 0);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops the frame callbacks that would otherwise keep applying constraints to a
        // destroyed layout. Nulling the field drops the reference.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onInit, so the views and the constraint set used by the animation
        // already exist.
        startScanAnimation();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flash is reset and the camera released whenever the screen is hidden, so onResume
        // always reopens from a known off state.
        flashOn = false;
        setFlashState(flashOn);
        pauseAnimator();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClicked());
        QfqFunctionUtil.setClickEvent(tipIcon, getTipClickRunnable());
        QfqFunctionUtil.setClickEvent(tipText, getTipClickRunnable());
        QfqFunctionUtil.setClickEvent(helpLayout, () -> onHelpClicked());
        QfqFunctionUtil.setClickEvent(startScanView, () -> startScan());
        // The flash button uses a plain listener, unlike the others, which go through
        // QfqFunctionUtil.setClickEvent.
        flashLayout.setOnClickListener(view -> onFlashClicked(view));
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        //bodyPart：LEFT_HAND(左手)，RIGHT_HAND(右手），RIGHT_FOOT（右脚）
        if (getIntent() != null) {
            // The value may be null. In that case labels come back for a null part, and
            // showHandHelpIfNeeded skips the help dialog.
            bodyPart = getIntent().getStringExtra("bodyPart");
        }
        // Views must be bound before click listeners and init, because both dereference the view
        // fields.
        bindViews();
        bindClickListeners();
        init();

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_scan_body;
    }

    @Override
    public boolean shouldApplyPadding() {
        // Padding is off because init adds the status-bar margin itself.
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    private void showHandHelpDialog() {
        if (handHelpDialog == null) {
            handHelpDialog = new HandHelpDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !handHelpDialog.isAdded()) {
            // The guide event is recorded only when the dialog is actually shown.
            trackGuideEvent(bodyPart);
            handHelpDialog.showWithHandType(getSupportFragmentManager(), "xRayHandHelpTip", bodyPart);
        }

    }

    private void showHandHelpIfNeeded() {
        if (!StringUtils.isEmpty(bodyPart)) {
            // The key is the body-part string itself, so each part has its own flag. For example,
            // the first RIGHT_HAND scan shows the help, and a later first LEFT_HAND scan shows it
            // once more.
            boolean isFirst = MMKV.defaultMMKV().decodeBool(bodyPart, true);
            if (isFirst) {
                MMKV.defaultMMKV().encode(bodyPart, false);
                showHandHelpDialog();
            }
        }

    }


}
