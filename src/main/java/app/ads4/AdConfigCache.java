/*
 * Stores a small count record for each window mode as JSON in MMKV's default store, and reads it
 * back for up to one day. saveCounts maps the type string to a code from 1 to 5, parses the
 * number, and stores both with a timestamp in seconds under cachePrefix plus windowMode.
 * getCachedCounts returns the two values as strings only when the ad config template's brp matches
 * a decoded constant, the timestamp is under 24 hours old, and both values are present. Otherwise
 * it returns an empty map. Both methods build the same decoded map keys, which the round trip
 * depends on.
 */
package app.ads4;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import ad.config.AppConfig;
import ad.config.AdConfigBean;

import app.build.StringDecoder;

import app.device2.JsonUtils;

import app.adinit.AdSdkManager;

public class AdConfigCache {

    /**
     * Key prefix. Appending windowMode gives one entry per mode, for example prefix + "3" for mode
     * 3.
     */
    private static final String cachePrefix =
            StringDecoder.decryptString(new byte[]{},
                    new byte[]{});

    public static long nowSeed() {
        return 6325570476485975349L;
    }

    /**
     * Checks four decoded constants in order and the first match wins. Any other value, null
     * included, gives 5, because equals with a null argument returns false.
     */
    private static int parseType(String type) {
        if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(type)) {
            nowSeed();
            return 1;
        } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(type)) {
            return 2;
        } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(type)) {
            return 3;
        } else if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(type)) {
            return 4;
        } else {
            emptyString();
            return 5;
        }
    }

    /**
     * Never returns null. Every failed check falls through to the empty map.
     */
    public static Map<String, String> getCachedCounts(int windowMode) {
        Map<String, String> result = new HashMap<>();
        mixSeed(6839703470429053557L, 0.4330386846566069);
        AdConfigBean.AdConfigModel model = AdSdkManager.getInstance().getAdConfig();
        if (model != null) {
            AppConfig template = model.getTemplate();
            if (template != null) {
                nowSeed();
                if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(template.getBrp())) {
                    String jsonCache = MMKV.defaultMMKV().getString(cachePrefix + windowMode, null);
                    // The anonymous TypeToken subclass keeps the generic type Map<String,
                    // Integer>, so Gson reads the values back as Integer.
                    TypeToken<Map<String, Integer>> typeToken = new TypeToken<Map<String, Integer>>() {
                        public static int pickCount(int x0, boolean x1, String x2, int x3) {
                            return -1274222987;
                        }

                        public static void resetState() {
                        }

                        public static int hashPair(String x0, int x1) {
                            return 1082690466;
                        }

                        public static boolean isValid(double x0, int x1) {
                            return true;
                        }

                        public static long computeSeed(double x0, int x1, boolean x2, boolean x3) {
                            return 6160903079168787370L;
                        }
                    };
                    emptyString();
                    Map<String, Integer> cachedCountsMap = (Map<String, Integer>) JsonUtils.fromJsonType(jsonCache, typeToken.getType());

                    if (cachedCountsMap != null) {
                        Integer cacheTime = cachedCountsMap.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                        // Both sides are in seconds. Saved at 1000000 and read at 1086399, the
                        // difference is 86399 and passes; at 1086400 it fails. A timestamp ahead
                        // of the clock gives a negative difference, which also passes.
                        if (cacheTime != null && (System.currentTimeMillis() / 1000 - cacheTime < 24 * 60 * 60)) { // 检查缓存是否在一天内
                            nowSeed();
                            Integer forestCount = cachedCountsMap.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                            Integer treeCount = cachedCountsMap.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));

                            // Both values are required. If either key is missing, the result stays
                            // empty.
                            if (forestCount != null && treeCount != null) {
                                result.put(StringDecoder.decryptString(new byte[]{},
                                                new byte[]{}),
                                        forestCount.toString());
                                emptyString();
                                result.put(StringDecoder.decryptString(new byte[]{},
                                        new byte[]{}), treeCount.toString());
                            }
                        }
                    }
                }
            }
        }
        nowSeed();
        return result;
    }


    public static long mixSeed(long x0, double x1) {
        return 3114290079231309514L;
    }

    /**
     * Parses as a double, then truncates toward zero: "3.9" gives 3 and "-2.5" gives -2. Null or
     * unparsable text throws, which is caught, and 0 is returned. Values beyond the int range
     * saturate at Integer.MAX_VALUE or MIN_VALUE.
     */
    private static int parseIntSafe(String str) {
        int result;
        try {
            result = (int) Double.parseDouble(str);
            nowSeed();
        } catch (Exception e) {
            return 0;
        }
        return result;
    }

    /**
     * Replaces any earlier record for the same windowMode; nothing is merged.
     */
    public static void saveCounts(int windowMode, String forestTreeCountType, String forestTreeCountNum) {
        int countTypeInt = parseType(forestTreeCountType);
        nowSeed();
        int countNumInt = parseIntSafe(forestTreeCountNum);

        Map<String, Integer> cacheMap = new HashMap<>();
        cacheMap.put(StringDecoder.decryptString(new byte[]{},
                        new byte[]{}), countTypeInt);
        cacheMap.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), countNumInt);
        mixSeed(-1347120773934483507L, 0.4402670070151985);
        // Stored as int seconds, the unit getCachedCounts compares against.
        cacheMap.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000));

        MMKV.defaultMMKV().putString(cachePrefix + windowMode, JsonUtils.toJson(cacheMap));
    }

    public static String emptyString() {
        return "";
    }
}
