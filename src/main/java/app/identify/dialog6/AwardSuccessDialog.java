/*
 * Shows a reward-success popup that takes its amount as a raw long and displays it divided by
 * 10000 with two decimals. Callers use showWithMoney, which stores the amount in pendingMoney and
 * then shows the dialog. onContentCreated binds the views and listeners, blanks the amount, and
 * then applies any stored amount. Close and continue each send a statistics event and dismiss, but
 * only close also notifies the optional CloseHandle given to setCloseHandle.
 */
package app.identify.dialog6;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.client.common.ui.widget.Base64TextView;
import app.core.identify.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import callback.CloseHandle;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AwardSuccessDialog extends BaseDialogFragment2 {

    private static final String TAG = AwardSuccessDialog.class.getSimpleName();

    private ImageView closeView;
    private TextView moneyView;
    private Base64TextView continueView;

    private CloseHandle closeHandle;

    /**
     * Stays null until showWithMoney is called; the boxed type lets "no amount yet" differ from an
     * amount of zero.
     */
    private Long pendingMoney;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_get_award_success;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindListeners();
        // Clearing runs before the stored amount is applied, so the stored amount is what stays on
        // screen.
        resetView();
        if (pendingMoney != null){
            showMoney(pendingMoney);
        }
    }

    private void bindViews(){
        closeView = contentView.findViewById(R.id.iv_close);
        moneyView = contentView.findViewById(R.id.tv_money);
        continueView = contentView.findViewById(R.id.tv_continue);
    }

    private void bindListeners(){
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(continueView, this::onContinueClicked);
    }

    private void resetView(){
        clearMoney();
    }

    /**
     * The amount is kept and applied from onContentCreated, once the views exist.
     */
    public void showWithMoney(FragmentManager manager, String tag, long money){
        pendingMoney = money;
        super.show(manager, tag);
    }

    private void showMoney(long money){
        // Scale the raw amount down by 10000 and show it with two decimals
        BigDecimal moneyDecimal = new BigDecimal(money).divide(new BigDecimal(10000));
        String s = moneyDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
        String s1 = "s--->" + s;
        if (!StringUtils.isEmpty(s)){
            moneyView.setText(s);
        }
    }

    private void clearMoney(){
        moneyView.setText("");
    }

    private void onCloseClicked(){
        QfqStatistics.create("scanGetredpaper_function").params("bindzfb_function_desc", "bindzfb_closeBtn").send();
        if (closeHandle != null){
            // The callback runs before dismiss, so the owner hears about the close first.
            closeHandle.close();
        }
        dismiss();
    }

    private void onContinueClicked(){
        // Unlike the close path, continuing does not invoke closeHandle.
        QfqStatistics.create("scanGetredpaper_function").params("bindzfb_function_desc", "bindzfbBtn").send();
        dismiss();
    }

    public void setCloseHandle(CloseHandle closeHandle) {
        this.closeHandle = closeHandle;
        
    }
}
