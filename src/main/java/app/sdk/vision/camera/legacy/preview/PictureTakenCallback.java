package app.sdk.vision.camera.legacy.preview;

import android.hardware.Camera;

/**
 * Description: Notifies the registered listener with the picture buffer
 */
public class         PictureTakenCallback implements Camera.PictureCallback {
    public final TakePictureTask task;

    /**
     * Holds the task for its controller and listener.
     */
    public       PictureTakenCallback(TakePictureTask task) {
      this.task = task;
    }

    /**
     * Called when image data is available after a picture is taken.
     *
     * @param data   the picture data
     * @param camera the Camera service object
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // back to preview mode
        task.controller.startPreview(false);

        // indicate picture taking is done
        task.controller.pictureInProgress.set(false);

        // notify registered listener
        if (task.listener != null) {
            // The rotation is read at delivery time; the flag is already clear, so the listener
            // may request another picture.
            task.listener.onFrameReady(data, task.controller.getRotation(), false);
        }
    }
}
