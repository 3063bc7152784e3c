/*
 * Runs a camera screen that reads an ID card or bank card from a photo using the Baidu OCR
 * service. A shutter press reaches the preview callback and then cropBitmap, which cuts out the
 * area under the mask. The crop then passes through compressImage and ensureTokenThenRecognize to
 * recognizeFile, which sends it to the ID-card or bank-card endpoint chosen by certificateType. An
 * album pick joins the same path at compressImage through onActivityResult. certificateType is
 * shared state: onInit seeds it from the intent, the radio listener rewrites it, and it decides
 * both the mask shape and which request is sent. A successful result is stored in KeyValueStore,
 * CertificateScanResultActivity is started, and this screen finishes.
 */
package app.identify.result2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.tools.identify.R;
import app.identify.dialog2.CertificatePreviewDialog;
import loading.dialog.DetectLoadingDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.capture.view.CameraPreviewView;
import app.identify.capture.view.CardMaskView;
import com.obmeren.app.bean.result.BankCardInfo;
import com.obmeren.app.bean.result.IdCardInfo;
import app.error.IdentifyException;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import ai.vision.AccessTokenManager;
import ai.vision.IdentifyManager;
import ai.vision.ImagePicker;

import app.camera.PreviewController;

import app.camera.image.Base64Helper;
import app.camera.image.FileCacheUtil;
import app.camera.image.ImageCompressor;
import app.camera.image.KeyValueStore;

import app.core.flags.BooleanCallback;

import app.result.BankCardRequestParams;
import app.result.OcrRequestParams;

import callback.OcrCallback;
import callback.TokenCallback;

import rename.RenameCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 证件（身份证、银行卡）扫描识别界面
 */
public class CertificateScanActivity extends BaseActivity {

    private static final String TAG = CertificateScanActivity.class.getSimpleName();

    // 预览视图
    private CameraPreviewView cameraView;
    // 拍摄按钮
    private ImageView takePhotoButton;
    // 卡片框
    private CardMaskView maskView;
    // 开启闪光灯按钮
    private ImageView lightButton;
    // 相册
    private ImageView albumButton;
    // 自定义Radio标签容器
    private RadioGroup radioGroup;
    // 左侧选项：身份证识别
    private RadioButton idCardRadio;
    // 右侧选项：银行卡识别
    private RadioButton bankCardRadio;
    // 返回
    private ImageView backButton;

    // 存储SD卡权限弹窗
    private StoragePermissionDialog permissionDialog;
    // 加载框
    private DetectLoadingDialog detectLoadingDialog;
    // 银行卡，身份证预览弹窗
    private CertificatePreviewDialog previewDialog;

    // 证件类型:身份证识别100,银行卡识别101
    private int certificateType = 100;
    // 默认打开模式
    private int defaultType = 100;
    private boolean pendingCheck = false;
    private Handler handler = new Handler();

    // 是否为日常工具入口
    private boolean isDailyTool = false;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_certificate_scan;
    }

    /**
     * 初始化输入参数,初始化组件
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters here: bindListeners must run before init, because init checks a radio
        // button and it is the checked-change listener that sets the mask type and shows the
        // first-use dialog.
        if (null != getIntent()) {
            // 默认识别身份证
            certificateType = getIntent().getIntExtra("certificate_type", defaultType);
            // isDailyTool has to be read before initViews, which uses it to hide the bank card
            // option.
            isDailyTool = getIntent().getBooleanExtra("isDailyTool", false);
        }
        // 初始化视图
        initViews();
        // 设置监听
        bindListeners();
        // 初始化卡片
        init();
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    private void init() {
        // Checking a radio button fires the listener set in bindListeners, which runs the quota
        // check, mask setup and first-use preview for that type. A code other than 100 or 101
        // checks neither button, so none of that happens here.
        if (certificateType == 100) {
            idCardRadio.setChecked(true);
        } else if (certificateType == 101) {
            bankCardRadio.setChecked(true);
        }
    }

    private void recognizeFile(File file) {
        // A null file ends the flow here, and the loading dialog opened by compressImage is closed
        // so the screen is not left covered.
        if (null == file) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_pic_not_exist));
            // 未获取到文件，关闭加载框
            dismissDetectLoading();
            return;
        }
        if (certificateType == 100) {
            //身份证识别
            recognizeIdCard(file);
        } else if (certificateType == 101) {
            // 银行卡识别
            recognizeBankCard(file);
        }
    }

    /**
     * 关闭当前页面
     */
    private void finishScan() {
        finish();
    }

    /**
     * 切换闪光灯开关
     */
    private void toggleFlash() {
        // 闪光灯模式：0 关闭，1 开启
        int currentFlash = cameraView.getFlashMode();
        // Any mode other than 0 counts as on and is switched to 0, so the toggle only ever writes
        // 0 or 1.
        if (currentFlash == 0) {
            cameraView.setFlashMode(1);
        } else {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
    }

    /**
     * 从相册选择图片
     */
    private void pickFromAlbum() {
        // On API 33 (TIRAMISU) and later, image access uses READ_MEDIA_IMAGES. Older versions
        // check the STORAGE permission group instead.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : PermissionConstants.getPermissions("STORAGE");

        // This only checks the grant and requests nothing. When the grant is missing, the custom
        // dialog's confirm callback is what opens the picker.
        if (PermissionUtils.isGranted(permissions)) {
            // 权限被授予，打开相册
            ImagePicker.getInstance().pickImageFromActivity(this);
        } else {
            // 权限未授予，显示自定义弹窗
            showPermissionDialog();
        }
    }

    /**
     * 显示权限申请弹窗
     */
    private void showPermissionDialog() {
        // The dialog instance is reused across taps and its callback is replaced on every call, so
        // only the latest callback is kept.
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
        }
        permissionDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // 用户点击了确认按钮，打开相册
                    ImagePicker.getInstance().pickImageFromActivity(CertificateScanActivity.this);
                }
            }
        });

        // Showing is skipped once the fragment manager is destroyed or while the dialog is already
        // added, so a second tap cannot add the same fragment twice.
        if (getSupportFragmentManager().isDestroyed() || permissionDialog.isAdded()) {
            return;
        }
        permissionDialog.showWithClassTag(getSupportFragmentManager());
    }

    private void showDetectLoading() {
        if (null == detectLoadingDialog) {
            detectLoadingDialog = new DetectLoadingDialog();
        }
        // Same guard as the permission dialog: a repeat call while the loader is showing does
        // nothing, so several calls still leave one dialog.
        if (getSupportFragmentManager().isDestroyed() || detectLoadingDialog.isAdded()) {
            return;
        }
        detectLoadingDialog.show(getSupportFragmentManager(), "detectLoading");
    }

    /**
     * 识别身份证上的内容
     */
    private void recognizeIdCard(File file) {

        try {
            OcrRequestParams params = new OcrRequestParams("front");
            // 存储首次使用时间
            if (MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME", -1) == -1) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            // 累计使用次数
            MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE") + 1);
            String absolutePath = file.getAbsolutePath();
            String imgStr = Base64Helper.encode(FileCacheUtil.readFile(absolutePath));
            // The Base64 text is URL-encoded because it contains +, / and =, which would otherwise
            // be misread in the form-encoded body. id_card_side=front asks the service for the
            // front side only.
            String param = "image=" + URLEncoder.encode(imgStr, "UTF-8");
            param += "&id_card_side=front";
            String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";
            // Results come back through these callbacks, and each one closes the loading dialog
            // before acting.
            IdentifyManager.getInstance().requestOcr(url, param, params, new OcrCallback<IdCardInfo>() {
                @Override
                public void onSuccess(IdCardInfo data) {
                    dismissDetectLoading();
                    // A result counts only when it holds at least one recognized field. The data
                    // goes to KeyValueStore under IDENTIFY_ID_CARD_DATA and only the type code
                    // travels in the intent, so the result screen must read the data back from
                    // that store. Both branches finish this screen.
                    if (null != data && data.getWordsResultNumber() > 0) {
                        KeyValueStore.getInstance().put("IDENTIFY_ID_CARD_DATA", data);
                        Intent intent = new Intent(CertificateScanActivity.this, CertificateScanResultActivity.class);
                        intent.putExtra("certificateType", certificateType);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort("无识别结果");
                        finish();
                    }
                }

                @Override
                public void onError(IdentifyException exception) {
                    // When an exception is given, its error code and message are shown; otherwise
                    // a generic failure text appears. The screen closes in either case.
                    dismissDetectLoading();
                    if (exception != null) {
                        ToastUtils.showShort("errorCode:" + exception.getError_code() + ",errorMessage:" + exception.getError_msg());
                    } else {
                        ToastUtils.showShort("识别失败");
                    }
                    finish();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片后进行识别
     */
    private void compressImage(File file) {
        // The loading dialog opens before compression and stays up through the token fetch and
        // OCR, and the later steps close it on their outcomes.
        showDetectLoading();
        String cacheDir = this.getFilesDir().getAbsolutePath();
        // The app's internal files directory is created if absent, so the compressor has a place
        // to write its output.
        if (!FileUtils.isFileExists(cacheDir)) {
            FileUtils.createOrExistsDir(cacheDir);
        }
        ImageCompressor.compress(this, file, cacheDir, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File compressFile) {
                if (null == compressFile) {
                    return;
                }
                Log.e("TAG", "compressFile--->" + compressFile.getAbsolutePath());
                ensureTokenThenRecognize(compressFile);
            }

            @Override
            public void error(Throwable e) {
                dismissDetectLoading();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }
        }, new RenameCallback() {
            @Override
            public String rename(String filePath) {
                Log.e(TAG, "rename--->" + filePath);
                return "pic.jpg";
            }
        });
    }

    /**
     * 检查 access_token 是否过期，必要时先获取，再上传图片进行识别
     */
    private void ensureTokenThenRecognize(File file) {
        // When isTokenExpired(1) is false, recognition starts at once. Otherwise it starts only
        // after requestAccessToken reports success. A token error just closes the loading dialog
        // and shows no message.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestAccessToken(1, new TokenCallback() {
                @Override
                public void success() {
                    recognizeFile(file);
                }

                @Override
                public void error() {
                    dismissDetectLoading();
                }
            });

        } else {
            recognizeFile(file);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        cameraView.takePicture();
    }

    /**
     * 首次使用预览弹窗
     */
    private void showPreviewIfFirst(int certificateType) {
        // Each type's flag defaults to true and is set to false on this first read. The preview
        // dialog is therefore offered only the first time that type is selected while the stored
        // value lasts, whether or not the show below goes ahead.
        boolean isFirstShow = false;
        if (certificateType == 100) {
            isFirstShow = MMKV.defaultMMKV().decodeBool("isFirstShowIdCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowIdCardPreview", false);
        } else if (certificateType == 101) {
            isFirstShow = MMKV.defaultMMKV().decodeBool("isFirstShowBankCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowBankCardPreview", false);
        }
        if (isFirstShow) {
            if (null == previewDialog) {
                previewDialog = new CertificatePreviewDialog();
            }
            if (getSupportFragmentManager().isDestroyed() || previewDialog.isAdded()) {
                return;
            }
            previewDialog.showWithType(getSupportFragmentManager(), "preview", certificateType);
        }
    }


    /**
     * 识别银行卡，并进入结果页
     */
    private void recognizeBankCard(File file) {
        try {
            BankCardRequestParams params = new BankCardRequestParams();

            // 存储首次使用时间
            if (MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME", -1) == -1) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            // 累计使用次数
            MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE") + 1);

            String absolutePath = file.getAbsolutePath();
            String imgStr = Base64Helper.encode(FileCacheUtil.readFile(absolutePath));
            // Unlike the ID-card request, only the image parameter is sent, with the same Base64
            // and URL encoding.
            String param = "image=" + URLEncoder.encode(imgStr, "UTF-8");

            String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";
            IdentifyManager.getInstance().requestOcr(url, "" + param, params, new OcrCallback<BankCardInfo>() {
                @Override
                public void onSuccess(BankCardInfo result) {
                    dismissDetectLoading();
                    // A non-null result is stored under IDENTIFY_BANK_CARD_DATA and handed to the
                    // result screen the same way as an ID card.
                    if (null != result) {
                        KeyValueStore.getInstance().put("IDENTIFY_BANK_CARD_DATA", result);
                        Intent intent = new Intent(CertificateScanActivity.this, CertificateScanResultActivity.class);
                        intent.putExtra("certificateType", certificateType);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onError(IdentifyException exception) {
                    dismissDetectLoading();
                    if (exception != null) {
                        ToastUtils.showShort("errorCode:" + exception.getError_code() + ",errorMessage:" + exception.getError_msg());
                    } else {
                        ToastUtils.showShort("识别失败");
                    }
                    finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void cropBitmap(Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        Rect maskRect = maskView.getRect();
        // 遮罩视图宽度、高度
        int newMaskViewWidth = maskView.getWidth();
        int newMaskViewHeight = maskView.getHeight();
        // With no mask rectangle nothing is cropped, and the photo goes no further.
        if (null != maskRect) {
            // 按遮罩框在视图中的比例换算出位图上的裁剪区域
            int left = (int) (bitmap.getWidth() * (maskRect.left * 1.0f / newMaskViewWidth));
            int top = (int) (bitmap.getHeight() * (maskRect.top * 1.0f / newMaskViewHeight));
            int right = (int) (bitmap.getWidth() * (maskRect.right * 1.0f / newMaskViewWidth));
            int bottom = (int) (bitmap.getHeight() * (maskRect.bottom * 1.0f / newMaskViewHeight));

            Rect cropRect = new Rect(left, top, right, bottom);
            Log.e(TAG, "cropRect--->" + cropRect);

            int cropWidth = cropRect.width();
            int cropHeight = cropRect.height();
            Log.e(TAG, "cropWidth:" + cropWidth + ",cropHeight:" + cropHeight);
            // 裁剪位图
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
            // The crop is saved as JPEG to the cache file, and that file, not the bitmap, feeds
            // compression and recognition.
            ImageUtils.save(croppedBitmap, FileCacheUtil.getCacheFile(this), Bitmap.CompressFormat.JPEG);
            compressImage(FileCacheUtil.getCacheFile(this));
        }
    }

    private void initViews() {

        // 预览视图
        cameraView = findViewById(R.id.camera_view);
        // The picture callback reads maskView when a photo arrives. maskView is assigned further
        // down this method, before bindListeners wires the shutter button.
        setPictureCallback();
        // 拍照
        takePhotoButton = findViewById(R.id.take_photo_button);
        // 手电筒
        lightButton = findViewById(R.id.light_button);
        // 相册
        albumButton = findViewById(R.id.album_button);
        radioGroup = findViewById(R.id.rg_group);
        idCardRadio = findViewById(R.id.rb_id_card);
        bankCardRadio = findViewById(R.id.rb_bank_card);
        // 左上角返回
        backButton = findViewById(R.id.iv_back);
        maskView = findViewById(R.id.maskView);
        if (isDailyTool) {
            // 日常工具，只展示身份证
            bankCardRadio.setVisibility(View.GONE);
        }
    }

    /**
     * 更新手电筒图标
     */
    private void updateFlashIcon() {
        int currentFlash = cameraView.getFlashMode();
        // Only mode 1 shows the on icon; any other value shows the off icon, which matches
        // toggleFlash.
        if (currentFlash == 1) {
            // 灯开启状态，显示开启图标
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            // 灯关闭状态，显示关闭图标
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    private void setPictureCallback() {
        // 设置拍照回调
        cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int orientation) {
                // Photos are processed only while the mask is visible. Otherwise the captured
                // bitmap goes no further.
                if (maskView.getVisibility() == View.VISIBLE) {
                    cropBitmap(bitmap);
                }
            }
        });
    }

    private void dismissDetectLoading() {
        // Dismissing only when the dialog is added avoids touching one that was never shown or is
        // already closed.
        if (null != detectLoadingDialog && detectLoadingDialog.isAdded()) {
            detectLoadingDialog.dismiss();
        }
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        // 切换手电筒开关状态
        QfqFunctionUtil.setClickEvent(lightButton, () -> {
            toggleFlash();
        });
        // 相册
        QfqFunctionUtil.setClickEvent(albumButton, () -> {
            pickFromAlbum();
        });
        // 拍照
        QfqFunctionUtil.setClickEvent(takePhotoButton, () -> {
            takePhoto();
        });
        // 左上角返回
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            finishScan();
        });
        // 设置RadioGroup选中监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup passes -1 when the selection is cleared. That matches neither id, so
                // certificateType keeps its previous value.
                if (checkedId == idCardRadio.getId()) {
                    certificateType = 100;
                } else if (checkedId == bankCardRadio.getId()) {
                    certificateType = 101;
                }
                // 判断是否有剩余免费次数
                if (IdentifyManager.getInstance().hasFreeQuota(certificateType)) {
                    if (certificateType == 100) {
                        // 身份证
                        maskView.setMaskType(1);
                    } else if (certificateType == 101) {
                        maskView.setMaskType(11);
                    }
                    showPreviewIfFirst(certificateType);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_use_today_number_has_reached_its_limit));
                    // Switches only to a card type that still has free uses, so two used-up types
                    // do not keep switching to each other.
                    if (certificateType == 100 && IdentifyManager.getInstance().hasFreeQuota(101)) {
                        // setChecked re-enters this listener with the other type, which then runs
                        // its own quota check and mask setup. When neither type has quota left,
                        // certificateType stays on the exhausted type and the mask keeps its last
                        // shape.
                        bankCardRadio.setChecked(true);
                    } else if (CertificateScanActivity.this.certificateType == 101 && IdentifyManager.getInstance().hasFreeQuota(100)) {
                        idCardRadio.setChecked(true);
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4000 that carries data is handled. The URI is
        // turned into a File, and when that works it enters the same compress, token and recognize
        // path as a camera shot, skipping the mask crop.
        if (requestCode == 4000 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            imageUri.getPath();
            File file = UriUtils.uri2File(imageUri);
            if (file != null) {
                compressImage(file);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on pause and reopened on resume, so the preview holds the camera
        // only while this screen is in the foreground.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }
}
