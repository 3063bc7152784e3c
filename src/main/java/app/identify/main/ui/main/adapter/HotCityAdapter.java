/*
 * Shows a list of cities in which each CityInfo picks its own row layout, and forwards taps to a
 * HotCityListener. getItemViewType returns the item's view type, and onCreateViewHolder inflates
 * that value directly as a layout resource. Every such layout must therefore contain the cl_parent
 * and tv_name views the holder looks up. setItems replaces the list and redraws all rows.
 */
package app.identify.main.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.CityInfo;
import com.obnevia.app.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import listener.HotCityListener;


import vch.qqf.common.utils.QfqFunctionUtil;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    private List<CityInfo> items;

    /**
     * Optional; dispatchItemClick ignores taps while it is null.
     */
    private HotCityListener listener;

    private void dispatchItemClick(CityInfo cityInfo) {
        HotCityListener listener = this.listener;
        if (listener != null) {
            listener.onCityClick(cityInfo);
        }
    }

    public void setListener(HotCityListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CityInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items != null) {
            return this.items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @NonNull
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the item's layout resource id
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new HotCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only an empty payload list leads to a full bind through the two-argument method. A
        // change notified with any payload leaves the row's views as they were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder holder, int position) {
        final CityInfo cityInfo = this.items.get(position);
        if (cityInfo != null) {
            // Empty or null names show blank text, so a recycled row does not keep an old city
            // name.
            if (StringUtils.isEmpty(cityInfo.getLocationName())) {
                holder.nameText.setText("");
            } else {
                holder.nameText.setText(cityInfo.getLocationName());
            }

            // The lambda captures this row's CityInfo, so the listener gets the tapped city
            // object.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                dispatchItemClick(cityInfo);
            });
        }
    }

    public class HotCityViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView nameText;
        public ConstraintSet constraintSet;
        public HotCityViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_parent);
            nameText = itemView.findViewById(R.id.tv_name);
            // Takes a snapshot of the container's constraints as inflated, at holder creation.
            constraintSet = new ConstraintSet();
            constraintSet.clone(container);
        }
    }
}
