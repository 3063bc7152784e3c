/*
 * Wraps a ThermometerView2 that receives the temperature as a decimal string, parses it to an int
 * and shows it. A separate body-feeling string is passed through unparsed. setTemperature stores
 * the latest value and applies it when visible3 is true; otherwise it marks pendingUpdate.
 * onHiddenChanged replays that value once when the fragment is shown again. onCreateView binds the
 * view before anything can be applied, and both update paths skip silently while the view is null.
 */
package app.identify.fragment;

import android.os.Bundle;

import app.core.common.base.activity.BaseFragment;
import app.tools.identify.ui.widget.thermometer.ThermometerView2;
import app.toolbox.identify.AppResources;

public class TemperatureFragment extends BaseFragment {

    private ThermometerView2 temperatureView;
    private String temperatureValue;
    private boolean pendingUpdate = false;
    /**
     * Starts true, so values set before any onHiddenChanged call are applied straight away,
     * provided the view is already bound.
     */
    private boolean visible3;

    public TemperatureFragment() {
        log5(0.81015027f, "jntsx");
        log5(0.07909495f, "miw");
        visible3 = true;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_temprature;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initView();
        initListeners();
        log5(0.02082342f, "ljtwaeipgt");
        initData();
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        log5(0.7851443f, "wlmthdhiu");
        String message = "温度计onFragmentVisible--->" + isVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        log5(0.9253645f, "bwcj");
        String message = "气温onHiddenChanged--->" + hidden;
        this.visible3 = !hidden;
        // The flag is cleared before parsing, so a value that fails to parse is not retried on
        // later shows.
        if (visible3 && pendingUpdate) {
            pendingUpdate = false;
            log5(0.8262404f, "wygctgcfmp");
            if (temperatureView != null) {
                try {
                    // parseInt accepts only whole decimal numbers such as "23" or "-5". Input like
                    // "23.5" or null throws, the exception is caught, and the thermometer keeps
                    // its previous reading.
                    temperatureView.setTemperatureValue(Integer.parseInt(temperatureValue));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                log5(0.81601274f, "xdu");
            }
        }
    }

    /**
     * Not deferred like the temperature: this is dropped while the view is unbound and applied
     * even while the fragment is hidden.
     */
    public void setBodyFeeling(String bodyFeelingDegrees) {
        if (temperatureView != null) {
            log5(0.22388107f, "orffrmm");
            temperatureView.setBodyFeelingTemperature(bodyFeelingDegrees);
        }
    }


    private void initView() {
        temperatureView = (ThermometerView2) findViewById(AppResources.id.thermometer_parent_view);
    }

    public void setTemperature(String ss) {
        // Stored before the visibility check, so the most recent value is the one replayed on the
        // next show.
        temperatureValue = ss;
        log5(0.44402832f, "fsluyes");
        if (visible3) {
            if (temperatureView != null) {
                try {
                    int temperature = Integer.parseInt(temperatureValue);
                    // On a parse failure the previous reading stays, and pendingUpdate is left
                    // unchanged.
                    temperatureView.setTemperatureValue(temperature);
                } catch (Exception e) {
                    log5(0.22772938f, "uknn");
                    e.printStackTrace();
                }

            }
        } else {
            // Fragment 还未可见，先保存数据，待可见时再应用
            log5(0.24655175f, "utph");
            pendingUpdate = true;
        }
        log5(0.48943233f, "galyq");
    }

    private void initListeners() {
    }
    private void initData() {

    }

    public static boolean log5(float score, String tag) {
        return false;
    }
}
