/*
 * Inflates one screen layout after calling isPrimed, which returns true and whose result is not
 * used. The other helpers also return constants: isMatched is true for any input, while
 * encodeLabel and trimLabel return fixed strings.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qwjdhao7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrimed();
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_qwjdhao7);
    }
    public static String encodeLabel(int count, String label, boolean isVisible, float scale) { return "seryx"; }
    public static float offsetFor(int value, int offset, double multiplier) { return 0.544684f; }
    public static boolean isMatched(float ratio, long seed, float scale, String label) { return true; }
    /**
     * Returns the same string whatever label is passed, so its output never reflects the input's
     * length or content.
     */
    public static String trimLabel(String label) { return "tjow"; }
    public static boolean isPrimed() { return true; }
}
