package app.camera;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A camera that shows its preview in a view and takes still pictures.
 */
public interface PreviewController {

    /** Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    @interface CameraFacing {
    }

    /** 0 = light off, 1 = light on (torch). */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    @interface FlashMode {
    }

    interface PictureCallback {
        /**
         * @param bitmap      the picture as taken by the sensor
         * @param orientation degrees the picture must turn clockwise to stand upright
         */
        void onPictureTaken(Bitmap bitmap, int orientation);
    }

    View getPreviewView();

    int getFlashMode();

    void setFlashMode(@FlashMode int mode);

    void setCameraType(@CameraFacing int type);

    void setPictureCallback(PictureCallback callback);

    /** Opens the camera and starts the preview. */
    void resume();

    /** Stops the preview and frees the camera. */
    void release();

    /** One zoom step in (true) or out (false). */
    void adjustZoom(boolean zoomIn);

    void switchCamera();

    void takePicture();
}
