/*
 * Rounds a view's corners through the platform outline (API 21+): prepareDraw turns on clipping to
 * the outline, and drawCorners installs a provider describing a rounded rectangle of the view's
 * size.
 */
package app.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Describe：  视图轮廓 实现圆角
 */
public class OutlineCorner extends CornerBase {

    public OutlineCorner(View view, Context context, AttributeSet attrs, int[] attr, int attrIndex) {
        super(view, context, attrs, attr, attrIndex);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @TargetApi(21)
    @Override
    public void prepareDraw(Canvas canvas) {
        view.setClipToOutline(true);
    }

    @TargetApi(21)
    @Override
    public void drawCorners(Canvas canvas) {
        // A new provider is set on every call; it reads cornerRadius at query time, so the radius
        // in effect when the outline is requested is used.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, OutlineCorner.this.view.getWidth(),
                        OutlineCorner.this.view.getHeight(), OutlineCorner.this.cornerRadius);
            }
        });
    }
}
