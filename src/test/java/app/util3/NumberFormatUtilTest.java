/*
 * Checks NumberFormatUtil's money formats for amounts in ten-thousandths, and its reading of
 * integer values from the manifest's meta-data.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberFormatUtilTest {

    @Test
    public void moneyIsFlooredToCentsOfTenThousandths() {
        // 12399 is 1.2399, and it is floored to 1.23 instead of rounded to 1.24.
        assertEquals("1.23", NumberFormatUtil.formatPlain(12399));
        // 120000 is exactly 12, and formatPlain drops the zero decimals.
        assertEquals("12", NumberFormatUtil.formatPlain(120000));
        // formatDefault keeps two decimals even for a whole amount.
        assertEquals("1.00", NumberFormatUtil.formatDefault(10000));
        // -12345 is -1.2345; flooring goes toward negative infinity, so the result is -1.24.
        assertEquals("-1.24", NumberFormatUtil.formatScaledTwoDigits(-12345, ""));
    }

    @Test
    public void metaDataIntsAreDigitsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow's mutable package info lets the test set the meta-data that the app's
        // ApplicationInfo returns.
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("ABTEST_MISSION_TYPE_3", " 2 ");
        info.metaData.putString("NEGATIVE", "-5");
        // " 2 " is accepted once its spaces are trimmed; "-5" has a sign and a missing key is
        // absent, and both give -1.
        assertEquals(2, NumberFormatUtil.getIntResource(app, "ABTEST_MISSION_TYPE_3"));
        assertEquals(-1, NumberFormatUtil.getIntResource(app, "NEGATIVE"));
        assertEquals(-1, NumberFormatUtil.getIntResource(app, "MISSING"));
    }
}
