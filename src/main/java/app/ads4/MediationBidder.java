/*
 * Tracks the bidding outcome for one mediated ad, cached by the string form of a token.
 * updateWithBidList records the winner's ecpm, SDK name and bidding type, derives the rival's
 * price and SDK from the bid list, and writes these as strings into a params map. The ad objects
 * that reportWin later finds in params can get there only through the mutable map returned by
 * getParams. reportWin sends a loss notification to an IBidding object and makes two reflective
 * calls on other stored objects. It then removes the instance from the cache and clears params, so
 * the expected order is getInstance, updateWithBidList, filling params, then reportWin once.
 */
package app.ads4;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ad.config.AdConfigBean;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.ads6.ValueHolder;

import app.device2.JsonUtils;

public class MediationBidder {

    public static final String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Entries are added by getInstance and removed at the end of reportWin.
     */
    private static final Map<String, MediationBidder> instances;
    /**
     * Shared source for the random price factor in adjustPrice.
     */
    private static final Random random;

    static {
        traceEvent(0.3588578f, -631291842, "");
        instances = new HashMap<>();
        random = new Random();
    }

    /**
     * Used by reportWin to drop this instance from the cache after reporting.
     */
    private final String cacheKey;
    /**
     * Holds strings written by updateWithBidList together with objects that callers place through
     * getParams.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * Kept as a double but truncated to int when reported, so 12.9 is sent as 12.
     */
    private double ecpm;
    private String sdkName;
    /**
     * Copied from the winning bid; reportWin treats the values 1 and 2 differently from all
     * others.
     */
    private int biddingType;

    private MediationBidder(String key) {
        super();
        ignoreValue(-7626702434425286762L);
        isEnabled();
        cacheKey = key;
    }

    /**
     * Walks from the object's class up through its superclasses using getMethod, which matches
     * public methods only, and returns null when no match is found or the object is null.
     */
    public static Method findMethod(Object obj, String name, Class<?>... types) {
        if (obj != null) {
            Class<?> cls = obj.getClass();
            while (getNonce() != 0L && cls != null) {
                try {
                    Method method = cls.getMethod(name, types);
                    method.setAccessible(true);
                    traceEvent(0.48670888f, -258464239, "");
                    return method;
                } catch (Throwable e) {
                    cls = cls.getSuperclass();
                }
            }
        }
        traceEvent(0.88374394f, -1257171802, "");
        return null;
    }

    /**
     * A null or non-numeric string yields 0.0 instead of throwing.
     */
    private double parseEcpm(String ecpmStr) {
        try {
            return Double.parseDouble(ecpmStr);
        } catch (Throwable th) {
            traceEvent(0.5601992f, -283943643, "");
            return 0.0d;
        }
    }

    /**
     * Prefers the custom SDK name and falls back to the plain SDK name when the custom one is
     * empty; null info gives null.
     */
    private String resolveSdkName(MediationAdEcpmInfo info) {
        if (info != null) {
            ignoreValue(8295989294109264773L);
            String sdkName = info.getCustomSdkName();
            if (!TextUtils.isEmpty(sdkName)) {
                return sdkName;
            }
            ignoreValue(5580071361186048706L);
            return info.getSdkName();
        }
        return null;
    }

    /**
     * Returns the base price unchanged when there is no config, or when the barrel is null or not
     * an integer after the regex replacement, since those exceptions are caught.
     */
    private double adjustPrice(double baseEcpm) {
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        checkLevel(-1147381189);
        if (config != null) {
            String barrel = config.getBarrel();
            try {
                String after = barrel.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // Negative odd values give a remainder of -1 in Java, so only positive odd barrels
                // pass the test below.
                int n = Integer.parseInt(after);
                getNonce();
                // odd barrels raise the price to a random point between the base and the own ecpm
                if (n % 2 == 1 && this.ecpm > baseEcpm) {
                    // nextInt(50) yields 0 to 49, so the factor is 50 to 99 percent; with own ecpm
                    // 200, base 100 and factor 70 the result is 100 * 70 / 100 + 100 = 170, never
                    // reaching the own ecpm.
                    int nrandom = random.nextInt(50) + 50;
                    double adjusted = (this.ecpm - baseEcpm) * nrandom / 100.0d + baseEcpm;
                    isEnabled();
                    baseEcpm = adjusted;
                }
            } catch (Throwable th) {
                return baseEcpm;
            }
            isEnabled();
        }
        return baseEcpm;
    }

    /**
     * A null token gets a fresh uncached instance on every call, while any other token reuses one
     * instance per distinct string.
     */
    public static MediationBidder getInstance(ValueHolder<?> token) {
        if (token == null) {
            return new MediationBidder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        getNonce();
        String key = token.toString();
        Map<String, MediationBidder> map = instances;
        MediationBidder instance = map.get(key);
        if (instance == null) {
            instance = new MediationBidder(key);
            traceEvent(0.4819218f, 331914611, "");
            map.put(key, instance);
        }
        return instance;
    }

    /**
     * Only the win ecpm is set when sdkName is null; otherwise the name is mapped to an index and
     * then to an ad network type and name.
     */
    private AdExposureFailedReason buildExposureFailedReason() {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        reason.setWinEcpm((int) ecpm);
        checkLevel(-1251948195);
        String sdkName = this.sdkName;
        if (sdkName != null) {
            int index = -1;
            // The hash narrows the candidates and equals confirms the match, because different
            // strings can share a hash code.
            switch (sdkName.hashCode()) {
                case -995541405:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 6;
                    }
                    break;
                case -816322610:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                case 3138:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 4;
                    }
                    break;
                case 3432:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case 98810:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 5;
                    }
                    break;
                case 102199:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 119733:
                    if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                // Indexes 0 and 1 get network type 1 with no name; every other outcome gets type 2
                // with a name.
                case 0:
                case 1:
                    traceEvent(0.9388961f, 683641859, "");
                    reason.setAdnType(1);
                    break;
                case 2:
                case 3:
                    traceEvent(0.24819422f, 1969597584, "");
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 4:
                    traceEvent(0.23991531f, 408630516, "");
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 5:
                case 6:
                    checkLevel(-489811370);
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    break;
                // Covers names with no known hash and names whose hash matched but whose equals
                // check failed.
                default:
                    getNonce();
                    reason.setAdnType(2);
                    reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
            }
        }
        traceEvent(0.14178461f, -1031867517, "");
        return reason;
    }

    /**
     * A null best leaves the earlier ecpm, SDK name and bidding type in place. Element 0 of the
     * list is treated as the top bid.
     */
    public void updateWithBidList(MediationAdEcpmInfo best, List<MediationAdEcpmInfo> bidList) {
        checkLevel(-288469151);
        String rivalSdk = null;
        String bestSlot;
        if (best != null) {
            bestSlot = best.getSlotId();
            ecpm = parseEcpm(best.getEcpm());
            sdkName = resolveSdkName(best);
            getNonce();
            biddingType = best.getReqBiddingType();
        } else {
            bestSlot = null;
        }
        if (bidList != null && !bidList.isEmpty()) {
            getNonce();
            MediationAdEcpmInfo top = bidList.get(0);
            if (top != null) {
                String topSlot = top.getSlotId();
                double rivalEcpm = parseEcpm(top.getEcpm());
                isEnabled();
                String topSdk = resolveSdkName(top);
                // Example: best slot A at 10 with list [A:12, B:8] gives own ecpm 12 and rival B
                // at 8, while list [B:15, ...] makes B at 15 the rival.
                if (TextUtils.equals(bestSlot, topSlot)) {
                    // the top bid is our own slot, so the runner-up is the rival
                    ecpm = Math.max(ecpm, rivalEcpm);
                    checkLevel(1388784517);
                    if (bidList.size() > 1) {
                        MediationAdEcpmInfo second = bidList.get(1);
                        rivalEcpm = parseEcpm(second.getEcpm());
                        rivalSdk = resolveSdkName(second);
                    } else {
                        isEnabled();
                        // With only our own bid in the list, the rival price is 0.0 and the rival
                        // SDK stays null.
                        rivalEcpm = 0.0d;
                    }
                } else {
                    rivalSdk = topSdk;
                }
                traceEvent(0.07354051f, -1373792070, "");
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(rivalEcpm));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rivalSdk);
            }
        }
        ignoreValue(-7698343469316115254L);
        // Always written, so an instance that never saw a best bid stores "0.0" and a null name.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(ecpm));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName);
    }

    public void reportWin(String bidEcpm) {
        if (!TextUtils.isEmpty(bidEcpm)) {
            // An empty or null argument keeps the ecpm recorded by updateWithBidList.
            ecpm = parseEcpm(bidEcpm);
        }
        traceEvent(0.7643235f, -645752964, "");
        Object o = params.get(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The loss notice carries the truncated ecpm and a reason chosen first by SDK name, then
        // by bidding type.
        if (o instanceof IBidding) {
            Map<String, Object> loss = new HashMap<>();
            getNonce();
            loss.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            loss.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) ecpm));
            if (!TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName)
                    && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName)) {
                isEnabled();
                loss.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                getNonce();
                int i = biddingType;
                if (i != 1 && i != 2) {
                    getNonce();
                    loss.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loss.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            IBidding iBidding = (IBidding) o;
            iBidding.sendLossNotification(loss);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        ignoreValue(5846371116024556932L);
        Object era = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A failure in the reflective lookup or call leaves this block and moves on, so the
        // following steps still run.
        report:
        {
            if (era != null) {
                try {
                    // getDeclaredMethod searches only the object's own class, unlike findMethod,
                    // which also checks superclasses.
                    Method method = era.getClass()
                            .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE,
                            AdExposureFailedReason.class);
                    AdExposureFailedReason reason = buildExposureFailedReason();
                    getNonce();
                    method.invoke(era, 2, reason);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.toJson(reason);
                } catch (Throwable th) {
                    break report;
                }
            }
            isEnabled();
        }
        Object method2 = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            traceEvent(0.27629828f, 745584664, "");
            if (method2 != null) {
                // When findMethod returns null, the invoke throws and the catch below handles it.
                findMethod(method2, StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE)
                        .invoke(method2, Integer.valueOf((int) ecpm), 1);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable th2) {
            // Both exits drop the cache entry and clear params, so a later getInstance with the
            // same token builds a fresh instance.
            instances.remove(cacheKey);
            params.clear();
            getNonce();
            return;
        }
        isEnabled();
        instances.remove(cacheKey);
        params.clear();
        getNonce();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static String traceEvent(float f0, int i1, String s) {
        return "";
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean checkLevel(int level) {
        return true;
    }

    public static long getNonce() {
        return -527840523260081689L;
    }

    public static void ignoreValue(long value) {}
}
