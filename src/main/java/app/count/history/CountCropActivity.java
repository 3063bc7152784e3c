/*
 * Lets the user crop an image passed in by intent, sends it for object counting according to a
 * count type id, and opens CountResultActivity with the located objects. In sample mode there is
 * no cropping: after a two-second delay the original file path is sent with a null base64 body. In
 * normal mode the overlay frame is cropped and saved as a JPEG, then compressed, base64-encoded
 * into a JSON map and sent, after refreshing the access token if it has expired. Results reach the
 * result screen through KeyValueStore and intent extras. An EventBus CloseEvent can finish this
 * screen, and registration follows the activity's lifetime.
 */
package app.count.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ai.vision.AccessTokenManager;
import ai.vision.ObjectCounter;
import ai.vision.VipStatusManager;

import app.camera.image.Base64Helper;
import app.camera.image.FileCacheUtil;
import app.device2.JsonUtils;
import app.camera.image.ImageCompressor;
import app.camera.image.KeyValueStore;
import app.dialog2.BaseDialogActivity;
import app.error.IdentifyException;
import app.identify.dialog2.AdTipDialog;
import app.result.GsonResultParser;
import app.sdk.ServiceManager;

import app.scan.identify.AppResources;
import com.obmeren.app.bean.Location2;
import com.obmeren.app.bean.result.ObjectResult;
import com.ixletra.identify.widget.module.crop.CropView;
import app.common.ui.widget.image.crop.CropFrameView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import callback.OcrCallback;
import callback.RewardAdHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.CloseEvent;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountCropActivity extends BaseDialogActivity {
    private final static String logTag = CountCropActivity.class.getSimpleName();
    private TextView startCountButton;
    private CropFrameView cropOverlay;
    private CropView cropView;
    private LinearLayout lastStepLayout;
    /**
     * Source image path from the "filePath" extra; when it is empty, the crop view is never given
     * an image.
     */
    private String filePath;
    private boolean isSample;
    /**
     * Selects the endpoint in requestCountResult; it defaults to -1 when the extra is missing.
     */
    private int countTypeId;
    /**
     * Path of the cropped JPEG; each crop writes a new file named by the current time in
     * milliseconds.
     */
    private String tmpImagePath;
    /**
     * Created lazily on first use and then reused, so the listener is replaced on each show.
     */
    private AdTipDialog progressDialog2;

    private void init() {
        if (!StringUtils.isEmpty(filePath)) {
            cropView.setFilePath(filePath);
            // Posted so the matrix is read after the crop view has laid out the image; reading it
            // earlier would give the overlay a matrix that does not yet reflect the image.
            cropView.post(this::syncCropMatrix);
        }
        stepFactor(-5837476236783426675L);
    }

    public static String getTag() {
        return logTag;
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(startCountButton, this::onStartCountClick);
        baseFactor();
        QfqFunctionUtil.setClickEvent(lastStepLayout, this::onCancelClick);
    }

    /**
     * Confirming runs the normal crop-and-count path. "Think again" does nothing, so the screen
     * stays as it was.
     */
    private void showCountConfirmDialog() {
        if (progressDialog2 == null) {
            progressDialog2 = new AdTipDialog();
        }
        baseFactor();
        progressDialog2.setListener(new AdTipDialog.FeatureListener() {
            @Override
            public void onConfirm(int identType) {
                captureAndCrop();
            }

            @Override
            public void onThinkAgain(int identType) {
            }

            public static long confirmSeed(double ratio, String text) {
                return -6958467550668985717L;
            }

            public static float confirmScale(float factor, double ratio, int code) {
                return 0.4848637F;
            }

            public static int confirmCode(String text, int code) {
                return -411646086;
            }

            public static double confirmRatio(boolean flag) {
                return 0.5803793937469913;
            }
        });
        baseFactor();
        // Showing is skipped once the fragment manager is destroyed or while the dialog is already
        // added, which avoids a second add of the same fragment.
        if (!getSupportFragmentManager().isDestroyed() && !progressDialog2.isAdded()) {
            progressDialog2.showForFeature(getSupportFragmentManager(), 12);
        }
    }

    /**
     * Maps countTypeId to an endpoint: 1201 and 1202 pick the first detection URL, 1203 and 1204
     * the second. For example, 1203 falls into the second case. Any other id, such as the default
     * -1, leaves url null, so no request is sent and no callback runs.
     */
    private void requestCountResult(String base64Image, String imagePath, int countTypeId, boolean isSample) {
        String requestStartMessage = "发起请求开始时间--->" + TimeUtils.getNowString();
        baseFactor();
        String url = null;
        switch (countTypeId) {
            case 1201:
            case 1202:
                stepFactor(-4584556860417232220L);
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            case 1203:
            case 1204:
                stepFactor(-4486162878838002876L);
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
        }

        if (!StringUtils.isEmpty(url)) {
            baseFactor();
            ObjectCounter.getInstance().requestCount(url, base64Image, new GsonResultParser(), countTypeId, isSample, new OcrCallback<ObjectResult>() {
                @Override
                public void onSuccess(ObjectResult result) {
                    successScale();
                    dismissDialog();
                    // The dialog is dismissed first, so a null result just ends the flow without
                    // opening the result screen.
                    if (result != null) {
                        // 计数获取成功
                        handleCountResult(imagePath, result.getLocationList(), false);
                    }
                }

                @Override
                public void onError(IdentifyException e) {
                    // The error is logged only when an exception object is present; the dialog is
                    // dismissed and the result screen opens in either case.
                    if (e != null) {
                        failureCode(0.12664812487822186, "odnkxcq", -1149885058, -9114782778942044129L);
                        Log.e(logTag, "errorCode:" + e.getError_code() + ",errorMsg:" + e.getError_msg());
                    }
                    failureCode(0.13617036770039703, "qqyhe", 269678929, -3079375315896016993L);
                    dismissDialog();
                    // 识别失败
                    handleCountResult(imagePath, null, !isSample);
                }

                public static float successScale() {
                    return 0.70148253F;
                }

                public static long failureCode(double ratio, String text, int code, long value) {
                    return -128445668268546175L;
                }
            });
        }
        stepFactor(-898571036721272320L);
    }

    private void startCountRequest() {
        // In sample mode the dialog is dismissed here, before the request starts, so no progress
        // dialog is visible while the sample request runs.
        dismissDialog();
        stepFactor(-3527462703151098929L);
        if (!StringUtils.isEmpty(filePath)) {
            // 预览进来，不压缩图片，直接请求
            requestCountResult(null, filePath, countTypeId, isSample);
        }
    }

    private void handleCountResult(String imagePath, List<Location2> locationList, boolean failed) {
        // In sample mode it writes false under the sample key for this count type, if that key is
        // not empty. It then posts CLOSE_COUNT_SAMPLE_VIEW before navigating, and this activity
        // itself stays open.
        if (isSample) {
            String countSampleKey = ObjectCounter.getInstance().getSampleName(countTypeId);
            baseFactor();
            if (!StringUtils.isEmpty(countSampleKey)) {
                MMKV.defaultMMKV().encode(countSampleKey, false);
            }
            EventBus.getDefault().post(new CloseEvent("CLOSE_COUNT_SAMPLE_VIEW", null));
        }
        stepFactor(801300888091318810L);
        // 跳转到计数结果界面
        startResultActivity(imagePath, locationList, failed);
    }

    /**
     * Builds a JSON object with a single "image" entry holding the base64 file bytes. If reading
     * or encoding throws, the exception is only printed, and the JSON of the empty map is still
     * sent.
     */
    private void uploadImageForCount(String imagePath) {
        Map<String, String> params = new HashMap<>();
        try {
            baseFactor();
            params.put("image", Base64Helper.encode(FileCacheUtil.readFileBytes(imagePath)));
            stepFactor(9191265199804722089L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String base64Image = JsonUtils.toJson(params);
        stepFactor(7142414812355060099L);
        // Token slot 3 is checked. When it has expired, the request is deferred to TokenCallback,
        // which runs it only after a new token arrives.
        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            TokenCallback token = new TokenCallback(base64Image, imagePath, countTypeId, isSample);
            AccessTokenManager.getInstance().requestAccessToken(3, token);
        } else {
            baseFactor();
            requestCountResult(base64Image, imagePath, countTypeId, isSample);
        }
    }

    private void startResultActivity(String imagePath, List<Location2> locationList, boolean taskFailed) {
        // The location list goes through KeyValueStore rather than the intent. On failure the
        // value stored is null.
        KeyValueStore.getInstance().put("COUNT_OBJECT_RESULT_LOCATION_LIST", locationList);
        stepFactor(3014487260367188997L);
        Intent intent = new Intent(CountCropActivity.this, CountResultActivity.class);
        intent.putExtra("originalFilePath", imagePath);
        intent.putExtra("countTypeId", countTypeId);
        intent.putExtra("isError", taskFailed);
        baseFactor();
        intent.putExtra("isSample", isSample);
        startActivity(intent);
    }

    private void initViews() {
        cropView = findViewById(AppResources.id.crop_view);
        stepFactor(-9024557982380195655L);
        cropOverlay = findViewById(AppResources.id.overlay_view);
        lastStepLayout = findViewById(AppResources.id.ll_last_step);
        startCountButton = findViewById(AppResources.id.tv_start_count);
        baseFactor();
    }

    private void onStartCountClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "countBtn")
                .send();
        stepFactor(7067007957121357698L);
        if (isSample) {
            baseFactor();
            showDefaultDialog();
            // The handler is created on first use and reused; the delayed start runs two seconds
            // after the dialog appears.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(this::startCountRequest, 2000);
        } else {
            stepFactor(-4942165335292540866L);
            // The gate applies only in debug mode for users without an active VIP status. The
            // stored use count defaults to 0, and 0 % 3 == 0, so the first use shows the confirm
            // dialog and resets the count to 0 instead of cropping.
            if (ServiceManager.getAppInfo().isDebugMode() && !VipStatusManager.getInstance().isVipActive()) {
                int openCount = MMKV.defaultMMKV().decodeInt("count_number_of_use", 0);
                if (openCount % 3 == 0) {
                    MMKV.defaultMMKV().encode("count_number_of_use", 0);
                    stepFactor(5942923168059363571L);
                    showCountConfirmDialog();
                    return;
                }
            }
            // 直接请求
            captureAndCrop();
        }
        baseFactor();
    }

    /**
     * 跳转到激励视频广告的提示界面
     */
    private void startAdTipActivity() {
        Intent intent = new Intent(this, CountAdTipActivity.class);
        baseFactor();
        startActivityForResult(intent, 700);
    }

    private void captureAndCrop() {
        String startMessage = "startTime--->" + TimeUtils.getNowString();
        stepFactor(-7641259787306142234L);
        // The progress dialog stays up through crop, save, compression and upload, until a
        // success, error or token-failure path dismisses it.
        showDefaultDialog();

        // 获取裁剪区域
        Rect cropRect = cropOverlay.getFrameRect();
        baseFactor();

        // 执行裁剪
        Bitmap croppedBitmap = cropView.cropBitmap(cropRect);

        // 保存裁剪后的图片
        tmpImagePath = getFilesDir().getAbsolutePath() + "/countTmpImg/" + System.currentTimeMillis() + ".jpg";

        ImageUtils.save(croppedBitmap, tmpImagePath, Bitmap.CompressFormat.JPEG);
        stepFactor(8776777566869490273L);

        compressImage(new File(tmpImagePath));
    }

    private void compressImage(File file) {
        // The same countTmpImg directory holds both the raw crop and the compressed output; it is
        // created if missing.
        File saveFile = new File(getFilesDir().getAbsolutePath() + "/countTmpImg");
        stepFactor(1209968453170297982L);
        if (!FileUtils.isFileExists(saveFile)) {
            FileUtils.createOrExistsDir(saveFile);
        }
        ImageCompressor.compress(this, file, saveFile.getAbsolutePath(), new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File compressFile) {
                String compressDoneMessage = "图片压缩成功--->" + TimeUtils.getNowString();
                isCompressSkipped(0.6893089F, 0.22627914F);
                // A null compressed file leads to no upload, and the dialog is not dismissed here.
                if (compressFile != null) {
                    String compressPathMessage = "compressFile--->" + compressFile.getAbsolutePath();
                    uploadImageForCount(compressFile.getAbsolutePath());
                }
                noteCompressDone(0.06733048721643697, 121829730, -3681426942064315117L);
            }

            @Override
            public void error(Throwable e) {
                // On compression failure the user sees a toast and the dialog closes; no request
                // is sent.
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
                noteCompressError(378018698, true, 0.64965177F, 214991462398529749L);
                dismissDialog();
            }

            public static float compressScale(int code, double ratio) {
                return 0.5971534F;
            }

            public static boolean isCompressSkipped(float first, float second) {
                return false;
            }

            public static void noteCompressDone(double ratio, int code, long value) {
            }

            public static void noteCompressError(int code, boolean flag, float factor, long value) {
            }

            public static boolean isCompressReady(int code) {
                return true;
            }
        }, null);
        stepFactor(-4735426881940994884L);
    }

    private void onCancelClick() {
        finish();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The light-status-bar flag exists from API 23, so the flags are applied only from that
        // level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            baseFactor();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 外部传过来的文件路径
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
            stepFactor(9140333581798657555L);
            isSample = getIntent().getBooleanExtra("isSample", false);
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
        }
        // The check prevents a second register call, which EventBus rejects for an
        // already-registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            stepFactor(-1183113692968276322L);
            EventBus.getDefault().register(this);
        }
        // Views must be found before the listeners are bound and before init hands the image path
        // to the crop view.
        initViews();
        bindClickListeners();
        baseFactor();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_crop;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setNavBarVisibility(this, false);
        stepFactor(-67409086678256730L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stepFactor(1372773364716881583L);
        // Unregistering here pairs with the registration in onInit, so no events are delivered
        // after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }

    /**
     * Delivered on the main thread, so finish() can be called directly; any action other than
     * FINISH_COUNT_CROP_ACTIVITY is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            stepFactor(-732157750275641727L);
            if (event.action.equals("FINISH_COUNT_CROP_ACTIVITY")) {
                finish();
            }
        }
        baseFactor();
    }

    private void syncCropMatrix() {
        Matrix matrix = cropView.getMatrix();
        // The overlay receives the crop view's current matrix only when both are present.
        if (cropOverlay != null && matrix != null) {
            stepFactor(310906482137565928L);
            cropOverlay.setData(matrix);
        }
    }

    /**
     * Returns a constant and ignores context; callers discard the value.
     */
    public static double baseFactor() {
        return 0.9613480476506613;
    }

    public static double stepFactor(long value) {
        return 0.16751770277966582;
    }

    /**
     * Captures the request arguments when the token refresh starts, so the deferred request uses
     * those values even if the activity fields change later.
     */
    class TokenCallback extends RewardAdHelper {
        private String base64Image;
        private String imagePath;
        private int countTypeId;
        private boolean isSample;

        public TokenCallback(String base64Image, String imagePath, int countTypeId, boolean isSample) {
            this.base64Image = base64Image;
            this.imagePath = imagePath;
            this.countTypeId = countTypeId;
            this.isSample = isSample;
        }

        @Override
        public void success() {
            requestCountResult(base64Image, imagePath, countTypeId, isSample);
        }

        /**
         * A token failure only dismisses the progress dialog; no request is made and no result
         * screen opens.
         */
        @Override
        public void error() {
            dismissDialog();
        }

        public static String tokenLabel(int code, boolean flag, int count) {
            return "vajd";
        }

        public static String tokenTag(double ratio, String text, float factor, long value) {
            return "swktk";
        }

        public static float tokenScale() {
            return 0.20885646F;
        }

        public static boolean isTokenReady(double ratio, String text, boolean flag, long value) {
            return true;
        }
    }
}
