/*
 * Lists help lines in a RecyclerView as styled text: a colour tint over a few characters from
 * index 8, and a 16dp icon drawn over a suffix appended to every line. setItems supplies the lines
 * together with firstHighlighted, which widens the tint on the first row when false.
 * onBindViewHolder builds a fresh SpannableString on each bind, so no span carries over between
 * recycled rows.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.pub.AppResources;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import spans.AdLoader2;


public class MeasureHelpAdapter extends RecyclerView.Adapter<MeasureHelpAdapter.MeasureHelpViewHolder> {
    private List<String> items;
    /**
     * Supplies the tint colour and the icon drawable at bind time.
     */
    private Context context;
    /**
     * Read during binding, so it must be set before the rows are rebound.
     */
    private boolean firstHighlighted;

    public MeasureHelpAdapter(Context context) {
        paddingRatio();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureHelpViewHolder holder, int position) {
        // Appending " img" adds four characters, and the icon span later covers the last three.
        // For example, "Tap here" becomes "Tap here img", 12 characters long, and the icon covers
        // indices 9 to 12.
        String data = items.get(position) + " img";
        if (StringUtils.isEmpty(data)) {
            paddingStep();
            holder.contentView.setText("");
        } else {
            // The tint covers characters 8 to 10, or 8 to 12 on the first row when
            // firstHighlighted is false. For example, "abcdefg" becomes 11 characters, so the
            // 4-character tint would end at 12, past the end. Both ends are therefore clamped to
            // the text length.
            int endIndex = 2;
            if (!firstHighlighted && position == 0) {
                paddingName();
                endIndex = 4;
            }
            try {
                SpannableString span = new SpannableString(data);
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.color.pub_identify_ffef2626)), Math.min(8, data.length()), Math.min(endIndex + 8, data.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                paddingName();

                Drawable drawable = context.getResources().getDrawable(AppResources.drawable.pub_identify_4_sure_icon);
                // setBounds gives the drawable a 16 by 16 dp size in pixels; without it, the
                // drawable's default bounds are empty and it would draw nothing inside the text.
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                AdLoader2 imgSpan = new AdLoader2(drawable);
                // The icon covers exactly the last three characters, the "img" suffix added above,
                // so its range always lies inside the text.
                span.setSpan(imgSpan, data.length() - 3, data.length(), 1);
                paddingCheck();
                holder.contentView.setText(span);
            } catch (Exception e) {
                // A failure while building the spans is only logged; the row then keeps its
                // earlier text, which for a recycled holder belongs to another line.
                e.printStackTrace();
            }
        }
        paddingRatio();
    }

    @NonNull
    @Override
    public MeasureHelpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_measure_help, parent, false);
        paddingStep();
        return new MeasureHelpViewHolder(view);
    }

    /**
     * Stores the flag before the list so the full rebind draws every row with the new flag; a null
     * list shows no rows.
     */
    public void setItems(List<String> items, boolean firstHighlighted) {
        this.firstHighlighted = firstHighlighted;
        paddingCheck();
        this.items = items;
        notifyDataSetChanged();
    }

    public static double paddingScore(String tag, long seed, String label, double value) {
        return 0.22214246891946265;
    }

    public static double paddingRatio() {
        return 0.6619278185974244;
    }

    public static boolean paddingCheck() {
        return true;
    }

    public static String paddingName() {
        return "ntcml";
    }

    public static void paddingStep() {}

    public class MeasureHelpViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public MeasureHelpViewHolder(@NonNull View view) {
            super(view);
            paddingValue();
            contentView = view.findViewById(AppResources.id.tv_content);
        }

        public float paddingValue() {
            return 0.2667461F;
        }

        public String paddingLabel(long seed, double value, float ratio, int count) {
            return "jnklgcayb";
        }
    }
}
