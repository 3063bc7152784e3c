/*
 * Shows a list of UserSetting records as history rows in a RecyclerView. setItems replaces the
 * list and redraws every row. Each view holder looks up its four views once, and onBindViewHolder
 * fills them from one record, leaving the image or text empty where a field is null.
 */
package app.toolbox.identify.base.identify.adapter.audit;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import java.util.List;
import java.util.Locale;

import app.data.entity.UserSetting;
import vch.qfq.raise_chickens.R;

/**
 * Animal/plant identify history: per record the photo (kept in key), the top result's name
 * (value), its similarity (ratio) and when it was identified (updateTime).
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Kept by reference as passed; null shows no rows.
     */
    private List<UserSetting> items;

    public void setItems(List<UserSetting> items) {
        this.items = items;
        // Redraws every row, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_audit_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        UserSetting item = items.get(position);
        // Decodes the photo file on the main thread at each bind; a path that cannot be decoded
        // leaves the image empty.
        holder.coverView.setImageBitmap(item.getKey() == null ? null : BitmapFactory.decodeFile(item.getKey()));
        holder.nameView.setText(item.getValue() == null ? "" : item.getValue());
        // Ratio is a fraction: 0.873 times 100 is 87.3, which %.0f rounds to "87%".
        holder.similarityView.setText(item.getRatio() == null ? ""
                : String.format(Locale.getDefault(), "%.0f%%", item.getRatio() * 100));
        // Epoch milliseconds are formatted with the library's default pattern.
        holder.timeView.setText(item.getUpdateTime() == null ? "" : TimeUtils.millis2String(item.getUpdateTime()));
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverView;
        private final TextView nameView;
        private final TextView similarityView;
        private final TextView timeView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            similarityView = itemView.findViewById(R.id.tv_similarity_value);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
