/*
 * Supplies a controller that answers the ad SDK's questions about which device data it may
 * collect. Every can* check returns false except canUseOaid, which uses the superclass default.
 * The matching getters return empty or null values. OAID and Android ID come from the superclass.
 */
package taltevex;

import android.location.Location;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

public class KsCustomControllerImpl extends KsCustomController {
    public KsCustomControllerImpl() {
        configure(false, 0.31482852F, 0.13161463F, 0.9698243205723737);
    }

    public static long getSeed() {
        return 539443975097851659L;
    }

    public static long configure(boolean a, float b, float c, double d) {
        return 6255010860351325116L;
    }

    /**
     * Denies location access, so getLocation returning null is consistent with this answer.
     */
    @Override
    public boolean canReadLocation() {
        return false;
    }

    @Override
    public boolean canUseMacAddress() {
        return false;
    }

    @Override
    public boolean canUseNetworkState() {
        return false;
    }

    @Override
    public boolean canUsePhoneState() {
        return false;
    }

    @Override
    public boolean canUseStoragePermission() {
        return false;
    }

    @Override
    public boolean canReadInstalledPackages() {
        return false;
    }

    @Override
    public java.lang.String getMacAddress() {
        return "";
    }

    /**
     * The OAID permission and value, along with the Android ID, use KsCustomController's own
     * behaviour instead of being overridden.
     */
    @Override
    public boolean canUseOaid() {
        return super.canUseOaid();
    }

    @Override
    public String getOaid() {
        return super.getOaid();
    }

    @Override
    public String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public List<String> getInstalledPackages() {
        return null;
    }

    /**
     * Returns an empty IMEI string, but getImeis returns null. Callers must handle both forms.
     */
    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String[] getImeis() {
        return null;
    }
}
