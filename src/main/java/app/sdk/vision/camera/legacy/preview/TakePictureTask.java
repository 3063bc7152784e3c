/*
 * Runnable posted by CameraPreviewController.setFrameListener that calls takePicture on the
 * controller's camera without shutter or raw callbacks, letting PictureTakenCallback restart
 * preview and deliver the JPEG to listener.
 */
package app.sdk.vision.camera.legacy.preview;

import app.util2.CameraController.FrameListener;

public class     TakePictureTask implements Runnable {

  public final CameraPreviewController controller;
  public final FrameListener           listener;

  public TakePictureTask(CameraPreviewController controller, FrameListener listener) {
    this.controller = controller;
    this.listener = listener;
  }

  @Override
  public void run() {

    this.controller.camera.takePicture(null,
        null, new PictureTakenCallback(this));

  }
}
