/*
 * Image span that draws its drawable vertically centred on the text's middle rather than on the
 * baseline. Its measuring is left to ImageSpan.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An inline icon drawn centred on the line of text it replaces.
 */
public class AdLoader2 extends ImageSpan {

    public AdLoader2(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so y plus half of descent+ascent is the text's middle; e.g. y=100,
        // ascent -20, descent 6 and drawable height 16 give 100-7-8=85.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
