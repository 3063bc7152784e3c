/*
 * Shows a list of image types, each with an icon and a name, and marks selected items with a
 * highlighted stroke background. A tap reports only the row position to the ItemSelectListener.
 * The adapter never changes any isSelected flag itself. A partial notify whose payload is the
 * string compared in the three-argument onBindViewHolder repaints only the background; the icon,
 * name and click handler stay as last bound.
 */
package app.identify.main.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevia.app.R;
import com.obmeren.app.bean.IdentifyImgType;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgTypeAdapter extends RecyclerView.Adapter<IdentifyImgTypeAdapter.IdentifyImgTypeViewHolder> {

    /**
     * Held by reference from the constructor, and there is no setter. Changes to entries or
     * selection flags reach the screen only through notify calls on this adapter.
     */
    private List<IdentifyImgType> items;

    private ItemSelectListener listener;

    public interface ItemSelectListener {
        /**
         * Receives the adapter position, not the IdentifyImgType, so the receiver looks the item
         * up in its own copy of the list.
         */
        void onItemSelected(int position);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public IdentifyImgTypeAdapter(List<IdentifyImgType> items) {
        this.items = items;
    }

    private void dispatchItemClick(int position) {
        // Reads the field into a local, so a single tap uses one listener value for both the null
        // check and the call.
        ItemSelectListener listener = this.listener;
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @NonNull
    @Override
    public IdentifyImgTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_identify_img, parent, false);
        return new IdentifyImgTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IdentifyImgTypeViewHolder holder, int position) {
        IdentifyImgType item = this.items.get(position);
        // The background depends only on isSelected: the blue stroke when selected, the grey thin
        // stroke otherwise.
        if (item.isSelected()) {
            holder.itemLayout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
        }
        holder.typeIcon.setImageResource(item.getTypeIconResId());
        holder.typeName.setText(item.getTypeName());

        // The lambda captures the position given to this bind. A later payload-only bind does not
        // replace it, so the listener gets the index the row had when last fully bound.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            dispatchItemClick(position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull IdentifyImgTypeViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls through to the full bind. For example, notifyItemChanged(2)
        // rebinds row 2 completely, while notifyItemChanged(2, that payload string) only swaps row
        // 2's background.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payloads other than the compared string are skipped, and no full bind happens for
            // them, so such a notify changes nothing on the row.
            for (Object payload : payloads) {
                // This payload only refreshes the selection background
                if ((payload instanceof String) && ((String) payload).equals("更新背景")) {
                    // Reads the selection flag at the time of this bind, so the flag must be
                    // updated before the notify is sent.
                    IdentifyImgType item = this.items.get(position);
                    if (item.isSelected()) {
                        holder.itemLayout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
                    } else {
                        holder.itemLayout.setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
                    }
                }
            }
        }
    }

    public class IdentifyImgTypeViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout itemLayout;
        private ImageView typeIcon;
        private TextView typeName;

        public IdentifyImgTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            typeIcon = itemView.findViewById(R.id.iv_type_icon);
            typeName = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
