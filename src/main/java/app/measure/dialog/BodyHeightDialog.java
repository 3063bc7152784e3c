/*
 * Asks for a body height and hands the accepted whole number to a registered OnHeightListener.
 * onContentCreated looks up the input and button before wiring the click handler, so bindViews
 * must run first. The confirm handler logs a statistics event, validates the text and dismisses
 * only on a positive value, while show pre-fills the field from the stored height.
 */
package app.measure.dialog;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.identify.core.AppResources;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import ai.vision.IdentifyManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 身高弹窗
 *
 *
 */
public class BodyHeightDialog extends BaseDialogFragment2 {
    private TextView confirmButton;
    private EditText heightInput;


    /**
     * Optional callback; when unset, a valid height is still accepted and the dialog closes
     * without reporting it.
     */
    private OnHeightListener heightListener;

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(confirmButton, () -> onConfirmClick());

    }

    private void bindViews() {
        heightInput = (EditText) contentView.findViewById(AppResources.id.et_height);
        confirmButton = (TextView) contentView.findViewById(AppResources.id.tv_confirm);
    }

    private void onConfirmClick() {
        // The analytics event is sent only when the label for function 7 is non-empty, and it goes
        // out before the input is checked, so it fires even for rejected input.
        String functionLabel = IdentifyManager.getInstance().getFunctionLabel(getContext(), 7);
        if (!StringUtils.isEmpty(functionLabel)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", functionLabel).params("measure_desc", "determine").send();

        }
        // Surrounding spaces are trimmed, so " 175 " becomes 175; an empty field falls back to the
        // string resource, and with no attached context it stays empty and fails parsing below.
        String datesStr = heightInput.getText().toString().trim();
        if (StringUtils.isEmpty(datesStr)) {
            if (getContext() != null) {
                datesStr = getContext().getString(AppResources.string.pub_identify_one_hundred_and_sixty);
            }

        }
        try {
            // Non-numeric or out-of-range text throws and is caught below, so the dialog stays
            // open with an error tip. Zero or negative values show a tip and also keep it open.
            int height = Integer.parseInt(datesStr);
            if (height <= 0) {
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_height_error_tip));
                return;
            }

            if (heightListener != null) {
                heightListener.setHeight(Integer.parseInt(datesStr));
            }

            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_height_error_tip));
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
        // Reads the saved height, defaulting to 160 when nothing is stored, and writes it into the
        // field only if bindViews has already set heightInput.
        int height = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
        if (height > 0) {
            if (heightInput != null) {
                heightInput.setText(height + "");
            }
        }
    }

    public void setHeightListener(BodyHeightDialog.OnHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    public interface OnHeightListener {

        void setHeight(int height);
    }

    private void resetState() {
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_body_height_2;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindListeners();
        resetState();
    }

}
