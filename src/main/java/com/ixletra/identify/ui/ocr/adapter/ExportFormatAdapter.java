/*
 * Lists export formats as rows, each with an icon, a name and a selected or unselected status
 * image. A click on a row that is not already selected is passed to the listener given to the
 * constructor; the adapter never changes a selection itself. After the caller updates the items'
 * select flags, it can notify changed rows with the payload "更新状态", which redraws only the status
 * image instead of rebinding the whole row.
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
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.FormatItem;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 导出格式列表
 */
public class ExportFormatAdapter extends RecyclerView.Adapter<ExportFormatAdapter.OCRExportFormatViewHolder> {

    public interface OnFormatClickListener {
        void onFormatSelected(FormatItem format, int position);
    }

    private List<FormatItem> formats;
    private OnFormatClickListener listener;

    public ExportFormatAdapter(OnFormatClickListener listener) {
        this.listener = listener;
    }

    public class OCRExportFormatViewHolder extends RecyclerView.ViewHolder{

        private ImageView statusView;
        /**
         * Although named for a name, this holds the format icon from iv_icon, while iconView holds
         * the name text from tv_format_name.
         */
        private ImageView nameView;
        private TextView iconView;

        public OCRExportFormatViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppResources.id.iv_icon);
            iconView = itemView.findViewById(AppResources.id.tv_format_name);
            statusView = itemView.findViewById(AppResources.id.iv_status);
        }
    }

    @Override
    @NonNull
    public OCRExportFormatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(AppResources.layout.pub_identify_4_item_layout_ocr_export_format, parent, false);
        return new OCRExportFormatViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull OCRExportFormatViewHolder holder, int position) {

        FormatItem item = formats.get(position);
        holder.iconView.setText(item.getFormatName());
        holder.nameView.setImageResource(item.getIconResId());
        // The status image follows isSelect, and the partial rebind below uses the same pair of
        // drawables, so both paths draw the same state.
        holder.statusView.setImageResource(item.isSelect()?
                AppResources.drawable.pub_identify_4_select_icon :
                AppResources.drawable.pub_identify_4_unselect_icon);


        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            handleItemClick(item, position);
        });
    }


    @Override
    public void onBindViewHolder(@NonNull OCRExportFormatViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base implementation falls through to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder,position, payloads);
        }else{
            for (Object o : payloads) {
                // Unknown payloads are ignored and leave the row as it is; the full bind does not
                // run for them.
                if (o instanceof String && ((String)o).equals("更新状态")) {
                    FormatItem item = formats.get(position);
                    holder.statusView.setImageResource(item.isSelect() ?
                            AppResources.drawable.pub_identify_4_select_icon  :
                            AppResources.drawable.pub_identify_4_unselect_icon);
                }
            }
        }
    }

    private void handleItemClick(FormatItem item, int position) {
        // A click on the format that is already selected does nothing, so the listener hears only
        // about a change of selection.
        if (item.isSelect()) {
            return;
        }
        // With no listener, clicks are silently dropped.
        if (listener != null) {
            listener.onFormatSelected(item, position);
        }
    }

    /**
     * 获取导出格式数量
     */
    @Override
    public int getItemCount() {
        return formats == null ? 0 : formats.size();
    }

    /**
     * Stores the list by reference and rebinds every row, including images and names.
     */
    public void setFormats(List<FormatItem> formats) {
        this.formats = formats;
        notifyDataSetChanged();
    }
}
