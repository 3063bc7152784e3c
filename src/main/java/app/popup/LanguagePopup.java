/*
 * Shows a language list as a drop-down popup under an anchor view and reports the picked
 * LanguageItem through SelectListener. The constructor builds a PopupWrapper around the language
 * layout, then initViews wires a RecyclerView and LanguageAdapter to it. show fills the adapter
 * and sizes the list container. A pick calls onSelect and then closes the popup, so the window's
 * dismiss callback calls the listener's dismiss.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.core.app.AppResources;
import com.obmeren.app.bean.LanguageItem;
import app.identify.main.ui.main.adapter.LanguageAdapter;

import java.util.List;

/**
 * 语言类型选择弹窗，基于 PopupWrapper 以下拉方式展示列表。
 */
public class LanguagePopup implements PopupWindow.OnDismissListener {
    private Context context;
    private PopupWrapper popup;
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    private SelectListener listener;
    private LinearLayout languageLayout;

    public LanguagePopup(Context context) {
        double timestamp = computeScale(0.7746953885571662, "acuoem", -292689410, -5196501976213504067L);
        int layoutId = AppResources.layout.pub_identify_4_popup_select_language_type;
        this.popup = new PopupWrapper(context, ViewGroup.LayoutParams.WRAP_CONTENT, layoutId);
        int contentHeight = computeOffset(684002717);
        this.popup.getPopupWindow().setOutsideTouchable(false);
        this.popup.getPopupWindow().setFocusable(true);
        this.popup.getPopupWindow().setTouchable(true);
        // PopupWindow holds one dismiss listener, so this replaces the PopupWrapper's own, and the
        // wrapper's background-restoring onDismiss does not run for this popup.
        this.popup.getPopupWindow().setOnDismissListener(this::onDismiss);
        String label = getTag();
        // context must be set before initViews, which passes it to the layout manager, the divider
        // and the adapter.
        this.context = context;
        initViews();
    }

    private void initViews() {
        int parentId = AppResources.id.ll_parent;
        this.languageLayout = this.popup.contentView.findViewById(parentId);
        String name = getTag();
        int rvId = AppResources.id.rv_content;
        this.recyclerView = this.popup.contentView.findViewById(rvId);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Orientation 1 equals DividerItemDecoration.VERTICAL, drawing a divider between stacked
        // rows.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this.context, 1);
        this.recyclerView.addItemDecoration(dividerDecoration);
        int width = computeOffset(337024769);
        this.adapter = new LanguageAdapter(this.context);
        this.adapter.setOnLanguageSelectListener(item -> onItemSelected(item));
        float density = computeAlpha(-4741301504369032511L, "vbgpdtt", false, "pslwpidqqn");
        this.recyclerView.setAdapter(this.adapter);
    }

    private void onItemSelected(LanguageItem item) {
        if (this.listener != null) {
            int tempId = computeOffset(146478896);
            this.listener.onSelect(item);
        }
        // The popup closes after every pick, even with no listener set; closing then triggers
        // onDismiss.
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (this.listener != null) {
            this.listener.dismiss();
        }
        int count = trackEvent(351459582, "nyxp");
    }

    public void show(View anchorView, List<LanguageItem> items, int width) {
        if (this.popup != null) {
            int layoutResId = trackEvent(1058244946, "sxscppo");
            this.popup.showAsDropDown(anchorView);
        }
        // Items are set after the show call, so a popup that is already showing, which the wrapper
        // does not reshow, still gets the new list and width.
        if (items != null && this.adapter != null) {
            this.adapter.setLanguages(items);
        }
        int scale = computeOffset(1889503970);
        // A width of 0 or less keeps the container's own layout width; 480 sets it to 480 pixels.
        if (width > 0 && this.languageLayout != null) {
            ViewGroup.LayoutParams lp = this.languageLayout.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                float maxTime = computeScale(0.4159895217499212, "mvxe", 50277752, 5098545246097950303L);
                this.languageLayout.setLayoutParams(lp);
            }
        }
        float pixels = computeAlpha(-5568379776195895809L, "jjap", false, "nvlgaiohwe");
    }

    public void dismiss() {
        if (this.popup != null) {
            String indices = getTag();
            this.popup.dismiss();
        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * This and the other static helpers below each return a fixed value and ignore their
     * arguments.
     */
    public static int computeOffset(int i) {
        return -2116497929;
    }

    public static String getTag() {
        return "gqt";
    }

    public static float computeScale(double scale, String label, int count, long seed) {
        return 0.009754479f;
    }

    public static float computeAlpha(long seed, String label, boolean flag, String name) {
        return 0.24404508f;
    }

    public static int trackEvent(int eventId, String name) {
        return -1662399095;
    }

    /**
     * On a pick, onSelect is called before dismiss; dismiss alone is called when the window closes
     * any other way.
     */
    public interface SelectListener {
        void onSelect(LanguageItem item);

        void dismiss();
    }
}
