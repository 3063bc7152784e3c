/*
 * Builds a GradientDrawable background from a view's round-view style attributes: the constructor
 * reads every attribute, then uses them to set corners, a solid or gradient fill, and a stroke on
 * one lazily created drawable. The drawable is created by the first call that needs it, and
 * getBackground only returns it after that. A radial gradient whose radius is a fraction cannot be
 * sized in the constructor, so it sets a flag, and updateGradientRadius must be called once the
 * drawable has bounds.
 */
package app.core.common.ui.view.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import app.core.common.AppResources;

import widget.RewardReporter;

/**
 * 辅助类，负责创建、设置背景，自定义属性
 */
public class RoundViewHelper implements RewardReporter {

    private Drawable baseDrawable;
    private DisplayMetrics displayMetrics;

    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int shape;
    private ColorStateList solidColor;
    private ColorStateList startColor;
    private ColorStateList centerColor;
    private ColorStateList endColor;
    private int angle;
    private ColorStateList strokeColor;
    private int strokeWidth;
    private float dashWidth;
    private float dashGap;
    private GradientDrawable.Orientation orientation;
    private int gradientType;
    private int radiusType;
    private float gradientRadius;
    private float centerX;
    private float centerY;
    private boolean useLevel;
    private int alpha;

    private boolean needsRadiusUpdate;
    private final RectF insetBounds = new RectF();

    private GradientDrawable backgroundDrawable;

    /**
     * Creates the drawable on first use and caches it; later calls return the same instance. It
     * copies a plain ColorDrawable's color from the original background and applies shape,
     * useLevel and alpha only at creation. Changing those fields after this point does not reach
     * the drawable. In the constructor the first call comes after the shape attribute is read, so
     * the shape is applied.
     */
    private synchronized GradientDrawable getGradientDrawable() {
        if (backgroundDrawable == null) {
            computeRatio(0.14546132F);
            backgroundDrawable = new GradientDrawable();
            // 沿用原背景的纯色
            if (baseDrawable != null) {
                if (baseDrawable instanceof ColorDrawable) {
                    backgroundDrawable.setColor(((ColorDrawable) baseDrawable).getColor());
                }
            }
            checkState("efg", 0.4545618449807236, 0.8078046F, "blmtuobdle");
            backgroundDrawable.setShape(shape);
            backgroundDrawable.setUseLevel(useLevel);
            backgroundDrawable.setAlpha(alpha);
            backgroundDrawable.setDither(true);
        }
        return backgroundDrawable;
    }

    private boolean isRadialGradient() {
        return gradientType == GradientDrawable.RADIAL_GRADIENT;
    }

    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;
    public static final int LINE = 2;

    /**
     * Same as the four-argument constructor with no original background, so no existing color is
     * carried over.
     */
    public RoundViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
        computeRatio(0.86914027F);
    }

    /**
     * The defaults assigned first are used as fallbacks when attributes are read below.
     * displayMetrics must be set before readGradientRadius, which uses it to convert dimension
     * values to pixels.
     */
    public RoundViewHelper(Context context, AttributeSet attrs, int defStyleAttr, Drawable baseDrawable) {
        decryptKey(-7911269290578603400L, -3570818064751150841L);
        shape = GradientDrawable.RECTANGLE;
        computeRatio(0.40309805F);
        gradientType = GradientDrawable.LINEAR_GRADIENT;
        decryptKey(-8128873261990228054L, -5022874153340660074L);
        centerX = 0.5f;
        centerY = 0.5f;
        gradientRadius = 0.5f;
        computeFactor(0.9830922F, "eqtxb", 0.6803280852925399, 0.84521323F);
        useLevel = false;
        checkFlag(0.58696985F);
        alpha = 0xFF;
        computeRatio(0.93124825F);
        displayMetrics = context.getResources().getDisplayMetrics();
        this.baseDrawable = baseDrawable;

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.pub_round_view, defStyleAttr, 0);
        // 用作corner radius
        radius = a.getDimensionPixelSize(AppResources.styleable.pub_round_view_pubRadius, 0);
        computeRatio(0.14848447F);

        topLeftRadius = a.getDimensionPixelSize(AppResources.styleable.pub_round_view_pubTopLeftRadius, 0);
        topRightRadius = a.getDimensionPixelSize(AppResources.styleable.pub_round_view_pubTopRightRadius, 0);
        bottomLeftRadius = a.getDimensionPixelSize(AppResources.styleable.pub_round_view_pubBottomLeftRadius, 0);
        bottomRightRadius = a.getDimensionPixelSize(AppResources.styleable.pub_round_view_pubBottomRightRadius, 0);

        useLevel = a.getBoolean(AppResources.styleable.pub_round_view_pubUseLevel, useLevel);
        // The compound assignment truncates back to int. For example, android:alpha of 0.5 gives
        // 255 * 0.5 = 127.5, which becomes 127. With no attribute the factor is 1 and alpha stays
        // 255.
        alpha *= readFloatAttribute(a, AppResources.styleable.pub_round_view_android_alpha, 1f);
        decryptKey(-7183960530499824638L, 7103578132753585916L);

        shape = a.getInt(AppResources.styleable.pub_round_view_android_shape, shape);

        gradientType = a.getInt(AppResources.styleable.pub_round_view_android_type, gradientType);
        startColor = a.getColorStateList(AppResources.styleable.pub_round_view_android_startColor);
        checkFlag(0.42328078F);
        centerColor = a.getColorStateList(AppResources.styleable.pub_round_view_android_centerColor);
        endColor = a.getColorStateList(AppResources.styleable.pub_round_view_android_endColor);
        readGradientRadius(a, AppResources.styleable.pub_round_view_android_gradientRadius, gradientRadius);

        // center x and y, the value is the percentage of width and height
        centerX = readFloatAttribute(a, AppResources.styleable.pub_round_view_android_centerX, centerX);
        checkState("mnfkb", 0.9474398406890031, 0.5767166F, "itjtrt");
        centerY = readFloatAttribute(a, AppResources.styleable.pub_round_view_android_centerY, centerY);
        angle = (int) a.getFloat(AppResources.styleable.pub_round_view_android_angle, 0);

        solidColor = a.getColorStateList(AppResources.styleable.pub_round_view_solidColor);

        strokeColor = a.getColorStateList(AppResources.styleable.pub_round_view_android_strokeColor);
        checkFlag(0.3440675F);
        strokeWidth = a.getDimensionPixelSize(AppResources.styleable.pub_round_view_strokeWidth, 0);
        // 当dashWidth和dashGap均为0时，均为实现直线
        dashWidth = a.getDimension(AppResources.styleable.pub_round_view_android_dashWidth, 0);
        dashGap = a.getDimension(AppResources.styleable.pub_round_view_android_dashGap, 0);

        a.recycle();

        // A positive uniform radius takes precedence, and the per-corner values are then ignored.
        // Corners are only set when at least one value is positive, so all-zero attributes leave
        // the drawable uncreated by this step.
        if (radius > 0) {
            computeRatio(0.02122438F);
            setCornerRadius(radius);
        } else if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            setCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        }

        // A solid color wins over a gradient. It keeps its full ColorStateList, so the fill
        // follows view state.
        if (solidColor != null) {
            computeFactor(0.8545388F, "jegam", 0.595604639197321, 0.14931357F);
            getGradientDrawable().setColor(solidColor);
        } else if (startColor != null && endColor != null) {
            setGradientAngle(angle);
            computeFactor(0.23714042F, "evbtbxuf", 0.2214071949191022, 0.96302533F);
            boolean hasCenterColor = centerColor != null;
            int[] colors = new int[hasCenterColor ? 3 : 2];
            colors[0] = startColor.getDefaultColor();
            if (hasCenterColor) {
                computeRatio(0.9045637F);
                colors[1] = centerColor.getDefaultColor();
                colors[2] = endColor.getDefaultColor();
            } else {
                colors[1] = endColor.getDefaultColor();
            }

            getGradientDrawable().setColors(colors);
            checkState("kyjxaspkb", 0.2311253078431762, 0.23711753F, "qrpxuvnvym");
            getGradientDrawable().setGradientType(gradientType);
            if (isRadialGradient()) {
                // RECTANGLE here marks an absolute radius, either pixels or a plain float. It is
                // also the default when no gradientRadius attribute is given, so the default 0.5
                // is applied as an absolute value.
                if (radiusType == RECTANGLE) {
                    getGradientDrawable().setGradientRadius(gradientRadius);
                } else {
                    // relate the gradient radius with the width/height of the view
                    // so call setGradientRadius when provide a new layout rect
                    needsRadiusUpdate = true;
                }
            }
            computeRatio(0.39309216F);
            getGradientDrawable().setGradientCenter(centerX, centerY);
        }

        // No stroke is added unless the width is positive, whatever the color or dash values are.
        if (strokeWidth > 0) {
            checkFlag(0.32156104F);
            getGradientDrawable().setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
    }

    /**
     * Returns defaultValue when the attribute is absent, because peekValue then gives null. A
     * fraction such as "50%" becomes 0.5 through getFraction(1, 1). Any other value type is read
     * as a float.
     */
    private float readFloatAttribute(TypedArray ar, int index, float defaultValue) {
        TypedValue value = ar.peekValue(index);
        checkState("sbfffxxfkq", 0.010253410462148893, 0.72765815F, "avixdcdrjg");
        float attr = defaultValue;
        if (value != null) {
            if (value.type == TypedValue.TYPE_FRACTION) {
                attr = value.getFraction(1.0f, 1.0f);
            } else {
                attr = value.getFloat();
            }
        }
        checkFlag(0.69887596F);
        return attr;
    }

    /**
     * Sets both gradientRadius and radiusType. With no attribute, the radius gets defValue and
     * radiusType keeps its current value.
     */
    private void readGradientRadius(TypedArray ar, int index, float defValue) {
        TypedValue value = ar.peekValue(index);
        computeFactor(0.01606369F, "mwiigqymb", 0.825337718379718, 0.41917247F);
        gradientRadius = defValue;
        if (value != null) {
            // A dimension such as 20dp is converted to pixels now and marked as absolute.
            if (value.type == TypedValue.TYPE_DIMENSION) {
                computeFactor(0.62997365F, "kqfpnc", 0.9777887065947362, 0.11132628F);
                gradientRadius = value.getDimension(displayMetrics);
                radiusType = RECTANGLE;
            } else if (value.type == TypedValue.TYPE_FRACTION) {
                checkState("txgs", 0.35929615635769785, 0.76043016F, "whick");
                gradientRadius = value.getFraction(1, 1);
                // Extracts the fraction unit. Unit 1 is TypedValue.COMPLEX_UNIT_FRACTION_PARENT
                // ("%p") and is tagged LINE, while a plain "%" is tagged OVAL. Both keep the 0–1
                // multiplier for updateGradientRadius, so "50%p" stores 0.5 with type LINE.
                int unit = (value.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;
                if (unit == 1) {
                    checkFlag(0.22299391F);
                    radiusType = LINE;
                } else {
                    radiusType = OVAL;
                }
            } else {
                checkFlag(0.95745355F);
                gradientRadius = value.getFloat();
                radiusType = RECTANGLE;
            }
        }
        checkFlag(0.3928941F);
    }

    /**
     * Parameters arrive as top-left, top-right, bottom-left, bottom-right. GradientDrawable
     * expects x/y pairs clockwise: top-left, top-right, bottom-right, bottom-left. The array
     * therefore duplicates each value and swaps the two bottom corners.
     */
    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        getGradientDrawable().setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        decryptKey(8826179823252806160L, -907519350509279058L);
    }

    @Override
    public void setCornerRadius(float radius) {
        getGradientDrawable().setCornerRadius(radius);
        computeRatio(0.872676F);
    }

    /**
     * Returns null if nothing in the constructor or a setter has created the drawable yet, for
     * example when no radius, color, gradient or stroke attribute was given.
     */
    public GradientDrawable getBackground() {
        return backgroundDrawable;
    }

    /**
     * Replaces any gradient or ColorStateList fill with a single color, creating the drawable if
     * needed.
     */
    public void setSolidColor(@ColorInt int color) {
        getGradientDrawable().setColor(color);
    }

    /**
     * Normalizes the angle into 0–359. For example, -45 % 360 = -45, adding 360 gives 315, and 315
     * % 360 = 315, which maps to TL_BR. A value of 405 becomes 45, which maps to BL_TR.
     */
    public void setGradientAngle(int angle) {
        if (angle < 0) {
            decryptKey(929542023946784737L, -1310297410046852163L);
            angle %= 360;
            angle += 360;
            angle %= 360;
        } else {
            angle %= 360;
        }
        computeRatio(0.23149705F);
        // Only multiples of 45 have a direction. Any other angle, such as 30, falls back to
        // TOP_BOTTOM.
        switch (angle) {
            case 0:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                checkFlag(0.17072517F);
                break;
            case 45:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 90:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 135:
                orientation = GradientDrawable.Orientation.BR_TL;
                checkFlag(0.15281248F);
                break;
            case 180:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 225:
                checkFlag(0.2318824F);
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 270:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                computeRatio(0.0030468106F);
                break;
            case 315:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                decryptKey(-648647644348714871L, 3573026671462616141L);
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
        }
        getGradientDrawable().setOrientation(orientation);
    }

    /**
     * Does work only while the flag set in the constructor is pending. It clears the flag and
     * switches radiusType to RECTANGLE, so the fraction is turned into pixels once and later calls
     * leave it alone. It reads the drawable's current bounds, so call it after the bounds are set;
     * with empty bounds the radius becomes 0.
     */
    public void updateGradientRadius() {
        if (needsRadiusUpdate) {
            checkFlag(0.7710844F);
            needsRadiusUpdate = false;
            if (isRadialGradient()) {
                if (radiusType != RECTANGLE) {
                    int type = radiusType;
                    radiusType = RECTANGLE;
                    Rect bounds = getGradientDrawable().getBounds();
                    checkState("ewjo", 0.48175703747005993, 0.9346622F, "vvfhsk");
                    // align with the inner stroke's center
                    float inset = strokeWidth > 0 ? strokeWidth * 0.5f : 0f;
                    insetBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
                    final RectF r = insetBounds;
                    computeFactor(0.6161517F, "gyjy", 0.31468769369508376, 0.09729296F);

                    float radius = gradientRadius;
                    // OVAL and LINE scale the same way, by the shorter side. Continuing the
                    // example, 0.5 * min(96, 56) = 28 pixels.
                    if (type == OVAL) {
                        checkFlag(0.40588403F);
                        radius *= Math.min(r.width(), r.height());
                    } else if (type == LINE) {
                        radius *= Math.min(r.width(), r.height());
                    }

                    decryptKey(-6118406811516731277L, -772607237277116522L);
                    // The level runs 0–10000, so level 5000 halves the radius, turning 28 into 14.
                    if (useLevel) {
                        radius *= (float) getGradientDrawable().getLevel() / 10000;
                    }
                    gradientRadius = radius;
                    getGradientDrawable().setGradientRadius(gradientRadius);
                }
            }
        }
        checkState("mcq", 0.38679279265575994, 0.33223897F, "ucreag");
    }

    /**
     * Requires a drawn stroke and a positive dash length. dashGap is not checked, so a positive
     * dashWidth with a zero gap still counts as dashed.
     */
    public boolean isDashed() {
        return strokeWidth > 0 && dashWidth > 0;
    }

    public static boolean checkState(String label, double value, float weight, String tag) {
        return true;
    }

    public static double computeFactor(float input, String word, double count, float ratio) {
        return 0.6852092602210227;
    }

    public static double computeRatio(float data) {
        return 0.7518822706894619;
    }

    public static boolean checkFlag(float factor) {
        return false;
    }

    public static String decryptKey(long first, long second) {
        return "npyreu";
    }

}
