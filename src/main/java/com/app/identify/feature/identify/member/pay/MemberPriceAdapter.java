/*
 * Shows pay options as fixed-width price cards in a RecyclerView and reports taps by position.
 * setItems stores the list and triggers a full rebind. The full bind sets the tag badge, the
 * member-type label, the prices and the selection styling. The payload bind only restyles
 * selection, and only when given its selection-update string. Each holder keeps a ConstraintSet
 * cloned from its card layout, which a bind edits and then applies to show or hide the badge
 * views.
 */
package com.app.identify.feature.identify.member.pay;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.module.bean.vip.PayOptionBean;
import com.app.identify.AppResources;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import callback.OnItemClickListener;


import vch.qqf.common.utils.Base64Utils;

/**
 * description : 价格适配器
 */
public class MemberPriceAdapter extends RecyclerView.Adapter<MemberPriceAdapter.MemberPriceViewHolder> {


    /**
     * Null until setItems is called, so getItemCount reports zero and no bind runs before then.
     */
    private List<PayOptionBean> items;

    private Context context;
    /**
     * Pixel width from the constructor, forced onto every card in onBindViewHolder.
     */
    private int itemWidth;

    public MemberPriceAdapter(Context context, int width) {
        this.context = context;
        this.itemWidth = width;
    }

    private OnItemClickListener listener;

    /**
     * Only the position reaches the listener; the view argument is not passed on. With no listener
     * set, taps are dropped.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPriceViewHolder holder, int position) {
        PayOptionBean priceBean = items.get(position);
        // The cast to RecyclerView.LayoutParams holds only while the cl_item layout is the item's
        // root view, whose params the RecyclerView supplies.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.itemLayout.setLayoutParams(layoutParams);
        if (priceBean != null) {
            String memberTypeName = priceBean.getTag();
            holder.getFlag().setText(memberTypeName);
            // Badge color and background are reset on every bind because holders are recycled; a
            // card last bound as type 4 would otherwise keep its dark colors.
            holder.getFlag().setTextColor(context.getColor(AppResources.color.pub_identify_ffffffff));
            holder.getBgImage().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_raidus_10dp_fffb2928_to_ffff973e_bg));
            // A null or empty tag hides the badge text, background and icon in the set; any other
            // tag shows all three.
            if (StringUtils.isEmpty(memberTypeName)) {
                holder.getConstraintSet().setVisibility(holder.getFlag().getId(), View.INVISIBLE);
                holder.getConstraintSet().setVisibility(holder.getIconImage().getId(), View.INVISIBLE);
                holder.getConstraintSet().setVisibility(holder.getBgImage().getId(), View.INVISIBLE);
            } else {
                holder.getConstraintSet().setVisibility(holder.getFlag().getId(), View.VISIBLE);
                holder.getConstraintSet().setVisibility(holder.getBgImage().getId(), View.VISIBLE);
                holder.getConstraintSet().setVisibility(holder.getIconImage().getId(), View.VISIBLE);
            }
            // The icon is hidden here whatever the tag. Only type 2 with a non-empty tag turns it
            // back on, so a type 1 option with a tag shows badge text and background but no icon.
            holder.getConstraintSet().setVisibility(holder.getIconImage().getId(), View.GONE);
            switch (priceBean.getType()) {

                case 1:
                    holder.getMemberTypeName().setText(context.getString(AppResources.string.pub_identify_day_member));
                    break;
                case 2:
                    if (!StringUtils.isEmpty(memberTypeName)) {
                        holder.getConstraintSet().setVisibility(holder.getIconImage().getId(), View.VISIBLE);
                    }
                    holder.getMemberTypeName().setText(context.getString(AppResources.string.pub_identify_monthly_member));
                    break;
                case 3:

                    holder.getBgImage().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_radius_4dp_ffff973e_to_ffff3c49_bg));
                    holder.getMemberTypeName().setText(context.getString(AppResources.string.pub_identify_annual_member));
                    break;
                case 4:

                    holder.getFlag().setTextColor(context.getColor(AppResources.color.pub_identify_ffffdbab));
                    holder.getBgImage().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_radius_4dp_ff6b6b6b_to_ff393939_bg));
                    holder.getMemberTypeName().setText(context.getString(AppResources.string.pub_identify_week_member));
                    break;
                case 5:
                    holder.getMemberTypeName().setText(context.getString(AppResources.string.pub_identify_three_day_member));
                    break;

                // Unknown types clear the label so a recycled card does not keep a previous
                // option's name.
                default:
                    holder.getMemberTypeName().setText("");
            }
            // Pushes the ConstraintSet's visibility edits onto the layout. Edits made to the set
            // after this call reach the layout only when a later bind applies the set again.
            holder.constraintSet.applyTo(holder.itemLayout);
            // These selected and unselected styles match the payload bind below, so both places
            // must change together.
            if (priceBean.isSelect()) {
                holder.getAveragePrice().setBackgroundColor(context.getColor(AppResources.color.pub_identify_ffff6d46));
                holder.getAveragePrice().setTextColor(context.getColor(AppResources.color.pub_identify_ffffffff));
                holder.getLlPrice().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
            } else {
                holder.getAveragePrice().setTextColor(context.getColor(AppResources.color.pub_identify_ff9b4116));
                holder.getAveragePrice().setBackgroundColor(context.getColor(AppResources.color.pub_identify_fffff6e9));
                holder.getLlPrice().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
            }

            // Subscription options replace the type label with the subscribe label. The desc line
            // shows the trial interval instead of a struck-through original price.
            if (priceBean.getSubscribe() != null) {
                holder.getMemberTypeName().setText(context.getString(AppResources.string.pub_identify_subscribe_member));
                /*  仅保留抗锯齿，去掉删除线 */
                holder.getDesc().setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                // The format string is read from a resource and passed through
                // Base64Utils.decodeStr before String.format fills in the subscribe interval.
                holder.getDesc().setText(String.format(Base64Utils.decodeStr(context.getString(AppResources.string.pub_identify_trial_time)), priceBean.getSubscribe().getSubscribeInterval()));
                /*  均价隐藏 */
                holder.getConstraintSet().setVisibility(holder.getAveragePrice().getId(), View.INVISIBLE);
                // Setting the view's visibility directly takes effect at once, independent of the
                // constraint set applied above.
                holder.getAveragePrice().setVisibility(View.INVISIBLE);
            } else {
                /*  设置删除线 */
                holder.getDesc().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setPaintFlags replaces all flags. The strike-through here and the
                // anti-alias-only value in the other branch therefore overwrite each other on
                // recycled views.
                holder.getDesc().setText(String.format(Base64Utils.decodeStr(context.getString(AppResources.string.pub_identify_member_original_price)), priceBean.getOriginalAmountToString()));
                /*  设置均价 */
                String aveP = priceBean.getAveragePrice();
                // An empty average price clears the text, but the view still becomes visible.
                if (!StringUtils.isEmpty(aveP)) {
                    holder.getAveragePrice().setText(String.format(Base64Utils.decodeStr(context.getString(AppResources.string.pub_identify_average_rice)), aveP));
                } else {
                    holder.getAveragePrice().setText("");
                }
                holder.getAveragePrice().setVisibility(View.VISIBLE);
            }
            /*  设置金额 */
            String rmb = Base64Utils.decodeStr(context.getString(AppResources.string.pub_identify_rmb_symbol)) + priceBean.getAmountToString();
            SpannableString spannableString = new SpannableString(rmb);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(24));
            // The span runs from index 1 to the end, so the first character keeps the layout's
            // size. For a one-character prefix plus "29.9", rmb has length 5 and indices 1 to 5,
            // all the digits, are drawn at 24sp.
            spannableString.setSpan(sizeSpan, 1, rmb.length(), 0);
            holder.getMemberPrice().setText(spannableString);
        }
        // The position is captured at bind time. setItems rebinds every card through
        // notifyDataSetChanged, which keeps positions in step with the list. The click is wired
        // even when the bean is null.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the held list itself, so callers can change isSelect on its beans and then notify
     * with the selection payload.
     */
    public List<PayOptionBean> getItems() {
        return items;
    }

    @NonNull
    @Override
    public MemberPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_member_price, parent, false);
        return new MemberPriceViewHolder(view);
    }

    public void setItems(List<PayOptionBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPriceViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the superclass call runs the two-argument full bind.
        if (payloads.isEmpty()) {
            // 如果payloads为空，则调用完整的onBindViewHolder方法
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // Only this exact string payload does anything; other payloads are ignored and the
                // card keeps its earlier state.
                if (payload instanceof String && "更新选中".equals(payload)) {
                    PayOptionBean priceBean = items.get(position);
                    if (priceBean.isSelect()) {
                        holder.getAveragePrice().setBackgroundColor(context.getColor(AppResources.color.pub_identify_ffff6d46));
                        holder.getAveragePrice().setTextColor(context.getColor(AppResources.color.pub_identify_ffffffff));
                        holder.getLlPrice().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
                    } else {
                        holder.getAveragePrice().setTextColor(context.getColor(AppResources.color.pub_identify_ff9b4116));
                        holder.getAveragePrice().setBackgroundColor(context.getColor(AppResources.color.pub_identify_fffff6e9));
                        holder.getLlPrice().setBackground(context.getDrawable(AppResources.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
                    }
                }
            }

        }
    }

    /**
     * Holds one card's views plus the ConstraintSet that the binds edit to switch badge
     * visibility.
     */
    public class MemberPriceViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llPrice;
        private TextView memberTypeName;
        private TextView memberPrice;
        private TextView desc;
        private TextView averagePrice;
        private TextView flag;
        private ImageView bgImage;
        private ImageView iconImage;
        private ConstraintLayout itemLayout;
        private ConstraintSet constraintSet;

        public MemberPriceViewHolder(@NonNull View itemView) {
            super(itemView);
            llPrice = itemView.findViewById(AppResources.id.ll_price);
            memberTypeName = itemView.findViewById(AppResources.id.tv_member_type_name);
            memberPrice = itemView.findViewById(AppResources.id.tv_member_price);
            desc = itemView.findViewById(AppResources.id.tv_desc);
            averagePrice = itemView.findViewById(AppResources.id.tv_average_price);
            flag = itemView.findViewById(AppResources.id.tv_flag);
            itemLayout = itemView.findViewById(AppResources.id.cl_item);
            bgImage = itemView.findViewById(AppResources.id.iv_bg);
            iconImage = itemView.findViewById(AppResources.id.iv_icon);
            // Cloned once from the card layout when the holder is created. Every bind reuses and
            // mutates this set, so a visibility setting stays until a later bind changes it.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }

        public TextView getMemberTypeName() {
            return memberTypeName;
        }

        public TextView getMemberPrice() {
            return memberPrice;
        }

        public TextView getFlag() {
            return flag;
        }

        public ConstraintSet getConstraintSet() {
            return constraintSet;
        }

        public ImageView getBgImage() {
            return bgImage;
        }

        public ImageView getIconImage() {
            return iconImage;
        }

        public ConstraintLayout getItemLayout() {
            return itemLayout;
        }

        public LinearLayout getLlPrice() {
            return llPrice;
        }

        public TextView getDesc() {
            return desc;
        }

        public TextView getAveragePrice() {
            return averagePrice;
        }
    }


}
