/*
 * Opens the compass tool inside the tool container and checks both its place line and its heading.
 * The test grants fine location, enables GPS only, and posts a GPS fix. A shadowed geocoder
 * answers one province and city for any fix, and the test polls until the place line shows them
 * joined. It then feeds the fragment 200 pairs of accelerometer and magnetic readings directly and
 * checks that the heading text ends in the north character.
 */
package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.identify.GlideTagReset;
import app.modules.identify.AppResources;
import app.tools.measure.ToolContainerActivity;

/**
 * The geocoder shadow replaces the platform geocoder for this class only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = CompassFragmentTest.FixedGeocoder.class)
public class CompassFragmentTest {

    /** The geocoder answers one address in Hangzhou for any fix. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * The coordinates and maxResults are ignored; the answer is always the same single
         * address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("浙江省");
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    @Test
    public void compassShowsTheHeadingAndTheProvinceAndCityOfTheFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app); // permission checks look at this test's app
        // Fine location is granted on the test app so the tool's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is enabled, so the fix posted below is the only way a location can reach the
        // tool.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        ToolContainerActivity activity = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent(app, ToolContainerActivity.class).putExtra("toolType", 3)).setup().get();
        // The compass is the container's first fragment, and the test uses it to call
        // onSensorChanged directly.
        CompassFragment compass = (CompassFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered through the shadowed location manager to anyone listening for GPS
        // updates.
        shadowOf(locations).simulateLocation(fix);
        TextView place = activity.findViewById(AppResources.id.tv_location);
        // The loop polls up to 100 times with 50ms sleeps, about 5 seconds, since geocoding may
        // finish off the main looper. It stops once the text matches.
        for (int i = 0; i < 100 && !"浙江省杭州市".contentEquals(place.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("浙江省杭州市", place.getText().toString());

        // The readings are smoothed, so the needle settles after a few seconds of the same field.
        for (int i = 0; i < 200; i++) {
            // Gravity along +z means the device lies flat. With the field's horizontal part along
            // +y, north lies straight ahead under the usual Android rotation-matrix convention, so
            // the heading ends in north.
            compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{0f, 0f, 9.8f}).build());
            compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
                    .setValues(new float[]{0f, 30f, -40f}).build());
        }
        // Idling lets any posted text update show before the heading is read.
        shadowOf(Looper.getMainLooper()).idle();
        String heading = ((TextView) activity.findViewById(AppResources.id.tv_data)).getText().toString();
        assertTrue(heading, heading.endsWith("北"));
    }
}
