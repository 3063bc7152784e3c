/*
 * Draws a full-screen overlay, configured through chained setters, that dims everything and cuts
 * rounded clear holes over the view of each bean. A single TextView tip is placed beside one
 * anchor view. show() attaches the overlay to a parent and posts placeTip, so the tip is
 * positioned after layout, once window positions are valid. rectOf turns a view's window position
 * into overlay coordinates, and onDraw, placeTip and onTouchEvent all use it, so holes, tip and
 * touch hits line up.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;

/**
 * Guide overlay: dims the screen except the views of the beans, and shows a tip next to the
 * target view, on the side given by the content location, moved by the offsets.
 */
public class GuideView extends FrameLayout {

    public enum ContentLocation {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Alpha 0xB3 makes the dim layer about 70% opaque black.
     */
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * CLEAR erases pixels where it draws, which turns each bean's area back to transparent inside
     * the dim layer.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView tipView;
    private View targetView;
    private View focusView;
    private boolean dismissOnTouch = true;
    private int offsetX;
    private int offsetY;
    private int arrowOffset;
    private ContentLocation contentLocation = ContentLocation.BOTTOM;
    private List<GuideViewBean> beans = new ArrayList<>();

    public GuideView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default, and without onDraw neither the dim layer nor the
        // holes would be drawn.
        setWillNotDraw(false);
        // The software layer gives the overlay its own bitmap, so the CLEAR holes show the views
        // underneath instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(16);
        // Pinned at the top-start corner, so the translations set in placeTip act as absolute
        // coordinates inside the overlay.
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public GuideView setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideView setTipText(String text) {
        tipView.setText(text);
        return this;
    }

    public GuideView setFocusView(View view) {
        focusView = view;
        return this;
    }

    public GuideView setDismissOnTouch(boolean dismiss) {
        dismissOnTouch = dismiss;
        return this;
    }

    public GuideView setOffsetX(int x) {
        offsetX = x;
        return this;
    }

    public GuideView setOffsetY(int y) {
        offsetY = y;
        return this;
    }

    /** Extra shift of the tip along the side it sits on. */
    public GuideView setArrowOffset(int offset) {
        arrowOffset = offset;
        return this;
    }

    public GuideView setContentLocation(ContentLocation location) {
        contentLocation = location;
        return this;
    }

    /** Adds the overlay over the whole of parent. */
    public void show(ViewGroup parent, List<GuideViewBean> guideBeans) {
        if (parent == null) {
            return;
        }
        // A null list becomes an empty one, so onDraw and onTouchEvent can loop without a null
        // check. With no beans there are no holes and every touch is consumed.
        beans = guideBeans == null ? new ArrayList<>() : guideBeans;
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Deferred until the overlay has been attached and laid out. Before that,
        // getLocationInWindow and the anchor's size may not be final.
        post(this::placeTip);
    }

    public void dismiss() {
        // Does nothing when the overlay is not attached, so calling it twice or before show is
        // harmless.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private RectF rectOf(View view) {
        int[] own = new int[2];
        int[] pos = new int[2];
        // Subtracting the overlay's own window position gives coordinates relative to the overlay.
        // For example, a view at (100, 300) in the window under an overlay at (0, 80) gets top
        // 220.
        getLocationInWindow(own);
        view.getLocationInWindow(pos);
        float left = pos[0] - own[0];
        float top = pos[1] - own[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    private void placeTip() {
        // targetView wins over focusView. With neither set, the tip stays at the top-left corner.
        View anchor = targetView != null ? targetView : focusView;
        if (anchor == null) {
            return;
        }
        RectF r = rectOf(anchor);
        // An unspecified spec lets the tip take its natural text size, which the side calculations
        // below need before the tip is laid out.
        tipView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float x;
        float y;
        switch (contentLocation) {
            case LEFT:
                x = r.left - tipView.getMeasuredWidth();
                y = r.centerY() - tipView.getMeasuredHeight() / 2f + arrowOffset;
                break;
            case RIGHT:
                x = r.right;
                y = r.centerY() - tipView.getMeasuredHeight() / 2f + arrowOffset;
                break;
            case TOP:
                x = r.centerX() - tipView.getMeasuredWidth() / 2f + arrowOffset;
                y = r.top - tipView.getMeasuredHeight();
                break;
            // BOTTOM and any other value. For example, an anchor (100, 200, 300, 260) with a
            // 120×40 tip gives x = 200 − 60 = 140 and y = 260, before arrowOffset and the offsets
            // are added.
            default:
                x = r.centerX() - tipView.getMeasuredWidth() / 2f + arrowOffset;
                y = r.bottom;
                break;
        }
        tipView.setTranslationX(x + offsetX);
        tipView.setTranslationY(y + offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole overlay is dimmed first, then holes are punched out of it. The order matters
        // because CLEAR only erases what has already been drawn.
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        for (GuideViewBean bean : beans) {
            if (bean.getView() == null) {
                continue;
            }
            RectF r = rectOf(bean.getView());
            canvas.drawRoundRect(r, bean.getRadius(), bean.getRadius(), clearPaint);
        }
        // The tip child is drawn after onDraw, so it stays on top of the dim layer.
        super.onDraw(canvas);
    }

    /** A touch on a highlighted view goes through to it and ends the guide. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (GuideViewBean bean : beans) {
            if (bean.getView() != null && rectOf(bean.getView()).contains(event.getX(), event.getY())) {
                // Removal is posted rather than done right away, so the overlay is not taken out
                // of its parent while this touch event is still being dispatched.
                post(this::dismiss);
                return false;
            }
        }
        // Outside the holes, dismissing waits for the finger to lift when dismissOnTouch is set.
        // Returning true still consumes every touch, so the views underneath get none of them.
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }
}
