/*
 * Fills the grid inside one history row with chapter cover images, decoding each chapter's name as
 * an image file path. A tap stores that Chapter in the KeyValueStore singleton under a fixed key
 * and then starts CountHistoryDetailActivity. The list arrives through the constructor and there
 * is no setter, so HistoryAdapter builds a new instance for each bind.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.count.history.CountHistoryDetailActivity;

import app.camera.image.KeyValueStore;

import com.obnevia.app.R;
import com.obnevia.main.ui.widget.RoundImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.data.entity.Chapter;


import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryCoverAdapter extends RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverItemViewHolder> {

    /**
     * Used both to start the detail activity and for nothing else in this adapter.
     */
    private Context context;
    private List<Chapter> historyItems;

    public HistoryCoverAdapter(Context context, List<Chapter> historyItems) {
        this.context = context;
        this.historyItems = historyItems;
    }

    /**
     * The chapter is stored first and the activity started second, so the value under that key is
     * in place when the activity is launched. Each tap overwrites the previous entry.
     */
    private void openDetail(Chapter chapter) {
        KeyValueStore.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", chapter);
        Intent intent = new Intent(this.context, CountHistoryDetailActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.historyItems == null ? 0 : this.historyItems.size();
    }

    @NonNull
    @Override
    public HistoryCoverAdapter.HistoryCoverItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryCoverAdapter.HistoryCoverItemViewHolder holder, int position) {
        // A null chapter leaves the row unbound and without a new click handler.
        final Chapter item = this.historyItems.get(position);
        if (item != null) {
            // A failure while decoding or setting the image is only printed. The click handler
            // below is still attached, so the row stays tappable.
            try {
                // An empty name means no image path, so the cover is cleared.
                if (StringUtils.isEmpty(item.getName())) {
                    holder.coverImage.setImageDrawable(null);
                } else {
                    Bitmap bitmap = ImageUtils.getBitmap(item.getName());
                    // If decoding returns null, the image is cleared so the recycled view shows no old cover.
                    if (null != bitmap) {
                        holder.coverImage.setImageBitmap(bitmap);
                    } else {
                        holder.coverImage.setImageDrawable(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda captures this row's chapter, and that is the object openDetail stores.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                openDetail(item);
            });
        }
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView coverImage;

        public HistoryCoverItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
        }
    }
}
