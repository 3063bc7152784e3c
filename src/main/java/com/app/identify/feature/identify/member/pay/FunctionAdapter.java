/*
 * Fills a comparison table of member versus normal users. A row flagged as head shows fixed column
 * titles from string resources; any other row shows its function description, a member text in a
 * different colour, and the "not" icon where the normal-user text would be. Rows alternate between
 * two background colours by position. The Context comes from the constructor and is held weakly;
 * if it has been collected, binding does nothing and the row keeps whatever it showed before. Data
 * arrives through setFunctions, which redraws the whole table.
 */
package com.app.identify.feature.identify.member.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.module.bean.vip.FunctionItemBean;
import com.app.identify.R;

import java.lang.ref.WeakReference;
import java.util.List;


public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionContentViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Context alive; every bind must fetch it again
     * and may get null.
     */
    private WeakReference<Context> contextRef;

    private List<FunctionItemBean> functions;

    public class FunctionContentViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemLayout;
        private TextView functionName;
        private TextView memberText;
        private TextView normalText;
        private ImageView notIcon;
        /**
         * Cloned from the row layout once per holder; each bind sets visibilities on it and
         * applies it to the row.
         */
        private ConstraintSet constraintSet;

        public FunctionContentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_parent);
            functionName = itemView.findViewById(R.id.tv_function);
            memberText = itemView.findViewById(R.id.tv_member);
            normalText = itemView.findViewById(R.id.tv_normal);
            notIcon = itemView.findViewById(R.id.iv_not);
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }
    }

    public FunctionAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    @NonNull
    @Override
    public FunctionContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_member_function, parent, false);
        return new FunctionContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionContentViewHolder holder,int position) {
        FunctionItemBean function = functions.get(position);
        Context context = contextRef.get();
        if (context != null) {
            // Both branches set the same text colour and the same two visibilities, because a
            // recycled holder may last have shown the other kind of row.
            if (function.isHead()) {
                // region Head特属
                holder.memberText.setTextColor(context.getColor(R.color.pub_identify_ff666666));
                holder.functionName.setText(context.getString(R.string.pub_identify_function_privilege));
                holder.memberText.setText(context.getString(R.string.pub_identify_member_user));
                holder.normalText.setText(context.getString(R.string.pub_identify_normal_user));
                holder.constraintSet.setVisibility(holder.normalText.getId(), View.VISIBLE);
                // INVISIBLE rather than GONE, so the icon keeps its space in the layout while
                // hidden.
                holder.constraintSet.setVisibility(holder.notIcon.getId(), View.INVISIBLE);
                // endregion
            } else {
                // region 一般Function
                holder.memberText.setTextColor(context.getColor(R.color.pub_identify_ff0fc859));
                holder.memberText.setText(context.getString(R.string.pub_identify_un_limit_ad));
                holder.functionName.setText(function.getFunctionDesc());
                // normalText keeps any old text from a previous bind, but it is hidden here.
                holder.constraintSet.setVisibility(holder.normalText.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.notIcon.getId(), View.VISIBLE);
                // endregion
            }
            // Applied after either branch has set its visibilities, so only the final state
            // reaches the views.
            holder.constraintSet.applyTo(holder.itemLayout);
            // region 背景
            if (position % 2 == 0) {
                holder.itemLayout.setBackgroundColor(context.getColor(R.color.pub_identify_fff5f5f5));
            } else {
                holder.itemLayout.setBackgroundColor(context.getColor(R.color.pub_identify_fffafafa));
            }
            // endregion
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setFunctions(List<FunctionItemBean> functions) {
        this.functions = functions;
        notifyDataSetChanged();
    }
}
