/*
 * Shows a step-by-step guide as a dimmed overlay added to a parent ViewGroup, with holes cut over
 * target views and an inflated text panel with a next button. show() adds the overlay and moves it
 * to step 1. Each advanceStep() raises the step, requests a new layout and swaps the text. Past
 * the last step (4 in ground mode, 5 otherwise) dismiss() removes the overlay. The target views
 * read at a step must be set before that step lays out and draws, because onLayout turns them and
 * the next button into rects that both touch handlers use to let touches through.
 */
package com.obnevia.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identify.core.AppResources;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class GuideView2 extends FrameLayout
{

    /**
     * Pass-through zone taken in onLayout from the anchor's global visible rect, from step 2 on; a
     * null zone lets nothing through.
     */
    private Rect otherStepRect;
    /**
     * Pass-through zone over aimView, refreshed in onLayout from step 3 on and reused across
     * passes.
     */
    private Rect aimRect;
    /**
     * Anchor that the text panel sits above at every step but 2, and a square hole from step 3 on;
     * dismiss() clears its background.
     */
    private View otherStepView;
    /**
     * Second square hole from step 3 on; dismiss() also clears its background.
     */
    private View aimView;
    /**
     * Zone of the next button, refreshed on every layout pass; touches inside it always reach the
     * children.
     */
    private Rect nextRect;
    /**
     * Only target of step 2, cut out with rounded corners, with the text panel placed below it.
     */
    private View stepTwoView;
    private final Paint mClearPaint;
    private LinearLayout contentLayout;
    private TextView contentText;
    private TextView nextTv;
    /**
     * Set by show() and used by dismiss() to remove the overlay; it stays null until show() gets a
     * non-null parent.
     */
    private ViewGroup parentGroup;
    /**
     * Current step: 0 before show(), 1 right after it, then up to 4 in ground mode or 5 otherwise.
     */
    private int step;

    /**
     * Picks the four-step sequence when true and five steps when false, and the text variants for
     * steps 3 and 4.
     */
    private boolean groundMode;

    public GuideView2(@NonNull Context context)
    {
        this(context, null);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);

    }



    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Used only in dispatchDraw, both as the layer paint and to draw the CLEAR shapes; its
        // Xfermode is set and reset on each draw.
        mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initViews(context);
        // Runs after initViews, because the listener is attached to the nextTv that initViews
        // looks up.
        bindListeners();
    }

    private void onNextClick()
    {
        advanceStep();
    }

    private void initViews(Context context)
    {
        // Inflating with this view as root attaches the layout's views as children, so the lookups
        // below find them.
        View rootView = LayoutInflater.from(context).inflate(AppResources.layout.pub_identify_4_view_guide, this);
        contentLayout = rootView.findViewById(AppResources.id.ll_content);
        contentText = rootView.findViewById(AppResources.id.tv_content);
        nextTv = rootView.findViewById(AppResources.id.tv_next);
    }

    private void bindListeners()
    {
        QfqFunctionUtil.setClickEvent(nextTv, this::onNextClick);
    }



    @Override
    public void dispatchDraw(Canvas canvas)
    {
        // The dim fill and the clear shapes are drawn into an offscreen layer, so the holes show
        // what lies beneath. The layer is restored before the children draw, so CLEAR never
        // erases the guide's own text or button.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), mClearPaint, Canvas.ALL_SAVE_FLAG);
        // Fills the whole layer with the dim color first; each CLEAR shape drawn after it punches
        // a fully transparent hole.
        canvas.drawColor(getContext().getResources().getColor(AppResources.color.pub_identify_alpha_80_000000));
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Step 1 cuts no hole, so only the dim shows. Step 2 cuts one rounded hole with a 26dp
        // corner radius. Any other step, 0 included, cuts square holes over otherStepView and
        // aimView. Global visible rects are drawn as local canvas coordinates, so the holes line
        // up when the overlay's top-left sits at the window's top-left.
        if (step == 2) {
            Rect rect1 = new Rect();
            stepTwoView.getGlobalVisibleRect(rect1);
            canvas.drawRoundRect(new RectF(rect1), SizeUtils.dp2px(26), SizeUtils.dp2px(26), mClearPaint);
        } else if (step != 1) {
            //其他步骤
            Rect rect1 = new Rect();
            otherStepView.getGlobalVisibleRect(rect1);
            canvas.drawRect(rect1, mClearPaint);
            // rect1 is reused and overwritten with aimView's bounds.
            aimView.getGlobalVisibleRect(rect1);
            canvas.drawRect(rect1, mClearPaint);
        }
        // Must be reset before restoreToCount, because the layer is composited back with
        // mClearPaint; with CLEAR still set, the restore would erase the whole layer instead of
        // showing the dim.
        mClearPaint.setXfermode(null);
        canvas.restoreToCount(count);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Reached for touches no child took, including every touch onInterceptTouchEvent claims.
     * ACTION_DOWN or ACTION_UP inside nextRect, otherStepRect or aimRect goes to the default View
     * handling instead of being consumed. When that returns false on ACTION_DOWN, the parent
     * offers the gesture to views beneath the overlay. Every other action or position returns
     * true, so the touch ends here. Touch coordinates are local while the rects are global, the
     * same assumption as in dispatchDraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (nextRect != null && event.getX() >= nextRect.left && event.getX() <= nextRect.right && event.getY() >= nextRect.top && event.getY() <= nextRect.bottom) {
                    return super.onTouchEvent(event);
                }
                if (otherStepRect != null && event.getX() >= otherStepRect.left && event.getX() <= otherStepRect.right && event.getY() >= otherStepRect.top && event.getY() <= otherStepRect.bottom) {
                    return super.onTouchEvent(event);
                }

                if (aimRect != null && event.getX() >= aimRect.left && event.getX() <= aimRect.right && event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:

                if (nextRect != null && event.getX() >= nextRect.left && event.getX() <= nextRect.right && event.getY() >= nextRect.top && event.getY() <= nextRect.bottom) {
                    return super.onTouchEvent(event);
                }

                if (otherStepRect != null && event.getX() >= otherStepRect.left && event.getX() <= otherStepRect.right && event.getY() >= otherStepRect.top && event.getY() <= otherStepRect.bottom) {
                    return super.onTouchEvent(event);
                }

                if (aimRect != null && event.getX() >= aimRect.left && event.getX() <= aimRect.right && event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                    return super.onTouchEvent(event);
                }

        }//end event


        return true;
    }

    /**
     * Decides whether children see a touch. DOWN, MOVE or UP inside a zone gets FrameLayout's
     * default answer, so a tap on nextTv lies in nextRect and its click listener fires. Outside
     * the zones, and for any other action such as ACTION_CANCEL, it returns true. The gesture is
     * then taken from the children, which get ACTION_CANCEL, and it ends in onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (nextRect != null && event.getX() >= nextRect.left && event.getX() <= nextRect.right && event.getY() >= nextRect.top && event.getY() <= nextRect.bottom) {
                    return super.onInterceptTouchEvent(event);
                }
                if (otherStepRect != null && event.getX() >= otherStepRect.left && event.getX() <= otherStepRect.right && event.getY() >= otherStepRect.top && event.getY() <= otherStepRect.bottom) {
                    return super.onInterceptTouchEvent(event);
                }
                if (aimRect != null && event.getX() >= aimRect.left && event.getX() <= aimRect.right && event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                    return super.onInterceptTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:

                if (nextRect != null && event.getX() >= nextRect.left && event.getX() <= nextRect.right && event.getY() >= nextRect.top && event.getY() <= nextRect.bottom) {
                    return super.onInterceptTouchEvent(event);
                }

                if (otherStepRect != null && event.getX() >= otherStepRect.left && event.getX() <= otherStepRect.right && event.getY() >= otherStepRect.top && event.getY() <= otherStepRect.bottom) {
                    return super.onInterceptTouchEvent(event);
                }

                if (aimRect != null && event.getX() >= aimRect.left && event.getX() <= aimRect.right && event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                    return super.onInterceptTouchEvent(event);
                }
                break;
        }//end event
        return true;
    }

    /**
     * Runs after FrameLayout places the children, then moves contentLayout vertically by hand and
     * refreshes the touch zones for the current step; the requestLayout in advanceStep brings it
     * here on each step change.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = new Rect();
        // Step 2 puts the panel 100px below stepTwoView: a bottom of 800 gives a top of 900 and a
        // bottom of 900 plus the measured height. Every other step hangs the panel 100px above
        // otherStepView, setting the bottom first so the top can be derived from it.
        if (step == 2) {
            stepTwoView.getGlobalVisibleRect(rect);
            contentLayout.setTop(rect.bottom + 100);
            contentLayout.setBottom(contentLayout.getTop() + contentLayout.getMeasuredHeight());
        } else {
            otherStepView.getGlobalVisibleRect(rect);
            contentLayout.setBottom(rect.top - 100);
            contentLayout.setTop(contentLayout.getBottom() - contentLayout.getMeasuredHeight());
        }

        // rect still holds the anchor just read, so from step 2 on it becomes a pass-through zone:
        // stepTwoView at step 2 and otherStepView later. At step 1 the zone is left unchanged.
        if (step != 1) {
            otherStepRect = rect;
        }
        // If aimView is null, the zone keeps its earlier bounds, or the empty rect just created.
        if (step > 2) {
            if (aimRect == null) {
                aimRect = new Rect();
            }
            if (aimView != null) {
                aimView.getGlobalVisibleRect(aimRect);
            }
        }

        if (nextRect == null) {
            nextRect = new Rect();
        }
        // Read after contentLayout has moved, so the zone matches where the button now sits.
        nextTv.getGlobalVisibleRect(nextRect);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setStepTwoView(View view)
    {
        stepTwoView = view;
    }

    public void setAimView(View view)
    {
        this.aimView = view;
    }

    public void setOtherStepView(View otherStepView)
    {
        this.otherStepView = otherStepView;
    }

    public void setGroundMode(boolean groundMode)
    {
        this.groundMode = groundMode;
    }

    /**
     * A step past the limit dismisses instead of showing. In ground mode step 4 going to 5 removes
     * the overlay; otherwise step 5 going to 6 does. requestLayout makes onLayout recompute the
     * panel and the zones for the new step, and setGuideContent swaps the text at once.
     */
    public void advanceStep()
    {
        step++;
        if (groundMode) {
            if (step > 4) {
                dismiss();
                return;
            }
        } else {
            if (step > 5) {
                dismiss();
                return;
            }
        }
        requestLayout();
        setGuideContent();
    }

    /**
     * Does nothing before show(). It clears the backgrounds of both targets and then removes the
     * overlay; any exception along the way is printed and swallowed. parentGroup and step keep
     * their values.
     */
    public void dismiss()
    {
        if (parentGroup != null) {
            try {
                if (otherStepView != null)
                    otherStepView.setBackground(null);
                if (aimView != null)
                    aimView.setBackground(null);
                parentGroup.removeView(GuideView2.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A null parent is ignored. The tag is set before the lookup, but this view is not yet
     * attached, so findViewWithTag can only match the parent or a descendant already carrying the
     * tag. If that match is a GuideView2, nothing is added. Otherwise the overlay is added after
     * the parent's existing children and advanced to step 1.
     */
    public void show(ViewGroup parent)
    {
        if(parent==null){
            return;
        }
        parentGroup=parent;
        setTag("guideView");
        Object guideView=parentGroup.findViewWithTag("guideView");
        if (guideView instanceof GuideView2){
            //已显示
            return;
        }
        parentGroup.addView(this);
        advanceStep();
    }


    /**
     * Builds the text for the current step and colors one literal substring with the highlight
     * color resource; each span length equals its literal's length, 2, 4 or 7 characters. Only
     * steps 1 and 2 set a button label, so from step 3 on nextTv is hidden and the step moves only
     * through other callers of advanceStep. A step that sets no text hides contentText.
     */
    public void setGuideContent()
    {
        String content = null;
        String nextContent = null;
        SpannableString spanString = null;

        switch (step) {
            case 1:
                content = getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_one);
                spanString = new SpannableString(content);
                int i = content.indexOf("胸前");
                // indexOf gives -1 when the resource string lacks the literal, and then no span is
                // set.
                if (i != -1) {
                    spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i, i + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                nextContent = getContext().getResources().getString(AppResources.string.pub_identify_next_step);
                break;
            case 2:
                content = getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_two);
                spanString = new SpannableString(content);
                int i2 = content.indexOf("物体状态");
                if (i2 != -1) {
                    spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i2, i2 + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                nextContent = getContext().getResources().getString(AppResources.string.pub_identify_next_step);
                break;
            case 3:
                // Steps 3 and 4 read a different resource for each mode and pass it through
                // Base64Utils.decodeStr before searching it for the literal.
                if (groundMode) {
                    content = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_three));
                } else {
                    content = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_three_not_fall_the_ground));
                }
                spanString = new SpannableString(content);
                if (groundMode) {
                    int i3 = content.indexOf("底部");
                    if (i3 != -1) {
                        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i3, i3 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    //'底部正下方地面'
                    int i3 = content.indexOf("底部正下方地面");
                    if (i3 != -1) {
                        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i3, i3 + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case 4:
                if (groundMode) {
                    // The last step of ground mode and step 5 of the other mode share one
                    // template, filled by String.format with a different step-number resource.
                    content = String.format(Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_last)), getContext().getResources().getString(AppResources.string.pub_identify_four));
                } else {
                    content = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_four));
                }
                spanString = new SpannableString(content);
                if (groundMode) {
                    int i4 = content.indexOf("顶部");
                    if (i4 != -1) {
                        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i4, i4 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    //'底部'
                    int i4 = content.indexOf("底部");
                    if (i4 != -1) {
                        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i4, i4 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case 5:
                if (!groundMode) {
                    content = String.format(Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_last)), getContext().getResources().getString(AppResources.string.pub_identify_five));
                    spanString = new SpannableString(content);
                    int i5 = content.indexOf("顶部");
                    if (i5 != -1) {
                        spanString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626)), i5, i5 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
        }
        if (StringUtils.isEmpty(nextContent)) {
            if (nextTv != null) {
                nextTv.setVisibility(GONE);
            }
        } else {
            if (nextTv != null) {
                nextTv.setText(nextContent);
                nextTv.setVisibility(VISIBLE);
            }
        }
        if (StringUtils.isEmpty(content)) {
            if (contentText != null) {
                contentText.setVisibility(GONE);
            }
        } else {
            if (contentText != null) {
                if (spanString != null) {
                    contentText.setText(spanString);
                } else {
                    contentText.setText(content);
                }
                contentText.setVisibility(VISIBLE);
            }
        }
    }
}
