/*
 * Shows the day's feed missions as RecyclerView rows, each with an icon, a title, tips, an
 * optional progress bar and a claim button. The button's colour, bounce, ad icon and text follow
 * the mission type (1 to 6), its status (1 unfinished, 2 claimable, 3 done) and its freeze
 * countdown. A click either shows a toast, tells the listener the task is pending, claims
 * directly, or plays a rewarded video through the ad service and then claims. A successful claim
 * goes through ChickApi.requestTodayMissionAward, writes the new status and freeze time into the
 * shared bean, and requests a partial rebind with the payload 更新按钮背景. The adLoading, guideEnabled
 * and adPending flags carry state from the click to the ad callback and then to the claim
 * callback.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import event.WithdrawEvent;

import app.sdk.ServiceManager;

import app.userinfo.IdCardUtils;

import util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import app.ads2.AdUtils;

import feed.IndexViewModel;

import app.device2.AdSelector;

import status.ChickenStatusHelper;

import popup.config.AdDialog;

import ads.util.AdListeners;

import ads.util.AdVideoHelper;

import app.ads5.AdCallback;

import app.ads5.ChickApi;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The full bind, the payload bind and onViewAttachedToWindow each repeat the same ad-icon,
 * background, bounce and button-text rules, so a change to one rule must be made in all three
 * places or rows will look different after a partial refresh or a reattach.
 */
public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionViewHolder> {

    /**
     * Holds the caller's list itself, not a copy. Binding and the claim callback write title,
     * button text, status and freeze seconds back into its beans, so those edits survive later
     * rebinds. It stays null until setMissions gets a non-null list, and until then getItemCount
     * reports zero.
     */
    private List<MissionBean.DaymissionlistBean> missions;
    private Activity activity;
    /**
     * Created on first use by showLoadingDialog and then reused; the ad response callback
     * dismisses it.
     */
    private FeedLoadingDialogFragment loadingDialog;
    private FragmentManager fragmentManager;
    /**
     * Created on the first successful claim that yields feed, then reused for every later one.
     */
    private FeedTipDialogFragment tipDialog;
    private MissionListener listener;
    /**
     * Set when a video request starts and cleared in its response callback. While it is set,
     * showRewardAd returns at once, so quick repeated taps cannot open two videos.
     */
    private boolean adLoading = false;
    /**
     * Guide mode, set through setGuideEnabled. It makes taps on done or frozen missions post
     * LAST_GUIDE_END, and it lets a type 3 tap set adPending.
     */
    private boolean guideEnabled = false;
    /**
     * Records that a type 3 video was started during the guide. It is passed to the tip dialog as
     * setLastGuide on the next successful claim that yields feed, then reset to false.
     */
    private boolean adPending = false;


    public MissionAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Calls AdUtils.playAd with the same ad code that type 3 missions later request, once when
        // the adapter is built and before any row is tapped.
        AdUtils.playAd(activity, "chicken_getfoddernow_reward");
    }

    public void setMissions(List<MissionBean.DaymissionlistBean> missionBeans) {
        // A null argument is ignored and the current list is kept; any other list replaces it and
        // every row is rebound.
        if (missionBeans != null) {
            this.missions = missionBeans;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once per inflated item, so later binds reuse these references.
     */
    public class MissionViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView countView;
        private TextView titleView;
        private TextView tipsView;
        private LinearLayout buttonLayout;
        private ImageView adIconView;
        private TextView buttonText;
        private ConstraintLayout parentLayout;
        private ProgressBar progressBar;
        private TextView currentProgressView;
        private Group progressGroup;
        private ImageView feedIconView;
        private TextView awardCountView;

        public MissionViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            countView = itemView.findViewById(R.id.tv_count);
            titleView = itemView.findViewById(R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
            buttonLayout = itemView.findViewById(R.id.ll_btn);
            adIconView = itemView.findViewById(R.id.iv_ad_icon);
            buttonText = itemView.findViewById(R.id.tv_btn_content);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            progressBar = itemView.findViewById(R.id.pb);
            currentProgressView = itemView.findViewById(R.id.tv_current_progress);
            feedIconView = itemView.findViewById(R.id.iv_feed_icon);
            progressGroup = itemView.findViewById(R.id.pb_group);
            awardCountView = itemView.findViewById(R.id.tv_award_count);
        }
    }

    /**
     * Partial bind. Only the String payload 更新按钮背景 is handled. It refreshes the ad icon,
     * background, bounce, title, tips, countdown text and button text, but leaves the click and
     * touch listeners, count text and progress bar as bound before. Other payload objects are
     * skipped.
     */
    @Override
    public void onBindViewHolder(@NonNull MissionViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (payloads != null && payloads.size() > 0) {
            final MissionBean.DaymissionlistBean mission = missions.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                Object obj = payloads.get(i);
                if (obj instanceof String) {
                    if (obj.equals("更新按钮背景")) {
                        // A null bean ends the whole bind, including any payloads that come after
                        // it.
                        if (mission == null) {
                            return;
                        }

                        //广告图标
                        if (mission.getType() == 3 || mission.getType() == 6) {
                            if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                                holder.adIconView.setVisibility(View.GONE);
                            } else {
                                holder.adIconView.setVisibility(View.VISIBLE);
                            }
                        } else if (mission.getType() == 5) {
                            if (mission.getStatus() == 2) {
                                holder.adIconView.setVisibility(View.VISIBLE);
                            } else {
                                holder.adIconView.setVisibility(View.GONE);
                            }
                        } else {
                            holder.adIconView.setVisibility(View.GONE);
                        }

                        //按钮背景
                        if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
                            // Types 1, 2 and 5 map status 1, 2 and 3 to the blue, orange and grey
                            // backgrounds. Any other status keeps whatever background the recycled
                            // view already had.
                            if (mission.getStatus() == 1) {
                                //未完成
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
                            } else if (mission.getStatus() == 2) {
                                //完成可领取
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                            } else if (mission.getStatus() == 3) {
                                //已完成
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                            }
                        } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                            // Types 3, 4 and 6 are grey while frozen or done and orange otherwise;
                            // status 1 and status 2 look the same for them.
                            if (mission.getFreezeseconds() > 0) {
                                //冻结状态
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                            } else {
                                if (mission.getStatus() == 3) {
                                    //已完成
                                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                                } else {
                                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                                }
                            }
                        }

                        //按钮动画
                        if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
                            // The bounce runs exactly when the button is tappable for a reward;
                            // every other case cancels it, so a recycled row cannot keep a stale
                            // animation.
                            if (mission.getStatus() == 2) {
                                playBounceAnimation(holder);
                            } else {
                                stopAnimation(holder.buttonLayout);
                            }
                        } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                            if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                                stopAnimation(holder.buttonLayout);
                            } else {
                                playBounceAnimation(holder);
                            }
                        } else {
                            stopAnimation(holder.buttonLayout);
                        }

                        //标题
                        if (!StringUtils.isEmpty(mission.getTitle())) {
                            // An empty or null title clears the text, so a recycled row never
                            // shows the previous mission's title.
                            holder.titleView.setText(mission.getTitle());
                        } else {
                            holder.titleView.setText("");
                        }

                        //描述
                        if (!StringUtils.isEmpty(mission.getTips())) {
                            holder.tipsView.setText(mission.getTips());
                        } else {
                            holder.tipsView.setText("");
                        }

                        //倒计时任务
                        if (mission.getType() == 6 && mission.getData() != null) {
                            // Colours only the count digits. For example, count 12 gives the text
                            // 倒计时结束可立领12份; the prefix is 8 characters long, so the span covers
                            // indices 8 to 10, which are the two digits.
                            int count = mission.getData().getAwardcount();
                            SpannableString spannableString = new SpannableString("倒计时结束可立领" + count + "份");
                            //份数设置前景色
                            int start = "倒计时结束可立领".length();
                            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b)), start, start + String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.tipsView.setText(spannableString);
                            // While a type 6 mission counts down, the title is replaced by the
                            // remaining time plus the award count.
                            if (mission.getStatus() != 3 && mission.getFreezeseconds() > 0) {
                                holder.titleView.setText(TimeUtils.formatDurationCn(mission.getFreezeseconds()) + "后可领" + mission.getData().getAwardcount() + "份");
                            }
                            if (mission.getStatus() == 3) {
                                // The button label is written into the bean, not the view, so the
                                // shared button-text step below shows it and later binds keep it.
                                mission.setButton("今日已领完");
                            } else {
                                mission.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), mission.getData().getAwardcount()));
                            }
                        }

                        //按钮文字
                        holder.buttonText.setTextSize(17f);
                        // Bold 17sp is set again first because a frozen bind switches to 15sp
                        // regular, and recycled holders keep that style.
                        holder.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
                        if (!StringUtils.isEmpty(mission.getButton())) {
                            holder.buttonText.setText("" + mission.getButton());
                        } else {
                            holder.buttonText.setText("");
                        }
                        // Any frozen mission shows its remaining time as h:m:s on the button in
                        // place of the label.
                        if (mission.getFreezeseconds() > 0) {
                            holder.buttonText.setTextSize(15f);
                            holder.buttonText.setTypeface(Typeface.DEFAULT);
                            holder.buttonText.setText("" + TimeUtils.formatDurationHms(mission.getFreezeseconds()));
                        }
                    }
                }
            }
        } else {
            // With no payloads, the base class forwards to the two-argument onBindViewHolder,
            // which does the full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MissionViewHolder holder, int position) {
        // Full bind: sets every view and installs the touch and click listeners. It also changes
        // the bean itself (type 5 title, type 6 button label), so those values carry into later
        // partial binds.
        final MissionBean.DaymissionlistBean mission = missions.get(position);
        if (mission == null) {
            return;
        }

        // Made visible again each time because the else branch below hides it, and holders are
        // recycled.
        holder.countView.setVisibility(View.VISIBLE);

        //当前任务能获取多少喂鸡次数
        if (mission.getType() == 3) {
            // Types 3 and 4 always advertise one portion; types 5 and 6 use the server's award
            // count when data is present; any other type hides the count but keeps its space in
            // the layout.
            holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1));
        } else if (mission.getType() == 4) {
            holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1));
        } else if (mission.getType() == 5 || mission.getType() == 6) {
            if (mission.getData() != null)
                holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), mission.getData().getAwardcount()));
        } else {
            holder.countView.setVisibility(View.INVISIBLE);
        }

        //广告图标
        if (mission.getType() == 3 || mission.getType() == 6) {
            if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                holder.adIconView.setVisibility(View.GONE);
            } else {
                holder.adIconView.setVisibility(View.VISIBLE);
            }
        } else if (mission.getType() == 5) {
            if (mission.getStatus() == 2) {
                holder.adIconView.setVisibility(View.VISIBLE);
            } else {
                holder.adIconView.setVisibility(View.GONE);
            }
        } else {
            holder.adIconView.setVisibility(View.GONE);
        }

        //再喂n份领m份的任务
        if (mission.getType() == 5) {
            // Once a type 5 mission is claimable or done, its title is overwritten in the bean
            // with the award count, so the partial bind shows the same title later.
            if (mission.getStatus() == 2 || mission.getStatus() == 3) {
                if (mission.getData() != null) {
                    mission.setTitle("可领" + mission.getData().getAwardcount() + "份");
                }
            }
        }

        //图标
        if (mission.getResIcon() != 0) {
            // Zero means the bean has no icon resource, and the view keeps its current image.
            holder.iconView.setImageResource(mission.getResIcon());
        }


        //标题
        if (!StringUtils.isEmpty(mission.getTitle())) {
            holder.titleView.setText(mission.getTitle());
        } else {
            holder.titleView.setText("");
        }

        //描述
        if (!StringUtils.isEmpty(mission.getTips())) {
            holder.tipsView.setText(mission.getTips());
        } else {
            holder.tipsView.setText("");
        }

        //进度条
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) holder.currentProgressView.getLayoutParams();
        // Resets the percent label to a 5dp margin on every bind; the layout callbacks below may
        // have moved it for the row's previous mission.
        params.leftMargin = SizeUtils.dp2px(5f);
        holder.currentProgressView.setLayoutParams(params);
        // Only types 2 and 5 show the progress group, and it takes the place of the tips line,
        // which is hidden but keeps its space.
        if (mission.getType() == 2 || mission.getType() == 5) {
            holder.progressGroup.setVisibility(View.VISIBLE);
            holder.tipsView.setVisibility(View.INVISIBLE);
            if (mission.getData() != null) {
                holder.progressBar.setMax(mission.getData().getTotalcount());
                holder.progressBar.setProgress(mission.getData().getCompeletcount());
                // Guards the division. The percent is rounded twice. For example, 1 of 3 gives
                // 0.33 at two decimals (HALF_UP), which becomes 33.00 after two multiplications by
                // ten, then 33 at scale 0, shown as 33%.
                if (mission.getData().getTotalcount() != 0) {
                    BigDecimal compeletCount = new BigDecimal(mission.getData().getCompeletcount());
                    BigDecimal totalCount = new BigDecimal(mission.getData().getTotalcount());
                    BigDecimal result = compeletCount.divide(totalCount, 2, RoundingMode.HALF_UP);
                    BigDecimal multiplier = BigDecimal.TEN;
                    result = result.multiply(BigDecimal.TEN);
                    result = result.multiply(multiplier);
                    int scale = 0; // 不保留小数
                    RoundingMode roundingMode = RoundingMode.HALF_UP; // 四舍五入
                    result = result.setScale(scale, roundingMode);
                    String progress = result.toPlainString();
                    holder.currentProgressView.setText(progress + "%");
                    // Widths are zero until layout has run, so each width is read in a posted
                    // runnable. The label's width is read inside the bar's runnable, after both
                    // have been measured.
                    holder.progressBar.post(() -> {
                        int progressWidth = holder.progressBar.getWidth();
                        holder.currentProgressView.post(() -> {
                            int tv_current_progressWidth = holder.currentProgressView.getWidth();
                            // Places the label's right edge at the fill point. For example, a
                            // 600px bar at 33% with a 60px label gives 600*33/100-60 = 138. At 3x
                            // density, 5dp is 15px, so the margin becomes 123. A result of 15px or
                            // less keeps the default 5dp margin.
                            int leftMargin = progressWidth * Integer.parseInt(progress) / 100 - tv_current_progressWidth;
                            if (leftMargin - SizeUtils.dp2px(5f) > 0) {
                                leftMargin = leftMargin - SizeUtils.dp2px(5f);
                                ViewGroup.MarginLayoutParams params1 = (ConstraintLayout.LayoutParams) holder.currentProgressView.getLayoutParams();
                                params1.leftMargin = leftMargin;
                                holder.currentProgressView.setLayoutParams(params1);
                            }
                        });
                    });
                }
                //奖励 x10
                if (mission.getData().getAwardcount() <= 0) {
                    // A zero or negative award count shows x10; otherwise the real count is shown.
                    holder.awardCountView.setText("x" + 10);
                } else {
                    holder.awardCountView.setText("x" + mission.getData().getAwardcount());
                }
            }
            // The award label is then cleared for every type except 2, so type 5 rows show the bar
            // with no award text.
            if (mission.getType() != 2) {
                holder.awardCountView.setText("");
            }
        } else {
            holder.progressGroup.setVisibility(View.INVISIBLE);
            holder.tipsView.setVisibility(View.VISIBLE);
        }

        //倒计时任务
        if (mission.getType() == 6) {
            // Same countdown tips, title and button label as the partial bind; the button text
            // step below reads the label from the bean.
            if (mission.getData() != null) {
                int count = mission.getData().getAwardcount();
                SpannableString spannableString = new SpannableString("倒计时结束可立领" + count + "份");
                //份数设置前景色
                int start = "倒计时结束可立领".length();
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b)), start, start + String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tipsView.setText(spannableString);
                if (mission.getStatus() != 3 && mission.getFreezeseconds() > 0) {
                    holder.titleView.setText(TimeUtils.formatDurationCn(mission.getFreezeseconds()) + "后可领" + mission.getData().getAwardcount() + "份");
                }
                if (mission.getStatus() == 3) {
                    mission.setButton("今日已领完");
                } else {
                    mission.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), mission.getData().getAwardcount()));
                }
            }
        }

        //按钮背景
        if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
            // Same background mapping as the partial bind; a status outside 1 to 3 for types 1, 2
            // and 5, or any other type, keeps the recycled background.
            if (mission.getStatus() == 1) {
                //未完成
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
            } else if (mission.getStatus() == 2) {
                //完成可领取
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
            } else if (mission.getStatus() == 3) {
                //已完成
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            }
        } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
            if (mission.getFreezeseconds() > 0) {
                //冻结状态
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            } else {
                if (mission.getStatus() == 3) {
                    //已完成
                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                } else {
                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                }
            }
        }

        //按钮文字
        holder.buttonText.setTextSize(17f);
        // Restores bold 17sp before the freeze check may switch to the smaller regular countdown
        // style.
        holder.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
        if (!StringUtils.isEmpty(mission.getButton())) {
            holder.buttonText.setText("" + mission.getButton());
        } else {
            holder.buttonText.setText("");
        }
        // A frozen mission's label is hidden behind its h:m:s countdown, whatever the bean's
        // button text says.
        if (mission.getFreezeseconds() > 0) {
            holder.buttonText.setTextSize(15f);
            holder.buttonText.setTypeface(Typeface.DEFAULT);
            holder.buttonText.setText("" + TimeUtils.formatDurationHms(mission.getFreezeseconds()));
        }

        //按钮点击动画
        holder.buttonLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press feedback: a press stops the bounce and shrinks the button to 80%. Release
                // or cancel restores full size and restarts the bounce only under the same
                // eligibility rules that the bind uses.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        stopAnimation(holder.buttonLayout);
                        holder.buttonLayout.setScaleX(0.8F);
                        holder.buttonLayout.setScaleY(0.8F);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mission != null) {
                            if ((mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5)
                                    && mission.getStatus() == 2) {
                                playBounceAnimation(holder);
                            } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                                if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                                    playBounceAnimation(holder);
                                }
                            }
                        }
                        holder.buttonLayout.setScaleX(1F);
                        holder.buttonLayout.setScaleY(1F);
                        break;
                }
                // Returns false so the touch is not consumed and the click handler installed below
                // still receives the tap.
                return false;
            }
        });

        //设置点击事件
        QfqFunctionUtil.setClickEvent(holder.buttonLayout, () -> {
            // Done is checked before frozen, and both end the tap with a toast. In guide mode both
            // also post LAST_GUIDE_END so the guide's feeding step can finish.
            if (mission.getStatus() == 3) {
                ToastUtils.showShort("今日已领完");
                if (guideEnabled) {
                    //结束新手引导中的吃饲料任务
                    EventBus.getDefault().post(new WithdrawEvent("LAST_GUIDE_END", null));
                }
                return;
            } else if (mission.getFreezeseconds() > 0) {
                if (guideEnabled) {
                    //结束新手引导中的吃饲料任务
                    EventBus.getDefault().post(new WithdrawEvent("LAST_GUIDE_END", null));
                }
                // The h:m:s text is reused for the toast with newline characters removed, so it
                // shows on one line.
                String duration = TimeUtils.formatDurationHms(mission.getFreezeseconds());
                if (!StringUtils.isEmpty(duration)) {
                    ToastUtils.showShort(duration.replaceAll("\n", ""));
                }
                return;
            } else {
                //点击按钮逻辑
                switch (mission.getType()) {
                    // mission and position are the ones captured when this row was bound; the
                    // claim callback later indexes missions by that same position.
                    case 1:
                    case 2:
                        if (mission.getStatus() == 1) {
                            //未完成
                            if (listener != null) {
                                // An unfinished type 1 or 2 task is handed to the listener; this
                                // adapter takes no other action for it.
                                listener.onTaskPending();
                            }
                        } else if (mission.getStatus() == 2) {
                            //领取饲料
                            claimMission(position, mission, holder);
                        }
                        break;
                    case 3:

                        //看视频领取饲料
                        if (guideEnabled) {
                            // Recorded before the ad loads; submitMissionReward passes it to the
                            // tip dialog and then clears it.
                            adPending = true;
                        }

                        // The MMKV flag defaults to true, so the first type 3 tap on a device uses
                        // the ad id from ChickenStatusHelper together with its adFlag. The flag is
                        // set to false only after that first video succeeds, so a failed first
                        // attempt tries the same path again.
                        boolean isFirstRequest = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true);
                        if (isFirstRequest) {
                            String adCode = ChickenStatusHelper.getInstance().getAdId();
                            boolean adFlag = ChickenStatusHelper.getInstance().adFlag;
                            if (!StringUtils.isEmpty(ChickenStatusHelper.getInstance().getAdId())) {
                                //第一次加载，加载缓存
                                showRewardAd(position, mission, holder, adCode, true, adFlag);
                            } else {
                                // Without a stored ad id, even the first tap requests the standard
                                // code, and isFirst stays false.
                                loadRewardAd(position, mission, holder, "chicken_getfoddernow_reward");
                            }
                        } else {
                            //加载最新的广告id
                            loadRewardAd(position, mission, holder, "chicken_getfoddernow_reward");
                        }
                        break;
                    case 4:
                        // Type 4 claims at once with no ad fields.
                        claimMission(position, mission, holder);
                        break;
                    case 5:
                        //再喂n份领m份
                        if (mission.getStatus() == 2) {
                            //领取饲料
                            loadRewardAd(position, mission, holder, "chicken_getfodderafter_reward");
                        } else if (mission.getStatus() == 1) {
                            if (mission.getData() != null) {
                                // For example, total 5 and completed 3 leave 2, so the toast asks
                                // for 2 more portions. A remaining count of zero or less shows
                                // nothing.
                                int remain = mission.getData().getTotalcount() - mission.getData().getCompeletcount();
                                if (remain > 0) {
                                    ToastUtils.showShort("再喂" + remain + "份即可领取哦");
                                }
                            }
                        }
                        break;
                    case 6:
                        //看视频领取饲料
                        loadRewardAd(position, mission, holder, "chicken_getfoddertime_reward");
                        break;
                }
            }


        });
    }

    private void loadRewardAd(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder, String adCode) {
        // Ordinary path: isFirst and adFlag are both false, so the video is not skippable and the
        // first-load bookkeeping is skipped.
        showRewardAd(position, mission, holder, adCode, false, false);
    }


    /**
     * Shows one rewarded video and, on success, claims the mission with the ad fields filled in.
     * An empty code or an ad already in progress returns silently; a missing ad service shows a
     * toast. In all three cases no dialog is opened.
     */
    private void showRewardAd(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder, String adCode, boolean isFirst, boolean adFlag) {
        if (StringUtils.isEmpty(adCode)) {
            return;
        }
        if (adLoading) {
            return;
        }
        if (ServiceManager.getAdService() == null) {
            ToastUtils.showShort("加载失败，请稍后重试");
            return;
        }
        // The flag is raised before the loading dialog appears and is lowered only in onResponse.
        adLoading = true;
        showLoadingDialog();
        if (ServiceManager.getAdService() != null) {
            AdDialog dialog = new AdDialog(activity);
            dialog.setAdCode(adCode);
            // adFlag decides whether the video can be skipped and later picks the scene value 5
            // instead of 4.
            dialog.setSkippable(adFlag);
            ServiceManager.getAdService().showDialog(dialog, new AdListeners.VideoListener() {
                // Filled in by onVideoShow and read in onResponse; it stays null if the video
                // never reported a show.
                public String videoTag;

                @Override
                public void onVideoShow(String tag) {
                    videoTag = tag;
                }

                @Override
                public void onAdVideoBarClick() {
                    AdVideoHelper.onVideoBarClick(this);
                }

                @Override
                public void onRewardVerify() {
                    AdVideoHelper.onRewardVerify(this);
                }

                @Override
                public void onVideoSkip() {
                    AdVideoHelper.onVideoSkip(this);
                }

                @Override
                public void onResponse(boolean success, String id) {
                    // Dismisses the loading dialog and clears adLoading on success and failure
                    // alike, so the next tap can start a new request.
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                    adLoading = false;
                    if (success) {
                        // The scene value passed here (5 if skippable, 4 otherwise) is the same
                        // one sent as adScene with the claim.
                        int showCount = AdSelector.getShowCount(adFlag ? 5 : 4);

                        String tp = null;
                        if (videoTag != null) {
                            // The video tag is AES-encrypted before it travels as businessExt; a
                            // null tag stays null.
                            tp = QfqAESUtil.encrypt(videoTag);
                        }
                        if (!adFlag) {
                            // The reward eCPM report is sent only for the non-skippable video.
                            IdCardUtils.reportRewardEcpm(id, showCount, 4, tp);
                        }
                        submitMissionReward(position, mission, holder, id, showCount, adFlag ? 5 : 4, tp);
                        // The first-load path also registers the member flag with the ad id and
                        // raw tag, then turns off the MMKV first-load flag so later type 3 taps
                        // take the ordinary path.
                        if (isFirst) {
                            ChickApi.getInstance().setMemberFlag(id, videoTag);
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }
            });
        }
    }

    public void showLoadingDialog() {
        // One dialog instance is created and reused. It is shown only when not already added and
        // the fragment manager exists and is not destroyed, so a repeated call cannot add it
        // twice.
        if (loadingDialog == null) {
            loadingDialog = new FeedLoadingDialogFragment();
        }
        if (!loadingDialog.isAdded() && fragmentManager != null && !fragmentManager.isDestroyed()) {
            loadingDialog.show(fragmentManager, "loading");
        }
    }

    public void playBounceAnimation(MissionViewHolder viewHolder) {
        if (viewHolder.buttonLayout == null) {
            return;
        }
        // Any running animation is cleared first, so calling this again does not stack two
        // animations.
        stopAnimation(viewHolder.buttonLayout);
        // The scale animation runs forever and reverses each cycle, which makes the button pulse.
        Animation breathAnimation = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.scale_12_to_10);
        breathAnimation.setRepeatMode(Animation.REVERSE);
        breathAnimation.setRepeatCount(Animation.INFINITE);
        viewHolder.buttonLayout.startAnimation(breathAnimation);
    }

    public void claimMission(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder) {
        // Claims without an ad; all four ad fields go to the server as null.
        submitMissionReward(position, mission, holder, null, null, null, null);
    }

    public void stopAnimation(View v) {
        if (v == null) {
            return;
        }
        // Cancels, clears and detaches the animation so that nothing stays attached to the view.
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
        v.clearAnimation();
        v.setAnimation(null);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return missions == null ? 0 : missions.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MissionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can return -1 for a holder that is no longer bound; the resulting
        // list exception is caught and printed, and the row is left unchanged.
        try {
            MissionBean.DaymissionlistBean mission = missions.get(holder.getAdapterPosition());
            if (mission != null) {
                if (mission.getType() == 1 || mission.getType() == 2) {
                    if (mission.getStatus() == 2) {
                        playBounceAnimation(holder);
                    } else {
                        stopAnimation(holder.buttonLayout);
                    }
                } else if (mission.getType() == 5) {
                    if (mission.getStatus() == 2) {
                        playBounceAnimation(holder);
                    } else {
                        stopAnimation(holder.buttonLayout);
                    }
                } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                    if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                        stopAnimation(holder.buttonLayout);
                    } else {
                        playBounceAnimation(holder);
                    }
                } else {
                    stopAnimation(holder.buttonLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MissionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the pulse whenever a row leaves the window.
        stopAnimation(holder.buttonLayout);
    }

    @NonNull
    @Override
    public MissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item, parent, false);
        return new MissionViewHolder(v);
    }

    /**
     * Sends the claim, then on success logs a statistics event, shows the tip dialog, credits the
     * feed, updates the bean and refreshes the row. The server error message is shown as a toast
     * on failure. With a null viewHolder the claim still runs; only the animation stop is skipped.
     */
    public void submitMissionReward(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder viewHolder, String adId, Integer adType, Integer adScene, String businessExt) {
        ChickApi.getInstance().requestTodayMissionAward(adId, adType, adScene, businessExt, mission.getType(), new AdCallback<GetFeedResultBean>() {
            @Override
            public void success(GetFeedResultBean t) {
                if (viewHolder != null) {
                    // The pulse stops as soon as a response arrives, before the new status is
                    // known.
                    stopAnimation(viewHolder.buttonLayout);
                }

                String chickenGetFodder = "";
                if (t != null) {
                    // Chooses a statistics source label per type; types 1 and 2 read theirs from
                    // Base64-encoded string resources. Any other type leaves the label empty, and
                    // no event is sent.
                    switch (mission.getType()) {
                        case 1:
                            chickenGetFodder = Base64Utils.decodeStr(activity.getString(R.string.get_it_once_a_day));
                            break;
                        case 2:
                            chickenGetFodder = Base64Utils.decodeStr(activity.getString(R.string.take_it_3_times_a_day));
                            break;
                        case 3:
                            chickenGetFodder = "看广告领取";
                            break;
                        case 4:
                            chickenGetFodder = "免广告领取";
                            break;
                        case 5:
                            chickenGetFodder = "再喂n份领m份";
                            break;
                        case 6:
                            chickenGetFodder = "a时段后可领b份";
                            break;
                    }
                    if (!StringUtils.isEmpty(chickenGetFodder)) {
                        QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", t.getFeed()).params("chicken_getfodder_source", chickenGetFodder).send();
                    }

                }

                // Only a result marked successful changes state. Feed above zero shows the tip
                // dialog. Then t.getFeed() is credited to IndexViewModel, and its second flag is
                // true for every type except 1 and 2.
                if (t != null && t.isResult()) {
                    if (t.getFeed() > 0) {
                        if (fragmentManager != null) {
                            if (tipDialog == null) {
                                tipDialog = new FeedTipDialogFragment();
                            }
                            tipDialog.setGuideList(guideEnabled);
                            // Passes the guide state and whether the guide's video was used, then
                            // clears adPending whether or not the dialog is actually shown.
                            tipDialog.setLastGuide(adPending);
                            adPending = false;
                            if (!tipDialog.isAdded() && !fragmentManager.isDestroyed()) {
                                tipDialog.showWithCount(fragmentManager, "getFeedTipsDialogFragment", t.getFeed());
                            }
                        }
                    }
                    //领取任务奖励成功
                    IndexViewModel.getInstance().addFeed(t.getFeed(), mission.getType() != 1 && mission.getType() != 2);
                    // Takes the bean at the bound position, not the captured mission object; in a
                    // list that has not changed since binding, both are the same.
                    MissionBean.DaymissionlistBean daymissionlistBean = missions.get(position);
                    daymissionlistBean.setStatus(t.getStatus());
                    // Done missions keep no freeze time; otherwise the server's freeze seconds are
                    // stored and decide the button state below.
                    if (daymissionlistBean.getStatus() == 3) {
                        daymissionlistBean.setFreezeseconds(0);
                    } else {
                        daymissionlistBean.setFreezeseconds(t.getFreezeseconds());
                    }
                    //更新背景
                    if (daymissionlistBean.getStatus() == 3) {
                        daymissionlistBean.setButton("今日已领完");
                        // Marks the mission done and redraws only its button views through the
                        // payload bind.
                        notifyItemChanged(position, "更新按钮背景");
                    } else {
                        if (daymissionlistBean.getFreezeseconds() > 0) {
                            //冻结状态
                            daymissionlistBean.setButton("");
                            if (listener != null){
                                listener.onFrozen();
                            }
                        } else {
                            // A claimable mission with no freeze gets the 去完成 label and a partial
                            // redraw.
                            daymissionlistBean.setButton("去完成");
                            notifyItemChanged(position, "更新按钮背景");
                        }
                    }
                }

                //刷新任务列表
                if (listener != null) {
                    // onRefresh runs after every successful response, including ones with a null
                    // body or a false result.
                    listener.onRefresh();
                }

            }

            @Override
            public void error(int errorCode, String errorMessage) {
                // Failures only show the server message; the bean and the row stay as they were.
                ToastUtils.showShort("" + errorMessage);
            }
        });

    }

    //新手引导中
    public void setGuideEnabled(boolean guideEnabled) {
        // Read on each click and claim, so changing it affects the next tap without a rebind.
        this.guideEnabled = guideEnabled;
    }

    public void setListener(MissionListener listener) {
        // One listener at a time; passing null turns off the pending, frozen and refresh
        // callbacks.
        this.listener = listener;
    }


    /**
     * Callbacks to the host screen. onTaskPending fires for an unfinished type 1 or 2 tap,
     * onFrozen fires when a claim leaves the mission frozen, and onRefresh fires after each
     * successful claim response.
     */
    public interface MissionListener {
        void onRefresh();
        void onTaskPending();
        void onFrozen();
    }


}
