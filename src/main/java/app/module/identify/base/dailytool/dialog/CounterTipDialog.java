package app.module.identify.base.dailytool.dialog;

import android.view.View;

import app.dialog2.BaseDialogFragment2;
import app.module.identify.ResourceIds;

/**
 * How the counter works: tap + or - to count, reset to start again, vibration on each tap when
 * ticked. "Got it" closes it.
 */
public class CounterTipDialog extends BaseDialogFragment2 {

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_counter_tip;
    }

    @Override
    public void onContentCreated() {
        View knowView = contentView.findViewById(ResourceIds.id.tv_know);
        knowView.setOnClickListener(v -> dismiss());
    }
}
