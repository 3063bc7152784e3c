/*
 * Lets the user pick which body part to scan. onInit binds four views, attaches click handlers,
 * then optionally requests an interaction ad. Each of the three part buttons goes through
 * openBodyPartDetail, which logs a "scanbone_function" event with the part's display label and
 * then opens BodyScanActivity with the part key in the "bodyPart" extra. The back button logs the
 * same event name under a different parameter before finishing.
 */
package app.scanner.identify.base.identify.feature.bodyscan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ads.util.AdBannerHelper;
import ads.AdLoader2;
import app.sdk.ServiceManager;
import ai.vision.IdentifyManager;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.identify.AppResources;

import com.blankj.utilcode.util.StringUtils;


import popup.config.AdDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectBodyPartActivity extends BaseActivity {

    private TextView leftHandText;
    private TextView rightHandText;
    private TextView rightFootText;
    private ImageView backView;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_select_body_part;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // bindViews must precede setListeners, since the click events are attached to the bound
        // view fields.
        bindViews();
        setListeners();
        init();
    }

    private void init() {
        // Show an interaction ad on this screen when ads are enabled
        if (ServiceManager.getAppInfo().isAdEnabled()) {
            if (ServiceManager.getAdService() != null) {
                AdDialog adDialog = new AdDialog(this);
                adDialog.setPosition("selectposition_interaction");
                // Each callback forwards its arguments to AdBannerHelper, except visibility
                // changes, which are ignored.
                ServiceManager.getAdService().loadAd(adDialog, new AdLoader2.InteractionAdListener() {

                    @Override
                    public void onResponse(boolean filled, String msg) {
                        AdBannerHelper.onBannerShown(this, filled, msg);
                    }

                    @Override
                    public void onAdClicked() {
                        AdBannerHelper.onBannerReady(this);
                    }

                    @Override
                    public void onAdShow() {
                        AdBannerHelper.onBannerClick(this);
                    }

                    @Override
                    public void onSkip() {
                        AdBannerHelper.onBannerSkip(this);
                    }

                    @Override
                    public void onVisibilityChanged(boolean isVisible) {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        AdBannerHelper.onBannerError(this, errorCode, msg);
                    }
                });
            }
        }
    }

    private void bindViews() {
        leftHandText = findViewById(AppResources.id.tv_left_hand);
        rightHandText = findViewById(AppResources.id.tv_right_hand);
        backView = findViewById(AppResources.id.iv_back);
        rightFootText = findViewById(AppResources.id.tv_right_foot);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClicked);
        QfqFunctionUtil.setClickEvent(leftHandText, this::onLeftHandClicked);
        QfqFunctionUtil.setClickEvent(rightHandText, this::onRightHandClicked);
        QfqFunctionUtil.setClickEvent(rightFootText, this::onRightFootClicked);
    }

    private void onBackClicked() {
        // Uses the same event name as reportScanType but the "scanbone_function_desc" key, so back
        // presses and part choices are told apart only by their parameter.
        QfqStatistics.create("scanbone_function")
                .params("scanbone_function_desc", "backBtn")
                .send();
        finish();
    }

    private void onLeftHandClicked() {
        openBodyPartDetail("LEFT_HAND");
    }

    private void onRightHandClicked() {
        openBodyPartDetail("RIGHT_HAND");
    }

    private void onRightFootClicked() {
        openBodyPartDetail("RIGHT_FOOT");
    }

    /**
     * The same key string is both the label lookup key in reportScanType and the "bodyPart" extra
     * value. The statistic is sent first, then the scan screen is started without finishing this
     * one, so back returns here.
     */
    private void openBodyPartDetail(String type) {
        reportScanType(type);
        Intent intent = new Intent(this, BodyScanActivity.class);
        intent.putExtra("bodyPart", type);
        startActivity(intent);
    }

    private void reportScanType(String part) {
        // The label is looked up from IdentifyManager for the given key, e.g. "LEFT_HAND"; when it
        // comes back empty no event is sent, but openBodyPartDetail still opens the scan screen.
        String title = IdentifyManager.getInstance().getPositionLabel(this, part);
        if (!StringUtils.isEmpty(title)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", title)
                    .send();
        }
    }
}
