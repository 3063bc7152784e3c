package app.device2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

/** The OAID request answers its caller once, even on a device without OAID support. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OaidCacheTest {

    @Test
    public void answersOnce() {
        List<String> answers = new ArrayList<>();
        new OaidCache().requestOaid(RuntimeEnvironment.getApplication(), answers::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, answers.size());
    }
}
