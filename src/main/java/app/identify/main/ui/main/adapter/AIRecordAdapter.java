/*
 * Shows a list of Category records, each as one cover image, and reports a tapped row's Category
 * to the listener given to the constructor. The records are held by reference, and setRecords
 * replaces the list and redraws every row. onCreateViewHolder inflates one fixed layout, and
 * onBindViewHolder decodes each category's icon file into that row's cover.
 */
package app.identify.main.ui.main.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevia.main.ui.widget.RoundImageView;
import com.obnevia.app.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.data.entity.Category;


import vch.qqf.common.utils.QfqFunctionUtil;

public class AIRecordAdapter extends RecyclerView.Adapter<AIRecordAdapter.AIRecordViewHolder> {

    public interface AIRecordListener {
        void onRecordClicked(Category category);
    }

    private AIRecordListener listener;

    /**
     * Null until setRecords is called; getItemCount treats null as an empty list, so no row is
     * bound before then.
     */
    private List<Category> records;

    /**
     * The listener may be null; onRecordClicked then ignores taps instead of failing.
     */
    public AIRecordAdapter(AIRecordListener listener) {
        this.listener = listener;
    }

    private void onRecordClicked(Category category) {
        if (this.listener != null) {
            this.listener.onRecordClicked(category);
        }
    }

    @Override
    public int getItemCount() {
        return this.records == null ? 0 : this.records.size();
    }

    @NonNull
    @Override
    public AIRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_ai_record, parent, false);
        return new AIRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AIRecordViewHolder holder, int position) {
        // The cover is set only when the icon path is non-empty and ImageUtils decodes it to a
        // bitmap; otherwise this bind leaves the view's current image as it is.
        final Category category = this.records.get(position);
        if (!StringUtils.isEmpty(category.getIconPath())) {
            Bitmap bitmap = ImageUtils.getBitmap(category.getIconPath());
            if (bitmap != null) {
                holder.cover.setImageBitmap(bitmap);
            }
        }
        // The lambda captures this row's Category, so the tap reports that object whatever the
        // row's current position is.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onRecordClicked(category));
    }

    /**
     * The list itself is kept, not copied, and the whole list is redrawn with no item diffing.
     */
    public void setRecords(List<Category> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public class AIRecordViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView cover;

        public AIRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
