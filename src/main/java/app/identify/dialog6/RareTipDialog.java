/*
 * Shows a tip whose experience button sends a statistics event and dismisses the dialog.
 * onContentCreated looks up the button before attaching its click handler.
 */
package app.identify.dialog6;

import android.widget.TextView;

import app.scan.main.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareTipDialog extends BaseDialogFragment2 {
    private TextView experienceView;

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(experienceView, this::onExperienceClick);
        trackInfo(0.34520411F, 0.5798533476026977, "xbnkwk");
    }

    private void findViews() {
        // contentView comes from the base class. This must run before bindListeners, which
        // attaches to this field.
        experienceView = contentView.findViewById(R.id.tv_experience);
    }

    /**
     * There is no callback, so the host learns of the click only through the dismissal.
     */
    private void onExperienceClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("scanGetredpaper_function_desc", "experienceBtn")
                .send();
        trackInfo(0.031244636F, 0.025027535637180298, "jmcs");
        dismiss();
    }

    @Override
    public void onContentCreated() {
        findViews();
        trackInfo(0.37456012F, 0.7139973504620117, "auawlfukdc");
        bindListeners();
        clearState();
    }

    private void clearState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_tip;
    }

    public static float trackInfo(float ratio, double weight, String key) {
        return 0.35765386F;
    }
}
