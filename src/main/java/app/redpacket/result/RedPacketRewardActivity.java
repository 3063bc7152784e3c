/*
 * Plays the reward fly-out: shows "+" and the amount, then sends ten light images, centred in the
 * root layout, toward an anchor point and closes itself when the last one ends. onInit reads the
 * amount and anchor and finishes at once on an empty amount. initViews waits for the first layout
 * to measure the content block's centre, then startRewardSequence builds the lights and
 * createRewardAnimationSet gives each one a staggered shrink, fade and move. Back is blocked, so
 * the animation listener's finish call ends the screen.
 */
package app.redpacket.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.main.identify.AppResources;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;


public class RedPacketRewardActivity extends BaseActivity {

    private String content;
    private int[] animAnchorLocation;
    //redpacket 位置
    private int[] redPacketLocation = new int[2];
    //动画目标点
    public int anchorX,anchorY;

    private RelativeLayout rootLayout;
    private TextView moneyText;
    //光点图片
    private ImageView lightView;
    private List<ImageView> lightViews;
    private List<AnimationSet>animationSets;
    //红包内容布局
    private ConstraintLayout contentLayout;
    //是否播放过动画
    private boolean animationStarted = false;

    public static void launch(Context context, String content, int[] animAnchorLocation) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedPacketRewardActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("animAnchorLocation", animAnchorLocation);
        context.startActivity(intent);
    }

    /**
     * Back press and the back key are both swallowed so the sequence cannot be cut short.
     */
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
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
            animAnchorLocation = getIntent().getIntArrayExtra("animAnchorLocation");
            if(animAnchorLocation!=null){
                anchorX = (animAnchorLocation.length > 0)?animAnchorLocation[0]:0;
                anchorY = (animAnchorLocation.length > 1)?animAnchorLocation[1]:0;
                Log.e("TAG","mAnimAnchorX--->"+anchorX);
                Log.e("TAG","mAnimAnchorY--->"+anchorY);
            }
        }
        // With no amount there is nothing to show, so the screen closes before any view lookup.
        if (StringUtils.isEmpty(content)) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_red_packet_reward2;
    }

    private void initViews() {
        rootLayout = findViewById(AppResources.id.root);
        moneyText = findViewById(AppResources.id.tv_money);
        lightView = findViewById(AppResources.id.iv_light);
        contentLayout = findViewById(AppResources.id.cl_content);
        moneyText.setText("+" + content);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("TAG","onGlobalLayout");
                // Removed on the first call so the measurement runs once; the post defers it until
                // the current layout pass is done.
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                contentLayout.post(()->{
                    computeAnchorPosition();
                });
            }

            private void computeAnchorPosition(){
                int []pos = new int[2];
                contentLayout.getLocationOnScreen(pos);
                // Adding the pivot, which is the view's centre unless set otherwise, turns the
                // top-left screen position into the block's centre.
                pos[0] += contentLayout.getPivotX();
                pos[1] += contentLayout.getPivotY();
                redPacketLocation = pos;
                Log.e("TAG","pos[0]--->"+pos[0]);
                Log.e("TAG","pos[1]--->"+pos[1]);
                startRewardSequence();
            }
        });
    }

    private void playLightAnimations(){
        // Loop order does not decide timing; each set's start offset does.
        for (int i = lightViews.size()-1;i>=0;i--){
            ImageView view = lightViews.get(i);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animationSets.get(i));
        }
    }

    //布局完成才开始播动画
    private void startRewardSequence(){
        if(animationStarted){
            return;
        }
        animationStarted = true;
        // Lights are built only once; the started flag already blocks a second pass.
        if(lightViews==null || lightViews.isEmpty()){
            lightViews = new ArrayList<>();
            animationSets = new ArrayList<>();
            //居中, light
            RelativeLayout.LayoutParams lightLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lightLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int lightCount= 10;
            for(int i=0;i<lightCount;i++){
                ImageView view = new ImageView(this);
                view.setImageResource(AppResources.drawable.pub_identify_4_reward_pop_4_ic_img_1);
                //添加
                rootLayout.addView(view, lightLayoutParams);
                lightViews.add(view);
                //动画
                AnimationSet animationSet = createRewardAnimationSet(i);
                // Offsets are (10 - i) × 200 ms: light 9 waits 200 ms and light 0 waits 2000 ms,
                // so light 0 starts and ends last, at 3000 ms.
                animationSet.setStartOffset((lightCount-i) * 200);
                animationSets.add(animationSet);
            }
        }
        rootLayout.post(()->{
            playLightAnimations();
        });
    }

    private AnimationSet createRewardAnimationSet(int index){
        // Shrinks from 0.8 to 0.5 around the view's top-left corner (pivot 0, 0 relative to self).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0.5f,0.8f,0.5f,
                Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());//开始最快后面原来越慢

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        Log.e("TAG","redPacketLocation[0]-->"+redPacketLocation[0]);
        Log.e("TAG","redPacketLocation[1]-->"+redPacketLocation[1]);
        //位移 目标点坐标 - redpacket 位置
        int transX = anchorX - redPacketLocation[0];
        int transY = anchorY - redPacketLocation[1];
        Log.e("TAG","transX--->"+transX);
        Log.e("TAG","transY--->"+transY);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f, transX,
                0.0f, transY);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        // Every part runs 1000 ms, so with a 200 to 2000 ms offset each light ends between 1200
        // and 3000 ms.
        set.setDuration(1000);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the light once its run is over so the fill-after frame does not stay on
                // screen.
                ImageView imageView = lightViews.get(index);
                if(imageView.getAnimation()!=null && imageView.getVisibility()==View.VISIBLE){
                    imageView.clearAnimation();
                    imageView.setVisibility(View.GONE);
                }
                // Light 0 has the largest start offset, so its end is the last of the ten.
                if (index == 0){//最后一个动画结束后关闭页面
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }
}
