/*
 * Shows a coin or cash reward amount passed in the intent, then plays a staggered flight of ten
 * coin images and closes itself when the last coin lands. onInit reads addWeight, initViews
 * formats the amount, and showGoldCoins builds the coin views with one animation set each before
 * posting their start. goldImages and goldAnimations are parallel lists indexed by coin position,
 * and each set's end listener looks up its own coin by that index. The back key is swallowed, so
 * the end of the animation is the only way this screen finishes.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

public class RedPacketRewardActivityDialog extends BaseActivity {
    private ImageView lightView;
    private TextView titleView;
    private TextView moneyView;
    private RelativeLayout rootLayout;
    /**
     * The amount from the addWeight extra; it is 0 when the extra is absent.
     */
    private double addWeight;
    private List<ImageView> goldImages;
    private List<AnimationSet> goldAnimations;


    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public int getLayoutId() {
        return R.layout.dialog_fragment_red_packet_reward2;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            addWeight = getIntent().getDoubleExtra("addWeight", 0);
        }
        initViews();
    }


    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.root);
        moneyView = findViewById(R.id.tv_money);
        lightView = findViewById(R.id.iv_light);
        titleView.setText(Base64Utils.decodeStr(getString(R.string.reward_coin)));
        // Amounts under 0.1 are shown as whole coins; for example, 0.05 * 1000 = 50 gives "+50"
        // plus the coin unit, and the int cast cuts off any fraction.
        if (addWeight < 0.1) {
            moneyView.setText("+" + (int)(addWeight * 1000) +  Base64Utils.decodeStr(getString(R.string.coin)));
        } else {
            // Larger amounts are divided by 10 to two decimals, rounding half up; for example,
            // 1.25 becomes 0.13 and is shown as "+0.13" plus the yuan unit.
            String money =  BigDecimal.valueOf(addWeight).
                    divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(money)) {
                moneyView.setText("+" + money +  Base64Utils.decodeStr(getString(R.string.yuan)));
            }
        }
        showGoldCoins();
    }

    /**
     * 创建单个金币的缩放、淡出和平移组合动画，结束后隐藏该金币
     */
    private AnimationSet createGoldAnimation(int offset) {
        // scale 缩放动画
        // 以自身左上角为基准点，从0.8倍缩小到0.5倍
        Animation scaleAnimation = new ScaleAnimation(0.8f, 0.5f, 0.8f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true); // 保持动画结束后的状态
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        // alpha透明度 0为全透明 1为全不透明
        // 1 动画开始时的透明度
        // 0.2 动画结束时的透明度
        Animation alphaAnimation = new AlphaAnimation(1, 0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true); // 保持动画结束后的状态
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // translate 平移动画
        // Animation.ABSOLUTE ： 表示为绝对位置，单位为像素 px
        // Animation.RELATIVE_TO_SELF ： 表示动画坐标系相对于自身
        // Animation.RELATIVE_TO_PARENT ： 表示动画坐标系相对于父布局
        // X轴从自身0位置移动到父布局宽度的-32%
        // Y轴从自身0位置移动到父布局高度的-40%
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 
                0, Animation.RELATIVE_TO_PARENT, -0.32f, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_PARENT, -0.4f);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true); // 保持动画结束后的状态
        translateAnimation.setInterpolator(new LinearInterpolator());

        // The three animations run together for 1000 ms, and fill-after keeps each coin shrunken,
        // faded and shifted until the end listener hides it.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);
        animationSet.setFillAfter(true); // 保持动画结束后的状态
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // offset is the coin's index in goldImages, captured when the set is built, so
                // each listener hides only its own coin.
                ImageView imageView = goldImages.get(offset);
                if (imageView.getAnimation() != null){
                    if (imageView.getVisibility() == View.VISIBLE) {
                        imageView.clearAnimation();
                        imageView.setVisibility(View.GONE);
                    }
                }
                // Coin 0 has the largest start offset, (10 - 0) * 200 = 2000 ms, so its set ends
                // last, at 3000 ms; finishing there closes the screen after every coin has flown.
                if (offset == 0) {
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animationSet;
    }
    private void startGoldAnimations() {
        // 从后往前依次显示金币并启动动画
        for(int i = goldImages.size() -1 ; i >= 0; i--) {
            ImageView imageView = goldImages.get(i);
            imageView.setVisibility(View.VISIBLE);
            // Each coin becomes visible right before its set starts, but the sets' start offsets,
            // not this loop order, decide when each one moves.
            imageView.startAnimation(goldAnimations.get(i));
        }
    }
    private void showGoldCoins() {
        // The coins are built only once; a call with the lists already filled just restarts the
        // animations.
        if (goldImages == null || goldImages.isEmpty()) {
            goldImages = new ArrayList<>();
            goldAnimations = new ArrayList<>();
            // One centered LayoutParams is shared by all ten views, so every coin starts stacked
            // at the middle of rootLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            for (int i = 0; i < 10; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.gold_icon_2);
                rootLayout.addView(imageView, params);
                goldImages.add(imageView);
                AnimationSet animationSet = createGoldAnimation(i);
                // The stagger runs from 2000 ms for i = 0 down to 200 ms for i = 9, so
                // higher-indexed coins fly first.
                animationSet.setStartOffset((10 - i) * 200);
                goldAnimations.add(animationSet);
            }

        }
        // Posting defers the start until rootLayout has been laid out, so the parent-relative
        // translation is measured against its real size.
        rootLayout.post(() -> startGoldAnimations());
    }
}
