/*
 * Shows a row of daily check-in cards and lets the user claim today's feed reward from one of
 * them. setCheckinData supplies the 1-based current day and the per-day beans, and each bind
 * styles the cards as claimed, claimable or upcoming. Tapping today's feed label calls
 * ChickApi.requestCheckin, and on success the bean is marked claimed, the card is refreshed
 * through a string payload, a tip dialog shows the amount, feed is added to IndexViewModel and the
 * listener is told. Attach and detach hooks start or stop an endlessly repeating animation on
 * today's unclaimed label.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import feed.IndexViewModel;

import app.ads5.AdCallback;
import app.ads5.ChickApi;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * All day cards share the one width computed in the constructor, and checkinDay decides which
 * position counts as today.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
    /**
     * Pixel width set on every item's layout params in the two-argument bind.
     */
    private int itemWidth;

    /**
     * 1-based day index, so the position equal to checkinDay - 1 is today; for example checkinDay
     * 3 makes position 2 today.
     */
    private int checkinDay;
    /**
     * Replaced by reference only when setCheckinData gets a non-null list, and mutated in place
     * when a check-in succeeds.
     */
    private List<MissionBean.CheckinBean.ListBean> checkinList;
    private Context context;
    private FragmentManager fragmentManager;
    private RectCallback listener;

    @Override
    public int getItemCount() {
        // A list that has not been set yet shows no items, not a crash.
        return checkinList == null ? 0 : checkinList.size();
    }

    /**
     * Created lazily on the first successful check-in and then reused, so later successes show the
     * same dialog instance.
     */
    private FeedTipDialogFragment feedTipDialog;

    /**
     * Five cards fit across the screen after removing four 12dp gaps and 20dp of padding; on a
     * 1080px screen at density 3 that is (1080 - 144 - 60) / 5 = 175px, with integer division
     * dropping the fraction.
     */
    public SignAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        //动态计算 item 的宽度
        itemWidth = (ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(12) * 4) - SizeUtils.dp2px(20)) / 5;
    }

    /**
     * The listener is optional, because its onFinished call is null-checked.
     */
    public void setListener(RectCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SignViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder == null) {
            return;
        }
        cancelAnimation(holder.feedText);
    }

    public void reset() {
    }

    /**
     * Cancels any running animation and also clears it from the view, so a recycled card does not
     * carry an infinitely repeating animation to another position.
     */
    public void cancelAnimation(View view) {
        if (view == null) {
            return;
        }
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        view.setAnimation(null);
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if (payloads == null || payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the refresh payload posted by requestSign is acted on, and other payloads leave the
        // card unchanged. It restyles the card as claimed without touching its width or click
        // handler.
        if (checkinList != null) {
            MissionBean.CheckinBean.ListBean bean = checkinList.get(position);
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String stringPayload = (String) payload;
                    if (stringPayload.equals("刷新签到信息")) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.feedText.setVisibility(View.INVISIBLE);
                        holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setAlpha(1f);
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.statusText.setTextSize(16F);
                        holder.statusText.setText(context.getResources().getString(R.string.has_brought));
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                    }
                }
            }
        }
    }

    /**
     * The animation repeats forever in reverse mode, so it pulses back and forth until
     * cancelAnimation stops it. Any earlier animation is cancelled first so two never stack on the
     * label.
     */
    public void startBlinkAnimation(SignViewHolder holder) {
        if (holder.feedText == null) {
            return;
        }
        cancelAnimation(holder.feedText);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_12_to_10);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        holder.feedText.startAnimation(animation);
    }

    /**
     * Detaching cancelled the animation, so it is restarted here whenever today's card scrolls
     * back into view.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull SignViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null) {
            return;
        }
        // Cards other than today's never animate. Today's card animates only while its bean is
        // still unclaimed.
        if (holder.getAdapterPosition() != checkinDay - 1) {
            cancelAnimation(holder.feedText);
        } else {
            MissionBean.CheckinBean.ListBean bean = checkinList.get(holder.getAdapterPosition());
            if (bean == null) {
                return;
            }
            if (!bean.isIscheckin()) {
                startBlinkAnimation(holder);
            } else {
                cancelAnimation(holder.feedText);
            }
        }
    }

    /**
     * The full bind sets the width and picks one of four styles: today claimed, today claimable,
     * past or future claimed, or not yet claimed. A null bean leaves the card as it was last
     * bound.
     */
    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int Position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        if (checkinList != null) {
            MissionBean.CheckinBean.ListBean bean = checkinList.get(Position);
            if (bean == null) {
                return;
            }
            // Only today's unclaimed card shows the feed label with the reward amount. Every other
            // card hides that label and uses the status text instead.
            if (Position == checkinDay - 1) {
                holder.dayText.setText(String.format(context.getResources().getString(R.string.day), Position + 1));
                //判断用户本日是否签到
                if (bean.isIscheckin()) {
                    holder.signedIcon.setVisibility(View.VISIBLE);
                    holder.feedIcon.setAlpha(0.6f);

                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.feedText.setVisibility(View.INVISIBLE);
                    holder.dayText.setAlpha(1f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.dayText.setText(String.format(context.getResources().getString(R.string.day), Position + 1));
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.statusText.setTextSize(16F);
                    holder.statusText.setText(context.getResources().getString(R.string.has_brought));
                } else {
                    holder.signedIcon.setVisibility(View.GONE);
                    holder.feedIcon.setAlpha(1.0f);

                    holder.dayText.setAlpha(0.7f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                    holder.statusText.setVisibility(View.GONE);
                    holder.feedText.setVisibility(View.VISIBLE);
                    holder.feedText.setText(String.format(context.getResources().getString(R.string.getNumberPart), bean.getFeed()));
                }
            } else {
                // The label is hidden with INVISIBLE rather than GONE, so it keeps its space and
                // the card layout stays the same.
                holder.feedText.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.dayText.setText(String.format(context.getResources().getString(R.string.day), Position + 1));
                //判断用户本日是否签到
                if (bean.isIscheckin()) {
                    holder.signedIcon.setVisibility(View.VISIBLE);
                    holder.feedIcon.setAlpha(0.6f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.dayText.setAlpha(1f);
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.statusText.setTextSize(16F);
                    holder.statusText.setText(context.getResources().getString(R.string.has_brought));
                } else {
                    holder.signedIcon.setVisibility(View.GONE);
                    holder.feedIcon.setAlpha(1.0f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                    holder.dayText.setAlpha(0.7f);
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                    holder.statusText.setTextSize(18F);
                    holder.statusText.setText(String.format(context.getResources().getString(R.string.feedCount), bean.getFeed()));
                }
            }
            //点击事件
            QfqFunctionUtil.setClickEvent(holder.feedText, () -> {
                // The feed label is the tap target, and a tap starts the check-in request for the
                // bean captured at bind time.
                onSignClicked(holder, bean);
            });
        }
    }

    /**
     * The day is always updated, but a null list keeps the old list and skips the refresh, so the
     * new day shows only after the next rebind.
     */
    public void setCheckinData(int day, List<MissionBean.CheckinBean.ListBean> datas) {
        checkinDay = day;
        if (datas != null) {
            checkinList = datas;
            notifyDataSetChanged();
        }
    }

    private void onSignClicked(SignViewHolder holder, MissionBean.CheckinBean.ListBean bean) {
        requestSign(holder, bean);
    }

    /**
     * Nothing changes locally until the server call succeeds, and on error the card stays
     * claimable.
     */
    private void requestSign(final SignViewHolder holder, final MissionBean.CheckinBean.ListBean bean) {
        ChickApi.getInstance().requestCheckin(new AdCallback() {
            @Override
            public void onSuccess(Object data) {
                // The bean is marked before the partial rebind, so a later full rebind also shows
                // it as claimed.
                bean.setIscheckin(true);
                // The adapter position is read when the callback runs, so it follows any shift of
                // the item since the tap.
                notifyItemChanged(holder.getAdapterPosition(), "刷新签到信息");
                cancelAnimation(holder.feedText);
                if (feedTipDialog == null) {
                    feedTipDialog = new FeedTipDialogFragment();
                }
                // The dialog is shown only when it is not already added and the fragment manager
                // is still alive. Showing into a destroyed manager would throw.
                if (!feedTipDialog.isAdded() && fragmentManager != null && !fragmentManager.isDestroyed()) {
                    feedTipDialog.showWithCount(fragmentManager, "getFeedTipsDialogFragment", bean.getFeed());
                }

                // The claimed amount is passed both to the view model and to the statistics event,
                // and this happens even if the dialog was skipped.
                IndexViewModel.getInstance().addFeed(bean.getFeed(), true);
                QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", bean.getFeed()).params("chicken_getfodder_source", "签到").send();
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void error(int code, String msg) {
                // An empty or null message shows no toast.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("" + msg);
                }
            }
        });
    }

    /**
     * Views are looked up once per holder and then reused on every bind.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        private ImageView backgroundView;
        private TextView dayText;
        private TextView statusText;
        private ImageView feedIcon;
        private TextView feedText;
        private ImageView signedIcon;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.iv_bg);
            feedIcon = itemView.findViewById(R.id.iv_feed_icon);
            signedIcon = itemView.findViewById(R.id.iv_signed);
            dayText = itemView.findViewById(R.id.tv_day);
            statusText = itemView.findViewById(R.id.tv_sign_status);
            feedText = itemView.findViewById(R.id.tv_get_feed);
        }
    }

    /**
     * A listener interface the host implements to hear about this adapter's events.
     */
    public interface RectCallback {
        /**
         * Called after a successful check-in, once all local updates are done.
         */
        public void onFinished();

        void onRectChanged(Rect target, boolean withTab);
    }

}
