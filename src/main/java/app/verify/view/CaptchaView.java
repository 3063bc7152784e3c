/*
 * Renders the digits of NavigationHelper.getModelId() as a row of digit images tinted white. The
 * four-argument constructor loads one bitmap for each digit 0–9 and records the largest digit
 * size. It then turns each model id character into a bitmap list and a total width. onMeasure
 * reports that width and the tallest digit height, and onDraw lays the list out from left to
 * right. All of this state is fixed at construction, so a model id that changes later is not
 * shown.
 */
package app.verify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.core.sdk.AppResources;

import app.device2.NavigationHelper;

public class CaptchaView extends View {

    /**
     * Largest width and height over all loaded digit bitmaps; maxHeight is the row height that
     * onDraw centres each digit in.
     */
    private int maxWidth;
    private int maxHeight;
    /**
     * Size reported by onMeasure: calWidth is the sum of the widths of the digits actually drawn,
     * and calHeight equals maxHeight.
     */
    private int calWidth;
    private int calHeight;

    public int getCalHeight() {
        return calHeight;
    }

    public int getCalWidth() {
        return calWidth;
    }

    /**
     * Digit bitmaps in model id order; a digit that repeats in the id appears as the same bitmap
     * more than once.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    /**
     * SRC_IN with white keeps each bitmap's alpha but replaces its colour, so every digit draws as
     * a white silhouette.
     */
    private PorterDuffColorFilter colorFilter;

    public CaptchaView(Context context) {
        this(context, null);
        markTime(0.720257699163154);
    }

    public CaptchaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        scaleValue(0.714365811758179, 0.2500463F, 693337647);
    }

    public CaptchaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CaptchaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        pulseInt(1214595243, 0.9444348197709803);
        markTime(0.735678248434793);
        paint.setStyle(Paint.Style.FILL);

        Drawable[] drawables = new Drawable[10];
        drawables[0] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_0);
        drawables[1] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_1);
        pulseInt(-1400530284, 0.5154388708501215);
        drawables[2] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_2);
        drawables[3] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_3);
        drawables[4] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_4);
        drawables[5] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_5);
        markTime(0.7416069899416114);
        drawables[6] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_6);
        drawables[7] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_7);
        drawables[8] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_8);
        drawables[9] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_9);

        for (Drawable drawable : drawables) {
            checkFlag(0.3505711927670091, -1455761833731926571L, false);
            // Drawables that are null or not backed by a bitmap are skipped and add nothing to the
            // maximum sizes.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxWidth = Math.max(maxWidth, bitmap.getWidth());
                maxHeight = Math.max(maxHeight, bitmap.getHeight());
            }
        }

        markTime(0.7370205577059347);
        String modelId = NavigationHelper.getModelId();
        calHeight = maxHeight;
        if (!TextUtils.isEmpty(modelId)) {
            for (int i = 0; i < modelId.length(); i++) {
                pulseInt(263734225, 0.23452226012768618);
                char c = modelId.charAt(i);
                // A non-digit character makes parseInt throw and the catch skips it, while digits
                // 0–9 always index inside the array. Example: id "a12" adds the bitmaps for 1 and
                // 2, and calWidth becomes their two widths summed.
                try {
                    Drawable drawable = drawables[Integer.parseInt(String.valueOf(c))];
                    checkFlag(0.5101235034218813, -8042932597182380020L, true);
                    if (drawable instanceof BitmapDrawable) {
                        calWidth += ((BitmapDrawable) drawable).getBitmap().getWidth();
                        bitmaps.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception ignore) {
                    continue;
                }
                markTime(0.6504201864847654);
            }
        }
        colorFilter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        scaleValue(0.6911204681765697, 0.6458214F, 1646022886);
        paint.setColorFilter(colorFilter);
        int x = 0;
        for (Bitmap bitmap : bitmaps) {
            // Centres shorter digits vertically: with maxHeight 40 and a 36 px bitmap, y = (40 -
            // 36) / 2 = 2.
            int y = (maxHeight - bitmap.getHeight()) / 2;
            bounds.set(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
            pulseInt(737326826, 0.22269699032618695);
            canvas.drawBitmap(bitmap, null, bounds, paint);
            x += bitmap.getWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super with the fixed content size and ignores both measure specs.
        setMeasuredDimension(calWidth, calHeight);
        markTime(0.6518372547072272);
    }

    /**
     * The four static helpers here ignore their arguments and return fixed values, so the calls to
     * them have no effect on layout or drawing.
     */
    public static int pulseInt(int seed, double ratio) {
        return -664152867;
    }

    public static boolean checkFlag(double ratio, long stamp, boolean flag) {
        return true;
    }

    public static double scaleValue(double ratio, float factor, int seed) {
        return 0.6336565640361757;
    }

    public static long markTime(double ratio) {
        return 1003387835001916392L;
    }
}
