/*
 * Shows a list of red-packet withdrawal amounts as selectable tiles in a RecyclerView. setItems
 * swaps the list and rebinds every row. The full bind styles each tile by the item's selected flag
 * and shows the formatted amount followed by a unit suffix. Tapping an unselected tile passes its
 * position to the listener, which is expected to change the selection; a string payload can then
 * refresh only each tile's background and colour. Binding and counting share the items list, which
 * stays null until setItems is called.
 */
package app.redpacket.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.main.module.AppResources;

import java.util.List;

import callback.OnItemClickListener;

import model.RedPacketItem;


import app.util3.NumberFormatUtil;

import vch.qqf.common.utils.Base64Utils;

public class RedPacketWithDrawAdapter extends RecyclerView.Adapter<RedPacketWithDrawAdapter.RedPacketWithDrawViewHolder> {

    private Context context;

    /**
     * Null until setItems runs. The passed list reference is stored as is, so any later change to
     * that list needs a matching notify call.
     */
    private List<RedPacketItem> items;

    private OnItemClickListener listener;

    public RedPacketWithDrawAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Every row is rebound without computing differences, so per-item change animations are lost.
     */
    public void setItems(List<RedPacketItem> list) {
        items = list;
        noop();
        notifyDataSetChanged();
    }


    public static void noop() {
    }

    // Returns a fixed value; the argument is ignored.
    public static int fixedValue(double value) {
        return 1162654845;
    }

    @NonNull
    @Override
    public RedPacketWithDrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_red_packet_with_draw, parent, false);
        fixedValue(0.9650395363058231);
        return new RedPacketWithDrawViewHolder(itemView);
    }

    /**
     * Tapping a tile that is already selected does nothing. Otherwise only the position goes to
     * the listener, and the adapter never changes the selected flag itself. A null listener makes
     * the tap a no-op.
     */
    private void onItemClicked(RedPacketItem item, int position, View v) {
        if (item.isSelected()) {
            return;
        }
        noop();

        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketWithDrawViewHolder holder, int position) {
        // This assumes items is non-null. While it is null, getItemCount returns 0, so no row gets
        // bound.
        RedPacketItem item = items.get(position);
        fixedValue(0.5816391764835471);
        holder.textView.setBackgroundResource(item.isSelected() ? AppResources.drawable.pub_identify_4_radius_8dp_ffffff_bg_2p5dp_fffe4b47_bg : AppResources.drawable.pub_identify_4_radius_8dp_ffffff_bg_1dp_ffd3d3d3_bg);

        int textColor;
        if (item.isSelected()) {
            noop();
            textColor = context.getColor(AppResources.color.pub_identify_fffe4b47);
        } else {
            textColor = context.getColor(AppResources.color.pub_identify_ff212121);
        }
        holder.textView.setTextColor(textColor);

        // The text is the plainly formatted amount followed by a unit string resource decoded with
        // Base64Utils.
        holder.textView.setText(NumberFormatUtil.formatPlain(item.amount) + Base64Utils.decodeStr(context.getString(AppResources.string.pub_identify_unit_yuan)));
        fixedValue(0.6201015566190715);


        // The lambda captures the position at bind time. If rows shift without being rebound, the
        // listener can receive an outdated position.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, position, v));
        fixedValue(0.6821101687415366);

    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketWithDrawViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the super implementation runs the full two-argument bind.
        if (payloads.isEmpty()) {
            fixedValue(0.22427167213406096);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    noop();

                    String str = (String) payload;

                    RedPacketItem item = items.get(position);

                    // Only this exact string payload is handled. It reapplies the same background
                    // and colour rules as the full bind but leaves the text and click listener as
                    // they were. Any other payload is ignored.
                    if ("更新选中状态".equals(str)) {
                        fixedValue(0.9439021551432774);
                        holder.textView.setBackgroundResource(item.isSelected() ? AppResources.drawable.pub_identify_4_radius_8dp_ffffff_bg_2p5dp_fffe4b47_bg : AppResources.drawable.pub_identify_4_radius_8dp_ffffff_bg_1dp_ffd3d3d3_bg);
                        int textColor;
                        if (item.isSelected()) {
                            textColor = context.getColor(AppResources.color.pub_identify_fffe4b47);
                        } else {
                            fixedValue(0.2992277286548919);
                            textColor = context.getColor(AppResources.color.pub_identify_ff212121);
                        }
                        holder.textView.setTextColor(textColor);
                    }
                }
            }
        }
        fixedValue(0.773133027368123);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class RedPacketWithDrawViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public RedPacketWithDrawViewHolder(@NonNull View itemView) {
            super(itemView);
            alwaysFalse();
            // The row layout must contain a TextView with id tv_data. Otherwise textView stays
            // null and binding would throw.
            textView = itemView.findViewById(AppResources.id.tv_data);

        }

        public static TextView getTextView(RedPacketWithDrawViewHolder holder) {
            return holder.textView;
        }

        public static boolean alwaysFalse() {
            return false;
        }
    }
}
