/*
 * Shows a list of ToolItem entries as icon-and-name cells and reports the clicked tool's id to an
 * IntCallback. The list is kept as passed in and never replaced, because there is no setter.
 * Changes to it show only when the caller notifies the adapter. A null list shows nothing.
 */
package app.modules.identify.base.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.bean.tools.ToolItem;
import app.identify.main.AppResources;

import java.util.List;

import helpers.IntCallback;


public class ToolGridAdapter extends RecyclerView.Adapter<ToolGridAdapter.ToolIndexViewHolder> {
    
    /**
     * Stored as given, not copied, so the caller's later edits to this list are what get bound.
     */
    private List<ToolItem> items;
    /**
     * May be null; clicks are then ignored.
     */
    private IntCallback listener;
    
    public ToolGridAdapter(List<ToolItem> items, IntCallback listener) {
        this.items = items;
        this.listener = listener;
    }
    
    private void onItemClicked(ToolItem item, View itemView) {
        if (listener != null) {
            // Reports the tool's id, not its adapter position, so reordering the list does not
            // change what a click means.
            listener.onResult(item.getId());
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with it.
        return items == null ? 0 : items.size();
    }
    
    @NonNull
    @Override
    public ToolIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(AppResources.layout.pub_identify_4_item_layout_tool_index,
                parent, false);
        return new ToolIndexViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ToolIndexViewHolder holder, int position) {
        ToolItem item = items.get(position);
        // Null entries are skipped and get no icon, name or click binding.
        if (item == null) {
            return;
        }
        
        holder.iconView.setImageResource(item.getResIconId());
        holder.nameView.setText(item.getToolName());
        // Set on every bind, because holders are recycled; the lambda captures this position's
        // item so the click reports the current tool.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
    }
    
    public class ToolIndexViewHolder extends RecyclerView.ViewHolder {
        
        private ImageView iconView;
        private TextView nameView;
        
        public ToolIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(AppResources.id.iv_icon);
            nameView = itemView.findViewById(AppResources.id.tv_name);
        }
    }
}
