/*
 * Runs a capture-and-recognize screen. A photo from the camera preview, or an image picked from
 * the album, is loaded into a crop view. The crop chosen by the user is shown, saved as a JPEG to
 * a cache file, compressed, and then sent for recognition. This happens after an access-token
 * check and after a history record is inserted. The best result opens a result page and this
 * screen closes. Each step calls the next one from its callback, so the stages always run in this
 * order: crop, save, compress, token, record, identify.
 */
package app.audit.identify;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.permission.dialog.StoragePermissionDialog;
import app.identify.capture.view.CameraPreviewView;
import app.common.ui.widget.image.crop.CropFrameView;
import com.ixletra.identify.widget.module.crop.CropView;
import com.ixletra.identify.R;
import app.dialog2.BaseDialogActivity;
import app.error.IdentifyException;
import com.obmeren.app.bean.result.GeneralDataBean;
import com.obmeren.app.bean.result.GeneralResultBeanBaidu;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import callback.PermissionChecker;
import callback.OcrCallback;
import callback.RewardAdHelper;
import callback.TaskManager;

import app.data.entity.IdentifyRecord;

import app.camera.PreviewController;

import ai.vision.ImagePicker;
import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;
import ai.vision.IdentifyManager;

import app.camera.image.FileCacheUtil;
import app.camera.image.ImageCompressor;

import rename.RenameCallback;

import app.core.flags.BooleanCallback;

import app.result.SortedResultParser;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Switches between two views that share one screen. The capture view (takePictureContainer) and
 * the crop view (cropContainer) are swapped by changing their visibility. The camera is opened in
 * onResume and released in onStop.
 */
public class IdentifyCameraActivity extends BaseDialogActivity {

    //===============下面是一些功能控件
    private ImageView displayImageView;
    private ImageView takePhotoButton;
    private CameraPreviewView cameraView;
    /**
     * Holds a copy of takePictureContainer's constraints, cloned once in initView after the views
     * are found.
     */
    private ConstraintSet constraintSet;
    private ConstraintLayout takePictureContainer;
    private ConstraintLayout cropContainer;
    private ImageView lightButton;
    private CropView cropView;
    private CropFrameView overlayView;
    private TextView confirmText;
    private ImageView backButton;
    /**
     * Cache file created in init, which runs once per onInit. It is overwritten by each
     * recognizeImage run, and its path is what identifyImage reads.
     */
    private File imageFile;

    private Handler handler2 = new Handler();
    /**
     * Created lazily on the first denied album tap, then reused so the callback is set only once.
     */
    private StoragePermissionDialog albumPermissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_audit_scan_camera;
    }

    /**
     * The order matters. initListener needs the views that initView finds, and init runs last only
     * to fill the confirm text and create imageFile.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        initView();
        initListener();
        init();
    }

    private void initView() {
        takePictureContainer = findViewById(R.id.take_picture_container);
        cropContainer = findViewById(R.id.crop_container);
        lightButton = findViewById(R.id.light_button);
        //自定义拍摄预览框体
        cameraView = findViewById(R.id.camera_view);
        //自定义图片预览框体
        displayImageView = findViewById(R.id.display_image_view);
        //自定义裁剪框体
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        takePhotoButton = findViewById(R.id.take_photo_button);
        backButton = findViewById(R.id.iv_back);
        confirmText = cropContainer.findViewById(R.id.tv_confirm);
        constraintSet = new ConstraintSet();
        // Clone can only run after takePictureContainer has been found, because it reads that
        // layout's current constraints.
        constraintSet.clone(takePictureContainer);
    }

    private void init() {
        if (confirmText != null) {
            confirmText.setText(getResources().getString(R.string.pub_identify_start_identify));
        }

        // imageFile must exist before any confirm tap, because recognizeImage writes into it
        // without checking for null.
        imageFile = FileCacheUtil.createImageFile(this);

    }

    private void initListener() {
        setupTakePictureCallback();

        // Each tap toggles the flash between modes 0 and 1, then refreshes the icon.
        lightButton.setOnClickListener(lightClickListener);
        // 相册按钮点击事件
        findViewById(R.id.album_button).setOnClickListener(albumClickListener);
        //拍摄按钮
        takePhotoButton.setOnClickListener(takePhotoClickListener);
        // The crop bar's buttons are looked up inside cropContainer, so ids that repeat elsewhere
        // in the layout are not picked up. The language selector is hidden on this screen.
        if (cropContainer != null) {
            cropContainer.findViewById(R.id.ll_language_type).setVisibility(View.GONE);
            cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
            cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
            cropContainer.findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);
        }

        QfqFunctionUtil.setClickEvent(backButton, () -> {
            closePage();
        });
    }

    private void setupTakePictureCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int orientation) {
                    // A null bitmap is ignored, so the screen stays in capture mode and the user
                    // can shoot again.
                    if (bitmap != null) {
                        takePictureContainer.setVisibility(View.INVISIBLE);
                        cropView.setBitmap(bitmap);
                        showCropMode();
                    }
                }
            });
        }
    }


    /**
     * If the token for type 2 has expired, it is refreshed first and recognition continues only in
     * success(). Otherwise recognition starts at once.
     */
    private void checkLicenseAndCapture() {
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, new RewardAdHelper() {
                @Override
                public void success() {
                    uploadForRecognition();
                }


                @Override
                public void error() {
                    TaskManager.unregister(this);
                }
            });

        } else {
            uploadForRecognition();
        }
    }

    /**
     * Recognition waits until saveRecord has called back. A history entry is therefore written
     * before every request, and saveRecord calls back whether or not the insert worked.
     */
    private void uploadForRecognition() {
        saveRecord(new PermissionChecker() {
            @Override
            public void result(Object object) {
                // The request reads the absolute path of imageFile, the JPEG that recognizeImage
                // wrote, and parses the reply with SortedResultParser.
                IdentifyManager.getInstance().identifyImage(13, imageFile.getAbsolutePath(), new SortedResultParser(), new OcrCallback<GeneralResultBeanBaidu>() {
                    @Override
                    public void onSuccess(GeneralResultBeanBaidu result) {
                        dismissDialog();

                        // Only getMaxData() is used. Its source path is set to imageFile so the
                        // result page can find the picture. A null result or a null best item
                        // shows a toast instead.
                        if (result != null && result.getMaxData() != null) {
                            GeneralDataBean itemResult = result.getMaxData();
                            itemResult.setOriginFilePath(imageFile.getAbsolutePath());

                            openResultPage(itemResult);
                        } else {
                            ToastUtils.showShort("未识别到任何结果");
                        }
                    }

                    @Override
                    public void onError(IdentifyException error) {
                        dismissDialog();
                        if (error != null) {
                            Log.e("TAG", "errorCode:" + error.getError_code()
                                    + ",errorMsg:" + error.getError_msg());
                            ToastUtils.showShort("errorCode:" + error.getError_code()
                                    + ",errorMsg:" + error.getError_msg());
                        } else {
                            ToastUtils.showShort("识别失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Inserts a type-2 IdentifyRecord stamped with the current time on an IO thread. The callback
     * runs in onSuccess and in onFail alike, each time with a null argument.
     */
    private void saveRecord(PermissionChecker callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                //插入历史记录
                IdentifyRecord record = new IdentifyRecord();
                record.setType(2);
                record.setRecordTime(TimeUtils.getNowMills());
                HistoryManager.getInstance().getRecordTimeDao().insert(record);
                // The Boolean result is not used, so null is returned.
                return null;
            }

            @Override
            public void onSuccess(Boolean imgFile) {
                if (callback != null) {
                    callback.result(null);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (callback != null) {
                    callback.result(null);
                }
            }
        });
    }

    /**
     * Runs after a confirmed crop. It turns the flash off and syncs the icon before the
     * save-and-recognize chain starts.
     */
    private void resetCapture() {
        //取消闪光灯开启
        cameraView.setFlashMode(0);
        // 更新闪光灯图标
        updateLightIcon();
        //重新识别
        recognizeImage();
    }


    private void closePage() {
        finish();
    }

    /**
     * 相册点击事件
     */
    private final View.OnClickListener albumClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String[] permissions;
            // API 33 and above use READ_MEDIA_IMAGES. Older versions use the STORAGE group from
            // PermissionConstants.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            } else {
                permissions = PermissionConstants.getPermissions("STORAGE");
            }

            // 检查存储权限
            if (permissions != null && permissions.length > 0) {

                if (PermissionUtils.isGranted(permissions)) {
                    // 权限已授予，启动图片选择器
                    ImagePicker.getInstance().pickImageFromActivity(IdentifyCameraActivity.this);
                } else {
                    showAlbumPermissionDialog();
                }
            }
        }
    };

    private void showAlbumPermissionDialog() {
        // 创建权限弹窗
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean bln) {
                    if (bln) {
                        ImagePicker.getInstance().pickImageFromActivity(IdentifyCameraActivity.this);
                    }
                }
            });
        }

        // The dialog is shown only while the fragment manager is alive and the dialog is not
        // already added, so repeated taps do not add the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }

    /**
     * 闪光灯按钮点击事件
     */
    private boolean pending = false;
    private final View.OnClickListener lightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 0 becomes 1. Any other mode becomes 0. For example, 1 turns into 0 and the icon
            // switches to the off image.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }

            updateLightIcon();
        }
    };

    /**
     * 拍摄按钮点击事件
     */
    private final View.OnClickListener takePhotoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // This takes the picture. Crop mode starts when onPictureTaken delivers a
            // non-null bitmap.
            if (cameraView != null) {
                cameraView.takePicture();
            }
        }
    };

    private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing the file path drops the picked image before the capture view comes back.
            cropView.setFilePath(null);
            showCameraView();
        }
    };

    /**
     * The crop uses the frame rectangle from the overlay. The cropped bitmap is put into
     * displayImageView, which is where recognizeImage later reads it.
     */
    private final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 根据裁剪框的位置计算裁剪区域
            Rect cropRect = overlayView.getFrameRect();

            // 调用裁剪方法
            Bitmap croppedBitmap = cropView.crop(cropRect);

            // 显示裁剪后的图片
            displayImageView.setImageBitmap(croppedBitmap);

            //调用识别接口
            resetCapture();
        }
    };

    private final View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cropView != null) {
                // Each tap turns the image a further 90 degrees, so four taps bring it back to the
                // start.
                cropView.rotate(90);
            }
        }
    };

    /**
     * Shows the loading dialog. Every failure branch further down the chain calls dismissDialog.
     */
    private void recognizeImage() {
        showLoading();
        // 识别图片
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // The cast assumes displayImageView holds a BitmapDrawable. The confirm listener
                // sets it just before this runs.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();

                // Writes the bitmap as a JPEG over imageFile and returns whether the save worked.
                return ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean imgFile) {

                // A null or false save result ends the chain with a toast. Only true moves on to
                // compression.
                if (imgFile == null || !imgFile) {
                    dismissDialog();
                    ToastUtils.showShort("识别失败");
                } else {
                    compressImage();
                }
            }
        });
    }

    /**
     * 压缩已保存的图片，成功后继续识别
     */
    private void compressImage() {
        // Compresses imageFile into the app's files directory. It continues to the token check
        // only when a non-null file comes back.
        ImageCompressor.compress(this, imageFile, getFilesDir().getAbsolutePath(), new ImageCompressor.CompressCallback() {
            @Override
            public void error(Throwable e) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissDialog();
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    checkLicenseAndCapture();
                }
            }
        }, new RenameCallback() {
            @Override
            public String rename(String fileName) {
                // Every output is named pic.jpg, so each run replaces the previous compressed
                // file.
                return "pic.jpg";
            }
        });
    }

    /**
     * Brings back the capture view and the back button, and redraws the flash icon from the
     * current mode.
     */
    private void showCameraView() {
        updateLightIcon();
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }


    /**
     * 切换到裁剪模式
     */
    private void showCropMode() {
        // The flash is forced off on entering crop mode, from both the camera and the album paths.
        cameraView.setFlashMode(0);
        updateLightIcon();

        backButton.setVisibility(View.INVISIBLE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        // cropContainer is switched between VISIBLE and INVISIBLE, never GONE. The overlay
        // therefore keeps its measured size, which sizes the crop frame in the next step.
        cropContainer.setVisibility(View.VISIBLE);

        // 按遮罩尺寸初始化裁剪框
        overlayView.initFrameRect(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
    }

    /**
     * 更新闪光灯图标
     */
    private void updateLightIcon() {
        // Only mode 1 shows the on icon. Every other mode shows the off icon.
        if (cameraView.getFlashMode() == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    private void openResultPage(GeneralDataBean resultItem) {
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("resultData", resultItem);
        // GeneralDataBean goes into the intent as an extra. finish() means going back from the result
        // page skips this camera screen.
        startActivity(intent);
        finish();
    }

    /**
     * Turns a picked content Uri into a file path for cropView.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try {
            // If the query throws, cursor stays null and the code falls back to uri.getPath().
            cursor = resolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                // Reads the DATA column of the first row. Any exception, such as an empty cursor
                // or a missing column, leaves path null. The cursor is always closed.
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 4000 is the album pick result. With RESULT_OK, the chosen image goes into the crop
        // view and crop mode starts.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();

                cropView.setFilePath(getPathFromUri(uri));
                showCropMode();
            }
        } else if (requestCode == 3000) {
            // Code 3000 retries the album pick once the matching read permission is granted.
            if (Build.VERSION.SDK_INT >= 33) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePicker.getInstance().pickImageFromActivity(IdentifyCameraActivity.this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePicker.getInstance().pickImageFromActivity(IdentifyCameraActivity.this);
                }
            }
        }
    }

    /**
     * The camera opens on each resume and is released in onStop, so it is held only while the
     * screen can be seen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    /**
     * Overrides of the base dialog activity hooks that turn off its padding and return 0 for the
     * theme color.
     */
    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

}
