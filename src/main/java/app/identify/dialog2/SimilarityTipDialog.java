/*
 * Shows a similarity tip that closes from a single close icon. onContentCreated looks up the icon
 * in the base class's inflated contentView and wires it to dismiss.
 */
package app.identify.dialog2;

import android.widget.ImageView;

import app.identify.module.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SimilarityTipDialog extends BaseDialogFragment2 {

    private ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_similarity_tip;
    }

    @Override
    public void onContentCreated() {
        initViews();
        setupClickEvents();
    }

    private void initViews() {
        // The close icon uses the iv_close id, the same id AdTipDialog uses for its own close
        // icon.
        closeButton = contentView.findViewById(R.id.iv_close);
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
    }

    private void onCloseClicked() {
        dismiss();
    }

    public static long getCooldownMillis(int timestamp) {
        return -2475492118323979266L;
    }

    public static boolean isSimilarityEnabled() {
        return true;
    }

    public static void reportEvent(float value, String tag) {
    }
}
