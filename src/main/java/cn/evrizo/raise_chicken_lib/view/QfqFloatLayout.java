/*
 * Moves the view around a rectangle in straight diagonal legs, and it bounces off the rectangle's
 * edges. hide, or setVisibility(VISIBLE), starts a cycle. If no range is set, the range is filled
 * from the parent's visible rect, waiting for layout when needed. The view is then placed at a
 * random spot or the top-right corner, and startMoving builds a linear animator over x whose
 * update listener derives y from the leg's angle. Each leg's end listener starts the next leg
 * unless stopMoving set stopped, and inProgress keeps a second cycle from starting while one runs.
 * A bound Lifecycle pauses and resumes the animator.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

public class QfqFloatLayout extends RelativeLayout {

    //动画时间
    private long maxDuration;
    //移动的上下角度 90 - angle是移动的左右角度
    private int angle;
    //是否移到屏幕右边
    private boolean atRightEdge;
    //记录开始移动时x的位置
    private int startX;
    //结束移动时x的位置
    private int endX;
    //位移动画
    private ValueAnimator moveAnimator;
    //记录开始移动的y坐标
    private int startY;
    //是否停止移动
    private boolean stopped;
    //是否移动屏幕向上移动
    private boolean movingUp;
    //移动的区域
    private final Rect movingRange;

    //随机坐标
    private final Random random;
    /**
     * True from hide until a leg ends with stopped set, or until startMoving finds an empty range.
     * While true, hide does nothing, and so does the hide(false) call inside
     * setVisibility(VISIBLE).
     */
    private boolean inProgress;

    //生命周期观察者
    private LifecycleObserver lifecycleObserver;
    /**
     * The lifecycle the observer is registered with, kept so that detaching can unregister the
     * observer and attaching can register it again.
     */
    private Lifecycle boundLifecycle;

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * startMoving replaces angle with a random value on every leg, so 60 only matters before the
     * first leg. setTranslationZ(10) draws the view above siblings that have a lower z.
     */
    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        random = new Random();
        angle = 60;
        maxDuration = 5000;
        movingRange = new Rect();
        setTranslationZ(10);
    }

    /**
     * Detaching cancels the leg cycle and unregisters the lifecycle observer, so lifecycle events
     * no longer reach this view while it is off the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMoving();
        if (boundLifecycle != null && lifecycleObserver != null) {
            boundLifecycle.removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (boundLifecycle != null && lifecycleObserver != null) {
            boundLifecycle.addObserver(lifecycleObserver);
        }
    }

    /**
     * 记得调这个方法设定持续时间，不设置默认5秒
     *
     * @param maxDuration 最大持续时间(ms)
     */
    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    //设定移动区域,默认为父布局的可见区域
    public void setMovingRange(Rect rect) {
        if (rect != null && !rect.isEmpty()) {
            movingRange.set(rect);
        }
    }

    /**
     * Any value other than VISIBLE stops moving. VISIBLE clears stopped and calls hide(false),
     * which starts a cycle from the top-right corner unless one is already in progress.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            stopMoving();
        } else {
            stopped = false;
            hide(false);
        }
    }

    /**
     * Removes the observer from the previously bound lifecycle before registering a new observer,
     * so only the latest lifecycle drives this view. A null lifecycle leaves the current binding
     * as it is.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            if (null != lifecycleObserver && null != boundLifecycle) {
                boundLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            boundLifecycle = lifecycle;
            lifecycle.addObserver(lifecycleObserver = (LifecycleEventObserver) (source, event) -> onLifecycleChanged(source, event));
        }
    }

    private void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeMoving();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseMoving();
        }
    }

    /**
     * With invisible true, the view is hidden and then shown at a random spot in the range; with
     * false, it starts from the top-right corner. While no range is set, show waits for the next
     * global layout, so the parent has a size to read.
     */
    public void hide(boolean invisible) {
        // Guards against re-entry, because show() calls setVisibility(VISIBLE), which calls
        // hide(false) again. inProgress is cleared when a leg ends while stopped, or when no leg
        // can start.
        if (inProgress) {
            return;
        }
        inProgress = true;
        stopped = false;
        // setVisibility(INVISIBLE) sets stopped again through stopMoving. The
        // setVisibility(VISIBLE) call inside show clears it before the leg starts.
        if (invisible) {
            setVisibility(INVISIBLE);
        }
        if (movingRange.isEmpty()) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before anything else, so show runs once even though
                    // later layouts keep firing.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show(invisible);
                }
            });
        } else {
            show(invisible);
        }
    }

    public void pauseMoving() {
        if (moveAnimator != null && !moveAnimator.isPaused()) {
            moveAnimator.pause();
        }
    }

    //停止移动
    public void stopMoving() {
        // Cancelling runs the end listener, which sees stopped and clears inProgress instead of
        // starting a new leg.
        stopped = true;
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
    }

    public boolean isMoving() {
        return moveAnimator != null && moveAnimator.isRunning() && !moveAnimator.isPaused();
    }

    public void resumeMoving() {
        if (moveAnimator != null && moveAnimator.isPaused()) {
            moveAnimator.resume();
        }
    }

    private void show(boolean invisible) {
        //确保初始化好了
        ensureMovingRange();
        if (invisible) {
            setRandomPosition();
        } else {
            resetPosition();
        }
        setVisibility(VISIBLE);
        startMoving();
    }

    //确保初始化好了
    private void ensureMovingRange() {
        // Fills the range with the parent's visible rect in the parent's own coordinates, which is
        // the space that getX and setX work in. The cast needs the parent to be a ViewGroup.
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }
    }

    private void startMoving() {
        // A range with no width or height cannot hold a leg. The cycle ends here, and inProgress
        // is cleared so that a later hide can try again.
        if (movingRange.width() <= 0 || movingRange.height() <= 0) {
            inProgress = false;
            return;
        }
        // Listeners are removed before cancelling, so the old end listener does not start a second
        // leg alongside this one.
        if (null != moveAnimator) {
            moveAnimator.removeAllListeners();
            if (moveAnimator.isRunning()) {
                moveAnimator.cancel();
            }
            moveAnimator = null;
        }
        startY = (int) getY();
        // The angle is 30 to 69 degrees, chosen again for each leg.
        angle = random.nextInt(40) + 30;
        computeAnimationRange();
        moveAnimator = ObjectAnimator.ofInt(startX, endX);
        final int widthSpan = Math.abs(startX - endX);
        // Duration is 6 ms per pixel of horizontal travel, since span / 0.05 * 0.3 equals span *
        // 6. For example, 500 px gives 3000 ms, so speed is the same for short and long legs.
        moveAnimator.setDuration((long) (widthSpan / 0.05 * 0.3));
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.addUpdateListener(animation -> updatePosition(widthSpan, animation));
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (stopped) {
                    inProgress = false;
                } else {
                    //重新开始
                    startMoving();
                }
            }
        });
        moveAnimator.start();
    }

    /**
     * The vertical offset is the horizontal distance covered divided by tan(angle). At 45 degrees,
     * 100 px across moves 100 px vertically; at 60 degrees it moves about 57 px after truncation.
     */
    private void updatePosition(int widthsSpan, ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        setX(x);
        int span;
        //实际span
        if (atRightEdge) {
            // The span stays positive in both directions, so movingUp alone decides the sign of
            // the vertical move.
            span = startX - x;
        } else {
            span = x - startX;
        }
        double y;
        if (movingUp) {
            //向上移动
            y = startY - span / Math.tan(Math.toRadians(angle));
        } else {
            y = startY + span / Math.tan(Math.toRadians(angle));
        }
        int newY = (int) y;
        setY(newY);
        // Reaching the bottom or top flips direction and cancels the leg, and the end listener
        // then starts the next one. The top check is against the range's top.
        if (!movingUp && newY >= movingRange.bottom - getHeight()) {
            movingUp = true;
            moveAnimator.cancel();
        }

        if (movingUp && newY <= movingRange.top) {
            movingUp = false;
            moveAnimator.cancel();
        }
    }

    /**
     * startX takes the current x, and endX takes the far limit in the current direction: the
     * range's left when heading left, or right minus width when heading right.
     */
    private void computeAnimationRange() {
        int width = getWidth();
        float x = getX();
        // Direction flips only when x sits exactly at the left or the right limit. Otherwise the
        // previous direction is kept, so a leg cut short by a vertical bounce keeps heading the
        // same way.
        if (x == movingRange.left) {
            atRightEdge = false;
        }
        if (x == (movingRange.right - width)) {
            atRightEdge = true;
        }
        startX = (int) x;
        if (atRightEdge) {
            endX = movingRange.left;
        } else {
            endX = movingRange.right - width;
        }
    }

    /**
     * Picks x in [left, right - width) and y in [top, bottom - height), so the whole view fits. An
     * axis where the view is at least as large as the range keeps its current position, which also
     * keeps nextInt from getting a bound that is not positive.
     */
    private void setRandomPosition() {
        int width = getWidth();
        int height = getHeight();
        int maxX = movingRange.right - width;
        int maxY = movingRange.bottom - height;
        if (maxX > movingRange.left) {
            int x = movingRange.left + random.nextInt(maxX - movingRange.left);
            setX(x);
        }
        if (maxY > movingRange.top) {
            int y = movingRange.top + random.nextInt(maxY - movingRange.top);
            setY(y);
        }
    }

    private void resetPosition() {
        int width = getWidth();
        int height = getHeight();
        int maxX = movingRange.right - width;
        int maxY = movingRange.bottom - height;
        if (maxX > 0) {
            // Puts the view at the right limit and the range's top, so computeAnimationRange sets
            // atRightEdge and the first leg heads left.
            setX(maxX);
        }
        if (maxY > 0) {
            setY(movingRange.top);
        }
    }
}
