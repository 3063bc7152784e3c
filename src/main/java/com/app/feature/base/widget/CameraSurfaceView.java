/*
 * Manages a legacy android.hardware.Camera preview on this surface. The camera opens only when the
 * surface exists and the view is resumed, and surface callbacks, onResume, onPause and
 * switchCamera each re-check these two flags through openCamera and closeCamera. After a
 * successful open, the camera handle, its facing and its display rotation are handed to the proxy,
 * and closeCamera detaches the proxy before releasing the camera. This order has to be kept when
 * changing either method.
 */
package com.app.feature.base.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import camera.AdRequest;

/**
 * Camera preview (back camera first). It opens the camera while it is shown and resumed, and
 * frees it on pause. getCameraProxy gives the handle used to take pictures.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final AdRequest proxy = new AdRequest();
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean surfaceReady;
    /**
     * Starts as true so the camera opens as soon as the surface is created, even if onResume is
     * never called.
     */
    private boolean resumed = true;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public AdRequest getCameraProxy() {
        return proxy;
    }

    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Closes before opening because openCamera returns early while a camera is still held.
        // When paused, only facing changes and the new side opens on the next resume.
        closeCamera();
        openCamera();
    }

    public void onResume() {
        resumed = true;
        openCamera();
    }

    public void onPause() {
        resumed = false;
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    private void openCamera() {
        // The camera opens only when none is held, the surface exists and the view is resumed.
        // Whichever of surfaceCreated and onResume comes last actually opens it.
        if (camera != null || !surfaceReady || !resumed) {
            return;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                // The break leaves info holding the chosen camera's data, which pictureRotation
                // then reads.
                break;
            }
        }
        if (id < 0) {
            // If there is no camera facing the requested side, there is no preview.
            return;
        }
        try {
            camera = Camera.open(id);
            int rotation = pictureRotation(info);
            camera.setDisplayOrientation(rotation);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            proxy.attach(camera, facing == Camera.CameraInfo.CAMERA_FACING_FRONT, rotation);
        } catch (Exception e) {
            // Any failure after the open releases the camera and resets the field, so a later
            // openCamera can try again.
            closeCamera();
        }
    }

    private int pictureRotation(Camera.CameraInfo info) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the angle is negated. For example, sensor orientation
            // 270 with the display at 0 gives (360 − 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: for example, sensor orientation 90 with the display turned 90 gives (90 −
        // 90 + 360) % 360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    private void closeCamera() {
        // The proxy is detached first, even when no camera is open, so it never keeps a camera
        // that is about to be released.
        proxy.detach();
        if (camera != null) {
            try {
                // A failing stopPreview must not prevent release, because otherwise the camera
                // would stay held.
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }
}
