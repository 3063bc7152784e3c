/*
 * Shows a back-facing android.hardware.Camera preview on a TextureView held by an inner
 * FrameLayout, and can hand preview frames or a still picture to the caller. Once the texture
 * surface is available, openCamera picks the camera, caches NV21 parameters, chooses a preview
 * size matching the view and starts preview with periodic autofocus. After setFrameCallback, every
 * fifth preview frame is compressed to JPEG on TaskScheduler and passed to the FrameCallback with
 * the scan-mode rotation. setFrameListener instead configures and takes one picture through
 * TakePictureTask, guarded by pictureInProgress, which PictureTakenCallback clears. stop releases
 * the camera, but the cached parameters outlive it.
 */
package app.sdk.vision.camera.legacy.preview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util2.CameraController;
import app.util2.StatusListener;
import app.util2.TaskScheduler;
import app.sdk.vision.camera.legacy.preview.ScanConstants.ScanModeDef;

@Deprecated
public class CameraPreviewController implements CameraController {

  /**
   * Becomes 1 only in setFrameCallback, and nothing here sets it back; preview callbacks are
   * registered or cleared only in that mode.
   */
  private int callbackMode;
  private int flashMode;
  /**
   * Scan mode from setScanMode (0, 90, 180 or 270); displayRotation and setFrameListener map it to
   * display and picture rotations.
   */
  private int orientation = 0;
  private final int slotA = 0;
  private int                          cameraId    = 0;
  /**
   * True from just before a picture is requested until PictureTakenCallback, a failed request or
   * resume clears it; while it is set, autofocus runs are skipped and further setFrameListener
   * calls return.
   */
  AtomicBoolean                        pictureInProgress = new AtomicBoolean(false);
  /**
   * Preview callback buffer, allocated lazily in startPreviewCallback and dropped in stop so the
   * next start allocates it again.
   */
  private byte[] buffer;
  private final int slotB = 1;
  private     Camera.Size previewSize;
  private PreviewView previewView;
  private View                         displayView;
  /**
   * While true, preview frames are ignored before they are counted; callers reach it through
   * getRunningFlag.
   */
  private AtomicBoolean                runningFlag = new AtomicBoolean(false);
  /**
   * A single shared rectangle written by fitTexture, used to place the texture view and returned
   * as-is by getPreviewBounds.
   */
  private Rect                         previewRect = new Rect();
  /**
   * Rotation reported with each frame and picture, derived from the scan mode in setScanMode.
   */
  private int                          rotation    = 0;
  private               Context          context;
  Camera                               camera;
  private       int                  frameCount  = 0;

  private StatusListener statusListener;
  private FrameCallback frameCallback;
  private SurfaceTexture surfaceTexture;
  public CameraPreviewController(Context context) {
    this.context = context;
    // Created as an inner instance because PreviewView writes this controller's previewRect.
    this.previewView = this.new PreviewView(context);
    initialize();
  }
  /**
   * Builds a new TextureView on each call; PreviewView removes its previous child, and the
   * listener opens the camera once the new surface exists.
   */
  private void setupTextureView() {
    TextureView textureView = new TextureView(context);
    previewView.textureView = textureView;
    previewView.setTextureView(textureView);
    displayView = previewView;
    textureView.setSurfaceTextureListener(this.surfaceTextureListener);
  }


  /**
   * Does nothing outside frame-callback mode; it is called when the FrameCallback returns 0, and
   * it leaves preview stopped until a later start.
   */
  private void clearCallback() {
    if ((this.camera == null) || (this.callbackMode !=1)) return;
    this.camera.setPreviewCallback(null);
    this.stopPreview();
  }

  public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
    @Override public void onPreviewFrame(final byte[] data, Camera camera) {
      AtomicBoolean running = runningFlag;
      if (running.get()) {
        return;
      }
      // only every fifth frame is processed
      if (frameCount++ % 5 != 0) return;
      // an NV21 frame holds 1.5 bytes per pixel
      if (data.length != parameters.getPreviewSize().width * parameters.getPreviewSize().height * 1.5) return;
      // Hands the shared buffer back to the camera before the frame is dispatched.
      camera.addCallbackBuffer(CameraPreviewController.this.buffer);

      // JPEG conversion runs off the camera callback thread, and the task captures data.
      TaskScheduler.execute(new Runnable() {
        @Override
        public void run() {
          CameraPreviewController.this.processFrame(data);
          return;
        }
      });
    }
  };


  private TextureView.SurfaceTextureListener surfaceTextureListener =
      new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

          // The surface must be stored before openCamera, which attaches it with
          // setPreviewTexture.
          CameraPreviewController.this.surfaceTexture = surface;
          CameraPreviewController.this.openCamera();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
          // Returning true lets the TextureView release the surface itself.
          CameraPreviewController.this.stopPreview();
          return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
          // Re-choosing the size may stop preview, so preview and the callback are restarted after
          // it.
          CameraPreviewController.this.updatePreviewSize(previewView.getWidth(),
              CameraPreviewController.this.previewView.getHeight());
          CameraPreviewController controller = CameraPreviewController.this;
          controller.startPreview(false);
          controller.startPreviewCallback();
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
          // Re-registers the frame callback on every drawn frame, but registration happens only in
          // callback mode with an open camera.
          CameraPreviewController.this.startPreviewCallback();
        }
      };
  private void scheduleAutoFocus() {
    TaskScheduler.startTimer(new Runnable() {
      @Override
      public void run() {
        // Locks the controller and skips focusing when the camera is gone or a picture is being
        // taken; autofocus failures are swallowed.
        synchronized (CameraPreviewController.this) {
          if (CameraPreviewController.this.camera == null) return;
          if (CameraPreviewController.this.pictureInProgress.get()) return;
          try {
            CameraPreviewController.this.camera.autoFocus(new Camera.AutoFocusCallback() {
              @Override
              public void onAutoFocus(boolean success, Camera camera) {}
            });
          } catch (Throwable t) {
          }
        }
      }
    });
  }
  /**
   * Reuses an open camera or opens one. If opening throws without the CAMERA permission, it
   * notifies through startPreview(true), which returns at its permission check instead of calling
   * back here.
   */
  private void openCamera() {
    try {
      if (camera == null) {
        int i = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // The loop doesn't stop at a match, so the last back-facing index wins; with none,
        // cameraId keeps its previous value, which is 0 at first.
        for (;i < Camera.getNumberOfCameras(); i++) {
          Camera.getCameraInfo(i, cameraInfo);
          if (cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_BACK) continue;
          this.cameraId = i;
        }

        try {
          camera = Camera.open(this.cameraId);
        } catch (Throwable e) {
          e.printStackTrace();
          if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            startPreview(true);
          }
          return;
        }
      }


      // Parameters are fetched once and kept, even across stop and reopen.
      if (parameters == null) {
        parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
      }

      // Skipped while the view has not been laid out and its width is 0.
      updatePreviewSize(previewView.getWidth(), previewView.getHeight());


      camera.setPreviewTexture(surfaceTexture);
      startPreviewCallback();
      startPreview(false);

    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  /**
   * Allocates before the camera check, sized from the display view in NV21 at 12 bits per pixel;
   * for example, 1080x1920 gives 3,110,400 bytes.
   */
  private void startPreviewCallback() {
    if (buffer == null) {
      buffer = new byte[displayView.getWidth() * displayView.getHeight() *
          ImageFormat.getBitsPerPixel(ImageFormat.NV21)/ 8];
    }

    if (camera == null) return;

    if (callbackMode == 1) {
      camera.addCallbackBuffer(buffer);
      camera.setPreviewCallback(previewCallback);
    }
  }
  private void initialize() {
    setupTextureView();
  }
  /**
   * Without the CAMERA permission it only notifies statusListener, and only when forced; otherwise
   * it opens the camera, or restarts preview and schedules autofocus.
   */
  void startPreview(boolean isForce) {

    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

      if ((isForce) && (this.statusListener != null)) {
        this.statusListener.isActive();
      }
      return;
    }
    if (this.camera == null) {
      openCamera();
    } else {
      this.camera.startPreview();

      scheduleAutoFocus();
    }
  }

  private void stopPreview() {
    if (this.camera != null) {

      this.camera.stopPreview();
    }
  }
  private Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {
      // Areas are computed as long so large sizes can't overflow int; signum reduces the
      // difference to -1, 0 or 1.
      return Long.signum((long) lhs.width * lhs.height -
          (long) rhs.width * rhs.height);
    }
  };
  /**
   * Sizes are matched against the texture view's own dimensions. The first choice is the
   * smallest-area size at least as large with the same aspect ratio in either orientation; failing
   * that, the first size strictly larger in both; failing that, the first listed, so an empty list
   * throws.
   */
  private Camera.Size chooseSize(List<Camera.Size> sizes) {
    int viewWidth = this.previewView.textureView.getWidth();
    int viewHeight = this.previewView.textureView.getHeight();

    Camera.Size fallback = sizes.get(0);
    ArrayList matching = new ArrayList();
    Iterator iterator = sizes.iterator();
    while (iterator.hasNext()) {
      Camera.Size size = (Camera.Size) iterator.next();
      int w = size.width;
      int h = size.height;
      // sizes with the view's aspect ratio, in either orientation
      if ((w >= viewWidth) && (h >= viewHeight) && (w * viewHeight == h * viewWidth)) {
        matching.add(size);
      } else {

        // Rotated test, e.g. view 1080x1920 and size 1920x1080: 1080 >= 1080, 1920 >= 1920 and
        // 1920*1080 == 1080*1920, so it matches.
        if ((h < viewWidth) || (w < viewHeight) || (w * viewWidth != h * viewHeight)) {
          continue;
        }
        matching.add(size);
      }

    }

    if (matching.isEmpty()) {
      iterator = sizes.iterator();
      while (iterator.hasNext()) {
        Camera.Size candidate = (Camera.Size) iterator.next();
        // Taken in list order, not by size.
        if ((candidate.width > viewWidth) && (candidate.height > viewHeight)) {
          return candidate;
        }

      }

      return fallback;
    }

    return Collections.min(matching, this.sizeComparator);
  }

  @Override
  public void flush() {

  }
  /**
   * Only width is checked for zero, because chooseSize reads the texture view size itself; callers
   * restart preview afterward since this stops it.
   */
  private void updatePreviewSize(int width, int height) {
    if ((this.parameters == null) || (this.camera == null) || (width <= 0)) return;

    Camera.Size size = chooseSize(camera.getParameters().getSupportedPreviewSizes());
    this.previewSize = size;
    this.parameters.setPreviewSize(previewSize.width, previewSize.height);
    // Width over height, e.g. 1920x1080 gives about 1.78, which fitTexture multiplies by the
    // shorter view side.
    this.previewView.setRatio(1.0F * previewSize.width / previewSize.height);
    this.camera.setDisplayOrientation(displayRotation());

    // The camera does not accept a new preview size while previewing, so preview stops first;
    // setParameters failures are only logged.
    stopPreview();
    try {
      this.camera.setParameters(this.parameters);
    } catch (RuntimeException e) {

      e.printStackTrace();
    }
  }
  private Camera.Parameters parameters;
  /**
   * Compresses the whole NV21 frame to a quality-80 JPEG; a FrameCallback result of 0 ends frame
   * delivery through clearCallback.
   */
  private void processFrame(byte[] data) {

    if ((camera == null) || (data == null) || (previewSize == null)) return;
    YuvImage image = new YuvImage(data, ImageFormat.NV21, previewSize.width,
        previewSize.height, null);

    ByteArrayOutputStream stream = null;
    try {
      stream = new ByteArrayOutputStream(data.length);
      image.compressToJpeg(new Rect(0, 0, previewSize.width,
          previewSize.height), 80, stream);
      byte[] jpeg = stream.toByteArray();

      if (frameCallback.onFrame(jpeg, getRotation(), false) == 0) {
        clearCallback();
      }
    } catch (OutOfMemoryError e) {
      // the frame is dropped when memory runs short
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (Throwable td) {
          td.printStackTrace();
        }
      }
    }

  }
  @Override public void release(){

  }
  /**
   * Lays out its one TextureView in previewRect, centered, with the ratio of the chosen preview
   * size (0.75 until one is set).
   */
  public class PreviewView extends FrameLayout {
    private TextureView textureView;
    private float ratio = 0.75F;
    public PreviewView(Context context) {
      super(context);
    }
    /**
     * Keeps the shorter side, sets the other to ratio times it, then centers: at 1080x1920 with
     * ratio 0.75, the height becomes 810 and top is (1920-810)/2 = 555.
     */
    private void fitTexture(int width, int height) {
      float f;
      int left;
      int top;
      if (width < height) {
        f = width;
        height = (int) (ratio * f);
      } else {
        f = height;
        width = (int) (ratio * f);
      }

      left = (getWidth() - width) / 2;
      top = (getHeight() - height) / 2;
      previewRect.left = left;
      previewRect.top = top;
      previewRect.right = (left + width);
      previewRect.bottom = (top + height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Runs after the FrameLayout pass, so the texture view ends up in previewRect rather than at
      // the default child position.
      this.textureView.layout(previewRect.left, previewRect.top, previewRect.right,
          previewRect.bottom);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      fitTexture(w, h);
    }
    /**
     * The rectangle is recomputed right away so the requested layout uses the new ratio.
     */
    public void setRatio(float ratio) {
      this.ratio = ratio;
      requestLayout();
      fitTexture(getWidth(), getHeight());
    }

    public void setTextureView(TextureView textureView) {
      this.textureView = textureView;
      removeAllViews();
      addView(textureView);
    }
  }

  /**
   * Display orientation for the scan mode: 90 gives 0, 270 gives 180, and anything else, including
   * 0 and 180, gives 90.
   */
  private int displayRotation() {
    int i = this.orientation;
    if (i == 90) {
      return 0;
    }
    if (i == 270) {
      return 180;
    }
    return 90;
  }

  /**
   * Requires an open camera; it also cancels the TaskScheduler timer that drives autofocus.
   */
  private void cancelFocus() {
    this.camera.cancelAutoFocus();
    TaskScheduler.cancelTimer();
  }
  @Override
  public AtomicBoolean getRunningFlag() {
    return runningFlag;
  }
  @Override
  public int getFlashMode() {
    return this.flashMode;
  }
  @Override
  public void setFlashMode(@CameraController.FlashMode int flashMode) {
    // Unchanged values do nothing, so pause only touches parameters when the flash was on.
    if (this.flashMode == flashMode) return;

    this.flashMode = flashMode;
    applyFlashMode(flashMode);
  }
  private void applyFlashMode(int mode) {
    if (this.parameters == null) return;
    // 0 is off, 1 is torch, and 2 or any other value is auto; nothing is applied before parameters
    // exist.
    switch (mode) {
      case 0: {
        this.parameters.setFlashMode("off");
        break;
      }
      case 1: {
        this.parameters.setFlashMode("torch");
        break;
      }
      case 2: {
        this.parameters.setFlashMode("auto");
        break;
      }

      default: {
        this.parameters.setFlashMode("auto");
        break;
      }
    }

    if (this.camera != null) {
      this.camera.setParameters(this.parameters);
    }
  }
  @Override
  public View getPreviewView() {
    return displayView;
  }
  @Override
  public void pause() {
    // Keeps the camera open and only stops preview, then turns the flash off.
    if (this.camera != null) {
      stopPreview();
    }

    setFlashMode(0);
  }
  @Override
  public void resume() {
    // Clears pictureInProgress. With no camera, a new texture view is built and opens one once
    // available; otherwise the listener is reattached and preview restarts if the surface already
    // exists.
    this.pictureInProgress.set(false);
    Camera camera = this.camera;
    if (camera == null) {
      initialize();
    } else {
      this.previewView.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
      if (this.previewView.textureView.isAvailable()) {
        startPreview(false);
      }
    }
  }
  @Override
  public void setCallback(StatusListener statusListener) {
    this.statusListener = statusListener;
  }
  @Override
  public void setFrameCallback(FrameCallback frameCallback) {
    // Switches to frame-callback mode for good; callbacks are registered on the next
    // startPreviewCallback.
    this.callbackMode = 1;
    this.frameCallback = frameCallback;
  }
  /**
   * Takes one picture for listener and requires an open camera, since parameters are used before
   * the try. Rotation follows the scan mode (180 and unlisted modes leave it unchanged), the
   * picture size comes from chooseSize, and on a RuntimeException preview restarts and the flag is
   * cleared.
   */
  @Override
  public void setFrameListener(FrameListener listener) {

    if (this.pictureInProgress.get()) {
      return;
    }
    switch (this.orientation) {
      case 90: {
        this.parameters.setRotation(0);
        break;
      }
      case 180: {
        break;
      }
      case 270: {
        this.parameters.setRotation(180);
        break;
      }
      case 0: {
        this.parameters.setRotation(90);
        break;
      }
    }

    try {
      Camera.Size chooseSize = chooseSize(camera.getParameters().getSupportedPictureSizes());
      parameters.setPictureSize(chooseSize.width, chooseSize.height);
      camera.setParameters(this.parameters);
      // Set before cancelling focus and posting the task, so the autofocus timer is already
      // skipping.
      pictureInProgress.set(true);

      cancelFocus();

      TaskScheduler.execute(new TakePictureTask(this, listener));
    } catch (RuntimeException e) {

      e.printStackTrace();
      startPreview(false);
      pictureInProgress.set(false);
    }
  }
  public int getRotation() {
    return this.rotation;
  }
  @Override
  public void setScanMode(@ScanModeDef int mode) {
    // Frame rotation: 0 gives 90, 90 gives 0, 270 gives 180, and any other value gives 0; display
    // orientation changes only at the next updatePreviewSize.
    this.orientation = mode;
    switch (mode) {
      case 0: {
        rotation = 90;
        break;
      }
      case 90: {
        rotation = 0;
        break;
      }
      case 270: {
        rotation = 180;
        break;
      }
      default: {
        rotation = 0;
        break;
      }
    }

    previewView.requestLayout();

  }
  @Override
  public Rect getPreviewBounds() {
    return previewRect;
  }
  @Override
  public void refresh() {
    // Forced, so a missing permission is reported to statusListener.
    startPreview(true);
  }
  @Override
  public void start() {
    startPreview(false);
  }
  @Override
  public void stop() {
    // The callback is detached and preview stopped before release; the field is cleared and the
    // buffer dropped so later calls reopen and reallocate.
    if (this.camera != null) {
      this.camera.setPreviewCallback(null);
      stopPreview();
      Camera tmp = this.camera;
      this.camera = null;
      tmp.release();
      this.camera = null;
      this.buffer = null;
    }
  }
}
