/*
 * Shows a fixed success message whose only control, the OK text, closes the activity; nothing is
 * read from the intent and no result is set.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.identify.R;


import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifySaveSuccessDialog extends BaseActivity {
    private TextView okButton;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_identify_save_success;
    }

    /**
     * Empty, so everything shown comes from the layout.
     */
    private void init() {
    }

    private void bindViews() {
        okButton = findViewById(R.id.tv_okay);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(okButton, this::onOkClicked);
    }

    /**
     * Finishing is the only effect, so the caller gets the default result.
     */
    private void onOkClicked() {
        finish();
    }
}
