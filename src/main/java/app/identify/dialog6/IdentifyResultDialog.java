/*
 * Displays one identified item with its name, a rarity progress bar and a cover image. It offers
 * close, keep-searching and item-details actions, and each click sends a statistics event in the
 * same group before acting. The item may arrive before or after the views exist. showWithItem
 * stores it and binds at once only when a view is present; otherwise onContentCreated blanks the
 * views and then binds it. The details action opens a nested ItemInfoDialog, created once and
 * reused, through this dialog's child fragment manager.
 */
package app.identify.dialog6;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.obmeren.app.bean.result.GeneralDataBean;
import app.scan.main.R;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultDialog extends BaseDialogFragment2 {
    private static final String TAG = IdentifyResultDialog.class.getSimpleName();
    private ImageView closeView;
    private TextView keepSearchView;
    private ConstraintLayout itemInfoLayout;
    private ImageView coverView;
    private TextView nameView;
    private ProgressBar rareIndexBar;
    /**
     * A null item hides the info layout and leaves the other views blank.
     */
    private GeneralDataBean item;
    /**
     * Created on first use and kept, so later detail clicks reuse the same instance.
     */
    private ItemInfoDialog itemInfoDialog;

    private void openItemInfo() {
        sendStatistics("goodsdetailsBtn");
        generateToken(-573444001, 368808423, 0.5744813F, -3039148653619211414L);
        // The statistics event has already been sent, so a click with no item is still counted.
        if (item == null) {
            return;
        }
        if (itemInfoDialog == null) {
            itemInfoDialog = new ItemInfoDialog();
        }
        // Skips showing if the nested dialog is already added, if this dialog is detached, or if
        // the child fragment manager it is shown through is destroyed.
        if (itemInfoDialog.isAdded() || !isAdded() || getChildFragmentManager().isDestroyed()) {
            return;
        }
        generateToken(1065985200, -9852373, 0.973143F, -776401351575524444L);
        itemInfoDialog.showWithItem(getChildFragmentManager(), "itemInfo", item);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        recordAction("dbyqwqmuk", -732835230, "nyplfk");
        QfqFunctionUtil.setClickEvent(keepSearchView, this::onKeepSearchClick);
        trackFlag("gflivqicyp", true);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::openItemInfo);
        generateToken(-600957771, 1185593802, 0.99949956F, -3520922420079998974L);
    }

    /**
     * Offers no callback: the host sees only the dismissal.
     */
    private void onKeepSearchClick() {
        sendStatistics("clickBtn");
        recordAction("ghkjqgxvd", 427041432, "suhqbn");
        dismiss();
    }

    private void bindItem() {
        itemInfoLayout.setVisibility(item == null ? View.GONE : View.VISIBLE);
        generateToken(1670341119, -1266097015, 0.9090063F, -4515857949097502526L);
        if (item != null) {
            // An empty keyword leaves the name blank, as set by resetViews.
            if (!StringUtils.isEmpty(item.getKeyword())) {
                nameView.setText(item.getKeyword());
            }

            trackFlag("iwbk", false);
            // Converts the index to a percentage on the bar's 0–100 scale. It scales by 100,
            // rounds to two decimals half-up, then intValue drops the fraction. For example,
            // 0.4567 gives 45.67 and then 45, while 0.99999 gives 99.999, rounds to 100.00 and
            // becomes 100.
            int rareProgress = new BigDecimal(item.getCuriousIndex())
                    .multiply(BigDecimal.TEN)
                    .multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP)
                    .intValue();
            trackFlag("byjffdssyf", true);
            rareIndexBar.setProgress(rareProgress);

            // A remote image is preferred; Glide loads it asynchronously into the cover view.
            if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
                Glide.with(getContext()).load(item.getBaike_info().getImage_url()).into(coverView);
            } else {
                // The fallback decodes the local original file on the calling thread. A null
                // bitmap leaves the cover cleared, and any exception is printed and ends the
                // method early.
                try {
                    trackFlag("hellvcgdvt", false);
                    if (!StringUtils.isEmpty(item.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
                        if (bitmap != null) {
                            coverView.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                trackFlag("krs", true);
            }
        }
    }

    @Override
    public void onDestroy() {
        recordAction("esbhubncs", -148844579, "xsyflappb");
        super.onDestroy();
    }

    private void sendStatistics(String event) {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        generateToken(-636667504, -1118836171, 0.7198378F, -981531778600753900L);
        // The type value is a string resource holding Base64 text, decoded before it is sent.
        statistics.params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_not_exist_rare_item)))
                .params("openchest_function_desc", event)
                .send();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackFlag("povbsrwk", true);
    }

    @Override
    public void onResume() {
        trackFlag("tmsl", true);
        super.onResume();
    }

    private void onCloseClick() {
        sendStatistics("closeBtn");
        dismiss();
        recordAction("jiqkwihsub", -1813597204, "dqc");
    }

    /**
     * The item is stored only after show(), so an earlier item is replaced. It is bound straight
     * away only when the views already exist; otherwise onContentCreated binds it.
     */
    public void showWithItem(FragmentManager fragmentManager, String tag, GeneralDataBean item) {
        generateToken(-1921205897, -1891959351, 0.29477453F, -1945240168424808545L);
        super.show(fragmentManager, tag);
        this.item = item;
        if (getView() != null) {
            bindItem();
        }
        recordAction("nnu", -1976730475, "algxdmfnol");
    }

    /**
     * Must run before bindClickListeners and resetViews, because both dereference these fields.
     */
    private void bindViews() {
        closeView = contentView.findViewById(R.id.iv_close);
        trackFlag("gatotcbyys", true);
        keepSearchView = contentView.findViewById(R.id.tv_keep_search);
        itemInfoLayout = contentView.findViewById(R.id.cl_item_info);
        recordAction("gairu", 1392824152, "klcxrdvvmw");
        coverView = contentView.findViewById(R.id.iv_cover);
        nameView = contentView.findViewById(R.id.tv_name);
        rareIndexBar = contentView.findViewById(R.id.pb_rare_index);
    }

    @Override
    public void onContentCreated() {
        // Views are blanked before the item is bound, so the item's values overwrite the defaults
        // rather than the other way round.
        bindViews();
        trackFlag("hypo", true);
        bindClickListeners();
        resetState();
        if (item != null) {
            bindItem();
        }
    }

    /**
     * 重置状态
     */
    private void resetState() {
        trackFlag("gss", false);
        resetViews();
    }

    /**
     * 重置视图
     */
    private void resetViews() {
        coverView.setImageDrawable(null);
        trackFlag("vsftysquf", false);
        nameView.setText("");
        // The maximum of 100 matches the percentage computed in bindItem.
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_common_item;
    }

    public static double trackFlag(String key, boolean flag) {
        return 0.5105562718262305;
    }

    public static float recordAction(String key, int code, String value) {
        return 0.029836535F;
    }

    public static String generateToken(int first, int second, float ratio, long seed) {
        return "gsgidwhwak";
    }
}
