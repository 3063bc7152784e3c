/* Stand-in for the Kuaishou ad SDK, which no public registry serves: carries bidding values only; no ads. */
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

/** The privacy queries the SDK asks the app; by default nothing is allowed and nothing is given. */
public abstract class KsCustomController {
    public boolean canReadLocation() {
        return false;
    }

    public boolean canUseMacAddress() {
        return false;
    }

    public boolean canUseNetworkState() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public boolean canUseStoragePermission() {
        return false;
    }

    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canUseOaid() {
        return false;
    }

    public String getMacAddress() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public Location getLocation() {
        return null;
    }

    public List<String> getInstalledPackages() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String[] getImeis() {
        return null;
    }
}
