package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.mmkv.ShadowMMKV;

import app.adinit.AdSdkManager;

/** The device id is made once and kept; the white list admits nobody without its signed list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FeatureGateTest {

    /** A fresh process: the ad SDK manager that other tests' app start-up set up keeps their OAID. */
    @Before
    public void noAdSdkYet() {
        ReflectionHelpers.setStaticField(AdSdkManager.class, "instance", null);
    }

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
