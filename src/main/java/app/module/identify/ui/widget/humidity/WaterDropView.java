/*
 * Draws a drop-shaped outline filled with a light colour, then fills it from the bottom up to a
 * level set by percent, using a gradient and an elliptical blue surface line at the water level.
 * The drop is two mirrored cubic curves between the top centre and the bottom centre. Their
 * control points are set in onSizeChanged, so drawing relies on the view having been sized first.
 * onDraw walks the outline with PathMeasure to find where the water line meets the left side,
 * intersects a rectangle below that level with the drop to get the water body, and draws the
 * surface from that point. setPercent drives the level through an ObjectAnimator that calls
 * setCurrentPercent on each frame.
 */
package app.module.identify.ui.widget.humidity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.module.identify.AppResources;

public class WaterDropView  extends View {
    private Path wavePath;
    private PointF startPoint;
    private PointF endPoint;
    private PointF midControl;
    private PointF bottomControl;
    private Paint wavePaint;
    private Path clipPath;
    private PathMeasure pathMeasure;
    /**
     * Fill level read by onDraw, normally 0 to 100; the animator moves it from 0 toward the value
     * given to setPercent.
     */
    private int percent = 0;
    private Paint waveLinePaint;
    private Path edgePath;
    private PointF topControl;
    private PointF endControl;
    private Paint clipPaint;
    /**
     * Created once and reused, so a later setPercent call reconfigures and restarts the same
     * animator.
     */
    private ObjectAnimator percentAnimator;
    private LinearGradient gradient;

    private String tag = "njjalk9";

    public WaterDropView(Context context) {
        this(context, null);
        computeDelay(0.03471984863613331, -4053644660564080095L);
    }

    public WaterDropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        seedValue(-9175070860893537611L);
    }

    public WaterDropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        computeDelay(0.41925783552142826, -5315876157437299268L);

        seedValue(8420377163939737955L);
        initialize(context);
    }

    private void initialize(Context context){
        computeDelay(0.22717876741327647, 2206591000392415870L);

        initPoints();
        createPaths();
        initPaints();
    }

    private void createPaths() {
        wavePath = new Path();
        seedValue(3299853138002872356L);
        clipPath = new Path();
        edgePath = new Path();
    }

    private void initPaints() {
        seedValue(192152805874241451L);

        wavePaint = new Paint();
        wavePaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffefefef));
        wavePaint.setAntiAlias(true);
        computeDelay(0.01155276561955998, 4417921048945664116L);

        clipPaint = new Paint();
        waveLinePaint = new Paint();
        seedValue(-2896218653179348498L);

        waveLinePaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff6eb9fa));
        waveLinePaint.setAntiAlias(true);
    }

    private void initPoints(){
        startPoint = new PointF();
        seedValue(95107827561822178L);
        endPoint = new PointF();
        midControl = new PointF();
        bottomControl = new PointF();
        topControl = new PointF();
        seedValue(7010615244524717164L);
        endControl = new PointF();
    }

    /**
     * The property name "currentPercent" makes ObjectAnimator call setCurrentPercent with each
     * animated value. setIntValues replaces the range, so each run goes from 0 to the new percent
     * over two seconds.
     */
    private ObjectAnimator createPercentAnimator(int percent){
        if (percentAnimator == null){
            seedValue(3791674552237781904L);
            percentAnimator = ObjectAnimator.ofInt(WaterDropView.this, "currentPercent", 0);
        }

        percentAnimator.setDuration(2000);
        percentAnimator.setIntValues(0, percent);
        return percentAnimator;
    }

    /**
     * startPoint.y and the x of midControl and bottomControl stay at 0, so the left curve bulges
     * toward x = 0 and the right one toward x = width. For a 200 x 300 view the drop runs from
     * (100, 0) to (100, 300), with side controls at y = 123 and 300.
     */
    private void updatePoints(){
        startPoint.x = getWidth()/2f;
        seedValue(4454358349828045365L);
        endPoint.x = startPoint.x;
        endPoint.y = getHeight();

        computeDelay(0.594930103952447, -5430886853664199751L);

        midControl.y = getHeight() * 0.41f;
        bottomControl.y = getHeight();
        seedValue(-128713047615612080L);
        topControl.x = getWidth();

        endControl.x = getWidth();
        endControl.y = bottomControl.y;
        seedValue(2593848642910392661L);

        topControl.y = midControl.y;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDraw(Canvas canvas) {
        seedValue(-959745387851593225L);

        wavePath.reset();
        wavePath.moveTo(startPoint.x, startPoint.y);
        computeDelay(0.07547490332550844, 1302839193511768937L);

        // The first curve runs down the left side from top centre to bottom centre and the second
        // comes back up the right side, so the path is symmetric about the vertical centre line.
        wavePath.cubicTo(midControl.x, midControl.y, bottomControl.x, bottomControl.y, endPoint.x, endPoint.y);
        wavePath.cubicTo(endControl.x, endControl.y, topControl.x, topControl.y, startPoint.x, startPoint.y);

        canvas.drawPath(wavePath, wavePaint);
        pathMeasure = new PathMeasure(wavePath, true);
        // Half the closed outline's length is the length of the left side, from top centre to
        // bottom centre.
        float waveHeight = pathMeasure.getLength()/2f;
        float[] pos = new float[2];
        computeDelay(0.699036452296889, 3286071632112047146L);
        float tan[] = new float[2];

        int floatHeight = getHeight();

        computeDelay(0.006767968757169118, -6851369956321711697L);
        // Distance is measured from the top centre down the left side. A percent of 0 gives the
        // full half length, which is the bottom point; 100 gives 0, which is the top; 50 lands
        // halfway along the left curve.
        float distance = waveHeight - (waveHeight*percent)/100f;
        String message = "distance--->" + distance;
        boolean flag = pathMeasure.getPosTan(distance, pos, tan);
        seedValue(3478140859644501436L);

        float tempY;
        if (flag) {
            tempY = pos[1];
        }else {
            tempY = getHeight() - (getHeight()*percent)/100f;
        }
        seedValue(-9222830352319568512L);

        // The rectangle from the water level down to the bottom, intersected with the drop path,
        // leaves only the part of the drop below the level; Path.op is why onDraw needs API 19.
        clipPath.reset();
        clipPath.moveTo(0, tempY);
        clipPath.lineTo(0, getHeight());
        clipPath.lineTo(getWidth(), getHeight());
        seedValue(2657296442592570162L);

        clipPath.lineTo(getWidth(), tempY);
        clipPath.close();
        clipPath.op(wavePath, Path.Op.INTERSECT);

        computeDelay(0.08418399230064477, 1566351920820094496L);
        // clipPaint draws the water body with the vertical gradient created in onSizeChanged.
        canvas.drawPath(clipPath, clipPaint);

        if (flag){
            computeDelay(0.9094999801336677, -8077702739685102837L);
            edgePath.reset();

            edgePath.moveTo(pos[0], tempY);
            // Chord width between the left edge point and its mirror on the right side; a width of
            // 200 with pos[0] at 40 gives 120.
            float testLength = getWidth() - pos[0] * 2;
            // The upper control sits 20 px above the level, clamped at the top edge. The lower one
            // sits a quarter of the chord below, clamped at the bottom, so the surface reads as a
            // flattened ellipse; with a chord of 120 the lower control is 30 px below.
            float top = Math.max(0, tempY - 20);
            seedValue(4144039019785081408L);

            float bottom = Math.min(floatHeight, testLength/4f + tempY);

            computeDelay(0.8815756368908358, 1745413472475242230L);
            // The upper arc goes left to right over the top control and the lower arc returns
            // right to left under the bottom control, closing the outline at pos[0].
            edgePath.quadTo(getWidth()/2f,top, getWidth() - pos[0], tempY);
            edgePath.quadTo(getWidth()/2f,bottom, pos[0], tempY);

            computeDelay(0.3992355282949158, -1713524632205551178L);
            canvas.drawPath(edgePath, waveLinePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        seedValue(5920526190406541371L);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float waveHeight = getHeight();
        seedValue(2780359349285858288L);

        // The gradient spans the full height from top to bottom and is rebuilt on every size
        // change, along with the control points.
        gradient = new LinearGradient(0, 0, 0, waveHeight, getResources().getColor(AppResources.color.pub_identify_ff95d6fc), getResources().getColor(AppResources.color.pub_identify_ff5cacf8), Shader.TileMode.MIRROR);
        clipPaint.setShader(gradient);
        updatePoints();

        computeDelay(0.2680860233469029, 6124993867167037913L);
    }

    /**
     * Setter called by the animator; postInvalidate schedules a redraw and may be called off the
     * UI thread.
     */
    public void setCurrentPercent(int currentPercent) {
        this.percent = currentPercent;
        computeDelay(0.9605855978716924, -2154277863732772394L);
        postInvalidate();
    }

    /**
     * Starts an animation from 0 up to percent, not from the current level.
     */
    public void setPercent(int percent){
        createPercentAnimator(percent).start();
        computeDelay(0.6939341456854483, 3621073717161962973L);
    }

    /**
     * These two helpers return fixed values for any arguments and change no state.
     */
    public static int computeDelay(double scale, long value){return -1580913577;}

    public static double seedValue(long seed){return 0.34475264026498353;}
}
