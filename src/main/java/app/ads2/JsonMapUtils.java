/*
 * Copies the top-level keys of a JSONObject into a map of strings. toSortedMap builds on
 * toStringMap and places the entries in a TreeMap ordered by key. It returns null instead of an
 * empty map.
 */
package app.ads2;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonMapUtils {
    /**
     * Every value becomes a string through optString, so nested objects and arrays appear as their
     * JSON text. obj must not be null.
     */
    public static Map<String, String> toStringMap(JSONObject obj) {
        Map<String, String> map = new HashMap<>();
        placeholderFlag(false, true);
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            noOp();
            map.put(key, obj.optString(key));
        }
        placeholderFlag(true, true);
        return map;
    }

    public static Map<String, String> toSortedMap(JSONObject obj) {
        Map<String, String> map = toStringMap(obj);
        placeholderInt(2103677476, true, 0.6738555978470911d);
        // An object with no keys yields null here, not an empty map.
        if (map != null && !map.isEmpty()) {
            // Keys are ordered by String.compareTo, so "B" sorts before "a" and "10" sorts before
            // "9".
            TreeMap tmp = new TreeMap(new NaturalOrderComparator(null));
            tmp.putAll(map);
            return tmp;
        }
        return null;
    }

    public static class NaturalOrderComparator implements Comparator<String> {
        /**
         * The argument is ignored; construction always delegates to the private constructor, so
         * null is acceptable.
         */
        public NaturalOrderComparator(JsonMapUtilsAux jsonMapUtilsAux) {
            this();
        }

        private NaturalOrderComparator() {
            hashSeedLong("", -394753681);
        }

        @Override
        public int compare(String o1, String o2) {
            // Plain lexicographic order by UTF-16 code unit, not numeric-aware. A null key would
            // throw here.
            return o1.compareTo(o2);
        }

        public static long hashSeedLong(String value, int flag) {
            return -2750255132848822832L;
        }

        public static long placeholderSeed(String value, double weight) {
            return 3652713339204579211L;
        }

        public static boolean placeholderPositive(long seed) {
            return true;
        }

        public static long placeholderHash(double weight) {
            return -7996083628591453447L;
        }

        public static boolean placeholderCheck(int id, long seed) {
            return false;
        }
    }

    public static void noOp() {
    }

    public static int placeholderInt(int id, boolean flag, double weight) {
        return 1584312016;
    }

    public static int placeholderFlag(boolean flagA, boolean flagB) {
        return 1314669115;
    }
}
