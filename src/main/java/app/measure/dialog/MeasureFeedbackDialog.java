/*
 * Asks whether a measurement was accurate. Accurate shows a thank-you toast; inaccurate sends a
 * statistics event and runs the optional CloseHandle. Both buttons then dismiss the dialog.
 */
package app.measure.dialog;

import android.view.View;
import android.widget.TextView;

import app.identify.core.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.ToastUtils;

import callback.CloseHandle;

import vch.qqf.common.QfqStatistics;

public class MeasureFeedbackDialog extends BaseDialogFragment2 {

    private TextView tvAccurate;
    private TextView tvInaccurate;
    private CloseHandle closeable;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_measure_feedback;
    }

    @Override
    public void onContentCreated() {
        tvAccurate = contentView.findViewById(ResourceIds.id.tv_accurate);
        tvInaccurate = contentView.findViewById(ResourceIds.id.tv_inaccurate);
        bindClick();
    }

    private void bindClick() {
        tvAccurate.setOnClickListener(this::onAccurateClick);
        tvInaccurate.setOnClickListener(this::onInaccurateClick);
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returns false to the base class's back-press hook.
        return false;
    }

    private void onAccurateClick(View v) {
        // The toast is skipped when the fragment has no context, but the dialog is still
        // dismissed.
        if (getContext() != null) {
            ToastUtils.showShort(getContext().getString(ResourceIds.string.pub_identify_thanks_your_feedback));
        }
        dismiss();
    }

    private void onInaccurateClick(View v) {
        // Sends the "measure_function" event with the parameter value "inaccurate" before the
        // close handle runs, so it is sent whether or not a handle was set.
        QfqStatistics.create("measure_function").params("measure_function", "inaccurate").send();
        if (closeable != null) {
            closeable.close();
        }
        dismiss();

    }

    public void setCallback(CloseHandle closeable) {
        this.closeable = closeable;
    }
}
