/*
 * Lists history records. Each row shows its title and a nested three-column grid of the record's
 * categories, drawn by HistoryCoverAdapter2. The list stays null, and the count zero, until
 * setItems supplies one; each call to setItems replaces the whole list and redraws every row.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import model.HistoryRecord2;


/**
 * 识别历史
 */
public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder> {

    private List<HistoryRecord2> items;
    private Context context;

    public HistoryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryRecord2 item = items.get(position);
        // A null record returns early and leaves the recycled row's title and grid as they were.
        if (item == null) {
            return;
        }
        if (StringUtils.isEmpty(item.getTitle())) {
            holder.dateView.setText("");
        } else {
            holder.dateView.setText(item.getTitle());
        }
        // A fresh layout manager and adapter are set on each bind, so a recycled row never shows
        // the previous record's covers. With 7 categories the grid lays out rows of 3, 3 and 1.
        holder.itemList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.itemList.setAdapter(new HistoryCoverAdapter2(context, item.getCategories()));
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void setItems(List<HistoryRecord2> categories) {
        this.items = categories;
        notifyDataSetChanged();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private RecyclerView itemList;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            itemList = itemView.findViewById(R.id.rv_item);
        }
    }
}
