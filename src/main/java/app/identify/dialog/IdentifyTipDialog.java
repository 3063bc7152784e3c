/*
 * Shows a tip window for one identify function, taking its icon and tip text from the
 * IDENTIFY_TYPE extra (1 to 7) and passing the optional typeIds array on. If there is no type, the
 * activity finishes before any view is bound. Tapping the operation area logs a click and asks
 * IdentifyManager to show the function's ad. Its callback starts code scanning for type 1, or
 * opens the identify screen for any other type, and then finishes. Analytics go to
 * "scan_use_function" only when the manager returns a non-empty label.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ai.vision.IdentifyManager;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.identify.R;

import com.blankj.utilcode.util.StringUtils;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTipDialog extends BaseActivity {

    private LinearLayout operationLayout;
    private boolean busy;
    private TextView operationText;

    private TextView contentText;
    /**
     * Stays -1 when the intent is null or lacks the extra, and onInit then closes the dialog.
     */
    private int identifyType = -1;
    private ImageView closeButton;
    private ImageView iconView;
    /**
     * Passed unchanged to openIdentifyActivity; it is null when the intent has no typeIds extra.
     */
    private int[] typeIds;


    @Override
    public void onInit(@Nullable Bundle bundle) {
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            typeIds = getIntent().getIntArrayExtra("typeIds");
        }
        // Returns right after finish, so no view lookups or analytics run for a dialog without a
        // type.
        if (identifyType == -1) {
            finish();
            return;
        }
        // reportShow needs only identifyType, so it can run before the views are bound; init must
        // follow bindViews because it writes into iconView and contentText.
        reportShow();
        bindViews();
        bindListeners();
        init();
    }

    private void init() {
        String text = "";
        // Only type 7 also relabels the operation button; types 1 to 6 keep the operation text
        // from the layout, and any other value leaves the icon and tip text as the layout defines
        // them.
        switch (identifyType) {
            case 1:
                iconView.setImageResource(R.drawable.pub_identify_4_qr_code_icon_v1);
                text = getResources().getString(R.string.pub_identify_qr_code_tip);
                contentText.setText(text);
                break;
            case 2:
                iconView.setImageResource(R.drawable.pub_identify_4_word_icon_v1);
                text = getResources().getString(R.string.pub_identify_word_tip);
                contentText.setText(text);
                break;
            case 3:
                iconView.setImageResource(R.drawable.pub_identify_4_fruit_icon_v1);
                text = getResources().getString(R.string.pub_identify_fruit_tip);
                contentText.setText(text);
                break;
            case 4:
                iconView.setImageResource(R.drawable.pub_identify_4_plant_icon_v1);
                text = getResources().getString(R.string.pub_identify_plant_tip);
                contentText.setText(text);
                break;
            case 5:
                iconView.setImageResource(R.drawable.pub_identify_4_animal_icon_v1);
                text = getResources().getString(R.string.pub_identify_animal_tip);
                contentText.setText(text);
                break;
            case 6:
                iconView.setImageResource(R.drawable.pub_identify_4_car_icon_v1);
                text = getResources().getString(R.string.pub_identify_car_tip);
                contentText.setText(text);
                break;
            case 7:
                iconView.setImageResource(R.drawable.pub_identify_4_measure_icon_v1);
                text = getResources().getString(R.string.pub_identify_measure_tip);
                contentText.setText(text);
                operationText.setText(getResources().getString(R.string.pub_identify_to_measure));
                break;
        }
    }


    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_tip;
    }

    private void bindViews() {
        operationLayout = findViewById(R.id.ll_operation);
        contentText = findViewById(R.id.tv_content);
        closeButton = findViewById(R.id.iv_close);
        iconView = findViewById(R.id.iv_icon);
        operationText = findViewById(R.id.tv_operation);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(operationLayout, this::startOperation);

    }

    private void onCloseClicked() {
        String analyticsLabel = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(analyticsLabel)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", analyticsLabel)
                    .params("use_function_desc", "winClose").send();
        }
        finish();
    }

    private void startOperation() {
        // The click is logged before the busy check, so each repeated tap while the ad is pending
        // sends a btnClick event, but only the first tap requests an ad.
        reportClick();
        if (busy) {
            return;
        }
        busy = true;
        IdentifyManager.getInstance().showFunctionAd(identifyType, this, this::onComplete);
    }


    /**
     * Neither success nor message is read, so the next screen opens whatever the ad outcome.
     */
    private void onComplete(boolean success, String message) {
        if (identifyType == 1){
            // Scanning starts on the activity returned by the manager's getActivity() rather than
            // on this one, which finishes right after.
            IdentifyManager.getInstance().startScanCode(IdentifyManager.getInstance().getActivity(),false);
        } else {
            IdentifyManager.getInstance().openIdentifyActivity(this, identifyType, typeIds);

        }
        // Closes the tip after either branch; busy is never reset because the activity ends here.
        finish();
    }

    private void reportShow() {
        String analyticsLabel = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(analyticsLabel)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", analyticsLabel)
                    .params("use_function_desc", "winShow").send();
        }
    }

    private void reportClick() {
        String analyticsLabel = IdentifyManager.getInstance().getFunctionLabel(this, identifyType);
        if (!StringUtils.isEmpty(analyticsLabel)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", analyticsLabel)
                    .params("use_function_desc", "btnClick").send();
        }

    }
}
