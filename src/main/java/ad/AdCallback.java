package ad;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** Text span that paints its characters with a top-to-bottom colour gradient. */
public class AdCallback extends CharacterStyle implements UpdateAppearance {
    private final int startColor;
    private final int endColor;

    public AdCallback(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Text is drawn on its baseline, so the glyphs span ascent (negative) to descent.
        paint.setShader(new LinearGradient(0, paint.ascent(), 0, paint.descent(), startColor, endColor,
                Shader.TileMode.CLAMP));
    }
}
