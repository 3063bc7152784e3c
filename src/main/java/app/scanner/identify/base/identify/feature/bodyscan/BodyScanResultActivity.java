/*
 * Shows a fixed result picture for the body part passed in the "bodyPart" extra, and records
 * statistics for showing the result, going back and scanning again. onInit reads the extra, binds
 * views and wires clicks before init, because init needs resultImage to be bound. Both buttons log
 * an event and then close this page.
 */
package app.scanner.identify.base.identify.feature.bodyscan;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.identify.AppResources;

import com.blankj.utilcode.util.StringUtils;

import ads.util.AdListeners;
import ads.InteractionListenerDefaults;

import ai.vision.IdentifyManager;

import app.sdk.ServiceManager;

import popup.config.AdDialog;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BodyScanResultActivity extends BaseActivity {

    private TextView restartScanView;
    private ImageView backView;
    private ImageView resultImage;

    private String bodyPart;


    private void init() {
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "showResult").send();
        }
        // Switching on a null String throws NullPointerException. StringUtils.isEmpty is true for
        // null, so this check guards the switch.
        if (!StringUtils.isEmpty(bodyPart)) {
            // -1 marks "no match". A part outside the three cases, such as "LEFT_FOOT", leaves
            // whatever image the layout already sets.
            int resId = -1;
            switch (bodyPart) {
                case "RIGHT_FOOT":
                    resId = AppResources.drawable.pub_identify_4_right_foot_result;
                    break;
                case "RIGHT_HAND":
                    resId = AppResources.drawable.pub_identify_4_right_hand_result;
                    break;
                case "LEFT_HAND":
                    resId = AppResources.drawable.pub_identify_4_left_hand_result;
                    break;
            }
            if (resId != -1) {
                resultImage.setImageResource(resId);

            }

        }

    }

    private void onBackClicked() {
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "showResult_backBtn").send();
        }
        finish();
    }

    private void onRestartScanClicked() {
        String positionLabel = IdentifyManager.getInstance().getPositionLabel(this, bodyPart);
        if (!StringUtils.isEmpty(positionLabel)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", positionLabel)
                    .params("beginscan_funciton_desc", "scanagainBtn").send();
        }
        // Scanning again only finishes this page. The scan screen beneath it resumes and reopens
        // its camera.
        finish();
    }

    private void openContinueScanAd() {
        // The interaction ad is requested only when an ad service exists. Closing the ad finishes
        // this page.
        if (ServiceManager.getAdService() != null) {
            AdDialog adRequest = new AdDialog(this);
            adRequest.setPosition("continueScan_interaction");
            ServiceManager.getAdService().showInteractionAd(adRequest, new AdListeners.InteractionListener() {
                @Override
                public void onAdClose(boolean closed) {
                    // The outer this is needed here because a plain this would refer to the
                    // listener, not the activity.
                    BodyScanResultActivity.this.finish();
                }

                @Override
                public void onAdClicked() {
                    // These callbacks forward the listener itself to the shared default handlers.
                    InteractionListenerDefaults.onAdClicked(this);
                }

                @Override
                public void onAdShow() {
                    InteractionListenerDefaults.onAdShow(this);
                }

                @Override
                public void onError(int code, String msg) {
                    InteractionListenerDefaults.onError(this, code, msg);
                }

                @Override
                public void onResponse(boolean success, String msg) {
                    InteractionListenerDefaults.onResponse(this, success, msg);
                }

                @Override
                public void onSkip() {
                    InteractionListenerDefaults.onSkip(this);
                }
            });
        }
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClicked());
        QfqFunctionUtil.setClickEvent(restartScanView, () -> onRestartScanClicked());
    }

    private void bindViews() {
        resultImage = findViewById(AppResources.id.iv_result);
        backView = (ImageView) findViewById(AppResources.id.iv_back);
        restartScanView = (TextView) findViewById(AppResources.id.tv_restart_scan);


    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            bodyPart = getIntent().getStringExtra("bodyPart");
        }
        bindViews();
        bindClickListeners();
        init();

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_body_scan_result;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }
}
