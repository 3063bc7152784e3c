/*
 * Shows image files as rows, each with a thumbnail loaded by Glide from the file path and a number
 * badge that is visible only for checked items. The caller supplies the list through setAlbums and
 * the click callback through setListener. Clicks are reported only by adapter position, so the
 * caller looks the item up in its own list and decides what checking means.
 */
package com.ixletra.identify.ui.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.identify.AppResources;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.FileItem;

import java.util.List;

import com.bumptech.glide.Glide;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 图片相册列表
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>{

    public interface OnAlbumClickListener {
        void onAlbumClick(int position);
    }

    /**
     * Held by reference, not copied; null counts as zero rows, so binding never runs before
     * setAlbums.
     */
    private List<FileItem> albums;

    private OnAlbumClickListener listener;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;
        /**
         * Shows the item's number and is hidden while the item is unchecked.
         */
        private TextView numberView;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(AppResources.id.iv_cover);
            numberView = itemView.findViewById(AppResources.id.tv_number);
        }
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(AppResources.layout.pub_identify_4_item_layout_album, parent, false);
        return new AlbumViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {

        FileItem item = albums.get(position);
        // Glide loads the file asynchronously and replaces any earlier request on this recycled
        // ImageView, so a stale thumbnail is not left behind.
        Glide.with(holder.coverView.getContext()).load(item.getPath()).into(holder.coverView);


        // 选中状态
        holder.numberView.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // Appending "" turns the number into a String, so setText shows it as text; for example, 2
        // shows "2".
        holder.numberView.setText(item.getPosition() +"");

        // The captured position is the one bound at this moment and is refreshed only when the row
        // is bound again.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyAlbumClick(position));
    }

    private void notifyAlbumClick(int position) {
        if (listener != null) {
            listener.onAlbumClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public void setAlbums(List<FileItem> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

}
