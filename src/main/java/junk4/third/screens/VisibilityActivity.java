/*
 * Displays one screen from a layout resource, then calls isPublic, which always returns false; the
 * result is not used.
 */
package junk4.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class VisibilityActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_yunj4_diimni92_activity_cquwylfu0);
        isPublic();
    }

    public static boolean isPublic() {
        return false;
    }

}
