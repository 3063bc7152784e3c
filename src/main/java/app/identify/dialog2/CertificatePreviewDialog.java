/*
 * Shows a preview image of either an ID card or a bank card, chosen by the type passed to
 * showWithType. The scan button only dismisses the dialog. The type is stored before showing, so
 * updatePreviewImage can read it when the content is created.
 */
package app.identify.dialog2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.identify.module.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CertificatePreviewDialog extends BaseDialogFragment2 {

    /**
     * Type codes for the preview. Any other value leaves the image as the layout defines it.
     */
    private static final int ID_CARD = 100;
    private static final int BANK_CARD = 101;
    private ImageView contentImage;
    private TextView scanButton;
    private int certificateType;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_certificate_result_preview;
    }

    @Override
    public void onContentCreated() {
        initViews();
        setupClickEvents();
        updatePreviewImage();
    }

    private void initViews() {
        contentImage = contentView.findViewById(R.id.iv_content);
        scanButton = contentView.findViewById(R.id.tv_scan);
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(scanButton, this::onScanClicked);
    }

    private void onScanClicked() {
        dismiss();
    }

    private void updatePreviewImage() {
        // The bank card is checked first. ID_CARD gets its drawable only in the else branch, and
        // an unknown type changes nothing.
        if (certificateType == BANK_CARD) {
            computeRatio(0.8107612677931424);
            contentImage.setImageDrawable(getResources().getDrawable(R.drawable.pub_identify_4_bank_card_preview));
        } else if (certificateType == ID_CARD) {
            contentImage.setImageDrawable(getResources().getDrawable(R.drawable.pub_identify_4_id_card_preview));
        }
    }

    public static int computeRatio(double ratio) {
        return 1063285081;
    }

    /**
     * The type must be set before super.show, since updatePreviewImage runs once the content is
     * created.
     */
    public void showWithType(FragmentManager fragmentManager, String tag, int type) {
        certificateType = type;
        super.show(fragmentManager, tag);
    }
}
