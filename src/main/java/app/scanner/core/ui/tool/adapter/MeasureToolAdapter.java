/*
 * Shows MenuItem entries as icon-and-title cells and reports the clicked item's type to an
 * IntCallback. View types come from each item, but every holder is built from the same common
 * layout. The types therefore only split the recycling pools and never change the look. setItems
 * replaces the list and redraws all rows.
 */
package app.scanner.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.MenuItem;
import app.identify.main.AppResources;

import java.util.List;

import helpers.IntCallback;


public class MeasureToolAdapter extends RecyclerView.Adapter<MeasureToolAdapter.MeasureToolViewHolder> {
    
    /**
     * Optional; with no listener, clicks are ignored.
     */
    private IntCallback listener;
    private List<MenuItem> items;
    
    private void onToolClicked(MenuItem item, View v) {
        if (listener != null) {
            listener.onResult(item.getType());
        }
    }
    
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // With a null list, getItemCount is zero, so this fallback has no position to serve.
        if (items != null) {
            return items.get(position).getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }
    
    @NonNull
    @Override
    public MeasureToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored here: every item, whatever its type, uses the common measure-tool
        // layout.
        View itemView = inflater.inflate(AppResources.layout.pub_identify_4_item_layout_measure_tool_common, parent, false);
        return new MeasureToolViewHolder(itemView);
    }
    
    public void setListener(IntCallback listener) {
        this.listener = listener;
    }
    
    public void setItems(List<MenuItem> items) {
        this.items = items;
        // The list is stored by reference, and the full refresh rebinds every visible row.
        notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(@NonNull MeasureToolViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.iconView.setImageResource(item.getIconResId());
        holder.nameView.setText(item.getTitle());
        // Re-set on each bind because holders are recycled; the lambda captures this item, so a
        // click reports its type and not that of an earlier item.
        holder.itemView.setOnClickListener(v -> onToolClicked(item, v));
    }
    
    public class MeasureToolViewHolder extends RecyclerView.ViewHolder {
        
        private ImageView iconView;
        private TextView nameView;
        
        public MeasureToolViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(AppResources.id.iv_icon);
            nameView = itemView.findViewById(AppResources.id.tv_name);
        }
    }
}
