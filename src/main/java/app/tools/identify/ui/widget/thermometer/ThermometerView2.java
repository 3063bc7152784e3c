/*
 * Inflates a layout holding a ThermometerView and two text views, then forwards values to them. An
 * integer temperature goes to both the thermometer and a formatted label, and a feels-like string
 * goes to its own label.
 */
package app.tools.identify.ui.widget.thermometer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tools.identify.R;

import com.blankj.utilcode.util.StringUtils;

/**
 * 温度计
 */
public class ThermometerView2 extends RelativeLayout {

    private ThermometerView thermometer;
    private TextView temperatureText;
    private TextView bodyTemperatureText;

    public ThermometerView2(Context context) {
        this(context, null);
    }

    public ThermometerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThermometerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children are added directly to this layout before
        // the lookups below.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layou_thermometer_parent_view, this, true);
        thermometer = (ThermometerView) findViewById(R.id.thermometer_view);
        temperatureText = (TextView) findViewById(R.id.tv_temperature);
        bodyTemperatureText = (TextView) findViewById(R.id.tv_body_temperature);
    }

    /**
     * 体感温度
     */
    public void setBodyFeelingTemperature(String bodyFeelingTemperature) {
        // An empty value still fills the format string, with an empty argument, so the label text
        // is replaced rather than left as it was.
        if (bodyTemperatureText != null) {
            if (!StringUtils.isEmpty(bodyFeelingTemperature)) {
                bodyTemperatureText.setText(String.format(getResources().getString(R.string.pub_identify_body_feeling_temperature), bodyFeelingTemperature));
            } else {
                bodyTemperatureText.setText(String.format(getResources().getString(R.string.pub_identify_body_feeling_temperature), ""));
            }
        }
    }

    /**
     * Sends the same value to the thermometer drawing and to the label, which formats it as a
     * string argument. Either view is skipped if the layout lookup found none.
     */
    public void setTemperatureValue(int temperatureValue) {
        if (thermometer != null) {
            thermometer.setCurrentTempValue(temperatureValue);
        }

        if (temperatureText != null) {
            temperatureText.setText(String.format(getResources().getString(R.string.pub_identify_temperature), temperatureValue + ""));
        }
    }

}
