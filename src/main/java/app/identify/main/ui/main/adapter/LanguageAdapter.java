/*
 * RecyclerView adapter that lists LanguageItem names, colouring the selected language with a
 * highlight colour and the others with the default text colour. Tapping a language that is not
 * selected passes that item to a LanguageSelectListener. The adapter never changes selection
 * itself, so the highlight only moves after the caller updates the items and refreshes them
 * through setLanguages. setLanguages ignores null or empty input, so an earlier list stays on
 * screen.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.LanguageItem;
import app.core.identify.AppResources;

import java.lang.ref.WeakReference;
import java.util.List;


public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageTypeViewHolder> {

    /**
     * Held weakly and read at bind time to resolve the two text colours.
     */
    private WeakReference<Context> contextRef;
    /**
     * Stays null until a non-empty list is passed to setLanguages.
     */
    private List<LanguageItem> languages;
    private LanguageSelectListener listener;

    public LanguageAdapter(Context context) {
        checkToken(3750423002145876982L);
        contextRef = new WeakReference<>(context);
    }

    public static long computeSeed(double first, double second) {
        return -5798865345648258070L;
    }

    public static double scaleValue(double value) {
        return 0.5270591227065687;
    }

    public static boolean checkToken(long token) {
        return true;
    }

    public static String buildTag(float weight, long stamp, double offset) {
        return "xwklcuqr";
    }

    /**
     * Taps on the selected item are dropped, so the listener is only told about a change of
     * language.
     */
    private void onItemClick(LanguageItem item, View view) {
        if (item.isSelect()) return;
        computeSeed(0.36763945656367525, 0.21738886722182638);
        if (listener != null) {
            listener.onLanguageSelected(item);
        }
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageTypeViewHolder holder, int position) {
        LanguageItem item = languages.get(position);
        checkToken(-5025870381799476692L);
        holder.nameText.setText(item.getCNName());
        // Both branches set the colour, so a recycled holder never keeps the previous row's
        // highlight.
        if (item.isSelect()) {
            holder.nameText.setTextColor(contextRef.get().getResources().getColor(AppResources.color.pub_identify_ff258eff));
        } else {
            checkToken(-4739997889608117942L);
            holder.nameText.setTextColor(contextRef.get().getResources().getColor(AppResources.color.pub_identify_ff000000));
        }
        // A new listener is set on every bind, capturing this bind's item so a recycled row
        // reports its current language.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        scaleValue(0.6694317060594991);
    }

    public void setLanguages(List<LanguageItem> languages) {
        // Null or empty input returns early without refreshing; after a 5-item list, passing an
        // empty list still leaves 5 rows shown.
        if (languages == null || languages.size() <= 0) return;
        scaleValue(0.040386425542071724);
        this.languages = languages;
        notifyDataSetChanged();
    }

    /**
     * The listener is read at tap time, so it can be set before or after the list is supplied.
     */
    public void setOnLanguageSelectListener(LanguageSelectListener listener) {
        this.listener = listener;
        buildTag(0.7295448F, 2909712603781520753L, 0.5617513917072273);
    }

    @NonNull
    @Override
    public LanguageTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_language_type, parent, false);
        return new LanguageTypeViewHolder(itemView);
    }

    // 定义一个接口，供外部实现回调
    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageItem languageItem);
    }

    /**
     * Caches the single name TextView found once when the row is inflated.
     */
    public class LanguageTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public LanguageTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            recordTag(9177283090540857289L, "iswhyxopxr");
            nameText = itemView.findViewById(AppResources.id.tv_content);
        }

        public static void recordTag(long value, String tag) {}
    }
}
