/*
 * Shows a reward-amount dialog with a feed ad and an optional "double" step, then hands the final
 * amount to RedPacketRewardActivityDialog. onInit reads the mission type and the amount from the
 * shared IndexViewModel, binds views, plays a flip-and-fall entry animation and starts a 3-second
 * progress bar. When the bar ends, or when the public feed ad shows, refreshViews swaps the
 * buttons according to fromNativeFeed and remainingCount. Tapping "double" loads a reward video,
 * reports it, and asks ChickApi for the award, which adds to addWeight and replays the progress
 * bar. Close, accept and back all leave through openRewardPage.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.userinfo.IdCardUtils;

import ads.AdListener;
import ads.AwardSkipHandler;
import ads.RewardCallback;

import feed.IndexViewModel;


import app.device2.AdSelector;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import app.core.ui.widget.QfqFeedAdView;
import app.core.ui.widget.NativeFeedAdView;
import app.ad.loader.helper.RewardVideoHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ExtraRPAccountActivityDialog extends BaseActivity {

    private ConstraintLayout contentLayout;
    private ImageView closeImage;
    private NativeFeedAdView nativeFeedAd;
    private QfqFeedAdView pubFeedAd;
    private TextView moneyText;
    private TextView unitText;
    private TextView tipsText;
    private ImageView acceptImage;
    private ImageView doubleImage;
    private ProgressBar progressBar;
    private ImageView doubleFlag;
    private Group progressGroup;
    private ConstraintSet constraintSet;
    private LottieAnimationView fingerAnimation;
    private ValueAnimator progressAnimator;
    /**
     * Running amount shown and later passed on. It starts from takeAddWeight and grows by each
     * successful double award.
     */
    private double addWeight;
    private String moneyValue;
    private int missionType;
    private int remainingCount;
    private CoinLoadDialogFragment loadingDialog;

    /**
     * Picks the accept-plus-double-flag layout in refreshViews. It starts true for missionType 2,
     * is forced true while a double request is pending, and is reset to missionType == 2 when that
     * request fails.
     */
    private boolean fromNativeFeed = false;
    /**
     * Guards against starting a second reward-video request while one is in flight. Repeated taps
     * still show the loading dialog.
     */
    private boolean rewardRequested = false;

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // missionType stays -1 when the extra is absent, which selects the public feed ad path. It
        // must be read before init and initListeners, because both branch on it.
        if (getIntent() != null) {
            missionType = getIntent().getIntExtra("missionType", -1);
        }
        // Marked true while this dialog is up. Every exit path sets it back to false before
        // leaving.
        IndexViewModel.getInstance().isFinished.setValue(true);
        remainingCount = IndexViewModel.getInstance().getRemain(1);
        if (missionType == 2) {
            fromNativeFeed = true;
        }
        addWeight = IndexViewModel.getInstance().takeAddWeight();
        bindViews();
        initListeners();
        init();
        playEntryAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_rp_account;
    }

    /**
     * Must run after bindViews and after addWeight is taken, because refreshMoney writes straight
     * into the text views.
     */
    private void init() {
        refreshMoney();
        if (missionType == 2) {
            nativeFeedAd.setAdCode("chicken_ansafter_nativefeed");
            nativeFeedAd.loadAd();
        } else {
            pubFeedAd.setAdCode("chicken_extafter_feed");
        }
        // The handler is inherited rather than declared here, so it is created lazily on the main
        // looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(this::showCloseButton, 3000);
        startProgressAnimation();
    }

    private void playEntryAnimation() {
        // A large camera distance, 16000 × density, keeps the 180° Y rotation from visibly
        // distorting the card.
        contentLayout.setCameraDistance(1.6f * 10000 * contentLayout.getResources().getDisplayMetrics().density);
        float screenHeight = ScreenUtils.getScreenHeight();

        ObjectAnimator flip = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0f);
        // AnimatorSet.setDuration gives every child 1000 ms, but this delay still applies. The
        // flip therefore runs from 500 to 1500 ms, while the fall, scale and fade finish at 1000
        // ms.
        flip.setStartDelay(500);
        ObjectAnimator fall = ObjectAnimator.ofFloat(contentLayout, "translationY", screenHeight, 0f);
        // The seven keyframes are evenly spaced. Scale holds at 0.2 from about 1/6 to 1/2 of the
        // duration, then grows to full size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(fall, scaleX, scaleY, alpha, flip);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        tipsText = findViewById(R.id.tv_tips);
        progressBar = findViewById(R.id.pb);
        progressGroup = findViewById(R.id.pb_group);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        doubleImage = findViewById(R.id.iv_click_double);
        acceptImage = findViewById(R.id.iv_accept);
        doubleFlag = findViewById(R.id.iv_double_flag);
        fingerAnimation = findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);
        pubFeedAd = findViewById(R.id.pub_feed_ad);

        // Cloned once from the inflated layout. Every later visibility change edits this same set,
        // so each applyTo re-applies all changes made so far.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);

        tipsText.setText(Base64Utils.decodeStr(getString(R.string.top_up_in_account)));
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(acceptImage, this::onAcceptClick);
        // The double button goes through showLoadingDialog, which both shows the spinner and
        // starts the reward request.
        QfqFunctionUtil.setClickEvent(doubleImage, this::showLoadingDialog);

        if (missionType != 2) {
            // Only the public feed ad path gets this listener. On missionType 2 the button swap
            // waits for the progress bar alone.
            pubFeedAd.setListener(new AdListener() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    refreshViews();
                }
            });
        }
    }

    private void onCloseClick() {
        IndexViewModel.getInstance().isFinished.setValue(false);
        openRewardPage();
    }

    private void onAcceptClick() {
        IndexViewModel.getInstance().isFinished.setValue(false);
        openRewardPage();
    }

    private void showCloseButton() {
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    /**
     * The animator is built once and reused. Listeners are therefore attached only on first
     * creation, and a later call, such as after a successful award, replays the same 0–100 run.
     */
    private void startProgressAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (progressAnimator == null) {
            // The bar fills 0 to 100 over 3000 ms, matching the close button delay in init.
            progressAnimator = ObjectAnimator.ofInt(0, 100);
            progressAnimator.setDuration(3000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
            });
            // Cancellation also delivers onAnimationEnd on a started animator, so a cancel can run
            // refreshViews as well as a natural finish.
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    refreshViews();
                }
            });
        }
        progressAnimator.start();
    }

    private void refreshMoney() {
        // Small weights are shown as coins, larger ones as yuan
        if (addWeight < 0.1) {
            // For example, 0.05 becomes 50 after truncation toward zero.
            int weightMin = (int) (addWeight * 1000);
            moneyText.setText(weightMin + "");
            unitText.setText(Base64Utils.decodeStr(getString(R.string.coin)));
        } else {
            // Dividing by ten always terminates, so the division cannot throw. For example, 0.35
            // gives 0.035, which rounds to 0.04, and 2.0 gives 0.20.
            moneyValue = BigDecimal.valueOf(addWeight).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
            try {
                // Only one trailing zero is dropped. So 0.20 becomes 0.2 and 1.00 becomes 1.0,
                // while 0.04 is left as is.
                if (!StringUtils.isEmpty(moneyValue) && moneyValue.endsWith("0")) {
                    moneyValue = moneyValue.substring(0, moneyValue.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            moneyText.setText(moneyValue + "");
            unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CoinLoadDialogFragment();
        }
        // The fragment is reused across taps. The isAdded check prevents showing it twice, and the
        // destroyed check avoids showing it on a torn-down manager.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (rewardRequested) {
            return;
        }
        rewardRequested = true;
        // Setting this before the request means that if the feed ad shows meanwhile, refreshViews
        // already offers accept instead of another double.
        fromNativeFeed = true;
        requestDoubleReward();
    }

    /**
     * Three layouts are possible. fromNativeFeed shows accept with the double flag; otherwise,
     * remaining doubles show the pulsing double button with the finger hint; otherwise, only
     * accept is shown.
     */
    private void refreshViews() {
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            // Cancelling a started animator re-enters this method through onAnimationEnd. The
            // second pass sets the same visibilities, so the result is unchanged.
            progressAnimator.cancel();
        }

        constraintSet.setVisibility(progressGroup.getId(), View.INVISIBLE);

        if (fromNativeFeed) {
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlag.getId(), View.VISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        } else if (remainingCount > 0) {
            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleFlag.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlag.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        }
        constraintSet.applyTo(contentLayout);

        // The check reads the set's visibility rather than the view's, because it reflects what
        // was just applied. A pulse is started only if none is running, which avoids restarting it
        // on repeated refreshes.
        if (constraintSet.getVisibility(doubleImage.getId()) == View.VISIBLE) {
            if (doubleImage.getAnimation() == null) {
                Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
                scale.setDuration(500);
                scale.setRepeatCount(Animation.INFINITE);
                scale.setRepeatMode(Animation.REVERSE);
                doubleImage.startAnimation(scale);
            }
        } else {
            doubleImage.clearAnimation();
        }
    }

    private void requestDoubleReward() {
        // The video URL arrives through onVideoShow before onResponse, so it is kept on the
        // callback and encrypted only when present.
        RewardVideoHelper.loadVideoCompat(this, "chicken_extdouble_reward", new RewardCallback() {
            public String videoUrl;

            @Override
            public void onResponse(boolean hasAd, String transId) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (hasAd) {
                    // The count and the literal 4 are passed unchanged to both the report and the
                    // award request.
                    int count = AdSelector.getShowCount(4);
                    String encrypt = videoUrl != null ? QfqAESUtil.encrypt(videoUrl) : null;
                    IdCardUtils.reportRewardEcpm(transId, count, 4, encrypt);
                    requestAward(transId, count, 4, encrypt);
                } else {
                    // With no ad, both flags return to their pre-tap values, so the user can tap
                    // double again.
                    rewardRequested = false;
                    fromNativeFeed = missionType == 2;
                }
            }

            @Override
            public void onVideoShow(String url) {
                videoUrl = url;
            }

            @Override
            public void onVideoSkip() {
                AwardSkipHandler.handleSkip(this);
            }
        });
    }

    private void requestAward(String transId, int count, int type, String url) {
        ChickApi.getInstance().requestAdAward(transId, count, type, url, 1,
                new AdCallback<AdAwardBean>() {
                    @Override
                    public void onSuccess(AdAwardBean awardBean) {
                        // The award is added to addWeight rather than replacing it, so
                        // openRewardPage passes the summed amount.
                        IndexViewModel.getInstance().consumeMission(1);
                        rewardRequested = false;
                        if (awardBean != null && awardBean.getFeed() != null) {
                            addWeight += awardBean.getFeed().getAddWeight();
                            IndexViewModel.getInstance().setWeight(awardBean.getFeed().getWeight());
                            IndexViewModel.getInstance().isRefreshing.setValue(true);
                            refreshMoney();
                            doubleImage.clearAnimation();
                            // The progress bar is shown again and replayed. When it ends,
                            // refreshViews runs with fromNativeFeed still true and shows accept.
                            constraintSet.setVisibility(progressGroup.getId(), View.VISIBLE);
                            constraintSet.setVisibility(doubleFlag.getId(), View.VISIBLE);
                            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
                            constraintSet.setVisibility(doubleImage.getId(), View.INVISIBLE);
                            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
                            constraintSet.applyTo(contentLayout);
                            startProgressAnimation();
                            if (nativeFeedAd != null) {
                                if (missionType != 2) {
                                    pubFeedAd.setAdCode("chicken_extdoubleafter_feed");
                                }
                            }
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        // The same rollback as a missing ad is applied, and any server message is
                        // shown as a toast.
                        rewardRequested = false;
                        fromNativeFeed = missionType == 2;
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                    }
                });
    }

    /**
     * finish follows startActivity, so this dialog is not left on the back stack behind the reward
     * page.
     */
    private void openRewardPage() {
        Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
        intent.putExtra("addWeight", addWeight);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        IndexViewModel.getInstance().isFinished.setValue(false);
        openRewardPage();
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onDestroy() {
        // Cancelling here notifies onAnimationEnd, which runs refreshViews once more before the
        // reference is cleared.
        super.onDestroy();
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (doubleImage != null) {
            doubleImage.clearAnimation();
        }
    }
}
