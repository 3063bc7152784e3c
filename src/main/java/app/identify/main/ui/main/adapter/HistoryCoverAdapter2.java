/*
 * Shows a grid of Category entries as cover images, each decoded from a local file path, and opens
 * the history detail screen when a cover is tapped. The list is given once at construction and is
 * never replaced. On a tap the item is put in the KeyValueStore singleton under a fixed key and
 * HistoryDetailActivity is then started with a bare intent, so the store write comes before the
 * start.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevia.main.ui.widget.RoundImageView;
import app.identify.result.HistoryDetailActivity;
import app.identify.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.data.entity.Category;


import app.camera.image.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryCoverAdapter2 extends RecyclerView.Adapter<HistoryCoverAdapter2.HistoryCoverItemViewHolder> {

    private Context context;
    private List<Category> items;

    public HistoryCoverAdapter2(Context context, List<Category> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The item is written before the activity starts. The intent carries no extras, so the store
     * entry under "HISTORY_DETAIL_DATA" is the only data this method passes along, and each later
     * tap overwrites it.
     */
    private void openDetail(Category item) {
        KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA", item);
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero covers instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryCoverItemViewHolder holder, int position) {
        Category item = items.get(position);
        // A null entry is skipped, so its row gets neither an image nor a click handler from this
        // bind.
        if (item != null) {
            try {
                // An empty path clears the image. A file BitmapFactory cannot decode returns null
                // and also clears the image.
                if (StringUtils.isEmpty(item.getIconPath())) {
                    holder.coverView.setImageDrawable(null);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(item.getIconPath());
                    if (bitmap != null) {
                        holder.coverView.setImageBitmap(bitmap);
                    } else {
                        holder.coverView.setImageDrawable(null);
                    }
                }
            } catch (Exception e) {
                // A failure while decoding or setting the bitmap is only printed; binding goes on,
                // so the row still becomes clickable.
                e.printStackTrace();
            }
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                openDetail(item);
            });
        }
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
        }
    }
}
