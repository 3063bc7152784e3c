package junk6.alpha.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaPage2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned text is discarded, so the call has no effect on the view.
        fixedText();
        setContentView(R.layout.junk6_aobu3_puadhcwxylhmn28_activity_uffuwptdc2);

    }

    /**
     * Always returns the same literal.
     */
    public static String fixedText() {
        return "owpwx";
    }
}
