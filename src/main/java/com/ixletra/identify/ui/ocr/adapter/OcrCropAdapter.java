package com.ixletra.identify.ui.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.identify.AppResources;

import u370f.u842;

/**
 * Every row uses the crop layout. The holder keeps no view references, and binding leaves the row
 * exactly as it was inflated.
 */
public class OcrCropAdapter extends RecyclerView.Adapter<OcrCropAdapter.OCRPicCropViewHolder> {

    public class OCRPicCropViewHolder extends RecyclerView.ViewHolder {

        public OCRPicCropViewHolder(@NonNull @u842 View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @u842
    @Override
    public OCRPicCropViewHolder onCreateViewHolder(@NonNull @u842 ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // This is the same row layout that OcrPicAdapter inflates in crop mode.
        View inflate = from.inflate(AppResources.layout.pub_identify_4_item_layout_ocr_pic_crop, parent, false);
        OCRPicCropViewHolder ocrPicCropViewHolder = new OCRPicCropViewHolder(inflate);
        return ocrPicCropViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @u842 OCRPicCropViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
