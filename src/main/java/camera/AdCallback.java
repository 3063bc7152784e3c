package camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Picture helpers for camera frames. */
public class AdCallback {
    /**
     * The bitmap turned by degrees and, for the front camera, mirrored left to right. recycle
     * frees the source when a new bitmap was made. Null in, null out.
     */
    public static Bitmap rotateBitmap(Bitmap source, int degrees, boolean mirror, boolean recycle) {
        if (source == null) {
            return null;
        }
        if (degrees % 360 == 0 && !mirror) {
            return source;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        if (mirror) {
            m.postScale(-1, 1);
        }
        Bitmap out = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        if (recycle && out != source) {
            source.recycle();
        }
        return out;
    }
}
