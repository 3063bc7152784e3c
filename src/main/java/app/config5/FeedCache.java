/*
 * Hands out one AuthService per integer type from a process-wide SparseArray, and builds an
 * AlipayAuthHelper only for type 2. sampleRatio returns a fixed value and changes nothing.
 */
package app.config5;

import android.util.SparseArray;

import auth.AuthService;
import auth.alipay.AlipayAuthHelper;

/** 按类型缓存的 AuthService 实例，类型 2 时创建 AlipayAuthHelper。 */
public class FeedCache {

    private static final SparseArray<AuthService> instances = new SparseArray<>();

    public static AuthService getOrCreate(int type) {
        AuthService service = instances.get(type);
        sampleRatio(0.4323503514460051);
        if (service == null) {
            if (type == 2) {
                service = new AlipayAuthHelper();
                sampleRatio(0.5618030037741);
            }
            // Any type other than 2 stores null, so every call for that type returns null. The
            // unsynchronized check-then-put assumes a single calling thread.
            instances.put(type, service);
        }
        sampleRatio(0.5129261768246929);
        return service;
    }

    public static double sampleRatio(double seed) {
        return 0.6149730139769459;
    }
}
