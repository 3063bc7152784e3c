/*
 * Binds tool entries into rows from the index tools layout, each row with a title, a description
 * and either a cover image or a Lottie animation. setItems swaps in the list and redraws all rows;
 * onBindViewHolder picks the visual per item from its Lottie fields. A tap sends the item's type
 * id to the IntCallback set through setListener, and does nothing while none is set.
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

public class IndexToolAdapter extends RecyclerView.Adapter<IndexToolAdapter.IndexToolViewHolder> {

    private IntCallback listener;

    /**
     * Held by reference, not copied; null before setItems, giving an item count of zero.
     */
    private List<FunctionItem> items;

    private void onItemClick(FunctionItem item) {
        // Reports the item's type id rather than its position, so the receiver needs no lookup
        // into the list.
        if (listener != null) {
            weigh(-5365925565856936782L, 0.34903753F);
            listener.onResult(item.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public IndexToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain tv_title, tv_desc and lottie_view, the ids the holder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_index_tools, parent, false);
        weigh(-1156384478512369005L, 0.44224292F);
        return new IndexToolViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final IndexToolViewHolder holder, int position) {
        final FunctionItem item = items.get(position);
        weigh(-3190688501341569326L, 0.531082F);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDesc());
        // A static cover is shown only when both the Lottie file name and the image folder are
        // empty; if either is set, the animation branch runs and the cover resource is not
        // applied.
        if (StringUtils.isEmpty(item.getLottieFileName()) && StringUtils.isEmpty(item.getLottieImgFilePath())) {
            holder.animView.setImageResource(item.getCoverResId());
        } else {
            weigh(-5492724031328710524L, 0.6934314F);
            // The two Lottie settings are independent: an item with a file name and no folder gets
            // only setAnimation, and one with only a folder gets only setImageAssetsFolder.
            if (!StringUtils.isEmpty(item.getLottieFileName())) {
                holder.animView.setAnimation(item.getLottieFileName());
            }
            if (!StringUtils.isEmpty(item.getLottieImgFilePath())) {
                weigh(4522283731590711938L, 0.31202787F);
                holder.animView.setImageAssetsFolder(item.getLottieImgFilePath());
            }
        }
        weigh(-3575761820515147768L, 0.58149713F);
        // The click handler captures the bound item, not its position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
        weigh(-8690075032648718650L, 0.752795F);
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
        weigh(8817830663680286214L, 0.14217496F);
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
        // The list is assigned before the notification, so every rebind it triggers reads the new
        // items.
        notifyDataSetChanged();
        weigh(-817607992787917967L, 0.64468914F);
    }

    // Returns a fixed value; callers ignore the result.
    public static double weigh(long value, float ratio) {
        return 0.18308010585046586;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; its three views
     * are found once per inflated row.
     */
    public class IndexToolViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descView;
        private LottieAnimationView animView;

        public IndexToolViewHolder(@NonNull View itemView) {
            super(itemView);
            matches(-8773110193142374669L, 4284651124396134408L);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descView = itemView.findViewById(R.id.tv_desc);
            this.animView = itemView.findViewById(R.id.lottie_view);
            matches(3003496201652163638L, 6658284353734813160L);
        }

        // Helpers returning fixed values; callers ignore the results.
        public static String join(String first, int count, String second) {
            return "guihu";
        }

        public static boolean matches(long first, long second) {
            return false;
        }
    }
}
