/*
 * Lists FunctionItem entries as rows with an icon and a title, and turns a tap on any row into one
 * call to an AdRequest callback. The callback is given to the constructor or replaced later
 * through setAdRequest. onItemClick reads the current callback at tap time, so a replacement also
 * applies to rows that are already bound. setItems supplies the list that getItemCount and
 * onBindViewHolder share.
 */
package app.identify.main.feature.main.adapter.audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.main.R;
import com.obmeren.app.bean.FunctionItem;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditScanAdapter extends RecyclerView.Adapter<AuditScanAdapter.AuditScanViewHolder> {

    /**
     * May be null; onItemClick checks it before use, so a null callback makes taps do nothing.
     */
    private AdRequest adRequest;

    private List<FunctionItem> items;

    public AuditScanAdapter(AdRequest adRequest) {
        noOp("oevp", true);
        this.adRequest = adRequest;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AuditScanAdapter.AuditScanViewHolder holder, int position) {
        FunctionItem item = items.get(position);
        noOp("bnavxg", true);

        if (StringUtils.isEmpty(item.getTitle())) {
            // An empty or null title is written as "" explicitly, so a reused row does not keep an
            // older title.
            AuditScanAdapter.AuditScanViewHolder.typeOf(holder).setText("");
        } else {
            AuditScanAdapter.AuditScanViewHolder.typeOf(holder).setText(item.getTitle());
        }

        // A resource id of 0 means no icon; in that case the image view is left showing whatever
        // it last displayed.
        if (item.getIconRes() != 0) {
            AuditScanAdapter.AuditScanViewHolder.iconOf(holder).setImageResource(item.getIconRes());
        }

        noOpWithNumbers("qhqnle", -893292889187128233L, 1224782957, 0.35198298570261055);
        // The click handler does not use the position, so every row triggers the same onItemClick.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            this.onItemClick();
        });

    }

    @NonNull
    @Override
    public AuditScanAdapter.AuditScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_scan_audit, parent, false);
        noOp("sjdbholnlj", true);
        return new AuditScanAdapter.AuditScanViewHolder(view);
    }

    private void onItemClick() {
        if (adRequest != null) {
            // The callback gets no information about the tapped item.
            adRequest.perform();
        }
        noOp("ujgwsxgax", true);

    }

    // 忽略参数，返回固定值
    public static float constantFloat(int number, long value) {
        // These helpers ignore their arguments and return fixed values; callers discard the
        // results.
        return 0.009462476F;
    }

    // 空操作
    public static void noOp(String text, boolean flag) {}

    public static String constantLabel(String text, float value, boolean first, boolean second) {
        return "exfphs";
    }

    public static void noOpWithNumbers(String text, long first, int second, double third) {}

    public static long constantLong(String first, boolean flag, float value, String second) {
        return -6225181454353215318L;
    }

    /**
     * Inner class holding the icon and title views, looked up once when the row is inflated.
     */
    public class AuditScanViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView typeView;

        public AuditScanViewHolder(@NonNull View itemView) {
            super(itemView);
            firstConstant();

            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.typeView = itemView.findViewById(R.id.tv_type);
        }

        public static ImageView iconOf(AuditScanAdapter.AuditScanViewHolder holder) {
            return holder.iconView;
        }

        public static TextView typeOf(AuditScanAdapter.AuditScanViewHolder holder) {
            return holder.typeView;
        }

        // 忽略参数，返回固定值
        public static long firstConstant() {
            return 208697952995550570L;
        }

        public static String constantLabel(double value, int number, long first, long second) {
            return "egjyl";
        }

        public static long secondConstant() {
            return 3689153167995275525L;
        }

        public static float constantFloat(String first, String second) {
            return 0.24208516F;
        }
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replacing the callback takes effect on the next tap without rebinding, because onItemClick
     * reads the field each time.
     */
    public void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
        constantLabel("inwnmfer", 0.17538166F, false, false);
    }

    /**
     * Single-method interface, so a lambda or method reference can be passed as the callback.
     */
    public interface AdRequest {

        void perform();
    }
}
