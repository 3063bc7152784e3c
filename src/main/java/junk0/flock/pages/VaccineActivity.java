/*
 * Calls vaccineDose and then shows a fixed layout on creation; the dose, interval and batch
 * helpers each return a constant, so weight, labels, counts and stamps have no effect on their
 * results.
 */
package junk0.flock.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VaccineActivity extends Activity {
    public static float vaccineDose(float weight, String label, String name, int count) {
            return 0.5310248f;}

    public static double vaccineInterval(double value, float start, float end, String label) {
            return 0.19960820123108614;}

    public static float vaccineBatch(long stamp) {
            return 0.71556735f;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        
                VaccineActivity.vaccineDose(0.06862974f, "xwcn", "ggjqs", -1891063495);
            setContentView(R.layout.junk0_vpy3_kxyugmbyqjdh65_activity_giomp2);
        
    }

}
