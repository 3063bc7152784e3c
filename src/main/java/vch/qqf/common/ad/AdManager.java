/*
 * A process-wide singleton holding ad codes to skip; the copy-on-write set lets any thread look
 * codes up without locking.
 */
package vch.qqf.common.ad;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 广告码状态：挂起的广告码不加载、不展示。
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Set<String> ignoredAdCodes = new CopyOnWriteArraySet<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isIgnoreAd(String adCode) {
        // A null code returns false without a lookup.
        return adCode != null && ignoredAdCodes.contains(adCode);
    }
}
