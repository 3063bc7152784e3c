/*
 * Shows a two-choice quiz in a dialog-styled activity and, on a correct pick, plays a rewarded
 * video and then asks the server for an award. onInit takes the question bean from a shared object
 * cache, binds the views, fills in texts and icons, pins a finger hint over the correct option and
 * starts a timer that reveals the hint. Both answer clicks go into onAnswerSelected, which
 * recolors the chosen option and uses the answered flag to block repeat taps. It chains the video
 * load into requestAward, whose success updates shared view-model state, opens a follow-up dialog
 * and finishes.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.userinfo.IdCardUtils;
import app.userinfo.ObjectCache;

import ads.AwardSkipHandler;
import ads.RewardCallback;


import app.device2.AdSelector;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import feed.IndexViewModel;

import app.core.ui.widget.NativeFeedAdView;
import app.ad.loader.helper.RewardVideoHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AnswerActivityDialog extends BaseActivity {
    private ConstraintLayout contentLayout;
    private ImageView closeImage;
    private TextView questionText;
    private ConstraintLayout answerOneLayout;
    private ImageView resultOneImage;
    private TextView answerOneText;
    private ConstraintLayout answerTwoLayout;
    private ImageView resultTwoImage;
    private TextView answerTwoText;
    private LottieAnimationView fingerAnimation;
    private NativeFeedAdView nativeFeedAd;
    private TextView titleText;

    private CountDownTimer countDownTimer;

    private CustomAnswerBean answerBean;
    /**
     * contentSet is edited several times for the finger's position and visibility.
     * answerTwoSetPlaceholder is cloned from answerOneLayout and applied only to it, while
     * answerTwoSet belongs to answerTwoLayout; each set must be applied to the layout it was
     * cloned from.
     */
    private ConstraintSet contentSet, answerTwoSetPlaceholder, answerTwoSet;

    private CoinLoadDialogFragment coinLoadDialog;

    /**
     * Set before the video request and cleared only when the video response is not organic, so it
     * guards against a second video or award request.
     */
    private boolean answered = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The cache entry is removed once taken, so one launch consumes it. A missing value or
        // another type ends the activity before views or listeners are set up, so no later method
        // runs with a null answerBean.
        final Object answerData = ObjectCache.getInstance().get("answer_data");
        if (answerData instanceof CustomAnswerBean) {
            answerBean = (CustomAnswerBean) answerData;
            ObjectCache.getInstance().remove("answer_data");
            bindViews();
            init();
            bindClickListeners();
        } else {
            finish();
        }
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);

        closeImage = findViewById(R.id.iv_close);

        questionText = findViewById(R.id.tv_question);

        answerOneLayout = findViewById(R.id.cl_answer_one);
        resultOneImage = findViewById(R.id.iv_result_one);
        answerOneText = findViewById(R.id.tv_answer_one);

        answerTwoLayout = findViewById(R.id.cl_answer_two);
        resultTwoImage = findViewById(R.id.iv_result_two);
        answerTwoText = findViewById(R.id.tv_answer_two);

        fingerAnimation = findViewById(R.id.lottie_finger);

        nativeFeedAd = findViewById(R.id.native_feed_ad);

        titleText = findViewById(R.id.tv_title);

        // These clones need the views already found, and they must exist before init and the click
        // handlers edit and apply them.
        contentSet = new ConstraintSet();
        contentSet.clone(contentLayout);

        answerTwoSetPlaceholder = new ConstraintSet();
        answerTwoSetPlaceholder.clone(answerOneLayout);

        answerTwoSet = new ConstraintSet();
        answerTwoSet.clone(answerTwoLayout);

    }

    private void init() {
        titleText.setText(Base64Utils.decodeStr(getString(R.string.answer_right_to_get_double_red_packet)));

        nativeFeedAd.loadAd();

        if (answerBean != null) {
            // isEncipher decides whether the question and both answer texts go through
            // Base64Utils.decodeStr or are shown as given.
            questionText.setText(answerBean.isEncipher() ? Base64Utils.decodeStr(answerBean.getQuestion()) : answerBean.getQuestion() + "");
            final List<CustomAnswerBean.AnswerData> dataList = answerBean.getData();
            // Only a list of exactly two entries fills the options and moves the finger. Any other
            // size leaves those views as laid out, but the timer below still starts.
            if (dataList != null && dataList.size() == 2) {
                // If A is correct the finger goes to A, even when both are correct; otherwise it
                // goes to B, including when neither is correct.
                boolean oneResult = false;
                final CustomAnswerBean.AnswerData answerOne = dataList.get(0);
                if (answerOne.isCorrect()) {
                    oneResult = true;
                    // The icon is chosen now, and the pick later makes the matching icon visible.
                    resultOneImage.setImageResource(R.drawable.correct_icon);
                } else {
                    resultOneImage.setImageResource(R.drawable.wrong_icon);
                }
                answerOneText.setText("A  " + (answerBean.isEncipher() ? Base64Utils.decodeStr(answerOne.getAnswerContent()) : answerOne.getAnswerContent()));

                final CustomAnswerBean.AnswerData answerTwo = dataList.get(1);
                if (answerTwo.isCorrect()) {
                    resultTwoImage.setImageResource(R.drawable.correct_icon);
                } else {
                    resultTwoImage.setImageResource(R.drawable.wrong_icon);
                }
                answerTwoText.setText("B  " + (answerBean.isEncipher() ? Base64Utils.decodeStr(answerTwo.getAnswerContent()) : answerTwo.getAnswerContent()));

                // Place the finger hint over the correct answer
                contentSet.clear(fingerAnimation.getId(), ConstraintSet.TOP);
                // All four anchors are cleared first so the new connections replace the layout's
                // own. Tying all four edges to one option then centers the animation over it.
                contentSet.clear(fingerAnimation.getId(), ConstraintSet.BOTTOM);
                contentSet.clear(fingerAnimation.getId(), ConstraintSet.LEFT);
                contentSet.clear(fingerAnimation.getId(), ConstraintSet.RIGHT);
                if (oneResult) {
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerOneLayout.getId(), ConstraintSet.TOP);
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerOneLayout.getId(), ConstraintSet.BOTTOM);
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerOneLayout.getId(), ConstraintSet.LEFT);
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerOneLayout.getId(), ConstraintSet.RIGHT);
                } else {
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerTwoLayout.getId(), ConstraintSet.TOP);
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerTwoLayout.getId(), ConstraintSet.BOTTOM);
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerTwoLayout.getId(), ConstraintSet.LEFT);
                    contentSet.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerTwoLayout.getId(), ConstraintSet.RIGHT);
                }
                contentSet.applyTo(contentLayout);
            }

            // Reveal the finger hint after five seconds without an answer
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // contentSet already holds the finger's new anchors, so applying it here keeps
                    // the position while making the hint visible.
                    contentSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                    contentSet.applyTo(contentLayout);
                }
            };

            try {
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindClickListeners() {
        // The close button just finishes; no award or video is involved.
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClicked);

        QfqFunctionUtil.setClickEvent(answerOneLayout, this::onAnswerOneClicked);
        QfqFunctionUtil.setClickEvent(answerTwoLayout, this::onAnswerTwoClicked);
    }

    private void onCloseClicked() {
        finish();
    }

    private void onAnswerOneClicked() {
        onAnswerSelected(0);
    }

    private void onAnswerTwoClicked() {
        onAnswerSelected(1);
    }

    private void onAnswerSelected(int index) {
        // The flag is set only after a correct pick. Wrong picks can be retried, but once the
        // right answer is tapped, further taps cannot start a second video or award request
        // unless the video fails to load.
        if (answered) {
            return;
        }

        final List<CustomAnswerBean.AnswerData> answerList = answerBean.getData();
        // With the two-entry list from init, both index 0 and index 1 pass this check.
        if (answerList == null || index >= answerList.size()) {
            return;
        }

        // Any pick stops the timer so it cannot reveal the hint later; a wrong pick shows the hint
        // right away below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (answerBean.getData().get(index).isCorrect()) {
            answered = true;
            if (index == 0) {
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));

                // Applying the set cloned from answerOneLayout marks resultOneImage visible and
                // keeps that layout's other constraints.
                answerTwoSetPlaceholder.setVisibility(resultOneImage.getId(), View.VISIBLE);
                answerTwoSetPlaceholder.applyTo(answerOneLayout);
            } else if (index == 1) {
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                resultTwoImage.setVisibility(View.VISIBLE);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));

                answerTwoSet.setVisibility(resultTwoImage.getId(), View.VISIBLE);
                answerTwoSet.applyTo(answerTwoLayout);
            }

            // The loading dialog is reused across retries. It is shown only while the fragment
            // manager is alive and the dialog is not already added, so a retry does not add it
            // twice.
            if (coinLoadDialog == null) {
                coinLoadDialog = new CoinLoadDialogFragment();
            }
            if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
            RewardVideoHelper.loadVideoCompat(this, "chicken_ans_reward", new RewardCallback() {
                // Captured in onVideoShow for the award request. It stays null if a response
                // arrives without a show, and then null is sent instead of an encrypted URL.
                String videoUrl;

                @Override
                public void onVideoShow(String url) {
                    videoUrl = url;
                }

                @Override
                public void onVideoSkip() {
                    // Passes this callback itself to the skip handler.
                    AwardSkipHandler.handleSkip(this);
                }

                @Override
                public void onResponse(boolean isOrganic, String transId) {
                    // The loading dialog is dismissed on both outcomes.
                    if (coinLoadDialog != null) {
                        coinLoadDialog.dismiss();
                    }
                    if (isOrganic) {
                        // Ad type 4 is used for the show count, the eCPM report and the award
                        // request alike, and the same index goes to both calls.
                        int adIndex = AdSelector.getShowCount(4);
                        String encrypt = videoUrl == null ? null : QfqAESUtil.encrypt(videoUrl);
                        IdCardUtils.reportRewardEcpm(transId, adIndex, 4, encrypt);
                        requestAward(transId, adIndex, 4, encrypt);

                    } else {
                        // Clearing the flag lets the user tap the correct option again and retry
                        // the video.
                        answered = false;
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }
            });
        } else {
            // A wrong pick leaves answered untouched, so the user can still choose the other
            // option. The hint is shown at once and the option turns red.
            contentSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
            contentSet.applyTo(contentLayout);
            if (index == 0) {
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));

                answerTwoSetPlaceholder.setVisibility(resultOneImage.getId(), View.VISIBLE);
                answerTwoSetPlaceholder.applyTo(answerOneLayout);
            } else if (index == 1) {
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                resultTwoImage.setVisibility(View.VISIBLE);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));

                answerTwoSet.setVisibility(resultTwoImage.getId(), View.VISIBLE);
                answerTwoSet.applyTo(answerTwoLayout);
            }

        }
    }

    /**
     * Cancelling here stops onFinish from applying constraints after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The video's transId arrives as adId. The constant 2 matches the mission consumed on success
     * and the missionType passed to the next dialog.
     */
    private void requestAward(String adId, int index, int adType, String url) {
        ChickApi.getInstance().requestAdAward(adId, index, adType, url, 2, new AdCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // The counter starts at 0 and stops at 5: a stored 4 becomes 5, and a stored 5 is
                // left as is.
                int localAnswerIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
                if (localAnswerIndex < 5) {
                    MMKV.defaultMMKV().encode("localAnswerIndex", localAnswerIndex + 1);
                }
                IndexViewModel.getInstance().consumeMission(2);

                // Only a response with feed data updates the weights, flags a refresh and moves on
                // to the follow-up dialog. Otherwise this activity stays open with answered still
                // true, so further taps do nothing.
                if (data != null && data.getFeed() != null) {
                    IndexViewModel.getInstance().setWeight(data.getFeed().getWeight());
                    IndexViewModel.getInstance().isRefreshing.setValue(true);

                    IndexViewModel.getInstance().setAddWeight(data.getFeed().getAddWeight());

                    final Intent intent = new Intent(AnswerActivityDialog.this, ExtraRPAccountActivityDialog.class);
                    intent.putExtra("missionType", 2);
                    startActivity(intent);

                    finish();
                }
            }

            @Override
            public void error(int code, String message) {
                // On error answered stays true, so this activity offers no retry; a non-empty
                // message is shown as a toast.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

}
