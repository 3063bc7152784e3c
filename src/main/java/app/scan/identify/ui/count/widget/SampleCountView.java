/*
 * Shows a sample image with a close icon and two captions, and can play a single 750 ms animation.
 * The animation slides the whole view right, narrows the image, fades one caption out and the
 * other in, and pulls the close icon into its corner. Taps are forwarded to an
 * OnSampleActionListener: the close icon calls close(), and the view itself records a statistics
 * event and then calls onSampleClick(). The finished flag, set when the animation ends, blocks
 * replays until reset() restores the starting layout. diff keeps the last computed slide distance,
 * which callers can read through getDiff().
 */
package app.scan.identify.ui.count.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.scan.identify.AppResources;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class SampleCountView extends FrameLayout {

    private ImageView sampleImage;
    private ImageView closeImage;
    private TextView tryText;
    private TextView descText;
    private ImageView triangleImage;
    private LinearLayout imageLayout;
    /**
     * Horizontal slide distance in pixels used by the last playAnimation run; it stays zero until
     * the first run.
     */
    private int diff;
    private AnimatorSet animatorSet;
    /**
     * Set by the animation end listener; while it is true playAnimation returns at once, and only
     * reset() clears it.
     */
    private boolean finished;

    private OnSampleActionListener listener;
    /**
     * Drawable id currently shown in the sample image; setSampleImg replaces it only for non-zero
     * ids.
     */
    private int resId;

    public SampleCountView(@NonNull Context context) {
        this(context, null);
    }

    public SampleCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        finished = false;

        // Gives getResId a value before setSampleImg is ever called.
        resId = app.scan.identify.AppResources.drawable.pub_identify_4_sample_rebar;

        // The layout is attached to this view, so the findViewById calls below resolve its
        // children.
        LayoutInflater.from(context).inflate(AppResources.layout.pub_identify_4_view_count_sample, this, true);

        sampleImage = findViewById(AppResources.id.iv_sample);
        closeImage = findViewById(AppResources.id.iv_close);
        tryText = findViewById(AppResources.id.tv_try);
        descText = findViewById(AppResources.id.tv_desc);
        triangleImage = findViewById(AppResources.id.iv_triangle);
        imageLayout = findViewById(AppResources.id.ll_img);
        init();
    }

    public int getDiff() {
        return diff;
    }

    private void init() {
        // The close icon and the whole view are registered as separate tap targets with separate
        // handlers.
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(this, this::onSampleClicked);
    }

    public int getResId() {
        return resId;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setListener(OnSampleActionListener listener) {
        this.listener = listener;
    }

    private void onCloseClicked() {
        if (listener != null) {
            listener.close();
        }
    }

    private void onSampleClicked() {
        QfqStatistics.create("scanCount_function").params("scanCount_function_desc", "clickPic").send();
        if (listener != null) {
            listener.onSampleClick();
        }
    }

    public void setSampleImg(int res) {
        // A zero id is ignored, leaving both the image and resId unchanged; resId is assigned
        // before setImageResource, so it holds the new id even if that call throws.
        if (res != 0) {
            try {
                resId = res;
                sampleImage.setImageResource(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void playAnimation() {
        // Returns early when the view is not visible, an animation is already running or the last
        // one finished, so repeated calls neither restart nor stack animations.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (animatorSet != null && animatorSet.isRunning()) return;
        if (finished) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageLayout.getLayoutParams();
        int margin = layoutParams.leftMargin + layoutParams.rightMargin;
        int padding = imageLayout.getPaddingLeft() + imageLayout.getPaddingRight();
        // diff is half the screen width minus half of (this width + 67dp), less 9dp; e.g. screen
        // 1080 px, sampleWidth 60, 67dp = 201 and 9dp = 27: 540 − 130.5 = 409.5, cast to 409,
        // minus 27 gives 382.
        int sampleWidth = margin + padding;
        //距离中心偏移值
        diff = (int) (ScreenUtils.getScreenWidth() / 2f - (sampleWidth + SizeUtils.dp2px(67)) / 2f) - SizeUtils.dp2px(9);

        //view自身的平移动画
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, diff);
        //扫一扫提示计数文字的渐隐效果
        ObjectAnimator alphaTryAnimation = ObjectAnimator.ofFloat(tryText, "alpha", 1, 0);
        // Fades the description in from 0 to 1 while the try caption fades out.
        ObjectAnimator alphaDescAnimation = ObjectAnimator.ofFloat(descText, "alpha", 0, 1);

        //样图缩放动画
        ValueAnimator imgScaleXAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(123), SizeUtils.dp2px(67));
        // Each frame writes the animated int into the image's layout width, shrinking it from
        // 123dp to 67dp; setLayoutParams is needed for the new width to be laid out.
        imgScaleXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                if (sampleImage != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
                    layoutParams.width = height;
                    sampleImage.setLayoutParams(layoutParams);
                }
            }
        });

        // The close icon's margins are captured once here, then scaled by a factor running from 1
        // to 0, so the icon ends with zero top and right margins; reset() restores 20dp, not these
        // captured values.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
        final int topMargin = params.topMargin;
        final int rightMargin = params.rightMargin;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
                params.topMargin = (int) (topMargin * value);
                params.rightMargin = (int) (rightMargin * value);
                closeImage.setLayoutParams(params);
            }
        });

        animatorSet = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet apply to all five children, so they
        // move in lockstep.
        animatorSet.setDuration(750).setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(alphaTryAnimation, alphaDescAnimation, imgScaleXAnimator, translationAnimator, valueAnimator);
        // AnimatorSet also calls onAnimationEnd after cancel(), which is why reset() removes this
        // listener before cancelling.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finished = true;
                if (triangleImage != null) {
                    triangleImage.setVisibility(View.INVISIBLE);
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Listeners are removed before cancel so a cancelled run does not set finished or notify the
     * listener; the captions, the 123dp image width, the 20dp close-icon margins, translation and
     * triangle are then restored, and finished is cleared so playAnimation can run again.
     */
    public void reset() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        clearAnimation();
        tryText.setAlpha(1f);
        descText.setAlpha(0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(123);
        sampleImage.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
        params.topMargin = SizeUtils.dp2px(20);
        params.rightMargin = SizeUtils.dp2px(20);
        closeImage.setLayoutParams(params);

        setTranslationX(0);
        triangleImage.setVisibility(VISIBLE);
        finished = false;
    }

    /**
     * Callbacks for the close tap, the sample tap and the end of the animation.
     */
    public interface OnSampleActionListener {
        void close();

        void onSampleClick();

        void onAnimationEnd();
    }
}
