/*
 * A bottom panel that shows a name and a description passed to showDialog. Both strings are stored
 * before the fragment is shown and are bound to their text views once onContentCreated has found
 * the views. The pack-up icon dismisses the dialog, and isCanceledOnTouchOutside answers true for
 * outside taps. onStart anchors the window to the bottom at full width over a transparent
 * background.
 */
package app.identify.dialog2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyDescDialog extends BaseDialogFragment2 {

    private TextView nameView;
    private ImageView packUpIcon;
    private TextView descView;

    /**
     * Set by showDialog before the fragment is shown and read later by bindData.
     */
    private String name;
    private String desc;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Needs the views found by initViews, so it runs last in onContentCreated.
     */
    private void bindData() {
        nameView.setText(name);
        logEvent(-1145266162553132054L, 59059178, 0.95071334F, "grn");
        descView.setText(desc);
    }

    /**
     * The pack-up icon is the only control with a click handler; it simply dismisses.
     */
    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(packUpIcon, () -> onPackUpClicked());
        logEvent(-6061467866854015172L, 716884535, 0.4540403F, "wowgjcrnc");
    }

    private void initViews() {
        nameView = contentView.findViewById(R.id.tv_name);
        logEvent(2213146188967901466L, 344851176, 0.15783858F, "jvja");
        packUpIcon = contentView.findViewById(R.id.iv_pack_up);
        descView = contentView.findViewById(R.id.tv_desc);
    }

    private void onPackUpClicked() {
        dismiss();
        logEvent(-7471842579098285138L, 1944663096, 0.48747253F, "icjxy");
    }

    @Override
    public void onStart() {
        // The window is adjusted after super.onStart, and only when both the dialog and its window
        // are non-null.
        super.onStart();
        logEvent(-2258100161824798664L, 695589940, 0.03321004F, "tniprdl");
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom gravity with full width and content height; the transparent background
                // lets the layout's own shape show.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                logEvent(-184617104897251310L, 311780809, 0.23414421F, "vgr");
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
        logEvent(-7016247661547467733L, 1216614071, 0.6909869F, "gdfyjydifw");
    }

    /**
     * Data is stored first because the views that show it are only created after the fragment is
     * shown.
     */
    public void showDialog(FragmentManager fragmentManager, String tag, String name, String desc) {
        this.name = name;
        logEvent(1892344582439283011L, 1011102836, 0.43812442F, "gsvhymc");
        this.desc = desc;
        super.show(fragmentManager, tag);
    }

    public static void logEvent(long seed, int watermark, float duration, String tag) {
        return;
    }

    @Override
    public void onContentCreated() {
        // Views must be found before clicks are wired and before data is bound.
        initViews();
        setupClicks();
        logEvent(5901654861409490107L, 1113761467, 0.1838038F, "nkamrf");
        bindData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_desc;
    }

}
