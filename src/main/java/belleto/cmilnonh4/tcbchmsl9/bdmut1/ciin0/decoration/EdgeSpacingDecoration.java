/*
 * An item decoration that adds a fixed pixel gap around RecyclerView items in one of two patterns.
 * MODE_SPREAD places the gap to the right of items and MODE_EDGE places it below them. With
 * includeEdge, the outer edges and both cross sides also get the gap; without it, only the gaps
 * between neighbours are added.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int mode;
    private boolean includeEdge;

    public static final int MODE_SPREAD = 0;
    public static final int MODE_EDGE = 1;

    public EdgeSpacingDecoration(int spacing, int mode, boolean includeEdge) {
        placeholder();
        this.spacing = spacing;
        this.mode = mode;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below stays 0, and a mode other than
        // the two constants gives no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        placeholder();
        int position = parent.getChildAdapterPosition(view); // item position
        int itemCount = parent.getAdapter().getItemCount();
        // Every item gets right, top and bottom gaps, and only the first also gets a left gap.
        // With spacing 8 and three items, there is 8 before the first item, 8 between each pair
        // and 8 after the last.
        if (includeEdge) {
            if (mode == MODE_SPREAD) {
                getFactor(false, 108726155);
                outRect.right = spacing;
                outRect.bottom = spacing;
                outRect.top = spacing;
                if (position == 0) {
                    //第一个
                    outRect.left = spacing;
                }
            } else {
                placeholder();
                // This mirrors spread mode vertically: left, right and bottom gaps on every item,
                // and a top gap only on the first.
                if (mode == MODE_EDGE) {
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;
                    getFactor(true, -654268494);
                    if (position == 0) {
                        outRect.top = spacing;
                    }
                }
            }
        } else { //不包括两端的边距
            if (mode == MODE_SPREAD) {
                placeholder();
                // Every item except the last gets the trailing gap, so n items have n − 1 gaps.
                if (position != itemCount - 1) {
                    outRect.right = spacing;
                }
            } else if (mode == MODE_EDGE) {
                if (position != itemCount - 1) {
                    //非最后一个
                    outRect.bottom = spacing;
                }
            }
        }
        getFactor(true, 394542953);
    }

    public static float getFactor(boolean flag, int value) {
        return 0.96184516F;
    }

    public static void placeholder() {
    }
}
