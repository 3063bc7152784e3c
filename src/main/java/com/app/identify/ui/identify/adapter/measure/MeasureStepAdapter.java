/*
 * Draws a step indicator, one row per step: a numbered circle with a line half on either side. The
 * circle uses one drawable for a finished step and another for an unfinished one. The line halves
 * take a highlight colour or a plain colour: the left half of step i follows step i, and the right
 * half follows step i+1. The link between two steps is therefore highlighted only when the later
 * step is finished. The first row hides its left half and the last row hides its right half.
 * Colours come from the Context given to the constructor, and steps arrive through setSteps.
 */
package com.app.identify.ui.identify.adapter.measure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.module.bean.state.StatusMessage;
import com.app.identify.R;

import java.util.List;


public class MeasureStepAdapter extends RecyclerView.Adapter<MeasureStepAdapter.MeasureStepViewHolder> {

    private Context context;
    private List<StatusMessage> steps;

    public class MeasureStepViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clParent;
        private TextView content;
        private View leftLine;
        private View rightLine;
        private ConstraintSet constraintSet;

        public MeasureStepViewHolder(@NonNull View itemView) {
            super(itemView);
            clParent = itemView.findViewById(R.id.cl_parent);
            content = itemView.findViewById(R.id.tv_content);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            constraintSet = new ConstraintSet();
            constraintSet.clone(clParent);
        }
    }

    public MeasureStepAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureStepViewHolder holder, int position) {
        StatusMessage stepMessage = steps.get(position);
        // step
        holder.content.setText((position + 1) + "");
        // circle
        if (stepMessage != null) {
            holder.content.setBackground(stepMessage.isFinish() ? holder.content.getContext().getDrawable(R.drawable.pub_identify_4_circle_ff248aff_bg) : holder.content.getContext().getDrawable(R.drawable.pub_identify_4_circle_storke_1point5dp_ffffff_bg));
        }
        // line
        if (steps.size() > 1) {
            if (position == 0) {
                // The first row's right half looks ahead to step 1. For steps [done, done, open]:
                // row 0 right is highlighted, row 1 left is highlighted and right is plain, and
                // row 2 left is plain.
                if (steps.get(position + 1).isFinish()) {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            } else if (position == steps.size() - 1) {
                // As for a middle item, the last item's left half follows its own step.
                if (stepMessage.isFinish()) {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            } else {
                // A middle row colours both halves: the left from its own step and the right from
                // the next step, matching the next row's left half.
                if (stepMessage.isFinish()) {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
                if (steps.get(position + 1).isFinish()) {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            }
        }
        // Visibility depends only on position. A middle row shows both halves. INVISIBLE keeps the
        // hidden half's space, so the circle stays in place.
        if (position == 0) {
            holder.constraintSet.setVisibility(holder.leftLine.getId(), View.INVISIBLE);
            holder.constraintSet.setVisibility(holder.rightLine.getId(), View.VISIBLE);
        } else if (position == steps.size() - 1) {
            holder.constraintSet.setVisibility(holder.leftLine.getId(), View.VISIBLE);
            holder.constraintSet.setVisibility(holder.rightLine.getId(), View.INVISIBLE);
        } else {
            holder.constraintSet.setVisibility(holder.leftLine.getId(), View.VISIBLE);
            holder.constraintSet.setVisibility(holder.rightLine.getId(), View.VISIBLE);
        }
        // Pushes the visibility edits made on the ConstraintSet onto the actual row.
        holder.constraintSet.applyTo(holder.clParent);
    }

    @NonNull
    @Override
    public MeasureStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_measure_step, parent, false);
        return new MeasureStepViewHolder(itemView);
    }

    /**
     * Keeps the caller's list reference and redraws every row, so each row's lines reflect the
     * neighbouring steps again.
     */
    public void setSteps(List<StatusMessage> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }
}
