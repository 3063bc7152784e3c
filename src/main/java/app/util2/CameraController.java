/*
 * Deprecated contract for a camera component with a preview view. It lists lifecycle calls, flash
 * and scan mode settings, frame delivery as raw byte buffers with rotation and mirroring, and a
 * shared running flag.
 */
package app.util2;

import android.graphics.Rect;
import android.view.View;

import app.sdk.vision.camera.legacy.preview.ScanConstants;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public interface CameraController {
    /**
     * Flash mode values accepted by setFlashMode and returned by getFlashMode, tagged with the
     * FlashMode annotation.
     */
    int MODE_OFF = 0;
    int MODE_TORCH = 1;
    int MODE_AUTO = 2;

    void start();

    void stop();

    void resume();

    void pause();

    void refresh();

    void flush();

    void release();

    void setFrameListener(FrameListener listener);

    void setCallback(StatusListener callback);

    void setFlashMode(@FlashMode int mode);

    void setScanMode(@ScanConstants.ScanModeDef int mode);

    void setFrameCallback(FrameCallback callback);

    @FlashMode
    int getFlashMode();

    View getPreviewView();

    Rect getPreviewBounds();

    AtomicBoolean getRunningFlag();

    interface FrameCallback {
        int onFrame(byte[] buffer, int rotation, boolean mirrored);
    }

    interface FrameListener {
        void onFrameReady(byte[] buffer, int rotation, boolean mirrored);
    }

    @interface FlashMode {
    }
}
