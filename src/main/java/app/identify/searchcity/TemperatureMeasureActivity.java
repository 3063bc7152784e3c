/*
 * Shows a camera preview with a scan line that sweeps up and down by animating the line's vertical
 * constraint bias, and turns a tap on the measure button into a one-second loading dialog followed
 * by the result page. When the app info service reports ready, a function ad is shown first and
 * the result page opens from its callback; otherwise the result page opens directly. The camera
 * opens on resume and is released on stop. The scan animation starts on resume, pauses on pause
 * and is cancelled on destroy. One ConstraintSet cloned from the root layout carries both the scan
 * line position and the ad tip visibility.
 */
package app.identify.searchcity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ads.AdLoader2;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.client.common.ui.widget.Base64TextView;
import app.suite.identify.R;
import loading.dialog.LoadingTextDialog;
import app.suite.identify.base.identify.dialog.location.LocationTipDialog;
import app.identify.capture.view.CameraPreviewView;
import ai.vision.IdentifyManager;
import popup.config.AdDialog;
import app.sdk.ServiceManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 体温测量页面：相机预览上播放扫描线动画，点击测量后显示 Loading，
 * 结束后按条件展示广告或直接进入结果页。
 */
public class TemperatureMeasureActivity extends BaseActivity {
    private static final String TAG = "TemperatureMeasure";

    /**
     * 预览的相机
     **/
    private CameraPreviewView cameraView;
    /**
     * 主的条件约束布局
     **/
    private ConstraintLayout rootLayout;
    /**
     * 关闭按钮
     **/
    private ImageView closeView;

    /**
     * 点击测量
     **/
    private TextView temperatureText;

    /**
     * 扫描线视图
     **/
    private ImageView scanView;
    /**
     * Each applyTo replaces the root layout's constraints with this whole set. Because the bias
     * and the tip visibility are edited on the same set, every frame of the scan animation keeps
     * the visibility chosen in updateTipVisibility.
     */
    private ConstraintSet constraintSet;

    /**
     * 加载中弹窗
     **/
    private LoadingTextDialog loadingDialog;

    /**
     * 定位权限提示弹窗
     **/
    private LocationTipDialog locationPermissionDialog;

    /** 扫描线动画 */
    private ValueAnimator animator;

    /**
     * 看广告的文本
     **/
    private Base64TextView watchAdTipView;

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters: init reads constraintSet, which exists only after bindViews has cloned it
        // from the found root layout.
        bindViews();
        bindListeners();
        init();
        if (getIntent() != null) {
            // A missing extra defaults to false, so the interstitial loads only when the launcher
            // asks for it.
            if (getIntent().getBooleanExtra("loadInterAd", false)) {
                loadInterstitialAd();
            }
        }
    }

    private void init() {
        updateTipVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_temprature_measure;
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(temperatureText, this::onMeasureClick);
    }

    private void bindViews() {
        cameraView = (CameraPreviewView) findViewById(R.id.camera_view);
        closeView = (ImageView) findViewById(R.id.iv_close);
        temperatureText = (TextView) findViewById(R.id.tv_temprature_measure);
        scanView = (ImageView) findViewById(R.id.iv_scan_view);
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        watchAdTipView = (Base64TextView) findViewById(R.id.tv_watch_ad_tip);

        // ConstraintSet 动画移动
        constraintSet = new ConstraintSet();
        // Takes a copy of the constraints the inflated layout already has, so later edits start
        // from the XML positions.
        constraintSet.clone(rootLayout);
    }

    private void startScanAnimation() {
        if (animator == null) {
            // The animator is kept across resumes. A range of 0.3 to 0.6 keeps the scan line
            // between 30% and 60% of the available vertical space.
            animator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // With linear timing and RESTART, each 2400 ms sweep goes from 0.3 to 0.6 and then jumps
        // back. At 1200 ms the bias is 0.3 + 0.5 × 0.3 = 0.45.
        animator.setDuration(2400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画的值
                float biasValue = (float) animation.getAnimatedValue();
                // 修改视图控件的属性值
                if (constraintSet != null) {
                    // Setting the bias alone moves nothing; the following applyTo pushes it to the
                    // layout on every animation frame.
                    constraintSet.setVerticalBias(scanView.getId(), biasValue);
                    constraintSet.applyTo(rootLayout);
                }
            }
        });
        animator.start();
    }

    private void pauseAnimation() {
        // Only a running animator is paused, so the value is held for the next resume.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }


    /**
     * 根据服务状态显示或隐藏看广告提示。
     */
    private void updateTipVisibility() {
        // This is the same readiness test finishMeasure uses, so the watch-ad tip shows exactly
        // when measuring will lead to an ad.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isReady()) {
            constraintSet.setVisibility(watchAdTipView.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTipView.getId(), View.GONE);
        }
        // Without applyTo the visibility change stays in the set and the view keeps its XML
        // visibility.
        constraintSet.applyTo(rootLayout);
    }

    private void onMeasureClick() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnmeasureTemper").send();

        // 显示 Loading
        showLoadingDialog();
    }

    private void finishMeasure() {
        // 关闭 Loading
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        // When app info is missing or not ready, the ad is skipped entirely.
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isReady()) {
            loadRewardAd();
        } else {
            openResultPage();
        }
    }

    private void onCloseClick() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnClose").send();
        finish();
    }

    /**
     * 展示广告，响应后跳转到结果页。
     */
    private void loadRewardAd() {
        // The callback ignores success and msg, so the result page opens whether or not the ad
        // played.
        IdentifyManager.getInstance().showFunctionAd(11, TemperatureMeasureActivity.this, new AdLoader2.AdLoadCallback() {
            @Override
            public void onResponse(boolean success, String msg) {
                // 广告响应后跳转到结果页
                openResultPage();
            }
        });
    }

    /**
     * 测量结束
     */
    private void onMeasureDelayed() {
        // Runs from the handler one second after the loading dialog appears.
        finishMeasure();
    }

    private void showLoadingDialog() {
        // The dialog is created once with the detecting-temperature text and reused on later taps.
        if (loadingDialog == null) {
            loadingDialog = new LoadingTextDialog(getResources().getString(R.string.pub_identify_detecting_temperature));
        }
        // Showing is skipped if the fragment manager is destroyed or the dialog is already
        // attached, which avoids adding the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        }

        if (handler == null) {
            handler = new Handler();
        }
        // 持续 1 秒
        handler.postDelayed(this::onMeasureDelayed, 1000);
    }

    private void loadInterstitialAd() {
        // Loads only when app info is ready and an ad service exists; the visibility listener
        // reacts to nothing.
        if (ServiceManager.getAppInfo().isReady() && ServiceManager.getAdService() != null) {
            AdDialog adDialog = new AdDialog(this);
            adDialog.setTag("clickTab_interaction");
            ServiceManager.getAdService().loadAd(adDialog, new AdLoader2.InteractionAdListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                }
            });
        }
    }

    private void openResultPage() {
        Intent intent = new Intent(this, TemperatureResultActivity.class);
        startActivity(intent);
        // Finishing here means Back from the result page does not return to the measuring screen.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停动画
        pauseAnimation();
    }

    private void showLocationTip() {
        if (locationPermissionDialog == null) {
            locationPermissionDialog = new LocationTipDialog();
            locationPermissionDialog.setCallback(new LocationTipDialog.DismissCallback() {
                @Override
                public void onDismiss(boolean isAgree) {
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !locationPermissionDialog.isAdded()) {
            locationPermissionDialog.show(getSupportFragmentManager(), "locationPermissionTip");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // The camera is reopened on every resume because onStop releases it.
            cameraView.openCamera();
        }
        startScanAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁动画
        if (animator != null) {
            // After nulling, pauseAnimation's null check skips any later call, and a new resume
            // would build a fresh animator.
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }
    }
}
