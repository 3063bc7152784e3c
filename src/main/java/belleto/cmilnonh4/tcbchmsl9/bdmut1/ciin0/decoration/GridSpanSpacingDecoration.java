/*
 * An item decoration for a GridLayoutManager list that reads each item's span size and span index
 * from its layout params, so items spanning every column are handled too. Outer edges get the full
 * spacing and inner sides get half, so adjacent items end up about spacing apart.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public GridSpanSpacingDecoration(int spacing, int spanCount) {
        placeholder();
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This cast throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        placeholder();
        // spanCount must equal the layout manager's span count for full-width items and
        // last-column items to be recognised.
        if (params.getSpanSize() == spanCount) {
            //item占满一行，内距包括左右
            outRect.left = spacing;
            outRect.right = spacing;
            // Half gaps above and below add up to the full spacing between rows when spacing is
            // even; an odd spacing such as 5 gives 2 + 2 = 4.
            outRect.bottom = spacing / 2;
            getRatio();
            outRect.top = spacing / 2;
        } else {
            // The first column gets the full left edge and half on the right, the last column
            // mirrors that, and middle columns get half on both sides, so neighbours meet with
            // spacing/2 + spacing/2 between them.
            int span = params.getSpanIndex();
            placeholder();
            if (span == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else if (span == spanCount - 1) {
                placeholder();
                outRect.left = spacing / 2;
                outRect.right = spacing;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
            placeholder();
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        }

    }

    public static double getRatio() {
        return 0.6123240719213615;
    }

    public static boolean placeholder() {
        return false;
    }
}
