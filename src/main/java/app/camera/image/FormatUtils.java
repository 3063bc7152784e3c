package app.camera.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Number and text helpers of the measure tools: one-decimal readouts, sensor presence, text
 * bounds for drawn labels and pixel-to-millimetre conversion.
 */
public class FormatUtils {

    /** One decimal, e.g. 12.34f gives "12.3". */
    public static String format(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** Whether the device has a sensor of the given Sensor.TYPE_*. */
    public static boolean isSensorAvailable(Context context, int type) {
        if (context == null) {
            return false;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(type) != null;
    }

    public static boolean isSupported(Context context, int type) {
        return isSensorAvailable(context, type);
    }

    public static Rect getTextBounds(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public static Rect measureText(String text, Paint paint) {
        return getTextBounds(text, paint);
    }

    public static int getTextHeight(Rect bounds, Paint paint) {
        return bounds.height();
    }

    /** How far below a line the baseline must go so the text's top sits on that line. */
    public static int baselineOffset(Rect bounds, Paint paint) {
        return -bounds.top;
    }

    /** Screen pixels to millimetres, from the display's vertical density. */
    public static float pxToUnits(float px) {
        float dpi = Resources.getSystem().getDisplayMetrics().ydpi;
        return px / dpi * 25.4f;
    }

    /** A money amount with the given decimals, rounded the given way, e.g. 1.239 → "1.23" with FLOOR. */
    public static String formatDecimal(double value, int scale, RoundingMode mode) {
        return BigDecimal.valueOf(value).setScale(scale, mode).toPlainString();
    }

    public static String formatFloor(double value, int scale, RoundingMode mode) {
        return formatDecimal(value, scale, mode);
    }
}
