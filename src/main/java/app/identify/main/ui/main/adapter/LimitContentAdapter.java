/*
 * Shows a list of FunctionItem entries, each with a title and an icon resource, and hands a tapped
 * item to the ItemClickListener given at construction. The item list starts null and is set or
 * replaced through setItems, which redraws every row; until then the count is zero.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.FunctionItem;
import app.identify.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

public class LimitContentAdapter extends RecyclerView.Adapter<LimitContentAdapter.LimitContentViewHolder> {

    private List<FunctionItem> items;
    private Context context;
    private ItemClickListener listener;

    public LimitContentAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Clicks are dropped when no listener was passed in, so a null listener is allowed.
     */
    private void dispatchItemClick(FunctionItem item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public LimitContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_common_type_v5, parent, false);
        return new LimitContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LimitContentViewHolder holder, int position) {
        FunctionItem item = items.get(position);
        // An empty or null title is written as an empty string, so a recycled row does not keep
        // the previous title.
        if (!StringUtils.isEmpty(item.getTitle())) {
            holder.titleView.setText(item.getTitle());
        } else {
            holder.titleView.setText("");
        }
        // Zero is never a valid resource id and marks an item with no icon; the view is then
        // cleared so a recycled row does not keep the previous icon.
        if (item.getIconRes() != 0) {
            holder.iconView.setImageResource(item.getIconRes());
        } else {
            holder.iconView.setImageDrawable(null);
        }
        // The lambda captures this bind's item, so a rebound row reports its new item and not the
        // one it first showed.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            dispatchItemClick(item);
        });
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Receives the FunctionItem whose row was tapped; it is called from the click handler set
     * during binding.
     */
    public interface ItemClickListener {
        void onItemClick(FunctionItem item);
    }

    public class LimitContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public LimitContentViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
