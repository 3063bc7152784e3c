package com.adsdk.widget.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


/**
 * Every constructor passes its arguments unchanged to the FrameLayout constructor of the same
 * shape, so attributes and styles resolve as in a plain FrameLayout.
 */
public class CustomFrameLayout extends FrameLayout {
    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this two-argument form, so it must stay public.
     */
    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleOffset(0.013218350325173045, "mwgys", 0.9090820676196777, 8748418722556864238L);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        encodeSeed("kpdxg", 0.18517280614730747);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scaleOffset(0.39095413832201165, "xioxuj", 0.057384212989434635, -8846814781004700900L);
    }

    public static long encodeSeed(String key, double ratio) {
        return 9000001425841498710L;
    }

    public static int scaleOffset(double offset, String key, double scale, long seed) {
        return 1766245679;
    }
}
