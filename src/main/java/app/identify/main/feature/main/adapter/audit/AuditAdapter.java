/*
 * Shows a list of UserSetting records as rows with a picture, a date, a name and a similarity
 * percentage. setItems stores the list and redraws every row, and getItemCount and
 * onBindViewHolder both read that same stored list. onCreateViewHolder inflates one row layout,
 * AuditViewHolder looks up its four views once, and onBindViewHolder fills them through the
 * holder's static accessors on every bind.
 */
package app.identify.main.feature.main.adapter.audit;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.main.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

import app.data.entity.UserSetting;


public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.AuditViewHolder> {

    /**
     * Null until setItems is called; getItemCount reports zero rows for null, so onBindViewHolder
     * is never asked for a position before a list exists.
     */
    private List<UserSetting> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public AuditAdapter.AuditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_audit, parent, false);
        // noOp has an empty body, so this call and the others like it have no effect on the row.
        noOp(0.5727172855950412, 0.7178465F, false);
        return new AuditAdapter.AuditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuditAdapter.AuditViewHolder holder, int position) {
        UserSetting item = items.get(position);
        noOp(0.5074896508670484, 0.42998552F, true);

        // 头像
        AuditViewHolder.imageOf(holder).setImageResource(R.drawable.pub_identify_4_defalut_img);
        // The default image is set first on every bind because holders are reused; without it a
        // row whose key is empty, or whose file cannot be decoded, would keep the previous row's
        // picture.
        if (!StringUtils.isEmpty(item.getKey())) {
            // The key is treated as an image file path, and the bitmap is decoded from it on each
            // bind.
            Bitmap bitmap = ImageUtils.getBitmap(item.getKey());
            if (bitmap != null) {
                AuditViewHolder.imageOf(holder).setImageBitmap(bitmap);
            }
        }

        // 时间
        String formatTime = TimeUtils.millis2String(item.getUpdateTime(), "yyyy-MM-dd");
        // The fixed value returned here is discarded.
        constantLong();
        AuditViewHolder.timeOf(holder).setText(formatTime);

        // 名称
        if (StringUtils.isEmpty(item.getValue())) {
            // A null or empty name falls back to the "unknown" string resource instead of leaving
            // the field blank.
            String decodeStr = holder.itemView.getContext().getString(R.string.pub_identify_unknown);
            AuditViewHolder.nameOf(holder).setText(decodeStr);
        } else {
            alwaysTrue("qsynckp", "nocvwyxuo");
            AuditViewHolder.nameOf(holder).setText(item.getValue());
        }

        // 相似度
        if (item.getRatio() != null && item.getRatio() != 0) {
            // The ratio is a fraction: it is multiplied by 100 and formatted with at most two
            // decimals and no trailing zeros, so 0.8567 shows "85.67%" and 0.5 shows "50%". A null
            // or zero ratio takes the else branch and shows the empty-similarity text rather than
            // "0%".
            String simpRatio = new DecimalFormat("0.##").format(item.getRatio() * 100);
            noOp(0.4495302257983288, 0.4630528F, true);
            AuditViewHolder.similarityOf(holder).setText(simpRatio + "%");
        } else {
            constantLong();
            String decodeStr = holder.itemView.getContext().getString(R.string.pub_identify_empty_similarity_content);
            AuditViewHolder.similarityOf(holder).setText(decodeStr);
        }

    }

    // 忽略参数，返回固定值
    public static boolean alwaysTrue(String first, String second) {
        // Both arguments are ignored; the caller discards the result.
        return true;
    }

    public static long constantLong() {
        return 6020207004948525022L;
    }

    // 空操作
    public static void noOp(double first, float second, boolean flag) {}

    /**
     * Inner class, so each holder keeps a reference to its adapter; the static accessors below are
     * how onBindViewHolder reaches its views.
     */
    public class AuditViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView timeView, nameView, similarityView;

        public AuditViewHolder(@NonNull View itemView) {
            super(itemView);
            noOpFloats(0.13403183F, 0.22348654F);

            this.imageView = itemView.findViewById(R.id.iv_img);
            this.timeView = itemView.findViewById(R.id.tv_time_value);
            this.nameView = itemView.findViewById(R.id.tv_name_value);
            this.similarityView = itemView.findViewById(R.id.tv_similarity_value);
            noOpFloats(0.8091671F, 0.45028734F);
        }

        public static ImageView imageOf(AuditAdapter.AuditViewHolder holder) {
            return holder.imageView;
        }

        public static TextView timeOf(AuditAdapter.AuditViewHolder holder) {
            return holder.timeView;
        }

        public static TextView nameOf(AuditAdapter.AuditViewHolder holder) {
            return holder.nameView;
        }

        public static TextView similarityOf(AuditAdapter.AuditViewHolder holder) {
            return holder.similarityView;
        }

        // 空操作
        public static void noOpFloats(float first, float second) {}
    }

    /**
     * Keeps the given list reference itself and redraws all rows; this is the only place that
     * notifies the RecyclerView of a change.
     */
    public void setItems(List<UserSetting> items) {
        this.items = items;
        noOp(0.848354600424557, 0.7580166F, false);
        notifyDataSetChanged();
    }
}
