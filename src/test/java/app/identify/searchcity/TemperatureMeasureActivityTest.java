package app.identify.searchcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.pub.ui.pub.city.search.SearchCityActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TemperatureMeasureActivityTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    @Test
    public void measuringShowsTheWeatherPageWhoseCityChangeOpensTheCitySearch() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        TemperatureMeasureActivity measure = Robolectric.buildActivity(TemperatureMeasureActivity.class).setup().get();
        measure.findViewById(R.id.tv_temprature_measure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(measure).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent result = shadowOf(measure).getNextStartedActivity();
        assertEquals(TemperatureResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(measure.isFinishing());

        TemperatureResultActivity weather = Robolectric.buildActivity(TemperatureResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        weather.findViewById(R.id.tv_change).performClick();
        Intent search = shadowOf(weather).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("loadInterAd", false));
    }
}
