/*
 * Shows a dark overlay with a rounded hole cut over a given rectangle, an empty view placed over
 * that hole, and a button whose label counts down. It removes itself after three seconds or when
 * the button is tapped, and calls GuideListener.onDismiss first in both cases. show attaches it to
 * a parent and starts the timer. onLayout moves emptyView onto highlightRect through a cloned
 * ConstraintSet, and dispatchDraw paints the dark layer with its hole. Attaching and detaching
 * start and cancel the timer, and dismiss clears parentView so that a second dismiss does nothing.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.ilmnitu0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.tcbchmsl9.R;

import com.blankj.utilcode.util.SizeUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 进入测量界面的引导弹窗
 */
public class MeasureEnterGuideView extends FrameLayout {
    private ConstraintLayout rootLayout;
    private TextView experienceView;
    private View emptyView;
    private ViewGroup parentView;
    private Rect highlightRect;
    private Paint paint;
    private GuideListener listener;
    private ConstraintSet constraintSet;
    /**
     * Non-null only while a countdown runs; startCountDown checks it so two timers never run at
     * once.
     */
    private CountDownTimer countDownTimer;

    public MeasureEnterGuideView(@NonNull Context context) {
        this(context, null);
    }

    public MeasureEnterGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureEnterGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setClickListeners();
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_measure_enter_guide, this);
        rootLayout = inflate.findViewById(R.id.cl_parent);
        emptyView = inflate.findViewById(R.id.guide_empty_view);
        experienceView = inflate.findViewById(R.id.tv_experience);
        constraintSet = new ConstraintSet();
        // Copies the inflated constraints so onLayout can change the empty view's margins and size
        // and apply them again.
        constraintSet.clone(rootLayout);
    }

    /**
     * The handlers for the root and the empty view do nothing; as their comments say, they only
     * catch taps on the overlay.
     */
    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(experienceView, new Runnable() {
            @Override
            public void run() {
                onGuideClicked();
            }
        });
        QfqFunctionUtil.setClickEvent(rootLayout, new Runnable() {
            @Override
            public void run() {
                // 拦截点击事件
            }
        });
        QfqFunctionUtil.setClickEvent(emptyView, new Runnable() {
            @Override
            public void run() {
                // 拦截点击事件
            }
        });
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            return;
        }
        // Counts down 3000 ms in 1000 ms ticks. The label uses integer division, so 2400 ms left
        // shows "2s".
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                experienceView.setText(String.format(getResources().getString(R.string.pub_identify_experience), millisUntilFinished / 1000 + "s"));
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
            }
        };
        countDownTimer.start();
    }

    private void onGuideClicked() {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * When the view is attached again while parentView is still set, this restarts the countdown;
     * when show already started it, the null check in startCountDown skips it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (parentView != null) {
            startCountDown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The scrim is drawn in an offscreen layer so that CLEAR only erases the scrim inside the
        // rounded rect (15dp corners), not what lies beneath. The child views are drawn after the
        // layer is restored, so they sit on top of the scrim.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(getContext().getResources().getColor(R.color.pub_identify_alpha_80_000000));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(highlightRect), SizeUtils.dp2px(15), SizeUtils.dp2px(15), paint);

        paint.setXfermode(null);
        canvas.restoreToCount(count);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (highlightRect != null) {
            // The rect's left and top become margins inside rootLayout, and its width and height
            // become the empty view's size.
            constraintSet.setMargin(emptyView.getId(), ConstraintSet.LEFT, highlightRect.left);
            constraintSet.setMargin(emptyView.getId(), ConstraintSet.TOP, highlightRect.top);
            constraintSet.constrainWidth(emptyView.getId(), highlightRect.width());
            constraintSet.constrainHeight(emptyView.getId(), highlightRect.height());
            constraintSet.applyTo(rootLayout);
        }
    }

    /**
     * Does nothing when parent or rect is null. The fields are set before the tag check, but if
     * the parent already holds a view tagged as a guide, the view is not added again.
     */
    public void show(ViewGroup parent, Rect guideRect, GuideListener guideListener) {
        if (parent == null || guideRect == null) {
            return;
        }
        parentView = parent;
        highlightRect = guideRect;
        listener = guideListener;
        setTag("measureEnterGuideView");
        if (parentView.findViewWithTag("measureEnterGuideView") instanceof MeasureEnterGuideView) {
            return;
        }
        parent.addView(this);
        startCountDown();
    }

    /**
     * Removing the view also triggers onDetachedFromWindow, which cancels the timer.
     * cancelCountDown can safely run twice because it nulls the timer.
     */
    public void dismiss() {
        if (parentView != null) {
            try {
                parentView.removeView(this);
                cancelCountDown();
                parentView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface GuideListener {
        void onDismiss();
    }

}
