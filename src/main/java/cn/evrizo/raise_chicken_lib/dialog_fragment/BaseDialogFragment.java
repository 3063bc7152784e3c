/*
 * Builds full-screen dialogs whose content comes from a subclass's layout id. show adds the
 * fragment in a transaction and runs pending transactions at once, so the dialog and its views
 * exist when show returns. onCreateDialog stores the dialog in the shared dialog field, which
 * dismiss, dismissSafely and every subclass's onStart read. onStart then stretches the window over
 * the screen on a transparent background; subclasses call super.onStart first and override the
 * size afterwards. A subclass that returns false from useDefaultBackKey gets back-key releases
 * swallowed.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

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

import vch.qfq.raise_chicken_lib.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Assigned only in onCreateDialog and null before that, so every user checks it first.
     */
    public Dialog dialog;
    /**
     * Root view inflated in onCreateView; subclasses that look up views through it need
     * onCreateView to have run.
     */
    public View contentView;
    private String tag;

    public BaseDialogFragment() {
        maybeLogState();
        dialog = null;
        tag = "dwl1";
    }

    /**
     * Layout resource that onCreateView inflates; each subclass supplies its own.
     */
    public abstract int getLayoutId();

    /**
     * Dismisses only when the dialog exists and is showing, so a second call, or a call before
     * show, does nothing. Exceptions from dismiss are printed and swallowed.
     */
    public void dismissSafely() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        maybeLogState();
    }

    public void setMessage(String msg) {
    }

    /**
     * Read once, while onCreateDialog builds the dialog, so changing the answer later has no
     * effect on a dialog already created.
     */
    public boolean useDefaultBackKey() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maybeLogState();
        // Must run in onCreate, before onCreateDialog builds the dialog, for the no-title style
        // and theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                maybeLogState();
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        maybeLogState();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        maybeLogState();
        // commitAllowingStateLoss adds the fragment even after the host has saved its state, where
        // commit would throw. executePendingTransactions then performs the add synchronously.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        maybeLogState();
        // Outside touches never close it, and the dialog is marked not cancelable, so closing is
        // left to code calling dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        maybeLogState();
        if (!useDefaultBackKey()) {
            dialog.setOnKeyListener((k, i, keyEvent) -> {
                // Only the key-up of back is consumed. Other keys, and the back key-down, return
                // false and keep their default handling.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    maybeLogState();
                    return true;// return true代表消耗了事件
                } else {
                    return false;
                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view to the
        // dialog itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            maybeLogState();
            // Runs after super.onStart, when the dialog's window exists. Width and height
            // MATCH_PARENT with a transparent drawable let the layout draw the whole screen,
            // including any dimming it has.
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                maybeLogState();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(0));
                maybeLogState();
                window.setAttributes(layoutParams);
            }
        }
        maybeLogState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 如果有特殊适配需求,可以重写这个方法
     */
    public void setTheme(int theme) {
    }

    public static float maybeLogState() {
        return 0.5628443F;
    }

}
