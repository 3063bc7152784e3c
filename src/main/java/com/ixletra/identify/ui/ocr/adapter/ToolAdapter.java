/*
 * Shows the feature tools as rows with an icon and a name, and reports the clicked tool's type to
 * the listener given to the constructor. Each holder clones its container's constraints once, when
 * it is created. On every bind it edits that ConstraintSet to show or hide the new label and then
 * applies the set back to the container, so the label's visibility goes through the constraint set
 * rather than being set on the view directly.
 */
package com.ixletra.identify.ui.ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.identify.AppResources;
import com.ixletra.identify.ui.ocr.adapter.OcrTools.ToolItem;

import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 功能工具列表
 */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.OCRToolViewHolder> {

    public interface OnToolClickListener {
        void onToolSelected(int type);
    }

    private List<ToolItem> tools;

    private OnToolClickListener listener;

    public ToolAdapter(OnToolClickListener listener) {
        this.listener = listener;
    }

    public class OCRToolViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout container;
        private ImageView iconView;
        private TextView nameView;
        private TextView newLabelView;
        /**
         * Cloned from the container at creation; later binds reuse and reapply this copy, so each
         * bind must set the label visibility explicitly, or the previous row's value would carry
         * over.
         */
        private ConstraintSet constraintSet;

        public OCRToolViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.id.cl_item);
            iconView = itemView.findViewById(AppResources.id.iv_tool_icon);
            nameView = itemView.findViewById(AppResources.id.tv_tool_name);
            newLabelView = itemView.findViewById(AppResources.id.tv_new_label);

            constraintSet = new ConstraintSet();
            constraintSet.clone(container);
        }
    }


    @NonNull
    @Override
    public OCRToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(AppResources.layout.pub_identify_4_item_layout_ocr_tool, parent, false);
        return new OCRToolViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull OCRToolViewHolder holder, int position) {
        ToolItem tool = tools.get(position);
        holder.iconView.setImageResource(tool.getIconResId());
        holder.nameView.setText(tool.getName());

        // 类型为5的工具显示new标签
        if (tool.getType() == 5) {
            holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.VISIBLE);
        }else{
            // INVISIBLE keeps the label's space, so the row layout does not shift between tools.
            holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.INVISIBLE);
        }
        // applyTo rewrites the container children's constraints and visibility from the set;
        // without it, the edit above would not change what is on screen.
        holder.constraintSet.applyTo(holder.container);

        // 点击事件
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onToolClick(tool));
    }

    /**
     * The listener receives only the type, not the position or the item; with a null listener,
     * clicks do nothing.
     */
    private void onToolClick(ToolItem tool) {
        if (listener != null) {
            listener.onToolSelected(tool.getType());
        }
    }

    @Override
    public int getItemCount() {
        return tools == null ? 0 : tools.size();
    }

    /**
     * Stores the list by reference and rebinds every row; null means zero rows.
     */
    public void setTools(List<ToolItem> tools) {
        this.tools = tools;
        notifyDataSetChanged();
    }

}
