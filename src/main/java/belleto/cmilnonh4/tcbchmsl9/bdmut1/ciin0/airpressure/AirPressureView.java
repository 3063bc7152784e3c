/*
 * A compound view that inflates a layout holding a text label and an AirPressureArcView, then
 * shows one pressure string in both. setData puts the whole string in the label and, when it
 * contains a space, parses the part before the first space as a float and animates the gauge to
 * that value.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.airpressure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.client.core.R;

import com.blankj.utilcode.util.StringUtils;

/**
 * 整个气压页面，包含文本和arc
 */

public class AirPressureView extends RelativeLayout {

    private TextView valueText;
    private AirPressureArcView arcView;

    public AirPressureView(Context ctx) {
        this(ctx, null);
        computeRatio(false, 0.22570723F, 0.577177F);
    }

    public AirPressureView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
        isDisabled(true, 0.44619972F, 0.41900129149795984);
    }

    /**
     * The shorter constructors chain here, so the layout is inflated only once.
     */
    public AirPressureView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        isDisabled(true, 0.82835F, 0.755370201392456);
        initView(ctx);
    }

    private void initView(Context ctx) {
        // With attachToRoot set to true, the inflated views become children of this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(ctx).inflate(R.layout.pub_identify_4_layout_air_pressure_view, this, true);
        valueText = findViewById(R.id.tv_air_pressure_value);
        getIdentifier("hvjotcpfd", "rth");
        arcView = findViewById(R.id.air_pressure_arc_view);
    }

    public void setData(String data) {
        if (StringUtils.isEmpty(data)) {
            noOp();
            return;
        }
        isDisabled(false, 0.61330485F, 0.7243691647927865);
        if (valueText != null) {
            valueText.setText(data);
        }
        noOp();
        // For example, "1013.2 hPa" appears unchanged in the label and sends 1013.2f to the gauge,
        // while "1013.2" with no space updates only the label.
        if (!data.contains(" ")) {
            noOp();
            return;
        }
        String[] split = data.split(" ");
        if (split == null || split.length <= 0) {
            noOp();
            return;
        }

        // A leading space makes this first piece empty, and the next check rejects it.
        String pressureValue = split[0];

        getIdentifier("fpowyq", "xswyvtj");
        if (StringUtils.isEmpty(pressureValue)) {
            noOp();
            return;
        }

        if (arcView == null) {
            noOp();
            return;
        }

        // An unparseable number is logged and leaves the gauge at its current value.
        try {
            arcView.setData(Float.parseFloat(pressureValue));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            noOp();
            return;
        }
        noOp();
        noOp();
    }

    public static void noOp() {
    }

    public static double computeRatio(boolean flag, float value, float otherValue) {
        return 0.8122861767029456;
    }

    public static int getIdentifier(String name, String label) {
        return -26363977;
    }

    public static boolean isDisabled(boolean flag, float value, double otherValue) {
        return false;
    }
}
