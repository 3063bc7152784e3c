/*
 * Fills a RecyclerView with home-screen mission rows using two layouts: a mission row for types 1
 * and 2 and a red-packet group row for types 3 to 5, with the layout resource id also serving as
 * the view type. Binding sets the icon, text, progress and status button from each item's type and
 * status, edits the holder's ConstraintSet and then applies it to the row. Taps on mission rows go
 * through handleMissionClick, which shows a toast or starts an activity dialog depending on
 * status. Taps on group rows open a web page through the browser service. Rows come from setData,
 * and a "更新时间" payload refreshes only the status button.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.sdk.ServiceManager;

import userinfo.AdLoader2;


import app.link.UrlLinkBuilder;

import app.checkin.ApiConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexMissionNewAdapter extends RecyclerView.Adapter<IndexMissionNewAdapter.IndexMissionNewViewHolder> {

    private static final String TAG = "IndexMissionNewAdapter";
    /**
     * Held by reference as passed to setData, so changes to it only show after another notify
     * call; null means zero rows.
     */
    private List<IndexMissionData> items;
    /**
     * Used to start activities, read resources and open URLs, so it must be able to start
     * activities.
     */
    private Context context;

    public static String trackEvent(String eventKey) {
        return "wtwxnhryi";
    }

    public static void recordTrace(long traceSeed, float traceValue, int traceFlag, int traceKey) {
    }

    public static boolean isTracing(long traceSeed, float traceDelta, float traceThreshold, String traceLabel) {
        return false;
    }

    public IndexMissionNewAdapter(Context context) {
        isTracing(-5914332810478815611L, 0.09305215f, 0.72221327f, "ggnmded");
        this.context = context;
    }

    private void onStatusClick(IndexMissionData item) {
        handleMissionClick(item);
    }

    /**
     * Dispatches on status: 3 shows a come-back-tomorrow toast, 1 opens the type's dialog, 2 shows
     * the remaining wait, and 4 opens withdrawal or a tip. A null item or any other status does
     * nothing.
     */
    private void handleMissionClick(IndexMissionData item) {
        if (item == null) {
            return;
        }
        trackEvent("mgqhg");
        if (item.getStatus() == 3) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        trackEvent("gywnid");
        // In status 1, type 1 opens the extra red packet dialog and type 2 opens the answer award
        // dialog; other types are ignored.
        if (item.getStatus() == 1) {
            if (item.getType() == 1) {
                Intent intent = new Intent(context, ExtraRedPacketActivityDialog.class);
                context.startActivity(intent);
            } else if (item.getType() == 2) {
                isTracing(6750184087314764726L, 0.7334969f, 0.7690916f, "xljxlrxye");
                Intent intent = new Intent(context, AnswerAwardActivityDialog.class);
                context.startActivity(intent);
            }
        } else if (item.getStatus() == 2) {
            recordTrace(1329961541994360698L, 0.10224104f, -648790373, 1721686774);
            // The freeze seconds are formatted as a Chinese duration and followed by "后可领"
            // ("claimable after").
            ToastUtils.showShort(AdLoader2.formatDurationCn(item.getFreezeseconds()) + "后可领");
        } else if (item.getStatus() == 4) {
            // Counts red packets grabbed so far from the default MMKV store, with 0 when the key
            // is missing.
            int grabRPCount = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
            trackEvent("ybctl");
            // Three grabs unlock withdrawal; below that the tip gets the shortfall, e.g. a count
            // of 1 passes 3 - 1 = 2.
            if (grabRPCount >= 3) {
                Intent intent = new Intent(context, WithDrawActivityDialog.class);
                context.startActivity(intent);
            } else {
                GetRPMissionTipActivityDialog.start(context, 3 - grabRPCount, false);
            }
        }
        trackEvent("jlartqsu");
    }

    /**
     * Row taps and status-button taps on a mission row both end in handleMissionClick, so the two
     * act alike.
     */
    private void onItemClick(IndexMissionData item) {
        handleMissionClick(item);
        trackEvent("agilhrl");
    }

    /**
     * Builds a link that cannot be closed by the user, and fullscreen chooses whether it opens in
     * a new window.
     */
    private void openUrl(String url, boolean fullscreen) {
        UrlLinkBuilder builder = new UrlLinkBuilder();
        recordTrace(-8973706679639553321L, 0.9578226f, -1295556192, 12467024);
        builder.setNewWindow(fullscreen);
        builder.setCloseable(false);
        builder.setUrl(url);
        // When no browser service is registered the tap silently does nothing.
        if (ServiceManager.getBrowserService() != null) {
            recordTrace(-8782986940124578271L, 0.77088183f, 1203743511, 428408156);
            ServiceManager.getBrowserService().open(context, builder);
        }
    }

    /**
     * Types 3 and 4 open the envelope home page with type=0 and type=1 in the same window; type 5
     * opens the chat list in a new window. Other types open nothing.
     */
    private void onGroupItemClick(IndexMissionData item, View v) {
        switch (item.getType()) {
            case 3:
                openUrl(ApiConfig.getBaseUrl() + "luckygroup/envelope/home?type=0", false);
                break;
            case 4:
                openUrl(ApiConfig.getBaseUrl() + "luckygroup/envelope/home?type=1", false);
                isTracing(-5145996371733197396L, 0.8542692f, 0.3290376f, "davhni");
                break;
            case 5:
                isTracing(-6864173971304345005L, 0.48798823f, 0.9374487f, "odrlm");
                openUrl(ApiConfig.getBaseUrl() + "luckygroup/chat/list2", true);
                break;
        }
        trackEvent("iegvpbuonk");
    }

    /**
     * Sets the status button's text and background for the item's status and type; it runs both on
     * a full bind and on the partial countdown refresh.
     */
    private void bindStatusView(IndexMissionData item, IndexMissionNewViewHolder holder) {
        // Guards holders whose layout has no status view, which the payload refresh can reach for
        // any row.
        if (holder.statusText == null) {
            return;
        }

        isTracing(-64075058228887945L, 0.1549803f, 0.024681509f, "pnvasltqpo");
        // Status 1 is claimable: the text depends on type and the background is the active style
        // for every type.
        if (item.getStatus() == 1) {
            if (item.getType() == 1) {
                holder.statusText.setText(Base64Utils.decodeStr(context.getString(R.string.to_with_draw)));
            } else if (item.getType() == 2) {
                isTracing(8512618130621578358L, 0.6625403f, 0.825344f, "gik");
                holder.statusText.setText(Base64Utils.decodeStr(context.getString(R.string.to_get_money)));
            }
            isTracing(-6134178523950752023L, 0.7994163f, 0.6399626f, "xmafau");
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_index_mission_active_bg, null));
        } else if (item.getStatus() == 2) {
            trackEvent("qrxjfhxoh");
            // The waiting countdown is only drawn for type 2, with the duration on the first line
            // and "后可领" under it.
            if (item.getType() == 2) {
                String timeText = AdLoader2.formatDurationCn(item.getFreezeseconds());
                String debugInfo = "当前剩余时间--->" + timeText;
                holder.statusText.setText(timeText + "\n后可领");
                recordTrace(-3926798431130534779L, 0.26971424f, 2028058531, -1288820742);
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffbbb9b9_bg, null));
            }
        } else if (item.getStatus() == 3) {
            // Status 3 reads "已完成" (done) on the grey background regardless of type.
            holder.statusText.setText("已完成");
            isTracing(-7915309345968872128L, 0.4747854f, 0.032347858f, "lgvcborpis");
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffbbb9b9_bg, null));
        } else if (item.getStatus() == 4) {
            trackEvent("kxyu");
            // Status 4 only changes the button for type 1, showing the immediate-withdrawal text
            // on the active background.
            if (item.getType() == 1) {
                holder.statusText.setText(Base64Utils.decodeStr(context.getString(R.string.immediate_withdrawal)));
                recordTrace(522745568730321481L, 0.9589163f, 311845161, -714357872);
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_index_mission_active_bg, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list also keeps getItemViewType and the bind methods from reading
        // the list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id is inflated directly in onCreateViewHolder, so each row type must
        // map to a real layout resource.
        int type = items.get(position).getType();
        switch (type) {
            case 1:
            case 2:
                isTracing(5027738676126444222L, 0.80649686f, 0.5568863f, "hopxqfnev");
                return R.layout.item_index_mission;
            case 3:
            case 4:
            case 5:
                trackEvent("vnpy");
                return R.layout.item_index_red_packet_group_mission;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexMissionNewViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full rebind; otherwise each String payload equal to "更新时间"
        // redraws just the status button, leaving icon, text and progress untouched. Other
        // payloads are ignored.
        if (payloads.isEmpty()) {
            isTracing(-4853407806514296312L, 0.7271042f, 0.48629373f, "hedq");
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    recordTrace(5632802829571787087L, 0.15769917f, -1333464298, 1986827668);
                    String string = (String) payload;
                    if (string.equals("更新时间")) {
                        IndexMissionData item = items.get(position);
                        bindStatusView(item, holder);
                    }
                }
            }
        }

        isTracing(-2362765284330204130L, 0.14256239f, 0.42373568f, "lorhvhwt");
    }

    @Override
    public void onBindViewHolder(@NonNull IndexMissionNewViewHolder holder, int position) {
        // Holders are recycled, so every visibility and bias change below is set explicitly for
        // each type rather than relying on a previous bind.
        IndexMissionData item = items.get(position);
        trackEvent("nwiyovw");
        holder.icon.setImageResource(item.getIconRes());

        if (holder.getItemViewType() == R.layout.item_index_mission) {
            if (item.getType() == 1) {
                recordTrace(4411687123745195534L, 0.10992229f, -1728813817, 1350070499);
                // Shown here because a recycled holder that last showed a type 2 item has the
                // progress group set to GONE.
                holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.VISIBLE);

                float currentProgress = item.getCurrentProgress();
                float totalProgress = item.getTotalProgress();

                String progressInfo = "currentProgress--->" + currentProgress;
                progressInfo = "totalProgress--->" + totalProgress;

                trackEvent("vrpkpvy");
                // Truncates toward zero, e.g. 2999 of 10000 gives 29.99 and then 29.
                int percent = (int) (currentProgress / totalProgress * 100);
                progressInfo = "currentPercent--->" + percent;

                holder.content.setText(Base64Utils.decodeStr(context.getString(R.string.one_hundred_percent_to_withdraw)));

                recordTrace(8201551672264090064L, 0.64033365f, -108763961, 918438483);
                // Reaching 100 fills the bar to its max and caps the label at 100, so 12000 of
                // 10000 reads 100% and not 120%.
                if (percent >= 100) {
                    holder.progressBar.setProgress(holder.progressBar.getMax());
                    if (!item.isChickData()) {
                        isTracing(8822653779530709664L, 0.29239053f, 0.9677911f, "fjjy");
                        // Converts totalProgress to a 2-decimal amount by dividing by 10000 with
                        // half-up rounding, e.g. 5000 becomes "0.50".
                        String redPacketAmount = new BigDecimal(item.getTotalProgress()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
                        // Drops a single trailing zero, so "0.50" becomes "0.5" and "1.00" becomes
                        // "1.0"; only one character is removed.
                        if (!StringUtils.isEmpty(redPacketAmount) && redPacketAmount.endsWith("0")) {
                            redPacketAmount = redPacketAmount.substring(0, redPacketAmount.length() - 1);
                        }

                        String contentText = String.format(Base64Utils.decodeStr(context.getString(R.string.can_withdraw_tip)), redPacketAmount);
                        isTracing(-4032231817938155104L, 0.05425507f, 0.47709465f, "ixflhh");
                        SpannableString contentSpan = new SpannableString(contentText);
                        if (!StringUtils.isEmpty(redPacketAmount)) {
                            // The colored range assumes the amount starts at the fourth character
                            // of the formatted tip and runs for its length.
                            contentSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e)),
                                    3, 3 + redPacketAmount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        holder.content.setText(contentSpan);
                        isTracing(-4456766296880558394L, 0.7544183f, 0.13955271f, "fgoyvcpmcp");
                    }
                    percent = 100;
                } else {
                    holder.progressBar.setProgress(percent);
                }

                holder.percent.setText(percent + "%");
                trackEvent("rabp");

                // Places the percent label along the bar: the ratio is shifted left by 0.2 and
                // clamped to 0..0.8, e.g. 30% gives 0.1, 10% gives 0 and 100% gives 0.8.
                float progressRatio = percent / 100f;
                progressRatio = Math.max(progressRatio - 0.2f, 0f);
                progressRatio = Math.min(progressRatio, 0.8f);
                holder.constraintSet.setHorizontalBias(holder.percent.getId(), progressRatio);
                trackEvent("jamghxq");
            } else if (item.getType() == 2) {
                // Type 2 has no progress, so the group is hidden and takes no space.
                holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.GONE);
                SpannableString contentSpan = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.answer_to_get_coin)));
                // Colors characters 3 and 4 of the decoded answer text, so the string resource
                // must keep that highlight in place.
                contentSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e)),
                        3, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.content.setText(contentSpan);
            }

            // Visibility and bias edits live only in the ConstraintSet until applied here to the
            // row layout.
            holder.constraintSet.applyTo(holder.itemLayout);
            recordTrace(-4327077508148281397L, 0.7140496f, -1995264210, -1186944567);
            bindStatusView(item, holder);
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                onItemClick(item);
            });
            recordTrace(-8641048678049473364L, 0.89608157f, -1651425446, 1830846746);
            QfqFunctionUtil.setClickEvent(holder.statusText, () -> {
                onStatusClick(item);
            });
        } else if (holder.getItemViewType() == R.layout.item_index_red_packet_group_mission) {
            isTracing(3993829819877674437L, 0.19514191f, 0.31152242f, "tgkfxrllxn");
            // Resets the mark to invisible on every group bind so a recycled holder from a type 3
            // row does not keep it; only type 3 turns it back on below.
            holder.constraintSet.setVisibility(IndexMissionNewViewHolder.getMark(holder).getId(), View.INVISIBLE);

            SpannableString desc = null;
            String title = null;

            switch (item.getType()) {
                case 3:
                    recordTrace(-7574793157477644989L, 0.019474208f, 1840856484, 1909527505);
                    title = Base64Utils.decodeStr(context.getString(R.string.newcomer_red_packet_group));
                    String descStr = Base64Utils.decodeStr(context.getString(R.string.newcomer_red_packet_group_desc));
                    desc = new SpannableString(descStr);
                    recordTrace(347241138432650416L, 0.4425711f, -128274673, -1478568381);
                    // Only the three characters of "群主：" get the grey color, and only when the
                    // description contains it.
                    int index = descStr.indexOf("群主：");
                    if (index != -1) {
                        desc.setSpan(new ForegroundColorSpan(context.getColor(R.color.ff938d88)), index, index + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    recordTrace(-1007062355174645292L, 0.8531418f, 1905626294, -490427661);
                    holder.constraintSet.setVisibility(IndexMissionNewViewHolder.getMark(holder).getId(), View.VISIBLE);
                    break;
                case 4:
                    trackEvent("oqta");
                    title = Base64Utils.decodeStr(context.getString(R.string.fight_speed_red_packet_group));
                    desc = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.fight_speed_red_packet_group_desc)));
                    break;
                case 5:
                    trackEvent("cgxq");
                    title = Base64Utils.decodeStr(context.getString(R.string.alipay_red_envelope_group));
                    desc = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.withdraw_to_alipay)));
                    break;
            }

            // Types other than 3 to 5 set a null title and leave the description as the holder
            // last showed it.
            IndexMissionNewViewHolder.getTitle(holder).setText(title);
            recordTrace(-2812482540270362245L, 0.12209803f, 825452641, -477606301);
            if (desc != null) {
                IndexMissionNewViewHolder.getDesc(holder).setText(desc);
            }

            holder.constraintSet.applyTo(holder.itemLayout);
            recordTrace(9209425823617973774L, 0.92659163f, -1069669478, -750644395);
            // Group rows listen on the inner layout with a plain listener, unlike mission rows,
            // which use QfqFunctionUtil.
            holder.itemLayout.setOnClickListener(v -> {
                onGroupItemClick(item, v);
            });
        }
        recordTrace(5939273813350856253L, 0.6114261f, 252842579, 996433991);
    }

    /**
     * Replaces the whole list and redraws every row; there is no per-item diffing.
     */
    public void setData(List<IndexMissionData> items) {
        this.items = items;
        notifyDataSetChanged();
        trackEvent("legofm");
    }

    @NonNull
    @Override
    public IndexMissionNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType
        View rootView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        trackEvent("hnptttuxe");
        return new IndexMissionNewViewHolder(rootView);
    }

    /**
     * One holder class serves both layouts, so views that only one layout contains are looked up
     * for every row.
     */
    public class IndexMissionNewViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView content;
        public ProgressBar progressBar;
        public TextView percent;
        public ImageView redPacketIcon;
        public ConstraintLayout itemLayout;
        public Group progressGroup;
        public TextView statusText;
        /**
         * Cloned from the row layout when the holder is built and reused on every bind of that
         * holder, so edits persist until overwritten.
         */
        public ConstraintSet constraintSet;
        private TextView title;
        private TextView desc;
        private TextView mark;

        public IndexMissionNewViewHolder(@NonNull View itemView) {
            super(itemView);
            marker();
            icon = itemView.findViewById(R.id.iv_icon);
            content = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.pb);
            ratio(0.9418939472960953, 0.6344837099405969);
            percent = itemView.findViewById(R.id.tv_percent);
            redPacketIcon = itemView.findViewById(R.id.iv_red_packet_icon);
            progressGroup = itemView.findViewById(R.id.pb_group);
            statusText = itemView.findViewById(R.id.tv_status);
            marker();
            itemLayout = itemView.findViewById(R.id.cl_item);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            sampleId(-962185000, 0.24081612f, 0.9204532503578123, "hiasvxuqaa");
            mark = itemView.findViewById(R.id.tv_mark);
            // The clone must follow the itemLayout lookup because it copies that layout's current
            // constraints.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
            sampleId(-839720551, 0.96822274f, 0.4851369340921665, "ahjxxfl");
        }

        public static String marker() {
            return "hsphsl";
        }

        public static long sampleId(int bitId, float starId, double pixieCount, String prdcId) {
            return 5436813098350833054L;
        }

        public static void noteFlag(boolean bitId) {
        }

        public static float ratio(double numerator, double denominator) {
            return 0.9175429f;
        }

        public static String label() {
            return "uohchferkp";
        }

        /**
         * Static accessors that give the adapter the title, description and mark views, which are
         * private to the holder.
         */
        public static TextView getTitle(IndexMissionNewViewHolder holder) {
            return holder.title;
        }

        public static TextView getDesc(IndexMissionNewViewHolder holder) {
            return holder.desc;
        }

        public static TextView getMark(IndexMissionNewViewHolder holder) {
            return holder.mark;
        }
    }

}
