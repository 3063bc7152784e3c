/*
 * Hosts a camera preview inside a FrameLayout: every constructor creates a CameraPreview and adds
 * the view it supplies as this layout's child, and the public methods forward to that
 * PreviewController. openCamera resumes the preview, takePicture reports its result through the
 * callback given to setTakePictureCallBack, and releaseCamera releases the camera. Each forwarding
 * method does nothing while camera is null, and getFlashMode returns 0 then.
 */
package app.identify.capture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.camera.CameraPreview;
import app.camera.PreviewController;

/** 承载相机预览视图的容器 */
public class CameraPreviewView extends FrameLayout {
  private static final String TAG = CameraPreviewView.class.getSimpleName();

  /**
   * Assigned once during construction and never cleared, so the null checks below only matter if a
   * method runs before initView finishes.
   */
  private PreviewController camera;

  public CameraPreviewView(Context context) {
    this(context, null);

  }

  public CameraPreviewView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);

  }

  public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // init view
    initView(context);
  }

  private void initView(Context context) {
    // Must be created before addCameraView, which asks this controller for the view to show.
    camera = new CameraPreview(context);
    // =========== 添加 相机预览的 UI 视图 ==============
    addCameraView();
  }

  /**
   * 添加 Camera 预览的 UI
   */
  private void addCameraView() {
    final View targetView = camera.getPreviewView();
    // The preview view is added with FrameLayout defaults, so it sits at the top-left unless its
    // own layout params say otherwise.
    addView(targetView);
  }

  public int getFlashMode() {
    // 0 is the fallback when no controller exists; it is not read from the controller.
    return camera != null ? camera.getFlashMode() : 0;
  }

  public void setCameraType(@PreviewController.CameraFacing int type) {
    if (camera != null) {
      camera.setCameraType(type);
    }
  }

  public void setFlashMode(@PreviewController.FlashMode int mode) {
    if (camera != null) {
      camera.setFlashMode(mode);
    }
  }

  public void setTakePictureCallBack(PreviewController.PictureCallback pictureCallBack) {
    if (camera != null) {
      camera.setPictureCallback(pictureCallBack);
    }
  }

  public void openCamera() {
    if (camera != null) {
      camera.resume();
    }
  }

  public void adjustZoom(boolean zoomIn) {
    if (camera != null) {
      camera.adjustZoom(zoomIn);
    }
  }

  public void switchCamera() {
    if (camera != null) {
      camera.switchCamera();
    }
  }

  public void takePicture() {
    if (camera != null) {
      camera.takePicture();
    }
  }

  public void releaseCamera() {
    if (camera != null) {
      camera.release();
    }
  }

}
