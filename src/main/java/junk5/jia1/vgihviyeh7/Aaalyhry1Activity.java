/*
 * Shows one screen from its layout resource, then fetches a fixed caption string and discards it,
 * so the caption never reaches the views.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aaalyhry1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_aaalyhry1);
        getCaption();
    }

    public static String getCaption() {
        return "vonypjgl";
    }

}
