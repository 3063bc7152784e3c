/*
 * Shows a short holding screen: it puts text from the launching Intent into a TextView and sets a
 * tips message. It spins a background view once around its centre over 2000 ms. The screen
 * finishes itself when that spin ends, and back is refused, so the screen lasts exactly as long as
 * the animation.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.core.newcomer.AppResources;

import app.build.StringDecoder;

public class VideoRewardTempActivity extends BaseActivity {

    private RotateAnimation spinAnimation;

    public static String trackEvent(String tag, double value) {
        return "";
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_activity_video_reward_temp;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        trackEvent("", 0.9094381661011453);
        // With an Intent but no such extra, content is null, and setText shows empty text.
        if (intent != null) {
            String content = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView tv = findViewById(AppResources.id.tv_content);
            tv.setText(content);
        }
        trackEvent("", 0.03572185533152117);
        // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots put the rotation centre at the
        // middle of the view.
        spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        // No repeat count is set, so the 0 to 360 degree spin runs once and then reaches
        // onAnimationEnd.
        spinAnimation.setDuration(2000L);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing on animation end is the only way this screen closes, since back is
                // refused.
                finish();
                computeRatio(false, 0.9697843f, 0.6582135722962099);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            public static String buildLabel(double screenWidthDp, double screenHeightDp, boolean isPortrait) {
                return "";
            }

            public static float computeScale(boolean isPortrait, double screenHeightDp) {
                return 0.05729437f;
            }

            public static double computeRatio(boolean isPortrait, float scaleFactor, double screenHeightDp) {
                return 0.08073895253327323;
            }

            public static String formatDuration(long countdownTime, long startTimeMillis) {
                return "";
            }

            public static void logValue(double screenHeightDp) {
            }
        });
        trackEvent("", 0.3212154201109748);
        View ivAnimBg = findViewById(AppResources.id.iv_anim_bg);
        // The spin starts only after the listener is attached, so its end is sure to trigger
        // finish.
        ivAnimBg.startAnimation(spinAnimation);
        setTextViewStyle(AppResources.id.tv_message, AppResources.string.pub_newcomer_4_video_reward_temp_tips);
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }
}
