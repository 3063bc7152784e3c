/*
 * Renders a list of withdrawal options as RecyclerView rows, each showing an amount, a tag, and
 * either a countdown or a progress bar. A full bind chooses the layout by the item's type, formats
 * the amount and draws the selection look. A partial bind redraws only one aspect, picked by a
 * string payload. Each holder keeps a ConstraintSet cloned from its row; visibility and label bias
 * are written to that set and only take effect when applyTo runs. Row taps go to the
 * OnItemClickListener with the row position, except on rows already marked selected.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.userinfo.TimeFormatter;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

/**
 * Takes its data only through setItems; until then it reports zero rows.
 */
public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.WithDrawViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to these beans show up on the next bind or
     * payload notification.
     */
    private List<WithDrawItemBean> items;

    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener listener;
    private Context context;

    /**
     * Receives the adapter position of a tapped row that is not currently selected.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The context is used for strings, drawables and colours during binding, so it must stay valid
     * while the adapter is attached.
     */
    public WithDrawAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * The adapter never changes isSelect() itself; it only reads the flag when drawing and when
     * filtering taps.
     */
    private void handleItemClick(WithDrawItemBean item, int position, View v) {
        // A tap on the row that is already selected produces no callback.
        if (item.isSelect()) {
            return;
        }

        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @NonNull
    @Override
    public WithDrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_draw_layout, parent, false);
        return new WithDrawViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null items, meaning setItems has never been called with a list, counts as an empty list.
        return items == null ? 0 : items.size();
    }

    /**
     * A partial bind redraws only the parts named by string payloads; other payload types and
     * unknown strings are skipped.
     */
    @Override
    public void onBindViewHolder(@NonNull WithDrawViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, RecyclerView's default routes to the two-argument full bind below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            WithDrawItemBean mainItemData = items.get(position);
            // Several payloads can be merged for one row, so each is handled in turn against the
            // same bean.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // Uses the same progress calculation as the full bind, but leaves visibility
                    // and the tag untouched.
                    if (payload.equals("更新数据")) {
                        // A zero threshold would make the division meaningless, so the row shows
                        // 0% instead.
                        if (mainItemData.getMinCoin() != 0) {
                            // Example: currentCoin 3000 with minCoin 5000 gives 0.6.
                            float progress = (mainItemData.getCurrentCoin()) / (float) mainItemData.getMinCoin();
                            if (progress >= 1) {
                                holder.getProgressBar().setProgress(holder.getProgressBar().getMax());
                                holder.getConstraintSet().setHorizontalBias(holder.getProgressText().getId(), 1f);
                                holder.getProgressText().setText("100%");
                            } else {
                                // Truncates rather than rounds: 0.679 shows as 67%.
                                int intProgress = (int) (progress * 100);
                                holder.getProgressBar().setProgress(intProgress);

                                // Shift the label back from the progress end, never below 0
                                float bias = progress - 0.2f;
                                // For 0.6 the bias is 0.4; for 0.2 or less it clamps to 0, keeping
                                // the label at the left edge.
                                if (bias > 0) {
                                    holder.getConstraintSet().setHorizontalBias(holder.getProgressText().getId(), progress - 0.2f);
                                } else {
                                    holder.getConstraintSet().setHorizontalBias(holder.getProgressText().getId(), 0f);
                                }

                                holder.getProgressText().setText(intProgress + "%");
                            }
                        } else {
                            holder.getProgressBar().setProgress(0);
                            holder.getProgressText().setText("0%");
                        }
                        // Pushes the queued bias change to the layout; without it only the bar and
                        // text change.
                        holder.getConstraintSet().applyTo(holder.getParentLayout());
                    } else if (payload.equals("选中") || payload.equals("取消选中")) {
                        // Both selection payloads share this branch because the look is taken from
                        // isSelect() at the moment of binding, not from which payload arrived.
                        if (mainItemData.isSelect()) {
                            holder.getMoneyText().setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
                            holder.getMoneyText().setTextColor(context.getResources().getColor(R.color.fffa372e));
                            holder.getConstraintSet().setVisibility(holder.getSelectFlag().getId(), View.VISIBLE);
                        } else {
                            holder.getMoneyText().setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
                            holder.getMoneyText().setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
                            holder.getConstraintSet().setVisibility(holder.getSelectFlag().getId(), View.INVISIBLE);
                        }
                        holder.getConstraintSet().applyTo(holder.getParentLayout());
                    } else if (payload.equals("更新时间")) {
                        // At zero or below the previous text stays on screen, unlike the full
                        // bind, which clears it.
                        if (mainItemData.getRemainTimeSeconds() > 0) {
                            String diff = TimeFormatter.formatHms(mainItemData.getRemainTimeSeconds());
                            holder.getTimeText().setText(diff + "后失效");
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument is ignored, so the current list cannot be cleared this way.
     */
    public void setItems(List<WithDrawItemBean> tempItems) {
        if (tempItems == null) {
            return;
        }

        this.items = tempItems;
        // Forces a full rebind of every visible row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawViewHolder holder, int position) {
        // The type decides which views are shown. Types other than 1, 2 and 3 skip the visibility
        // and amount steps but still get the selection style.
        WithDrawItemBean mainItemData = items.get(position);
        // Type 1 shows a countdown instead of progress.
        if (mainItemData.getType() == 1) {
            holder.getConstraintSet().setVisibility(holder.getProgressBar().getId(), View.INVISIBLE);
            holder.getConstraintSet().setVisibility(holder.getProgressText().getId(), View.INVISIBLE);
            holder.getConstraintSet().setVisibility(holder.getTimeText().getId(), View.VISIBLE);
            holder.getConstraintSet().setVisibility(holder.getFlagText().getId(), View.VISIBLE);
            holder.getFlagText().setText(Base64Utils.decodeStr(context.getString(R.string.newcomer_withdrawal)));
            holder.getFlagText().setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_eea501_to_fd7730_bg));
            // Uses the same formatter and suffix as the "更新时间" payload, so the two paths show the
            // same text.
            if (mainItemData.getRemainTimeSeconds() > 0) {
                String diff = TimeFormatter.formatHms(mainItemData.getRemainTimeSeconds());
                holder.getTimeText().setText(diff + "后失效");
            } else {
                holder.getTimeText().setText("");
            }
        } else if (mainItemData.getType() == 2) {
            // Type 2 shows progress toward minCoin and hides the countdown.
            holder.getConstraintSet().setVisibility(holder.getProgressBar().getId(), View.VISIBLE);
            holder.getConstraintSet().setVisibility(holder.getProgressText().getId(), View.VISIBLE);
            holder.getConstraintSet().setVisibility(holder.getTimeText().getId(), View.INVISIBLE);
            holder.getConstraintSet().setVisibility(holder.getFlagText().getId(), View.VISIBLE);
            holder.getFlagText().setText(Base64Utils.decodeStr(context.getString(R.string.red_envelope_withdrawal)));
            holder.getFlagText().setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));

            // Same calculation as the "更新数据" payload branch; both need to change together.
            if (mainItemData.getMinCoin() != 0) {
                float progress = (mainItemData.getCurrentCoin()) / (float) mainItemData.getMinCoin();
                if (progress >= 1) {
                    holder.getProgressBar().setProgress(holder.getProgressBar().getMax());
                    holder.getConstraintSet().setHorizontalBias(holder.getProgressText().getId(), 1f);
                    holder.getProgressText().setText("100%");
                } else {
                    int intProgress = (int) (progress * 100);
                    holder.getProgressBar().setProgress(intProgress);

                    // Shift the label back from the progress end, never below 0
                    float bias = progress - 0.2f;
                    if (bias > 0) {
                        holder.getConstraintSet().setHorizontalBias(holder.getProgressText().getId(), progress - 0.2f);
                    } else {
                        holder.getConstraintSet().setHorizontalBias(holder.getProgressText().getId(), 0f);
                    }

                    holder.getProgressText().setText(intProgress + "%");
                }
            } else {
                holder.getProgressBar().setProgress(0);
                holder.getProgressText().setText("0%");
            }
        } else if (mainItemData.getType() == 3) {
            // Type 3 shows only the tag and the amount.
            holder.getConstraintSet().setVisibility(holder.getProgressBar().getId(), View.INVISIBLE);
            holder.getConstraintSet().setVisibility(holder.getProgressText().getId(), View.INVISIBLE);
            holder.getConstraintSet().setVisibility(holder.getTimeText().getId(), View.INVISIBLE);
            holder.getConstraintSet().setVisibility(holder.getFlagText().getId(), View.VISIBLE);
            holder.getFlagText().setText(Base64Utils.decodeStr(context.getString(R.string.coin_withdraw)));
            holder.getFlagText().setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));
        }

        // For types 1 and 2 the amount is minCoin scaled by 10000 and shown with at most two
        // decimals.
        if (mainItemData.getType() == 1 || mainItemData.getType() == 2) {
            // Example: minCoin 15000 divides to 1.5.
            BigDecimal bigDecimal = new BigDecimal(mainItemData.getMinCoin()).divide(new BigDecimal(10000));
            // HALF_UP at two places: 12345 becomes "1.23" and 15000 becomes "1.50".
            String moneyResult = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(moneyResult)) {
                // Removes one trailing zero, so "1.50" becomes "1.5" while "1.23" is left
                // unchanged.
                if (moneyResult.endsWith("0")) {
                    moneyResult = moneyResult.substring(0, moneyResult.length() - 1);
                }

                // The decoded unit string is appended after the number.
                SpannableString spannableString = new SpannableString(moneyResult + Base64Utils.decodeStr(context.getString(R.string.yuan)));
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(17f));
                // Enlarges only the final character of the label to 17sp; the rest keeps the
                // TextView's own size.
                spannableString.setSpan(textSizeSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.getMoneyText().setText(spannableString);
            } else {
                holder.getMoneyText().setText("");
            }
        } else if (mainItemData.getType() == 3) {
            // 25 shows as 2.5 and 20 as 2.
            String showCoin = new BigDecimal(mainItemData.getAwardWeight()).divide(BigDecimal.TEN).toPlainString();
            // Built the same way as the type 1 and 2 label, with the same enlarged final
            // character.
            SpannableString spannableString = new SpannableString(showCoin + Base64Utils.decodeStr(context.getString(R.string.yuan)));
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(17f));
            spannableString.setSpan(textSizeSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.getMoneyText().setText(spannableString);
        }

        // Duplicates the selection branch of the partial bind, so a full rebind and a payload
        // update look the same.
        if (mainItemData.isSelect()) {
            holder.getMoneyText().setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
            holder.getMoneyText().setTextColor(context.getResources().getColor(R.color.fffa372e));
            holder.getConstraintSet().setVisibility(holder.getSelectFlag().getId(), View.VISIBLE);
        } else {
            holder.getMoneyText().setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
            holder.getMoneyText().setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
            holder.getConstraintSet().setVisibility(holder.getSelectFlag().getId(), View.INVISIBLE);
        }
        // A single applyTo commits every visibility and bias change queued above.
        holder.getConstraintSet().applyTo(holder.getParentLayout());

        // The listener captures this bind's position and bean; the next bind of the holder
        // replaces it.
        holder.itemView.setOnClickListener(view -> {
            handleItemClick(mainItemData, position, view);
        });
    }

    /**
     * Looks up the row's views once and keeps a ConstraintSet for batching layout changes.
     */
    public class WithDrawViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private TextView moneyText;
        private TextView flagText;
        private TextView timeText;
        private ProgressBar progressBar;
        private TextView progressText;
        private ImageView selectFlag;
        /**
         * Reused across every bind of this holder, so a value set for one item stays in the set
         * until a later bind overwrites it.
         */
        private ConstraintSet constraintSet;

        public WithDrawViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            moneyText = itemView.findViewById(R.id.tv_money);
            flagText = itemView.findViewById(R.id.tv_flag);
            timeText = itemView.findViewById(R.id.tv_time);
            progressBar = itemView.findViewById(R.id.pb);
            progressText = itemView.findViewById(R.id.tv_current_progress);
            selectFlag = itemView.findViewById(R.id.iv_select_flag);
            // Created per holder so changes made for one row cannot leak into another row's
            // layout.
            constraintSet = new ConstraintSet();
            // Copies the inflated row's constraints so that applyTo keeps the original layout and
            // changes only what the binds set.
            constraintSet.clone(parentLayout);
        }

        public ConstraintLayout getParentLayout() {
            return parentLayout;
        }

        public TextView getMoneyText() {
            return moneyText;
        }

        public TextView getFlagText() {
            return flagText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public TextView getProgressText() {
            return progressText;
        }

        public ImageView getSelectFlag() {
            return selectFlag;
        }

        public ConstraintSet getConstraintSet() {
            return constraintSet;
        }

    }
}
