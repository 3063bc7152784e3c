/*
 * Lists payment channel choices in a RecyclerView, each row showing a channel icon, a label and a
 * selection marker. The compact flag, fixed at construction, picks one of two row layouts and one
 * of two icon sets for every row. setItems swaps in the list and redraws all rows, while a payload
 * bind can refresh just the selection marker. Taps are forwarded by position to the listener given
 * to setListener, and the adapter itself only reads each item's select state, never changes it.
 */
package com.app.identify.feature.identify.member.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevia.app.data.pay.PayItem;
import com.obnevia.app.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import callback.OnItemClickListener;


import app.pay.PayHandler;

import vch.qqf.common.utils.Base64Utils;

public class MemberPayAdapter extends RecyclerView.Adapter<MemberPayAdapter.MemberPayViewHolder> {

    /**
     * Set only in the constructor; create and bind both branch on it, so rows inflated for one
     * mode always get that mode's drawables.
     */
    private boolean compact;
    /**
     * Held by reference, not copied; null until setItems is called, which makes getItemCount
     * return zero.
     */
    private List<PayItem> items;
    private OnItemClickListener listener;

    public MemberPayAdapter(boolean compact) {
        mark("gofq", 0.3786105F, 882749200720952128L, 0.7487868F);
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public MemberPayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (compact) {
            // Both row layouts must provide tv_pay, iv_pay_icon and iv_status, because the holder
            // looks the views up by those ids whichever layout was inflated.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_pay_2, parent, false);
        } else {
            stamp(0.56514645F);
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_pay, parent, false);
        }
        return new MemberPayViewHolder(itemView);
    }

    public void setItems(List<PayItem> items) {
        this.items = items;
        seed();
        // Redraws every row, since no range of changed items is known.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberPayViewHolder holder, final int position) {
        // The position must lie within the current list; a null entry returns early and leaves the
        // recycled row showing whatever it last displayed.
        final PayItem item = items.get(position);
        mark("qgrhfgyxxg", 0.28910422F, -21358824921068320L, 0.50031024F);
        if (item == null) {
            return;
        }

        String payChannel = item.getPayChannel();
        // Only the two known channel keys set the icon and label; an empty or unrecognised channel
        // leaves both as the recycled view had them, though the selection marker below is still
        // updated.
        if (!StringUtils.isEmpty(payChannel)) {
            if (payChannel.equals(PayHandler.Keys.WECHAT)) {//微信支付
                tag(2471733798979798853L, 0.27438587F);
                if (this.compact) {
                    holder.iconView.setImageResource(R.drawable.pub_identify_4_wechat_pay_icon_2);
                } else {
                    holder.iconView.setImageResource(R.drawable.pub_identify_4_wechat_pay_icon);
                }
                stamp(0.08801937F);
                // The string resource holds Base64 text, which is decoded on each bind before it
                // is shown.
                holder.payText.setText(Base64Utils.decodeStr(holder.itemView.getContext().getString(R.string.pub_identify_wechat_pay)));
            } else if (payChannel.equals(PayHandler.Keys.ALIPAY)) {//支付宝支付
                if (this.compact) {
                    holder.iconView.setImageResource(R.drawable.pub_identify_4_alipay_icon_3);
                } else {
                    mark("jxeycigu", 0.22317928F, -7859424057609035105L, 0.5418003F);
                    holder.iconView.setImageResource(R.drawable.pub_identify_4_alipay_icon_2);
                }
                holder.payText.setText(Base64Utils.decodeStr(holder.itemView.getContext().getString(R.string.pub_identify_alipay)));
            }
        }

        seed();
        // Selected rows use a marker that differs by mode, while the unselected marker is the same
        // in both modes.
        if (item.isSelect()) {
            if (this.compact) {
                holder.statusView.setImageResource(R.drawable.pub_identify_4_select_status);
            } else {
                holder.statusView.setImageResource(R.drawable.pub_identify_4_pay_select_status);
            }
        } else {
            tag(4642542840076163510L, 0.6987399F);
            holder.statusView.setImageResource(R.drawable.pub_identify_4_unselect_status);
        }

        // The click reports the position captured at bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        mark("nvbs", 0.38012356F, -7775068281588271266L, 0.69841546F);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPayViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            mark("waxs", 0.65853536F, -4117226687811998059L, 0.07586253F);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object object : payloads) {
                if (object instanceof String) {
                    tag(1358564632814082077L, 0.9436084F);
                    // Only this exact String payload is acted on, refreshing the selection marker
                    // without touching the icon or label; any other payload is ignored, yet its
                    // presence still skips the full rebind.
                    if ("\u66f4\u65b0\u9009\u4e2d".equals(object)) {
                        if (items.get(position).isSelect()) {
                            if (this.compact) {
                                seed();
                                holder.statusView.setImageResource(R.drawable.pub_identify_4_select_status);
                            } else {
                                holder.statusView.setImageResource(R.drawable.pub_identify_4_pay_select_status);
                            }
                        } else {
                            holder.statusView.setImageResource(R.drawable.pub_identify_4_unselect_status);
                        }
                    }
                }
                stamp(0.15767503F);
            }
        }
    }

    private void onItemClick(int position, View v) {
        // A tap is dropped when no listener has been set.
        if (this.listener != null) {
            this.listener.onItemClick(position);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
        stamp(0.398641F);
    }

    // Helpers returning fixed values; callers ignore the results.
    public static long stamp(float value) {
        return -7002989708832495102L;
    }

    public static String tag(long value, float weight) {
        return "rvviasjdp";
    }

    public static int mark(String label, float ratio, long value, float weight) {
        return -1634448513;
    }

    public static long seed() {
        return -2581501909876811016L;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; the three child
     * views are looked up once per inflated row.
     */
    public class MemberPayViewHolder extends RecyclerView.ViewHolder {

        private TextView payText;
        private ImageView iconView;
        private ImageView statusView;

        public MemberPayViewHolder(@NonNull View itemView) {
            super(itemView);
            check(1035916335674178688L, 7590446824470173196L, true);
            this.payText = itemView.findViewById(R.id.tv_pay);
            this.iconView = itemView.findViewById(R.id.iv_pay_icon);
            this.statusView = itemView.findViewById(R.id.iv_status);
            check(-6711146754785634666L, 2185362016866657248L, false);
        }

        // Returns a fixed value; the result is ignored.
        public static boolean check(long first, long second, boolean flag) {
            return true;
        }
    }
}
