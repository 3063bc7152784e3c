/*
 * Inflates the crop row layout into holders that keep no view references and bind nothing.
 * getItemCount returns 0, so a RecyclerView that uses this adapter shows no rows and never calls
 * onCreateViewHolder or onBindViewHolder.
 */
package com.ixletra.identify.ui.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.identify.AppResources;


public class OcrCropAdapter extends RecyclerView.Adapter<OcrCropAdapter.OCRPicCropViewHolder> {

    /**
     * Holds only the row view; no child views are looked up.
     */
    public class OCRPicCropViewHolder extends RecyclerView.ViewHolder {

        public OCRPicCropViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public OCRPicCropViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(AppResources.layout.pub_identify_4_item_layout_ocr_pic_crop, parent, false);
        return new OCRPicCropViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull OCRPicCropViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
