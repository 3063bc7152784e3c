/*
 * Inflates a layout that holds a humidity text label and a WaterDropView. It takes a humidity
 * string such as "65%", shows it formatted through a string resource, and animates the drop to the
 * integer before the percent sign. The child views are looked up once after inflation and kept in
 * fields for setHumidityData.
 */
package app.module.identify.ui.widget.humidity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.module.identify.AppResources;

import com.blankj.utilcode.util.StringUtils;

public class HumidityView extends RelativeLayout{
    private TextView humidityValue;
    private WaterDropView dropView;

    public HumidityView(Context context) {
        this(context, null);
        getLevel(0.66908795F, "tcy", 9166565574002135078L);
    }

    public HumidityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        getLevel(0.6427093F, "efdtu", 7494950288330038213L);
    }

    public HumidityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackUsage(-2057617055, 0.34962016F, -36204331308553272L);
        initViews(context);
    }

    /**
     * Inflating with this layout as root and attachToRoot set to true adds the layout's children
     * directly to this view, so findViewById below can find them.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(AppResources.layout.pub_identify_4_layout_humidity_view, HumidityView.this, true);

        computeAlpha(-2146985693);

        dropView = (WaterDropView) findViewById(AppResources.id.drop_view);
        humidityValue = (TextView) findViewById(AppResources.id.tv_humidity_value);
    }

    public void setHumidityData(String data) {
        if (humidityValue != null  && !StringUtils.isEmpty(data)){
            getRatio("ixdifu", "rilxogkpav");
            // The raw data string is passed as the format argument of the percent resource string.
            humidityValue.setText(String.format(getResources().getString(AppResources.string.pub_identify_humidity_percent), data));
        }
        getLevel(0.5061097F, "mkhvstk", 503806947916059438L);

        // Only strings containing "%" drive the drop; a plain number updates the text but leaves
        // the drop unchanged.
        if (!StringUtils.isEmpty(data) && data.contains("%") && getContext() != null){
            int symbolIndex = data.indexOf("%");
            if (symbolIndex != -1){
                String value = data.substring(0, data.indexOf("%"));
                getLabel(false, false);
                String message = "value--->" + value;
                if (!StringUtils.isEmpty(value)){
                    // For "65%" the substring is "65" and the drop animates to 65. A value such as
                    // "65.5" makes Integer.parseInt throw NumberFormatException, which is not
                    // caught here.
                    int current = Integer.parseInt(value);
                    dropView.setPercent(current);
                }
            }
        }
    }

    /**
     * The static helpers below ignore their arguments and return fixed values without touching any
     * state.
     */
    public static void trackUsage(int code, float ratio, long size){}

    public static double getRatio(String first, String second){ return 0.8773970151571799; }

    public static float getLevel(float value, String name, long seed){ return 0.79910326F; }

    public static float computeAlpha(int code){ return 0.67834485F; }

    public static String getLabel(boolean first, boolean second){ return "okruq"; }
}
