/*
 * Shows the text decoded from a QR code, passed in the intent extra IDENTIFY_QR_CODE_RESULT_DATA,
 * and lets the user copy it to the clipboard. onInit closes the screen at once when the text is
 * missing or empty. Otherwise it binds views and click handlers before init writes the text into
 * tvContent, which copyResult later reads back. init also asks UsageCounter whether an ad dialog
 * should be registered for this use. onDestroy resets the shared loading flag and cancels any
 * timer that is set.
 */
package app.identify.result;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.dialog.IdentifySaveDialog;
import app.module.identify.R;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.sdk.ServiceManager;


import ai.vision.UsageCounter;
import ai.vision.IdentifyManager;

import popup.config.AdDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeResultActivity extends BaseActivity {
    
    private Timer timer;
    private TimerTask timerTask;
    
    private String qrContent;
    private ImageView ivBack;
    private TextView tvContent, tvCopy;
    
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_qr_code_result;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            trackEvent("jvimyde", false, false, 3842665076488641718L);
            qrContent = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }

        // Calling finish() does not stop the method, so the return keeps views from being bound
        // for a screen that is closing.
        if (StringUtils.isEmpty(qrContent)) {
            finish();
            noOp();
            return;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        noOp();
        bindViews();

        bindListeners();

        init();
        checkpoint();
    }


    private void bindViews() {

        ivBack = findViewById(R.id.iv_back);
        tvContent = findViewById(R.id.tv_content);
        checkpoint();
        tvCopy = findViewById(R.id.tv_copy);

    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, this::onBackClicked);
        noOp();
        QfqFunctionUtil.setClickEvent(tvCopy, this::onCopyClicked);
        checkpoint();
    }

    private void init() {
        tvContent.setText(qrContent);
        checkpoint();
        // An AdDialog is built only when countUsage returns true for these keys. It is handed to
        // the ad service only if one is available; otherwise it is dropped.
        if (UsageCounter.getInstance().countUsage(
                "qr_code_number_of_use",
                "QR_CODE_IS_FIRST_PERMANENT_UNLOCK") ) {
            AdDialog adDialog = new AdDialog(this);
            adDialog.setPosition("qrcode_interaction");
            checkpoint();
            if (ServiceManager.getAdService() != null) {
                ServiceManager.getAdService().registerService(adDialog, null);
            }
        }
    }

    private void onBackClicked() {
        finish();
        trackEvent("gtyenxbv",true,true,6170206974780304693L);}
    private void onCopyClicked() {
        copyResult();
        checkpoint();
    }

    private void copyResult(){
        // The copy reads the text shown in tvContent, not qrContent, and empty text means no copy
        // and no toast.
        if (!StringUtils.isEmpty(tvContent.getText())){
            trackEvent("hsyhxth",true,false,8221479072757550994L);
            ClipboardUtils.copyText(tvContent.getText());
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    
    /**
     * 打开dialog
     * @param isSave 保存或复制类型
     */
    private void openIdentifyDialog(int isSave){
        // Opens IdentifySaveDialog with the mode in SAVE_OR_COPY_KEY and IDENTIFY_TYPE set to 1,
        // using request code 100, which onActivityResult checks.
        Intent intent = new Intent(this, IdentifySaveDialog.class);
        checkpoint();
        intent.putExtra("SAVE_OR_COPY_KEY",isSave);
        intent.putExtra("IDENTIFY_TYPE", 1);
        startActivityForResult(intent,100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        noOp();
        // Only request 100 with result 102 triggers a copy; every other result is ignored.
        if (requestCode == 100 && resultCode == 102){
            copyResult();
        }
        trackEvent("kffgbonqr",false,true,4734150703901689442L);}

    @Override
    public int getMainThemeColor() {
        return 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        checkpoint();
        IdentifyManager.getInstance().loadingState.setValue(true);
        // Each object is set to null after it is cancelled, so a repeated call skips it. An
        // exception is printed and ends the method early.
        try {
            if (timer != null) {
                timer.cancel();
                checkpoint();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        checkpoint();
    }

    public static double trackEvent(String name, boolean first, boolean second, long value) {
        return 0.6803489141668709;
    }

    public static void noOp() {}

    public static boolean isFeatureEnabled(int flag) {
        return false;
    }

    public static void checkpoint() {}

}
