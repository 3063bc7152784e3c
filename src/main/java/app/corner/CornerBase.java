/*
 * Shared base for the corner-rounding strategies: the constructor keeps the view and reads the
 * corner radius from its styled attributes, and subclasses supply the drawing hooks of
 * CornerDelegate.
 */
package app.corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.device2.DensityUtil;

public abstract class CornerBase implements CornerDelegate {
    public float cornerRadius = 0;
    public View view;
    public static float defaultCornerRadius = 4;

    public CornerBase(View view, Context context, AttributeSet attrs, int[] attr, int attrIndex) {
        this.view = view;
        loadAttributes(context, attrs, attr, attrIndex);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int[] attr, int attrIndex) {
        TypedArray ta = context.obtainStyledAttributes(attrs, attr);
        // Falls back to defaultCornerRadius dp, converted to pixels, when the attribute at
        // attrIndex is not set; the TypedArray is recycled right after.
        cornerRadius = ta.getDimension(attrIndex, DensityUtil.dpToPx(context, defaultCornerRadius));
        ta.recycle();
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        // Only stores the value; subclasses that cache geometry built from it override this to
        // rebuild.
        this.cornerRadius = cornerRadius;
    }
}
