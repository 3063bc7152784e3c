/*
 * Checks LocationHelper.fetchLocation against Robolectric's LocationManager shadow and a stub
 * Geocoder. Without a location permission it returns NO_PERMISSION. Once fine or coarse access is
 * granted and a provider has a last known fix, it returns the country, admin area and locality
 * joined by commas, then a bar and the coordinates. The result is also stored in preferences under
 * first_location_address and published to observers registered through observeAddress.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import vch.qqf.common.utils.QfqPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = LocationHelperTest.OneAddressGeocoder.class)
public class LocationHelperTest {

    /**
     * Static because Robolectric creates the shadow instance itself, so tests hand it the address
     * list here; it stays empty until lastFixInShenzhen sets it.
     */
    static List<Address> addresses = Collections.emptyList();

    /**
     * Replaces Geocoder.getFromLocation for every test in this class and ignores the coordinates
     * and maxResults.
     */
    @Implements(android.location.Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    public void lastFixIsGeocodedSavedAndPublished() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        LocationHelper helper = LocationHelper.getInstance();
        assertEquals("NO_PERMISSION", helper.fetchLocation(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lastFixInShenzhen(manager, LocationManager.GPS_PROVIDER);

        // 22.5431 and 114.0579 appear as 22.543 and 114.058, so the coordinates are rounded to
        // three places; cutting them would give 114.057.
        String expected = "中国,广东省,深圳市|22.543,114.058";
        assertEquals(expected, helper.fetchLocation(app));
        assertEquals(expected, QfqPreferencesUtil.getString(app, "first_location_address"));
        String[] seen = new String[1];
        // A freshly built FragmentActivity serves as the lifecycle owner, and the idle below
        // delivers the posted value to the observer.
        helper.observeAddress(org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(),
                value -> seen[0] = value);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, seen[0]);
    }

    @Test
    public void anApproximateLocationGrantIsEnoughToFetchTheAddress() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is off and only the network provider has a fix, so the coarse grant alone must be
        // enough for the helper to read it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        lastFixInShenzhen(manager, LocationManager.NETWORK_PROVIDER);

        assertEquals("中国,广东省,深圳市|22.543,114.058", LocationHelper.getInstance().fetchLocation(app));
    }

    /**
     * Sets the last known fix for the given provider and makes the stub geocoder answer with one
     * address.
     */
    private void lastFixInShenzhen(LocationManager manager, String provider) {
        Location fix = new Location(provider);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        shadowOf(manager).setLastKnownLocation(provider, fix);
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea("广东省");
        address.setLocality("深圳市");
        addresses = Collections.singletonList(address);
    }
}
