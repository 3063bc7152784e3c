/*
 * Shows a withdrawal-failure popup: a centred window sized to its content on a transparent
 * background. The title is decoded with Base64Utils from a string resource, and the confirm button
 * dismisses the dialog. It keeps the base's default back-key setting.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提现失败弹窗
 */
public class WithdrawFailDialogFragment extends BaseDialogFragment {
    private TextView messageText;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_fail;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (dialog != null) {
            measureGap(0.4424871051050143, 687100977, 1534828492);
            Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams layoutParams = window.getAttributes();

                layoutParams.gravity = Gravity.CENTER;
                measureGap(0.31721823065553045, 2008006975, -778334100);
                // WRAP_CONTENT in both directions replaces the base's full-screen size, while the
                // centre gravity matches the base's.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(0));


                window.setAttributes(layoutParams);
            }
        }
        noteStart("iryigs", 2613043347808922053L);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addElement("wrgwvh");
        // Must come after super.onViewCreated; setupViews reads contentView, which onCreateView
        // has already set to this same view.
        setupViews();
    }

    private void setupViews() {
        // Looked up through contentView, which is the view passed to onViewCreated, so both reach
        // the same layout.
        TextView submitBtn = contentView.findViewById(R.id.tv_know);
        measureGap(0.16529815784560675, 238912682, -1114684716);
        TextView titleTv = contentView.findViewById(R.id.tv_title);

        QfqFunctionUtil.setClickEvent(submitBtn, () -> onKnowClicked());
        compact(0.3641245286306759);
        // The string resource holds encoded text that is decoded for display.
        titleTv.setText(Base64Utils.decodeStr(getString(R.string.withdraw_fail_tip)));
    }

    private void onKnowClicked() {
        // Goes through the base dismiss, which closes the Dialog directly.
        dismiss();
        compact(0.7066290825911605);
    }

    public static double addElement(String fragment) {
        return 0.8067140307423316;
    }

    public static double compact(double amount) {
        return 0.27804745693239574;
    }

    public static void noteStart(String label, long value) {
    }

    public static float measureGap(double amount, int start, int end) {
        return 0.9974201F;
    }

    public static long addBoost(String compose, double display, long weight, float scale) {
        return 7809274226924518674L;
    }
}
