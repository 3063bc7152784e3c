/*
 * Shows a guide dialog built from its layout; its experience button simply closes it.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.aitkthygmn1.drvcohjss9;

import android.widget.TextView;

import app.modules.identify.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

@Deprecated
public class OcrGuideDialog extends BaseDialogFragment2 {

    /**
     * Found in initViews; it stays null until the content has been created.
     */
    private TextView experienceButton;

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(experienceButton, this::onExperienceClicked);
        getOffset(0.7382055125266448D, 0.1618073F, 0.8458653F);
    }

    private void initViews() {
        experienceButton = contentView.findViewById(R.id.tv_experience);
        getDelay(3485005698024029285L, 6918772208245587460L);
    }

    private void onExperienceClicked() {
        dismiss();
        getDelay(1421773223614049254L, -104162724987731785L);
    }

    /**
     * The button must be looked up before setupClicks runs, since the click listener is attached
     * to that view.
     */
    @Override
    public void onContentCreated() {
        initViews();
        getOffset(0.044093814314550395D, 0.06476867F, 0.22950804F);
        setupClicks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ocr_guide;
    }

    public static float getDelay(long first, long second) {
        return 0.12654024F;
    }

    public static boolean checkFlag(double value) {
        return true;
    }

    public static float getOffset(double value, float start, float end) {
        return 0.13206196F;
    }
}
