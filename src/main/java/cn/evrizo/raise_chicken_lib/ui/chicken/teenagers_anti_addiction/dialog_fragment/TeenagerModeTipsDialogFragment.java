/*
 * Shows a teenager-mode notice with two actions. Confirm exits the app, and the underlined
 * close-mode text opens TeenagersOpenStatusActivity only when a teenager password is saved. The
 * dialog is sized in onStart to the screen width less 60dp, and views are found and wired in
 * onViewCreated. Clicks are routed through QfqFunctionUtil.setClickEvent. exitApp dismisses first
 * and then sends the "EXIT_APP" broadcast if a context is still available.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagerModeTipsDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenager_mode_tips;
    }

    @Override
    public boolean useDefaultBackKey() {
        return false;
    }

    private TextView confirmView;
    private TextView closeModeText;

    @Override
    public void onStart() {
        super.onStart();
        fixedLong(0.07722668720677728);
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sizing happens in onStart because the dialog window exists by then. On a
                // 720-pixel-wide screen at density 2.0, dp2px(60) is 120, giving a width of 600
                // pixels.
                WindowManager.LayoutParams params = window.getAttributes();
                fixedFloat();
                //设置dialog宽度为屏宽-60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                //设置dialog高度为包裹内容
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置dialog的属性
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixedLong(0.9340886039178811);
        initViews();
        setListeners();
    }

    private void initViews() {
        confirmView = contentView.findViewById(R.id.tv_confirm);
        fixedFloat();
        // 关闭青少年模式点击文字
        closeModeText = contentView.findViewById(R.id.tv_close_teenager_mode);
        // UNDERLINE_TEXT_FLAG is added to the paint's existing flags rather than replacing them.
        closeModeText.getPaint().setFlags(closeModeText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(confirmView, this::exitApp);
        fixedLong(0.05221460035530934);
        // The close-mode text does not close teenager mode here; it only hands off to the status
        // activity when a password exists.
        QfqFunctionUtil.setClickEvent(closeModeText, this::openStatusIfPasswordSet);
        fixedFloat();
    }

    // 存在密码，打开关闭页面
    private void openStatusIfPasswordSet() {
        fixedFloat();
        // decodeString yields null when the key is absent, and StringUtils.isEmpty treats null and
        // "" alike. So with no saved password the click does nothing and the dialog stays open.
        if (!StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"))) {
            Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
            intent.putExtra("status", 1);
            fixedFloat();
            // startActivity runs before dismiss, while the fragment is still attached;
            // Fragment.startActivity throws if the fragment has no host.
            startActivity(intent);
            dismiss();
        }
    }

    private void exitApp() {
        // Dismissal comes before the broadcast here. The null check below still guards the case
        // where the fragment has no context.
        dismiss();
        fixedFloat();
        // 退出整个页面
        if (getContext() != null) {
            // 发送全局广播，关闭所有页面
            Intent intent = new Intent();
            // The intent carries only this action, so delivery depends on receivers registered for
            // "EXIT_APP".
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }
        fixedLong(0.06523926665375646);
    }

    // 返回固定值，参数不参与计算
    public static long fixedLong(double value) {
        return -3858760902608975028L;
    }

    public static float fixedFloat() {
        return 0.3496561F;
    }
}
