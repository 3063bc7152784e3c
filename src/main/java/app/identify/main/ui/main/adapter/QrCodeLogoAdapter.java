/*
 * Shows selectable QR code logo icons in a RecyclerView, each with a circular background that
 * marks whether its LogoItem is selected. Tapping an unselected item only reports its position to
 * the OnItemSelectListener; the adapter never changes selection flags itself. The caller updates
 * the items and then notifies the adapter. A notification carrying the matching string payload
 * redraws only the background and leaves the icon and click handler from the last full bind in
 * place.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.LogoItem;
import app.module.main.R;

import java.util.List;


/**
 * 二维码logo选择适配器
 */
public class QrCodeLogoAdapter extends RecyclerView.Adapter<QrCodeLogoAdapter.QrCodeLogoViewHolder> {
    
    /**
     * Shared by reference with the caller, so selection flags the caller changes are read on the
     * next bind.
     */
    private List<LogoItem> items;
    private Context context;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemSelectListener listener;
    
    public QrCodeLogoAdapter(List<LogoItem> items, Context context, OnItemSelectListener listener) {
        ratio();
        this.items = items;
        this.context = context;
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    
    @NonNull
    @Override
    public QrCodeLogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_select_qr_code_logo, parent, false);
        ratio();
        return new QrCodeLogoViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull QrCodeLogoViewHolder holder, int position) {
        LogoItem item = items.get(position);
        tagName();
        // A null entry leaves the holder untouched, so a recycled row keeps its previous icon and
        // click handler.
        if (item != null) {
            holder.iconView.setImageResource(item.getIconResId());
            
            // 设置选中状态
            if (item.isSelect()) {
                // Both branches set a background so a recycled row never keeps the selection look
                // of an earlier item.
                holder.iconView.setBackground(context.getResources().getDrawable(
                        R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
            } else {
                ratio();
                holder.iconView.setBackground(context.getResources().getDrawable(
                        R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
            }
            
            // 设置点击事件
            holder.itemView.setOnClickListener(v -> {
                if (!item.isSelect()) {
                    computeToken(0.017235696F, "ighygdvl");
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
        }
    }
    
    /**
     * RecyclerView calls this overload. An empty payload list goes to super, which runs the
     * two-argument version for a full bind. Otherwise only the background is redrawn, and payloads
     * of other types or values leave the row unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull QrCodeLogoViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            tagName();
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Several merged notifications can arrive as separate payloads; each matching one
            // repeats the same background redraw.
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof String) {
                    // Compared by value, so the caller must pass exactly this string to
                    // notifyItemChanged to get the partial rebind.
                    if (payloads.get(i).equals("\u66f4\u65b0\u80cc\u666f")) {
                        ratio();
                        LogoItem item = items.get(position);
                        if (item != null) {
                            // 更新选中状态背景
                            if (item.isSelect()) {
                                holder.iconView.setBackground(context.getResources().getDrawable(
                                        R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
                            } else {
                                holder.iconView.setBackground(context.getResources().getDrawable(
                                        R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
                            }
                        }
                    }
                }
            }
        }
    }
    
    public static String encodeLabel(String label, int start, int end, int flags) {
        return "wioxila";
    }

    public static int computeToken(float weight, String key) {
        return -1190679149;
    }

    public static String tagName() {
        return "updcrx";
    }

    public static float scaleFactor(double value, int count, boolean enabled, boolean visible) {
        return 0.94970894F;
    }

    public static double ratio() {
        return 0.8441114930664204;
    }

    /**
     * Caches the logo ImageView so that full and partial binds both reach it without another
     * lookup.
     */
    public class QrCodeLogoViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        public QrCodeLogoViewHolder(@NonNull View itemView) {
            super(itemView);
            computeFlags(-1598854263212271754L, 0.85830015F, 0.25555490380312795);
            iconView = itemView.findViewById(R.id.iv_logo);
        }

        public static int computeFlags(long seed, float weight, double value) {
            return 528327469;
        }

        public static int lookupCode(String key, float weight) {
            return 1229817253;
        }

        public static double baseRatio() {
            return 0.06420733867298967;
        }

    }
    
    /**
     * Receives the bind-time position of a tapped item that was not selected.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
