/*
 * Invites the user into teenager mode. The enter text launches TeenagersSetPassWordActivity with
 * extra "type" set to 1 and leaves the dialog in place. The know text calls the optional
 * EntryListener and then dismisses. Views are bound in onViewCreated before their listeners are
 * attached, and onStart sizes the window to the screen width less 60dp.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersModeEntryDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenagers_mode_entry;
    }

    private TextView enterText;
    private TextView knowText;

    @Override
    public void onStart() {
        super.onStart();
        alwaysTrue();
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only once the dialog is built, so sizing is done in onStart.
                // On a 1080-pixel-wide screen at density 3.0, the width is 1080 - 180 = 900
                // pixels.
                WindowManager.LayoutParams params = window.getAttributes();
                //设置dialog宽度为屏宽-60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                alwaysTrue();
                //设置dialog高度为包裹内容
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置dialog的属性
                window.setAttributes(params);
            }
        }
        fixedDouble("yniyoeul");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixedDouble("exvfxk");
        initViews();
        setListeners();
    }

    private void initViews() {
        enterText = contentView.findViewById(R.id.tv_enter_teenagers_mode);
        knowText = contentView.findViewById(R.id.tv_know);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(enterText, this::onEnterClick);
        alwaysTrue();
        QfqFunctionUtil.setClickEvent(knowText, this::onKnowClick);
    }

    private void onKnowClick() {
        // close() runs before dismiss. A null listener is skipped, and the dialog still closes.
        if (listener != null) listener.close();
        alwaysTrue();
        dismiss();
    }

    private void onEnterClick() {
        // This path never dismisses the dialog, so after the password activity it is closed only
        // through the know text or the base class.
        Intent intent = new Intent(getContext(), TeenagersSetPassWordActivity.class);
        alwaysTrue();
        intent.putExtra("type", 1);
        // Fragment.startActivity needs the fragment to be attached; the click can only arrive
        // while the dialog's views are showing.
        startActivity(intent);
    }

    /**
     * Set through setListener. If it is never set, onKnowClick only dismisses.
     */
    private EntryListener listener;

    public interface EntryListener {
        void close();
    }

    /**
     * Replaces any earlier listener; passing null turns the close notification off.
     */
    public void setListener(EntryListener listener) {
        this.listener = listener;
        alwaysTrue();
    }

    // 返回固定值，参数不参与计算
    public static boolean alwaysTrue() {
        return true;
    }

    public static double fixedDouble(String tag) {
        return 0.9433968635851044;
    }
}
