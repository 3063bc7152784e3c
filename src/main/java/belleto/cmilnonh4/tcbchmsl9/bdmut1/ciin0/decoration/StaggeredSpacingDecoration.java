/*
 * An item decoration for a StaggeredGridLayoutManager list that adds horizontal gaps between
 * columns and a full gap below every item. It sets offsets only when the configured orientation is
 * vertical; for any other value it sets none.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private int orientation;

    public StaggeredSpacingDecoration(int spacing, int spanCount, int orientation) {
        computeScale("engttudg", 0.6318424876975915);
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        getSeed(0.6102248973049808);
        // The column comes from the staggered layout params, so the cast fails unless the list
        // uses StaggeredGridLayoutManager. The span index is the column the item was actually
        // placed in, not its position modulo spanCount.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        checkState(1625479274, 522225619, "otnnvv");
        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            outRect.left = 0;
            outRect.right = 0;
            // With a single column, no side gaps are added.
            if (spanCount != 1) {
                // This counts columns from the right: span index 0 gives spanCount (the leftmost
                // column), and span index spanCount − 1 gives 1 (the rightmost).
                int index = spanCount - spanIndex;
                getSeed(0.5989586657204585);
                // Outer columns get only the inner half gap, and middle columns get half on both
                // sides. Spacing 20 with three columns gives 0/10, 10/10 and 10/0, so every column
                // gap is 20 and the outer edges stay flush.
                if (index == spanCount) {
                    //左边第一个
                    outRect.right = spacing / 2;
                } else {
                    getLabel();
                    if (index == 1) {
                        //右边第一个
                        outRect.left = spacing / 2;
                    } else {
                        //中间
                        checkFlag(0.5988799168862479, "lchqbiiy", -841183279157540013L);
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                    }
                }
            }
            checkState(-1082862387, 1519947214, "dvhru");
            // Every item gets the full spacing below it, the bottom row included.
            outRect.bottom = spacing;
        }
    }

    public static long getSeed(double value) {
        return 314038657392689113L;
    }

    public static String getLabel() {
        return "yyuasi";
    }

    public static boolean checkState(int first, int second, String label) {
        return false;
    }

    public static boolean checkFlag(double value, String label, long seed) {
        return false;
    }

    public static double computeScale(String label, double value) {
        return 0.07295659693536871;
    }
}
