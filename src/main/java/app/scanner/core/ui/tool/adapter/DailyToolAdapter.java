/*
 * Shows MenuItem entries as tiles, each with its own background, icon and title, and reports the
 * tapped tile's type through an IntCallback. The list and the listener are both supplied through
 * setters. setItems swaps the list and redraws everything, and until it is called the list shows
 * nothing.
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

import com.obmeren.app.bean.MenuItem;
import app.scanner.core.AppResources;

import java.util.List;

import helpers.IntCallback;


import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyToolAdapter extends RecyclerView.Adapter<DailyToolAdapter.DailyToolViewHolder> {

    /**
     * The adapter keeps the caller's list reference; later edits to that list show only after
     * another notify.
     */
    private List<MenuItem> items;

    private IntCallback clickListener;


    @Override
    public int getItemCount() {
        // A null list counts as zero, so no bind happens before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  DailyToolViewHolder holder, int position) {
        MenuItem item = items.get(position);


        // The background comes from each item rather than the layout, so tiles can differ in
        // colour.
        holder.getContentLayout().setBackgroundResource(item.getBgColorResId());

        holder.getIconView().setImageResource(item.getIconResId());
        holder.getTitleView().setText(item.getTitle());
        // The click action captures this position's item; when the holder is rebound, the action
        // is replaced by one for the new item.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            handleItemClick(item);
        });
    }

    private void handleItemClick(MenuItem item) {
        // Without a listener the tap is silently dropped.
        if (clickListener != null) {
            clickListener.onResult(item.getType());
        }
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
        // Triggers a full rebind, because no diff against the old list is computed.
        this.notifyDataSetChanged();
    }

    public void setClickListener(IntCallback clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public DailyToolViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_daily_tool, parent, false);
        return new DailyToolViewHolder(v);
    }

    /**
     * Looks up the three views once per holder, so binds avoid repeated findViewById calls.
     */
    public class DailyToolViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout contentLayout;
        private ImageView iconView;
        private TextView titleView;

        public DailyToolViewHolder(@NonNull  View v) {
            super(v);
            contentLayout = v.findViewById(AppResources.id.cl_content);
            iconView = v.findViewById(AppResources.id.iv_icon);
            titleView = v.findViewById(AppResources.id.tv_title);
        }

        private ConstraintLayout getContentLayout() {
            return contentLayout;
        }

        private ImageView getIconView() {
            return iconView;
        }

        private TextView getTitleView() {
            return titleView;
        }
    }
}
