/*
 * Hosts an AirPressureView and passes it a string reading, holding the reading back while the
 * fragment is hidden. setData always stores the latest value. It applies the value at once when
 * visible2 is true; otherwise it sets pendingUpdate. onHiddenChanged updates visible2 and, on
 * becoming shown with an update pending, applies the stored value once. onCreateView binds the
 * view first, and until then the null checks keep any value from reaching a view.
 */
package app.identify.fragment;

import android.os.Bundle;

import app.core.common.base.activity.BaseFragment;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.airpressure.AirPressureView;
import app.toolbox.identify.AppResources;

public class AirPressureFragment extends BaseFragment {

    private AirPressureView airPressureView;
    private String pendingData;
    /**
     * Starts false, so any value set before the first onHiddenChanged(false) is held and applied
     * only when the fragment is shown.
     */
    private boolean visible2;
    private boolean pendingUpdate = false;

    public AirPressureFragment() {
        log4(false);
        visible2 = false;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_air_pressure;
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initView();
        log4(false);
        initData();
        initListeners();
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        log4(false);
        String message = "气压onFragmentVisible--->" + isVisible;
        log4(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        log4(true);
        String message = "气压onHiddenChanged--->" + hidden;
        // For example, setData("1013") while hidden, then onHiddenChanged(false): visible2 becomes
        // true, the pending flag is cleared and the view receives "1013".
        this.visible2 = !hidden;
        if (visible2 && pendingUpdate) {
            pendingUpdate = false;
            log4(false);
            if (airPressureView != null) {
                airPressureView.setData(pendingData);
            }
        }
        log4(false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        airPressureView = (AirPressureView) findViewById(AppResources.id.air_pressure_view);
    }

    public void setData(String ss) {
        // Overwritten on every call, so two calls while hidden leave only the second value to be
        // applied.
        pendingData = ss;
        log4(false);
        if (visible2) {
            // If the fragment is visible but the view is not bound yet, the value stays in
            // pendingData. pendingUpdate is not set, so it is not replayed later.
            if (airPressureView != null) {
                airPressureView.setData(pendingData);
            }
        } else {
            // Fragment 还未可见，先保存数据，待可见时再应用
            log4(false);
            pendingUpdate = true;
        }
    }

    private void initListeners() {
    }
    private void initData() {

    }

    public static String log4(boolean flag) {
        return "stfqyob";
    }
}
