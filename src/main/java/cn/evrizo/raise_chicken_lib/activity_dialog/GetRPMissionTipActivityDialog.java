/*
 * Tip dialog started through start with a count and a timer flag, which onInit reads back. init
 * formats the count into a template and highlights it. Tapping the operation text opens the lucky
 * group page in the in-app browser. Back closes the dialog and resets IndexViewModel's isFinished
 * when the flag was passed.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import com.blankj.utilcode.util.SizeUtils;

import app.sdk.AdSdk;

import feed.IndexViewModel;

import app.link.UrlLinkBuilder;

import app.checkin.ApiConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 进群领红包任务的提示弹窗
 */
public class GetRPMissionTipActivityDialog extends BaseActivity {
    private TextView messageText;
    private TextView operationText;
    private int count;
    private boolean updateDrawTimer;

    /**
     * Colours the first place the count's digits appear in the formatted message red and sets them
     * to 24sp; if the digits are not found, the message is shown without spans.
     */
    private void init() {
        String message = String.format(Base64Utils.decodeStr(getResources().getString(R.string.enter_the_group_to_get_red_packet_tip)), count);
        String number = String.valueOf(count);
        int start = message.indexOf(number);
        if (start != -1) {
            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.fffa3a30)), start, start + number.length(), 0);
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), start, start + number.length(), 0);
            messageText.setText(spannableString);
        } else {
            messageText.setText(message);
        }
    }

    private void bindViews() {
        messageText = findViewById(R.id.tv_content);
        operationText = findViewById(R.id.tv_operation);
    }

    /**
     * Opens the group page with no title bar and not full screen when a browser service is
     * available, and finishes in every case; this path does not touch isFinished.
     */
    private void openLuckyGroup() {
        UrlLinkBuilder b = new UrlLinkBuilder();
        b.setShowTitle(false);
        b.setFullScreen(false);
        b.setUrl(ApiConfig.getBaseUrl() + "luckygroup/envelope/home?type=0");
        if (AdSdk.getBrowserService() != null) {
            AdSdk.getBrowserService().openUrl(this, b);
        }
        finish();
    }

    /**
     * Does nothing for a null context; the flag is stored under the key
     * isUpdateExtraDrawMissionTimer, which onInit reads back.
     */
    public static void start(Context context, int count, boolean
            updateDrawTimer) {
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, GetRPMissionTipActivityDialog.class);
        i.putExtra("count", count);
        i.putExtra("isUpdateExtraDrawMissionTimer", updateDrawTimer);
        context.startActivity(i);
    }

    @Override
    public int getMainThemeColor() {
        return android.graphics.Color.BLACK;
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(operationText, () -> {
            openLuckyGroup();
        });
    }

    private void dismissDialog() {
        // IndexViewModel's isFinished is reset to false before closing only when the dialog was
        // started with the flag set.
        if (updateDrawTimer) {
            IndexViewModel.getInstance().isFinished.setValue(false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        dismissDialog();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Missing extras fall back to a count of 3 and no timer update.
            count = getIntent().getIntExtra("count", 3);
            updateDrawTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        bindViews();
        setupListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_get_rp_mission_tip;
    }

}
