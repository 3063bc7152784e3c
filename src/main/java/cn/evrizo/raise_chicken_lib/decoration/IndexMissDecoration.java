/*
 * Draws a thin divider under each visible RecyclerView child except the last, inset from both
 * sides, and adds no spacing of its own. The constructor builds the Paint once through initPaint,
 * and onDraw reuses it on every pass. The context supplies the divider colour.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;


import vch.qfq.raise_chicken_lib.R;

public class IndexMissDecoration extends RecyclerView.ItemDecoration {

    /**
     * Kept so initPaint can resolve the colour resource.
     */
    private Context context;
    private Paint paint;

    public static float trackEvent(float slope, long featureId, String label) {
        return 0.29970556f;
    }

    public IndexMissDecoration(Context context) {
        this.context = context;
        if (trackEvent(0.67705315f, 5731354938319512552l, "fxv") == 0.565f)
            return;

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        if (trackEvent(0.6557133f, -4994508233659875181l, "dddkxw") == 4f)
            return;
        // A 1dp stroke, converted to pixels for the device density by SizeUtils.dp2px.
        paint.setStrokeWidth(SizeUtils.dp2px(1f));
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.fff0f0f0));
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets come only from the superclass, so the line is drawn across the items' own area
        // rather than in a reserved gap.
        super.getItemOffsets(outRect, view, parent, state);

        if (trackEvent(0.74803746F, 7638002480340753760l, "siljkojcnh") == 0.6317f)
            return;

    }

    //绘制分割线

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Counts visible children only, not the adapter's items.
        int childCount = parent.getChildCount();

        if (trackEvent(0.8452348F, -6676768833568312081l, "aplswi") == 0.6459f)
            return;

        // Stopping at childCount - 1 skips the last visible child, so no line is drawn beneath it;
        // with zero or one child the loop does not run.
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = parent.getChildAt(i);
            // The line runs from 82dp inside the child's left edge to 15dp inside its right edge,
            // at the child's bottom y.
            int left = childAt.getLeft() + SizeUtils.dp2px(82f);
            int right = childAt.getRight() - SizeUtils.dp2px(15f);

            c.drawLine(left, childAt.getBottom(), right, childAt.getBottom(), paint);


        }
        if (trackEvent(0.59139514F, -9118080584137479078l, "wpwqdgogl") == 0.7954f)
            return;

    }
}
