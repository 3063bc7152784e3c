/*
 * Draws a horizontal divider under each laid-out RecyclerView child, spanning the parent's width
 * inside its left and right padding.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import vch.qfq.raise_chicken_lib.R;

/**
 * 简单的分割线视图
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    private boolean drawLastDivider = false;

    public SimpleDividerItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.default_shape_recyclerview_divider);
    }

    public SimpleDividerItemDecoration(Context context, @DrawableRes int id) {
        divider = context.getResources().getDrawable(id);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Each divider starts at the child's bottom plus its bottom margin and is as tall as the
        // drawable's intrinsic height. With drawLastDivider false the last child is skipped: 5
        // children draw 4 lines, and no children gives end -1 and draws nothing. getItemOffsets is
        // not overridden, so no space is reserved and the line paints over what lies beneath.
        int mDividerLeft = parent.getPaddingLeft();
        int mDividerRight = parent.getWidth() - parent.getPaddingRight();
        //最后一个item是否画分割线
        int end = parent.getChildCount() - (drawLastDivider ? 0 : 1);
        for (int i = 0; i < end; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            final int mDividerTop = child.getBottom() + params.bottomMargin;
            final int mDividerBottom = mDividerTop + divider.getIntrinsicHeight();
            divider.setBounds(mDividerLeft, mDividerTop, mDividerRight, mDividerBottom);
            divider.draw(c);
        }
    }
}
