/*
 * Moves a layout back and forth across a rectangle on a slant. It turns back vertically when it
 * reaches the bottom or top of the rectangle, and horizontally when it reaches the left or right
 * edge. startMoving, or making the view visible, takes the rectangle from the parent if none was
 * set, places the view and calls startAnimation, which runs one ValueAnimator leg from the current
 * X to a horizontal edge. Each frame sets X from the animated value and derives Y from the
 * horizontal offset and a random slope angle, and hitting a vertical limit cancels the leg. The
 * end listener then starts the next leg from wherever the view is, unless stopped is set. A bound
 * Lifecycle pauses and resumes the current leg.
 */
package app.client.common.ui.floating;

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

/**
 * 在移动范围内斜向移动，碰到上下边缘时反弹的视图
 */
public class WanderingView extends RelativeLayout {
    /**
     * Supplies the random start position and a fresh slope angle for each leg.
     */
    private final Random random;

    // 移动范围
    private final Rect movingRange;

    // 最大持续时间
    private long maxDuration;

    // 动画方向标识
    private boolean movingRight;

    // 是否已到底边
    private boolean reachedBottom;

    // 水平移动和垂直消耗的比例
    private int slopeDegrees;

    // 当前X位置
    private int currentX;
    // 目标X位置
    private int targetX;
    // 起始Y位置
    private int startY;

    // 是否停止
    private boolean stopped;

    /**
     * Set by startMoving and cleared by stopMoving. While it is true, further startMoving calls
     * return at once, which keeps the setVisibility(VISIBLE) call inside show from starting a
     * second run.
     */
    private boolean hiding;

    // 动画控制对象
    private ValueAnimator animator;

    // 生命周期绑定
    private LifecycleObserver lifecycleObserver;
    /**
     * The Lifecycle the current observer was added to, kept so bindLifecycle can remove that
     * observer when it rebinds.
     */
    private Lifecycle boundLifecycle;

    /**
     * Each shorter constructor delegates to the four-argument one, which sets every default.
     */
    public WanderingView(@NonNull Context context) {
        this(context, null);
        logState(-2095744856, true, true);
    }

    public WanderingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        logState(-1052350323, false, false);
    }

    public WanderingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        logStep("iapsassxdh", -705187762);
    }

    public WanderingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logToggle(true, false, 6113469024492112254L);
        random = new Random();
        // Default slope angle in degrees, used until startAnimation picks a random one for each
        // leg.
        slopeDegrees = 60;
        logStep("tct", -233565590);
        maxDuration = 5 * 1000;
        movingRange = new Rect();
        logToggle(true, false, 2894591361035590495L);
        // Raises the view by 10 pixels on the Z axis so it draws above siblings with lower
        // elevation.
        setTranslationZ(10);
    }



    /**
     * These static accessors let the anonymous listeners read and change this view's private
     * state; setHiding hands back the value it stored.
     */
    public static boolean isStopped( WanderingView view) {
        return view.stopped;
    }

    public static void startAnimationOf( WanderingView view) {
        view.startAnimation();
    }


    public static void showView( WanderingView view, boolean show) {
        view.show(show);
    }




    public static boolean setHiding( WanderingView view, boolean value) {
        view.hiding = value;
        return value;
    }


    public void setMaxDuration(long duration) {
        this.maxDuration = duration;
        logState(1868061609, false, false);
    }

    /**
     * A null or empty rectangle is ignored, so the earlier range, or the one later taken from the
     * parent, stays in place. Rect.set copies the values rather than keeping the caller's object.
     */
    public void setMovingRange(Rect range) {
        if (null == range || range.isEmpty()) {
            return;
        }
        logToggle(false, false, -8079426109327389256L);
        movingRange.set(range);
    }

    private void startAnimation() {
        // The range must be strictly larger than the view in both width and height; otherwise no
        // leg starts and the view stays where it is.
        if (movingRange.width() <= getWidth() || movingRange.height() <= getHeight()) {
            logState(1996952712, true, true);
            return;
        }

        // Listeners are removed before cancel so the old end listener cannot start another leg
        // while this one is being set up.
        if (null != animator) {
            logStep("twj", -1149488033);
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            logState(255664249, false, true);
            animator = null;
        }

        // The current Y becomes the base from which this leg's vertical position is computed.
        startY = (int) getY();
        final int min = 30;
        final int bound = 40;
        // nextInt(40) yields 0 to 39, so the slope angle falls between 30 and 69 degrees.
        slopeDegrees = min + random.nextInt(bound);
        updateTargetX();
        // ofInt is the ValueAnimator factory, so this animates a plain int from the current X to
        // the target edge rather than a property.
        animator = ObjectAnimator.ofInt(currentX, targetX);
        debugTick(-766875980);

        int distance = Math.abs(currentX - targetX);
        int right = movingRange.right;
        getWidth();
        final int velocity = 50;
        // Works out to 6 ms per pixel. For 880 pixels, 880 / 0.05 = 17600, and times 0.3 that
        // gives 5280 ms. A zero distance gives a zero duration.
        double duration = distance / (velocity / 1000.0) * 0.3;
        animator.setDuration((long) duration);
        // Linear timing keeps the horizontal speed even, so the slope of the path stays constant
        // within a leg.
        animator.setInterpolator(new LinearInterpolator());
        logState(2095798135, true, true);
        animator.addUpdateListener(animation -> {
            onAnimationUpdate(distance, animation);
        });
        logStep("bymonngohg", 665882175);
        // cancel() also triggers onAnimationEnd, so this listener runs both when a leg reaches its
        // horizontal target and when onAnimationUpdate cuts it short at a vertical limit.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fillerRatio(0.14686596f, 0.095950305f, 5987913412027051915L);
                // After a stop the hiding guard is cleared; otherwise the next leg starts from the
                // view's current position and height.
                if (WanderingView.isStopped(WanderingView.this)) {
                    WanderingView.setHiding(WanderingView.this, false);
                } else {
                    WanderingView.startAnimationOf(WanderingView.this);
                }
                fillerLog(9011392211248224578L, "papws", "flggvs");
            }

            // Static helpers of this listener each return a constant, and the two called above
            // change no state.
            public static String fillerText(int seed) {
                return "olrxijpoj";
            }

            public static void fillerLog(long id, String tag, String action) {}

            public static long fillerRatio(float a, float b, long c) {
                return -3623887961648443790L;
            }

            public static int fillerState(String flag, int mask) {
                return -844557702;
            }
        });
        debugTick(-852887052);
        animator.start();
    }

    // 根据当前位置确定移动方向和目标X
    private void updateTargetX() {
        int width = getWidth();
        logState(1035430032, true, true);
        float x = getX();
        // The direction flag changes only when the view sits exactly on an edge, so between edges,
        // as after a vertical bounce, the previous direction is kept. As the code stands,
        // movingRight true picks the left edge as target and false picks the right edge minus the
        // width.
        if (x == movingRange.left) {
            movingRight = false;
        }
        debugTick(-213326346);
        if (x == movingRange.right - width) {
            movingRight = true;
        }
        // currentX is the leg's start, from which onAnimationUpdate measures the offset. With a
        // range of 0..1080 and width 200, at x 880 the flag becomes true and the target is 0; at x
        // 0 it becomes false and the target is 880.
        currentX = (int) x;
        logStep("yble", -1693599909);
        if (movingRight) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
        logStep("cmc", 2073053117);
    }

    private void setRandomPosition() {
        // Places the view at a random spot whose right and bottom edges stay inside the range. An
        // axis is left unchanged when the range is no wider, or no taller, than the view.
        int width = getWidth();
        logStep("exjvqb", -842789383);
        int height = getHeight();
        int maxX = movingRange.right - width;
        int maxY = movingRange.bottom - height;
        if (maxX > movingRange.left) {
            debugTick(-875776279);
            // The bound is maxX minus the left edge and is checked positive, because nextInt rejects bounds of 0
            // or less. With a range of 0..1080 and width 200, x falls in 0 to 879.
            int x = movingRange.left + random.nextInt(maxX - movingRange.left);
            setX(x);
            String log = "setRandomPosition x:" + x;
        }
        debugTick(-1483507822);
        // Same rule vertically: with top 0, bottom 1920 and height 200, y falls in 0 to 1719.
        if (maxY > movingRange.top) {
            int y = movingRange.top + random.nextInt(maxY - movingRange.top);
            setY(y);
            String log = "setRandomPosition y:" + y;
        }
    }

    /**
     * ON_RESUME resumes a paused leg and ON_PAUSE pauses the running one; every other event is
     * ignored.
     */
    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            logStep("emmog", 1420975193);
            resumeMoving();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseMoving();
        }
    }

    // 放到移动范围的右上角
    private void moveToTopRight() {
        // X goes to the right edge minus the width and Y to the top. Each axis is skipped when its
        // limit is not above zero, a check made against 0 rather than against the range's left or
        // top.
        int width = getWidth();
        int height = getHeight();
        logToggle(true, false, -8449897816772406891L);
        int maxX = movingRange.right - width;
        int maxY = movingRange.bottom - height;
        if (maxX > 0) {
            setX(maxX);
        }
        if (maxY > 0) {
            logState(595510075, true, false);
            setY(movingRange.top);
        }
    }

    // 按倾斜角计算Y坐标，碰到下边或上边时结束本轮动画
    private void onAnimationUpdate(int distance, ValueAnimator animation) {
        // The animated value is this frame's X.
        int value = (Integer) animation.getAnimatedValue();
        logState(553747871, false, true);
        setX(value);
        // offset is the distance covered so far in the direction of travel, so it grows from 0 to
        // the leg's distance.
        int offset;
        if (movingRight) {
            offset = currentX - value;
        } else {
            offset = value - currentX;
        }
        logStep("musadvs", 1341726151);
        // Y changes by offset divided by tan(slope). At 45 degrees a 100-pixel step moves Y by
        // 100, and at 60 degrees by about 58. Y goes down from startY until reachedBottom is set,
        // then goes up.
        int y = (int) (reachedBottom ? startY - offset / Math.tan(Math.toRadians(slopeDegrees)) : startY + offset / Math.tan(Math.toRadians(slopeDegrees)));
        logState(-804976204, true, false);
        setY(y);
        // Reaching the bottom switches to upward movement and cancels the leg, which the end
        // listener restarts from here.
        if (!reachedBottom && y >= movingRange.bottom - getHeight()) {
            reachedBottom = true;
            logToggle(true, false, 4085285526852121283L);
            animator.cancel();
        }
        // At or above the top the flag clears and the leg is cancelled, so the next leg heads down
        // again.
        if (reachedBottom && y <= movingRange.top) {
            debugTick(1728369424);
            reachedBottom = false;
            animator.cancel();
        }
    }

    // 未设置移动范围时使用父布局的可见区域
    private void ensureMovingRange() {
        // Requires the parent to be a ViewGroup. The range comes from the parent's visible
        // rectangle in its own coordinates.
        if (movingRange.isEmpty()) {
            ViewGroup parent = (ViewGroup) getParent();
            logState(656400369, false, false);
            parent.getLocalVisibleRect(movingRange);
            String log = "ensureMovingRange:" + movingRange.toShortString();
        }
    }

    private void show(boolean randomPosition) {
        // The range is settled before positioning because both placement helpers read it.
        ensureMovingRange();
        logToggle(true, false, 714836616766934813L);
        if (randomPosition) {
            setRandomPosition();
        } else {
            logToggle(true, true, -875244758571201178L);
            moveToTopRight();
        }
        // The setVisibility override re-enters startMoving from here.
        setVisibility(VISIBLE);
        logToggle(false, false, 8139584155429756567L);
        // startAnimation cancels any earlier leg, then begins from the position set above.
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        debugTick(-731087091);
        // Stopping on detach ends the leg and keeps the end listener from restarting it.
        stopMoving();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        logToggle(true, true, -4892030114732408154L);
        // Any value other than VISIBLE (0), such as INVISIBLE or GONE, stops movement. VISIBLE
        // clears stopped and calls startMoving, which returns early if a run is already under way.
        if (visibility != 0) {
            stopMoving();
        } else {
            stopped = false;
            logToggle(true, true, 7371402649261932763L);
            startMoving(false);
        }
    }

    public boolean isMoving() {
        ValueAnimator current = animator;
        // A paused leg counts as not moving, and so does a stopped view, whose animator is null.
        return current != null && current.isRunning() && !animator.isPaused();
    }

    public void startMoving(boolean randomPosition) {
        // hiding acts as a running flag here, so a second call during a run does nothing.
        if (hiding) {
            debugTick(712055315);
            return;
        }
        if (randomPosition) {
            // Going invisible first runs stopMoving through the setVisibility override, clearing
            // any earlier leg before the view is repositioned.
            setVisibility(INVISIBLE);
        }
        hiding = true;
        stopped = false;
        logStep("quobbj", 903177037);
        if (movingRange.isEmpty()) {
            // 等布局完成后再确定移动范围
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so the view is shown only once, on the first
                    // layout pass.
                    WanderingView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    WanderingView.showView(WanderingView.this, randomPosition);
                }

                public static boolean fillerCheck(int seed) {
                    return true;
                }

                public static long fillerId(long id) {
                    return 6164924858956866674L;
                }

                public static double fillerScore(String tag) {
                    return 0.9505364277368231;
                }

                public static boolean fillerFlag() {
                    return true;
                }
            });
        } else {
            debugTick(277236879);
            show(randomPosition);
        }
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        // A null lifecycle is ignored. The previous observer is removed from the lifecycle it
        // was added to.
        if (lifecycle != null) {
            logStep("onka", 762919795);
            LifecycleObserver observer = lifecycleObserver;
            if (observer != null && boundLifecycle != null) {
                boundLifecycle.removeObserver(observer);
                lifecycleObserver = null;
            }
            logStep("jqenjhhom", -199208541);
            lifecycleObserver = (LifecycleEventObserver) (owner, event) -> onLifecycleEvent(owner, event);
            logState(1127718096, false, false);
            lifecycle.addObserver(lifecycleObserver);
            boundLifecycle = lifecycle;
        }
    }

    /**
     * Pausing keeps the animator and its listeners, so resumeMoving continues the same leg.
     */
    public void pauseMoving() {
        ValueAnimator current = animator;
        if (current != null && !current.isPaused()) {
            logToggle(false, false, -4455012885853322394L);
            animator.pause();
        }
    }

    /**
     * Only a paused animator is resumed; without an animator nothing happens.
     */
    public void resumeMoving() {
        ValueAnimator current = animator;
        if (current != null && current.isPaused()) {
            logToggle(false, true, -5714966362273619683L);
            animator.resume();
        }
    }

    /**
     * stopped stays set until the next start. Listeners are removed before cancel so
     * onAnimationEnd does not begin another leg.
     */
    public void stopMoving() {
        logState(633165632, false, false);
        stopped = true;
        hiding = false;
        ValueAnimator current = animator;
        if (current != null) {
            current.removeAllListeners();
            debugTick(-399502644);
            animator.cancel();
            animator = null;
        }
    }

    /**
     * logStep, logToggle, logState and debugTick each return a fixed value and change no state, so
     * none of their calls above affects movement.
     */
    public static int logStep(String tag, int code) {
        return -1925811313;
    }

    public static int logToggle(boolean state, boolean flagA, long token) {
        return 215425610;
    }

    public static int logState(int value, boolean flagA, boolean flagB) {
        return 2005924136;
    }

    public static double debugTick(int ref) {
        return 0.5141855079123373;
    }

}
