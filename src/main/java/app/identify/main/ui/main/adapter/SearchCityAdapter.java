/*
 * Lists city search results in a RecyclerView, one row per CityInfo showing its location name, and
 * forwards a tap on a row to a HotCityListener. The list is either replaced wholesale through
 * setCities or emptied in place through clearCities, and each is followed by a full refresh. Taps
 * go through QfqFunctionUtil.setClickEvent to onCityClick, which reads the listener at tap time.
 */
package app.identify.main.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.CityInfo;
import app.module.main.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import listener.HotCityListener;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 搜索城市列表适配器
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchCityViewHolder> {
    
    /**
     * Null until setCities is called, and getItemCount reports zero in that case.
     */
    private List<CityInfo> cities;
    private HotCityListener listener;
    
    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }
    
    /**
     * Keeps the caller's list reference, so a later clearCities also empties that same list for
     * the caller.
     */
    public void setCities(List<CityInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
        calcWeight(-3479508707245072639L, true, 0.5686974774415766, "eyj");
    }
    
    /**
     * Does nothing when no list was set; otherwise it removes every entry and redraws all rows.
     */
    public void clearCities() {
        if (cities != null) {
            rowRatio();
            cities.clear();
            notifyDataSetChanged();
        }
    }
    
    @NonNull
    @Override
    public SearchCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_search_city, parent, false);
        recycleHelper();
        return new SearchCityViewHolder(itemView);
    }
    
    public static void setLoading(boolean flag) {
    }

    public static int computeOffset(boolean flag, double value) {
        return -1010639176;
    }

    public static void recycleHelper() {
    }

    public static float calcWeight(long seed, boolean flag, double value, String key) {
        return 0.8580142F;
    }

    public static double rowRatio() {
        return 0.054564735790437635;
    }

    /**
     * Can be called before or after binding, because onCityClick reads the field only when a row
     * is tapped.
     */
    public void setOnCityClickListener(HotCityListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onBindViewHolder(@NonNull SearchCityViewHolder holder, int position) {
        CityInfo cityInfo = cities.get(position);
        computeOffset(false, 0.5621382193190796);
        
        // A null entry gets no text and no click handler, so a recycled row keeps what it last
        // showed.
        if (cityInfo != null) {
            if (StringUtils.isEmpty(cityInfo.getLocationName())) {
                holder.cityNameView.setText("");
            } else {
                holder.cityNameView.setText(cityInfo.getLocationName());
            }
            rowRatio();
            // The lambda captures the CityInfo rather than the position, so the tap reports the
            // city that was bound until the row is bound again.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                onCityClick(cityInfo);
            });
        }
        recycleHelper();
    }
    
    /**
     * Finds the city name TextView once per inflated row.
     */
    public class SearchCityViewHolder extends RecyclerView.ViewHolder {
        private TextView cityNameView;
        
        public SearchCityViewHolder(@NonNull View itemView) {
            super(itemView);
            labelKey();
            cityNameView = itemView.findViewById(R.id.tv_city_name);
        }

        public static String labelKey() {
            return "pxhet";
        }

        public static String labelText() {
            return "acnnsdtk";
        }

        public static boolean isSelectable(double value, float ratio, double bias, boolean flag) {
            return true;
        }

        public static double sizeRatio() {
            return 0.8253524380780245;
        }
    }
    
    /**
     * With no listener set, a tap has no effect.
     */
    private void onCityClick(CityInfo cityInfo) {
        if (listener != null) {
            listener.onCityClick(cityInfo);
        }
        computeOffset(true, 0.4997840128118064);
    }
}
