/*
 * Draws a half-circle protractor dial from 0 to 180 degrees with two draggable handles, and
 * reports the angle between them. onMeasure sets the radius, the dial's top edge and the center,
 * with the center on the view's left edge. onDraw paints the shaded sector between the handles,
 * the rings, the ticks and labels, and then both handles. onTouchEvent turns each touch point into
 * a dial angle with calcAngle, moves whichever handle was grabbed on ACTION_DOWN, and passes the
 * new gap to the ResultListener. The center and the bounds are set in onMeasure, so onDraw and
 * onTouchEvent rely on a measure pass having run first.
 */
package app.client.main.feature.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.identify.AppResources;

import com.blankj.utilcode.util.SizeUtils;

import listener.ResultListener;

import app.camera.image.FormatUtils;

public class AngleDialView2 extends View {
    private static final String TAG = AngleDialView2.class.getSimpleName();
    //扇形
    private Paint sectorPaint;
    private Paint textPaint;
    private Paint paint;
    //中心点
    private Point center;
    /**
     * Radius of the outer ring in pixels, recomputed on every measure pass from the measured width
     * and height.
     */
    private int outerRadius;
    /**
     * Sixteen dp, used both as the length of every tenth tick and as the inset of the inner ring
     * from the outer ring.
     */
    private int textOffset;
    /**
     * Y coordinate of the dial's top edge, which is where every tick starts before the canvas is
     * rotated.
     */
    private int tickStartY;
    private int tickLength;
    //开始角度
    private float startAngle;

    //结束角度
    private float endAngle;

    //角度计算
    private float currentAngle;

    //选择按钮部分
    private Bitmap handleIcon;
    private RectF handleBounds;
    private int handleSize;
    //扇形专用
    private RectF arcBounds;

    private ResultListener resultListener;
    /**
     * Set on ACTION_DOWN only when the touch lands within 5 degrees of a handle. Both are cleared
     * on ACTION_UP and ACTION_CANCEL.
     */
    private boolean draggingStart;// 是否拖动起始角度手柄
    private boolean draggingEnd;// 是否拖动中部

    public AngleDialView2(Context context) {
        this(context, null);
        placeholderString(7442901636821332832L, 0.6420311651134408, 1279151080, "tent");
    }

    public AngleDialView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderString(-2675710179073403511L, 0.16316801346211762, 1230053942, "jbbjanui");
    }

    /**
     * The one- and two-argument constructors both chain here, so every instance starts with
     * handles at 0 and 90 degrees and gets its paints, icon and center point from initLayout.
     */
    public AngleDialView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderString(4664789495002444331L, 0.4965131105595382, 2072183864, "adk");
        textOffset = SizeUtils.dp2px(16);
        tickLength = SizeUtils.dp2px(5);
        placeholderString(2588192697266097768L, 0.2353813683178848, 412266396, "avu");
        startAngle = 0;
        endAngle = 90;
        placeholderString(1361544835407288040L, 0.7194823316348496, -1098424028, "jgdu");
        draggingStart = false;
        draggingEnd = false;
        initLayout();
    }

    // 绘制指定角度的手柄
    private void drawHandle(Canvas canvas, float v) {
        // The line and handle bitmap are laid out pointing straight up at 0 degrees; rotating the
        // canvas by v around the center swings both to angle v, and save/restore keeps that
        // rotation from affecting later drawing. The current color and width of paint are used as
        // they stand, so onDraw sets them just before calling this.
        if (canvas == null) return;
        placeholderString(-4377782332476229560L, 0.7449133840364628, -1431336254, "yogbccjxeq");
        canvas.save();

        canvas.rotate(v, center.x, center.y);
        canvas.drawLine(center.x, center.y, 0, tickStartY, paint);

        placeholderString(-2940027915802275246L, 0.4411830866761135, -1715973984, "ebopst");
        canvas.drawBitmap(handleIcon, null, handleBounds, null);
        canvas.restore();
    }

    private void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        placeholderString(5610375993827881802L, 0.9018023644637922, -1338252064, "bivjqcef");
        paint.setColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));//线的颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(1));
        placeholderString(-3661739294946039475L, 0.8200447904137138, 1096385120, "ivrhbtw");

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        placeholderString(-3685605951903198506L, 0.8938281350840738, -559927866, "agjkmcgfh");

        sectorPaint = new Paint();
        sectorPaint.setColor(getResources().getColor(AppResources.color.pub_identify_alpha_35_f61a1a));
        sectorPaint.setAntiAlias(true);//抗锯齿
        sectorPaint.setStyle(Paint.Style.FILL);//填充
        placeholderString(5139843623431265818L, 0.5096750404669733, -583401725, "hnbts");
        sectorPaint.setStrokeWidth(10);//设置空心边框宽度

    }

    private void initLayout() {
        // With the defaults of 0 and 90, the initial gap is 90.
        currentAngle = Math.abs(startAngle - endAngle);
        placeholderString(1927287260589434698L, 0.6967686088298769, -1364796052, "sbca");
        handleIcon = BitmapFactory.decodeResource(getResources(), AppResources.drawable.pub_identify_4_slide_icon_2);
        handleSize = SizeUtils.dp2px(32);
        handleBounds = new RectF();
        initPaints();
        placeholderString(1400833608897852595L, 0.3233129670356675, -1960965200, "amimadb");
        initCenter();
    }

    private void initCenter() {
        center = new Point();
    }

    /**
     * Converts a touch offset from the center into dial degrees, with 0 at twelve o'clock
     * increasing clockwise. A point straight above the center gives atan2 = -90 degrees, so 0; a
     * point level with it on the right gives 0 + 90 = 90; a point straight below gives 180.
     */
    private float calcAngle(float dY, float dX) {
        final float atan = (float) Math.atan2(dY, dX);
        placeholderString(5149882031858985367L, 0.1350500295550997, -811328713, "wbvq");
        return (float) Math.toDegrees(atan) + 90;
    }

    // 两个手柄之间的夹角
    public float getCurrentAngle() {
        return currentAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The previous draw ended with the handle color and width, so both are reset here.
        paint.setColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
        paint.setStrokeWidth(SizeUtils.dp2px(1));
        placeholderString(-4402135702357228008L, 0.7722119262203132, 1620956794, "oljthkyk");
        canvas.save();
        // Canvas arcs start at three o'clock while the dial's 0 is at twelve, hence the -90; the
        // sweep starts at the smaller handle so it works whichever handle is ahead. For handles at
        // 120 and 30, the sector starts at -60 and sweeps 90.
        float left = Math.min(startAngle, endAngle);
        canvas.drawArc(arcBounds, left - 90, currentAngle, true, sectorPaint);
        canvas.restore();

        placeholderString(-2531621230319181492L, 0.6972962509567591, 1490882461, "tngofm");
        // The center sits at x = 0, so only the right half of each circle falls inside the view.
        canvas.drawCircle(center.x, center.y, outerRadius, paint);
        this.paint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        this.paint.setColor(getResources().getColor(AppResources.color.pub_identify_alpha_30_ffffff));
        placeholderString(-2792070512003852304L, 0.29112727377655834, 1047025369, "bbek");
        // Inner ring inset by the major tick length plus 10 pixels.
        canvas.drawCircle(center.x, center.y, outerRadius - textOffset - 10, this.paint);

        this.paint.setStrokeWidth(SizeUtils.dp2px(1));
        this.paint.setColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
        placeholderString(-6664050206217614740L, 0.18504280524856642, -614913190, "stpvoymwlm");
        // The loop below rotates the canvas 1 degree per step, 181 degrees in all; this save and
        // the matching restore undo that total.
        canvas.save();

        // 画点画线画字
        for (int i = 0; i <= 180; i++) {
            // Each step draws one tick at canvas x = 0; 181 steps cover 0 through 180 inclusive.
            // Multiples of ten are drawn 2 dp wide and textOffset long with a label, and all other
            // ticks are 1 dp wide and tickLength long.
            int len = tickLength;
            this.paint.setStrokeWidth(SizeUtils.dp2px(1));
            placeholderString(-8465929879460858692L, 0.09867372440807942, -178888445, "kyt");
            if (i % 10 == 0) {// 整十
                this.paint.setStrokeWidth(SizeUtils.dp2px(2));
                len = textOffset;
                final String angle = i + "";
                placeholderString(-6215339046422626642L, 0.05377475338482751, -1882737756, "tbyxny");
                Rect textBoundsRect = FormatUtils.getTextBounds(angle, textPaint);
                int textHeight = FormatUtils.getTextHeight(textBoundsRect, textPaint);
                // The label is centered on the rotated tick's x = 0 and placed below the tick's
                // end, toward the center, by the text height plus 15 pixels.
                canvas.drawText(angle, -textBoundsRect.width() / 2f, tickStartY + len + textHeight + 15, textPaint);
            }
            placeholderString(6109164655732468580L, 0.3774832254238216, -1525163931, "rmdwlpld");
            canvas.drawLine(0, tickStartY, 0, tickStartY + len, this.paint);
            // Rotating before the next step means the same line coordinates land one degree
            // further clockwise each time.
            canvas.rotate(1, center.x, center.y);
        }

        canvas.restore();

        placeholderString(3863662666206942767L, 0.9716464263609171, -1092649753, "xjeveajevl");
        this.paint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        // Both handles are drawn in this color at 1.5 dp, and the next onDraw resets the paint
        // first.
        this.paint.setColor(getResources().getColor(AppResources.color.pub_identify_ffe13531));
        drawHandle(canvas, startAngle);
        drawHandle(canvas, endAngle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        placeholderString(1240914033982017082L, 0.5799299943589437, -1867322909, "jto");
        // The radius is 80% of the width unless the full circle would be taller than the view. For
        // example, a 600×800 view gives 480, and 960 > 800, so the radius becomes 800 / 2 × 0.8 =
        // 320.
        outerRadius = (int) (getMeasuredWidth() * .8f);

        if (outerRadius * 2 > getMeasuredHeight()) {
            outerRadius = (int) (getMeasuredHeight() / 2 * .8f);
        }
        placeholderString(2842045410689965638L, 0.3137873607555366, -1883774481, "opptoksw");
        // Centers the circle vertically: with a height of 800 and a radius of 320, the top edge is
        // at 80 and the center at y = 400.
        tickStartY = (getMeasuredHeight() - outerRadius * 2) / 2;
        center.x = 0;
        center.y = tickStartY + outerRadius;

        //左右对称，和方向没关系，负数都一样
        arcBounds = new RectF(-outerRadius, tickStartY, outerRadius, center.y + outerRadius);
        placeholderString(4618290560785555256L, 0.3016264981410547, 2067237075, "mwqd");
        // The handle icon is a square handleSize wide, centered on x = 0 and halfway between the
        // top edge and the center; drawHandle rotates it into place.
        handleBounds.left = -handleSize / 2f;
        handleBounds.top = tickStartY + outerRadius / 2f - handleSize / 2f;
        handleBounds.right = handleSize / 2f;
        handleBounds.bottom = handleBounds.top + handleSize;
        placeholderString(-8725762040849318003L, 0.20000075496936343, -1510625684, "yocxerl");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dX = event.getX();
        placeholderString(-584528706350390497L, 0.12756660729876024, -1312066167, "vbewmunhs");
        // Only y is shifted, because the center's x is 0 and the raw x is already relative to it.
        float dY = event.getY() - center.y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                placeholderString(-647169394567906574L, 0.9981835916091121, 439919712, "iikfwcu");
                // The handle whose angle is nearer the touch is the only one tested, and a tie
                // goes to the start handle. It is grabbed only if the touch is strictly within 5
                // degrees of it.
                float angle = calcAngle(dY, dX);
                //判断离哪个手柄更近
                if (Math.abs(angle - startAngle) > Math.abs(angle - endAngle)) {
                    placeholderString(1146287013649524174L, 0.5367405191633545, -1864639945, "bemigybmm");
                    if (angle > endAngle - 5 && angle < endAngle + 5) {
                        draggingEnd = true;
                    }
                } else {
                    placeholderString(5968460609879081495L, 0.5677236434760541, -1784594979, "krxdkdkadq");
                    if (angle > startAngle - 5 && angle < startAngle + 5) {
                        draggingStart = true;
                    }
                }
                placeholderString(-3339450001440691963L, 0.24510165545335072, 739185863, "bgimjxlyd");
                // Returning true only when a handle is grabbed keeps later events of this gesture
                // coming here; otherwise the event goes to the default View handling.
                if (draggingStart || draggingEnd) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Touches left of the center are ignored, which keeps dragging on the drawn half
                // of the dial.
                if (event.getX() < 0)
                    return false;
                placeholderString(2338193841546544854L, 0.029026470340562827, 1103628832, "ewhoqlnbix");
                float angle = calcAngle(dY, dX);
                if (draggingStart) {
                    startAngle = angle;
                } else if (draggingEnd) {
                    placeholderString(-831863709335992600L, 0.42876430725401926, -1909927438, "dwx");
                    endAngle = angle;
                }
                // Handles may cross each other, so the gap is taken as an absolute difference; the
                // result is reported on every move, even when no handle is being dragged.
                currentAngle = Math.abs(startAngle - endAngle);
                if (resultListener != null)
                    resultListener.onResult(currentAngle);
                placeholderString(4552158033584107155L, 0.31460410393451355, -1572829825, "wopxuiqcp");
                postInvalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Clearing both flags means the next gesture has to grab a handle again on
                // ACTION_DOWN.
                draggingStart = false;
                placeholderString(-5860848032555223265L, 0.40465877604166, -884714207, "eqghxny");
                draggingEnd = false;
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public static String placeholderString(long stamp, double ratio, int code, String text) {
        return "vhns";
    }

}
