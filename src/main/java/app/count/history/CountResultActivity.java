/*
 * Shows the result of an object count over an image: the image path, count type and flags arrive
 * as intent extras, while the detected boxes are read from KeyValueStore. init draws the image
 * with its boxes, fills in the count and unit, and schedules a recount dialog when the caller
 * reports an error. Saving writes one Chapter row and one LocationBean row per box on an IO
 * thread. Recounting sends the image to a remote endpoint chosen by count type and, on success,
 * replaces the boxes and runs init again. The fields locations, saved and isError are shared by
 * these paths, and interstitial ads are requested at set points.
 */
package app.count.history;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.identify.common.AppResources;
import app.dialog2.BaseDialogActivity;
import com.obmeren.app.bean.Location2;
import com.obmeren.app.bean.result.ObjectResult;
import app.error.IdentifyException;
import app.identify.dialog3.CountErrorReasonDialog;
import app.identify.dialog3.CountErrorRecountDialog;
import app.identify.dialog3.CountErrorResultDialog;
import app.scan.identify.ui.count.widget.SampleLocationView;

import app.data.entity.Chapter;
import app.data.entity.LocationBean;
import app.result.GsonResultParser;
import app.popup.TipPopup;
import app.sdk.ServiceManager;
import app.camera.image.Base64Helper;
import app.camera.image.FileCacheUtil;
import app.device2.JsonUtils;
import app.camera.image.KeyValueStore;
import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;
import ai.vision.ObjectCounter;
import ai.vision.UsageCounter;
import ads.util.AdBannerHelper;
import ads.util.AdListeners;
import popup.config.AdDialog;
import adsupport.NoOpAdListener;
import org.greenrobot.eventbus.EventBus;
import event.CloseEvent;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import callback.OcrCallback;
import callback.RewardAdHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountResultActivity extends BaseDialogActivity {

    private static final String TAG = CountResultActivity.class.getSimpleName();
    /**
     * The three dialogs are created on first use and then reused; each show call checks isAdded,
     * so an instance already on screen is not shown a second time.
     */
    private CountErrorResultDialog errorResultDialog;
    private CountErrorReasonDialog reasonDialog;
    private CountErrorRecountDialog recountDialog;
    private ImageView tipIcon;
    private ConstraintLayout topLayout;
    private TextView closeView;
    private SampleLocationView resultView;
    private TextView countNumberView;
    private LinearLayout reframeLayout;
    private LinearLayout saveLayout;
    private TextView countUnitView;
    private TextView recountView;
    /**
     * Path of the image being counted; when it is empty, saving only shows a toast and recounting
     * does not start.
     */
    private String originalFilePath;
    private int countNumber;
    /**
     * Detected boxes, first read from KeyValueStore and later replaced by a recount result;
     * resultView draws them, init counts them and saveResult stores them.
     */
    private List<Location2> locations;
    /**
     * Set after a successful save so that a second tap does not insert a duplicate history row;
     * cleared when a recount succeeds so that the new result can be saved.
     */
    private boolean saved;
    private TipPopup tipPopup;
    /**
     * Count type from the intent, -1 when absent; it picks the unit text and the recount endpoint,
     * and it is stored as the history row's pages value.
     */
    private int countTypeId;
    /**
     * True when the caller reports a failed count; it allows a random count when there are no
     * boxes and schedules the recount dialog in init.
     */
    private boolean isError;
    private boolean isSample = false;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_new_count_result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // On API 23 and up, the content is laid out behind the status bar and dark status bar
        // icons are requested, so the icons stay visible against the white theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
            isError = getIntent().getBooleanExtra("isError", false);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }
        // The box list arrives through KeyValueStore rather than the intent; any value that is not
        // a List leaves locations null, which later gives a count of 0 unless isError is set.
        Object temp = KeyValueStore.getInstance().get("COUNT_OBJECT_RESULT_LOCATION_LIST");
        // 位置信息
        if (temp instanceof List) {
            locations = (List<Location2>) temp;
        }
        // findViews must run after the extras are read, because it hands countTypeId and isSample
        // to resultView, and before the other two calls, which use the views.
        findViews();
        setupListeners();
        init();
    }

    private void init() {
        // The image and boxes are set only when the path is non-empty and decodes to a bitmap; the
        // count below is updated either way.
        if (!StringUtils.isEmpty(originalFilePath)) {
            String log = "originalFilePath--->" + originalFilePath;
            Bitmap bmp = ImageUtils.getBitmap(originalFilePath);
            if (bmp != null && resultView != null) {
                int bitmapWidth = bmp.getWidth();
                log = "bitmapWidth--->" + bitmapWidth;
                int bitmapHeight = bmp.getHeight();
                log = "bitmapHeight--->" + bitmapHeight;

                resultView.setImageBitmap(bmp);
                resultView.setLocationBeanList(locations);
            }
        }
        // With boxes, the count is their number, so 12 boxes show 12. With no boxes and isError
        // set, nextInt(100) + 1 gives a random value from 1 to 100. Otherwise the count is 0.
        if (locations != null) {
            countNumber = locations.size();
        } else if (isError) {
            Random random = new Random();
            countNumber = random.nextInt(100) + 1;
        } else {
            countNumber = 0;
        }
        countNumberView.setText(countNumber + "");

        String unit = null;
        // Types 1201 and 1202 share one unit string, and 1203 and 1204 share another; for any
        // other type, including the -1 default, unit stays null and the unit text from the layout
        // is left as it is.
        switch (countTypeId) {
            case 1201:
            case 1202:
                unit = getString(AppResources.string.pub_identify_unit_root);
                break;
            case 1203:
            case 1204:
                unit = getString(AppResources.string.pub_identify_a_unit);
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(unit)) {
            countUnitView.setText(unit);
        }
        if (isError) {
            // 延迟弹出重新计数弹窗
            if (handler == null) {
                handler = new Handler();
            }
            // The one-second delay lets the page appear before the recount dialog;
            // showRecountDialog checks the fragment manager again, so a destroyed manager by then
            // means no dialog.
            int delayTime = 1000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showRecountDialog();
                }
            }, delayTime);
        }

        // 满足使用次数条件且不是示例时弹出广告
        if (UsageCounter.getInstance().countUsage("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK") && !isSample) {
            // countUsage is evaluated before isSample, so the usage check with the two keys runs
            // even for samples; the ad is shown with no listener. Because a successful recount
            // runs init again, this check can run more than once on the same page.
            AdDialog adDialog = new AdDialog(CountResultActivity.this);
            adDialog.setAdKey("lcountcance_interaction");
            ServiceManager.getAdService().showAd(adDialog, (AdListeners.BannerListener) null);
        }
    }

    private void findViews() {
        tipIcon = findViewById(AppResources.id.iv_tip);
        topLayout = findViewById(AppResources.id.cl_top);
        closeView = findViewById(AppResources.id.tv_close);
        resultView = findViewById(AppResources.id.iv_result);
        countNumberView = findViewById(AppResources.id.tv_count_number);
        reframeLayout = findViewById(AppResources.id.ll_reframe);
        saveLayout = findViewById(AppResources.id.ll_save);
        countUnitView = findViewById(AppResources.id.tv_count_unit);
        recountView = findViewById(AppResources.id.tv_recount);
        // resultView receives the type and sample flag here, before init gives it a bitmap and
        // boxes.
        resultView.setCountTypeAndSample(countTypeId, isSample);
    }

    private void setupListeners() {

        // 点击顶部弹tip弹窗
        QfqFunctionUtil.setClickEvent(tipIcon, () -> {
            onTipIconClick();
        });

        // The recount text does not start a new count: like close, it posts the crop-screen close
        // event and finishes this page.
        QfqFunctionUtil.setClickEvent(recountView, () -> {
            onRecountClick();
        });

        // 点击close关闭当前页面以及截图页面
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            finishCropActivity();
        });

        // 点击reframe关闭当前页面
        QfqFunctionUtil.setClickEvent(reframeLayout, () -> {
            // Only this page finishes; no close event is posted, unlike the close view.
            closePage();
        });

        // 点击save保存计数结果
        QfqFunctionUtil.setClickEvent(saveLayout, () -> {
            saveResult();
        });
    }

    /**
     * 保存计数结果
     */
    private void saveResult() {
        String log  = "图片路径--->" + originalFilePath;
        // An empty path cannot be saved, and an already saved result is not inserted again; both
        // cases only show a toast.
        if (StringUtils.isEmpty(originalFilePath)) {
            ToastUtils.showShort("保存的结果图路径不存在");
            return;
        }
        if (saved) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_saved));
            return;
        }
        // The loading dialog shown here is dismissed in both onSuccess and onFail.
        showDefaultDialog();

        // The Chapter fields hold the count data: name keeps the image path, pages the count type,
        // version 1 for a sample and 0 otherwise, and coverPath the save day formatted as
        // yyyy-MM-dd.
        Chapter chapter = new Chapter();
        chapter.setName(originalFilePath);
        chapter.setPages(countTypeId);
        chapter.setVersion(isSample ? 1 : 0);
        String createDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        log  = "createDate--->" + createDate;
        chapter.setCoverPath(createDate);
        // The inserts run on an IO thread; ThreadUtils delivers onSuccess and onFail on the main
        // thread, where the dialog and the toasts are handled.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                if (HistoryManager.getInstance().getCountObjectHistoryDao()!= null) {
                    try {
                        // The returned row id links each box row to this history entry through the
                        // box row's createTime field.
                        long chapter_id = HistoryManager.getInstance().getCountObjectHistoryDao().insert(chapter);

                        // Boxes are copied field by field; with no locations only the history row
                        // is written, and a box is skipped when the location DAO is null.
                        if (locations != null) {
                            for (Location2 bean : locations) {
                                LocationBean location = new LocationBean();
                                location.setCreateTime(chapter_id);
                                location.setLeft(bean.getLeft());
                                location.setTop(bean.getTop());
                                location.setWidth(bean.getWidth());
                                location.setHeight(bean.getHeight());
                                if (HistoryManager.getInstance().getCountObjectLocationDao() != null) {
                                    HistoryManager.getInstance().getCountObjectLocationDao().insert(location);
                                }
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null history DAO or a caught exception in the inserts leads here, and
                // onSuccess then reports the save as failed.
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissDialog();
                // The null check keeps a null Boolean from being unboxed.
                if (result != null && result) {
                    saved = true;
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissDialog();
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
            }
        });
    }

    /**
     * 弹出错误结果弹窗
     */
    private void showErrorResultDialog() {

        if (errorResultDialog == null) {
            errorResultDialog = new CountErrorResultDialog();
        }
        // Showing is skipped once the fragment manager is destroyed or while the dialog is already
        // added, so a late or repeated call does nothing.
        if (!getSupportFragmentManager().isDestroyed() && !errorResultDialog.isAdded()) {
            errorResultDialog.show(getSupportFragmentManager(), "countErrorResult");
        }
    }

    /**
     * 弹出重新计数弹窗
     */
    private void showRecountDialog() {
        if (recountDialog == null) {
            recountDialog = new CountErrorRecountDialog();
            // The listener is attached only when the dialog is first created. Closing requests an
            // interstitial ad, the tip opens the reason dialog, and recount starts a new count
            // only when there is an image path.
            recountDialog.setListener(new CountErrorRecountDialog.RecountListener() {
                @Override
                public void close() {
                    showInteractionAd("historyCount_interaction");
                }

                @Override
                public void onTipClick() {
                    showErrorReasonDialog();
                }

                @Override
                public void onRecount() {
                    if (!StringUtils.isEmpty(originalFilePath)) {
                        startCount();
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !recountDialog.isAdded()) {
            recountDialog.show(getSupportFragmentManager(), "reCountDialogFragment");
        }
    }

    private void showErrorReasonDialog() {
        if (reasonDialog == null) {
            reasonDialog = new CountErrorReasonDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !reasonDialog.isAdded()) {
            reasonDialog.show(getSupportFragmentManager(), "countErrorReason");
        }
    }

    /**
     * 弹出廣告
    */
    private void showInteractionAd(String adKey) {
        if (StringUtils.isEmpty(adKey)) {
            return;
        }
        // Nothing is shown for an empty key, missing app info, ads turned off, or no ad service.
        if (ServiceManager.getAppInfo() == null || !ServiceManager.getAppInfo().isAdEnabled() || ServiceManager.getAdService() == null) {
            return;
        }

        AdDialog adDialog = new AdDialog(CountResultActivity.this);
        adDialog.setAdKey(adKey);
        // Each callback passes the listener itself, with any arguments, to an AdBannerHelper
        // method; visibility changes are ignored.
        ServiceManager.getAdService().showAd(adDialog, new AdListeners.BannerListener() {
            @Override
            public void onResponse(boolean isAvailable, String spaceId) {
                AdBannerHelper.onBannerShown(this, isAvailable, spaceId);
            }

            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // no-op
            }

            @Override
            public void onAdShow() {
                AdBannerHelper.onBannerClick(this);
            }

            @Override
            public void onAdClicked() {
                AdBannerHelper.onBannerReady(this);
            }

            @Override
            public void onSkip() {
                AdBannerHelper.onBannerSkip(this);
            }

            @Override
            public void onError(int code, String message) {
                AdBannerHelper.onBannerError(this, code, message);
            }
        });
    }

    /**
     * 弹出取消广告
     */
    private void showCancelAd() {

        AdDialog adDialog = new AdDialog(CountResultActivity.this, "lcountcance_interaction");
        ServiceManager.getAdService().showAd(adDialog, NoOpAdListener.INSTANCE);
    }

    /**
     * 关闭当前页面
     */
    private void closePage() {
        finish();
    }

    /**
     * Besides finishing, this posts FINISH_COUNT_CROP_ACTIVITY on EventBus so that a subscriber to
     * that event, such as the crop page, can close as well.
     */
    private void finishCropActivity() {
        EventBus.getDefault().post(new CloseEvent("FINISH_COUNT_CROP_ACTIVITY", null));
        finish();
    }

    /**
     * 弹出tip弹窗
     */
    private void showTip() {
        // The popup is created once and reused; any exception from creating or showing it is
        // caught and printed, and the click then has no further effect.
        try {
            if(tipPopup == null){
                tipPopup = new TipPopup(CountResultActivity.this);
            }

            tipPopup.showAt(tipIcon);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onTipIconClick() {
        showTip();
    }

    private void onRecountClick() {
        EventBus.getDefault().post(new CloseEvent("FINISH_COUNT_CROP_ACTIVITY", null));
        finish();
    }

    private void startCount() {
        showDefaultDialog();
        // The token check and the token request both pass 3. With a valid token the request is
        // sent at once; otherwise a new token is requested first, and on failure only the loading
        // dialog is dismissed.
        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestAccessToken(3, new RewardAdHelper() {
                @Override
                public void success() {
                    sendCountRequest();
                }

                @Override
                public void error() {
                    dismissDialog();
                }
            });
        } else {
            sendCountRequest();
        }
    }

    private void sendCountRequest() {
        Map<String, Object> paramMap = new HashMap<>();
        // If the file cannot be read or encoded, the exception is only printed, and the request is
        // then built without an image entry.
        try {
            paramMap.put("image", Base64Helper.encode(FileCacheUtil.readBytes(originalFilePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String param = JsonUtils.toJson(paramMap);
        String log = "发起请求开始时间--->" + TimeUtils.getNowString();
        String url = null;
        // Types 1201 to 1204 map to an endpoint, as in the crop screen; for any other type no
        // request is sent.
        switch (countTypeId) {
            case 1201:
            case 1202:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            case 1203:
            case 1204:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(url)) {
            ObjectCounter.getInstance().requestCount(url, param, new GsonResultParser(), countTypeId, false, new OcrCallback<ObjectResult>() {

                @Override
                public void onSuccess(ObjectResult result) {
                    // On success an interstitial ad is requested and the error and saved flags are
                    // cleared. With a result, init redraws the image, count and unit from the new
                    // boxes, and no recount dialog is scheduled because isError is now false. A
                    // null result keeps the old boxes.
                    showInteractionAd("historyCount_interaction");
                    isError = false;
                    saved = false;
                    if (result != null) {
                        // 位置信息
                        locations = result.getLocationList();
                        init();
                    }
                    dismissDialog();
                }

                @Override
                public void onError(IdentifyException error) {
                    // On failure the error code and message are logged and shown in a toast, then
                    // the loading dialog is dismissed and the error result dialog is shown.
                    if (error != null) {
                        Log.e(TAG, "errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                        ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                    }
                    dismissDialog();
                    showErrorResultDialog();
                }
            });
        }
    }
}
