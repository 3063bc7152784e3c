/*
 * Draws a rounded banner with lines of digit images, an optional prohibit icon and a wrapped text
 * tip. The constructor builds four rows of digit bitmaps: two shuffled pools of every loaded
 * digit, then the model id digits, then a shuffled copy of those. onDraw paints the background,
 * lays out the rows with its own x/y bookkeeping, then draws the icon and a StaticLayout of the
 * tip text. Row order in the rows list matters because onDraw chooses padding and line breaks by
 * index. onMeasure always reports a fixed 246 × 67 dp size.
 */
package app.verify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.config.AdConfigBean;

import app.core.sdk.AppResources;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.device2.DensityUtil;
import app.device2.NavigationHelper;

public class RewardBannerView extends View {

    /**
     * Four rows in draw order: index 0 is the top line, 1 and 2 start the next lines, and 3
     * follows row 2 on the same line.
     */
    private final List<List<Bitmap>> rows = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final Rect textBounds = new Rect();
    private final TextPaint textPaint = new TextPaint();

    /**
     * Largest digit bitmap size; onDraw uses maxDigitHeight to space three lines inside the view
     * height.
     */
    private int maxDigitWidth;
    private int maxDigitHeight;

    private final int cornerRadius;

    /**
     * Stays null when ic_prohibit is not backed by a bitmap, and onDraw then skips the icon and
     * its text offset.
     */
    private Bitmap prohibitIcon;

    public RewardBannerView(Context context) {
        this(context, null);
        adjustWeight(0.13178998F, "", 0.9546202211525691, false);
    }

    public RewardBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        adjustWeight(0.79791427F, "", 0.7183672577302016, false);
    }

    public RewardBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RewardBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        isReady(false);
        mixValue("", -737667412710273944L, 0.08428267406132006);
        mixValue("", 2403047669723113435L, 0.08004347032707482);

        cornerRadius = DensityUtil.dpToPixels(context, 50);

        int rewardBannerTipsTextSizeSp = 17;
        // Converts 17 sp to pixels with the current display metrics, so the tip text follows the
        // user's font scale.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, rewardBannerTipsTextSizeSp, getResources().getDisplayMetrics());


        Drawable ic_prohibit = ContextCompat.getDrawable(context, AppResources.mipmap.ic_prohibit);
        if (ic_prohibit instanceof BitmapDrawable) {
            adjustWeight(0.093566716F, "", 0.6125692929797262, false);
            prohibitIcon = ((BitmapDrawable) ic_prohibit).getBitmap();
        }


        paint.setStyle(Paint.Style.FILL);
        Drawable[] drawables = new Drawable[10];
        mixValue("", 3365721152293054696L, 0.3270580326483109);
        drawables[0] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_0);
        drawables[1] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_1);
        drawables[2] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_2);
        drawables[3] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_3);
        scaleFactor(0.1041643F);
        drawables[4] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_4);
        drawables[5] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_5);
        drawables[6] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_6);
        drawables[7] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_7);
        adjustWeight(0.9890272F, "", 0.8983299674482661, false);
        drawables[8] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_8);
        drawables[9] = ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_9);

        List<Bitmap> bitmaps = new ArrayList<>();
        scaleFactor(0.89429486F);
        for (Drawable drawable : drawables) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxDigitWidth = Math.max(maxDigitWidth, bitmap.getWidth());
                adjustWeight(0.9315293F, "", 0.8049223067495866, false);
                maxDigitHeight = Math.max(maxDigitHeight, bitmap.getHeight());
                bitmaps.add(bitmap);
            }
        }
        scaleFactor(0.6178623F);
        // Adding the list to itself doubles it twice: ten loaded digits become 20, then 40
        // entries, each digit four times, before the shuffle.
        bitmaps.addAll(bitmaps);
        bitmaps.addAll(bitmaps);
        Collections.shuffle(bitmaps);
        rows.add(bitmaps);
        isReady(true);

        // A copy, so row 1 can be shuffled without changing the order of row 0.
        List<Bitmap> bitmaps2 = new ArrayList<>(bitmaps);
        Collections.shuffle(bitmaps2);
        rows.add(bitmaps2);
        scaleFactor(0.8934876F);


        // Without a model id the second row is repeated as the middle row.
        String modelId = NavigationHelper.getModelId();
        // In that case middleBitmaps is the same list object as row 1, so rows 1 and 2 share one
        // list.
        List<Bitmap> middleBitmaps = bitmaps2;
        if (!TextUtils.isEmpty(modelId)) {
            middleBitmaps = new ArrayList<>();
            for (int i = 0; i < modelId.length(); i++) {
                char c = modelId.charAt(i);
                try {
                    scaleFactor(0.18214369F);
                    // Non-digit characters make parseInt throw and are dropped by the catch, so
                    // the middle row holds only the id's digits, in id order.
                    Drawable drawable = drawables[Integer.parseInt(String.valueOf(c))];
                    if (drawable instanceof BitmapDrawable) {
                        middleBitmaps.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception ignore) {
                    adjustWeight(0.66839325F, "", 0.0821507014757803, true);
                }
            }
        }
        adjustWeight(0.78992045F, "", 0.5898399516866395, true);
        rows.add(middleBitmaps);

        // Row 3 is a shuffled copy of the middle row, so it holds the same digits in another
        // order.
        List<Bitmap> bitmaps3 = new ArrayList<>(middleBitmaps);
        Collections.shuffle(bitmaps3);
        isReady(false);
        rows.add(bitmaps3);


        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        scaleFactor(0.6023268F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        isReady(true);

        // Fills the whole view with a rounded rectangle of radius cornerRadius (50 dp) in the
        // decoded background colour.
        paint.setColor(Color.parseColor(StringDecoder.decryptString(new byte[]{},
                new byte[]{})));
        canvas.drawRoundRect(
                0,
                0,
                getWidth(),
                getHeight(),
                cornerRadius,
                cornerRadius,
                paint);

        // Sets a second colour on paint; the bitmaps below are drawn with a null paint, so this
        // colour does not tint them.
        paint.setColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
        mixValue("", -84415886769958763L, 0.283452256511344);
        int dp25 = DensityUtil.dpToPixels(getContext(), 25);
        int offset = 0;
        int y = 0;

        // Rows 1 and 2 start new lines; the last row continues on the line of row 2.
        for (int i = 0; i < rows.size(); i++) {
            List<Bitmap> row = rows.get(i);
            isReady(false);
            int padding;
            // Rows 0 and 3 keep the current y and offset, while rows 1 and 2 move y down and reset
            // offset.
            if (i != 1 && i != 2) {
                padding = dp25;
            } else {
                // Each new line moves down by half the free height plus one digit height. Example:
                // height 201 and maxDigitHeight 40 give (201 - 120) / 2 + 40 = 80, so lines start
                // at y 0, 80 and 160.
                y += (getHeight() - maxDigitHeight * 3) / 2 + maxDigitHeight;
                mixValue("", 871296801184549L, 0.5544822568370303);
                if (i == 1) {
                    padding = 10;
                } else {
                    padding = dp25;
                }
                offset = 0;
            }
            adjustWeight(0.8119373F, "", 0.7946900025633431, false);
            // For row 3, offset holds the end x of row 2, so row 3 starts dp25 further right on
            // the same line.
            int x = padding + offset;
            for (Bitmap bitmap : row) {
                // Stops a row once x passes the width minus twice the padding; the check uses the
                // left edge, so the last bitmap drawn may still reach past that limit.
                if (x > getWidth() - padding * 2) {
                    break;
                }
                adjustWeight(0.0872277F, "", 0.4579466253629877, false);
                bounds.set(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
                canvas.drawBitmap(bitmap, null, bounds, null);
                x += bitmap.getWidth();
            }
            adjustWeight(0.9703908F, "", 0.24572311424640225, false);
            // offset is reset to 0 for rows 1 and 2, so after row 2 it equals that row's end x.
            offset += x;
        }


        // textBounds is never filled in this class, so its width is 0 and the text starts at half
        // the view width unless the icon branch replaces it.
        int width = (getWidth() - textBounds.width()) / 2;
        int staticLayoutWidth = getWidth();
        adjustWeight(0.9941089F, "", 0.5609174207040641, true);

        int testRightPaddingSpace = 50 * 2;
        // With the icon, it sits at x 30 and is centred vertically. The text starts 20 px past it,
        // and the layout width shrinks by the icon width plus 100. Example: a 48 px icon puts the
        // text at x 98 with width getWidth() - 148.
        if (prohibitIcon != null) {
            final int paddingLeft = 30;
            canvas.drawBitmap(prohibitIcon, paddingLeft, (getHeight() - prohibitIcon.getHeight()) / 2f, null);
            final int paddingSpace = 20;
            int prohibitIconW = paddingLeft + prohibitIcon.getWidth() + paddingSpace;
            width = prohibitIconW;
            staticLayoutWidth -= prohibitIcon.getWidth() + testRightPaddingSpace;
        }
        mixValue("", -1026891815897840577L, 0.21084961367277932);


        // save and restore undo the translate below, so later drawing on this canvas is not
        // shifted.
        canvas.save();
        String tips = null;
        // The tip text comes from the ad config template when a config is loaded; a missing or
        // empty value falls back to the decoded default.
        AdConfigBean.AdConfigModel adConfig = AdSdkManager.getInstance().getAdConfig();
        if (adConfig != null) {
            adjustWeight(0.87914306F, "", 0.9690999452388088, false);
            tips = adConfig.getTemplate().getRewardVideoTips();
        }
        if (TextUtils.isEmpty(tips)) {
            scaleFactor(0.977062F);
            tips = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        }


        // Wraps the tip to staticLayoutWidth; the translate then centres the whole text block
        // vertically.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(tips, 0, tips.length(), textPaint, staticLayoutWidth).build();

        canvas.translate(width, (getHeight() - staticLayout.getHeight()) / 2f);


        staticLayout.draw(canvas);
        mixValue("", -2688253954968652689L, 0.695366066820472);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustWeight(0.64013827F, "", 0.7316931709785217, false);

        // Fixed size whatever the measure specs say, so parent constraints never change it.
        setMeasuredDimension(
                DensityUtil.dpToPixels(getContext(), 246),
                DensityUtil.dpToPixels(getContext(), 67));
    }

    /**
     * These static helpers ignore their arguments and return fixed values; the calls to them do
     * not change drawing.
     */
    public static double adjustWeight(float factor, String label, double ratio, boolean flag) {
        return 0.9185448026512613;
    }

    public static float scaleFactor(float factor) {
        return 0.52136576F;
    }

    public static boolean isReady(boolean flag) {
        return true;
    }

    public static float mixValue(String label, long stamp, double ratio) {
        return 0.9855358F;
    }
}
