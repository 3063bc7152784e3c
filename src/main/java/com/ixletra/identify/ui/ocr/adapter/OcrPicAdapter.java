/*
 * Shows OCR page bitmaps, either as plain images or, in crop mode, under a CropView overlay whose
 * rectangles are stored back into each PicBean. The mode is fixed at construction and chooses one
 * row layout for every holder. Bitmaps are bound at once, and the crop overlay is set up one frame
 * later, after the ImageView has been laid out and has its image matrix. Notifying a row with the
 * payload "更新图片" rebinds that row's image and overlay.
 */
package com.ixletra.identify.ui.ocr.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.identify.AppResources;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.PicBean;
import app.client.main.ui.identify.crop.CropView;

import java.util.List;


/**
 * 图片列表
 */
public class OcrPicAdapter extends RecyclerView.Adapter<OcrPicAdapter.OCRPicViewHolder> {

    private static final String TAG = "nse1";

    /**
     * Set once by the constructor; viewType is not used, so all rows share the layout chosen here.
     */
    private boolean cropMode = false;

    private List<PicBean> items;

    public OcrPicAdapter(boolean isNewOcr) {
        this.cropMode = isNewOcr;
    }

    public class OCRPicViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private CropView cropView;

        public OCRPicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(AppResources.id.iv_content);
            // May be null when the inflated layout has no overlay_view; bindCropItem checks for
            // this.
            cropView = itemView.findViewById(AppResources.id.overlay_view);
        }
    }


    @NonNull
    @Override
    public OCRPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(cropMode?
                AppResources.layout.pub_identify_4_item_layout_ocr_pic_crop :
                AppResources.layout.pub_identify_4_item_layout_ocr_pic, parent, false);
        return new OCRPicViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull OCRPicViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull OCRPicViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder,position,payloads);
        }else{
            for (Object o: payloads) {
                // Other payloads are ignored and leave the row unchanged.
                if (o instanceof String && ((String)o).equals("更新图片")) {
                    bindItem(holder, position);
                }
            }
        }
    }

    private void bindItem(OCRPicViewHolder holder, int position) {
        PicBean picBean = items.get(position);
        Bitmap bitmap = picBean.getBitmap();
        // A null bitmap clears the view, so a recycled row does not keep the previous item's image.
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        if (cropMode) {
            // Posting defers the crop setup until after the ImageView's layout pass, when
            // getImageMatrix reflects how the bitmap was scaled into the view; run at once, the
            // overlay could be placed from a matrix that is not yet set for this bitmap.
            holder.imageView.post(()->{
               bindCropItem(holder, picBean);
            });
        }
    }

    private void bindCropItem(OCRPicViewHolder holder, PicBean picBean) {
        // 裁切框
        Matrix imageMatrix = holder.imageView.getImageMatrix();
        if (holder.cropView != null) {
            // Passing the matrix first lets the CropView work out default rectangles for this
            // image.
            holder.cropView.setData(imageMatrix);
            // Defaults are copied into the bean only when it has none, so a frame the user has
            // already adjusted survives rebinding and recycling.
            if (picBean.getOriginalRectF() == null) {
                picBean.setOriginalRectF(holder.cropView.getOriginalRectF());
            }
            if (picBean.getFrameRectF() == null) {
                picBean.setFrameRectF(holder.cropView.getFrameRect());
            }
            // The view is then set from the bean, which now holds both rectangles.
            holder.cropView.setData(picBean.getOriginalRectF(), picBean.getFrameRectF());
            // Set again on each bind, so a recycled holder writes frame changes to the bean it is
            // currently showing.
            holder.cropView.setOnFrameChangeListener(new CropView.OnFrameChangeListener() {
                @Override
                public void onFrameChanged(RectF rectF) {
                    picBean.setFrameRectF(rectF);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Held by reference; null means zero rows.
     */
    public void setItems(List<PicBean> pictures) {
        items = pictures;
        notifyDataSetChanged();
    }
}
