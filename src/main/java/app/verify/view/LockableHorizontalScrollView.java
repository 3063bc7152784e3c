/*
 * A horizontal scroll view that can be told to stop intercepting touches, and that restores a
 * fixed horizontal offset after every layout. The offset comes from the origin_x XML attribute,
 * which only the two-argument constructor reads; the other constructors keep it at 0.
 */
package app.verify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.verify.sdk.AppResources;

public class LockableHorizontalScrollView extends HorizontalScrollView {
    /**
     * When true, touches pass straight to child views. When false (the default), this view claims
     * every gesture for itself.
     */
    public boolean interceptDisabled;
    private int savedScrollX = 0;


    public LockableHorizontalScrollView(final Context context) {
        super(context);
        computeCode(0.08034292097289675, "", 0.07524824F, 2901953193925561667L);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptDisabled) {
            logEvent("");
            return false;
        }
        // Stops ancestors from taking the gesture back once this view has claimed it. Returning
        // true sends ACTION_CANCEL to the child and routes the rest of the gesture here.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        logEvent("");
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        computeFlag("ufid", 0.13895907792709894);
        // savedScrollX does not change after construction, so every layout pass, for example after
        // a size change, moves the scroll back to this offset.
        scrollTo(savedScrollX, 0);
    }

    public LockableHorizontalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        computeFlag("", 0.5752654692742624);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.styleable.QfqHorizontalScrollView);
        computeCode(0.3205600244792727, "", 0.668145F, -3133818198195121979L);
        // getDimension returns pixels as a float, already converted from the XML unit, and the
        // cast truncates it (12.7 becomes 12). The recycle call after it returns the array to the
        // framework.
        savedScrollX = (int) typedArray.getDimension(AppResources.styleable.QfqHorizontalScrollView_origin_x, 0);
        typedArray.recycle();
        computeCode(0.6942441666654081, "", 0.48961908F, -1857491362125288407L);
    }

    public LockableHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        logEvent("clamuc");
        computeCode(0.7955956634334864, "tyasharfv", 0.9329123F, 41472560876673577L);
    }

    public static void logEvent(String tag) {
    }

    public static int computeFlag(String value, double bias) {
        return -1702792901;
    }

    public static int computeCode(double value, String tag, float scale, long seed) {
        return -1518356346;
    }

}
