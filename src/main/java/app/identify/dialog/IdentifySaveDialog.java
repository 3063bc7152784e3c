/*
 * Shows a confirmation window for copying or saving an identify result, with the mode (1 copy, 2
 * save) and the identify type read from the launching intent. Tapping the save area logs a click
 * and asks the ad service to show an ad for the "save_copy_reward" scene. When the ad reports
 * back, or at once if no ad service is registered, onConfirm sets result 102 for copy or 101 for
 * save and finishes. The X logs a close event and finishes with no result. Each analytics event is
 * sent only when both the function label and the action label are non-empty.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.identify.R;

import com.blankj.utilcode.util.StringUtils;

import app.sdk.ServiceManager;


import ai.vision.IdentifyManager;

import popup.config.AdDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifySaveDialog extends BaseActivity {
    private ImageView closeButton;
    private LinearLayout saveLayout;
    private TextView contentText;
    /**
     * 1 means copy and 2 means save; it is -1 when the intent lacks the extra. Any other value
     * leaves the text as laid out, gives a null action label and sets no result.
     */
    private int saveOrCopyMode;
    /**
     * Set on the first save tap, so later taps return early instead of starting another ad
     * request.
     */
    private boolean busy = false;
    private int identifyType;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            saveOrCopyMode = getIntent().getIntExtra("SAVE_OR_COPY_KEY", -1);
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        bindViews();
        bindListeners();
        init();
        reportShow();
    }

    /**
     * Has the two-argument shape of the callback passed to showAd; neither argument is read.
     */
    private void handleResult(boolean success, String message) {
        onConfirm();
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_save;
    }

    private void init() {
        if (saveOrCopyMode == 1) {
            // 复制
            contentText.setText(getResources().getString(R.string.pub_identify_copy_tip_content));
        } else if (saveOrCopyMode == 2) {
            // 保存
            contentText.setText(getResources().getString(R.string.pub_identify_save_tip_content));
        }
    }

    /**
     * Returns the localized copy or save label used as the action in analytics, or null for any
     * other mode, which makes every report method skip sending.
     */
    private String getActionLabel() {
        String analyticActionText = null;
        if (saveOrCopyMode == 1) {
            // 复制
            analyticActionText = getResources().getString(R.string.pub_identify_copy);
        } else if (saveOrCopyMode == 2) {
            // 保存
            analyticActionText = getResources().getString(R.string.pub_identify_save);
        }
        return analyticActionText;
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        saveLayout = findViewById(R.id.ll_save);
        contentText = findViewById(R.id.tv_content);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseButtonClicked);
        QfqFunctionUtil.setClickEvent(saveLayout, this::onSaveClicked);
    }


    private void reportShow() {
        String analyticsLabel = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        String analyticActionText = getActionLabel();
        // StringUtils.isEmpty treats null as empty, so mode -1 gives a null action label and no
        // event is sent.
        if (!StringUtils.isEmpty(analyticsLabel) && !StringUtils.isEmpty(analyticActionText)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", analyticsLabel)
                    .params("user_function_type", analyticActionText)
                    .params("user_function_desc", "winShow").send();
        }
    }


    private void reportClick() {
        String analyticsLabel = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        String analyticActionText = getActionLabel();
        if (!StringUtils.isEmpty(analyticsLabel) && !StringUtils.isEmpty(analyticActionText)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", analyticsLabel)
                    .params("user_function_type", analyticActionText)
                    .params("user_function_desc", "btnClick").send();
        }
    }

    private void onSaveClicked() {
        if (busy) {
            return;
        }
        // The click is logged before busy is set, so only the first tap produces a btnClick event.
        reportClick();
        busy = true;
        requestReward("save_copy_reward");
    }


    /**
     * Logs winClose and then finishes without calling setResult, so the caller gets the activity's
     * default result.
     */
    private void onCloseButtonClicked() {
        onCloseClicked();
        finish();
    }

    private void onCloseClicked() {
        String analyticsLabel = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        String analyticActionText = getActionLabel();
        if (!StringUtils.isEmpty(analyticsLabel) && !StringUtils.isEmpty(analyticActionText)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", analyticsLabel)
                    .params("user_function_type", analyticActionText)
                    .params("user_function_desc", "winClose").send();
        }
    }

    private void requestReward(String scene) {
        // An empty scene returns without confirming, which leaves busy set and the dialog open.
        if (StringUtils.isEmpty(scene)) {
            return;
        }
        // With no ad service, the result is confirmed directly, as it is after any ad outcome.
        if (ServiceManager.getAdService() != null) {
            AdDialog dialog = new AdDialog(this);
            dialog.setScene(scene);
            ServiceManager.getAdService().showAd(dialog, this::handleResult);
        } else {
            onConfirm();
        }
    }

    private void onConfirm() {


        // Copy (1) gives result 102 and save (2) gives 101; any other mode finishes with no result
        // set.
        if (saveOrCopyMode == 1) {
            // 复制
            setResult(102);
        } else if (saveOrCopyMode == 2) {
            // 保存
            setResult(101);
        }
        finish();

    }

}
