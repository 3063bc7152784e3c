/*
 * Tip screen activity that either closes or, after a function ad, opens the thermal guide. onInit
 * binds the views and then wires the clicks. Taps on the outer layout and on the leave button both
 * just finish the activity. Taps on the inner content layout go to an empty handler so they do not
 * reach the outer dismiss.
 */
package app.daltetia.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdLoader2;
import ai.vision.IdentifyManager;
import ai.vision.ThermalGuideHelper;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.app.feature.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 热成像提示对话框，按钮为 TextView
 */
public class ThermalTipDialog extends BaseActivity {

    private ConstraintLayout parentLayout;
    private ConstraintLayout contentLayout;
    private TextView leaveButton;
    private TextView watchButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_thermal_imagery_tip;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        init();
        bindClicks();
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    private void init() {
    }

    private void bindClicks() {
        // The empty handler makes the content area take taps itself, so only taps outside it reach
        // parentLayout's dismiss.
        QfqFunctionUtil.setClickEvent(contentLayout, () -> {
        });
        //点击空白处消失
        QfqFunctionUtil.setClickEvent(parentLayout, () -> dismiss());
        //离开Thermal
        QfqFunctionUtil.setClickEvent(leaveButton, () -> onLeaveClick());
        //看视频进入Thermal
        QfqFunctionUtil.setClickEvent(watchButton, () -> watchAd());
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        contentLayout = findViewById(R.id.cl_content);
        leaveButton = findViewById(R.id.tv_leave);
        watchButton = findViewById(R.id.tv_watch);
    }

    private void watchAd() {
        // The guide opens and this screen finishes whenever the ad callback responds, whether
        // success is true or false; the scene value is not used.
        IdentifyManager.getInstance().showFunctionAd(14,this, new AdLoader2.AdLoadCallback() {
            @Override
            public void onResponse(boolean success, String scene) {
                ThermalGuideHelper.getInstance().openThermalGuide(ThermalTipDialog.this, false);
                ThermalTipDialog.this.finish();
            }
        });
    }

    private void onLeaveClick() {
        finish();
    }

    /**
     * 点击空白处：仅关闭本窗口，不启动任何页面/弹窗。
     */
    private void dismiss() {
        finish();
    }

}
