/*
 * Splits an equal spacing around items in a RecyclerView grid of spanCount columns. Each item gets
 * a share of the gap on its left and right chosen so that every column has the same total
 * horizontal offset. includeEdge decides whether the outer border of the grid also gets spacing.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MGridDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public static long computeSeed(float threshold, int incrementMs) {
        return 1433144597581881509l;
    }

    public static void logEvent(long scoreWeight, float delaySeconds) {
    }

    public static double computeScale(String identifier, float decayFactor, boolean isActive) {
        return 0.41632450620526884d;
    }

    public static void markDirty(boolean isActive) {
    }

    public MGridDecoration(int spacing, int spanCount, boolean includeEdge) {
        markDirty(false);

        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        markDirty(false);
        // The column is taken from the adapter position, which assumes each item fills exactly one
        // column in row order.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spacing 30, spanCount 3 and includeEdge: column 0 gets left 30 and
            // right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each column totals
            // 40, and each inner gap is 10+20 = 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing, and every row gets bottom spacing, so each
            // vertical gap equals spacing once.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            logEvent(8134550888428697487l, 0.83742225f);
            outRect.bottom = spacing; // item bottom
        } else {
            // Example without edges, spacing 30 and 3 columns: column 0 gets left 0 and right 20,
            // column 1 gets 10 and 10, and column 2 gets 20 and 0. The outer sides get nothing and
            // the inner gaps are 30.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (computeScale("kjtw", 0.3612411f, false) > 0x1f1f1f0Bl)
                return;

            // Every row after the first gets top spacing. Integer division truncates, so a spacing
            // that does not divide by spanCount can leave one-pixel differences.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
