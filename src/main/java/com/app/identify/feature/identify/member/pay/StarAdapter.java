/*
 * Shows a fixed number of identical star items in a RecyclerView. The count is set once by the
 * constructor and returned by getItemCount. onCreateViewHolder inflates the star layout and
 * binding changes nothing, so every item looks exactly as that layout draws it.
 */
package com.app.identify.feature.identify.member.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.AppResources;


public class StarAdapter extends RecyclerView.Adapter<StarAdapter.StarViewHolder> {

    private int count;

    public StarAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @NonNull
    @Override
    public StarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_star, parent, false);
        return new StarViewHolder(view);
    }

    /**
     * Intentionally empty: the items carry no data, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull StarViewHolder holder, int position) {


    }

    public class StarViewHolder extends RecyclerView.ViewHolder {
        public StarViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
