/*
 * Runs a camera screen for one of two identify types, 5 or 4, chosen with a radio group, and turns
 * a captured or album-picked photo into an identify request. A photo from either source goes
 * through handleImagePath, compressImage, checkAuditAndIdentify and requestIdentify. On success
 * the parsed result is stored in KeyValueStore and the result screen is started with the image
 * path and type. The fields identifyType, cacheDir and imageFile carry state between these
 * asynchronous steps. The camera opens in onResume and is released in onStop, and the screen
 * registers with EventBus so that a close event can finish it.
 */
package app.audit.identify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.vision.module.AppResources;
import app.identify.dialog5.IdentifyLoadingDialog;
import app.permission.dialog.StoragePermissionDialog;
import com.obmeren.app.bean.result.BaseResult;
import app.error.IdentifyException;
import app.identify.capture.view.CameraPreviewView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import callback.OcrCallback;
import callback.RewardAdHelper;
import rename.RenameCallback;
import event.CloseEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.camera.image.ImageCompressor;
import app.camera.image.KeyValueStore;
import app.core.flags.BooleanCallback;
import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;
import ai.vision.IdentifyManager;
import ai.vision.ImagePicker;
import app.module.identify.base.identify.audit.result.AuditResultActivity;
import app.result.LogResultParser;
import app.camera.PreviewController;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 审核识别界面
 */
public class AuditIdentifyActivity extends BaseActivity {
    /**
     * Used as the log tag when compression fails.
     */
    private static final String TAG = AuditIdentifyActivity.class.getSimpleName();

    /**
     * Stays -1 until read from the intent, and onInit finishes the screen unless the value is 5 or
     * 4. The radio group changes it later, and the daily-limit check, the identify request and the
     * result screen all read it.
     */
    private int identifyType = -1;

    private ImageView closeView;
    private ImageView tipView;
    private CameraPreviewView cameraView;
    private RadioGroup typeGroup;
    private ImageView takePicView;
    private ImageView albumView;
    /**
     * Created lazily in showTip and then reused for every hide task.
     */
    private Timer timer;
    private StoragePermissionDialog permissionDialog;
    private IdentifyLoadingDialog reviewDialog;

    /**
     * Private files directory plus /audit/identify; it holds the captured pic.jpeg, the compressed
     * output and copies of uncompressed sources.
     */
    private String cacheDir;
    /**
     * Set only by the compression success callback, and read by requestIdentify and its success
     * callback.
     */
    private File imageFile;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != getIntent()) {
            // A missing extra yields -1, which the next check rejects.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // Any other type closes the screen before views are bound, so the code below only ever
        // sees 5 or 4.
        if (identifyType != 5 && identifyType != 4) {
            finish();
            return;
        }
        // createOrExistsDir also creates any missing parent directories.
        cacheDir = getFilesDir().getAbsolutePath() + "/audit/identify";
        if (!FileUtils.isFileExists(cacheDir)) {
            FileUtils.createOrExistsDir(cacheDir);
        }

        // Views must be bound before listeners are attached. The radio check comes last so that,
        // when it changes the selection, the listener sets the type and shows the tip.
        initViews();
        initListeners();
        checkRadioByType();
    }

    private void initViews() {
        closeView = (ImageView) findViewById(AppResources.id.iv_close);
        tipView = (ImageView) findViewById(AppResources.id.iv_tip);
        cameraView = (CameraPreviewView) findViewById(AppResources.id.camera_view);
        typeGroup = (RadioGroup) findViewById(AppResources.id.rg_group);
        takePicView = (ImageView) findViewById(AppResources.id.iv_take_pic);
        albumView = (ImageView) findViewById(AppResources.id.iv_album);
        // The capture callback is attached before the camera can be used.
        cameraView.setTakePictureCallBack(pictureCallback);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(albumView, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(takePicView, this::onTakePicClick);
        // Maps the checked button back to a type, with rb_animal giving 5 and rb_plant giving 4;
        // any other id leaves the type unchanged. The tip is shown again in every case.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == AppResources.id.rb_animal) {
                identifyType = 5;
                tipView.setImageResource(AppResources.drawable.pub_identify_4_animal_tip_icon_2);
            } else if (checkedId == AppResources.id.rb_plant) {
                identifyType = 4;
            }
            showTip();
        });
    }


    /**
     * 顶部切换按钮回显
     */
    private void checkRadioByType() {
        // Inverse of the listener mapping; the default branch cannot be reached after the guard in
        // onInit.
        switch (identifyType) {
            case 5:
                typeGroup.check(AppResources.id.rb_animal);
                break;
            case 4:
                typeGroup.check(AppResources.id.rb_plant);
                break;
            default:
                break;
        }
    }

    /**
     * The pending hide task, kept so that a later showTip can cancel it.
     */
    private TimerTask hideTipTask;

    /**
     * 展示引导文案
     */
    private void showTip() {
        // Cancelling stops an older task from hiding the new tip early. For example, switching
        // type 1.5 s after the last show still keeps the new tip visible for the full 2 s.
        if (hideTipTask != null) {
            hideTipTask.cancel();
        }
        switch (identifyType) {
            case 5:
                tipView.setImageResource(AppResources.drawable.pub_identify_4_animal_tip_icon_2);
                break;
            case 4:
                tipView.setImageResource(AppResources.drawable.pub_identify_4_plant_tip_icon_2);
                break;
            default:
                break;
        }
        tipView.setVisibility(View.VISIBLE);
        if (timer == null) {
            timer = new Timer();
        }
        // TimerTask runs on the Timer's background thread, so the visibility change is posted to
        // the UI thread.
        hideTipTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    tipView.setVisibility(View.INVISIBLE);
                });
            }
        };
        // Hides the tip 2000 ms after it is shown.
        timer.schedule(hideTipTask, 2000);
    }

    /**
     * 关闭按钮点击事件
     */
    private void onCloseClick() {
        finish();
    }

    /**
     * 相册按钮点击事件
     */
    private void onAlbumClick() {
        // The limit is checked before any permission prompt or picker appears.
        if (checkDailyLimit()) return;
        requestStoragePermission();
    }

    /**
     * 拍照按钮点击事件
     */
    private void onTakePicClick() {
        if (checkDailyLimit()) return;
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    /**
     * Returns true, meaning blocked, when HistoryManager reports records for today for the current
     * type, and shows a centred toast; callers then stop.
     */
    private boolean checkDailyLimit() {
        if (HistoryManager.getInstance().hasTodayIdentifyRecords(identifyType)) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("今日次数已使用完毕，明日再来吧~");
            return true;
        }
        return false;
    }

    /**
     * 相机拍摄回调
     */
    private PreviewController.PictureCallback pictureCallback = new PreviewController.PictureCallback() {
        @Override
        public void onPictureTaken(Bitmap bitmap, int degree) {
            // The directory is recreated in case it was removed. Every capture overwrites the same
            // pic.jpeg, which the rename callback recognises by its path.
            FileUtils.createOrExistsDir(cacheDir);
            File file = new File(cacheDir + "/pic.jpeg");
            // If saving fails, the capture is dropped and no loading dialog is shown.
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                handleImagePath(file.getAbsolutePath());
            }
        }
    };

    /**
     * 相册选择回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 4000 is handled.
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                handleImagePath(getPathFromUri(uri));
            }
        }
    }

    private void handleImagePath(String imagePath) {
        // A path that does not name an existing file stops here, before the loading dialog opens.
        if (!FileUtils.isFileExists(imagePath)) {
            return;
        }
        compressImage(imagePath);
    }

    private void compressImage(String path) {
        File srcFile = FileUtils.getFileByPath(path);
        // 展示弹窗
        showReviewDialog();
        ImageCompressor.compress(AuditIdentifyActivity.this,
                srcFile,
                cacheDir,
                new ImageCompressor.CompressCallback() {
                    @Override
                    public void onSuccess(File compressFile) {
                        // The compressed output is used by default.
                        imageFile = compressFile;
                        // 判断图片是否被压缩 否则复制图片
                        if (compressFile.getAbsolutePath().equals(srcFile.getAbsolutePath())) {
                            File copyFile = new File(cacheDir + "/" + srcFile.getName());
                            boolean result = FileUtils.copy(srcFile, copyFile);
                            if (result) {
                                imageFile = copyFile;
                            }
                        }
                        checkAuditAndIdentify();
                    }

                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShort("压缩失败");
                        hideReviewDialog();
                        Log.e(TAG, "--->" + e.getMessage());
                    }
                },
                new RenameCallback() {
                    @Override
                    public String rename(String fullName) {
                        String fileName;
                        if (FileUtils.isFileExists(srcFile)) {
                            if (srcFile.getAbsolutePath().equals(cacheDir + "/pic.jpeg")) {
                                // 拍照获取的原始文件命名
                                fileName = "pic_" + TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")) + ".jpeg";
                            } else {
                                // 相册选取使用原文件名
                                fileName = srcFile.getName();
                            }
                        } else {
                            fileName = TimeUtils.getNowMills() + ".jpeg";
                        }
                        return fileName;
                    }
                });
    }

    /**
     * 发起识别前校验AccessToken
     */
    private void checkAuditAndIdentify() {
        // If the token is expired, the request runs only after the token callback reports success;
        // otherwise it runs at once.
        boolean isExpired = AccessTokenManager.getInstance().isTokenExpired(2);
        if (isExpired) {
            AccessTokenManager.getInstance().requestAccessToken(2, new RewardAdHelper() {
                @Override
                public void success() {
                    requestIdentify();
                }
            });
        } else {
            requestIdentify();
        }
    }

    /**
     * Uri 转文件路径
     */
    private String getPathFromUri(Uri uri) {
        // Queries the content resolver for the DATA column of the first row. If the query throws
        // or returns no cursor, the URI's own path is used instead. An exception while reading
        // leaves the path null, and the cursor is always closed.
        String path = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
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

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        String[] permissions = null;
        // Android 13 and later use READ_MEDIA_IMAGES; older versions use the STORAGE permission
        // group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }

        // An empty permission list returns without opening the picker.
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        if (PermissionUtils.isGranted(permissions)) {
            // 已授权。首先打开相册
            ImagePicker.getInstance().pickImageFromActivity(this);
        } else {
            // 请求授权
            showPermissionDialog();
        }
    }

    /**
     * 展示申请权限弹窗
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
        }
        // The callback is set on each call, so granting permission opens the picker for this
        // activity.
        permissionDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    // 权限获取成功
                    ImagePicker.getInstance().pickImageFromActivity(AuditIdentifyActivity.this);
                }
            }
        });
        // Nothing is shown if the fragment manager is destroyed or the dialog is already added.
        // This avoids a state exception and a duplicate dialog.
        if (getSupportFragmentManager().isDestroyed() || permissionDialog.isAdded()) {
            return;
        }
        permissionDialog.showWithClassTag(getSupportFragmentManager());
    }

    /**
     * 展示loading弹窗
     */
    private void showReviewDialog() {
        if (reviewDialog == null) {
            reviewDialog = new IdentifyLoadingDialog();
        }
        // The same guard as the permission dialog, so repeated captures do not add the dialog
        // twice.
        if (getSupportFragmentManager().isDestroyed() || reviewDialog.isAdded()) {
            return;
        }
        reviewDialog.showWithClassTag(getSupportFragmentManager());
    }

    /**
     * 关闭loading弹窗
     */
    private void hideReviewDialog() {
        // Only a dialog that is currently added is dismissed.
        if (reviewDialog != null && reviewDialog.isAdded()) {
            reviewDialog.dismiss();
        }
    }

    /**
     * 发起识别
     */
    private <T extends BaseResult> void requestIdentify() {
        // Needs the image set by the compression callback.
        if (imageFile == null) {
            return;
        }
        LogResultParser resultParser = new LogResultParser();
        IdentifyManager.getInstance().identifyImage(identifyType, imageFile.getAbsolutePath(),
                resultParser, new OcrCallback<T>() {
                    @Override
                    public void onSuccess(T jsonResult) {
                        // 存入全局数据
                        KeyValueStore.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", jsonResult);
                        AuditResultActivity
                                .start(AuditIdentifyActivity.this,
                                        imageFile.getAbsolutePath(),
                                        identifyType);
                        hideReviewDialog();
                    }

                    @Override
                    public void onError(IdentifyException exception) {
                        // A null exception falls back to the generic failure string.
                        if (exception != null) {
                            ToastUtils.showShort("errorCode:" + exception.getError_code() + ",errorMessage:"
                                    + exception.getError_msg());
                        } else {
                            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
                        }
                        hideReviewDialog();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent event) {
        // Only a close event whose action equals IDENTIFY_AUDIT_TO_INDEX finishes this screen; a
        // null event or an empty action is ignored.
        if (null != event && !StringUtils.isEmpty(event.action)) {
            if (event.action.equals("IDENTIFY_AUDIT_TO_INDEX")) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        // The camera is opened on every resume and released in onStop, so each open has a matching
        // release.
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

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_audit_camera;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }


    /**
     * A null context is ignored. The type is not checked here; onInit rejects anything other than
     * 5 or 4.
     */
    public static void start(Context context, int identifyType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AuditIdentifyActivity.class);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        context.startActivity(intent);
    }

}
