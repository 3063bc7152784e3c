/*
 * Drives the temperature tool: measuring starts the weather page, shown here for the default
 * coordinates, and changing city opens the city search. The shown helper taps each of the three
 * tabs and collects their values, checking their format. The second test feeds a city picked in
 * the search screen back into the weather page by hand. It then expects that city's name to be
 * shown and the collected values to differ from before.
 */
package app.identify.searchcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.pub.ui.pub.city.search.SearchCityActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TemperatureMeasureActivityTest {

    /**
     * Clears image request tags after every test.
     */
    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /** The temperature, air pressure and humidity the weather page shows, each on its own tab. */
    private static String shown(TemperatureResultActivity weather) {
        StringBuilder text = new StringBuilder();
        // Each pair is a tab's radio button and the text view holding its value, visited in that
        // fixed order.
        for (int[] tab : new int[][]{{R.id.rb_thermometer, R.id.tv_temperature},
                {R.id.rb_air_pressure, R.id.tv_air_pressure_value}, {R.id.rb_humidity, R.id.tv_humidity_value}}) {
            // The tab is clicked and the looper idled so the tab's view is bound before its text
            // is read.
            weather.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            text.append(((TextView) weather.findViewById(tab[1])).getText()).append(" | ");
        }
        // One full match on the joined text checks all three values at once. The temperature
        // carries a label, the pressure has hPa, the humidity has a percent sign, and each piece
        // ends in " | ".
        assertTrue(text.toString(), text.toString().matches("Temperature: \\d+ \\| \\d+ hPa \\| \\d+% \\| "));
        return text.toString();
    }

    @Test
    public void measuringShowsTheWeatherOfThePlaceFoundWhoseCityChangeOpensTheCitySearch() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        TemperatureMeasureActivity measure = Robolectric.buildActivity(TemperatureMeasureActivity.class).setup().get();
        // Tapping measure does not start the result at once: right after an idle nothing is
        // started.
        measure.findViewById(R.id.tv_temprature_measure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(measure).getNextStartedActivity());
        // Only after 1.1 seconds of clock time is the weather page started and the measuring
        // screen finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent result = shadowOf(measure).getNextStartedActivity();
        assertEquals(TemperatureResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(measure.isFinishing());

        TemperatureResultActivity weather = Robolectric.buildActivity(TemperatureResultActivity.class, result).setup().get();
        // A second of idle gives the page time to fill its area and values before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no city chosen, the area line shows a label followed by coordinates.
        assertEquals("默认城市：22.99657, 113.32713", ((TextView) weather.findViewById(R.id.tv_area)).getText().toString());
        shown(weather);
        assertTrue(((TextView) weather.findViewById(R.id.tv_body_temperature)).getText().toString().matches("Body feeling temperature: \\d+"));
        weather.findViewById(R.id.tv_change).performClick();
        // Changing city uses startActivityForResult, so the search intent is taken from the
        // for-result queue.
        Intent search = shadowOf(weather).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        // The search is asked to load an interstitial ad when opened from this page.
        assertTrue(search.getBooleanExtra("loadInterAd", false));
    }

    @Test
    public void aCitySearchedFromTheWeatherPageIsTheCityWhoseWeatherItThenShows() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        // The page is built without an intent here, so it starts from its default place.
        TemperatureResultActivity weather = Robolectric.buildActivity(TemperatureResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first readings are kept to compare against the ones shown for the searched city.
        String found = shown(weather);
        weather.findViewById(R.id.tv_change).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(weather).getNextStartedActivityForResult();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, pick.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("杭州");
        // Tapping the search icon runs the search for the typed text.
        search.findViewById(R.id.iv_search_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        // The result list is measured and laid out by hand at 1080x1000, so its rows exist as
        // child views to count and click.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1000);
        // The search is expected to return exactly one matching city.
        assertEquals(1, results.getChildCount());
        results.getChildAt(0).performClick();

        assertTrue(search.isFinishing());
        // The search's result code and data are delivered to the weather page for the original
        // request, as the framework would on return.
        shadowOf(weather).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州", ((TextView) weather.findViewById(R.id.tv_area)).getText().toString());
        // A different city must change at least one of the three shown values.
        assertNotEquals(found, shown(weather));
    }
}
