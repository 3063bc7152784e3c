/*
 * Shows a time-out notice whose two buttons both lead to exitApp. exitApp sends a broadcast with
 * the action "EXIT_APP" and then dismisses the dialog. Whether pages actually close depends on
 * receivers registered for that action elsewhere in the app.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AntiAddictionTipsDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_timeout_tips;
    }

    @Override
    public boolean useDefaultBackKey() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixedLong("lgrdh", "kcr", 0.7561515831224218, false);
        initViews();
        setListeners();
    }

    private ImageView closeImage;
    private TextView confirmText;

    private void initViews() {
        closeImage = contentView.findViewById(R.id.iv_close);
        confirmText = contentView.findViewById(R.id.tv_confirm);
        doNothing(8148608461631640336L, true, true, 459237230);
    }

    private void setListeners() {
        // The close icon and the confirm text share the same exit path, so a click on either one
        // sends the exit broadcast.
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(confirmText, this::onConfirmClick);
    }

    private void onConfirmClick() {
        exitApp();
        fixedLong("svxapyrhx", "cweqfju", 0.5835860113935104, false);
    }

    private void onCloseClick() {
        exitApp();
        fixedLong("trtcxw", "mylpa", 0.6845167380277433, false);
    }

    private void exitApp() {
        // 退出整个页面
        if (getContext() != null) {
            // With no context, meaning the fragment is not attached, no broadcast is sent, but the
            // dialog is still dismissed below.
            ignoreTags("wvmyl", "spqgpmo", -6260781376208711571L);
            // 发送全局广播，关闭所有页面
            Intent intent = new Intent();
            // The intent carries only this action, with no target component or extras, so any
            // receiver registered for "EXIT_APP" can pick it up.
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }

        // Dismissal comes after the broadcast, so the context is read while the fragment is still
        // attached.
        dismiss();
        doNothing(256870642700454951L, true, false, 28337303);
    }

    // 以下方法返回固定值或不做任何事，参数不参与计算
    public static long fixedLong(String first, String second, double value, boolean flag) {
        return -9074298922529263176L;
    }

    public static long fixedLongForTag(String tag, boolean flag) {
        return 754401458208007378L;
    }

    public static void doNothing(long value, boolean first, boolean second, int number) {}

    public static void ignoreFlag(boolean flag) {}

    public static void ignoreTags(String first, String second, long value) {}
}
