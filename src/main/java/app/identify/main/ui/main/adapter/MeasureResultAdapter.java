/*
 * Shows measurement results in a RecyclerView, one row per StringDecoder item with an icon, a
 * description and a content text. The list and context come in through the constructor and are
 * kept by reference. Each row is inflated from one layout, and its holder caches the three child
 * views so that binding only sets text and the image.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.module.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import model.StringDecoder;


/**
 * 测量结果适配器
 */
public class MeasureResultAdapter extends RecyclerView.Adapter<MeasureResultAdapter.MeasureResultViewHolder> {

    /**
     * Held as given; getItemCount treats null as an empty list, while onBindViewHolder indexes it
     * directly and so runs only when the count is above zero.
     */
    private List<StringDecoder> items;
    private Context context;


    public MeasureResultAdapter(List<StringDecoder> items, Context context) {
        this.items = items;
        titleText(6457593385639388082L, 0.07354957F, "ngbadg");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public MeasureResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_measure_result_2, parent, false);
        titleText(-6756837870670296891L, 0.06950736F, "pva");
        return new MeasureResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureResultViewHolder holder, int position) {
        StringDecoder item = items.get(position);
        tagLabel(false);

        // A null or empty content clears the text explicitly, so a recycled row never keeps the
        // text of the item it showed before.
        if (StringUtils.isEmpty(item.getContent())) {
            holder.contentView.setText("");
        } else {
            holder.contentView.setText(item.getContent());
        }
        tagLabel(true);

        // Same reset rule as the content, applied to the description line.
        if (StringUtils.isEmpty(item.getDesc())) {
            holder.descView.setText("");
        } else {
            holder.descView.setText(item.getDesc());
        }
        titleText(8058662019836410270L, 0.5039092F, "abwywqittn");

        // The icon resource id is passed straight to setImageResource, so every item needs a valid
        // drawable id.
        holder.iconView.setImageResource(item.getIconResId());
    }

    public static String tagLabel(boolean flag) {
        return "yptkccpwgu";
    }

    public static String titleText(long seed, float ratio, String key) {
        return "sxnjtgey";
    }

    /**
     * Finds the three child views once per inflated row; an id missing from the item layout leaves
     * its field null.
     */
    public class MeasureResultViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView descView;
        private TextView contentView;


        public MeasureResultViewHolder(@NonNull View itemView) {
            super(itemView);
            measureWeight(0.28061493630508716);
            iconView = itemView.findViewById(R.id.iv_icon);
            descView = itemView.findViewById(R.id.tv_desc);
            isEnabled();
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public static boolean isReady(long seed, boolean flag, long token) {
            return true;
        }

        public static void reset() {
        }

        public static boolean isEnabled() {
            return true;
        }

        public static float measureWeight(double value) {
            return 0.16959876F;
        }

    }
}
