/*
 * Shows the result of a red packet draw: a coin amount turned into a money string, plus an
 * optional recognised item with its name, rarity bar and cover picture. launch packs the coin
 * count, the special flag, the item and a screen location into the intent. onInit reads them back,
 * finds views, wires clicks and then runs init, which picks the big or small packet layout and
 * chains into bindResultData and showMoney. The special flag picks between the big packet,
 * aperture Lottie and item flag on one side and the small packet with a pulsing shine on the
 * other. Either get button hands moneyValue and the location to RedPacketRewardActivity and closes
 * this screen.
 */
package app.redpacket.result;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.client.common.ui.widget.Base64TextView;
import com.obmeren.app.bean.result.GeneralDataBean;
import app.identify.dialog6.ItemInfoDialog;
import app.main.identify.AppResources;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;


import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketResultActivity extends BaseActivity{

    private ConstraintLayout parentLayout;
    private ImageView closeButton;
    /**
     * Raw coin count; showMoney divides it by 10000 to get the shown amount.
     */
    private double coin;
    private boolean isSpecial;
    /**
     * Formatted amount set by showMoney and passed to the reward screen; it stays null if
     * formatting throws, and that screen finishes at once on empty content.
     */
    private String moneyValue;
    private ImageView shineBg;
    private ConstraintLayout bigPacketLayout, smallPacketLayout;
    private ConstraintLayout itemInfoLayout;
    private ImageView coverImage, flagImage;
    /**
     * Screen location passed unchanged to RedPacketRewardActivity, where it becomes the point the
     * lights fly to.
     */
    private int[] animLocation;
    private ImageView smallGetButton;
    private ImageView bigGetButton;
    private TextView bigMoneyText;
    private TextView smallMoneyText;
    private TextView nameText;
    private ProgressBar rareProgress;
    /**
     * Constraint copies cloned in findViews; init and bindResultData edit and re-apply them, so
     * findViews must run first.
     */
    private ConstraintSet mainConstraints;
    private ConstraintSet itemInfoConstraints;
    private ItemInfoDialog itemInfoDialog;
    private GeneralDataBean resultItem;
    private Base64TextView tipText;
    private ImageView titleImage;
    private LottieAnimationView apertureAnim;
    private LottieAnimationView fireworkAnim;
    private AnimatorSet shineAnimator;

    /**
     * Returns quietly on a null context; onInit reads the item back with getSerializableExtra, so
     * it travels as a Serializable extra.
     */
    public static void launch(Context context, double coin, boolean isSpecial, GeneralDataBean dataBean, int[] location) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedPacketResultActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("isSpecial", isSpecial);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to 0 coins, a non-special packet, and a null item and location;
        // a null item hides the item block.
        if (getIntent() != null) {
            coin = getIntent().getDoubleExtra("coin", 0);
            isSpecial = getIntent().getBooleanExtra("isSpecial", false);
            resultItem = (GeneralDataBean) getIntent().getSerializableExtra("dataBean");
            animLocation = getIntent().getIntArrayExtra("location");
        }
        // Order matters: findViews clones the constraint sets that init edits.
        findViews();
        bindClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_red_packet_result;
    }

    private void init() {
        titleImage.setImageResource(isSpecial
                ? AppResources.drawable.pub_identify_4_big_packet_title
                : AppResources.drawable.pub_identify_4_small_packet_title);
        tipText.setText(isSpecial
                        ? getString(AppResources.string.pub_identify_get_big_award)
                        : getString(AppResources.string.pub_identify_get_small_award),
                TextView.BufferType.NORMAL);
        // The "h," prefix makes the height the computed side, from 618:86 for the big title or
        // 695:86 for the small one.
        mainConstraints.setDimensionRatio(titleImage.getId(), isSpecial ? "h,618:86" : "h,695:86");
        //设置可视
        mainConstraints.setVisibility(bigPacketLayout.getId(), isSpecial ? View.VISIBLE : View.GONE);
        mainConstraints.setVisibility(smallPacketLayout.getId(), isSpecial ? View.GONE : View.VISIBLE);
        mainConstraints.setVisibility(apertureAnim.getId(), isSpecial ? View.VISIBLE : View.GONE);

        // The item block is re-anchored under whichever packet layout stays visible, since the
        // other is GONE; clearing first drops the old top link before the new one is connected.
        mainConstraints.clear(itemInfoLayout.getId(), ConstraintSet.TOP);
        mainConstraints.connect(itemInfoLayout.getId(),
                ConstraintSet.TOP, isSpecial ? bigPacketLayout.getId() : smallPacketLayout.getId(), ConstraintSet.BOTTOM);
        mainConstraints.setMargin(itemInfoLayout.getId(), ConstraintSet.TOP, SizeUtils.dp2px(48));
        // Applied before bindResultData, which edits the same set again for the item block and
        // re-applies it.
        mainConstraints.applyTo(parentLayout);
        bindResultData();
    }

    private void findViews() {
        parentLayout = findViewById(AppResources.id.cl_parent);
        closeButton = findViewById(AppResources.id.iv_close);
        titleImage = findViewById(AppResources.id.iv_title);
        tipText = findViewById(AppResources.id.tv_tip);
        //small
        smallPacketLayout = findViewById(AppResources.id.cl_small_packet);
        smallGetButton = findViewById(AppResources.id.iv_small_get);
        smallMoneyText = findViewById(AppResources.id.tv_small_money);
        //big
        bigPacketLayout = findViewById(AppResources.id.cl_big_packet);
        bigMoneyText = findViewById(AppResources.id.tv_big_money);
        bigGetButton = findViewById(AppResources.id.iv_big_get);
        //item
        itemInfoLayout = findViewById(AppResources.id.cl_item_info);
        coverImage = findViewById(AppResources.id.iv_cover);
        nameText = findViewById(AppResources.id.tv_name);
        flagImage = findViewById(AppResources.id.iv_flag);
        rareProgress = findViewById(AppResources.id.pb_rare_index);
        shineBg = findViewById(AppResources.id.iv_shine_bg);

        apertureAnim = findViewById(AppResources.id.lottie_aperture_bg);
        fireworkAnim = findViewById(AppResources.id.lav_fire_work);

        mainConstraints = new ConstraintSet();
        mainConstraints.clone(parentLayout);
        itemInfoConstraints = new ConstraintSet();
        itemInfoConstraints.clone(itemInfoLayout);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::closeActivity);
        QfqFunctionUtil.setClickEvent(smallGetButton, this::onSmallGetClicked);
        QfqFunctionUtil.setClickEvent(bigGetButton, this::onBigGetClicked);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::showItemInfo);
    }

    private void closeActivity() {
        finish();
    }

    private void onSmallGetClicked() {
        openRewardDetail();
    }

    private void onBigGetClicked() {
        openRewardDetail();
    }

    private void openRewardDetail() {
        RedPacketRewardActivity.launch(this, moneyValue, animLocation);
        finish();
    }

    private void bindResultData() {
        // Clears old content first, so a missing item field leaves an empty view rather than an
        // earlier value.
        resetViews();
        itemInfoConstraints.setVisibility(flagImage.getId(), isSpecial ? View.VISIBLE : View.GONE);
        itemInfoConstraints.applyTo(itemInfoLayout);
        if (mainConstraints != null) {
            mainConstraints.setVisibility(itemInfoLayout.getId(), resultItem == null ? View.GONE : View.VISIBLE);
            mainConstraints.applyTo(parentLayout);
        }
        if (resultItem != null) {
            if (!StringUtils.isEmpty(resultItem.getKeyword())) {
                nameText.setText(resultItem.getKeyword());
            }
            // Score times 100, kept to two places and then truncated by intValue: score 0.756
            // gives 75.6, so the bar (max 100 from resetViews) shows 75.
            BigDecimal bigDecimal = new BigDecimal(resultItem.getScore()).multiply(BigDecimal.TEN);
            int progress = bigDecimal.multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            Log.e("TAG", "progress--->" + progress);
            rareProgress.setProgress(progress);
            // Prefers the remote image through Glide; otherwise it decodes the local origin file,
            // and any failure there just leaves the cover empty.
            if (resultItem.getBaike_info() != null && !StringUtils.isEmpty(resultItem.getBaike_info().getImage_url())) {
                Glide.with(this)
                        .load(resultItem.getBaike_info().getImage_url())
                        .into(coverImage);
            } else {
                try {
                    if (!StringUtils.isEmpty(resultItem.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(resultItem.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //开始金额动画计算
        showMoney();
    }

    private void showMoney() {
        try {
            // FLOOR division to four places never rounds the amount up: coin 5.5 gives 0.0005
            // rather than 0.0006.
            double v = new BigDecimal(coin).divide(new BigDecimal(10000), 4, RoundingMode.FLOOR).doubleValue();
            Log.e("TAG","v--->"+v);
            // From 0.01 the value is floored to two places (1.2345 → "1.23"). Otherwise four
            // places keep small amounts visible: coin 5 → "0.0005", coin 50 → "0.005".
            if (v >= 0.01) {
                moneyValue = BigDecimal.valueOf(v).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            } else {
                moneyValue = BigDecimal.valueOf(v).setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            }
            if (moneyValue != null) {
                // Strings longer than three characters get smaller text: coin 25000 gives "2.5" at
                // 75f/35f, while coin 123456 gives "12.34" at 52f/26f.
                bigMoneyText.setTextSize(moneyValue.length() > 3 ? 52f : 75f);
                smallMoneyText.setTextSize(moneyValue.length() > 3 ? 26f : 35f);
                if (isSpecial) {
                    bigMoneyText.setText(moneyValue);
                } else {
                    smallMoneyText.setText(moneyValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when formatting failed, so the background effect still plays.
        if(isSpecial){
            apertureAnim.playAnimation();
        }else{
            startShineAnimation();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endless shine set and both Lottie views; shineAnimator exists only for
        // non-special packets, hence the null check, and its listeners are dropped before cancel
        // so none fire.
        try {
            //光点动画
            shineBg.clearAnimation();
            shineBg.setAnimation(null);
            if (shineAnimator != null) {
                shineAnimator.pause();
                shineAnimator.removeAllListeners();
                shineAnimator.cancel();
                shineAnimator = null;
            }
            //apertureAnim
            if (apertureAnim != null) {
                apertureAnim.cancelAnimation();
                apertureAnim.clearAnimation();
            }
            if (fireworkAnim != null) {
                fireworkAnim.cancelAnimation();
                fireworkAnim.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startShineAnimation() {
        //缩放
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(shineBg, "scaleX", 1f, 1.2f, 1f);
        // INFINITE repeat means the pulse stops only when onDestroy cancels the set.
        objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(shineBg, "scaleY", 1f, 1.2f, 1f);
        objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);

        shineAnimator = new AnimatorSet();
        shineAnimator.playTogether(objectAnimatorX,objectAnimatorY);
        // One 800 ms cycle scales 1 → 1.2 → 1 at a steady rate; the set's duration is passed to
        // both children.
        shineAnimator.setDuration(800);
        shineAnimator.setInterpolator(new LinearInterpolator());
        shineAnimator.start();
    }

    private void showItemInfo(){
        // Nothing happens without an item; the block is GONE in that case anyway.
        if(resultItem!=null){
            // One dialog instance is created on first tap and reused after that.
            if (itemInfoDialog == null) {
                itemInfoDialog = new ItemInfoDialog();
            }
            // Skips a second show while the dialog is still attached, and any show once the
            // fragment manager is destroyed.
            if (itemInfoDialog.isAdded() || getSupportFragmentManager().isDestroyed()) {
                return;
            }
            itemInfoDialog.showWithItem(getSupportFragmentManager(), "itemInfo",resultItem);
        }
    }

    private void resetViews() {
        coverImage.setImageDrawable(null);
        moneyValue = null;
        nameText.setText("");

        // Max 100 matches the score-times-100 progress set in bindResultData.
        rareProgress.setMax(100);
        rareProgress.setProgress(0);

        // The flag starts hidden; bindResultData shows it again for special packets.
        itemInfoConstraints.setVisibility(flagImage.getId(), View.GONE);
        itemInfoConstraints.applyTo(itemInfoLayout);
    }

}
