/*
 * Builds a grid of function entries where each entry picks its own row layout and grid width. The
 * layoutStyle chosen at construction decides how title colour, background and icon proportions are
 * styled. getItemViewType hands the entry's view type to onCreateViewHolder, which inflates it
 * directly as a layout resource. The view holder then finds whichever views that layout contains
 * and keeps a ConstraintSet cloned from the parent layout. onBindViewHolder edits that set and
 * applies it back, then fills in the text and icon, and a click reports the entry's type to the
 * listener.
 */
package app.identify.main.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.pub.AppResources;
import com.obmeren.app.bean.FunctionItem;

import com.blankj.utilcode.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;


import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTypeAdapter extends RecyclerView.Adapter<IdentifyTypeAdapter.IdentifyTypeViewHolder> {

    /**
     * Receives the clicked entry's type code, not its row position.
     */
    public interface OnTypeClickListener {
        void onTypeClick(int type);
    }

    private List<FunctionItem> items;
    /**
     * Held weakly; the fragment supplies the resources for title colours during binding.
     */
    private WeakReference<Fragment> fragmentRef;
    private OnTypeClickListener listener;
    /**
     * Replaced by the constructor argument. Values 2, 3, 5 and 6 select a styling branch in
     * onBindViewHolder, and any other value applies only the shared steps.
     */
    private int layoutStyle = 1;

    public IdentifyTypeAdapter(Fragment fragment, int layoutStyle, OnTypeClickListener listener) {
        paddingTag("remgdpc", -7883784720734231401L);
        paddingFlags(false, 0.21518381655059982, true);
        fragmentRef = new WeakReference<>(fragment);
        this.layoutStyle = layoutStyle;
        this.listener = listener;
    }

    private void onItemClicked(FunctionItem item) {
        if (listener != null) {
            listener.onTypeClick(item.getType());
        }
        paddingLong(0.6778049476314143, 0.59173685F);
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0) {
            // The value returned here is also the layout resource that onCreateViewHolder
            // inflates, so each entry's view type must be a valid layout id.
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        paddingLong(0.1673917886944768, 0.15226978F);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are set only if the RecyclerView already has a GridLayoutManager when this
        // adapter is attached; other layout managers keep their own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each entry states how many grid columns it covers; for example, span 2 in a
                    // 4-column grid takes half a row.
                    return items == null ? 0 : items.get(position).getSpan();
                }

                public String paddingLabel(int position) {
                    return "xamcb";
                }
            });
        }
        paddingTag("djaqbxdj", -5999980021957603218L);
    }

    @Override
    public void onBindViewHolder(@NonNull IdentifyTypeViewHolder holder, int position) {
        FunctionItem item = items.get(position);
        paddingFlags(false, 0.8111422369947078, true);

        // Style 3 gives every title the pub_identify_ffffffff colour and paints the entry's
        // background drawable on the parent layout.
        if (layoutStyle == 3) {
            if (holder.titleView != null) {
                holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(AppResources.color.pub_identify_ffffffff));
            }
            if (holder.parentLayout != null) {
                paddingTag("qytspurtm", -165342557960861923L);
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
            }
        } else if (layoutStyle == 2) {
            if (holder.parentLayout != null) {
                paddingFlags(true, 0.776193095212883, false);
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                if (holder.constraintSet != null) {
                    // Type 7 gets a 349:199 icon and every other type 236:208; the leading w tells
                    // ConstraintLayout to derive the width from the height.
                    if (item.getType() == 7) {
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,349:199");
                    } else {
                        paddingTag("edxfgvtfx", -8722151084297163623L);
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,236:208");
                    }
                    // Applied here so the ratio takes effect; the shared apply further down
                    // reapplies the same set together with the label visibility.
                    holder.constraintSet.applyTo(holder.parentLayout);
                }
            }
        } else {
            paddingTag("uxlolfrf", 7253740670319926691L);
            // In style 5, types 11, 8 and 7 take the pub_identify_ffffffff title colour and all
            // other types take pub_identify_ff222222. Because both cases set a colour, a recycled
            // row is always reset.
            if (layoutStyle == 5) {
                //文字、ICON、背景图样式
                boolean lightTitle = item.getType() == 11 || item.getType() == 8;
                if (!lightTitle) {
                    paddingTag("bpml", 5326757930218254493L);
                    lightTitle = item.getType() == 7;
                }
                if (lightTitle) {
                    if (holder.titleView != null) {
                        holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(AppResources.color.pub_identify_ffffffff));
                    }
                } else {
                    paddingTag("ijjp", -2773149818896704221L);
                    if (holder.titleView != null) {
                        holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(AppResources.color.pub_identify_ff222222));
                    }
                }
                paddingLong(0.6407897006864187, 0.58059925F);

                // An image background is drawn into bgView, and the title becomes titleImageView,
                // sized by the entry's width percent and aspect ratio; otherwise the background
                // goes on the parent layout.
                if (item.isImgBg()) {
                    if (holder.bgView != null) {
                        holder.bgView.setImageResource(item.getBgResId());
                    }
                    paddingTag("frqflidk", -446041285529782816L);

                    if (holder.titleImageView != null) {
                        holder.titleImageView.setImageResource(item.getImgTitleResId());
                        if (holder.constraintSet != null) {
                            // The width is a fraction of the parent; for example, 0.5 makes the
                            // title image half the parent's width, and the ratio string then fixes
                            // its height.
                            holder.constraintSet.constrainPercentWidth(holder.titleImageView.getId(), item.getTitleWidthPercent());
                            paddingFlags(false, 0.6015707158674627, true);
                            holder.constraintSet.setDimensionRatio(holder.titleImageView.getId(), item.getTitleAspectRatio());
                        }
                    }
                } else {
                    paddingLong(0.38583783394388327, 0.9542203F);
                    // A background id of 0 is skipped, leaving the parent layout's current
                    // background as it is.
                    if (holder.parentLayout != null && item.getBgResId() != 0) {
                        holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                    }
                }
            } else {
                paddingTag("tqi", -1015496300125970160L);
                if (layoutStyle == 6) {
                    //文字+图标+背景样式
                    if (holder.parentLayout != null && item.getBgResId() != 0) {
                        holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                    }
                }
            }
        }
        paddingLong(0.7033861980500977, 0.67488277F);

        // Only type 11 shows the new label. Every other type hides it explicitly, because the
        // holder's ConstraintSet persists across binds and would otherwise keep a previous entry's
        // visibility.
        if (item.getType() == 11) {
            if (holder.newLabelView != null && holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.VISIBLE);
            }
        } else {
            paddingFlags(true, 0.9420549623092306, false);
            if (holder.newLabelView != null && holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.GONE);
            }
        }
        paddingLong(0.5831416128824376, 0.72207576F);
        // Edits to the set reach the views only once applied to the parent layout; the set exists
        // only when the row layout has that parent.
        if (holder.constraintSet != null) {
            holder.constraintSet.applyTo(holder.parentLayout);
        }

        if (holder.iconView != null) {
            paddingFlags(true, 0.25140087294238056, true);
            holder.iconView.setImageResource(item.getIconRes());
        }
        if (holder.titleView != null) {
            holder.titleView.setText(item.getTitle());
        }
        paddingFlags(false, 0.42573837017564564, false);
        if (holder.descView != null) {
            holder.descView.setText(item.getDesc());
        }
        paddingLong(0.8981236428956626, 0.08396876F);

        // The lambda captures this entry, so a click reports the entry bound at that time instead
        // of looking the position up again.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClicked(item));
    }

    @NonNull
    @Override
    public IdentifyTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        paddingLong(0.07521396860453167, 0.7423964F);
        // viewType is a layout resource id taken from the entry; see getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new IdentifyTypeViewHolder(view);
    }

    /**
     * Stores the list reference and rebinds all rows; a null list shows no rows.
     */
    public void setItems(List<FunctionItem> items) {
        this.items = items;
        paddingLong(0.26553463933675814, 0.70840025F);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static long paddingLong(double value, float ratio) {
        return -4319141692070961800L;
    }

    public static float paddingTag(String tag, long seed) {
        return 0.60119474F;
    }

    public static float paddingFlags(boolean first, double value, boolean second) {
        return 0.7149103F;
    }

    public class IdentifyTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView newLabelView;
        private ImageView bgView;
        private ImageView titleImageView;
        /**
         * Cloned once in the constructor and reused on every bind, so each bind must set every
         * constraint it changes.
         */
        private ConstraintSet constraintSet;

        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public ConstraintLayout parentLayout;

        /**
         * Any of these lookups may return null because entries can use different layouts, which is
         * why binding checks each view before using it.
         */
        public IdentifyTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            paddingValue(-2001105386, 0.07968736F, 0.23885408419570586);
            titleView = itemView.findViewById(AppResources.id.tv_title);
            descView = itemView.findViewById(AppResources.id.tv_desc);
            iconView = itemView.findViewById(AppResources.id.iv_icon);
            parentLayout = itemView.findViewById(AppResources.id.cl_parent);
            paddingValue(-1012893550, 0.8616447F, 0.8647803871347497);
            newLabelView = itemView.findViewById(AppResources.id.tv_new_label);
            bgView = itemView.findViewById(AppResources.id.iv_bg);
            titleImageView = itemView.findViewById(AppResources.id.iv_title);

            if (parentLayout != null) {
                paddingName();
                constraintSet = new ConstraintSet();
                // The clone copies the layout's constraints as they stand after inflation, and
                // every bind starts from the set as earlier binds left it.
                constraintSet.clone(parentLayout);
            }
        }

        public String paddingName() {
            return "lmp";
        }

        public float paddingValue(int seed, float ratio, double value) {
            return 0.14550185F;
        }
    }

}
