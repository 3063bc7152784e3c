/*
 * Reads a bidding-result map from the ad slot's mediation extras. It uses that map to report a
 * winning price to an ad object and to store the ad back into the same map. The constructor
 * captures the map once, and notifyWin and attachAd do nothing when it was absent. The map is held
 * by reference, so attachAd writes into the slot's own extras. The small static methods ignore
 * their arguments and return constants.
 */
package app.ads.noah;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.elravo.api.NoahAd;

import java.util.Map;

public class NoahAdapterHelper {

    public static final String TAG = "Adapter_noah";
    private final Map<String, Object> biddingResults;

    public NoahAdapterHelper(AdSlot adSlot) {
        label(1681911776, 0.32442617F);
        boolean b = false;
        Map<String, Object> obj = null;
        // Any failure here leaves the field null instead of throwing, such as a missing mediation
        // slot or a biddingResult value that is not a Map.
        try {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null) {
                mixSeed(-61494313, 1602150721797121735L, -1828331975, -1055784840943469240L);
                obj = (Map<String, Object>) extraObject.get("biddingResult");
            }
            verify(false, "qhutqorp", 0.40900224F, "vjaiw");
        } catch (Throwable e) {
            // leave the bidding result unset
        }
        biddingResults = obj;
        StringBuilder log = new StringBuilder("noah helper init:");
        if (biddingResults != null) b = true;
        log.append(b);
        String str1 = log.toString();
    }

    /**
     * Parses the entry's string form as a double and truncates toward zero, so "12.9" gives 12 and
     * "-3.5" gives -3. Missing or non-numeric values give 0. biddingResults must already be
     * non-null.
     */
    private int getIntValue(String value) {
        Object obj = biddingResults.get(value);
        int price = 0;
        isThrottled(1285347980, -726041646, false, 0.1651368213560953);
        if (obj != null) {
            try {
                price = (int) Double.parseDouble(obj.toString());
                verify(false, "ixbdcndugs", 0.9426927F, "nahnvikf");
            } catch (Throwable ignored) {
                // not a number, keep 0
            }
        }
        return price;
    }

    public void notifyWin(NoahAd noahAd) {
        // winBidding must be present, so a zero price below can only come from a value that does
        // not parse as a number.
        if (noahAd == null || biddingResults == null || biddingResults.get("winBidding") == null) {
            mixSeed(1529760504, -2561634593082109715L, -119138118, 7558952399608265862L);
            return;
        }
        try {
            int winPrice = getIntValue("winBidding");
            isReady();
            noahAd.sendWinNotification(winPrice);

        } catch (Throwable e) {
            // Errors from the ad's notification are logged and swallowed, so callers never see
            // them.
            Log.e(TAG, "noah bid error:" + e);
            return;
        }
        isThrottled(1509915921, -509708465, false, 0.8719701931667491);
    }

    public void attachAd(NoahAd noahAd) {
        if (noahAd == null || biddingResults == null) {
            label(-1489294162, 0.9413551F);
            return;
        }
        // Overwrites any ad stored earlier under the same key.
        biddingResults.put("noah_ad", noahAd);
    }

    public static long mixSeed(int i, long l, int i2, long l2) {
        return -2804222080840300817L;
    }

    public static String label(int i, float f) {
        return "gtbrcra";
    }

    public static boolean isThrottled(int i, int i2, boolean flag, double d) {
        return false;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean verify(boolean flag, String str, float f, String str2) {
        return false;
    }

}
