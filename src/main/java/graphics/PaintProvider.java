/*
 * Hands out a new anti-aliased text paint on every call.
 */
package graphics;

import android.graphics.Paint;
import android.text.TextPaint;

public class PaintProvider {

    public static TextPaint create() {
        return new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }
}
