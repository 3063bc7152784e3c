package app.device2;

import java.util.HashMap;
import java.util.Map;

import ad.config.AdConfigBean;

/**
 * The ad selector's rotation indexes (which priority channel comes next per ad kind).
 * A newly saved server ad config starts every rotation afresh.
 */
public class AdCacheManager {
    private static final Map<String, Integer> INDEXES = new HashMap<>();

    public static synchronized void saveModel(AdConfigBean.AdConfigModel configModel) {
        INDEXES.clear();
    }

    public static synchronized int getIndex(String key) {
        Integer index = INDEXES.get(key);
        return index == null ? 0 : index;
    }

    public static synchronized void setIndex(String key, int index) {
        INDEXES.put(key, index);
    }
}
