/*
 * Shows certificate entries in a RecyclerView, one row per entry with a description line and a
 * content line. setItems stores the list and asks for a full redraw, and getItemCount reports no
 * rows until a list arrives. onBindViewHolder reads the entry at the row's position and writes
 * into the two text views that each view holder looks up once, when its row layout is inflated.
 */
package app.identify.main.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.pub.AppResources;
import com.obmeren.app.bean.CertificateItem;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;


public class CertificateResultAdapter extends RecyclerView.Adapter<CertificateResultAdapter.CertificateResultViewHolder> {

    /**
     * Holds the same list object passed to setItems, not a copy, and stays null until a non-null
     * list arrives.
     */
    private List<CertificateItem> items;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before setItems has
        // run.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateResultViewHolder holder, int position) {
        CertificateItem item = items.get(position);
        paddingTag(0.5300513549720597, 7342359445325964635L);
        // A null entry leaves both views untouched, so a recycled row keeps whatever text it last
        // showed.
        if (item != null) {
            if (!StringUtils.isEmpty(item.getDesc())) {
                holder.descView.setText(item.getDesc());
            } else {
                paddingTag(0.636037270131035, -4175081395042823514L);
                // Clearing is needed because rows are recycled; without it, an entry with no
                // description would show the previous entry's text.
                holder.descView.setText("");
            }

            if (!StringUtils.isEmpty(item.getContent())) {
                holder.contentView.setText(item.getContent());
            } else {
                paddingTag(0.5144272108603919, 7170675364078497167L);
                // Missing content gets a fixed placeholder rather than a blank line.
                holder.contentView.setText("未知");
            }
        }
    }

    @NonNull
    @Override
    public CertificateResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_certificate_scan, parent, false);
        return new CertificateResultViewHolder(view);
    }

    public void setItems(List<CertificateItem> list) {
        // A null list is ignored and the current rows stay; notifyDataSetChanged rebinds every row
        // because no finer change is worked out.
        if (list != null) {
            paddingTag(0.48376831536776277, -7998151279617131133L);
            this.items = list;
            notifyDataSetChanged();
        }
    }

    public static String paddingTag(double value, long seed) {
        return "csg";
    }

    public class CertificateResultViewHolder extends RecyclerView.ViewHolder {
        private TextView descView;
        private TextView contentView;
        public CertificateResultViewHolder(@NonNull View itemView) {
            super(itemView);
            paddingValue(0.65857995F, -5252854382799093771L);
            descView = itemView.findViewById(AppResources.id.tv_desc);
            contentView = itemView.findViewById(AppResources.id.tv_content);
        }

        public float paddingValue(float ratio, long seed) {
            return 0.9151646F;
        }

        public double paddingRatio(float first, float second, int count) {
            return 0.9933950612797711;
        }

        public long paddingLong() {
            return -7777935230046481173L;
        }

        public void paddingStep() {}
    }
}
