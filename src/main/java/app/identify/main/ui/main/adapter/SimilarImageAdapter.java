/*
 * Shows identification results as cards with a cover image, a name and a similarity percentage,
 * and forwards taps to a BaikeListener. Cover images come from each result's baike_info image URL
 * through Glide, with a default drawable when that URL is absent. Items and the listener are set
 * after construction through setItems and setListener; before that the count is zero and taps do
 * nothing. The context is held weakly and used only for the similarity label text.
 */
package app.identify.main.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.IdentifyResult;
import com.obnevia.main.ui.widget.RoundImageView;
import app.identify.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.Glide;


import com.bumptech.glide.request.RequestOptions;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 相似图库
 */
public class SimilarImageAdapter extends RecyclerView.Adapter<SimilarImageAdapter.IdentifyImgSimilarViewHolder> {

    private List<IdentifyResult> items;
    /**
     * Held weakly so the adapter does not keep the context alive; once it has been collected, rows
     * show the percentage without the label.
     */
    private WeakReference<Context> contextRef;

    public SimilarImageAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Tapping the cover passes the baike image URL on; nothing happens if the result has no
     * baike_info or no listener is set.
     */
    private void openBaikeImage(IdentifyResult item) {
        if (item.getBaike_info()!=null){
            if (listener != null) {
                listener.onImageClick(item.getBaike_info().getImage_url());
            }
        }
    }

    /**
     * Tapping anywhere else on the card passes the result's name and baike description; like the
     * image tap, it needs both baike_info and a listener.
     */
    private void openBaikeDetail(IdentifyResult item) {
        if (item.getBaike_info()!=null){
            if (listener != null) {
                listener.onBaikeClick(item.getName(),item.getBaike_info().getDescription());
            }
        }
    }

    /**
     * Multiplies the score by 100 and keeps at most two decimals, dropping trailing zeros: 0.125
     * gives "12.5%" and 0.5 gives "50%". The result always ends in "%", so it is never empty.
     */
    private String formatScore(double score) {
        DecimalFormat df = new DecimalFormat("0.##");

        return df.format(score * 100) + "%";
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<IdentifyResult> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IdentifyImgSimilarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_identify_img_similar, parent, false);
        return new IdentifyImgSimilarViewHolder(view);
    }

    public void setListener(BaikeListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; both click paths check it before use.
     */
    private BaikeListener listener;

    @Override
    public void onBindViewHolder(@NonNull IdentifyImgSimilarViewHolder holder, int position) {
        IdentifyResult item = items.get(position);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.pub_identify_4_img_default_cover_2)
                .centerCrop();
        if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
            Glide.with(holder.coverView.getContext()).applyDefaultRequestOptions(requestOptions).load(item.getBaike_info().getImage_url()).into(holder.coverView);
        } else {
            // With no image URL the default cover is loaded as a resource, so Glide replaces any
            // image left from a recycled row instead of skipping the load.
            Glide.with(holder.coverView.getContext()).applyDefaultRequestOptions(requestOptions).load(Integer.valueOf(R.drawable.pub_identify_4_img_default_cover_2)).into(holder.coverView);
        }
        holder.nameView.setText(item.getName());
        // The text is the similarity label followed by the percentage, such as the label then
        // "50%"; when the label cannot be read, only "50%" is shown.
        StringBuilder sb = new StringBuilder();
        String similarityTip = null;
        if (contextRef != null && contextRef.get()!=null){
            similarityTip = contextRef.get().getString(R.string.pub_identify_similarity);
        }
        String similarityStr = formatScore(item.getScore());
        if (!StringUtils.isEmpty(similarityTip)) {
            sb.append(similarityTip);
        }
        if (!StringUtils.isEmpty(similarityStr)) {
            sb.append(similarityStr);
        }
        holder.similarityView.setText(sb);
        QfqFunctionUtil.setClickEvent(holder.coverView, () -> {
            openBaikeImage(item);
        });
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            openBaikeDetail(item);
        });
    }

    public class IdentifyImgSimilarViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView coverView;
        public TextView nameView;
        public TextView similarityView;

        public IdentifyImgSimilarViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            similarityView = itemView.findViewById(R.id.tv_similarity);
        }
    }

    public interface BaikeListener {
        void onImageClick(String imageUrl);
        void onBaikeClick(String name,String description);
    }

}
