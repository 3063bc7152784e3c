package app.xfer;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import java.util.Locale;

/** Xfermodes by their names in the ad-engine XML ("clear", "dst_out", ...). */
public class XfermodeFactory {

    /** The named PorterDuff mode; without a known name a brush clears what it paints over. */
    public static Xfermode getXfermode(String name) {
        PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
        if (name != null) {
            try {
                mode = PorterDuff.Mode.valueOf(name.trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return new PorterDuffXfermode(mode);
    }
}
