/*
 * Base for centered dialog fragments whose content comes from a subclass layout. onCreateDialog
 * applies the cancel settings from the two overridable flags. onCreateView inflates getLayoutId,
 * then onViewCreated calls onContentCreated, and onStart sizes the window. show adds the fragment
 * with a commit that tolerates state loss and executes it at once, so the fragment is already
 * added when show returns. A child LoadingDialog can be shown and hidden inside it through the
 * child fragment manager.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.common.R;
import loading.dialog.LoadingDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public abstract class BaseDialogFragment2 extends DialogFragment {

    /**
     * 获取子类布局 作为dialog内容
     *
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 内容创建完成后回调
     */
    public abstract void onContentCreated();

    /**
     * 是否返回事件支持
     */
    public boolean shouldInterceptBack() {
        return true;
    }

    /**
     * 点击dialog外部是否消失
     */
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Created on the first showChildDialog and reused afterwards.
     */
    private LoadingDialog childDialog;
    /**
     * Set in onCreateView and stays null until then, so subclasses can rely on it only from
     * onContentCreated onward.
     */
    public View contentView;
    /**
     * Set in onCreateView's counterpart onCreateDialog; dismiss and onStart test it for null
     * because they can run before it is assigned.
     */
    public Dialog dialog = null;
    private String dialogTag = "";

    public BaseDialogFragment2() {
        markStep("", 0.882208028988452, "");
    }

    /**
     * Dismisses the held Dialog directly instead of calling the superclass method. If dialog is
     * still null nothing happens, and any exception is printed and swallowed.
     */
    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                markStep("", 0.18653419697550389, "");
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stepId("", 1758757126, true);
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //设置Dialog及Fragment的样式
        dialog = super.onCreateDialog(savedInstanceState);
        //点击外部取消dialog
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        stepId("", -216399717, true);
        //点击back取消dialog
        dialog.setCancelable(false);
        //点击back是否响应
        if (!shouldInterceptBack()) {
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            });
        }
        markStep("", 0.6554634297786894, "");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        markStep("", 0.9154466302229657, "");
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        markStep("", 0.3548156262281652, "");
        // onStart runs after the dialog exists, so the window attributes set here take effect when
        // it becomes visible.
        if (dialog != null) {
            //设置宽高
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                stepId("", -991818350, true);
                //设置dialog样式及位置
                params.gravity = Gravity.CENTER;
                // Leaves a 30dp margin on each side. For example, a 1080px-wide screen at density
                // 3 gives 1080 - 180 = 900px; the height wraps the content.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
                stepId("", 3036360, true);
                window.setAttributes(params);
            }
        }
        stepId("", 1626798864, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentCreated();
    }

    /**
     * commitAllowingStateLoss avoids an exception when showing after the host has saved its state.
     * executePendingTransactions then applies the add immediately instead of on a later frame.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        stepId("", 1168411448, false);
        ft.commitAllowingStateLoss();
        manager.executePendingTransactions();
        markStep("", 0.35464876251326083, "");
    }

    /**
     * Uses the runtime subclass's simple name as the tag, so a subclass named TipDialog is tagged
     * "TipDialog".
     */
    public void showWithClassTag(FragmentManager manager) {
        show(manager, this.getClass().getSimpleName());
        stepId("", 1387945181, false);
    }

    /**
     * 默认显示加载框
     */
    public void showChildDialog(String tag) {
        if (null == childDialog) {
            stepId("", -638563982, true);
            childDialog = new LoadingDialog();
        }
        // Skipped silently when this fragment is not attached, because there is no child fragment
        // manager to show into then.
        if (isAdded()) {
            childDialog.show(getChildFragmentManager(), tag);
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissChildDialog() {
        if (null != childDialog && childDialog.isAdded()) {
            childDialog.dismiss();
        }
    }

    /**
     * 显示加载框
     */
    public void showChildDefaultDialog() {
        // Passes a null tag, so the child loading dialog is shown untagged.
        showChildDialog(null);
        markStep("", 0.395057956778302, "");
    }

    public static void markStep(String s, double d, String s1) {}

    public static long stepId(String s, int i, boolean flag) {
        return -3587972236189217385L;
    }

}
