/*
 * Shows weather readings for a chosen place as three switchable tabs (temperature, air pressure,
 * humidity) plus a banner of weather index items, and lets the user pick another place. onInit
 * binds the views, wires the listeners, then init adds the three fragments and sends a first query
 * with the default coordinates and forceRefresh true. Every query goes through fetchWeather, whose
 * success callback stores the response in weatherResponse and calls bindWeatherData to fill the
 * area label, the fragments and the two index lists. A place picked in SearchCityActivity comes
 * back through onActivityResult, which compares it with currentCityName or locationId and queries
 * again only when something changed. Back and remeasure both leave for TemperatureMeasureActivity.
 */
package app.identify.searchcity;

import app.identify.pub.ui.pub.city.search.SearchCityActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obmeren.app.bean.WeatherResponse;
import com.obmeren.app.bean.BannerItem;
import app.identify.main.ui.main.adapter.IndexBannerAdapter;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.tcbchmsl9.drvcohjss9.dialog.WeatherIndexDialog;
import app.identify.fragment.HumidityFragment;
import app.identify.fragment.AirPressureFragment;
import app.identify.fragment.TemperatureFragment;
import app.tools.identify.R;
import app.dialog2.BaseDialogActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sdk.ApiClient;


import app.util3.ToastUtil;

import ai.vision.WeatherApi;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TemperatureResultActivity extends BaseDialogActivity {

    private static final String TAG = "TemperatureResult";
    private ImageView backImage;
    private TextView areaText;
    private TextView changeText;
    private RadioGroup tabGroup;
    private RadioButton thermometerRadio;
    private RadioButton airPressureRadio;
    private RadioButton humidityRadio;
    private FrameLayout fragmentContainer;
    private Banner indexBanner;
    private TextView remeasureText;
    private WeatherIndexDialog weatherIndexDialog;


    /**
     * Name from the last location pick; compared in onActivityResult to skip repeat queries and
     * passed to the picker.
     */
    private String currentCityName;
    /**
     * Id of the shown place as a string; set from city picks and overwritten by each bound
     * response, so later city picks are compared against the id the response carried.
     */
    private String locationId;
    private IndexBannerAdapter indexAdapter;
    /**
     * Items shown in the banner, at most three; null until a response with an index map is bound.
     */
    private List<BannerItem> indexItems;
    /**
     * Items handed to WeatherIndexDialog, at most seven.
     */
    private List<BannerItem> dialogIndexItems;
    private TemperatureFragment temperatureFragment;
    private AirPressureFragment airPressureFragment;
    private HumidityFragment humidityFragment;
    /**
     * Tab fragments in the order temperature, air pressure, humidity; a fragment's list position
     * must match the index the tab listener picks for its button.
     */
    private List<Fragment> fragments;
    /**
     * Default coordinates for the first query; replaced when the picker returns a location and
     * sent back to the picker as the current position.
     */
    private String latitude = "22.99657";
    private String longitude = "113.32713";
    private boolean isLoaded = false;
    /**
     * Last non-null response; bindWeatherData reads only this field.
     */
    private WeatherResponse weatherResponse;
    /**
     * Set after a city pick so the next location pick queries again even if its name equals
     * currentCityName; cleared when that query is sent.
     */
    private boolean forceRefresh = false;

    @Override
    public int getLayoutId() {

        return R.layout.pub_identify_4_activity_temperature_result;
    }

    @Override
    public int getMainThemeColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable Bundle savedState) {

        // Order matters: listeners need the bound views, and init uses the banner and container.
        bindViews();
        setListeners();
        init();
    }

    private void bindViews(){

        backImage = findViewById(R.id.iv_back);
        areaText = findViewById(R.id.tv_area);
        changeText = findViewById(R.id.tv_change);
        tabGroup = findViewById(R.id.rg_group);
        thermometerRadio = findViewById(R.id.rb_thermometer);
        airPressureRadio = findViewById(R.id.rb_air_pressure);
        humidityRadio = findViewById(R.id.rb_humidity);
        fragmentContainer = findViewById(R.id.fl_container);
        indexBanner = findViewById(R.id.weather_index_banner);
        remeasureText = findViewById(R.id.tv_remeasure);
    }

    private void setListeners(){

        QfqFunctionUtil.setClickEvent(backImage,()->onBackClicked());
        QfqFunctionUtil.setClickEvent(changeText,()->onChangeClicked());
        QfqFunctionUtil.setClickEvent(areaText,()->onAreaClicked());

        // Enlarges the checked tab's text and shrinks the others, then shows the fragment at the
        // matching list index and hides the rest.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (group != null) {
                    // 遍历所有 RadioButton 调整文字大小
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View child = group.getChildAt(i);
                        if (child instanceof RadioButton) {
                            RadioButton radioButton = (RadioButton) child;
                            if (radioButton.getId() == checkedId) {
                                // 选中的 RadioButton 调整为 18sp
                                radioButton.setTextSize(18);
                            } else {
                                // 未选中的 RadioButton 调整为 16sp
                                radioButton.setTextSize(16);

                            }
                        }
                    }
                }

                // Maps button ids to positions in fragments; an unknown id stays -1, so the check
                // below skips switching.
                int selectedIndex = -1;
                if (checkedId == R.id.rb_thermometer) {
                    selectedIndex = 0;
                } else if (checkedId == R.id.rb_air_pressure) {
                    selectedIndex = 1;
                } else if (checkedId == R.id.rb_humidity) {
                    selectedIndex = 2;
                }

                if (selectedIndex != -1 && fragments != null && selectedIndex < fragments.size()) {
                    FragmentUtils.showHide(selectedIndex, fragments);
                }


                // Every tab switch is reported under the same event, with the action carried in
                // the desc param.
                QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "clickTab").send();

            }
        });

        QfqFunctionUtil.setClickEvent(remeasureText,()->onRemeasureClicked());


    }

    private void init(){

        // indexItems is still null here; bindWeatherData fills it later and hands it over with
        // setDatas.
        indexAdapter = new IndexBannerAdapter(indexItems);

        indexBanner.setAdapter(indexAdapter);

        indexAdapter.setOnBannerClickListener(new IndexBannerAdapter.OnBannerClickListener() {
            @Override
            public void onClick() {

                showWeatherIndexDialog();
            }
        });


        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "resultPge").send();


        // Null checks keep existing fragments if init runs again, and the list is cleared before
        // refilling so it never holds duplicates.
        if (temperatureFragment == null) {
            temperatureFragment = new TemperatureFragment();
        }
        if (airPressureFragment == null) {
            airPressureFragment = new AirPressureFragment();
        }
        if (humidityFragment == null) {
            humidityFragment = new HumidityFragment();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        fragments.clear();
        fragments.add(temperatureFragment);
        fragments.add(airPressureFragment);
        fragments.add(humidityFragment);

        // 使用 FragmentUtils.add 添加到容器
        FragmentUtils.add(getSupportFragmentManager(), fragments, fragmentContainer.getId(),0);




        // The dialog opened here is closed by dismissDialog in both fetchWeather callbacks; the
        // first query that follows uses forceRefresh true, which prefixes the area label with the
        // default-city text.
        showDefaultDialog();
        // 首次请求显示为默认城市
        fetchWeather(null, null, null, latitude, longitude, true);
    }

    private void onBackClicked() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "clickback").send();

        // navigateHome finishes this activity, so back goes to the measure screen rather than to
        // whatever started this one.
        navigateHome();
    }

    /**
     * The change label and the area label both open the same picker.
     */
    private void onChangeClicked() {
        openCityPicker();
    }

    private void onAreaClicked() {
        openCityPicker();
    }




    private void onRemeasureClicked() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "remeasureTemper").send();

        navigateHome();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5000 is the request code openCityPicker uses; only result code 5001 with data is
        // handled, anything else is ignored.
        if (requestCode == 5000 && resultCode == 5001 && data != null) {
            int type = data.getIntExtra("type", -1);
            int _locationId = data.getIntExtra("locationId", -1);
            String locationName = data.getStringExtra("locationName");
            String _latitude = data.getStringExtra("latitude");
            String _longitude = data.getStringExtra("longitude");

            // Type 1 is a location pick; the coordinates are replaced whenever both are non-empty,
            // but a query goes out only when no name is known yet, the name changed, or
            // forceRefresh is pending.
            if (type == 1) {
                //选择的是定位
                if (!StringUtils.isEmpty(_latitude) && !StringUtils.isEmpty(_longitude)) {
                    latitude = _latitude;
                    longitude = _longitude;

                    if(StringUtils.isEmpty(currentCityName)){
                        currentCityName = locationName;
                        requestWeather(null, null, null, latitude, longitude);
                    }
                    else{

                        // Example: after a city pick set forceRefresh, a location pick whose name
                        // equals currentCityName still queries and clears the flag; with the flag
                        // clear it queries nothing.
                        if(!StringUtils.isEmpty(locationName) && (!currentCityName.equals(locationName) || forceRefresh)){
                            forceRefresh = false;
                            currentCityName = locationName;
                            requestWeather(null, null, null, latitude, longitude);
                        }
                    }


                }
            } else if (type == 2 || type == 3) {
                //选择的是城市

                if(_locationId != -1){

                    // Types 2 and 3 are city picks identified by an int id; an id of -1 means none
                    // was sent and nothing happens.
                    boolean cityChanged = false;

                    // With no stored id the new one is taken at once; otherwise the id is compared
                    // as text, e.g. stored "101" against picked 101 returns early with no query.
                    if(StringUtils.isEmpty(locationId) ){
                        locationId = _locationId + "";
                        forceRefresh = true;
                        requestWeather(locationId, locationName, null, null, null);
                        cityChanged = true;
                    }
                    else{
                        String lid = _locationId + "";
                        if(locationId.equals(lid)){
                            return;
                        }
                        locationId = lid;
                        cityChanged = true;
                    }

                    if(cityChanged){

                        // Setting forceRefresh here makes the next location pick query even when
                        // its name matches currentCityName.
                        forceRefresh = true;
                        requestWeather(locationId, locationName, null,null, null);
                    }

                }



            }
        }
    }

    /**
     * 显示天气指数弹窗
     */
    private void showWeatherIndexDialog() {
        // One dialog instance is reused; isAdded stops a second show while it is up, and the
        // destroyed check skips showing once the manager is gone.
        if (weatherIndexDialog == null) {
            weatherIndexDialog = new WeatherIndexDialog();
        }

        // 检查Activity状态，避免在Activity销毁时显示Dialog
        if (!getSupportFragmentManager().isDestroyed()) {
            // 检查Dialog是否已经显示
            if (!weatherIndexDialog.isAdded()) {

                // dialogIndexItems stays null until a response with an index map has been bound.
                weatherIndexDialog.showWithItems(getSupportFragmentManager(), "weatherIndexDialog", dialogIndexItems);
            }
        }

    }




    /**
     * The parameter, not the field, picks the label: true gives the default-city prefix followed
     * by city, falling back to area; false gives area, falling back to location name. With both
     * empty the label is only the prefix, or empty.
     */
    private void bindWeatherData(boolean forceRefresh){

        if(weatherResponse != null){

            //城市id
            locationId = weatherResponse.getLocationId();

            StringBuilder stringBuilder = new StringBuilder();

            if(forceRefresh){
                stringBuilder.append("默认城市：");
            }

            if(weatherResponse.getResult() != null){

                if(forceRefresh){
                    if(!StringUtils.isEmpty(weatherResponse.getResult().getCity())){
                        stringBuilder.append(weatherResponse.getResult().getCity());
                    }
                    else if(!StringUtils.isEmpty(weatherResponse.getResult().getArea())){
                        stringBuilder.append(weatherResponse.getResult().getArea());
                    }
                }
                else{
                    if(!StringUtils.isEmpty(weatherResponse.getResult().getArea())){
                        stringBuilder.append(weatherResponse.getResult().getArea());
                    }
                    else if(!StringUtils.isEmpty(weatherResponse.getLocationName())){
                        stringBuilder.append(weatherResponse.getLocationName());
                    }
                }

                areaText.setText(stringBuilder.toString() + "");

            }



            if (weatherResponse.getResult() != null) {
                //气温
                if (temperatureFragment != null && temperatureFragment.isAdded()) {

                    temperatureFragment.setTemperature(weatherResponse.getResult().getTemperature());
                }

                //气压

                if(airPressureFragment != null && airPressureFragment.isAdded()){

                    airPressureFragment.setData(weatherResponse.getResult().getAir_press());
                }

                //湿度

                if(humidityFragment != null && humidityFragment.isAdded()){

                    humidityFragment.updateHumidity(weatherResponse.getResult().getHumidity());
                }
            }

            // Real feel comes from the weatherFacts chain; any null link sends null to
            // setBodyFeeling instead.
            if(weatherResponse.getWeatherFacts() != null
                    && weatherResponse.getWeatherFacts().getData() != null
                    && weatherResponse.getWeatherFacts().getData().getCondition() != null) {

                //体感
                if (temperatureFragment != null && temperatureFragment.isAdded()) {
                    temperatureFragment.setBodyFeeling(weatherResponse.getWeatherFacts().getData().getCondition().getRealFeel());
                }

            }
            else{

                temperatureFragment.setBodyFeeling(null);
            }




        }

        if (weatherResponse != null && weatherResponse.getResult() != null
                && weatherResponse.getResult().getIndex() != null) {

            // Entries are copied in the map's iteration order, each item tagged with its key; null
            // values stay in the list as null entries.
            List<BannerItem> list = new ArrayList<>();
            Map<String, BannerItem> map = weatherResponse.getResult().getIndex();
            for (Map.Entry<String, BannerItem> entry : map.entrySet()) {

                BannerItem bannerItem = entry.getValue();
                if(bannerItem != null){

                    bannerItem.setKey(entry.getKey());
                }

                list.add(bannerItem);
            }

            if(indexItems == null){
                indexItems = new ArrayList<>();
            }

            indexItems.clear();

            if(dialogIndexItems == null){

                dialogIndexItems = new ArrayList<>();
            }
            dialogIndexItems.clear();

            // Trace with 10 entries: i 0 to 2 go to both lists, i 3 to 6 only to the dialog list,
            // i 7 breaks, so the banner gets 3 and the dialog 7; with 2 entries both lists get 2.
            for (int i = 0; i < list.size(); i++) {

                if (i < 3) {
                    indexItems.add(list.get(i));
                }
                if(i >= 7){
                    break;
                }
                dialogIndexItems.add(list.get(i));
            }


            //更新一下
            if(indexAdapter != null){

                // The adapter receives the same list object each time, refilled in place, then
                // redraws.
                indexAdapter.setDatas(indexItems);
                indexAdapter.notifyDataSetChanged();
            }
        }



    }




    /**
     * Picker-driven queries always pass forceRefresh false, so the label shows area or location
     * name without the default-city prefix.
     */
    private void requestWeather(String _locationId, String locationName, String areacode,String _latitude, String _longitude){

        fetchWeather(_locationId, locationName, areacode,_latitude, _longitude,false);



    }

    private void navigateHome() {

        // loadInterAd is sent as true to the measure screen, as it is to the picker.
        Intent intent = new Intent(this, TemperatureMeasureActivity.class);
        intent.putExtra("loadInterAd", true);
        startActivity(intent);
        finish();
    }


    /**
     * Callers send either an id and name or coordinates, with the others null; the forceRefresh
     * parameter shadows the field and is what reaches bindWeatherData.
     */
    private void fetchWeather(String locationId, String locationName, String areacode, String latitude, String longitude, boolean forceRefresh) {

        WeatherApi.getInstance().queryLocationWeather(locationId, locationName, areacode, latitude, longitude,
                new ApiClient.RequestCallback<WeatherResponse>() {
                    @Override
                    public Class<WeatherResponse> getClazz() {
                        return WeatherResponse.class;
                    }

                    @Override
                    public void onSuccess(WeatherResponse response) {

                        // A null response leaves the previous weatherResponse and screen
                        // unchanged; the dialog is closed either way.
                        if(response != null){

                            weatherResponse = response;

                            bindWeatherData(forceRefresh);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onError(String errMsg) {
                        dismissDialog();

                        // Empty error messages produce no toast.
                        if(!StringUtils.isEmpty(errMsg)){
                            ToastUtil.showToast(errMsg);
                        }

                    }
                });
    }




    /**
     * Sends the current name and coordinates to the picker; its answer arrives in onActivityResult
     * under request code 5000.
     */
    private void openCityPicker() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "changeCity").send();

        Intent intent = new Intent(this, SearchCityActivity.class);
        intent.putExtra("loadInterAd", true);
        intent.putExtra("currentLocationCityName", currentCityName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, 5000);
    }

}
