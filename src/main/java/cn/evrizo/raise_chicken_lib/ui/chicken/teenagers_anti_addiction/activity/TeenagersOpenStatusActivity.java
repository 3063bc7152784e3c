/*
 * Shows whether teenagers mode is on, chosen by the "status" intent extra (0 for off, 1 for on),
 * and lets the user switch it. With status 0 the next button opens TeenagersSetPassWordActivity at
 * its first step and closes this screen. With status 1 the four-character code entered is checked
 * against the stored TEENAGERS_PASSWORD, and a match clears it. onInit reads the extra before
 * binding views, listeners and labels, so each of them sees the final status.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersOpenStatusActivity extends BaseActivity {
    private ImageView backIcon;
    private CodeEditText codeEditText;
    private TextView nextButton;
    private TextView titleView;
    /**
     * Stays 0 when there is no intent or the extra is absent; any value other than 0 or 1 leaves
     * the labels unset and the button doing nothing.
     */
    private int status = 0;

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_common;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            this.status = getIntent().getIntExtra("status", 0);
        }
        bindViews();
        bindClickListeners();
        init();
    }

    private void bindViews() {
        this.backIcon = (ImageView) findViewById(R.id.iv_back);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.nextButton = (TextView) findViewById(R.id.tv_next);
        this.codeEditText = (CodeEditText) findViewById(R.id.code_edit_text);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(this.backIcon, () -> onBackClicked());
        QfqFunctionUtil.setClickEvent(this.nextButton, () -> onNextClicked());
        // Button colour only follows input in status 1. Incomplete input sets ff197ef3, complete
        // input sets ffa4d8ee, and init starts status 1 at ffa4d8ee.
        this.codeEditText.setOnTextFinishListener(new CodeEditText.TextFinishListener() {
            @Override
            public void onInputIncomplete(CharSequence text, int length) {
                if (TeenagersOpenStatusActivity.this.status == 1) {
                    TeenagersOpenStatusActivity.this.nextButton.setBackgroundColor(TeenagersOpenStatusActivity.this.getResources().getColor(R.color.ff197ef3));
                }
            }

            @Override
            public void onInputComplete(CharSequence text, int length) {
                if (TeenagersOpenStatusActivity.this.status == 1) {
                    TeenagersOpenStatusActivity.this.nextButton.setBackgroundColor(TeenagersOpenStatusActivity.this.getResources().getColor(R.color.ffa4d8ee));
                }
            }
        });
    }

    private void onBackClicked() {
        finish();
    }

    private void onNextClicked() {
        // Passes type 1 so the password screen starts at its first entry step. finish drops this
        // screen, so backing out of setup does not return here.
        if (this.status == 0) {
            Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else if (this.status == 1 && this.codeEditText.getEditableText().toString().length() == 4) {
            String passWord = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
            // A missing or empty stored password never matches, so it always ends in the
            // wrong-password toast.
            if (!StringUtils.isEmpty(passWord) && passWord.equals(this.codeEditText.getEditableText().toString())) {
                // Turns the mode off by storing an empty string rather than removing the key;
                // hasTeenagersPassword on the splash screen reads empty as no password.
                MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "");
                ToastUtils.showShort("青少年模式已关闭");
                finish();
                return;
            }
            ToastUtils.showShort("密码错误");
        }
    }

    private void init() {
        // Sets labels, field visibility and starting colour for the two known status values.
        if (this.status == 1) {
            this.nextButton.setText("关闭青少年模式");
            this.titleView.setText("已开启");
            this.codeEditText.setVisibility(View.VISIBLE);
            this.nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
        } else if (this.status == 0) {
            this.nextButton.setText("开启青少年模式");
            this.titleView.setText("未开启");
            this.codeEditText.setVisibility(View.GONE);
            this.nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
        }
    }
}
