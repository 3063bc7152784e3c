/*
 * Shows history grouped by date: each row holds a date label and a nested three-column grid of
 * covers. The grid is backed by a HistoryCoverAdapter built from the record's items.
 * setHistoryItems supplies the outer list, and each bind builds a fresh inner adapter.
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

import com.obnevia.app.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import model.HistoryRecord;


public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {


    /**
     * Used for each nested grid's layout manager, and handed to HistoryCoverAdapter, which also
     * starts its detail activity with it.
     */
    private Context context;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    private List<HistoryRecord> historyItems;

    /**
     * Stores the list by reference and refreshes every row; passing null shows an empty list.
     */
    public void setHistoryItems(List<HistoryRecord> historyItems) {
        this.historyItems = historyItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.historyItems == null ? 0 : this.historyItems.size();
    }

    @NonNull
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.HistoryViewHolder holder, int position) {
        HistoryRecord item = this.historyItems.get(position);
        // A null entry leaves the recycled row's previous date and grid in place.
        if (item != null) {
            // An empty or null date is shown as blank text.
            if (StringUtils.isEmpty(item.getDate())) {
                holder.dateText.setText("");
            } else {
                holder.dateText.setText(item.getDate());
            }
            // A new GridLayoutManager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous record's chapters.
            holder.itemList.setLayoutManager(new GridLayoutManager(context, 3));
            holder.itemList.setAdapter(new HistoryCoverAdapter(context, item.getItems()));
        }
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private RecyclerView itemList;
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            itemList = itemView.findViewById(R.id.rv_item);
        }
    }
}
