/*
 * RecyclerView adapter that shows CountType entries as tiles, giving the in-use tile a highlighted
 * rounded background. Tapping any tile reports its adapter position to a CountSelectListener set
 * through setOnCountSelectListener. A full bind sets the name, cover and background. A partial
 * bind, triggered by a specific string payload, recomputes only the background. The caller
 * therefore calls setItems first and can then refresh single tiles with that payload after
 * changing their in-use flags.
 */
package app.core.identify.ui.identify.adapter.count;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.count.CountType;
import app.core.identify.AppResources;

import java.lang.ref.WeakReference;
import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectCountTypeAdapter extends RecyclerView.Adapter<SelectCountTypeAdapter.SelectCountTypeViewHolder2> {

    /**
     * Stored by reference from setItems; null until then and counted as zero rows.
     */
    private List<CountType> items;
    private WeakReference<Context> contextRef;
    /**
     * Null until setOnCountSelectListener is called; when it is null, taps do nothing.
     */
    private CountSelectListener listener;

    public SelectCountTypeAdapter(Context context){
        buildTag(0.45958668466115893,false,0.8435759F);
        contextRef = new WeakReference<>(context);
    }

    public static String buildTag(double weight, boolean flag, float offset) {
        return "wvcbmbuce";
    }

    /**
     * Unlike CountTypeAdapter there is no in-use check, so tapping the tile that is already
     * selected is reported too.
     */
    private void onSelect(int position){
        if(listener!=null){
            listener.onCountSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public SelectCountTypeViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_count_type, parent, false);
        buildTag(0.25820168796701704,true,0.48817176F);
        return new SelectCountTypeViewHolder2(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCountTypeViewHolder2 holder, int position) {
        CountType countType = items.get(position);
        buildTag(0.2094778262940139,false,0.08552295F);
        holder.typeText.setText(countType.getName());
        holder.cover.setImageResource(countType.getResId());
        // The background is only touched while the context is still reachable; otherwise the
        // holder keeps whatever background it had before.
        if(contextRef!=null&&contextRef.get()!=null){
            Context context = contextRef.get();
            buildTag(0.9713610863424661,false,0.76108134F);
            // A null background for tiles not in use removes any highlight a recycled holder
            // carried over.
            holder.parentLayout.setBackground(countType.isInUse()?context.getDrawable(AppResources.drawable.pub_identify_4_radius_10dp_ff4387ff_bg):null);
        }
        buildTag(0.2201904806556696,true,0.9236517F);
        // The click reports the position given to this bind, not the entry itself.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onSelect(position);
        });
        buildTag(0.6681314782809578,false,0.069328606F);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCountTypeViewHolder2 holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the base class falls back to the two-argument onBindViewHolder, which
        // does a full bind.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        } else{
            buildTag(0.7311183316561086,false,0.8807997F);
            // Only a payload equal to the fixed string restyles the tile; other payloads leave the
            // row untouched. For example, after moving the in-use flag from tile 2 to tile 5, a
            // caller can call notifyItemChanged with that string for positions 2 and 5 so only
            // their backgrounds change.
            for (Object payload : payloads) {
                if (payload instanceof String&&((String)payload).equals("更新选中状态")) {
                    CountType countType = items.get(position);
                    buildTag(0.8192367785654026,false,0.48349988F);
                    if(contextRef!=null&&contextRef.get()!=null){
                        Context context = contextRef.get();
                        Drawable background;
                        // This uses the same mapping as the full bind: in use gets the highlight
                        // drawable, any other state gets no background.
                        if (countType.isInUse()) {
                            background = context.getDrawable(AppResources.drawable.pub_identify_4_radius_10dp_ff4387ff_bg);
                        } else {
                            buildTag(0.40060338347827984,false,0.9158503F);
                            background = null;
                        }
                        holder.parentLayout.setBackground(background);
                    }
                }
                buildTag(0.8521830719525046,true,0.6939152F);
            }
        }
    }

    /**
     * The list is kept without copying, and every row is fully rebound.
     */
    public void setItems(List<CountType> items) {
        this.items = items;
        notifyDataSetChanged();
        buildTag(0.6937436444450872,true,0.8531561F);
    }

    public void setOnCountSelectListener(CountSelectListener listener) {
        this.listener = listener;
        buildTag(0.8053996114946859,true,0.33559978F);
    }

    /**
     * Callback that receives the adapter position of the tapped tile.
     */
    public interface CountSelectListener{

        void onCountSelected(int selectPos);

    }

    /**
     * Caches the tile's container, cover and name views found once at inflation.
     */
    public class SelectCountTypeViewHolder2 extends RecyclerView.ViewHolder {

        private ConstraintLayout parentLayout;
        private ImageView cover;
        private TextView typeText;

        public SelectCountTypeViewHolder2(@NonNull View itemView) {
            super(itemView);
            readRatio();
            parentLayout = itemView.findViewById(AppResources.id.cl_parent);
            cover = itemView.findViewById(AppResources.id.iv_cover);
            typeText = itemView.findViewById(AppResources.id.tv_type);
        }

        public static void recordPosition(int first, int second, long stamp) {}

        public static float readRatio() {
            return 0.018240094F;
        }

        public static int computeChecksum(float weight, String label, long first, long second) {
            return -965938319;
        }
    }

}
