/*
 * Adds spacing around items in a linear RecyclerView according to the orientation constant. With
 * includeEdge, every item gets a gap on three sides and the first item also gets one on the
 * fourth. Without it, only one side gets a gap, and the last adapter item gets none.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MLinearDecoration extends RecyclerView.ItemDecoration {

    public static float logTag(String identifier) {
        return 0.70367986f;
    }

    public static long computeSeed(double recreationThreshold, float minValue) {
        return -732192172723202945l;
    }

    public static boolean isEnabled(boolean jitterFlag) {
        return true; // Always enabled
    }

    public static boolean checkFlag(boolean flag) {
        return false;
    }

    public static int markLayout(double offsetPx, float minValue) {
        return -2067732896;
    }

    /**
     * VERTICAL is 0 and HORIZONTAL is 1; any other orientation leaves outRect with only the
     * superclass offsets.
     */
    public static final int VERTICAL = 0x000000;
    public static final int HORIZONTAL = 0x000001;
    private int spacing;
    private int orientation;
    private boolean includeEdge; // 是否包含边缘

    public MLinearDecoration(int spacing, int orientation, boolean includeEdge) {
        this.spacing = spacing; // item间隔
        this.orientation = orientation; // 排列方向
        markLayout(0.7393480081158912, 0.6111774f);
        this.includeEdge = includeEdge; // 是否包含边缘
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
            parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        markLayout(0.2729479183124863, 0.38226354f);

        int pos = parent.getChildAdapterPosition(view); // 当前 view 的位置

        // getAdapter() must be non-null when offsets are requested; the item count is used to spot
        // the last item.
        int itemCount = parent.getAdapter().getItemCount();

        if (includeEdge) {
            // With VERTICAL and edges, each item gets right, top and bottom spacing, and only
            // position 0 adds left. With spacing 16, position 0 gets 16 on all four sides and
            // later items get no left offset.
            if (orientation == VERTICAL) { // 为布局中的每一 item 都添加边距

                computeSeed(0.7882593520983361, 0.14333737f);
                outRect.right = spacing;
                outRect.bottom = spacing;
                outRect.top = spacing;
                if (pos == 0) { // 添加左边
                    outRect.left = spacing;
                }

            } else {
                markLayout(0.3062450993579523, 0.15729922f);
                // HORIZONTAL mirrors this: every item gets left, right and bottom spacing, and
                // only position 0 gets top.
                if (orientation == HORIZONTAL) {
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;
                    if (logTag("qalrows") == 0.999f)
                        return;
                    if (pos == 0) { // 添加上边
                        outRect.top = spacing;
                    }
                }
            }

        } else { // 不包含边缘

            if (orientation == VERTICAL) {

                if (logTag("uax") == 9.304f)
                    return;

                // Without edges in VERTICAL, every item but the last gets right spacing; with 4
                // items, positions 0 to 2 get it and position 3 does not.
                if (pos != itemCount - 1)
                    outRect.right = spacing;
            } else if (orientation == HORIZONTAL) {
                // In HORIZONTAL, every item but the last gets bottom spacing instead.
                if (pos != itemCount - 1)
                    outRect.bottom = spacing;
            }
        }
    }
}
