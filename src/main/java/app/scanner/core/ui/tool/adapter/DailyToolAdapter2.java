/*
 * Shows MenuItem entries in a staggered grid where each item's view type is itself a layout
 * resource id, which onCreateViewHolder inflates directly. Items whose layout is the v2 daily-tool
 * layout span the full width, and the rest take one column. Clicks report the item's type to an
 * IntCallback. setItems swaps the list and redraws everything.
 */
package app.scanner.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.identify.main.AppResources;
import com.obmeren.app.bean.MenuItem;

import java.util.List;

import helpers.IntCallback;


import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyToolAdapter2 extends RecyclerView.Adapter<DailyToolAdapter2.DailyTool3ViewHolder> {
    
    private IntCallback listener;
    private List<MenuItem> items;
    
    private void handleItemClick(MenuItem item) {
        if (listener != null) {
            listener.onResult(item.getType());
        }
    }
    
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    
    /**
     * The returned value doubles as a layout id, so each layout gets its own pool of recycled
     * holders.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // getViewType must return a layout resource id, because onCreateViewHolder inflates it
            // as one.
            return items.get(position).getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull DailyTool3ViewHolder holder, int position) {
        final MenuItem menuItem = items.get(position);
        // Background, icon and title are set on every bind, since recycled holders still show the
        // previous item.
        holder.contentLayout.setBackgroundResource(menuItem.getBgColorResId());
        holder.iconView.setImageResource(menuItem.getIconResId());
        holder.typeNameView.setText(menuItem.getTitle());
        
        // The cast requires a StaggeredGridLayoutManager on the RecyclerView; any other layout
        // manager makes this line throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Example: an item whose view type is pub_identify_4_item_layout_daily_tool_3_v2 fills a
        // whole row across all spans. The else branch resets the flag, because a recycled holder
        // would otherwise keep a full span from earlier.
        if (menuItem.getViewType() == AppResources.layout.pub_identify_4_item_layout_daily_tool_3_v2) {
            params.setFullSpan(true);
        } else {
            params.setFullSpan(false);
        }
        
        // Re-registered on each bind so the click reports the type of the item now at this
        // position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleItemClick(menuItem));
    }
    
    @NonNull
    @Override
    public DailyTool3ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is used directly as the layout to inflate, so every value from getItemViewType
        // must be a valid layout id.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new DailyTool3ViewHolder(itemView);
    }
    
    public void setListener(IntCallback listener) {
        this.listener = listener;
    }
    
    /**
     * The list is kept by reference, and notifyDataSetChanged redraws all rows without diffing.
     */
    public void setItems(List<MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    public class DailyTool3ViewHolder extends RecyclerView.ViewHolder {
        
        private ConstraintLayout contentLayout;
        private ImageView iconView;
        private TextView typeNameView;
        
        public DailyTool3ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(AppResources.id.cl_content);
            iconView = itemView.findViewById(AppResources.id.iv_icon);
            typeNameView = itemView.findViewById(AppResources.id.tv_type_name);
        }
    }
}
