package com.toolkit.identify.base.identify.adapter.count;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.count.CountType;

import java.util.List;

import vch.qfq.raise_chickens.R;

/**
 * The row of count types on the count camera. The type in use is highlighted; a tap on a row
 * tells the listener its position. A bind with a payload only redraws the highlight.
 */
public class CountTypeAdapter extends RecyclerView.Adapter<CountTypeAdapter.CountTypeViewHolder> {

    public interface CountSelectListener {
        void onCountSelected(int position);
    }

    private final Context context;
    private List<CountType> items;
    private CountSelectListener listener;

    public CountTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnCountSelectListener(CountSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CountType> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CountTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountTypeViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.pub_identify_4_item_layout_count_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountTypeViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindState(holder, items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CountTypeViewHolder holder, int position) {
        CountType countType = items.get(position);
        holder.nameView.setText(countType.getName() == null ? "" : countType.getName());
        bindState(holder, countType);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onCountSelected(current);
            }
        });
    }

    private void bindState(CountTypeViewHolder holder, CountType countType) {
        holder.itemView.setSelected(countType.isInUse());
        holder.nameView.setTextColor(countType.isInUse() ? 0xFF258EFF : 0xFFFFFFFF);
    }

    public static class CountTypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public CountTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
