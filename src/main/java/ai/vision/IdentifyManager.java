/*
 * Runs the app's recognition features from one shared instance. It reads the ad configuration held
 * by IdentifyFunctionConfig to decide whether a feature shows an ad, and in which form. It
 * launches the scan, measurement, counting and result screens, and posts images or form bodies to
 * recognition endpoints on an IO thread, returning parsed results through OcrCallback. State lives
 * in the default MMKV store: the first-use flag and timestamp link openFunction, the scan result
 * handler and markFirstUse, while daily counters and guide flags are kept per feature.
 */
package ai.vision;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.identify.main.AppResources;
import com.obmeren.app.bean.AdConfig2;
import app.error.IdentifyException;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.result.PicIdentifyActivity;
import app.identify.result.QrCodeResultActivity;
import app.count.history.CountCameraActivity;
import app.measure.height.HeightMeasureActivity;
import app.scanner.identify.base.identify.ui.qrcode.ScanQrResultActivity;
import app.scanner.identify.base.identify.feature.bodyscan.SelectBodyPartActivity;
import app.identify.dialog.IdentifyTipDialog;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import scanner.ScanControl.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import popup.config.AdDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;

import app.sdk.ServiceManager;
import ads.util.AdListeners;
import app.core.flags.BooleanCallback;
import app.result.ResponseParser;
import app.camera.image.HttpUtil;
import app.camera.image.Base64Helper;
import app.camera.image.FileCacheUtil;
import callback.OcrCallback;
import scanner.ScanControl;
import menu.ScanMenuCallback;
import event.CloseEvent;

/**
 * 图像识别管理类，包含图片识别、二维码扫描、广告检查以及各种工具方法
 */
public class IdentifyManager {

    /**
     * 单例获取
     */
    public static IdentifyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder's static field is created when the holder class is first loaded, which the JVM
     * does once and thread-safely, so every getInstance call returns the same object.
     */
    private static class InstanceHolder {
        private static IdentifyManager instance = new IdentifyManager();

        public static IdentifyManager getInstance() {
            return instance;
        }
    }

    /**
     * 标记首次使用标识及启动时间
     */
    public static void prepareFirstUse(IdentifyManager manager) {
        manager.markFirstUse();
    }

    /**
     * Does something only when openFunction has set isFirstUse to true and app info is present and
     * enabled. It then stores the current time as firstUseTime and clears the flag, so the stamp
     * is written once per cycle. Example: the first scan of a day sets the flag, the successful
     * result calls this, and the next openFunction that day finds the timestamp is today.
     */
    private void markFirstUse() {
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isEnabled()) {
            if (MMKV.defaultMMKV().decodeBool("isFirstUse", false)) {
                MMKV.defaultMMKV().encode("firstUseTime", System.currentTimeMillis());
                MMKV.defaultMMKV().encode("isFirstUse", false);
            }
        }
    }

    /**
     * 校验功能是否开启广告
     *
     * @param functionId 功能ID
     * @return 功能ID为-1时返回false，没有配置时返回true
     */
    public boolean isAdEnabled(int functionId) {
        // -1 yields false. Any other ID takes the first flag from readAdFlags, which stays true
        // unless a configured bean says otherwise; ID 13, for example, has no config key and so
        // reports enabled.
        if (functionId != -1) {
            boolean[] flags = readAdFlags(functionId, IdentifyFunctionConfig.getInstance().getConfig());
            if (flags.length > 0) {
                return flags[0];
            }
            return true;
        }
        return false;
    }

    /**
     * 判断广告是否全屏形式
     *
     * @param functionId 功能id
     * @return 是否是全屏形式
     */
    public boolean isFullscreenAd(int functionId) {
        boolean isFullscreen = false;
        // readAdFlags builds a two-element array, so the result is its second flag. That flag is
        // true only when the configured adType equals "fullscreen" exactly.
        boolean[] flags = readAdFlags(functionId, IdentifyFunctionConfig.getInstance().getConfig());
        if (flags.length == 2) {
            isFullscreen = flags[1];
        }
        return isFullscreen;
    }

    /**
     * Maps the feature ID to its config key and reads the matching bean. IDs without a case, such
     * as 13, get no key. A null config, a missing map, key or bean each leave the defaults
     * enabled=true and fullscreen=false. The result is {enabled, fullscreen} in that order, which
     * isAdEnabled and isFullscreenAd read by position.
     */
    private boolean[] readAdFlags(int functionId, AdConfig2 adConfig2) {
        boolean isEnabled = true;
        boolean isFullscreen = false;
        if (adConfig2 != null && adConfig2.getAdConfig() != null) {
            String key = null;
            switch (functionId) {
                case 1:
                    key = "codeFunction";
                    break;
                case 2:
                    key = "wordFunction";
                    break;
                case 3:
                    key = "fruitsFunction";
                    break;
                case 4:
                    key = "plantFunction";
                    break;
                case 5:
                    key = "animalFunction";
                    break;
                case 6:
                    key = "carFunction";
                    break;
                case 7:
                    key = "rangingFunction";
                    break;
                case 8:
                    key = "xRayFunction";
                    break;
                case 9:
                    key = "changeAgeFunction";
                    break;
                case 10:
                    key = "cartoonFunction";
                    break;
                case 11:
                    key = "measureTempFunction";
                    break;
                case 12:
                    key = "countFunction";
                    break;
                case 14:
                    key = "dalteTiaFunction";
                    break;
                default:
                    break;
            }
            if (!StringUtils.isEmpty(key)) {
                AdConfig2.AdFunctionBean bean = adConfig2.getAdConfig().get(key);
                if (bean != null) {
                    isEnabled = bean.isOnOff();
                    // The isEmpty check keeps equals from running on a null adType. Any other
                    // text, including a different letter case, counts as not fullscreen.
                    isFullscreen = !StringUtils.isEmpty(bean.getAdType()) && bean.getAdType().equals("fullscreen");
                }
            }
        }
        return new boolean[]{
                isEnabled, isFullscreen
        };
    }

    /**
     * 根据功能类型和广告形式获取广告位key
     *
     * @param functionId   功能id
     * @param isFullscreen 是否全屏广告
     * @return 广告位key
     */
    private String getAdKey(int functionId, boolean isFullscreen) {
        // Picks one placement key by form. ID 8 with isFullscreen true gives
        // "view_results_fullscreen"; with false it gives "view_results_reward". IDs without a case
        // give null.
        String key;
        switch (functionId) {
            case 1:
                key = isFullscreen ? "code_function_fullscreen" : "code_function_reward";
                break;
            case 2:
                key = isFullscreen ? "word_function_fullscreen" : "word_function_reward";
                break;
            case 3:
                key = isFullscreen ? "fruits_function_fullscreen" : "fruits_function_reward";
                break;
            case 4:
                key = isFullscreen ? "plant_function_fullscreen" : "plant_function_reward";
                break;
            case 5:
                key = isFullscreen ? "animal_function_fullscreen" : "animal_function_reward";
                break;
            case 6:
                key = isFullscreen ? "car_function_fullscreen" : "car_function_reward";
                break;
            case 7:
                key = isFullscreen ? "ranging_function_fullscreen" : "ranging_function_reward";
                break;
            case 8:
                key = isFullscreen ? "view_results_fullscreen" : "view_results_reward";
                break;
            case 9:
                key = isFullscreen ? "changeface_result_fullscreen" : "changeface_result_reward";
                break;
            case 10:
                key = isFullscreen ? "animation_fullscreen" : "animation_reward";
                break;
            case 11:
                key = isFullscreen ? "measureTemp_fullscreen" : "measureTemp_reward";
                break;
            case 12:
                key = isFullscreen ? "begincount_fullscreen" : "begincount_reward";
                break;
            case 14:
                key = isFullscreen ? "daltetia_fullscreen" : "daltetia_reward";
                break;
            case 99:
                key = isFullscreen ? "export_fullscreen" : "export_reward";
                break;
            default:
                key = null;
                break;
        }
        return key;
    }

    /**
     * 功能入口：当天已首次使用时显示提示页，否则开始扫码
     *
     * @param activity 当前Activity
     * @param type     需要识别的类型
     */
    public void openFunction(Activity activity, int type) {
        if (ServiceManager.getAppInfo() != null && ServiceManager.getAppInfo().isEnabled()) {
            // decodeLong returns 0 when firstUseTime was never stored, and that is not today, so a
            // fresh install takes the else branch.
            boolean isFirstToday = TimeUtils.isToday(MMKV.defaultMMKV().decodeLong("firstUseTime"));
            if (isFirstToday) {
                // When markFirstUse has stamped today, the tip activity opens with the type
                // instead of the scanner, and the method returns before scanning.
                if (ServiceManager.getAppInfo().isEnabled()) {
                    //显示弹框
                    Intent intent = new Intent(activity, IdentifyTipDialog.class);
                    intent.putExtra("IDENTIFY_TYPE", type);
                    activity.startActivity(intent);
                    return;
                }
            } else {
                // On the first use of a day, the free use is logged and isFirstUse is set. The
                // next successful scan result then reaches markFirstUse and stamps the time.
                QfqStatistics.create("scan_use_function")
                        .params("use_function_category", "二维码")
                        .params("use_function_desc", "fristFree")
                        .send();
                MMKV.defaultMMKV().encode("isFirstUse", true);
            }
        }
        // Reached from the else branch and whenever app info is null or disabled. The scanner
        // opens in normal QR result mode (isForQrResult false).
        startScanCode(activity, false);
    }


    /**
     * 检查各功能免费次数限制，返回true表示未超过限制
     *
     * @param functionId 功能id
     * @return boolean
     */
    public boolean hasFreeQuota(int functionId) {
        // Starts at the limit of 10, so IDs other than 100 and 101 return false. For 100 and 101,
        // a missing first-use time defaults to now. Whenever the stored time is not today, the
        // time is written as -1 and the daily count as 0 before the count is read. Example: a
        // stored count of 9 gives true; 10 gives false.
        int count = 10;
        if (functionId == 100) {
            if (!TimeUtils.isToday(MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME",
                    System.currentTimeMillis()))) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", -1);
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 0);
            }
            count = MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE");
        } else if (functionId == 101) {
            if (!TimeUtils.isToday(MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME",
                    System.currentTimeMillis()))) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", -1);
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 0);
            }
            count = MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE");
        }
        return count < 10;
    }

    /**
     * 根据功能ID获取对应的新手引导key
     *
     * @param functionId 功能id
     * @return String
     */
    public String getGuideKey(int functionId) {
        // Only IDs 2 to 6 have guide keys. clearGuideFlag and identifyImage depend on the null
        // result meaning "nothing to clear".
        String guideKey = null;
        switch (functionId) {
            case 2:
                guideKey = "IDENTIFY_WORD_GUIDE_KEY";
                break;
            case 3:
                guideKey = "IDENTIFY_FRUIT_GUIDE_KEY";
                break;
            case 4:
                guideKey = "IDENTIFY_PLANT_GUIDE_KEY";
                break;
            case 5:
                guideKey = "IDENTIFY_ANIMAL_GUIDE_KEY";
                break;
            case 6:
                guideKey = "IDENTIFY_CAR_GUIDE_KEY";
                break;
            default:
                break;
        }
        return guideKey;
    }

    /**
     * 根据功能类型获取激励广告和全屏广告的广告位key
     *
     * @param functionType 功能类型
     * @return [激励广告key, 全屏广告key]
     */
    private String[] getAdPlacementKeys(int functionType) {
        // Both slots are filled from the same case, so a listed ID sets both keys and any other ID
        // leaves both null. This table also covers 15, which getAdKey does not.
        String[] keys = new String[2];
        String rewardKey = null;
        String fullscreenKey = null;

        switch (functionType) {
            case 1:
                rewardKey = "code_function_reward";
                fullscreenKey = "code_function_fullscreen";
                break;
            case 2:
                rewardKey = "word_function_reward";
                fullscreenKey = "word_function_fullscreen";
                break;
            case 3:
                rewardKey = "fruits_function_reward";
                fullscreenKey = "fruits_function_fullscreen";
                break;
            case 4:
                rewardKey = "plant_function_reward";
                fullscreenKey = "plant_function_fullscreen";
                break;
            case 5:
                rewardKey = "animal_function_reward";
                fullscreenKey = "animal_function_fullscreen";
                break;
            case 6:
                rewardKey = "car_function_reward";
                fullscreenKey = "car_function_fullscreen";
                break;
            case 7:
                rewardKey = "ranging_function_reward";
                fullscreenKey = "ranging_function_fullscreen";
                break;
            case 8:
                rewardKey = "view_results_reward";
                fullscreenKey = "view_results_fullscreen";
                break;
            case 9:
                rewardKey = "changeface_result_reward";
                fullscreenKey = "changeface_result_fullscreen";
                break;
            case 10:
                rewardKey = "animation_reward";
                fullscreenKey = "animation_fullscreen";
                break;
            case 12:
                rewardKey = "begincount_reward";
                fullscreenKey = "begincount_fullscreen";
                break;
            case 11:
                rewardKey = "measureTemp_reward";
                fullscreenKey = "measureTemp_fullscreen";
                break;
            case 15:
                rewardKey = "AIdraw_reward";
                fullscreenKey = "AIdraw_fullscreen";
                break;
            case 99:
                rewardKey = "export_reward";
                fullscreenKey = "export_fullscreen";
                break;
            case 14:
                rewardKey = "daltetia_reward";
                fullscreenKey = "daltetia_fullscreen";
                break;
            default:
                break;
        }
        keys[0] = rewardKey;
        keys[1] = fullscreenKey;
        return keys;
    }

    /**
     * 显示指定功能对应的广告
     *
     * @param functionId           功能ID
     * @param activity             当前activity
     * @param videoAdInteractClose 广告回调
     */
    public void showFunctionAd(int functionId, Activity activity, AdListeners.VideoListener videoAdInteractClose) {
        if (activity == null) {
            return;
        }
        // An ad is shown only when both keys are non-empty. For an unlisted ID such as 13, the
        // method returns without calling the ad service or the listener.
        String[] adKeys = getAdPlacementKeys(functionId);
        boolean emptyKey = false;
        for (String key : adKeys) {
            if (StringUtils.isEmpty(key)) {
                emptyKey = true;
            }
        }
        if (!emptyKey) {
            AdDialog adDialog = new AdDialog(activity);
            // Reward key first, fullscreen key second, matching the array order from
            // getAdPlacementKeys.
            adDialog.setAdKeys(adKeys[0], adKeys[1]);
            ServiceManager.getAdService().showAd(adDialog, videoAdInteractClose);
        }
    }

    // =========================== 识别功能发起相关方法 ===========================
    private Activity activity;
    /**
     * Both LiveData states start as false.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> failedState = new MutableLiveData<>(false);

    private IdentifyManager() {
    }

    /**
     * Returns whatever setActivity last stored; it is null until setActivity is called.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开X光功能的部位选择页面
     *
     * @param context 当前Context
     */
    public void openScanCode(Context context) {
        // ID 8 selects the X-ray title. The statistics event is sent only when that label is
        // non-empty.
        String func = getFunctionLabel(context, 8);
        if (!StringUtils.isEmpty(func)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", func)
                    .send();
        }
        context.startActivity(new Intent(context, SelectBodyPartActivity.class));
    }

    /**
     * 判断是否存在重力传感器和地磁传感器
     *
     * @param context 当前Context
     * @return boolean
     */
    public boolean hasMotionSensors(Context context) {
        // Both an accelerometer and a magnetic-field sensor must exist. A null SensorManager, or
        // either sensor missing, gives false.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor geomagneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (accelerometerSensor != null && geomagneticSensor != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开身高测量页面，需要检测传感器
     *
     * @param context         Context
     * @param isBackPressMode 传给页面的isGroundMode参数
     */
    public void openGroundScanner(Context context, boolean isBackPressMode) {
        if (hasMotionSensors(context)) {
            Intent intent = new Intent(context, HeightMeasureActivity.class);
            intent.putExtra("isGroundMode", isBackPressMode);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // With a sensor missing, a toast shows the error string resource after it passes
            // through Base64Utils.decodeStr.
            ToastUtils.showShort(Base64Utils.decodeStr(context.getResources().getString(AppResources.string.pub_identify_senor_error_message)));
        }
    }

    /**
     * 文字识别请求，使用类型1的token
     *
     * @param url      接口地址
     * @param params   请求参数
     * @param parser   结果解析器
     * @param callback 结果回调
     */
    public <T> void requestOcr(String url, String params, ResponseParser<T> parser, OcrCallback callback) {
        // Sends the given form params with the type-1 access token on an IO thread. The response
        // string goes to the parser, and the parsed object reaches the callback.
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return HttpUtil.postForm(url, AccessTokenManager.getInstance().getAccessToken(1), params);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // The parser throws IdentifyException for an error response. Codes 100,
                        // 110 and 111 start a new type-1 token request before the error is
                        // reported; this call itself is not repeated.
                        Object obj = parser.parse(result);
                        if (callback != null) {
                            callback.onSuccess(obj);
                        }
                    } catch (IdentifyException e) {
                        if (e.getError_code() == 100 || e.getError_code() == 110 || e.getError_code() == 111) {
                            AccessTokenManager.getInstance().requestAccessToken(1, null);
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    // A transport failure reaches the callback as onError(null), so callers must
                    // handle a null exception.
                    super.onFail(t);
                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while scheduling the task are reported the same way as onFail,
            // with a null error.
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * 图片识别方法，根据不同类型发起相应请求
     *
     * @param functionId 功能ID
     * @param imagePath  图片路径
     * @param parser     结果解析器
     * @param callback   结果回调
     */
    public <T> void identifyImage(int functionId, String imagePath, ResponseParser<T> parser, OcrCallback callback) {
        // The feature's guide flag is cleared first, even when the ID then turns out to have no
        // endpoint.
        clearGuideFlag(functionId);
        String url = null;
        // Only IDs 3, 4, 5, 6 and 13 map to an endpoint. Any other ID reports IdentifyException
        // code -1 and returns without a request.
        switch (functionId) {
            case 3:
                url = ingredientUrl;
                break;
            case 4:
                url = plantUrl;
                break;
            case 5:
                url = animalUrl;
                break;
            case 6:
                url = carUrl;
                break;
            case 13:
                url = advancedGeneralUrl;
                break;
            default:
                break;
        }
        if (StringUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(new IdentifyException(
                        -1,
                        "未知请求类型"
                ));
            }
            return;
        }
        try {
            // The file bytes are Base64 encoded and then URL-encoded so they can sit safely inside
            // an application/x-www-form-urlencoded body.
            String param = Base64Helper.encode(FileCacheUtil.readBytes(imagePath));
            param = URLEncoder.encode(param, "UTF-8");
            StringBuilder builder = new StringBuilder();
            builder.append("image=" + param);
            // The body depends on the ID. ID 5 gives image=...&top_num=7&baike_num=7. ID 4 leaves
            // out top_num, and ID 3 leaves out baike_num.
            if (functionId != 4) {
                builder.append("&top_num=7");
            }
            if (functionId != 3) {
                builder.append("&baike_num=7");
            }
            // Copied into an effectively final local so the anonymous task can capture it.
            String finalUrl = url;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // Image calls use the type-2 token, while requestOcr uses type 1.
                    return HttpUtil.postForm(finalUrl, AccessTokenManager.getInstance().getAccessToken(2), builder.toString());
                }

                @Override
                public void onSuccess(String result) {
                    // With a null parser, a successful response produces no callback.
                    if (parser != null) {
                        try {
                            Object obj = parser.parse(result);
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        } catch (IdentifyException e) {
                            // Same refresh rule as requestOcr, but for token type 2.
                            if (e.getError_code() == 100 || e.getError_code() == 110 || e.getError_code() == 111) {
                                AccessTokenManager.getInstance().requestAccessToken(2, null);
                            }
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from building the body or scheduling the task end here, before any
            // request is sent, and reach the callback as onError(null).
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * 启动扫码识别，使用MNScan库的扫码功能
     *
     * @param activity      传入的Activity
     * @param isForQrResult 是否显示二维码结果类型页面
     */
    public void startScanCode(final Activity activity, final boolean isForQrResult) {
        // The scanner config is built before the null check on activity. Its menu callback wires
        // the close, flashlight and album buttons of the inflated action menu layout.
        MNScanConfig config = new MNScanConfig.Builder()
                .ᰙ(true)
                .䂅("请将二维码/条形码对准方框")
                .ᅍ(15)
                .㫜("#ffffff")
                .ἧ(false)
                .ㄲ(AppResources.layout.mn_scan_action_menu, new ScanMenuCallback() {
                    @Override
                    public void onInflate(View actionMenuView) {
                        // Without an inflated menu view there are no buttons to wire.
                        if (actionMenuView == null) {
                            return;
                        }
                        LinearLayout btnClose = actionMenuView.findViewById(AppResources.id.btn_close);
                        btnClose.setOnClickListener(v -> ScanControl.closeScanPage());

                        LinearLayout flashLayout = actionMenuView.findViewById(AppResources.id.btn_scan_light);
                        ImageView icon = actionMenuView.findViewById(AppResources.id.iv_scan_light);
                        TextView label = actionMenuView.findViewById(AppResources.id.tv_scan_light);
                        // The icon and label switch to the opposite state before the light is
                        // toggled, so the label names the action the next tap will take.
                        flashLayout.setOnClickListener(v -> {
                            if (ScanControl.isLightOn()) {
                                icon.setImageResource(AppResources.drawable.mn_icon_scan_flash_light_off);
                                label.setText("打开手电筒");
                                ScanControl.closeLight();
                            } else {
                                icon.setImageResource(AppResources.drawable.mn_icon_scan_flash_light_on);
                                label.setText("关闭手电筒");
                                ScanControl.openLight();
                            }
                        });

                        LinearLayout btnPhoto = actionMenuView.findViewById(AppResources.id.btn_photo);
                        // One dialog instance is created per inflated menu and reused across
                        // clicks. The isAdded check below keeps it from being added twice.
                        final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog();
                        btnPhoto.setOnClickListener(view -> onPhotoClick(storagePermissionDialog, view));
                    }

                    private void onPhotoClick(StoragePermissionDialog storagePermissionDialog, View textView) {
                        String[] permissions = null;
                        // API 33 and later ask for READ_MEDIA_IMAGES; older versions use the
                        // storage permission group.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                        } else {
                            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
                        }
                        // The permission dialog is shown on the current top activity. It appears
                        // only when that activity is an AppCompatActivity whose fragment manager
                        // is not destroyed; otherwise the click does nothing.
                        Activity currentActivity = ActivityUtils.getTopActivity();
                        if (PermissionUtils.isGranted(permissions)) {
                            ScanControl.openAlbum();
                        } else {
                            if (storagePermissionDialog != null) {
                                // The album opens only when the dialog reports true.
                                storagePermissionDialog.setCallback(new BooleanCallback() {
                                    @Override
                                    public void onResult(boolean enable) {
                                        if (enable) {
                                            ScanControl.openAlbum();
                                        }
                                    }
                                });
                                if (currentActivity instanceof AppCompatActivity) {
                                    AppCompatActivity appActivity = (AppCompatActivity) currentActivity;
                                    if (!appActivity.getSupportFragmentManager().isDestroyed() && !storagePermissionDialog.isAdded()) {
                                        storagePermissionDialog.showWithClassTag(appActivity.getSupportFragmentManager());
                                    }
                                }
                            }
                        }
                    }
                })
                .㹶();
        // With a null activity, the built config is discarded and no scan starts.
        if (activity == null) {
            return;
        }
        ScanControl.startScan(activity, config, new ResultCallback() {
            @Override
            public void onResult(int errorCode, Intent data) {
                switch (errorCode) {
                    case 0:
                        if (data != null) {
                            // Code 0 carries a list of decoded strings. prepareFirstUse runs
                            // before any screen opens, so a pending first use is stamped.
                            ArrayList<String> results = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                            if (results != null && results.size() > 0) {
                                prepareFirstUse(IdentifyManager.this);
                                // The break at the end of the loop body means only the first
                                // result is shown. If two codes are read at once, one result
                                // screen opens for the first.
                                for (String res : results) {
                                    // isForQrResult selects ScanQrResultActivity. Otherwise a
                                    // statistics event is sent and QrCodeResultActivity opens.
                                    // Both receive the text under IDENTIFY_QR_CODE_RESULT_DATA.
                                    if (isForQrResult) {
                                        Intent sampleIntent = new Intent(activity, ScanQrResultActivity.class);
                                        sampleIntent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", res);
                                        activity.startActivity(sampleIntent);
                                    } else {
                                        QfqStatistics
                                                .create("scan_use_function")
                                                .params("use_function_category", "二维码")
                                                .params("use_function_desc", "showResult")
                                                .send();
                                        Intent sampleIntent = new Intent(activity, QrCodeResultActivity.class);
                                        sampleIntent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", res);
                                        activity.startActivity(sampleIntent);
                                    }
                                    break;
                                }
                            } else {
                                ToastUtils.showShort("未识别到任何内容");
                            }
                        }
                        break;
                    // Code 1 carries an error message, which is toasted when non-empty. Code 2 and
                    // any other code are ignored.
                    case 1:
                        if (data != null) {
                            String errMsg = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                            if (!StringUtils.isEmpty(errMsg)) {
                                ToastUtils.showShort(errMsg);
                            }
                        }
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 根据功能识别返回标题
     *
     * @param context    当前Context
     * @param functionId 功能ID
     * @return 标题字符串
     */
    public String getFunctionLabel(Context context, int functionId) {
        // Returns null for a null context or for any ID outside 1 to 8.
        String title = null;
        if (context != null) {
            switch (functionId) {
                case 3:
                    title = context.getResources().getString(AppResources.string.pub_identify_fruit);
                    break;
                case 1:
                    title = context.getResources().getString(AppResources.string.pub_identify_qr_code);
                    break;
                case 2:
                    title = context.getResources().getString(AppResources.string.pub_identify_word);
                    break;
                case 4:
                    title = context.getResources().getString(AppResources.string.pub_identify_plant);
                    break;
                case 5:
                    title = context.getResources().getString(AppResources.string.pub_identify_animal);
                    break;
                case 6:
                    title = context.getResources().getString(AppResources.string.pub_identify_car);
                    break;
                case 7:
                    title = context.getResources().getString(AppResources.string.pub_identify_ranging);
                    break;
                case 8:
                    title = context.getResources().getString(AppResources.string.pub_identify_X_ray);
                    break;
                default:
                    break;
            }
        }
        return title;
    }

    /**
     * 根据部位枚举返回标题
     *
     * @param context      当前Context
     * @param positionName 部位name
     * @return 标题字符串
     */
    public String getPositionLabel(Context context, String positionName) {
        String label = null;
        // Only RIGHT_HAND, LEFT_HAND and RIGHT_FOOT have labels. Other names, an empty name or a
        // null context give null.
        if (!StringUtils.isEmpty(positionName) && context != null) {
            switch (positionName) {
                case "RIGHT_HAND":
                    label = context.getResources().getString(AppResources.string.pub_identify_right_hand);
                    break;
                case "LEFT_HAND":
                    label = context.getResources().getString(AppResources.string.pub_identify_left_hand);
                    break;
                case "RIGHT_FOOT":
                    label = context.getResources().getString(AppResources.string.pub_identify_right_foot);
                    break;
                default:
                    break;
            }
        }
        return label;
    }

    /**
     * 清除对应功能的新手引导标志
     */
    public void clearGuideFlag(int functionId) {
        // Writes false under the feature's guide key. IDs without a key leave storage unchanged.
        String key = getGuideKey(functionId);
        if (!StringUtils.isEmpty(key)) {
            MMKV.defaultMMKV().encode(key, false);
        }
    }

    /**
     * 打开计数相机页面
     *
     * @param context 当前Context
     */
    public void openNextPage(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CountCameraActivity.class));
        }
    }

    /**
     * 打开图片识别页面
     *
     * @param context 当前Context
     * @param type    功能类型
     */
    public void openIdentify(Context context, int type) {
        // Passes null typeIds, so the typeIds extra is stored as null.
        openIdentifyActivity(context, type, null);
    }

    /**
     * 通过typeIds指定功能类型
     *
     * @param context 当前Context
     * @param type    当前功能类别
     * @param typeIds 类型集合
     */
    public void openIdentifyWithTypes(Context context, int type, int[] typeIds) {
        // -1 stands for no feature, so nothing opens.
        if (type == -1) {
            return;
        }
        openIdentifyActivity(context, type, typeIds);
    }

    /**
     * 启动识别Activity，并发送关闭次数限制页面的事件
     *
     * @param context Context
     * @param type    当前功能ID
     * @param typeIds 类型集合
     */
    public void openIdentifyActivity(Context context, int type, int[] typeIds) {
        // The type and the possibly null typeIds array travel as extras to PicIdentifyActivity.
        Intent intent = new Intent(context, PicIdentifyActivity.class);
        intent.putExtra("IDENTIFY_TYPE", type);
        intent.putExtra("typeIds", typeIds);
        context.startActivity(intent);
        // The close event is posted after the start call, so any EventBus subscriber for
        // CLOSE_COUNT_LIMIT_ACTIVITY can react while the new screen launches.
        CloseEvent cr = new CloseEvent("CLOSE_COUNT_LIMIT_ACTIVITY", null);
        EventBus.getDefault().post(cr);
    }

    /**
     * Public static arrays shared by all callers. A write to their elements is seen everywhere;
     * selectedTypeIds starts as null.
     */
    public static int[] defaultTypeIds = new int[]{
            4,
            5
    };

    public static int[] selectedTypeIds = null;

    public static int[] fixedTypeIds = new int[]{
            5,
            3,
            4,
            6
    };

    /**
     * 将逗号分隔的数字字符串转为int数组
     *
     * @param ids 逗号分隔的数字
     * @return int[]
     */
    public int[] parseIntArray(String ids) {
        // Returns null for null or empty input, for input with no numbers, and when any piece
        // fails to parse, since typeIds is assigned only after the whole loop. Examples: "4,,5"
        // gives [4, 5]. "4, 5" gives null, because " 5" is not a valid int. "," gives null,
        // because split drops trailing empty pieces and leaves nothing to parse.
        int[] typeIds = null;
        try {
            if (!StringUtils.isEmpty(ids)) {
                String[] typeIdsList = ids.split(",");
                List<Integer> retIds = new ArrayList<>();
                if (typeIdsList != null) {
                    for (String id : typeIdsList) {
                        if (!StringUtils.isEmpty(id)) {
                            retIds.add(Integer.parseInt(id));
                        }
                    }
                }
                if (retIds.size() > 0) {
                    typeIds = new int[retIds.size()];
                    for (int i = 0; i < retIds.size(); i++) {
                        typeIds[i] = retIds.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeIds;
    }

    // 识车类接口
    public static final String carUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/car";
    // 识别成分接口
    public static final String ingredientUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient";
    // 识字类接口
    public static final String generalOcrUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
    // 银行卡接口
    public static final String bankCardUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";
    // 身份证接口
    public static final String idCardUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";
    // 识别植物
    public static final String plantUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant";
    // 通用识别
    public static final String advancedGeneralUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general";
    // 识别动物
    public static final String animalUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal";
}
