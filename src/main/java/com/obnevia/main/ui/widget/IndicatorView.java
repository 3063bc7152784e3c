/*
 * Draws a row of equal rounded bars, one per page, with the bar at index current in the selected
 * color and the rest in the unselected color. Callers set the public total and current fields and
 * then call updateVisibility, which clamps current, hides the view for zero or one page and
 * requests a new measure. onMeasure sizes the view to fit the row, and onDraw lays the bars out
 * from the left.
 */
package com.obnevia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.identify.core.AppResources;

import com.blankj.utilcode.util.SizeUtils;

public class IndicatorView extends View
{

    /**
     * Fills the bar at current; firstPaint fills every other bar. Both colors are fixed at
     * construction.
     */
    private Paint secondPaint;
    private Paint firstPaint;

    private int secondStartColor;
    /**
     * Gap between bars, from the item_margin attribute, 8dp by default.
     */
    private int secondTopMargin;
    private int firstStartColor;
    /**
     * Width of each bar, from the item_width attribute, 16dp by default.
     */
    private int firstTopMargin;

    /**
     * Height used unless the height spec is exact, from item_height, 4dp by default.
     */
    private int boxHeight;

    private RectF secondRectF;

    private int viewHeight;
    private int viewWidth;
    /**
     * Index of the highlighted bar; updateVisibility lowers it to total - 1 when it is out of
     * range.
     */
    public int current;
    public int total;

    public IndicatorView(Context context)
    {
        this(context, null);

    }


    public IndicatorView(Context context, @Nullable AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);

    }

    public IndicatorView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        total = 0;
        current = 0;
        // Attributes are read before the paints are built, because initPaints takes its colors
        // from the values read.
        readAttributes(context, attributeSet);
        initPaints();
    }



    private void initPaints(){
        secondPaint = new Paint();
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setAntiAlias(true);
        secondPaint.setColor(secondStartColor);

        firstPaint = new Paint();
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setAntiAlias(true);
        firstPaint.setColor(firstStartColor);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.pub_identify_IndicatorView);
        if (ta != null) {
            secondTopMargin = ta.getDimensionPixelOffset(AppResources.styleable.pub_identify_IndicatorView_pub_identify_item_margin, SizeUtils.dp2px(8));
            secondStartColor = ta.getColor(AppResources.styleable.pub_identify_IndicatorView_pub_identify_select_color, getResources().getColor(AppResources.color.pub_identify_ff258eff));
            firstStartColor = ta.getColor(AppResources.styleable.pub_identify_IndicatorView_pub_identify_unselect_color, getResources().getColor(AppResources.color.pub_identify_ffd8d8d8));
            firstTopMargin = ta.getDimensionPixelOffset(AppResources.styleable.pub_identify_IndicatorView_pub_identify_item_width, SizeUtils.dp2px(16));
            boxHeight = ta.getDimensionPixelOffset(AppResources.styleable.pub_identify_IndicatorView_pub_identify_item_height, SizeUtils.dp2px(4));
            ta.recycle();
        }
        secondRectF = new RectF();
        // At construction total is 0, so this hides the view until a caller sets total above 1.
        updateVisibility();
    }

    //绘制
    @Override
    public void onDraw(Canvas canvas)
    {
        for (int i = 0; i < total; i++) {
            // Each bar starts after i widths and i gaps: with 16dp bars and 8dp gaps, bar 2 spans
            // 48dp to 64dp. Every bar fills the full view height.
            secondRectF.left = i * firstTopMargin + secondTopMargin * i;
            secondRectF.right = secondRectF.left + firstTopMargin;
            secondRectF.top = 0;
            secondRectF.bottom = viewHeight;
            Paint paint = i == current ? secondPaint : firstPaint;
            canvas.drawRoundRect(secondRectF, SizeUtils.dp2px(2), SizeUtils.dp2px(2), paint);
        }
    }

    //测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // The width is total bar widths plus one gap between each pair, so 3 bars of 16dp with 8dp
        // gaps give 64dp; the width spec is ignored.
        viewWidth = firstTopMargin * total + (total - 1) * secondTopMargin;
        // An exact height is never less than the configured item height; wrap_content takes the
        // item height.
        viewHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? Math.max(heightSpecSize, boxHeight) : boxHeight;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    //更新显示/隐藏
    public void updateVisibility() {
        // An out-of-range index drops to the last bar; with total 0 and current 0 it becomes -1,
        // and no bar is highlighted.
        if (current >= total) {
            current = total - 1;
        }
        if (total <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // The width follows `total`, so a changed count needs a new measure.
        requestLayout();
    }
}
