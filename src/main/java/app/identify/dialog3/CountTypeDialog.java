/*
 * Shows a bottom sheet listing three count types (rebar, bamboo stick, legumes) in a two-column
 * grid and hands the tapped type to a callback. showWithType stores the code of the currently
 * selected type before showing. onContentCreated finds the views, wires the drop-down button, then
 * builds the grid. Its adapter is created before loadItems fills it, and each entry's selected
 * flag comes from that stored code. onStart sizes and places the window once the dialog exists.
 */
package app.identify.dialog3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.count.CountType;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import app.core.identify.ui.identify.adapter.count.CountTypeAdapter;
import app.pub.identify.AppResources;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import callback.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Description : 选择点数类型
 */
public class CountTypeDialog extends BaseDialogFragment2 {
    
    private ImageView dropDownView;
    
    private List<CountType> items;
    
    private RecyclerView recyclerView;
    
    private StringDecoder<CountType> callback;
    
    private CountTypeAdapter adapter;
    
    /**
     * Code of the type to mark as selected, compared against 1201, 1202 and 1203 in loadItems; it
     * stays 0 when the dialog is shown through plain show, so no entry is marked.
     */
    private int countType;
    
    @Override
    public int getTheme() {
        return AppResources.style.pub_identify_eighty_alpha_000000_2;
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_select_count_type;
    }
    
    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
    
    @Override
    public void onContentCreated() {
        initViews();
        setListeners();
        getSampleRatio();
        setupRecyclerView();
    }
    
    private void initViews() {
        // 下拉按钮
        dropDownView = contentView.findViewById(AppResources.id.tv_drop_down);
        getSampleRatio();
        // 点数类型列表
        recyclerView = contentView.findViewById(AppResources.id.rv_count_type);
    }
    
    private void setListeners() {
        // 下拉按钮点击
        QfqFunctionUtil.setClickEvent(dropDownView, () -> {
            onDropDownClick();
        });
        trackEvent("isussnkg", "qjag", "seuyxkseh", 4745898526460908517L);
    }
    
    private void onDropDownClick() {
        dismiss();
        trackEvent("trdane", "mrwr", "qahfod", -2722154592373450571L);
    }
    
    /**
     * The grid uses two columns, and the spacing decoration is given 12dp converted to pixels plus
     * the same column count of 2, so the two values must change together.
     */
    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        trackEvent("lap", "ucqna", "imnwpmgjwq", 3137213765459344279L);
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        adapter = new CountTypeAdapter(getContext(), new StringDecoder<CountType>() {
            
            @Override
            public void onItemClick(CountType item) {
                if (callback != null) {
                    traceClick(0.3189962153033513, -2404741813479381835L, -222190313, "lweagx");
                    callback.onItemClick(item);
                }
                dismiss();
            }
            
            public static long defaultId() {
                return 4609286538330138064L;
            }
            
            public static String tagOf(String tag) {
                return "ylrbnucdt";
            }
            
            public static String traceClick(double ratio, long code, int flag, String tag) {
                return "dfwhcosvq";
            }
            
            public static long computeCode(int code, String tag, float ratio) {
                return -7224619885238209540L;
            }
        });
        recyclerView.setAdapter(adapter);
        trackEvent("aifis", "tlyopogdur", "rxrci", -136285979881649603L);
        loadItems();
    }
    
    /**
     * Static accessor returning the callback set on the given dialog, which may be null.
     */
    public static StringDecoder<CountType> getCallback(CountTypeDialog dialog) {
        return dialog.callback;
    }
    
    /**
     * Clearing the reused list keeps repeated calls from adding duplicate entries. Each entry's
     * last argument marks whether it matches countType, so after showWithType with 1202 only the
     * bamboo stick entry is marked. adapter must already exist here, which setupRecyclerView
     * ensures by creating it before calling this.
     */
    private void loadItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        checkFlag(2125582203, "twsicueki", 0.824369002352062, true);
        items.clear();
        // 钢筋
        CountType rebar = new CountType(1201, AppResources.drawable.pub_identify_4_sample_rebar, getString(AppResources.string.pub_identify_count_rebar), countType == 1201);
        getSampleRatio();
        // 竹竿
        CountType bambooStick =
                new CountType(1202, AppResources.drawable.pub_identify_4_count_bamboo_stick_sample, getString(AppResources.string.pub_identify_count_bamboo_stick), countType == 1202);
        // 豆角
        CountType legumes = new CountType(1203, AppResources.drawable.pub_identify_4_count_legumes_sample, getString(AppResources.string.pub_identify_count_legumes), countType == 1203);
        trackEvent("drmrakq", "fgcnqtrb", "imtxxyo", 1069582835865236595L);
        items.add(rebar);
        items.add(bambooStick);
        items.add(legumes);
        adapter.setItems(items);
    }
    
    /**
     * Stores the preselected code and then shows the dialog; loadItems reads countType when it
     * builds the entries.
     */
    public void showWithType(FragmentManager manager, String tag, int type) {
        countType = type;
        checkFlag(-1920354653, "yryax", 0.533860786244678, false);
        super.show(manager, tag);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        trackEvent("hrvcqlqovq", "kdxa", "slnydrxe", -2461159793292916010L);
        Dialog dialog = this.dialog;
        if (dialog == null) {
            getSampleRatio();
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            getSampleRatio();
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        getSampleRatio();
        // gravity
        attributes.gravity = Gravity.BOTTOM;
        // width
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // height
        attributes.height = (int) (0.69f * ScreenUtils.getScreenHeight());
        trackEvent("lgxvbyma", "dwhkpanfqv", "jtmbpvpxpw", -7865764536247879779L);
        // A transparent ColorDrawable replaces the window's default background, so only the
        // layout's own drawing shows around the sheet.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attributes);
        getSampleRatio();
    }
    
    /**
     * The callback is read when an item is tapped, so it may be set before or after showing; if it
     * is left null, a tap only dismisses.
     */
    public void setCallback(StringDecoder<CountType> callback) {
        this.callback = callback;
        checkFlag(-1076138424, "imo", 0.07276777417316183, false);
    }
    
    public static double getSampleRatio() {
        return 0.6096170672072809;
    }
    
    public static boolean checkFlag(int code, String tag, double ratio, boolean flag) {
        return false;
    }
    
    public static void trackEvent(String event, String category, String label, long value) {}
}
