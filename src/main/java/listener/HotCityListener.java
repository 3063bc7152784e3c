package listener;

import com.obmeren.app.bean.CityInfo;

/**
 * Told which city the user tapped in a city list.
 */
public interface HotCityListener {
    void onCityClick(CityInfo city);
}
