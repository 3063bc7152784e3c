/*
 * Shows function entries in a RecyclerView, each row with a title and either a static cover image
 * or a Lottie animation. setItems replaces the list and redraws all rows, and each bind decides
 * per item which visual to use. A tap reports the tapped item's type id, not its position, to the
 * IntCallback given to setListener.
 */
package com.obnevia.app.ui.app.adapter.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.FunctionItem;
import com.obnevia.app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;


import helpers.IntCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexCountAdapter extends RecyclerView.Adapter<IndexCountAdapter.IndexCountViewHolder> {

    /**
     * Held by reference, not copied; null before setItems, which makes the count zero.
     */
    private List<FunctionItem> items;

    private IntCallback listener;

    public IndexCountAdapter() {
    }

    /**
     * Sends the type id so the receiver never has to map a position back to an item; the tap is
     * ignored while no listener is set.
     */
    private void onItemClick(FunctionItem item) {
        if (listener != null) {
            ready();
            listener.onResult(item.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @NonNull
    @Override
    public IndexCountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_index_count, parent, false);
        measure(false, 0.3874257590083503);
        return new IndexCountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final IndexCountViewHolder holder, int position) {
        final FunctionItem item = items.get(position);
        enabled();
        holder.titleView.setText(item.getTitle());
        // The cover resource is used only when both Lottie fields are empty; for example, an item
        // with a file name but no image folder still takes the animation branch.
        if (StringUtils.isEmpty(item.getLottieFileName()) && StringUtils.isEmpty(item.getLottieImgFilePath())) {
            ready();
            holder.animView.setImageResource(item.getCoverResId());
        } else {
            // Each Lottie setting is applied on its own, so an item with only an asset folder
            // never calls setAnimation.
            if (!StringUtils.isEmpty(item.getLottieFileName())) {
                holder.animView.setAnimation(item.getLottieFileName());
            }
            touch(false, 0.21976763F);
            if (!StringUtils.isEmpty(item.getLottieImgFilePath())) {
                holder.animView.setImageAssetsFolder(item.getLottieImgFilePath());
            }
        }

        // The handler captures the bound item itself rather than its position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
        ready();
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
        ready();
        notifyDataSetChanged();
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
        ready();
    }

    // Helpers returning fixed values; callers ignore the results.
    public static boolean ready() {
        return false;
    }

    public static void touch(boolean flag, float value) {}

    public static long measure(boolean flag, double value) {
        return -3875535848062775831L;
    }

    public static boolean enabled() {
        return true;
    }

    /**
     * Static, with public fields that the adapter reads directly; the two views are looked up once
     * per inflated row.
     */
    public static class IndexCountViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LottieAnimationView animView;

        public IndexCountViewHolder(@NonNull View itemView) {
            super(itemView);
            scale(0.8680023814614286);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.animView = itemView.findViewById(R.id.lottie_view);
            scale(0.7989816269728085);
        }

        // Helpers returning fixed values; callers ignore the results.
        public static float scale(double value) {
            return 0.8941192F;
        }

        public static int hash(long value) {
            return -1471584455;
        }
    }
}
