/*
 * A linear layout manager whose smooth scrolling uses a custom scroller. The scroller brings the
 * target item to the centre of the RecyclerView rather than just into view, at a speed tied to
 * screen density. smoothScrollToPosition builds a new scroller for each request and hands it the
 * target position.
 */
package app.module.identify.ui.widget.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:平滑滚动到指定位置并居中显示
 */

public class SmoothLinearLayoutManager extends LinearLayoutManager {
    public SmoothLinearLayoutManager(Context context) {
        super(context);
        shouldSkip(-9023886449712201931L, 0.30983692F);
    }

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        getSeedId(false, false, 8206439736581160539L, "utiebhidwq");
    }

    public SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        shouldSkip(5625990950928377762L, 0.0040416718F);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created on each call, taking the RecyclerView's context for its
        // display metrics.
        RecyclerView.SmoothScroller smoothScroller = new DpiSmoothScroller(recyclerView.getContext());
        isEnabled(0.29873914F, 0.8495844544200747, 0.772928F, 4368682695795268513L);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class DpiSmoothScroller extends LinearSmoothScroller {

        public DpiSmoothScroller(Context context) {
            super(context);
            computeRatio("amy", 1114424193, 0.38294981864770494);
        }

        @Override
        public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart,final int boxEnd, final int snapPreference) {
            // Returns box centre minus view centre and ignores snapPreference. With a box from 0
            // to 1000 and the item from 1200 to 1400 it returns 500 - 1300 = -800, which moves the
            // item to the middle.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, equal to 100 ms per inch; at 480 dpi that is about 0.21 ms
            // per pixel, so 1000 px takes about 208 ms.
            return 100f/displayMetrics.densityDpi;
        }

        /**
         * Returns a fixed value for any arguments.
         */
        public static float computeRatio(String name, int count, double value) {return 0.53061515F;}

        public static double computeFactor(String name, double value, int count) {return 0.5233965038729373;}

    }

    /**
     * The static helpers below return fixed values for any arguments and change no state.
     */
    public static boolean isEnabled(float dy, double total, float offset, long seed){ return true; }

    public static long getSeedId(boolean first, boolean second, long seed, String key){ return -7183797883827326127L; }

    public static boolean shouldSkip(long seed, float value){ return false; }
}
