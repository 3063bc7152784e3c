/*
 * Shows one layout after calling a static method whose body is empty, so the call changes nothing
 * before the layout is set.
 */
package junk3.swtu9.lxffxaigk123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cxjpkrx4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyLayoutHint( 0.57693845F , 0.7085755531698266D , true );
        setContentView(R.layout.junk3_swtu9_lxffxaigk123_activity_cxjpkrx4);
    }

    /**
     * The three arguments are accepted and dropped.
     */
    public static void applyLayoutHint( float weight , double factor , boolean enabled ){
    }
}
