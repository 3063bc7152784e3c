/*
 * Tests the legacy camera preview controller with and without the camera permission. The
 * surfaceReady helper mounts the controller's preview view, finds the TextureView inside it and
 * calls its listener's onSurfaceTextureAvailable by hand. The tests then read the shadow camera's
 * preview state through the controller's camera field.
 */
package app.sdk.vision.camera.legacy.preview;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The legacy camera preview opens the camera and starts the preview once its surface is ready, and only with the camera permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPreviewControllerTest {

    private static CameraPreviewController surfaceReady(Activity activity) {
        CameraPreviewController controller = new CameraPreviewController(activity);
        activity.setContentView(controller.getPreviewView());
        TextureView texture = findTexture(controller.getPreviewView());
        // Fires the surface-ready callback with a 720 by 1280 surface, the point at which the
        // controller opens the camera and starts previewing.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        return controller;
    }

    /**
     * Depth-first search: it returns the view itself if it is a TextureView, otherwise searches
     * each child in order and returns the first match, or null if none is found. It expects every
     * non-TextureView passed in to be a ViewGroup, because of the cast.
     */
    private static TextureView findTexture(android.view.View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextureView found = findTexture(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void previewStartsWithPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPreviewController controller = surfaceReady(activity);
        assertTrue(shadowOf(controller.camera).isPreviewing());
    }

    @Test
    public void noPreviewWithoutPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraPreviewController controller = surfaceReady(activity);
        // Without permission the controller may leave camera null or hold one that is not
        // previewing, and either outcome passes.
        assertTrue(controller.camera == null || !shadowOf(controller.camera).isPreviewing());
    }
}
