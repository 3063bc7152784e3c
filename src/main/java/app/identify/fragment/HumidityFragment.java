/*
 * Fragment showing humidity text in a HumidityView, holding back updates while hidden.
 * updateHumidity always stores the newest value and either pushes it now or marks it pending.
 * onHiddenChanged(false) flushes the stored value. fragmentVisible changes only in
 * onHiddenChanged, so updates before the first such call are deferred.
 */
package app.identify.fragment;

import android.os.Bundle;

import app.core.common.base.activity.BaseFragment;
import app.module.identify.ui.widget.humidity.HumidityView;
import app.modules.identify.ResourceIds;

public class HumidityFragment extends BaseFragment {
    private HumidityView humidityView;
    private String humidityData;
    /**
     * Set when an update arrives while hidden and cleared once it has been shown.
     */
    private boolean pendingUpdate = false;
    private boolean fragmentVisible = false;

    
    @Override
    public int getContentLayoutId() {
        return ResourceIds.layout.pub_identify_4_fragment_humidity;

    }
    
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        initData();
        initListeners();
    }
    
    private void initViews() {
        humidityView = findViewById(ResourceIds.id.humidity_view);
    }
    
    private void initData() {
    }
    
    private void initListeners() {
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        String content = "湿度onFragmentVisible--->"+visible;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String content = "湿度onHiddenChanged--->"+hidden;

        // This is the only place visibility is tracked; onFragmentVisible does not change it.
        fragmentVisible = !hidden;
        
        // 当 Fragment 变为可见时，处理待处理的更新
        if (!hidden && pendingUpdate) {
            pendingUpdate = false;
            if (humidityView != null) {
                // Several updates made while hidden collapse into the last one, since only
                // humidityData is kept.
                humidityView.setHumidityData(humidityData);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 更新湿度数据
     */
    public void updateHumidity(String humidityText) {
        String content = "humidityData--->"+humidityText;

        // Stored even when shown at once, so a later flush never uses an older value.
        humidityData = humidityText;
        
        // 根据 Fragment 是否可见来决定立即更新还是延迟更新
        if (fragmentVisible) {
            // The view may be null before onCreateView runs, and then the value is just kept in
            // humidityData.
            if (humidityView != null) {
                humidityView.setHumidityData(humidityText);
            }
        } else {
            pendingUpdate = true;
        }
    }
}
