/*
 * Approximates an easing curve by sampling points along a path once, at construction.
 * getInterpolation then binary-searches the sampled x values and interpolates y linearly between
 * the two neighbouring samples. The path must run from x = 0 to x = 1 with x never decreasing
 * along it.
 */
package ui.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorCompat implements Interpolator {

    /**
     * The curve always starts at (0,0) and ends at (1,1), so inputs 0 and 1 map to 0 and 1.
     */
    private static Path cubicPath(float c1x, float c1y, float c2x, float c2y) {
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.cubicTo(c1x, c1y, c2x, c2y, 1f, 1f);
        return path;
    }

    private final float[] xValues;
    private final float[] yValues;

    public PathInterpolatorCompat(float c1x, float c1y, float c2x, float c2y) {
        this(cubicPath(c1x, c1y, c2x, c2y));
    }

    public PathInterpolatorCompat(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);

        // Calculate discreted points on the path.
        final float pathLength = pathMeasure.getLength();
        // One sample per 0.002 of arc length, plus one. A straight diagonal of length about 1.414
        // gives 707 + 1 = 708 points.
        final int numPoints = (int) (pathLength / 0.002f) + 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];
        final float[] pointPosition = new float[2];

        for (int i = 0; i < numPoints; ++i) {
            // Spacing the samples evenly from 0 to the full length puts the first and last points
            // exactly on the path's ends.
            final float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, pointPosition, null);
            xValues[i] = pointPosition[0];
            yValues[i] = pointPosition[1];
        }
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        int startIndex = 0;
        int endIndex = xValues.length - 1;
        // The loop keeps xValues[startIndex] <= input < xValues[endIndex] and stops when the two
        // indices are adjacent.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (input < xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        final float xRange = xValues[endIndex] - xValues[startIndex];
        // Two samples with equal x would divide by zero, so the left sample's y is returned
        // instead.
        if (xRange == 0f) {
            return yValues[startIndex];
        }

        final float tInRange = input - xValues[startIndex];
        final float fraction = tInRange / xRange;

        final float startY = yValues[startIndex];
        final float endY = yValues[endIndex];
        // For samples x 0.4 to 0.5 with y 0.3 to 0.6, an input of 0.45 gives fraction 0.5 and
        // returns 0.45.
        return startY + (fraction * (endY - startY));
    }

}
