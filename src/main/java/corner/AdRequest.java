package corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded corners of a view: takes over the view's background and draws it clipped to the corners
 * (drawBackground), and clips the children of a group (beforeDispatchDraw / afterDispatchDraw).
 */
public class AdRequest {
    private final View view;
    private final Drawable background;
    /** x/y pairs clockwise from top-left, as Path.addRoundRect wants them. */
    private final float[] radii = new float[8];
    private final RectF bounds = new RectF();
    private final Path clipPath = new Path();
    private int saveCount;

    public AdRequest(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // The background from XML is drawn here, rounded, instead of by the view.
        background = view.getBackground();
        view.setBackground(null);
        // Without a background a ViewGroup would skip onDraw.
        view.setWillNotDraw(false);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float rt, float rb, float lb, float lt) {
        radii[0] = radii[1] = lt;
        radii[2] = radii[3] = rt;
        radii[4] = radii[5] = rb;
        radii[6] = radii[7] = lb;
        updatePath();
        view.invalidate();
    }

    public void onLayout(boolean changed, int l, int t, int r, int b, int width, int height) {
        bounds.set(0, 0, width, height);
        updatePath();
    }

    public void drawBackground(Canvas canvas) {
        if (background == null) {
            return;
        }
        background.setBounds(0, 0, view.getWidth(), view.getHeight());
        int count = canvas.save();
        canvas.clipPath(clipPath);
        background.draw(canvas);
        canvas.restoreToCount(count);
    }

    public void beforeDispatchDraw(Canvas canvas) {
        saveCount = canvas.save();
        canvas.clipPath(clipPath);
    }

    public void afterDispatchDraw(Canvas canvas) {
        canvas.restoreToCount(saveCount);
    }

    private void updatePath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }
}
