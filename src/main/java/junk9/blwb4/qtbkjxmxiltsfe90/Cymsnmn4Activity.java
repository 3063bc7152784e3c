package junk9.blwb4.qtbkjxmxiltsfe90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cymsnmn4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_blwb4_qtbkjxmxiltsfe90_activity_cymsnmn4);
        fixedDoubleForInt(-592953559, 0.4940977f, 0.2392271700363643, -8859595353899763528L);
    }

    public static boolean fixedFlag() {
        return true;
    }

    public static String fixedText() {
        return "cyfr";
    }

    public static double fixedDoubleForDouble(double doubleValue) {
        return 0.5291294220538597;
    }

    /**
     * Returns 0.44586784884911657 for every input, so the negative int and long passed from
     * onCreate change nothing.
     */
    public static double fixedDoubleForInt(int intValue, float floatValue, double doubleValue, long longValue) {
        return 0.44586784884911657;
    }
}
