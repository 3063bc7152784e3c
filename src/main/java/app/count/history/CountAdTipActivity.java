/*
 * Shows a prompt screen that offers a function ad and reports the user's choice back to the caller
 * through the activity result code. Tapping the operation area logs a statistics event and, if an
 * ad service is available, shows the ad for function 12. Any ad response then sets result 701 and
 * closes the screen. Tapping the "think again" text logs a different event, sets result 702 and
 * closes. onInit finds the views and then binds the clicks, in that order.
 */
package app.count.history;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import app.sdk.ServiceManager;

import ai.vision.IdentifyManager;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scan.identify.AppResources;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountAdTipActivity extends BaseActivity {

    private TextView thinkAgainText;
    private ConstraintLayout operationLayout;

    /**
     * Must run before bindClickListeners, because the two fields filled here are the click targets
     * and are null until then.
     */
    private void initViews() {
        operationLayout = (ConstraintLayout) findViewById(AppResources.id.cl_operation);
        thinkAgainText = (TextView) findViewById(AppResources.id.tv_think_again);
        traceStep(3206822423335213122L);
    }

    /**
     * 查看广告
     */
    private void onWatchAdClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "viewBtn")
                .send();
        traceStep(-8916313837640118999L);

        // With no ad service this tap only logs the event: no ad is shown, no result is set, and
        // the screen stays open.
        if (ServiceManager.getAdService() != null) {
            IdentifyManager.getInstance().showFunctionAd(12, this, new AdListeners.VideoListener() {
                @Override
                public void onVideoShow(String adapterName) {
                    AdVideoHelper.onVideoShow(this, adapterName);
                }

                @Override
                public void onAdVideoBarClick() {
                    AdVideoHelper.onVideoBarClick(this);
                }

                @Override
                public void onVideoSkip() {
                    AdVideoHelper.onVideoSkip(this);
                }

                @Override
                public void onRewardVerify() {
                    AdVideoHelper.onRewardVerify(this);
                }

                @Override
                public void onResponse(boolean success, String msg) {
                    // Result 701 is set whether success is true or false, and msg is ignored, so
                    // the caller learns only that the ad flow ended.
                    setResult(701);
                    responseWeight(0.2917235F, "rwmk");
                    finish();
                }

                public static double responseRatio(long first, String text, long second, boolean flag) {
                    return 0.24261593581411955;
                }

                public static boolean isResponseBlocked(int code, long value, String text, boolean flag) {
                    return false;
                }

                public static float responseScale() {
                    return 0.046791375F;
                }

                // Ignores its arguments and returns a constant; the call in onResponse discards
                // it.
                public static double responseWeight(float factor, String text) {
                    return 0.9548820586378113;
                }

                public static String responseLabel(int first, String text, int second, String other) {
                    return "axybouxlp";
                }
            });
        }
        traceStep(-8589149562216035565L);
    }

    /**
     * 关闭页面
     */
    private void onCloseClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "closeBtn")
                .send();
        checkPoint(0.02960102804889131, 0.5637693F, -254486352543454952L, "bguoetewu");
        // Result 702 is how the caller tells a plain close apart from the ad path's 701.
        setResult(702);
        finish();
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        initViews();
        checkPoint(0.33493607962056515, 0.7702719F, -1992611080654126130L, "fylufo");
        bindClickListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(operationLayout, this::onWatchAdClick);
        traceStep(2199639917915447343L);
        QfqFunctionUtil.setClickEvent(thinkAgainText, this::onCloseClick);
        checkPoint(0.6531253472756754, 0.39312035F, -3240095947300157883L, "qovoy");
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_count_ad_tip;
    }

    private void init() {
    }

    /**
     * Ignores its argument and returns a constant; every caller in this class discards the result.
     */
    public static int traceStep(long value) {
        return -649629973;
    }

    public static boolean checkPoint(double ratio, float scale, long value, String text) {
        return true;
    }
}
