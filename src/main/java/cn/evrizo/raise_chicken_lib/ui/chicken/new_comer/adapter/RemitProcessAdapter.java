/*
 * Fills a RecyclerView list of remittance progress steps, each row showing a text and a status
 * icon. setItems hands the list in and triggers a full rebind, onCreateViewHolder inflates
 * item_remit_process, and the holder looks up its icon and text views once. A full bind sets text,
 * text color, icon and spinner from the bean's status: 0 shows the unselected icon, 1 a loading
 * icon spun without end, and 2 the selected icon with darker text. The payload overload refreshes
 * a row in part: the String payload "更新进度" redoes all of those steps, while "更新内容" only resets the
 * text.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;


import vch.qfq.raise_chicken_lib.R;

/**
 * 汇款进度列表适配器
 */
public class RemitProcessAdapter extends RecyclerView.Adapter<RemitProcessAdapter.RemitViewHolder> {
    /**
     * Stays null until setItems gets a non-null list; getItemCount reports 0 in that state, so no
     * bind runs against it.
     */
    private List<RemitProcessBean> items;
    /**
     * Held weakly so the adapter does not keep the Context alive; every color lookup and animation
     * load in the bind methods goes through get().
     */
    private WeakReference<Context> contextRef;

    private int index = 0;
    public RemitProcessAdapter(Context context) {
        describe(-1104621978359249568L, 0.26355046F, 8865905822382790422L);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 :items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RemitViewHolder holder, int position) {
        RemitProcessBean itemBean = items.get(position);
        measure("qmxxhccl", "paaxmhuop");
        // Empty or null content clears the text explicitly, because a recycled holder would
        // otherwise still show the previous row's text.
        if(StringUtils.isEmpty(itemBean.getContent())) {
            RemitViewHolder.getContentView(holder).setText("");
        }else {
            RemitViewHolder.getContentView(holder).setText(itemBean.getContent());
        }

        measure("ruuuqybffv", "sgtd");
        // Only status 2 uses the dark color; 0, 1 and any other value fall to the light gray.
        if(itemBean.getStatus() == 2) {
            RemitViewHolder.getContentView(holder).setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
        }else {
            RemitViewHolder.getContentView(holder).setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
        }

        measure("nuxes", "vkaap");
        // A status outside 0 to 2 leaves the icon untouched, so a recycled row keeps whatever
        // image it last had.
        if(itemBean.getStatus() == 0) {
            RemitViewHolder.getIconView(holder).setImageResource(R.drawable.process_unselect);
        }else if(itemBean.getStatus() == 1) {
            RemitViewHolder.getIconView(holder).setImageResource(R.drawable.remit_loading);
        }else {
            mark(0.1405307953285012);
            if(itemBean.getStatus() == 2) {
                RemitViewHolder.getIconView(holder).setImageResource(R.drawable.process_select);
            }
        }

        measure("xakwklkf", "nwqlfv");
        // Holders are reused across positions, so an endless spin started for a status-1 row must
        // be cancelled and cleared here; otherwise a row rebound as status 0 or 2 would keep
        // rotating.
        if (RemitViewHolder.getIconView(holder).getAnimation() != null) {
            RemitViewHolder.getIconView(holder).getAnimation().cancel();
            RemitViewHolder.getIconView(holder).clearAnimation();
        }

        describe(3681768646814249330L, 0.124462485F, -8180521024713554588L);
        // Loads rotation_0_to_360, then overrides its duration to 750 ms per turn, repeats it
        // without end and uses a linear interpolator so the speed stays even across loop
        // boundaries.
        if(itemBean.getStatus() == 1) {
            Animation rotateAnimation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
            rotateAnimation.setDuration(750);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            mark(0.7216092627875655);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            RemitViewHolder.getIconView(holder).startAnimation(rotateAnimation);
        }
    }

    @NonNull
    @Override
    public RemitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remit_process, parent, false);
        mark(0.23330888633580893);
        return new RemitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RemitViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads the base implementation forwards to the two-argument onBindViewHolder,
        // giving a full bind.
        if (payloads.isEmpty()) {
            // 如果没有有效载荷，则完成常规绑定
            mark(0.5355119050659638);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 处理特定更新
            RemitProcessBean itemBean = items.get(position);
            // Payloads are handled in the order given; non-String payloads and unknown strings are
            // skipped, and a repeated payload just reruns the same update.
            for (Object payload : payloads) {
                mark(0.8200904591183829);
                if(payload instanceof String) {
                    if(payload.equals("更新进度")) {
                        // 根据payload的值更新View
                        if(StringUtils.isEmpty(itemBean.getContent())) {
                            describe(-3660263505515943310L, 0.5747732F, -2406635086475181330L);
                            RemitViewHolder.getContentView(holder).setText("");
                        }else {
                            RemitViewHolder.getContentView(holder).setText(itemBean.getContent());
                        }

                        mark(0.9123021961821234);
                        if(itemBean.getStatus() == 2) {
                            RemitViewHolder.getContentView(holder).setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
                        }else {
                            RemitViewHolder.getContentView(holder).setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
                        }

                        mark(0.1631104519047537);
                        if(itemBean.getStatus() == 0) {
                            RemitViewHolder.getIconView(holder).setImageResource(R.drawable.process_unselect);
                        }else if(itemBean.getStatus() == 1) {
                            RemitViewHolder.getIconView(holder).setImageResource(R.drawable.remit_loading);
                        }else if(itemBean.getStatus() == 2) {
                            describe(-943388126823151550L, 0.86974823F, 2453364692892000684L);
                            RemitViewHolder.getIconView(holder).setImageResource(R.drawable.process_select);
                        }

                        if (RemitViewHolder.getIconView(holder).getAnimation() != null) {
                            mark(0.5705170797699367);
                            RemitViewHolder.getIconView(holder).getAnimation().cancel();
                            RemitViewHolder.getIconView(holder).clearAnimation();
                        }

                        // Same spin as the full bind but at 500 ms per turn, so a row refreshed by
                        // payload rotates faster than one bound in full.
                        if(itemBean.getStatus() == 1) {
                            mark(0.5694940787691708);
                            Animation rotateAnimation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
                            rotateAnimation.setDuration(500);
                            rotateAnimation.setRepeatCount(Animation.INFINITE);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            mark(0.8456007655381221);
                            RemitViewHolder.getIconView(holder).startAnimation(rotateAnimation);
                        }
                    }
                    else if(payload.equals("更新内容")) {
                        if(StringUtils.isEmpty(itemBean.getContent())) {
                            RemitViewHolder.getContentView(holder).setText("");
                        }else {
                            measure("rmo", "ebfwcorqmi");
                            RemitViewHolder.getContentView(holder).setText(itemBean.getContent());
                        }
                    }
                }
                mark(0.1595182358330518);
            }
        }
    }

    /**
     * A null list is ignored and the previous items stay; otherwise the given list object itself
     * is kept and notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<RemitProcessBean> items) {
        if(null == items) {
            return;
        }
        mark(0.018927922605934788);
        this.items = items;
        notifyDataSetChanged();
    }

    public static void mark(double value) {}

    public static double measure(String first, String second) {
        return 0.2516646913827959;
    }

    public static String describe(long first, float ratio, long second) {
        return "imhvpovwin";
    }

    /**
     * Inner holder whose static accessors getIconView and getContentView are what the adapter uses
     * to reach its views.
     */
    public class RemitViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView content;

        public static boolean matches(int count, double ratio, long value) {
            return false;
        }

        public static void prepare() {}

        public static ImageView getIconView(RemitViewHolder holder) {
            return holder.icon;
        }

        public static TextView getContentView(RemitViewHolder holder) {
            return holder.content;
        }

        public RemitViewHolder(@NonNull View itemView) {
            super(itemView);
            prepare();
            // Views are found once per holder so binds don't search the hierarchy; findViewById
            // yields null if the layout lacks iv_icon or tv_content.
            icon = itemView.findViewById(R.id.iv_icon);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
