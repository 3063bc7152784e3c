package vch.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QfqPreferencesUtilTest {

    @Test
    public void valuesRoundTripAndRemoveRestoresDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", QfqPreferencesUtil.getString(context, "first_location_address"));

        QfqPreferencesUtil.putString(context, "first_location_address", "addr");
        QfqPreferencesUtil.putBoolean(context, "flag", true);
        assertEquals("addr", QfqPreferencesUtil.getString(context, "first_location_address"));
        assertTrue(QfqPreferencesUtil.getBoolean(context, "flag"));

        QfqPreferencesUtil.remove(context, "flag");
        assertFalse(QfqPreferencesUtil.getBoolean(context, "flag"));
        assertTrue(QfqPreferencesUtil.getBoolean(context, "flag", true));
    }
}
