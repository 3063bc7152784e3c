/*
 * Binds a list of user reviews into RecyclerView rows. Each row shows an icon looked up by
 * drawable name, the reviewer's name, the text, the publish time formatted as "yyyy-MM-dd HH:mm",
 * and a nested star list built by StarAdapter from the star count. The list arrives through
 * setComments, which swaps the whole list and redraws every row; before that the adapter reports
 * zero rows. Each holder edits a ConstraintSet cloned from its own row layout, then applies it, to
 * switch the divider on or off.
 */
package com.app.identify.feature.identify.member.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.module.bean.vip.CommentBean;
import com.app.identify.R;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;


public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private List<CommentBean> comments;

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout itemLayout;
        private ImageView userIcon;
        private TextView name;
        private RecyclerView starList;
        private TextView content;
        private TextView time;
        private View divider;
        /**
         * Snapshot of the row's constraints taken at inflation; binding changes visibility here
         * and then pushes it back with applyTo.
         */
        private ConstraintSet constraintSet;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            userIcon = itemView.findViewById(R.id.iv_user_icon);
            name = itemView.findViewById(R.id.tv_name);
            starList = itemView.findViewById(R.id.rv_star);
            content = itemView.findViewById(R.id.tv_comment);
            time = itemView.findViewById(R.id.tv_time);
            divider = itemView.findViewById(R.id.divider);
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before setComments has
        // supplied data.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder,int position) {
        CommentBean comment = comments.get(position);
        // region Icon
        try {
            // If the name lookup throws, the exception is only printed and setImageResource is
            // skipped, so a recycled row keeps the icon it showed before.
            int iconRes = ResourceUtils.getDrawableIdByName(comment.getUserIcon());
            holder.userIcon.setImageResource(iconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion
        // region Name
        holder.name.setText(comment.getName());
        // endregion
        // region Content
        holder.content.setText(comment.getContent());
        // endregion
        // region Time
        holder.time.setText(TimeUtils.millis2String(comment.getPublishTime(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // endregion
        // region star
        holder.starList.setAdapter(new StarAdapter(comment.getStarCount()));
        // endregion
        // divider
        if (position == comments.size() - 1) {
            holder.constraintSet.setVisibility(holder.divider.getId(), View.GONE);
        } else {
            holder.constraintSet.setVisibility(holder.divider.getId(), View.VISIBLE);
        }
        // endregion
        holder.constraintSet.applyTo(holder.itemLayout);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }
}
