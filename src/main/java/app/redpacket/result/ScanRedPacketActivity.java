/*
 * Runs a camera screen where the user scans a photo or picks one from the album to win a coin red
 * packet, while showing the coin balance. A captured or picked image is compressed into
 * compressedFile, and then a search-loading dialog opens. When that dialog closes, a stored use
 * counter decides whether an ad plays first. Recognition then runs after an access-token check,
 * and the best keyword is matched against configured words to pick the award type. A server award
 * request follows, and on success RedPacketResultActivity opens with the coin amount and
 * touchLocation. Dialog fragments are created lazily, reused, and shown only when not already
 * added and the fragment manager is alive.
 */
package app.redpacket.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.obmeren.app.bean.result.GeneralResultBeanBaidu;
import com.obmeren.app.bean.result.GeneralDataBean;
import app.client.main.bean.coin.CoinPayout;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.dialog6.RareItemDialog;
import app.identify.dialog6.RareBoxDialog;
import app.identify.dialog6.AwardSuccessDialog;
import app.identify.dialog6.ItemInfoDialog;
import app.identify.dialog6.SearchLoadingDialog;
import app.identify.dialog6.RareTipDialog;
import app.identify.dialog6.BindAlipayDialog;
import app.identify.capture.view.CameraPreviewView;
import app.module.identify.R;
import app.dialog2.BaseDialogActivity;
import app.error.IdentifyException;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import ads.util.AdListeners;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import callback.CloseHandle;
import callback.OcrCallback;
import callback.RewardAdHelper;

import app.data.entity.RareBean;

import app.core.flags.BooleanCallback;

import app.result.SortedResultParser;

import app.util3.WebRequest;

import config.UrlBuilder;

import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;
import ai.vision.IdentifyFunctionConfig;
import ai.vision.IdentifyManager;
import ai.vision.ImagePicker;

import popup.config.AdDialog;

import app.camera.image.FileCacheUtil;
import app.camera.image.ImageCompressor;
import app.camera.image.FormatUtils;

import app.camera.PreviewController;

import app.checkin.ApiConfig;
import app.checkin.PayAccount;
import app.checkin.UserSessionStore;

import quaravio.bbj3.xhmg7.bflllb0.UserProfile;
import hostapp.base.core.BaseApplication;
import com.app.main.login.LoginManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanRedPacketActivity extends BaseDialogActivity {


    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = ScanRedPacketActivity.class.getSimpleName();

    private CameraPreviewView cameraView;
    private ConstraintLayout parentLayout;
    private ConstraintSet constraintSet;
    private ImageView closeView;
    private LinearLayout scanLayout;
    private LinearLayout albumLayout;
    private TextView contentText;
    private ConstraintLayout redPacketLayout;
    private TextView moneyText;
    /**
     * Set to true when compression starts and cleared only in the dismissDialog override, so any
     * dismissDialog call lets the next image compress.
     */
    private boolean isCompressing = false;

    private ObjectAnimator scaleAnimator;

    /**
     * Screen point of the red packet view's pivot. It stays null until the first layout with a
     * nonzero width, and is passed on to RedPacketResultActivity.
     */
    private int[] touchLocation;

    private RareItemDialog rareItemDialog;
    private ItemInfoDialog commonItemDialog;
    private RareBoxDialog rareBoxDialog;
    private AwardSuccessDialog awardDialog;
    private RareTipDialog rareScanTipDialog;
    private StoragePermissionDialog albumPermissionDialog;
    private WithdrawDialog redPacketTipDialog;
    private BindAlipayDialog bindAlipayDialog;
    private SearchLoadingDialog searchLoadingDialog;
    /**
     * compressedFile is set when compression succeeds and set to null when it fails;
     * recognizeImage refuses to run while it is null.
     */
    private File imageFile,compressedFile;
    @Override
    public int getLayoutId() {
        // Supplies the layout that BaseDialogActivity inflates before onInit runs.
        return R.layout.pub_identify_4_activity_take_picture_identify;
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState){
        bindViews();
        setupClickListeners();
        init();
    }

    private void init() {
        // The stored coin count is divided by 10000 and formatted to two places with
        // RoundingMode.FLOOR, so 123456 coins reads as 12.34. Strings longer than three characters
        // get the smaller 14 text size.
        double coin = UserSessionStore.getInstance().getCoinBalance();
        String moneyString = FormatUtils.formatDecimal(( coin / 10000),2, RoundingMode.FLOOR);
        moneyText.setTextSize(moneyString.length()>3?14:21);
        moneyText.setText(moneyString);

        // Repeats the same formatting whenever user info is published. A null response or null ext
        // is skipped, so the last shown balance stays.
        UserSessionStore.getInstance().observeUserInfo(this,response -> {
            if (response!=null){
                UserProfile profile = response.ext;
                if (profile!=null){
                    double coin1 = profile.getCoin();
                    String moneyString1 = FormatUtils.formatDecimal(( coin1 / 10000),2, RoundingMode.FLOOR);
                    moneyText.setTextSize(moneyString1.length()>3?14:21);
                    moneyText.setText(moneyString1);
                }
            }
        });

        imageFile = FileCacheUtil.getCacheFile(this);
        showRareScanTip();
        startScanAnimation();

        // The prompt text comes from a string resource passed through Base64Utils.decodeStr before
        // display.
        contentText.setText(Base64Utils.decodeStr(getString(R.string.pub_identify_scan_a_red_envelope)));
        // The listener is never removed, so touchLocation is refreshed after every layout pass.
        // Passes before the view is measured (width 0) are ignored.
        redPacketLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                if (redPacketLayout.getWidth()<=0){
                    return;
                }
                // Posting defers reading the position until the current layout pass has finished
                // and the on-screen coordinates are final.
                redPacketLayout.post(this::captureTouchLocation);
            }

            // This stores the on-screen point of the red packet's pivot, which is the view centre
            // unless a pivot is set. RedPacketResultActivity receives this point.
            private void captureTouchLocation(){
                int[] xy = new int[2];
                redPacketLayout.getLocationOnScreen(xy);
                xy[0] = (int) (xy[0]+redPacketLayout.getPivotX());
                xy[1] = (int) (xy[1]+redPacketLayout.getPivotY());
                touchLocation = xy;
            }
        });
    }

    private void startScanAnimation() {
        // Posted so that startScaleAnimation sees measured sizes when it sets the pivot.
        scanLayout.post(this::startScaleAnimation);
    }


    private void showRareScanTip() {
        // MMKV flag that limits the guide dialog to a single showing. It is written even when the
        // dialog could not be shown this time.
        boolean isShow = MMKV.defaultMMKV().decodeBool("isShowRareTip");
        if (!isShow){
            if (rareScanTipDialog == null){
                rareScanTipDialog = new RareTipDialog();
            }

            if (!rareScanTipDialog.isAdded() && !getSupportFragmentManager().isDestroyed()){
                QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc","guidepgPopup").send();
                rareScanTipDialog.show(getSupportFragmentManager(),"rareScanTip");
            }
            MMKV.defaultMMKV().encode("isShowRareTip",true);
        }
    }

    private void compressImage(File originFile){
        // Drops a second image while one is still compressing or being recognised; the guard
        // reopens only through dismissDialog.
        if (isCompressing){
            return;
        }
        isCompressing = true;
        showDefaultDialog();
        // Output goes to a tmpImg folder under the app's private files directory, which is created
        // when it is missing.
        String filePath = getFilesDir().getAbsolutePath()+ "/tmpImg";
        if (!FileUtils.isFileExists(filePath)){
            FileUtils.createOrExistsDir(filePath);
        }
        ImageCompressor.compress(this, originFile, filePath, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                dismissDialog();
                // A successful callback with a null file only closes the progress dialog, so no
                // search-loading step follows.
                if (file!=null){
                    compressedFile =  file;
                    showSearchLoading();
                }
            }

            @Override
            public void error(Throwable e) {
                dismissDialog();
                // Clearing compressedFile makes a later recognizeImage show its failure toast
                // instead of recognising a stale image.
                compressedFile = null;
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }
        },null);
    }

    private void showSearchLoading() {
        if (searchLoadingDialog == null){
            searchLoadingDialog = new SearchLoadingDialog();
            searchLoadingDialog.setListener(new CloseHandle() {
                @Override
                public void close() {

                    // Counts closes of the search dialog in MMKV. With scanTime 3, stored values
                    // go 1, 2, then the third close hits 3 % 3 == 0, resets to 0 and plays the box
                    // ad; any other close stores the count and recognises directly. A scanTime of
                    // 0 or less never triggers the ad.
                    int defaultUseFunctionCount = MMKV.defaultMMKV().decodeInt("USE_RED_PACKET_FUNCTION_COUNT_KEY",0);

                    defaultUseFunctionCount = defaultUseFunctionCount+1;
                    if (IdentifyFunctionConfig.getInstance().getScanTime()>0 && defaultUseFunctionCount % IdentifyFunctionConfig.getInstance().getScanTime()==0){

                        MMKV.defaultMMKV().encode("USE_RED_PACKET_FUNCTION_COUNT_KEY",0);
                        showBoxAd();
                    }else {
                        MMKV.defaultMMKV().encode("USE_RED_PACKET_FUNCTION_COUNT_KEY",defaultUseFunctionCount);
                        retryRecognize();
                    }
                }
            });
        }

        // onScanClick and compression success can both ask for this dialog; the isAdded check
        // keeps it from showing twice.
        if (!searchLoadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()){
            searchLoadingDialog.show(getSupportFragmentManager(),"searchLoading");
        }
    }

    private void retryRecognize() {
        // Shows the progress dialog first; recognition, the award request or a failure path later
        // dismisses it.
        showDefaultDialog();
        showRecognizeAd();
    }

    private void setupCamera() {
        if (cameraView != null){
            cameraView.setTakePictureCallBack(new PreviewController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int i) {

                    if (bitmap!=null){
                        boolean saveAvailable =  ImageUtils.save(bitmap,FileCacheUtil.getCacheFile(ScanRedPacketActivity.this), Bitmap.CompressFormat.JPEG);
                        if (saveAvailable){
                            compressImage(FileCacheUtil.getCacheFile(ScanRedPacketActivity.this));
                        }
                    }
                }
            });
        }
    }

    private void clickRedPacket() {
        // A tap on the red packet only opens the withdraw tip dialog.
        showRedPacketTip();
    }

    private void releaseAnimator() {
        // Removing listeners stops the pending onAnimationEnd restart chain, and setting the field
        // to null makes any already-posted restartAnimator a no-op.
        if (scaleAnimator != null){
            scaleAnimator.pause();
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
            scaleAnimator = null;
        }
    }

    /**
     * Closing the award dialog opens the "gethbao_interaction" banner ad slot.
     */
    private void showAwardDialog(long coin) {
        if (awardDialog == null){
            awardDialog = new AwardSuccessDialog();
            awardDialog.setCloseHandle(new CloseHandle() {
                @Override
                public void close() {
                    showRewardAd("gethbao_interaction");
                }
            });
        }

        if (!awardDialog.isAdded() && !getSupportFragmentManager().isDestroyed()){
            QfqStatistics.create("scanGetredpaper_function").params("bindzfb_function_desc","bindzfbPopup").send();
            // decodeInt without a default yields 0 here. The count is reported and stored only
            // while it is at most 4, so it stops growing after reaching 5.
            int defaultShowCount = MMKV.defaultMMKV().decodeInt("awardShowCount");
            if (defaultShowCount<=4){
                defaultShowCount = defaultShowCount+1;
                QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type","领取成功").params("popupTimes_desc",defaultShowCount).send();
                MMKV.defaultMMKV().encode("awardShowCount",defaultShowCount);
            }



            awardDialog.showWithMoney(getSupportFragmentManager(),"awardSuccess",coin);
        }
    }


    /**
     * Does nothing when there is no ad service or the slot is empty; banner visibility changes are
     * ignored.
     */
    private void showRewardAd(String slot){

        if (ServiceManager.getAdService()!=null){
            if (!StringUtils.isEmpty(slot)){
                AdDialog adDialog = new AdDialog(this,slot);
                ServiceManager.getAdService().loadBanner(adDialog, new AdListeners.BannerListener() {
                    @Override
                    public void onVisibilityChanged(boolean isVisible) {

                    }
                });
            }
        }
    }

    private boolean isUserEligible() {
        PayAccount payAccount = UserSessionStore.getInstance().getPayAccount();
        // True only when a pay account exists and reports itself bound.
        return payAccount != null ? UserSessionStore.getInstance().getPayAccount().isBound() : false;
    }

    @Deprecated
    private void showRareBox() {
        if (rareBoxDialog == null) {
            rareBoxDialog = new RareBoxDialog();
            rareBoxDialog.setCloseHandle(new CloseHandle() {
                @Override
                public void close() {
                    showFullScreenVideo();
                }
            });
        }

        if (!rareBoxDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {

            QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc","chestPopup").send();
            int defaultShowCount = MMKV.defaultMMKV().decodeInt("boxShowCount");
            if (defaultShowCount <= 4) {

                defaultShowCount += 1;

                QfqStatistics.create("scanGetredpaper_function").params("chestpopupShow_type",defaultShowCount).send();

                MMKV.defaultMMKV().encode("boxShowCount", defaultShowCount);
            }
            rareBoxDialog.show(getSupportFragmentManager(), "rareBox");
        }
    }

    private void startScaleAnimation() {
        // The pivot is bottom-centre, so the button squashes toward its base.
        scanLayout.setPivotX(scanLayout.getMeasuredWidth() / 2f);
        scanLayout.setPivotY(scanLayout.getMeasuredHeight());

        if (scaleAnimator == null) {
            scaleAnimator = ObjectAnimator.ofFloat(scanLayout, "scaleY", 1f, 0.9f, 1f);
        }
        // One run scales 1 to 0.9 to 1 over 800 ms and repeats once, so a cycle takes about 1600
        // ms. The end listener then waits 470 ms and starts it again.
        scaleAnimator.setDuration(800);
        scaleAnimator.setRepeatCount(1);


        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // handler is created on first use from the thread running the listener, which is
                // the main thread for animator callbacks.
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(this::restartAnimator, 470);
            }


            private void restartAnimator() {
                // The field check lets releaseAnimator stop a restart that has already been
                // posted.
                if (scaleAnimator != null) {
                    scaleAnimator.start();
                }
            }
        });

        scaleAnimator.start();
    }

    private void showResultDialog(GeneralDataBean data, boolean isRare) {

        // A rare result opens RareItemDialog. Accepting it requests the award when the pay account
        // is bound, and otherwise asks the user to bind Alipay first.
        if (isRare) {
            if (rareItemDialog == null) {
                rareItemDialog = new RareItemDialog();
                rareItemDialog.setCallback(new RareItemDialog.DismissCallback() {
                    @Override
                    public void onAccept() {
                        if (isUserEligible()) {
                            requestAward();
                        } else {
                            showBindAlipay();
                        }
                    }
                });
            }

            if (!rareItemDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("openchest_function_type",
                        Base64Utils.decodeStr(getString(R.string.pub_identify_exist_rare_item))).send();
                // Per-dialog show counters follow the same rule: reported and incremented only up
                // to 5.
                int defaultShowCount = MMKV.defaultMMKV().decodeInt("rareItemShowCount");
                if (defaultShowCount<=4){
                    defaultShowCount = defaultShowCount + 1;
                    QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type", Base64Utils.decodeStr(getString(R.string.pub_identify_find_rate_item))).params("popupTimes_desc",defaultShowCount).send();
                    MMKV.defaultMMKV().encode("rareItemShowCount",defaultShowCount);
                }
                rareItemDialog.showRareItem(getSupportFragmentManager(), "rareItem", data);
            }
        } else {
            // A common result only shows item info; this dialog has no follow-up callback.
            if (commonItemDialog == null) {
                commonItemDialog = new ItemInfoDialog();
            }
            if (!commonItemDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("openchest_function_type",
                        Base64Utils.decodeStr(getString(R.string.pub_identify_not_exist_rare_item))).send();
                int defaultCommonItemShowCount = MMKV.defaultMMKV().decodeInt("commonItemShowCount");
                if (defaultCommonItemShowCount<=4){
                    defaultCommonItemShowCount = defaultCommonItemShowCount + 1;
                    QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type", "这件物品太普遍了").params("popupTimes_desc",defaultCommonItemShowCount).send();
                    MMKV.defaultMMKV().encode("commonItemShowCount",defaultCommonItemShowCount);
                }
                commonItemDialog.showWithItem(getSupportFragmentManager(), "commonItem", data);
            }
        }
    }

    private double randomBetween(double min, double max) {
        Random random = new Random();
        // Picks a uniform value in [min, max) and rounds it to two places. With min 0.8, max 1.0
        // and nextDouble 0.537, the value is 0.8 + 0.1074 = 0.9074, which becomes 0.91.
        return Math.round((min + random.nextDouble() * (max - min)) * 100) / 100.0;
    }

    @Deprecated
    private void handleRecognizeResult(boolean sensitive, GeneralResultBeanBaidu result) {

        boolean isRare = true;
        if (sensitive) {
            result.setCuriousIndex(randomBetween(IdentifyFunctionConfig.getInstance().getRareGoodsLimit(), 1.0));
        } else {
            if (HistoryManager.getInstance().hasEnoughTodayRareData()) {
                result.setCuriousIndex(randomBetween(0.0D,IdentifyFunctionConfig.getInstance().getRareGoodsLimit()));
                isRare = false;
            } else if (HistoryManager.getInstance().hasContinuousRareData()){
                result.setCuriousIndex(randomBetween(IdentifyFunctionConfig.getInstance().getRareGoodsLimit(),1D));
            }else {
                isRare = false;

                if (result != null) {
                    if (result.getResult() != null) {
                        if (result.getResult().size() > 0) {
                            GeneralDataBean tempData = result.getResult().get(0);
                            RareBean rareBean = new RareBean();
                            rareBean.setDateTime(TimeUtils.getNowMills());
                            // new BigDecimal(double) keeps the exact binary value of the score and
                            // of the limit, so the comparison is not affected by decimal rounding.
                            BigDecimal score = new BigDecimal(tempData.getScore());

                            // Rarity is one minus the score. A score of 0.12 gives 0.88, which
                            // beats a limit of 0.8; a value equal to the limit counts as not rare.
                            BigDecimal curiousIndex = BigDecimal.ONE.subtract(score);

                            // 保留两位小数后存储
                            tempData.setCuriousIndex(curiousIndex.setScale(2, RoundingMode.HALF_UP).doubleValue());

                            String logMsg = "subtract--->" + curiousIndex.toPlainString();

                            double rareRange =IdentifyFunctionConfig.getInstance().getRareGoodsLimit();

                            isRare = curiousIndex.compareTo(new BigDecimal(rareRange)) > 0;
                        }
                    }
                }
            }
        }
        // Every outcome is stored, so the HistoryManager checks above see this scan next time.
        saveRecord(isRare);
        if (isRare&&!sensitive){
            QfqStatistics.create("scanGetredpaper_function").params("scanUniquegoods_user","").send();
        }
        showResultDialog(result == null ? null : result.getMaxData(), isRare);
    }

    private void saveRecord(boolean isRare) {
        RareBean rareBean = new RareBean();
        rareBean.setIsRare(isRare);
        rareBean.setDateTime(TimeUtils.getNowMills());
        try {
            // Insert failures are printed and swallowed, so the result dialog still appears.
            HistoryManager.getInstance().getRareDataDao().insert(rareBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestScanAward(boolean sensitive, GeneralDataBean item) {
        // type is 3 when the keyword matched and 2 otherwise. ApiConfig.isTestEnv selects which
        // base-URL key builds the endpoint.
        WebRequest request = WebRequest.createSync(UrlBuilder.buildUrl(BaseApplication.instance, ApiConfig.isTestEnv() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !ApiConfig.isTestEnv()), "scan/scan-hong-bao-award")
                .addParam("type", sensitive ? 3 : 2);
        ApiClient.ApiCallback<CoinPayout> callback = new ApiClient.ApiCallback<CoinPayout>() {

            @Override
            public Class<CoinPayout> getClazz() {
                return CoinPayout.class;
            }

            @Override
            public void onSuccess(CoinPayout result) {
                // Both callbacks call dismissDialog, which closes the progress dialog and also
                // reopens compression for the next image.
                dismissDialog();
                // Only a non-null payout with isResult true opens the result screen; otherwise
                // nothing further happens.
                if (result != null && result.isResult()) {
                    Log.e(TAG, "result.Coin--->" + result.getCoin());
                    showScanResult(result.getCoin(), sensitive, item);
                }
            }

            @Override
            public void onFailure(int code, String msg, JSONObject object) {
                dismissDialog();
                ToastUtils.showShort("errorCode:" + code + ",errorMsg:" + msg);
            }
        };
        request.send(callback);
    }

    private void showScanResult(double coin, boolean sensitive, GeneralDataBean item) {
        // touchLocation may still be null if the red packet view was never laid out with a width.
        RedPacketResultActivity.launch(this, coin, sensitive, item, touchLocation);
    }

    private void requestAward() {
        // Award request of type 1. onFinish closes the progress dialog whether or not the call
        // succeeded.
        showDefaultDialog();
        WebRequest.createSync(UrlBuilder.buildUrl(BaseApplication.instance, ApiConfig.isTestEnv() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !ApiConfig.isTestEnv()), "scan/scan-hong-bao-award")
                .addParam("type", 1)
                .send(new ApiClient.ApiCallback<CoinPayout>() {

                    @Override
                    public Class<CoinPayout> getClazz() {
                        return CoinPayout.class;
                    }

                    @Override
                    public void onSuccess(CoinPayout result) {
                        if (result != null) {
                            if (result.isResult()) {
                                // The coin is cast to long, so a fractional amount such as 12.9 is
                                // truncated to 12.
                                showAwardDialog((long) result.getCoin());
                            }
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Closing without binding opens the "bindzfb_interaction" ad. A successful bind reloads user
     * info and retries the award request.
     */
    public void showBindAlipay() {
        if (bindAlipayDialog == null) {
            bindAlipayDialog = new BindAlipayDialog();
            bindAlipayDialog.setCallback(new BindAlipayDialog.BindCallback() {
                @Override
                public void close() {
                    showRewardAd("bindzfb_interaction");
                }

                @Override
                public void onBound() {
                    LoginManager.getInstance().fetchUserInfo(ScanRedPacketActivity.this);
                    requestAward();
                }
            });
        }
        if (!bindAlipayDialog.isAdded() && !getSupportFragmentManager().isDestroyed()){

            QfqStatistics.create("scanGetredpaper_function").params("unbindzfb_function_desc","unbindzfbPopup").send();

            bindAlipayDialog.show(getSupportFragmentManager(),"bindAlipay");
        }
    }

    private void showRedPacketTip() {
        if (redPacketTipDialog == null) {
            // The withdraw dialog is created on first tap and reused after that.
            redPacketTipDialog = new WithdrawDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !redPacketTipDialog.isAdded()) {
            redPacketTipDialog.showWithClassTag(getSupportFragmentManager());
        }
    }

    /**
     * Whether or not the video succeeds, its response continues into recognition with a progress
     * dialog.
     */
    private void showFullScreenVideo() {
        if (ServiceManager.getAdService() == null){
            return;
        }
        AdDialog adDialog = new AdDialog(this);
        adDialog.setSlot("openbox_fullscreen");
        ServiceManager.getAdService().loadRewardVideo(adDialog, new AdListeners.VideoListener() {
            @Override
            public void onResponse(boolean success, String msg) {
                showDefaultDialog();
                showRecognizeAd();
            }
        });
    }


    private void showRecognizeAd() {
        // Access token type 2 is refreshed first if it has expired. A refresh error only closes
        // the progress dialog, and recognition does not run.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, new RewardAdHelper() {
                @Override
                public void success() {
                    recognizeImage();
                }

                @Override
                public void error() {
                    dismissDialog();
                }
            });
        } else {
            recognizeImage();
        }
    }


    private void showBoxAd() {

        // Ad type 2 loads a full-screen video and type 3 loads a banner; any other value loads a
        // normal video. With no ad service, or after any ad outcome, recognition continues.
        int currentAdType = IdentifyFunctionConfig.getInstance().getScanGetHongbaoAdType();

        AdDialog adDialog = new AdDialog(this);
        adDialog.setSlot(IdentifyFunctionConfig.getInstance().getGethongbaoEvent());
        if (currentAdType == 2) {
            adDialog.setFullscreen(true);
        }
        if (ServiceManager.getAdService() == null) {
            retryRecognize();
            return;
        }
        if (currentAdType == 3) {

            ServiceManager.getAdService().loadBanner(adDialog, new AdListeners.BannerListener() {
                @Override
                public void onVisibilityChanged(boolean isVisible) {
                    retryRecognize();
                }
            });
        } else {
            ServiceManager.getAdService().loadVideo(adDialog, new AdListeners.VideoListener() {
                @Override
                public void onResponse(boolean success, String msg) {
                    retryRecognize();
                }
            });
        }
    }

    private void recognizeImage() {
        // Reached when compression failed or never ran. The user gets a toast and the progress
        // dialog is closed.
        if (compressedFile == null){
            ToastUtils.showShort("扫描失败，压缩图片不存在,请重新扫一扫");
            dismissDialog();
            return;
        }
        try {
            SortedResultParser sortedResultParser = new SortedResultParser();
            IdentifyManager.getInstance().identifyImage(13, compressedFile.getAbsolutePath(), sortedResultParser, new OcrCallback<GeneralResultBeanBaidu>() {
                @Override
                public void onError(IdentifyException error) {
                    dismissDialog();
                    if (error != null) {
                        ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                    }else {
                        ToastUtils.showShort("识别失败");
                    }

                }

                @Override
                public void onSuccess(GeneralResultBeanBaidu result) {
                    // Only a result whose max data has a non-empty keyword continues to the award
                    // request, which closes the dialog itself; all other results fall through to
                    // dismissDialog.
                    if (result != null) {
                        if (result.getMaxData()!=null) {
                            if (!StringUtils.isEmpty(result.getMaxData().getKeyword())) {
                                if (compressedFile!=null){
                                    result.setOriginFilePath(compressedFile != null ? compressedFile.getAbsolutePath() : null);
                                }
                                Log.e(TAG, "result---->"+result.getMaxData().toString() );
                                boolean resultSensitive = true;

                                GeneralDataBean tempData = result.getMaxData();
                                List<String> sensitiveKeyWords = IdentifyFunctionConfig.getInstance().getKeywords();
                                // The result is treated as sensitive when the keyword contains any
                                // configured word. With words ["coin","note"], the keyword
                                // "banknote" matches at "note". An empty or missing list gives
                                // false.
                                if (sensitiveKeyWords != null && !sensitiveKeyWords.isEmpty()) {

                                    for (String word : sensitiveKeyWords) {
                                        if (tempData.getKeyword().contains(word)) {
                                            resultSensitive = true;
                                            break;
                                        }else {
                                            resultSensitive = false;
                                        }
                                    }
                                } else {
                                    resultSensitive = false;
                                }
                                requestScanAward(resultSensitive, tempData);
                                // Returning here leaves the progress dialog open for
                                // requestScanAward to close.
                                return;
                            }
                        }
                    }
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously by identifyImage are only printed.
            e.printStackTrace();
        }

    }

    @Override
    public int getMainThemeColor() {
        // Returns 0 as the theme colour to BaseDialogActivity.
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4000 carries the album pick. The returned URI is turned into a file, and a
        // null file is ignored.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK && data != null) {
                Uri photoUri = data.getData();

                String filePath = photoUri.getPath();
                File temp = UriUtils.uri2File(photoUri);
                if (temp!=null){
                    compressImage(temp);
                }
            }
        }
    }

    private void showAlbumPermissionTips() {
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            // The picker opens only when the permission dialog reports that access was granted.
            albumPermissionDialog.setCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean grant) {
                    if (grant) {
                        ImagePicker.getInstance().pickImageFromActivity(ScanRedPacketActivity.this);
                    }
                }
            });
        }

        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }


    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc","closeBtn").send();
        finish();
    }

    private void onAlbumClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc","albumBtn").send();
        String[] permissions;
        // On Android 13 and later, only READ_MEDIA_IMAGES is checked; earlier versions use the
        // storage permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }

        if (permissions != null && permissions.length > 0) {
            // When permission is already granted, the picker opens directly without the
            // explanation dialog.
            if (PermissionUtils.isGranted(permissions)) {
                ImagePicker.getInstance().pickImageFromActivity(this);
            } else {
                showAlbumPermissionTips();
            }
        }
    }

    private void onScanClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc","scanBtn").send();
        if (cameraView != null) {
            // The capture is asynchronous. The search dialog opens immediately, and the picture
            // callback then compresses the image.
            cameraView.takePicture();
            showSearchLoading();
        }
    }

    private void setupClickListeners() {
        // The picture callback is registered before the scan button becomes clickable, so a
        // capture always has a receiver.
        setupCamera();
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(albumLayout, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(scanLayout, this::onScanClick);
        QfqFunctionUtil.setClickEvent(redPacketLayout, this::clickRedPacket);
    }

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);

        parentLayout = findViewById(R.id.cl_parent);
        closeView = findViewById(R.id.iv_close);
        scanLayout = findViewById(R.id.ll_scan);
        albumLayout = findViewById(R.id.ll_album);
        contentText = findViewById(R.id.tv_content);
        redPacketLayout = findViewById(R.id.cl_red_packet);
        moneyText = findViewById(R.id.tv_money);
        // Copies the parent layout's current constraints into constraintSet.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }





    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // The camera is opened on every resume and released in onStop, so it reopens after the
            // album picker or a result screen returns.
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
    public void onDestroy() {
        super.onDestroy();
        // Stops the looping scale animation so its posted restart does nothing after destruction.
        releaseAnimator();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Clearing the flag here ties the compression guard to the progress dialog: the next image
        // is accepted once the current flow has closed its dialog.
        isCompressing = false;
    }



}
