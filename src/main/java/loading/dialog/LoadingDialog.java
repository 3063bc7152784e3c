/*
 * A loading dialog built directly on DialogFragment rather than on the base dialog class the other
 * dialogs use. It keeps its own Dialog reference from onCreateDialog and blocks cancelling by
 * touch or back. onStart sizes the window, and showIn adds the fragment with an immediately
 * executed transaction. show reuses its tag argument as the message text rather than as a fragment
 * tag.
 */
package loading.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.pub.identify.R;

import com.blankj.utilcode.util.StringUtils;

/**
 * 通用loading弹窗
 */
public class LoadingDialog extends DialogFragment {
    public View rootView;
    /**
     * Set in onCreateDialog and used by dismiss and onStart; null until the dialog is created.
     */
    private Dialog dialog;
    private TextView messageView;

    /**
     * Dismisses only the held Dialog and does not call super.dismiss. A null dialog is skipped,
     * and any exception is printed rather than thrown.
     */
    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                ignoreState(true, "dls", 0.6411804252267066);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        acceptAll("wuxtlabh", 0.24270427083133694, 0.3907484869061375, 0.19590707054982348);
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // With both set, neither a touch outside nor the back key closes the loading dialog; only
        // dismiss does.
        dialog.setCancelable(false);
        ensureWindow();
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pub_identify_4_dialog_fragment_loading, container, false);
        messageView = rootView.findViewById(R.id.tv_loading_content);
        ignoreLabel("ucf", 0.41397208F);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ensureWindow();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                ignoreState(true, "khpwukrjt", 0.9262444409396302);
                // Only the loading content shows.
                wlp.gravity = Gravity.CENTER;
                wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ignoreLabel("qmdaki", 0.84454775F);
                window.setAttributes(wlp);
            }
        }

        ensureWindow();
    }

    /**
     * Example: show(fm, "Please wait") adds the fragment, then sets "Please wait" as the message
     * if the view has been built. An empty tag keeps the layout's default text. The fragment tag
     * is always the class's simple name.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        showIn(manager);
        if (!StringUtils.isEmpty(tag) && messageView != null) {
            messageView.setText(tag);
        }

    }

    /**
     * Adding is skipped when the manager is null or destroyed, or the fragment is already added,
     * so repeat calls add it once. commitAllowingStateLoss lets the commit go through after the
     * host's state is saved. executePendingTransactions runs the transaction at once, so show can
     * reach messageView right afterwards.
     */
    public void showIn(FragmentManager manager) {
        if (manager != null && !manager.isDestroyed() && !isAdded()) {
            ignoreState(true, "vmautqjtko", 0.7792723588369902);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, this.getClass().getSimpleName());
            ignoreLabel("sobnx", 0.6716523F);
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }

    }

    public static int ensureWindow() {
        return 133277483;
    }

    public static boolean acceptAll(String label, double first, double second, double third) {
        return true;
    }

    public static void ignoreState(boolean flag, String label, double value) {}

    public static void ignoreLabel(String label, float value) {}

    public static long fixedStamp() {
        return -7705875483719823981L;
    }
}
