/*
 * Shows a live camera preview on a TextureView it creates itself and takes still pictures, using
 * the android.hardware.Camera API. The camera opens only after resume(), from resume() itself or
 * from onSurfaceTextureAvailable. The preview starts only once both the camera and the surface
 * texture exist, so whichever of the two arrives last starts it. release() and surface destruction
 * close the camera. Facing and flash live in fields and are applied again on every open, so they
 * survive a close.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

/**
 * PreviewController on the android.hardware.Camera API, previewing into a TextureView.
 */
@SuppressWarnings("deprecation")
public class CameraPreview implements PreviewController, TextureView.SurfaceTextureListener {
    private static final String TAG = "CameraPreview";
    /**
     * Step in the Camera zoom index, not a ratio; adjustZoom clamps the result to 0..getMaxZoom,
     * e.g. zoom 38 with max 40 stepping in gives 43, stored as 40.
     */
    private static final int ZOOM_STEP = 5;

    private final Context context;
    private final TextureView textureView;
    private Camera camera;
    private int cameraType = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * 1 selects torch; applyFlash treats every other value as off.
     */
    private int flashMode = 0;
    /**
     * Gate for openCamera: a surface that arrives before resume() does not open the camera, and
     * after release() it cannot reopen it.
     */
    private boolean resumed;
    /**
     * Blocks a second shot until the JPEG callback runs; it is also cleared when takePicture
     * throws and in closeCamera.
     */
    private boolean takingPicture;
    private PictureCallback pictureCallback;

    public CameraPreview(Context context) {
        this.context = context;
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public View getPreviewView() {
        return textureView;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(int mode) {
        flashMode = mode;
        applyFlash();
    }

    @Override
    public void setCameraType(int type) {
        // Reopens only when the facing really changes and a camera is open; with no camera open,
        // the new facing is just used at the next open.
        if (cameraType != type) {
            cameraType = type;
            if (camera != null) {
                closeCamera();
                openCamera();
            }
        }
    }

    @Override
    public void setPictureCallback(PictureCallback callback) {
        pictureCallback = callback;
    }

    @Override
    public void resume() {
        resumed = true;
        openCamera();
    }

    @Override
    public void release() {
        resumed = false;
        closeCamera();
    }

    @Override
    public void adjustZoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            if (!p.isZoomSupported()) {
                return;
            }
            // Both the step and the clamp below work in index units, whatever ratio each index
            // stands for on the device.
            int zoom = p.getZoom() + (zoomIn ? ZOOM_STEP : -ZOOM_STEP);
            p.setZoom(Math.max(0, Math.min(p.getMaxZoom(), zoom)));
            camera.setParameters(p);
        } catch (RuntimeException e) {
            Log.w(TAG, "zoom failed", e);
        }
    }

    @Override
    public void switchCamera() {
        setCameraType(cameraType == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    @Override
    public void takePicture() {
        if (camera == null || takingPicture) {
            return;
        }
        takingPicture = true;
        try {
            // The JPEG callback restarts the preview first, because this API leaves the preview
            // stopped after a shot.
            camera.takePicture(null, null, (data, cam) -> {
                takingPicture = false;
                startPreview();
                // Null data gives a null bitmap, which still goes to the callback along with the
                // rotation.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (pictureCallback != null) {
                    pictureCallback.onPictureTaken(bitmap, pictureRotation());
                }
            });
        } catch (RuntimeException e) {
            takingPicture = false;
            Log.w(TAG, "takePicture failed", e);
        }
    }

    private void openCamera() {
        if (camera != null || !resumed) {
            return;
        }
        try {
            camera = Camera.open(findCameraId());
        } catch (RuntimeException e) {
            // No permission, no camera or the camera is busy: the preview stays blank.
            Log.w(TAG, "open failed", e);
            camera = null;
            return;
        }
        // A null camera is handled like a failed open: the preview stays blank and no settings are
        // touched.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> focusModes = p.getSupportedFocusModes();
            // Continuous focus is set only where supported; if setting parameters throws, this is
            // logged and flash and preview still go ahead.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(p);
            camera.setDisplayOrientation(displayRotation());
        } catch (RuntimeException e) {
            Log.w(TAG, "parameters failed", e);
        }
        // Reapplies the stored flash mode, so a light turned on before a switch or reopen stays
        // on.
        applyFlash();
        startPreview();
    }

    private void startPreview() {
        // The texture is null until the TextureView is attached and laid out;
        // onSurfaceTextureAvailable then calls back in here.
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (camera == null || texture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "startPreview failed", e);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            // Release happens even when stopPreview throws, so the device camera is always freed
            // before the field is cleared.
            camera.release();
            camera = null;
        }
        // Also covers a shot still pending when the camera closes, so later takePicture calls are
        // not blocked.
        takingPicture = false;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFlashModes();
            String mode = flashMode == 1 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // When the mode is unsupported (e.g. a front camera without a flash), the parameters
            // are left unchanged and nothing is logged.
            if (modes != null && modes.contains(mode)) {
                p.setFlashMode(mode);
                camera.setParameters(p);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "flash failed", e);
        }
    }

    private int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraType) {
                return i;
            }
        }
        // With no camera of the wanted facing, the first camera (id 0) is used.
        return 0;
    }

    private int screenDegrees() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int displayRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findCameraId(), info);
        int degrees = screenDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so its rotation is counted the other way, e.g. sensor
            // 270 and screen 90 give (360 - 0) % 360 = 0; a back sensor at 90 with the screen at 0
            // gives 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private int pictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findCameraId(), info);
        int degrees = screenDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Unlike the preview, the saved picture is not mirrored, e.g. front sensor 270 and
            // screen 0 give 270; back cameras use the same formula as displayRotation.
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // When resume() came before the surface, the camera opens here; when a camera was already
        // open without a texture, only the preview has to start.
        if (camera == null) {
            openCamera();
        } else {
            startPreview();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself once the camera is
        // closed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
