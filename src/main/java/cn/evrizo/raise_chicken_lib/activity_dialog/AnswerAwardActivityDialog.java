/*
 * Shows a reward pop-up that reads weight figures from the shared index view model and computes a
 * reward amount from comma-separated tier values held by AdStateManager. It then animates the
 * content card in and pulses the challenge image. Tapping the challenge image shows a loading
 * dialog and picks a question, from a bundled asset file while an MMKV counter is below 5 or from
 * ChickApi otherwise. The question is stored in ObjectCache under "answer_data" before
 * AnswerActivityDialog opens. Closing, by button or back key, either loads an ad through the ad
 * service or finishes directly, and both paths share one loading dialog fragment.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.util.AdListeners;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import app.sdk.ServiceManager;

import app.userinfo.ObjectCache;

import app.util3.FileUtils2;

import feed.IndexViewModel;

import popup.config.AdDialog;

import manager.AdStateManager;

import app.core.ui.widget.NativeFeedAdView;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 答题奖励页面
 */
public class AnswerAwardActivityDialog extends BaseActivity {

    private TextView moneyText;
    private ImageView closeButton; // 关闭按钮
    private ImageView challengeImage;

    /**
     * Loaded from IndexData and stays 0 when no index data exists; showReward adds to it while
     * computing, so afterwards it no longer holds the loaded value.
     */
    private double weight;
    /**
     * Total that showReward divides evenly across the reward tiers to get the weight step per
     * tier.
     */
    private double awardWeight;
    /**
     * Snapshot of contentLayout's constraints taken in initViews; the close button and finger
     * animation are revealed by editing it and applying it back.
     */
    private ConstraintSet constraintSet;
    private LottieAnimationView fingerAnimation;
    private TextView unitText;

    private ConstraintLayout contentLayout; // 内容区域

    /**
     * Created lazily and reused, so showLoading and dismissLoading always act on the same
     * instance.
     */
    private LoadingDialogFragment loadingFragment;

    // 防止重复请求广告
    private boolean isRequesting = false;

    private NativeFeedAdView nativeAdView;

    /**
     * 初始化页面数据和控件
     */
    private void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // The close button becomes visible 3 seconds after onInit, so the dialog cannot be
        // dismissed by button right away.
        handler.postDelayed(this::showContent, 3 * 1000);
    }

    /**
     * 延迟显示关闭按钮
     */
    private void showContent() {
        // Applying the set rewrites the layout from the initViews snapshot, with only the close
        // button's visibility changed.
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    /**
     * 读取首页数据中的体重和奖励体重
     */
    private void loadIndexData() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        // With no data both values stay 0.0; showReward then gets a step of 0.00, and 0.0 / 0.0 is
        // NaN, which casts to tier index 0.
        if (indexData != null) {
            weight = indexData.getWeight();
            awardWeight = indexData.getAwardweight();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        challengeImage = findViewById(R.id.iv_challenge);
        contentLayout = findViewById(R.id.cl_content);
        fingerAnimation = findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);

        // 信息流
        nativeAdView = findViewById(R.id.native_feed_ad);
        // The feed ad starts loading as soon as the view is found, independent of the rest of the
        // setup.
        nativeAdView.loadAd();

        constraintSet = new ConstraintSet();
        // Must run before init's delayed callback and the animation end listener, both of which
        // apply this set.
        constraintSet.clone(contentLayout);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // 关闭
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        // 挑战
        QfqFunctionUtil.setClickEvent(challengeImage, this::onChallengeClick);
    }

    /**
     * 关闭按钮点击事件
     */
    private void onCloseClick() {
        handleClose();
    }

    /**
     * 处理关闭逻辑
     */
    private void handleClose() {
        AdStateManager.getInstance().canShowAd();
        // When the ad state allows, closing goes through showAd, which finishes once the ad
        // reports a visibility change; otherwise the activity finishes at once.
        if (AdStateManager.getInstance().canShowAd()) {
            showAd("chicken_ansclose_interaction");
        } else {
            finish();
        }
    }

    /**
     * 挑战进入挑战页面
     */
    private void onChallengeClick() {
        showLoading();

        // 前5题使用本地题目
        int localAnswerIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
        // This class only reads the counter; values 0 to 4 use the bundled questions, anything
        // else asks the server.
        if (localAnswerIndex < 5) {
            loadLocalAnswer();
        } else {
            fetchAnswerData();
        }
    }

    private void dismissLoading() {
        // Only dismisses a fragment that is attached, so repeated calls from the success, error
        // and ad paths do nothing extra.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
        }
    }

    private void showLoading() {
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialogFragment();
        }

        // 未添加且FragmentManager未销毁时才显示
        if (!loadingFragment.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingFragment.show(getSupportFragmentManager(), "loading");
        }
    }

    private void fetchAnswerData() {
        // On success the first server question is reduced to one correct and one random wrong
        // answer before being handed on.
        ChickApi.getInstance().requestAnswer(new AdCallback<AnswerBean>() {
            @Override
            public void onSuccess(AnswerBean answerBean) {
                dismissLoading();

                // Loading is already dismissed, so every early return below leaves this dialog
                // open for another tap.
                if (answerBean == null) {
                    ToastUtils.showShort("暂无答题数据");

                    return;
                }

                if (answerBean.getAnswerList() == null || answerBean.getAnswerList().getList() == null || answerBean.getAnswerList().getList().size() <= 0) {
                    ToastUtils.showShort("暂无答题数据");

                    return;
                }

                AnswerBean.AnswerListBean.ListBean answerItem = answerBean.getAnswerList().getList().get(0);

                List<String> answerList = answerItem.getAnswerlist();
                // 当前正确答案位置
                int realPosition = answerItem.getAnswercode();
                // answercode is an index into answerlist, so anything outside its bounds is
                // rejected.
                if (answerList == null || realPosition < 0 || realPosition >= answerList.size()) {
                    ToastUtils.showShort("答题数据有误");

                    return;
                }

                // 正确答案
                String realAnswer = answerList.get(realPosition);
                // 经过删除，那个数组中没有正确答案了
                answerList.remove(realPosition);
                // 错误答案
                String falseAnswer;
                if (answerList.size() > 0) {
                    falseAnswer = answerList.get(new Random().nextInt(answerList.size()));
                } else {
                    // A question with a single answer has no wrong option and returns without a
                    // toast.
                    return;
                }

                // 构建
                CustomAnswerBean customAnswerBean = new CustomAnswerBean();
                customAnswerBean.setQuestion(answerItem.getQuestion());

                CustomAnswerBean.AnswerData realAnswerData = new CustomAnswerBean.AnswerData();
                realAnswerData.setCorrect(true);
                realAnswerData.setAnswerContent(realAnswer);

                CustomAnswerBean.AnswerData falseAnswerData = new CustomAnswerBean.AnswerData();
                falseAnswerData.setCorrect(false);
                falseAnswerData.setAnswerContent(falseAnswer);

                List<CustomAnswerBean.AnswerData> answerDataList = new ArrayList<>();
                // 记录正确答案位置。只有两种情况
                if (realPosition > 0) {
                    answerDataList.add(falseAnswerData);
                    answerDataList.add(realAnswerData);
                } else {
                    answerDataList.add(realAnswerData);
                    answerDataList.add(falseAnswerData);
                }
                customAnswerBean.setData(answerDataList);

                // Same key that loadLocalAnswer writes, so both sources hand the question on the
                // same way.
                ObjectCache.getInstance().put("answer_data", customAnswerBean);
                startActivity(new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class));
                // Finishing after starting the question screen keeps this dialog from staying
                // underneath it.
                finish();
            }

            @Override
            public void error(int code, String msg) {
                // Empty error messages are not shown, but loading is dismissed either way.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                dismissLoading();
            }
        });
    }

    /**
     * 选择本地题目
     */
    private void loadLocalAnswer() {
        // The counter doubles as the index into the asset list.
        int localAnswerIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);

        String json = FileUtils2.readAssetText(this, "answer/localAnswerData.json");
        String s = "s--->" + json;
        final List<CustomAnswerBean> dataList = GsonUtils.fromJson(json, new TypeToken<List<CustomAnswerBean>>() {
        }.getType());
        // A missing or empty asset or an out-of-range index falls back to the server; loading
        // stays visible because fetchAnswerData dismisses it on either outcome.
        if (dataList == null || dataList.size() <= 0 || localAnswerIndex < 0 || localAnswerIndex >= dataList.size()) {
            fetchAnswerData();

            return;
        }

        CustomAnswerBean answerItem = dataList.get(localAnswerIndex);
        ObjectCache.getInstance().put("answer_data", answerItem);

        startActivity(new Intent(this, AnswerActivityDialog.class));
        dismissLoading();
        finish();
    }

    /**
     * 计算并显示奖励金额
     */
    private void showReward() {
        // Comma-separated numbers, one reward value per weight tier, lowest tier first.
        String answerIds = AdStateManager.getInstance().getAnswerIds();
        if (StringUtils.isEmpty(answerIds)) {
            return;
        }
        String[] split = answerIds.split(",");

        try {
            if (split.length <= 0) return;
            // 奖励体重总额
            BigDecimal withdrawalCashStep = new BigDecimal(awardWeight);
            // 能获得奖励的答题次数
            BigDecimal answerReward = new BigDecimal(split.length);
            // 步长
            BigDecimal step = withdrawalCashStep.divide(answerReward, 2, RoundingMode.HALF_UP);

            double result = 0;

            // 累计两次答题奖励
            for (int i = 0; i < 2; i++) {
                // 根据当前体重计算奖励档位
                int index = (int) (weight / step.doubleValue());
                if (index >= split.length) {
                    index = split.length - 1;
                }

                result += Double.parseDouble(split[index]);
                // Weight grows by the running total, so the second pass can land in a higher tier.
                // With tiers "0.5,1,2,3" and weight 6, the first pass adds 2 and weight becomes 8.
                // The second pass hits tier 3, result becomes 5 and weight becomes 13.
                weight += result;
            }

            // Results below 0.1 are shown as whole coins at result × 1000, so 0.05 shows 50.
            if (result < 0.1) {
                moneyText.setText((int) (result * 1000) + "");
                unitText.setText(Base64Utils.decodeStr(getString(R.string.coin)));
            } else {
                // Otherwise the result is divided by 10 and rounded half-up to two places, so 5
                // shows 0.50.
                String strOut = BigDecimal.valueOf(result).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                moneyText.setText(strOut + "");
                unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
            }

        } catch (Exception e) {
            // A non-numeric tier value throws here, leaving the amount and unit text as set in the
            // layout.
            e.printStackTrace();
        }
    }

    /**
     * 执行入场动画
     */
    private void playEntranceAnimation() {
        // Scaling camera distance by screen density keeps the Y-axis flip from looking stretched
        // on dense screens.
        contentLayout.setCameraDistance(contentLayout.getResources().getDisplayMetrics().density * 16000);
        ObjectAnimator rotateYAnimator = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180, 0);
        // The set's 1000 ms duration applies to each child, so the flip runs from 500 ms to 1500
        // ms while the other animations end at 1000 ms.
        rotateYAnimator.setStartDelay(500);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0);
        // Seven keyframes spread over one second, holding at 0.2 briefly before growing to full
        // size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1);

        // 透明度从无到有
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0, 1); // 从完全透明到完全可见
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(translationY, scaleXAnimator, scaleYAnimator, alphaAnimator, rotateYAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // Added after start, it still receives the end callback because the set runs over later
        // frames.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the card is fully in, the finger hint appears and the challenge image
                // pulses endlessly, reversing every 500 ms.
                constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                constraintSet.applyTo(contentLayout);

                Animation scaleAnimation = AnimationUtils.loadAnimation(AnswerAwardActivityDialog.this, R.anim.scale_10_to_12);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setDuration(500);

                challengeImage.startAnimation(scaleAnimation);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the close button, including the possible ad.
        handleClose();
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer_award;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters: index data must load before showReward, and views plus the constraint
        // snapshot must exist before init and the animation use them.
        loadIndexData();
        initViews();
        bindClickListeners();
        init();
        showReward();
        playEntranceAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (challengeImage != null) {
            // Stops the infinite pulse started when the entrance animation ends.
            challengeImage.clearAnimation();
        }
    }

    private void showAd(String adId) {
        if (StringUtils.isEmpty(adId)) {
            finish();
            return;
        }
        // The flag is not reset in this class, so only the first close request loads an ad and
        // later taps are ignored.
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        showLoading();

        AdDialog adDialog = new AdDialog(this, adId);
        ServiceManager.getAdService().load(adDialog, new AdListeners.BannerListener() {
            @Override
            public void onSkip() {
                AdListeners.BannerListener.super.onSkip();
            }

            @Override
            public void onError(int code, String message) {
                AdListeners.BannerListener.super.onError(code, message);
            }

            @Override
            public void onAdShow() {
                AdListeners.BannerListener.super.onAdShow();
            }

            @Override
            public void onAdClicked() {
                AdListeners.BannerListener.super.onAdClicked();
            }

            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // The only callback that acts: any visibility change, shown or hidden, dismisses
                // loading and closes this dialog.
                dismissLoading();
                finish();
            }

            @Override
            public void onResponse(boolean success, String adId) {
                AdListeners.BannerListener.super.onResponse(success, adId);
            }
        });
    }
}
