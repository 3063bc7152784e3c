/*
 * Shows the result screen after a feeding: it reads the weight totals from IndexViewModel, decides
 * whether the award goal was already met, and lays out either a chicken-only view or a
 * chicken-plus-gold view with an animated withdrawal progress bar. onInit binds the views, then
 * init builds the texts, the animations and the shared ConstraintSet, then loadFeedAd wires the ad
 * view. The set must exist before the progress animator and showCloseControls use it. The close
 * and OK controls appear when the ad shows, when it fails, or at once when StatsSwitch is off.
 * Close, OK and Back all go through closeDialog.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;

import ads.AdListener;

import app.ads2.StatsSwitch;

import feed.IndexViewModel;

import app.core.ui.widget.QfqFeedAdView;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

public class FeedSuccessActivityDialog extends BaseActivity implements View.OnClickListener {

    private QfqFeedAdView adView;
    private ConstraintLayout contentLayout;
    private View whiteBgView;
    private ImageView topBgImage;
    private ProgressBar progressBar;
    private TextView withdrawProgressText;
    private TextView addWeightText;
    private ImageView okImage;
    private ImageView closeImage;
    private CustomRoundImageView progressShadowImage;
    private boolean ready = false;
    private TextView addMoneyText;
    private LinearLayout parentLayout;
    /**
     * Set in init when the weight before this feeding already reaches awardWeight; it picks the
     * layout branch and stops closeDialog from opening the red packet reward screen.
     */
    private boolean reachedGoal;
    /**
     * Money text for this feeding's gain, derived in init from addWeight and cleared in onDestroy.
     */
    private String amountText;
    private double weight;
    private double addWeight;
    private int awardWeight;
    /**
     * Cloned from contentLayout in init and reused by the progress animator and showCloseControls;
     * each applyTo pushes all stored constraints, including visibilities, back onto the layout.
     */
    private ConstraintSet constraintSet;
    private ImageView chickenShineImage;
    private Animation chickenShineAnimation;
    private Animation goldShineAnimation;
    private ImageView goldShineImage;
    private ImageView chickenImage;
    private ImageView goldImage;
    private ImageView smallRedPacketImage;
    private Group progressGroup;
    private Activity activity;

    /**
     * Shared exit path for Back, close and OK: when the goal was not reached it first opens
     * RedPacketRewardActivityDialog with addWeight as an extra, then finishes this screen either
     * way.
     */
    private void closeDialog() {
        if (!reachedGoal) {
            Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
            intent.putExtra("addWeight", addWeight);
            startActivity(intent);
        }
        finish();
    }

    private ValueAnimator progressAnimator;

    /**
     * Animates the bar from 0 to endValue over duration milliseconds and stretches the shadow
     * image to follow the fill; a call made while an earlier run is still going is ignored rather
     * than restarted.
     */
    private void animateProgress(int endValue, long duration) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            return;
        }
        progressAnimator = ValueAnimator.ofInt(0, endValue);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(currentValue);
                }
                int progressBarWidth = progressBar.getMeasuredWidth(); // 进度条宽度
                // Shadow width is the filled share of the bar's measured width less 6dp; for
                // example, value 50 of max 100 on a 600px bar gives 300px minus 6dp converted to
                // pixels.
                int offset = currentValue * progressBarWidth / progressBar.getMax() - SizeUtils.dp2px(6);
                // While the fill is narrower than 6dp the result is zero or negative, so the
                // shadow keeps its previous width until the fill passes that point.
                if (offset > 0) {
                    constraintSet.constrainWidth(R.id.pb_iv_shadow, offset);
                    progressShadowImage.setImageResource(R.drawable.pb_shadow);
                    constraintSet.applyTo(contentLayout);
                }
            }
        });
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    /**
     * Adds a press effect: the view shrinks to 80% on touch down and returns to full size on up or
     * cancel. Returning false leaves the event unconsumed, so the view's click listener still
     * fires.
     */
    public void feedback(final View target) {
        if (target == null) {
            return;
        }
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        target.setScaleX(0.8f);
                        target.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        target.setScaleX(1f);
                        target.setScaleY(1f);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Reads the totals, derives reachedGoal and the display strings, starts the shine animations
     * and rewires the layout for one of two states; it must run after bindViews because it writes
     * to the bound views.
     */
    public void init() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        // Without index data, weight, addWeight and awardWeight stay 0, so sumMoney 0 is not below
        // awardWeight 0 and the goal branch is taken.
        if (indexData != null) {
            weight = indexData.getWeight();
            addWeight = IndexViewModel.getInstance().takeAddWeight();
            awardWeight = indexData.getAwardweight();
        }
        // 累计斤 换算的 钱（单位 0.1元 = 1 斤）
        double sumMoney = new BigDecimal(weight).subtract(new BigDecimal(addWeight)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString().isEmpty()
                ? 0
                : Double.parseDouble(new BigDecimal(weight).subtract(new BigDecimal(addWeight)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // 喂鸡 获取的 钱（单位 0.1元 = 1 斤）
        amountText = BigDecimal.valueOf(addWeight).divide(BigDecimal.TEN, 3, BigDecimal.ROUND_HALF_UP).toPlainString();
        // 末位为 0 时去掉一位
        try {
            // The value has three decimal places and at most one trailing zero is dropped:
            // addWeight 1.5 gives "0.150" then "0.15", while addWeight 2 gives "0.200" then
            // "0.20".
            if (!amountText.isEmpty()) {
                if (amountText.endsWith("0")) {
                    amountText = amountText.substring(0, amountText.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sumMoney is the weight before this feeding, so the goal counts only if it was already
        // met beforehand: weight 100, addWeight 5 and awardWeight 100 give 95, which is below 100,
        // so reachedGoal stays false.
        if (sumMoney >= awardWeight) {
            reachedGoal = true;
        }
        String addWeightStr = String.format(getResources().getString(R.string.weightAdd), addWeight + "");
        SpannableString weightSpannableString = new SpannableString(addWeightStr);
        // Enlarges only the last character of the formatted gain text to 15sp.
        weightSpannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), addWeightStr.length() - 1, addWeightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        addWeightText.setText(weightSpannableString);
        chickenShineAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
        chickenShineAnimation.setRepeatCount(Animation.INFINITE);
        chickenShineAnimation.setDuration(2000);
        chickenShineAnimation.setInterpolator(new LinearInterpolator());
        chickenShineImage.startAnimation(chickenShineAnimation);
        // The set is created here, before animateProgress runs, because the animator's update
        // listener applies it on every frame.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        // When the goal is reached, the progress group is hidden, the chicken extends to the
        // layout's right edge and OK sits under the chicken shine. Otherwise the gold shine spins,
        // the chicken ends at the gold image and OK sits under the withdrawal text.
        if (reachedGoal) {
            constraintSet.setVisibility(R.id.progress_group, View.GONE);
            constraintSet.clear(R.id.iv_chicken, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.cl_content, ConstraintSet.RIGHT);
            constraintSet.clear(R.id.iv_ok, ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.iv_chicken_shine, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
        } else {
            goldShineAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
            goldShineAnimation.setRepeatCount(Animation.INFINITE);
            goldShineAnimation.setDuration(2000);
            goldShineAnimation.setInterpolator(new LinearInterpolator());
            goldShineImage.startAnimation(goldShineAnimation);

            constraintSet.setVisibility(R.id.progress_group, View.VISIBLE);
            constraintSet.clear(R.id.iv_chicken, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.iv_gold, ConstraintSet.LEFT);
            constraintSet.clear(R.id.iv_ok, ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.tv_withdraw_progress, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
            // The bar's maximum is the award weight and it fills to the truncated current weight,
            // so weight 95.5 against awardWeight 105 animates to 95 of 105.
            progressBar.setMax(awardWeight);
            animateProgress((int) weight, 3000);

            String addAmount = Base64Utils.decodeStr(getResources().getString(R.string.balanceAdd));
            addAmount = String.format(addAmount, amountText);
            SpannableString amountSpannableString = new SpannableString(addAmount);
            amountSpannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), addAmount.length() - 1, addAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addMoneyText.setText(amountSpannableString);
            // Example: weight 95.5 gives "9.55". awardWeight 105 shows as 10.5.
            String sumMoneyStr = BigDecimal.valueOf(weight).divide(BigDecimal.TEN, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            // Builds "current/target" followed by the decoded currency unit, and this is then
            // inserted into the withdrawal progress template.
            String amountStr = sumMoneyStr + "/" + new BigDecimal(awardWeight).divide(BigDecimal.TEN).toPlainString() + Base64Utils.decodeStr(getString(R.string.yuan));
            String withdrawText = String.format(Base64Utils.decodeStr(getResources().getString(R.string.withdrawalProgress)), amountStr);
            SpannableString progressSpannableString = new SpannableString(withdrawText);
            // Colour, size and bold spans cover everything from index 5 to the end; the try block
            // stops setSpan's exception from breaking the screen if the formatted text is shorter
            // than 5 characters.
            try {
                progressSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffdc3119)), 5, withdrawText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                progressSpannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), 5, withdrawText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                progressSpannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 5, withdrawText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            withdrawProgressText.setText(progressSpannableString);
        }
        // Applies the chosen branch's changes, together with the cloned constraints, to the
        // layout.
        constraintSet.applyTo(contentLayout);
    }

    @Override
    public void onBackPressed() {
        closeDialog();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id ==
                R.id.iv_close ||
                id == R.id.iv_ok
        ) {
            closeDialog();
        }
    }

    /**
     * Stops the progress animator and both shine animations and detaches the animations from their
     * views, so they no longer update the layout once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        reachedGoal = false;
        amountText = null;
        if (goldShineAnimation != null) {
            goldShineAnimation.cancel();
        }
        if (chickenShineAnimation != null) {
            chickenShineAnimation.cancel();
        }
        if (chickenShineImage != null) {
            chickenShineImage.clearAnimation();
            chickenShineImage.setAnimation(null);
        }
        if (goldShineImage != null) {
            goldShineImage.clearAnimation();
            goldShineImage.setAnimation(null);
        }
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    /**
     * The listener reveals the close controls both when the ad shows and when it reports an error,
     * so the user can leave in either case.
     */
    public void loadFeedAd() {
        adView.setListener(new AdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                showCloseControls();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                showCloseControls();
            }
        });
        // A persisted MMKV flag, which defaults to true, selects a different ad code the first
        // time this screen loads an ad; it is then saved as false, so later loads use the regular
        // code.
        boolean firstLoad = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_FEED_SUCCESS_AD", true);
        if (firstLoad) {
            adView.setAdCode("chicken_npfeeding_feed");
            MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", false);
        } else {
            adView.setAdCode("chicken_feeding_feed");
        }
        // With the stats switch off, the controls are shown at once instead of waiting for an ad
        // callback.
        if (!StatsSwitch.isEnabled()) {
            showCloseControls();
        }
    }

    /**
     * OK's visibility is set through the shared ConstraintSet rather than on the view because
     * every later applyTo, including the progress animator's per-frame call, restores the
     * visibility stored in the set.
     */
    public void showCloseControls() {
        if (constraintSet != null) {
            constraintSet.setVisibility(R.id.iv_ok, View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        }
        closeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        init();
        loadFeedAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_success;
    }

    /**
     * Looks up the views and attaches both the click handler and the press effect to the close and
     * OK images; init depends on these fields being set first.
     */
    public void bindViews() {
        topBgImage = findViewById(R.id.iv_top_bg);
        contentLayout = findViewById(R.id.cl_content);
        whiteBgView = findViewById(R.id.iv_white_bg);
        chickenImage = findViewById(R.id.iv_chicken);
        addWeightText = findViewById(R.id.tv_add_weight);
        goldImage = findViewById(R.id.iv_gold);
        addMoneyText = findViewById(R.id.tv_add_money);
        progressBar = findViewById(R.id.pb);
        smallRedPacketImage = findViewById(R.id.iv_small_red_packet);
        withdrawProgressText = findViewById(R.id.tv_withdraw_progress);
        okImage = findViewById(R.id.iv_ok);
        progressGroup = findViewById(R.id.progress_group);
        closeImage = findViewById(R.id.iv_close);
        progressShadowImage = findViewById(R.id.pb_iv_shadow);
        chickenShineImage = findViewById(R.id.iv_chicken_shine);
        goldShineImage = findViewById(R.id.iv_gold_shine);
        parentLayout = findViewById(R.id.ll_parent);
        adView = findViewById(R.id.ad_feed_view);

        closeImage.setOnClickListener(this);
        okImage.setOnClickListener(this);

        feedback(closeImage);
        feedback(okImage);
    }
}
