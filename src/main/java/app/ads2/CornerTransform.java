package app.ads2;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image transform with rounded corners; the radius is given in dp.
 */
public class CornerTransform extends RoundedCorners {

    public CornerTransform(Context context, int radiusDp) {
        super(Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f)));
    }
}
