/*
 * Lists TaskItem rows with a title, a description and a status badge. The badge shows a completion
 * label with one background when the remaining time is exactly zero; otherwise it shows a
 * countdown with another background. A partial update carrying the payload "刷新时间" redraws only the
 * badge, so a caller can tick the countdown without rebinding the whole row. A tap reports the
 * item's type id only once its remaining time is zero.
 */
package app.scanner.core.ui.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.bean.tools.TaskItem;
import app.scanner.core.AppResources;

import java.util.List;

import helpers.IntCallback;

import app.camera.image.TimeFormatter;

public class ToolIndexAdapter extends RecyclerView.Adapter<ToolIndexAdapter.ToolIndexContentViewHolder> {
    private List<TaskItem> items;
    private IntCallback clickListener;

    public ToolIndexAdapter(List<TaskItem> items, IntCallback clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Shared by the full bind and the payload bind, so both draw the badge the same way.
     */
    private void updateStatus(ToolIndexContentViewHolder holder, TaskItem item) {
        if (item == null) {
            return;
        }
        // Only 0L counts as finished; any other value, including a negative one, takes the
        // countdown branch.
        if (item.getRemainTime() == 0L) {
            holder.getStatusView().setText(holder.itemView.getContext().getString(AppResources.string.pub_identify_to_complete));
            holder.getStatusView().setBackgroundResource(AppResources.drawable.pub_identify_4_radius_20dp_ffc44e_to_ff9126_bg);
        } else {
            holder.getStatusView().setBackgroundResource(AppResources.drawable.pub_identify_4_radius_20dp_41e6a5_to_1fc86c_bg);
            // The remaining time is turned into display text by
            // TimeFormatter.formatMinutesSeconds.
            String timeInfo = TimeFormatter.formatMinutesSeconds(item.getRemainTime());
            holder.getStatusView().setText(timeInfo);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ToolIndexContentViewHolder holder, int position) {
        TaskItem item = items.get(position);
        if (item == null) {
            return;
        }
        holder.getTitleView().setText(item.getTitle());
        holder.getDescView().setText(item.getDesc());

        //状态特殊处理
        updateStatus(holder, item);

        // A new listener is attached on each bind, holding the item for the current position.
        holder.itemView.setOnClickListener(v -> handleClick(item, v));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolIndexContentViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the super call falls through to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // Other payloads are ignored. Each matching payload in the batch runs
                    // updateStatus again, so repeated payloads are harmless.
                    if (payload.equals("刷新时间")) {
                        TaskItem item = items.get(position);
                        // The item is read fresh from the list; a null entry makes updateStatus
                        // return without changes.
                        updateStatus(holder, item);
                    }
                }
            }
        }

    }

    private void handleClick(TaskItem item, View v) {
        //点击事件
        if (item.getRemainTime() != 0L) {
            return;
        }
        if (clickListener != null) {
            clickListener.onResult(item.getTypeId());
        }
    }

    @NonNull
    @Override
    public ToolIndexContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_tool_index_content, parent, false);
        return new ToolIndexContentViewHolder(v);
    }

    /**
     * Caches the title, description and status views once per holder for use by both bind paths.
     */
    public class ToolIndexContentViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descView;
        private TextView statusView;

        public ToolIndexContentViewHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(AppResources.id.tv_title);
            descView = v.findViewById(AppResources.id.tv_desc);
            statusView = v.findViewById(AppResources.id.tv_status);
        }

        private TextView getTitleView() {
            return titleView;
        }

        private TextView getDescView() {
            return descView;
        }

        private TextView getStatusView() {
            return statusView;
        }
    }
}
