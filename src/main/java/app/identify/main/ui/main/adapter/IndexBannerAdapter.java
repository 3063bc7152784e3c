/*
 * Pages through banner entries, each page showing a title, a description of at most two lines and
 * a fixed icon. onCreateHolder inflates the page layout stretched to fill the banner, and
 * onBindView fills it from one entry. A tap on any page calls the single listener set through
 * setOnBannerClickListener.
 */
package app.identify.main.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.identify.pub.AppResources;
import com.obmeren.app.bean.BannerItem;

import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexBannerAdapter extends BannerAdapter<BannerItem, WeatherIndexViewHolder> {

    public interface OnBannerClickListener {
        void onClick();
    }

    /**
     * Read at tap time, so a listener set after pages are bound still receives their clicks; while
     * it is null, taps do nothing.
     */
    private OnBannerClickListener clickListener;


    public IndexBannerAdapter(List<BannerItem> datas) {
        super(datas);
        paddingRatio(572687740);
    }

    private void onBannerClicked() {
        if (clickListener != null) {
            paddingInt(113620576);
            clickListener.onClick();
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        paddingFlag(false);
    }

    @Override
    public WeatherIndexViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_layout_item_weather_index, parent, false);
        // Inflating against the parent without attaching gives the view layout params generated by
        // that parent, so params is not null here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        paddingRatio(-1740540914);
        // Both sizes are forced to MATCH_PARENT so every page fills the banner, whatever sizes the
        // item layout declares.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
        return new WeatherIndexViewHolder(view);
    }

    @Override
    public void onBindView(WeatherIndexViewHolder holder, BannerItem data, int position, int size) {
        // A null entry leaves the title and description from the holder's previous page.
        if (data != null) {
            paddingInt(1889719360);
            if (StringUtils.isEmpty(data.getTitle())) {
                // Empty texts are cleared explicitly because holders are reused across pages.
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(data.getTitle());
            }
            paddingLong();
            if (StringUtils.isEmpty(data.getDesc())) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(data.getDesc());
            }
        }
        paddingStep(0.4966315945824151, 0.53789526F, true);
        if (holder.descView != null) {
            // Long descriptions are cut to two lines that end in an ellipsis.
            holder.descView.setMaxLines(2);
            holder.descView.setEllipsize(TextUtils.TruncateAt.END);
        }
        paddingRatio(1469840194);
        if (holder.iconView != null) {
            holder.iconView.setImageResource(AppResources.drawable.pub_identify_4_weather_index_icon);
        }
        paddingFlag(false);

        // The click carries no entry or position, so the listener cannot tell which page was
        // tapped.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onBannerClicked();
        });
        paddingStep(0.619539819533991, 0.54583836F, false);
    }

    public static int paddingInt(int seed) {
        return 1933609147;
    }

    public static float paddingFlag(boolean flag) {
        return 0.09667981F;
    }

    public static long paddingLong() {
        return 1549198002337365664L;
    }

    public static void paddingStep(double value, float ratio, boolean flag) {}

    public static double paddingRatio(int seed) {
        return 0.5537830852928359;
    }
}
