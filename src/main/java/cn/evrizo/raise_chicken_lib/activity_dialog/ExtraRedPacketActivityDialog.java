/*
 * Shows a full-screen dialog-style activity that reports the progress of the first type-1 mission
 * from the shared IndexViewModel data, animates its card into view and offers an open button and a
 * delayed close button. onInit runs a fixed order: read progress, bind views, wire clicks, apply
 * the progress and schedule the close button, then play the entrance, whose end starts a looping
 * pulse on the open button and finger hint. Opening shows a coin loading dialog and asks
 * WithdrawRepository to load, with at most one request outstanding. Closing, by button or back
 * key, either shows an interaction ad and finishes when its visibility changes, or finishes at
 * once. The shared isFinished flag is set true on entry and false just before each finish.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import ads.util.AdListeners;

import app.sdk.ServiceManager;

import feed.IndexViewModel;

import popup.config.AdDialog;

import preload.CacheCallback;

import preload.WithdrawRepository;

import callback.BoolCallback;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ExtraRedPacketActivityDialog extends BaseActivity {

    /**
     * Percentage shown on the bar and label, capped at 100; stays 0 when no type-1 mission is
     * found.
     */
    private int progress;
    private int remain;

    private ImageView closeButton;
    private ImageView openButton;
    private ConstraintLayout contentLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageView fingerView;
    private LottieAnimationView apertureLottie;

    /**
     * Cloned from contentLayout in bindViews; visibility and bias edits are stored here and each
     * applyTo re-applies everything stored so far.
     */
    private ConstraintSet constraintSet;

    /**
     * Holds the infinite finger and button loop so onDestroy can cancel it.
     */
    private AnimatorSet animatorSet;
    /**
     * True while a withdraw load is outstanding, so repeated taps on the open button do not start
     * another request.
     */
    private boolean coinRequested;
    private boolean adLoading;
    private LoadingDialogFragment loadingDialog;
    private CoinLoadDialogFragment coinLoadDialog;

    public ExtraRedPacketActivityDialog() {
        coinRequested = false;
        adLoading = false;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // loadMissionProgress must run before init, which reads progress, and bindViews must run
        // before init and the entrance, which use the views and constraintSet.
        loadMissionProgress();
        bindViews();
        initEvents();
        init();
        playEntranceAnimation();
        IndexViewModel.getInstance().isFinished.setValue(true);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        openButton = findViewById(R.id.iv_open);
        contentLayout = findViewById(R.id.cl_content);
        progressBar = findViewById(R.id.pb);
        progressText = findViewById(R.id.tv_current_progress);
        fingerView = findViewById(R.id.iv_finger);
        apertureLottie = findViewById(R.id.lottie_aperture_bg);
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    private void initEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(openButton, this::onOpenClick);
    }

    private void init() {
        // The handler is reused if one already exists; a main-looper handler keeps the posted view
        // changes on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The close button stays hidden for the first 3 seconds.
        handler.postDelayed(this::showContent, 3000L);

        progressBar.setProgress(progress);
        progressText.setText((progress + "%"));
        // Shifts the label left of the bar position and clamps at the left edge: progress 45 gives
        // bias 0.25, progress 10 gives -0.1, which becomes 0.
        float bias = ((float) (progress) / 100.0f - 0.2f);
        bias = bias > 0 ? bias : 0;
        constraintSet.setHorizontalBias(progressText.getId(), bias);
        constraintSet.applyTo(contentLayout);
    }

    private void playEntranceAnimation() {
        float scale = contentLayout.getResources().getDisplayMetrics().density;
        // Scaling the camera distance by density keeps the Y-axis flip from looking distorted on
        // dense screens.
        contentLayout.setCameraDistance(16000 * scale);
        ObjectAnimator animationRotation = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180, 0);
        animationRotation.setStartDelay(500);
        ObjectAnimator animationTranslate = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0);
        // Keyframes are spread evenly over the duration, so the card holds at 0.2 scale through
        // the middle frames before growing to full size.
        ObjectAnimator animationScaleX = ObjectAnimator.ofFloat(contentLayout, "scaleX",
                0.0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1);
        ObjectAnimator animationScaleY = ObjectAnimator.ofFloat(contentLayout, "scaleY",
                0.0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1);
        ObjectAnimator animationAlpha = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        // The set duration applies to every child, while the rotation keeps its own 500 ms start
        // delay.
        set.setDuration(1000);
        set.playTogether(animationTranslate, animationScaleX, animationScaleY, animationAlpha, animationRotation);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        // The finger hint loop starts only once the whole entrance set ends.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startFingerAnimation();
            }
        });
        // The aperture background appears 800 ms after the entrance begins, while the card is
        // still moving.
        handler.postDelayed(this::showApertureBackground, 800L);
    }

    private void showApertureBackground() {
        apertureLottie.setVisibility(View.VISIBLE);
        // Avoids restarting the Lottie animation if it is already playing.
        if (!apertureLottie.isAnimating()) {
            apertureLottie.playAnimation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_red_packet;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void startFingerAnimation() {
        // Visibility goes through constraintSet because a later applyTo, such as in showContent,
        // would otherwise restore the visibility captured at clone time.
        constraintSet.setVisibility(fingerView.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(openButton, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(openButton, "scaleY", 1.0f, 0.8f);

        // REVERSE with INFINITE repeats makes the button shrink to 0.8 and grow back every 500 ms
        // until cancelled.
        scaleUpX.setRepeatMode(ValueAnimator.REVERSE);
        scaleUpY.setRepeatMode(ValueAnimator.REVERSE);
        scaleUpX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleUpY.setRepeatCount(ObjectAnimator.INFINITE);

        // The finger moves diagonally from 10 dp up and left back to its resting spot, then
        // reverses, on a loop.
        ObjectAnimator animationTranslateUp = ObjectAnimator.ofFloat(fingerView, "translationY", -SizeUtils.dp2px(10), 0);
        ObjectAnimator animationTranslateLeft = ObjectAnimator.ofFloat(fingerView, "translationX", -SizeUtils.dp2px(10), 0);
        animationTranslateLeft.setRepeatMode(ValueAnimator.REVERSE);
        animationTranslateUp.setRepeatMode(ValueAnimator.REVERSE);
        animationTranslateLeft.setRepeatCount(ObjectAnimator.INFINITE);
        animationTranslateUp.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleUpX, scaleUpY, animationTranslateLeft, animationTranslateUp);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    private void onCloseClick() {
        closeDialog();
    }

    private void closeDialog() {
        // With an interaction ad ready the activity finishes from the ad listener; otherwise it
        // finishes right away.
        if (CacheCallback.getInstance().isInteractionReady()) {
            loadRewardAd("chicken_extclose_interaction");
        } else {
            IndexViewModel.getInstance().isFinished.setValue(false);
            finish();
        }
    }

    private void onOpenClick() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        // Skips showing on a destroyed fragment manager and never adds the same dialog twice.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        // The loading dialog is shown on every tap, but only the first tap starts a request until
        // the callback runs.
        if (coinRequested) {
            return;
        }
        coinRequested = true;
        WithdrawRepository.getInstance().loadWithdraw(this, new BoolCallback() {
            @Override
            public void onResult(boolean success) {
                // The dialog is dismissed and the guard cleared whether the load succeeded or
                // failed.
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
                coinRequested = false;
            }
        });
    }

    private void loadMissionProgress() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        // An absent or empty mission list leaves progress and remain at 0.
        if (indexData == null ||
                indexData.getIndexMissionDataList() == null || indexData.getIndexMissionDataList().isEmpty()) {
            return;
        }
        for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
            // Only the first mission of type 1 is used; the break ignores any later ones.
            if (missionData.getType() == 1) {
                int progressValue = (int) (missionData.getCurrentProgress() / missionData.getTotalProgress() * 100);
                progress = Math.min(progressValue, 100);
                remain = missionData.getRemain();
                break;
            }
        }
    }

    private void showContent() {
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    @Override
    public void onBackPressed() {
        // Back presses take the same path as the close button.
        closeDialog();
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    private void loadRewardAd(String adPositionId) {
        // An empty position id finishes immediately with no ad.
        if (StringUtils.isEmpty(adPositionId)) {
            IndexViewModel.getInstance().isFinished.setValue(false);
            finish();
            return;
        }
        // adLoading is never cleared in this class, so after one ad load starts, further close
        // attempts return here.
        if (adLoading) {
            return;
        }
        adLoading = true;
        showLoading();

        // The ad dialog is bound to this activity and position id, then handed to the ad service
        // along with the listener.
        AdDialog adDialog = new AdDialog(this, adPositionId);
        ServiceManager.getAdService().registerService(adDialog, new AdListeners.BannerListener() {
            @Override
            public void onAdShow() {
                // Callbacks other than onVisibilityChanged only forward to the interface defaults.
                AdListeners.BannerListener.super.onAdShow();
            }

            @Override
            public void onAdClicked() {
                AdListeners.BannerListener.super.onAdClicked();
            }

            @Override
            public void onVisibilityChanged(boolean visibility) {
                // Any visibility change, true or false, removes the loading dialog and ends the
                // activity.
                dismissLoadingDialog();
                //关闭插屏广告后即关闭当前dialog
                IndexViewModel.getInstance().isFinished.setValue(false);
                finish();
            }

            @Override
            public void onResponse(boolean isSuccess, String ecpmString) {
                AdListeners.BannerListener.super.onResponse(isSuccess, ecpmString);
            }

            @Override
            public void onError(int code, String msg) {
                AdListeners.BannerListener.super.onError(code, msg);
            }

            @Override
            public void onSkip() {
                AdListeners.BannerListener.super.onSkip();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is infinite and would keep animating the views after destruction; it is null
        // until the entrance has finished.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
