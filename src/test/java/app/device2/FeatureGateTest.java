package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

/** The device id is made once and kept; the white list admits nobody without its signed list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FeatureGateTest {

    @Test
    public void deviceIdIsStable() {
        Context context = RuntimeEnvironment.getApplication();
        String first = FeatureGate.getOrCreateDeviceId(context);
        assertFalse(FeatureGate.isNullOrEmpty(first));
        assertEquals(first, FeatureGate.getOrCreateDeviceId(context));
    }

    @Test
    public void whiteListAdmitsNobodyWithoutItsList() {
        assertFalse(FeatureGate.isInWhiteList(RuntimeEnvironment.getApplication(), "any-device"));
    }
}
