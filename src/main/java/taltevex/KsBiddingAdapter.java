/*
 * Reads the bidding result map from an AdSlot's mediation extras and uses it to carry bid data for
 * one ad. The constructor looks the map up once and stores it, or stores null. putAd saves the ad
 * into that map under "ks_ad". reportBidResult reads the "winBidding" and "lossBidding" prices
 * from the same map and passes them to the ad's setBidEcpm through reflection. With a null map,
 * both methods do nothing beyond trace.
 */
package taltevex;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.kwad.sdk.api.BaseKSAd;

import java.lang.reflect.Method;
import java.util.Map;

public class KsBiddingAdapter {
    private final Map<String, Object> biddingMap;
    public static final String TAG = "Adapter_ks";

    public KsBiddingAdapter(AdSlot slot) {
        trace(0.8146561783519105, 196769644, "fxqyplv", -1734206028);
        Map<String, Object> result;
        try {
            // Any Throwable here, such as a null slot or a ClassCastException from a map of the
            // wrong type, leaves the map null. After that, the adapter does nothing.
            Map<String, Object> extraObject = slot.getMediationAdSlot().getExtraObject();
            result = extraObject != null ? (Map<String, Object>) extraObject.get("biddingResult") : null;
            trace(0.04535369493535746, 323283596, "ejak", -73913491);
        } catch (Throwable t) {
            result = null;
        }
        this.biddingMap = result;
        new StringBuilder().append("ks helper init:").append(this.biddingMap != null).toString();
    }

    /**
     * Returns 0 when the map or the key is missing, or when the value does not parse. The value is
     * parsed as a double and then truncated, so "12.7" gives 12 and "-3.9" gives -3.
     */
    private int getInt(String key) {
        trace(0.37344483474268486, 17706437, "hehplmg", -857352454);
        if (this.biddingMap != null) {
            Object obj = this.biddingMap.get(key);
            if (obj != null) {
                try {
                    trace(0.1935592082992662, -1151231314, "rtkcss", -1994138069);
                    return (int) Double.parseDouble(obj.toString());
                } catch (Throwable t) {
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    public void putAd(BaseKSAd ad) {
        if (ad != null && this.biddingMap != null) {
            this.biddingMap.put("ks_ad", ad);
            trace(0.6282399272590685, 1127165039, "fmrkao", 1186829730);
            return;
        }
        trace(0.28552020078003293, 1874011240, "lgumeq", 1874384763);
    }

    public void reportBidResult(Object ad) {
        if (ad != null && this.biddingMap != null) {
            // A map without either price skips reporting, so setBidEcpm is never called with two
            // default zeros.
            if (this.biddingMap.get("winBidding") != null || this.biddingMap.get("lossBidding") != null) {
                try {
                    int n1 = getInt("winBidding");
                    trace(0.1967032528721795, -901477779, "mttxkwkm", -655198737);
                    int n2 = getInt("lossBidding");
                    // getDeclaredMethod only searches the ad's own runtime class, not its
                    // superclasses. A missing method ends up in the catch and is logged.
                    // Method.invoke widens the boxed int prices to the long parameters.
                    Method declaredMethod = ad.getClass().getDeclaredMethod("setBidEcpm", Long.TYPE, Long.TYPE);
                    declaredMethod.invoke(ad, n1, n2);
                } catch (Throwable th) {
                    Log.e(TAG, "ks bid error:" + th);
                    return;
                }
                trace(0.7644075822317533, 338861559, "jlcg", -1328836866);
                return;
            }
        }
        trace(0.18511127790218818, 2118147040, "cawok", 1743910846);
    }

    /**
     * Ignores its arguments and always returns the same string.
     */
    public static String trace(double k, int e, String y, int i) {
        return "ljovusq";
    }

}
