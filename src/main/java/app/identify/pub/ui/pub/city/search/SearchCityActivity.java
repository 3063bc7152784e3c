/*
 * Lets the user pick a city, either from a grid of hot cities loaded when the screen opens or from
 * a keyword search, and hands the choice back to the caller with result code 5001. onInit reads
 * the intent extras, binds the views, wires the listeners, then init sets up both lists and starts
 * the hot-city request; an interstitial ad is shown afterwards when requested. The ConstraintSet
 * cloned from the root layout records which panel is visible. A successful search switches to the
 * result panel, and the cancel button either switches back or closes the screen. Every network
 * request opens the loading dialog, and each of its callbacks closes it again.
 */
package app.identify.pub.ui.pub.city.search;

import android.content.Intent;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.pub.R;
import com.obmeren.app.bean.CitySearchResponse;
import com.obmeren.app.bean.CityInfo;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;
import app.identify.main.ui.main.adapter.SearchCityAdapter;
import app.identify.main.ui.main.adapter.HotCityAdapter;
import loading.dialog.LoadingDialog;
import app.dialog2.BaseDialogActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ads.util.AdListeners;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import listener.HotCityListener;

import ai.vision.WeatherApi;

import popup.config.AdDialog;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * desc：搜索城市页面
 */
public class SearchCityActivity extends BaseDialogActivity {

    private String currentCityName;//当前的城市名称
    private String currentLatitude;//纬度
    private String currentLongitude;//经度
    /**
     * Defaults to false when the extra is absent, so no ad is shown unless the caller asks for
     * one.
     */
    private boolean loadInterAd;//是否加载插屏广告

    private ConstraintLayout rootLayout;
    private ImageView searchIcon;
    private EditText searchEditText;
    private TextView cancelText;

    private LinearLayout hotCityLayout;
    private RecyclerView hotCityList;

    private RelativeLayout searchResultLayout;
    private RecyclerView searchResultList;
    private TextView noResultText;

    /**
     * Serves both as the layout applied to rootLayout and as the record of panel visibility that
     * onBackClicked reads, instead of reading the views themselves.
     */
    private ConstraintSet constraintSet;

    private HotCityAdapter hotCityAdapter;
    private SearchCityAdapter searchResultAdapter;

    /**
     * Created once and reused: every hot-city load clears and refills this same list before
     * handing it to the adapter.
     */
    private List<CityInfo> cityList;

    private LocationListener locationListener;
    private LoadingDialog progressDialog;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Missing extras leave the three strings null and loadInterAd false; the view steps below
        // must run in this order because setListeners and init dereference the fields bindViews
        // fills.
        if (getIntent() != null) {
            currentCityName = getIntent().getStringExtra("currentLocationCityName");
            currentLatitude = getIntent().getStringExtra("latitude");
            currentLongitude = getIntent().getStringExtra("longitude");
            loadInterAd = getIntent().getBooleanExtra("loadInterAd", false);
        }
        bindViews();
        setListeners();
        init();
        if (loadInterAd) {
            showInterstitialAd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_search_city;
    }

    //状态栏颜色（黑色）
    @Override
    public int getMainThemeColor() {
        // -16777216 is 0xFF000000 as a signed ARGB int, that is fully opaque black.
        return -16777216;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.cl_parent);
        searchIcon = findViewById(R.id.iv_search_icon);
        searchEditText = findViewById(R.id.et_search);
        cancelText = findViewById(R.id.tv_cancel);
        hotCityLayout = findViewById(R.id.ll_hot_city);
        hotCityList = findViewById(R.id.rv_hot_city);
        searchResultLayout = findViewById(R.id.rl_search_result);
        searchResultList = findViewById(R.id.rv_search_result);
        noResultText = findViewById(R.id.tv_no_result);
        constraintSet = new ConstraintSet();
        // Cloning captures the inflated constraints and visibilities, so later applyTo calls
        // rewrite the whole root layout from this copy; it must happen after the layout is set.
        constraintSet.clone(rootLayout);
    }

    private void setListeners() {
        //返回
        QfqFunctionUtil.setClickEvent(cancelText, this::onBackClicked);
        //搜索
        QfqFunctionUtil.setClickEvent(searchIcon, this::onSearchClicked);
        //软键盘如果后面是搜索，点搜索
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The search action is consumed (true) even when the text is empty, so the keyboard
            // stays up and a hint toast appears; any other action returns false and keeps the
            // default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEditText != null) {
                    // Trimming means input of only spaces counts as empty and triggers the hint
                    // instead of a request.
                    String key = searchEditText.getText().toString().trim();
                    if (!StringUtils.isEmpty(key)) {
                        KeyboardUtils.hideSoftInput(SearchCityActivity.this);
                        searchCities(key);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_search_city_hint));
                    }
                }
                return true;
            }
            return false;
        });
    }

    private void init() {
        //热门城市
        hotCityList.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.setListener(new HotCityListener() {
            @Override
            public void onCityClick(CityInfo city) {
                if (city != null) {
                    // setHotCityData stamps type 2 on every loaded hot city, so in practice any
                    // non-null tapped item passes this check and is returned as type 2.
                    if (city.getType() == 2) {//热门城市
                        returnLocation(2, city.getLocationId(), city.getLocationName(), null, null);
                    }
                }
            }
        });
        hotCityList.setAdapter(hotCityAdapter);
        // Adds 10dp of spacing between cells of the three-column grid.
        hotCityList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));

        //搜索结果列表
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchCityAdapter();
        searchResultAdapter.setOnCityClickListener(new HotCityListener() {
            @Override
            public void onCityClick(CityInfo city) {
                if (city != null) {
                    // Search results are returned as type 3; neither path passes coordinates, so
                    // latitude and longitude always arrive as null extras.
                    returnLocation(3, city.getLocationId(),
                            city.getLocationName(), null, null);
                }
            }
        });
        searchResultList.setAdapter(searchResultAdapter);
        searchResultList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //加载热门城市
        loadHotCities();
    }

    //显示热门城市
    private void setHotCityData(CitySearchResponse response) {
        // The adapter always receives the same list instance; clearing first ensures a reload
        // replaces items rather than appending.
        if (cityList == null) cityList = new ArrayList<>();
        cityList.clear();
        // A null or empty response, which is also what the error path passes, leaves the grid
        // empty but still closes the loading dialog.
        if (response != null && response.getResult() != null && response.getResult().size() > 0) {
            for (CityInfo city : response.getResult()) {
                city.setType(2);
                city.setViewType(R.layout.pub_identify_4_item_layout_hot_city);
                cityList.add(city);
            }
        }
        hotCityAdapter.setItems(cityList);
        dismissDialog();
    }

    //搜索城市
    private void searchCities(String cityName) {
        showDefaultDialog();
        if (searchResultAdapter != null) {
            // Old results are dropped before the request starts, so a failed search leaves the
            // result list empty rather than showing the previous keyword's cities.
            searchResultAdapter.clearCities();
        }
        // searchLuckyDraw is the call used here for the keyword lookup; the callback's getClazz
        // tells the client which type to parse the response into.
        WeatherApi.getInstance().searchLuckyDraw(cityName, new ApiClient.RequestCallback<CitySearchResponse>() {
            @Override
            public Class<CitySearchResponse> getClazz() {
                return CitySearchResponse.class;
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                dismissDialog();
            }

            @Override
            public void onSuccess(CitySearchResponse response) {
                // The result panel replaces the hot-city panel on every success, even an empty
                // one, so the cancel button afterwards steps back instead of closing.
                constraintSet.setVisibility(hotCityLayout.getId(), View.GONE);
                constraintSet.setVisibility(searchResultLayout.getId(), View.VISIBLE);
                constraintSet.applyTo(rootLayout);
                // Example: an empty result list hides the RecyclerView and shows the no-result
                // text, while the panel itself stays visible.
                if (response == null || response.getResult() == null || response.getResult().size() <= 0) {
                    searchResultList.setVisibility(View.GONE);
                    noResultText.setVisibility(View.VISIBLE);
                } else {
                    searchResultList.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                    searchResultAdapter.setCities(response.getResult());
                }
                dismissDialog();
            }
        });
    }

    //加载热门城市
    private void loadHotCities() {
        showDefaultDialog();
        WeatherApi.getInstance().loadHotTopicCity(new ApiClient.RequestCallback<CitySearchResponse>() {
            @Override
            public Class<CitySearchResponse> getClazz() {
                return CitySearchResponse.class;
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                // Passing null reuses the empty-data branch, which clears the grid and closes the
                // loading dialog opened in loadHotCities.
                setHotCityData(null);
            }

            @Override
            public void onSuccess(CitySearchResponse response) {
                setHotCityData(response);
            }
        });
    }

    //返回操作
    private void onBackClicked() {
        //如果还在结果页，点击应该返回到热门城市界面
        if (constraintSet.getVisibility(searchResultLayout.getId()) == View.VISIBLE) {
            // Reverses the switch made in searchCities and clears the old results and the typed
            // keyword, so the next search starts fresh.
            constraintSet.setVisibility(searchResultLayout.getId(), View.GONE);
            constraintSet.setVisibility(hotCityLayout.getId(), View.VISIBLE);
            constraintSet.applyTo(rootLayout);
            if (searchResultAdapter != null) {
                searchResultAdapter.clearCities();
            }
            searchEditText.setText("");
        } else {
            //关闭界面
            finish();
        }
    }

    //搜索操作
    private void onSearchClicked() {
        // Same empty-input rule as the keyboard search action: the trimmed text must be non-empty
        // before a request is sent.
        String key = searchEditText.getText().toString().trim();
        if (StringUtils.isEmpty(key)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_search_city_hint));
            return;
        }
        searchCities(key);
    }

    //返回结果
    private void returnLocation(int type, int locationId, String locationName, String latitude, String longitude) {
        // Every choice ends here: the extras are packed, result code 5001 is set rather than
        // RESULT_OK, and the screen closes, so the caller must compare against 5001.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("locationId", locationId);
        intent.putExtra("locationName", locationName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        setResult(5001, intent);
        finish();
    }

    //显示插屏广告
    private void showInterstitialAd() {
        // The ad appears only when the app info reports enabled and an ad service exists; the tag
        // labels the dialog, and the empty listener ignores visibility changes.
        if (ServiceManager.getAppInfo().isEnabled()) {
            if (ServiceManager.getAdService() != null) {
                AdDialog adDialog = new AdDialog(this);
                adDialog.setTag("clickTab_interaction");
                ServiceManager.getAdService().showInterstitial(adDialog, new AdListeners.BannerListener() {
                    @Override
                    public void onVisibilityChanged(boolean isVisible) {

                    }
                });
            }
        }
    }
}
