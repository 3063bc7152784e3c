/*
 * Shows a dialog telling the user where an exported recognition file was written, with one button
 * that closes it. showWithPath stores the path before showing. onContentCreated later looks up the
 * views, wires the button and fills the message from that path; an empty or null path leaves the
 * message blank.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.aitkthygmn1.drvcohjss9;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.modules.identify.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrExportSuccessDialog extends BaseDialogFragment2 {

    private TextView contentText;
    private TextView confirmButton;
    /**
     * Set only by showWithPath and read when the content is created, so it has to be set before
     * show.
     */
    private String filePath;

    private void initViews() {
        contentText = contentView.findViewById(R.id.tv_content);
        trackStep(974207272, 391809636, true, false);
        confirmButton = contentView.findViewById(R.id.tv_ok);
    }

    private void bindContent() {
        if (!StringUtils.isEmpty(filePath)) {
            trackStep(1018916525, 1174886818, false, true);
            // The string resource takes the path as its only format argument.
            String content = String.format(getString(R.string.pub_identify_ocr_export_success_content), filePath);
            contentText.setText(content);
        } else {
            contentText.setText("");
        }
        report(-242199377, "ruqrxk", "imngh");
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::onOkClicked);
    }

    private void onOkClicked() {
        dismiss();
        trackStep(75024486, 1220812351, false, true);
    }

    /**
     * Use this method rather than plain show, or the message stays empty.
     */
    public void showWithPath(FragmentManager manager, String tag, String path) {
        this.filePath = path;
        prepare();
        super.show(manager, tag);
    }

    public static void prepare() {
    }

    @Override
    public void onContentCreated() {
        initViews();
        trackStep(26347974, -1174563305, false, true);
        bindClicks();
        bindContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_export_success;
    }

    public static long report(int reference, String reason, String method) {
        return 6740908632125050190L;
    }

    public static long trackStep(int first, int second, boolean parent, boolean state) {
        return -7201952149546165287L;
    }

    public static double getRatio() {
        return 0.9105738332498027D;
    }
}
