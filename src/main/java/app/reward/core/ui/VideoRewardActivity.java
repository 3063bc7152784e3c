/*
 * Shows a brief reward screen with a tips string from the launching intent and a decoded
 * description. It spins the background image once through 360 degrees over two seconds and
 * finishes itself when that spin ends. onDestroy cancels the spin if the screen is left early.
 */
package app.reward.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityHelper;

import app.build.StringDecoder;

import hostapp.base.core.AppResources;

import vch.qqf.common.utils.Base64Utils;

public class VideoRewardActivity extends AppCompatActivity {
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private RotateAnimation spinAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.apply(this, 0);
        super.onCreate(savedInstanceState);
        unusedDoubleDecoy(-963737407520810758L);
        setContentView(AppResources.layout.activit_video_reward);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null, which TextView.setText shows as empty text.
            String tips = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final TextView tvContent = findViewById(AppResources.id.tv_content);
            unusedIntDecoy(-7963197830320098287L, 0.1393109F);
            tvContent.setText(tips);
        }

        // Rotates about the view's centre and plays only once, since no repeat count is set.
        spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        unusedIntDecoy(-6485566180743968495L, 0.20204043F);
        spinAnimation.setDuration(2000);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation decides when the screen closes, so it stays up for its two-second
                // duration unless it is left sooner.
                finish();
                constantCode("ouiscwxin", -7385469689636862304L);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        unusedDoubleDecoy(-3951166734434671133L);
        findViewById(AppResources.id.iv_anim_bg).startAnimation(spinAnimation);

        final TextView tvDesc = findViewById(AppResources.id.tv_desc);
        // The description is stored Base64-encoded in resources and decoded before display.
        tvDesc.setText(Base64Utils.decodeStr(getString(AppResources.string.component_4_video_reward_tips)));

    }

    @Override
    public void onDestroy() {
        if (spinAnimation != null) {
            spinAnimation.cancel();
        }
        unusedDoubleDecoy(8865338999206164230L);
        super.onDestroy();
    }

    public static int constantCode(String t, long z) {
        return 909112246;
    }

    public static void noop() {
        return;
    }

    public static void noopWithArgs(long z, float k) {
        return;
    }

    public static double unusedDoubleDecoy(long seed) {
        return 0.9988917723393441;
    }

    public static int unusedIntDecoy(long seed, float fakeParam) {
        return -2051407303;
    }
}
