/*
 * Lists BannerItem entries as rows with a title and a description, using the separate
 * WeatherIndexViewHolder class. The list is null, and the count zero, until setItems replaces it
 * and redraws every row.
 */
package app.identify.main.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.BannerItem;
import app.identify.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;


public class WeatherIndexAdapter extends RecyclerView.Adapter<WeatherIndexViewHolder> {

    private List<BannerItem> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherIndexViewHolder holder, int position) {
        BannerItem item = items.get(position);
        // A null entry is skipped and the recycled row keeps its previous texts; an empty or null
        // text is written as an empty string so old text does not linger.
        if (item != null) {
            if (StringUtils.isEmpty(item.getTitle())) {
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(item.getTitle());
            }
            if (StringUtils.isEmpty(item.getDesc())) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(item.getDesc());
            }

        }
    }

    @NonNull
    @Override
    public WeatherIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_layout_item_weather_index, parent, false);
        return new WeatherIndexViewHolder(view);
    }

    public void setItems(List<BannerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
