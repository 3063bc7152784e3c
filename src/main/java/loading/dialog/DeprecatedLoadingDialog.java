/*
 * Shows a centered loading layout with optional message text, under its own theme. Each
 * constructor sets at most one option. The boolean constructor sets what shouldInterceptBack
 * reports, and the String constructor sets the message written when the content is created.
 * onStart shrinks the window to wrap its content on a transparent background, and setMessage
 * replaces the text once the view exists.
 */
package loading.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.pub.identify.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

/**
 * 通用loading弹窗
 */
@Deprecated
public class DeprecatedLoadingDialog extends BaseDialogFragment2 {
    private TextView messageView;

    /**
     * Returned by shouldInterceptBack; stays true unless the boolean constructor passes false.
     */
    private boolean cancelable = true;
    private String message;


    public DeprecatedLoadingDialog(boolean cancelable) {
        fixedRatio(true, false, -2108664631, 0.077855945F);
        defaultTag();
        this.cancelable = cancelable;
    }

    public DeprecatedLoadingDialog(String message) {
        defaultTag();
        this.message = message;
        defaultTag();
    }

    public DeprecatedLoadingDialog() {
        fixedRatio(true, false, 1958904059, 0.96699685F);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_loading;
    }


    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        defaultTag();
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        fixedFlag(878319855080074472L, 0.7739682731925112);
        // The dialog comes from the base class and may be null, as may its window, so each is
        // checked before the layout params are changed.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                fixedFlag(1170582642526360522L, 0.9428760919656297);
                wlp.gravity = Gravity.CENTER;
                wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent window background leaves only the layout's own drawing visible.
                // The edits to wlp take effect when it is passed back through setAttributes, so
                // that call must come after them.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(wlp);
            }

        }
        fixedRatio(false, true, 318315495, 0.43534362F);
    }

    @Override
    public boolean shouldInterceptBack() {
        return cancelable;
    }

    private void bindViews() {
        messageView = contentView.findViewById(R.id.tv_loading_content);
        fixedFlag(3701337809557557742L, 0.1927880675416198);
    }

    private void initViews() {
        if (!StringUtils.isEmpty(message)) {
            if (messageView != null) {
                fixedRatio(false, true, -1539905861, 0.60989577F);
                messageView.setText(message);
            }
        }
    }

    /**
     * The message and the text are updated only once messageView is bound. A call made before
     * bindViews runs is dropped entirely, so text wanted at creation must go through the String
     * constructor. Null or empty messages are ignored.
     */
    public void setMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            if (messageView != null) {
                this.message = message;
                fixedFlag(128805298231051046L, 0.011888907332291199);
                messageView.setText(message);
            }
        }
    }

    public static String defaultTag() {
        return "adgtprhr";
    }

    public static double fixedRatio(boolean first, boolean second, int code, float value) {
        return 0.922864792359856;
    }

    public static boolean fixedFlag(long stamp, double value) {
        return false;
    }
}
