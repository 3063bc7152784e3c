package camera;

import android.hardware.Camera;

/**
 * Handle on the open camera of a CameraSurfaceView: release() takes a picture and hands the JPEG
 * bytes and the rotation needed to show it upright to the frame callback.
 */
public class AdRequest {
    private Camera camera;
    private boolean front;
    private int displayRotation;
    private FrameCallback frameCallback;

    public interface FrameCallback {
        void onFrame(byte[] frameData, int rotationDegrees);
    }

    public void attach(Camera camera, boolean front, int displayRotation) {
        this.camera = camera;
        this.front = front;
        this.displayRotation = displayRotation;
    }

    public void detach() {
        camera = null;
    }

    public void setFrameCallback(FrameCallback callback) {
        this.frameCallback = callback;
    }

    /** True for the front camera, whose pictures are mirrored. */
    public boolean isReady() {
        return front;
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Takes a picture; the preview restarts after it. */
    public void release() {
        final Camera c = camera;
        if (c == null) {
            return;
        }
        try {
            c.takePicture(null, null, (data, cam) -> {
                if (frameCallback != null) {
                    frameCallback.onFrame(data, displayRotation);
                }
                try {
                    cam.startPreview();
                } catch (RuntimeException ignored) {
                    // camera released meanwhile
                }
            });
        } catch (RuntimeException e) {
            // taking a picture while one is in progress fails; the tap is ignored
        }
    }
}
