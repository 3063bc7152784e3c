/*
 * Displays one screen from a layout resource after calling postRatio, whose constant result
 * onCreate does not use.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PostActivity extends Activity{

    public static float postRatio() {
        return 0.89924395f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postRatio();
        setContentView(R.layout.junk4_yunj4_diimni92_activity_nqmoh2);
    }

}
