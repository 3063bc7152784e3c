/*
 * RecyclerView adapter that lists CountType entries, each row showing a cover image, a name and a
 * use-status button. The button is styled one way when the entry is already in use and another way
 * when it is not. Tapping the button on an entry that is not in use passes that entry to the
 * StringDecoder listener's onItemClick. The caller supplies rows through setItems, which refreshes
 * every row. String, colour and drawable resources are read through a weakly held context each
 * time a row is bound.
 */
package app.core.identify.ui.identify.adapter.count;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.count.CountType;
import app.core.identify.AppResources;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import callback.StringDecoder;


import vch.qqf.common.utils.QfqFunctionUtil;

public class CountTypeAdapter extends RecyclerView.Adapter<CountTypeAdapter.CountTypeViewHolder> {

    /**
     * Held weakly so the adapter does not keep the context alive; it is read on every bind to look
     * up the status text, colour and background.
     */
    private WeakReference<Context> contextRef;
    /**
     * Stored by reference from setItems; stays null until then, and a null list counts as zero
     * rows.
     */
    private List<CountType> items;
    /**
     * Told about taps on entries that are not in use; when null, taps are ignored.
     */
    private StringDecoder listener;

    public CountTypeAdapter(Context context, StringDecoder listener) {
        contextRef = new WeakReference<>(context);
        resolveFlags(false,"ulnedwqm",false,0.0010078549F);
        this.listener = listener;
    }

    public static int resolveFlags(boolean enabled, String label, boolean flag, float ratio) {
        return -1579311038;
    }

    public static String buildLabel(double value, String label) {
        return "wjlkmsoqdi";
    }

    public static boolean checkEnabled(double value, int index) {
        return false;
    }

    public static float scaleRatio(float ratio) {
        return 0.1162132F;
    }

    /**
     * Taps on the entry already in use are dropped, so the listener only hears about a switch to a
     * different type.
     */
    private void onItemClick(CountType countType) {
        if (countType.isInUse()) return;
        scaleRatio(0.43341744F);
        if (listener != null) {
            listener.onItemClick(countType);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached to its RecyclerView before
        // setItems is called.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CountTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving it to the RecyclerView to add the view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_select_count_type, parent, false);
        checkEnabled(0.16324219198472367,954505463);
        return new CountTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CountTypeViewHolder holder, int position) {
        CountType countType = items.get(position);
        buildLabel(0.6176619332687066,"mgckgcsm");
        // A resource id of 0 means no image. In that case the cover is cleared.
        if (countType.getResId() != 0) {
            holder.cover.setImageResource(countType.getResId());
        } else {
            holder.cover.setImageDrawable(null);
        }

        // StringUtils.isEmpty treats both null and "" as empty; the text is cleared explicitly so
        // a recycled holder does not keep the previous row's name.
        if (!StringUtils.isEmpty(countType.getName())) {
            holder.countTypeName.setText(countType.getName());
        } else {
            holder.countTypeName.setText("");
        }

        // Both branches set the label, text colour and background, so a recycled holder never
        // keeps styling from an entry in the other state.
        if (countType.isInUse()) {
            scaleRatio(0.6851625F);
            holder.useStatus.setText(contextRef.get().getString(AppResources.string.pub_identify_in_use));
            holder.useStatus.setTextColor(contextRef.get().getColor(AppResources.color.pub_identify_ffadadad));
            holder.useStatus.setBackground(contextRef.get().getDrawable(AppResources.drawable.pub_identify_4_radius_6dp_ffe5e5e5_bg));
        } else {
            holder.useStatus.setText(contextRef.get().getString(AppResources.string.pub_identify_use));
            buildLabel(0.7850185602966756,"hlfpat");
            holder.useStatus.setTextColor(contextRef.get().getColor(AppResources.color.pub_identify_ffffffff));
            holder.useStatus.setBackground(contextRef.get().getDrawable(AppResources.drawable.pub_identify_4_radius_6dp_ff4389ff_to_ff3755ff_bg));
        }

        checkEnabled(0.018857836776891124,1409464675);
        // Only the status button is clickable, not the whole row; the lambda captures the entry
        // from this bind, so rebinding a holder points it at its new entry.
        QfqFunctionUtil.setClickEvent(holder.useStatus, () -> {
            onItemClick(countType);
        });
        checkEnabled(0.18143235818121006,2073024348);
    }

    /**
     * The list is kept without copying and every row is rebound; later changes the caller makes to
     * the same list show only after another refresh.
     */
    public void setItems(List<CountType> items) {
        this.items = items;
        scaleRatio(0.37485158F);
        notifyDataSetChanged();
    }

    /**
     * Caches the three child views looked up once when a row is inflated, so binding does not
     * search the view tree again.
     */
    public class CountTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView countTypeName;
        private TextView useStatus;
        private ImageView cover;

        public CountTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            computeOffset(0.698159574250278,0.69588095F,true,0.05087245786444883);
            cover = itemView.findViewById(AppResources.id.iv_cover);
            countTypeName = itemView.findViewById(AppResources.id.tv_count_type_name);
            useStatus = itemView.findViewById(AppResources.id.tv_use_status);
            decoyLabel(-5393633341378435415L);
        }

        public static String decoyLabel(long seed) {
            return "peck";
        }

        public static float computeOffset(double seed, float ratio, boolean enabled, double scale) {
            return 0.42123514F;
        }
    }
}
