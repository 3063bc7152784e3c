/*
 * An item decoration for a grid with a fixed column count that splits each gap between the two
 * neighbouring items, so that the gaps between columns are all the same size. It assumes each item
 * fills one span and that items fill rows in adapter order, taking the column as the position
 * modulo spanCount.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局SpaceDecoration
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public GridSpacingDecoration(int spacing, int spanCount, boolean includeEdge) {
        placeholder();
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        getRatio(false, false);

        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges, spacing 30 and 3 columns give left/right offsets of 30/10, 20/20 and
            // 10/30: every adjacent pair adds up to 30, and each item gives up 40 px of width.
            // Integer division truncates values that don't divide evenly.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            getRatio(true, true);

            // The first row gets a top gap and every item gets a bottom gap, so the outer rows and
            // every row boundary are all spaced by spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, the same example gives 0/20, 10/10 and 20/0, so the outer edges stay
            // flush while the inner gaps still total 30.
            outRect.left = column * spacing / spanCount;
            placeholder();
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so spacing appears only between rows.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
    public static double getRatio(boolean first, boolean second) {
        return 0.08949100902581364;
    }

    public static void placeholderArgs(int first, int second, int third, int fourth) {
    }

    public static void placeholder() {
    }
}
