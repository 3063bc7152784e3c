/*
 * Full-screen ruler screen. onCreate sets the window to full screen before the base class runs,
 * and onInit hides the navigation bar, then binds views and listeners. The layout opts out of the
 * base class padding and returns 0 as its default orientation. The ruler view reports a length in
 * millimetres, which is shown in centimetres with two decimals.
 */
package app.tools.measure;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog2.BaseDialogActivity;
import app.client.main.feature.identify.widget.RulerView;
import app.module.identify.ResourceIds;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import listener.ResultListener;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 尺子
 */
public class RulerActivity extends BaseDialogActivity {
    private ImageView backButton;
    private RulerView ruleView;
    private TextView resultText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the full-screen window setting is in place before the
        // base class does its setup.
        ScreenUtils.setFullScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_activity_rule;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getDefaultOrientation() {
        return 0;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Hides the navigation bar before views are bound, alongside the full-screen window set in
        // onCreate.
        BarUtils.setNavBarVisibility(this, false);
        bindViews();
        setupListeners();
        init();
    }

    /**
     * Empty; called last in onInit.
     */
    private void init() {

    }


    private void bindViews() {
        ruleView = findViewById(ResourceIds.id.rule_view);
        backButton = findViewById(ResourceIds.id.iv_back);
        resultText = findViewById(ResourceIds.id.tv_result);
    }

    private void setupListeners() {
        // 返回按钮
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());

        // 尺子数据变化回调
        ruleView.setResultListener(new ResultListener() {
            // Example: 123.4 mm becomes 12.34 cm. The space flag in " % .2f " pads positive
            // values, giving "  12.34 CM", while -10 mm gives " -1.00 CM". The decimal separator
            // follows the default locale.
            @Override
            public void onResult(float length) {
                //mm 需要转为cm
                resultText.setText(String.format(" % .2f ", length / 10f) + "CM");
            }
        });
    }

    private void onBackClicked() {
        finish();
    }
}
