/*
 * Animates food icons inside a RelativeLayout: each addFood call creates an ImageView, adds it,
 * and runs an 800 ms ValueAnimator that moves it from y = measured height minus icon height up to
 * y = 0, fading it near the top and detaching it at y = 0. onMeasure records the layout size that
 * the animator reads when it is created, so drops should start after measurement. Running
 * animators sit in a shared list, and the EndListener fires when an end callback empties it.
 * dropFood adds one icon, while startFoodSequence adds four, 200 ms apart, through RxJava,
 * returning to the UI thread for each.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;

import vch.qfq.raise_chicken_lib.R;

public class FoodLayout extends RelativeLayout {

    private static final String TAG = "FoodLayout";

    /**
     * Measured size in pixels, written by onMeasure; both stay 0 until the first measure pass.
     */
    private int viewWidth, viewHeight;
    /**
     * Icon size in pixels, 30 dp each, set in loadDrawables; on a density-3 screen this is 90.
     */
    private int foodWidth, foodHeight;
    private Drawable[] foodDrawables;
    private Drawable foodDrawable;
    /**
     * One LayoutParams instance shared by every food ImageView; bottom alignment places it first,
     * then the animator's setX/setY move it.
     */
    private RelativeLayout.LayoutParams foodLayoutParams;
    private Random random;
    private Interpolator[] interpolators;
    /**
     * Animators still running; created lazily in addFood, and each end callback removes one entry.
     */
    private List<ValueAnimator> animators;
    private Runnable starter;
    private EndListener endListener;

    public interface EndListener {
        void onEnd();
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    public FoodLayout(Context context) {
        this(context, null);
    }

    public FoodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        random = new Random();
        init();
    }

    /**
     * 加载drawable
     */
    private void loadDrawables() {
        Resources resources = getContext().getResources();
        foodDrawable = resources.getDrawable(R.drawable.food_icon);
        foodDrawables = new Drawable[1];
        foodDrawables[0] = foodDrawable;
        foodWidth = SizeUtils.dp2px(30f);
        foodHeight = SizeUtils.dp2px(30f);
    }

    /**
     * 初始化
     */
    private void init() {
        // Must run before the LayoutParams are built, because they read foodWidth and foodHeight.
        loadDrawables();
        initInterpolators();
        foodLayoutParams = new LayoutParams(foodWidth, foodHeight);
        foodLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        starter = new Runnable() {
            @Override
            public void run() {
                addFood();
            }
        };
    }

    /**
     * 自定义属性动画
     */
    public class PointFEvaluator implements TypeEvaluator<PointF> {

        public PointFEvaluator(PointF startValue, PointF endValue) {
        }

        public PointFEvaluator() {
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF pointF = new PointF();
            pointF.x = startValue.x * (1f - fraction) + endValue.x * fraction;
            pointF.y = startValue.y * (1f - fraction) + endValue.y * fraction;
            return pointF;
        }
    }

    private void addFood() {
        final ImageView food = new ImageView(getContext());
        food.setImageDrawable(foodDrawables[0]);
        food.setLayoutParams(foodLayoutParams);
        food.setRotation(30f);
        addView(food);
        if (animators == null) {
            animators = new ArrayList<>();
        }
        ValueAnimator valueAnimator = createFallAnimator(food);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the list's size is read afterwards, so dropping the head entry keeps the
                // count in step with finished animations.
                animators.remove(0);
                // With startFoodSequence, drops start at about 0, 200, 400 and 600 ms and each
                // lasts 800 ms, so the list first empties near 1400 ms and the listener fires
                // once.
                if (animators.size() <= 0 && endListener != null) {
                    endListener.onEnd();
                }
            }
        });
        // Added before start so the list already holds it when its end callback runs.
        animators.add(valueAnimator);
        valueAnimator.start();
    }

    public void dropFood() {
        addFood();
    }

    /**
     * 设置开始动画
     */
    private AnimatorSet createScaleSet(ImageView view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1);
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha 0.3 to 1 and scale 0.2 to 1 run together for 500 ms on the same view.
        animatorSet.setDuration(500);
        animatorSet.playTogether(alpha, sx, sy);
        animatorSet.setTarget(view);
        return animatorSet;
    }

    /**
     * 属性动画插值器
     */
    private void initInterpolators() {
        // Only index 1 is read, by createFallAnimator.
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateDecelerateInterpolator();
        interpolators[2] = new AccelerateInterpolator();
        interpolators[3] = new DecelerateInterpolator();
    }

    private ValueAnimator createFallAnimator(final ImageView view) {
        // Before the first measure viewHeight is 0, so the start y is -foodHeight and the first
        // update already detaches the view.
        PointF startPointF = new PointF(0, viewHeight - foodHeight);
        PointF endPointF = new PointF(0, 0);
        PointFEvaluator evaluator = new PointFEvaluator();
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startPointF, endPointF);
        // Index 1 is AccelerateDecelerateInterpolator, so the icon speeds up and then slows toward
        // the top.
        animator.setInterpolator(interpolators[1]);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);
                // Inside the top band one icon high, alpha becomes 1.1 minus the fraction;
                // fraction 0.9 gives 0.2.
                if (pointF.y < foodHeight) {
                    view.setAlpha(1f - animation.getAnimatedFraction() + 0.1f);
                }
                // Reaching y = 0, the end value, detaches the view; the animator still finishes
                // and fires its end listener.
                if (pointF.y <= 0f) {
                    removeView(view);
                }
            }
        });
        animator.setTarget(view);
        animator.setDuration(800);
        return animator;
    }

    public void startFoodSequence() {
        // Emits 0 through 3, four values, the first at once and then every 200 ms, on RxJava's
        // computation scheduler, which is why onNext posts to the UI thread.
        Observable.intervalRange(0, 4, 0, 200, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        ThreadUtils.runOnUiThread(() -> dropOnUi());
                    }

                    private void dropOnUi() {
                        addFood();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Saved for createFallAnimator and randomPoint, which read them when they run rather than
        // following later size changes.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * 在布局左下（level 1）或右上（level 2）四分之一区域内取随机点
     */
    private PointF randomPoint(int level) {
        PointF pointF = new PointF();
        // nextInt needs a positive bound, so half the width must exceed foodWidth and half the
        // height must exceed foodHeight, or it throws IllegalArgumentException; any level other
        // than 1 or 2 returns (0, 0).
        if (level == 1) {
            pointF.x = random.nextInt(viewWidth / 2 - foodWidth);
            pointF.y = viewHeight / 2 + random.nextInt(viewHeight / 2 - foodHeight);
        } else if (level == 2) {
            pointF.x = viewWidth / 2 + random.nextInt(viewWidth / 2 - foodWidth);
            pointF.y = random.nextInt(viewHeight / 2 - foodHeight);
        }
        return pointF;
    }
}
