/*
 * Shows a live camera preview with a looping scan-line animation and turns each non-empty
 * delivered frame into a color-mapped bitmap offered for saving. Frames arrive through the
 * callback registered in bindClicks. processFrame decodes, rotates and color-maps them on an IO
 * thread and stores the result in capturedBitmap before opening the save dialog, whose callback
 * reads that shared field when writing to the album. onInit must run bindViews before bindClicks
 * and init, because both use the views and the camera proxy fetched there. onResume and onPause
 * start and pause the scan animation alongside the camera view.
 */
package app.daltetia.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ads.AdLoader2;
import camera.AdCallback;
import camera.AdRequest;
import app.colormap.BitmapColormapper;
import app.sdk.ServiceManager;
import app.util3.ToastUtil;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.app.feature.R;
import com.app.feature.base.widget.CameraSurfaceView;
import app.identify.dialog4.SavePicDialog;
import app.identify.dialog4.ThermalInfoDialog;
import popup.config.AdDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DalteTiaActivity extends BaseActivity {
    private static final String TAG = DalteTiaActivity.class.getSimpleName();

    // 相机
    private AdRequest cameraProxy;
    /**
     * Obtained from cameraView in bindViews; it receives the frame callback, reports readiness, is
     * stopped in onPause and is released on the capture click.
     */
    private CameraSurfaceView cameraView;

    // UI
    private ConstraintLayout parentLayout;
    private ImageView backView;
    private ImageView infoIconView;
    private ImageView switchCameraView; // XML 中 id 为 iv_switch_camera
    private ImageView scanView;
    private ImageView takePicView;

    // 对话框
    private ThermalInfoDialog infoTipDialog;
    private SavePicDialog savePicDialog;
    /**
     * Cloned once from parentLayout, then edited and reapplied both for the info icon margin and
     * on every scan animation frame, so each applyTo writes the whole cloned constraint set back.
     */
    private ConstraintSet constraintSet;
    private ValueAnimator scanAnimator;

    // 状态
    private boolean needLoadInterstitialAd;
    /**
     * Latest color-mapped frame, written in onSuccess on the main thread and read by the save
     * dialog callback; it becomes null on the capture click or when processing yields no bitmap.
     */
    private Bitmap capturedBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_thermal_imagery;
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            needLoadInterstitialAd = getIntent().getBooleanExtra("needLoadInterAd", false);
        }
        // Must run first, since bindClicks dereferences cameraProxy and init uses constraintSet.
        bindViews();
        bindClicks();
        init();
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        cameraView = findViewById(R.id.camera2_gl_surface_view);
        infoIconView = findViewById(R.id.iv_info_icon);
        switchCameraView = findViewById(R.id.iv_switch_camera);
        backView = findViewById(R.id.iv_back);
        takePicView = findViewById(R.id.iv_take_pic);
        scanView = findViewById(R.id.iv_scan_view);

        cameraProxy = cameraView.getCameraProxy();

        constraintSet = new ConstraintSet();
        // Cloning captures the current constraints so later setMargin and setVerticalBias calls
        // change one attribute each and keep the rest.
        constraintSet.clone(parentLayout);
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    private void init() {
        // 顶部信息图标位置随状态栏高度下移
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Example: with a 24 px status bar and 15 dp equal to 45 px on a 3x density screen, the
        // icon's top margin becomes 69 px.
        constraintSet.setMargin(
                infoIconView.getId(),
                ConstraintSet.TOP,
                statusBarHeight + SizeUtils.dp2px(15f)
        );
        constraintSet.applyTo(parentLayout);

        // 首次使用热成像时自动展示引导
        if (MMKV.defaultMMKV().decodeBool("IS_FIRST_USE_THERMAL_IMAGE", true)) {
            MMKV.defaultMMKV().encode("IS_FIRST_USE_THERMAL_IMAGE", false);
            showInfoTip();
        }

        // The interstitial shows only when both the app-level ad switch and the intent extra allow
        // it.
        if (ServiceManager.getAppInfo().shouldShowAd() && needLoadInterstitialAd) {
            showInteractionAd();
        }
    }

    private void bindClicks() {
        //展示提示页
        QfqFunctionUtil.setClickEvent(infoIconView, () -> onInfoIconClick());
        //摄像头切换
        QfqFunctionUtil.setClickEvent(switchCameraView, () -> switchCamera());
        //返回上一页
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClick());
        //触发拍照
        QfqFunctionUtil.setClickEvent(takePicView, () -> releaseCapture());
        // 注册帧回调
        cameraProxy.setFrameCallback(new AdRequest.FrameCallback() {
            @Override
            public void onFrame(byte[] frameData, int rotationDegrees) {
                // Null or empty frames are dropped before any background work is queued.
                if (frameData == null || frameData.length == 0) {
                    return;
                }
                processFrame(frameData, rotationDegrees);
            }
        });
    }

    // 处理帧数据：解码、旋转并做色彩映射，完成后弹出保存提示
    public void processFrame(byte[] frameData, int rotation) {
        // Decoding and color mapping run on the ThreadUtils IO pool; the result comes back through
        // onSuccess on the main thread, where the shared field is written.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                // 步骤1：解码图像并按旋转角度调整
                Bitmap bitmap;
                // The readiness check only changes the third argument passed to rotateBitmap; both
                // branches decode the whole byte array the same way.
                if (cameraProxy.isReady()) {
                    bitmap = AdCallback.rotateBitmap(BitmapFactory.decodeByteArray(frameData, 0, frameData.length), rotation,true, false);
                } else {
                    bitmap = AdCallback.rotateBitmap(BitmapFactory.decodeByteArray(frameData, 0, frameData.length), rotation,      false, false);
                }

                // 步骤2：应用色彩映射
                Bitmap resultBitmap;
                // A null bitmap skips color mapping and is returned as null.
                if (bitmap != null) {
                    resultBitmap = BitmapColormapper.applyColormap(bitmap);
                } else {
                    resultBitmap = null;
                }
                return resultBitmap;
            }

            @Override
            public void onSuccess(Bitmap result) {
                // 步骤3：记录结果并弹出保存提示
                capturedBitmap = result;
                // No dialog opens for a null result.
                if (capturedBitmap != null) {
                    showSavePicDialog();
                }
            }
        });
    }

    private void onInfoIconClick() {
        showInfoTip();
    }

    private void onBackClick() {
        finish();
    }

    private void switchCamera() {
        if (cameraView != null && cameraView.getCameraProxy() != null) {
            cameraView.switchCamera();
        }
    }

    private void showInfoTip() {
        // The dialog is created lazily and reused; the destroyed and isAdded checks avoid showing
        // it on a torn-down FragmentManager or adding it twice.
        if (infoTipDialog == null) {
            infoTipDialog = new ThermalInfoDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !infoTipDialog.isAdded()) {
            infoTipDialog.show(getSupportFragmentManager(), "infoTip");
        }
    }

    private void showSavePicDialog() {
        // The save callback is attached only when the dialog is first created, and it reads
        // capturedBitmap at the moment onReady fires.
        if (savePicDialog == null) {
            savePicDialog = new SavePicDialog();
            savePicDialog.setCallback(new SavePicDialog.SavePicCallback() {
                @Override
                public void onReady() {
                    if (capturedBitmap != null) {
                        // save2Album writes a JPEG into the album under the given folder name and
                        // returns null on failure, which selects the failure toast.
                        File savedFile = ImageUtils.save2Album(capturedBitmap, "热成像", Bitmap.CompressFormat.JPEG);
                        if (savedFile != null) {
                            ToastUtil.showToast(getString(R.string.pub_identify_save_success));
                        } else {
                            ToastUtil.showToast(getString(R.string.pub_identify_save_fail));
                        }
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !savePicDialog.isAdded()) {
            savePicDialog.show(getSupportFragmentManager(), "savePicTips");
        }
    }

    private void startScanAnimation() {
        if (scanAnimator == null) {
            // The animator is created once and reused across resumes; values run linearly from 0.3
            // to 0.6 over 2400 ms and restart at 0.3 without end.
            scanAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanAnimator.setDuration(2400);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each value becomes the scan view's vertical bias; halfway through a cycle the
                // value is 0.45, placing it 45% of the way down its available space.
                float value = (float) animation.getAnimatedValue();
                // 扫描线随动画值改变竖直偏移
                if (constraintSet != null) {
                    constraintSet.setVerticalBias(scanView.getId(), value);
                    constraintSet.applyTo(parentLayout);
                }
            }
        });
        scanAnimator.start();
    }

    private void pauseScanAnimation() {
        // Pausing keeps the current value; nothing happens if the animator was never created or is
        // not running.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
    }

    private void releaseCapture() {
        // Clears the stored result before calling release on the camera proxy.
        capturedBitmap = null;
        if (cameraProxy != null) {
            cameraProxy.release();
        }
    }

    private void showInteractionAd() {
        // The ad is skipped when no ad service is registered.
        if (ServiceManager.getAdService() != null) {
            AdDialog adDialog = new AdDialog(this);
            adDialog.setAdScene("daltetia_interaction");
            ServiceManager.getAdService().showDialogAd(adDialog, new AdLoader2.BannerListener() {

                @Override
                public void onVisibilityChanged(boolean visible) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.onPause();
        }
        // An exception from stopPreview is only logged, so the scan animation still pauses.
        try {
            cameraProxy.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pauseScanAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.onResume();
        }
        // Runs on every resume, including the first one after onInit.
        startScanAnimation();
    }

}
