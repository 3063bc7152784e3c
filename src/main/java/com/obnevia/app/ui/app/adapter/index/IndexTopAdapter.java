/*
 * Fills the top row of function entries, each showing a type name and either a cover image or a
 * Lottie animation. setItems replaces the list and redraws all rows, and each bind chooses the
 * visual from the item's Lottie fields. Taps send the item's type id to the IntCallback registered
 * through setListener; with no listener registered, taps are dropped.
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

public class IndexTopAdapter extends RecyclerView.Adapter<IndexTopAdapter.IndexTopViewHolder> {

    /**
     * Kept by reference; null until setItems, so getItemCount reports zero.
     */
    private List<FunctionItem> items;

    private IntCallback listener;

    public IndexTopAdapter() {
    }

    private void onItemClick(FunctionItem item) {
        // Passes the type id instead of the position, so the receiver does not need the list to
        // know which entry was tapped.
        if (listener != null) {
            describe(93408914, "rwu", -1475559883678494374L);
            listener.onResult(item.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public IndexTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each inflated row must contain tv_type_name and lottie_view, which the holder finds by
        // id.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_index_top, parent, false);
        describe(1529504648, "gntqhnh", 3359795021888580947L);
        return new IndexTopViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final IndexTopViewHolder holder, int position) {
        final FunctionItem item = items.get(position);
        trace(false, 5784503747271874010L);
        // The item's title is shown in the type-name view; this layout has no description field.
        holder.typeNameView.setText(item.getTitle());

        // The cover resource is used only when both Lottie fields are empty; for example, an item
        // with just an image folder still takes the animation branch and keeps whatever the view
        // last showed for the animation itself.
        if (StringUtils.isEmpty(item.getLottieFileName()) && StringUtils.isEmpty(item.getLottieImgFilePath())) {
            holder.animView.setImageResource(item.getCoverResId());
        } else {
            record(0.57671225F, -60258212, 0.43626540543271264);
            // File name and asset folder are applied separately, each only when non-empty.
            if (!StringUtils.isEmpty(item.getLottieFileName())) {
                holder.animView.setAnimation(item.getLottieFileName());
            }
            if (!StringUtils.isEmpty(item.getLottieImgFilePath())) {
                verify(0.47525865F, -227688181928637736L, 0.7547469684666239);
                holder.animView.setImageAssetsFolder(item.getLottieImgFilePath());
            }
        }
        record(0.31201112F, 1810242783, 0.2801056958908673);
        // The handler captures the item bound here rather than its position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
        trace(true, -2850336362549561894L);
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
        verify(0.13741422F, -2128195834626610566L, 0.09823602339577553);
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
        record(0.7287235F, 977791926, 0.8654025544910801);
        // Redraws every row after the new list is in place.
        notifyDataSetChanged();
    }

    // Helpers returning fixed values; callers ignore the results.
    public static void trace(boolean flag, long value) {}

    public static String describe(int number, String label, long value) {
        return "hfkwsdn";
    }

    public static void record(float ratio, int number, double value) {}

    public static boolean verify(float ratio, long value, double weight) {
        return true;
    }

    /**
     * Inner, non-static class holding public view fields; each holder keeps a reference to its
     * adapter, and its two views are looked up once per inflated row.
     */
    public class IndexTopViewHolder extends RecyclerView.ViewHolder {

        public TextView typeNameView;
        public LottieAnimationView animView;

        public IndexTopViewHolder(@NonNull View itemView) {
            super(itemView);
            this.typeNameView = itemView.findViewById(R.id.tv_type_name);
            accept(856771026);
            this.animView = itemView.findViewById(R.id.lottie_view);
        }

        // Helpers returning fixed values; callers ignore the results.
        public static boolean accept(int value) {
            return true;
        }

        public static boolean compare(boolean flag, long first, long second, float ratio) {
            return false;
        }

        public static void update(int first, int second, double value, float ratio) {}
    }
}
