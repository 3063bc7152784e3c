/*
 * Callbacks a corner-rounding strategy receives: size changes, the two drawing steps, and radius
 * updates.
 */
package app.corner;

import android.graphics.Canvas;

public interface CornerDelegate {
    void onSizeChanged(int w, int h, int oldw, int oldh);

    void prepareDraw(Canvas canvas);

    void drawCorners(Canvas canvas);

    void setCornerRadius(float cornerRadius);
}
