/*
 * Shows a scanned QR result taken from the "IDENTIFY_QR_CODE_RESULT_DATA" intent extra, along with
 * the current time, and offers a button that copies the text to the clipboard. onInit reads the
 * extra before it looks up the views, binds the back and copy clicks, and then fills in the text
 * fields.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.scanner.identify.R;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanQrResultActivity extends BaseActivity {


    private ImageView backButton;


    private TextView copyButton;

    private TextView contentText;

    private TextView dateText;





    /**
     * 识别内容
     */
    private String resultText;




    /**
     * An empty or missing result leaves contentText as the layout defines it. The date shown is
     * the moment this screen opens, formatted with two spaces between the date and the time, not
     * the time of the scan.
     */
    private void init() {
        if (!StringUtils.isEmpty(resultText)) {
            contentText.setText(resultText);
        }
        dateText.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd  HH:mm")));
    }

    /**
     * With no result text, the method returns before touching the clipboard, so no success toast
     * appears.
     */
    private void copyContent() {
        if (StringUtils.isEmpty(resultText)) {
            return;
        }
        ClipboardUtils.copyText(resultText);
        ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
    }


    private void onBackClick() {
        finish();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        contentText = findViewById(R.id.tv_content);
        copyButton = findViewById(R.id.tv_copy);
        dateText = findViewById(R.id.tv_date);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(copyButton, () -> copyContent());

    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // resultText stays null when the extra is absent, and both init and copyContent treat
            // that as empty.
            resultText = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_scan_qr_code_result;
    }

    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }
}
