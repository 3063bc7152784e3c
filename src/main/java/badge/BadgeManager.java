package badge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Badges of the bottom tabs, set once at start-up by the application (getServices()).
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();

    /** Supplies a badge for a tab that the start-up list has none for; may return null. */
    public interface BadgeListener {
        Object getBadge(String tabKey);
    }

    private final List<BadgeInfo> badges = new ArrayList<>();
    private BadgeListener listener;
    private boolean largeTabs;
    private int currentPosition;

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public void setListener(BadgeListener listener) {
        this.listener = listener;
    }

    public void init(Context context, List<BadgeInfo> badgeInfos) {
        badges.clear();
        if (badgeInfos != null) {
            badges.addAll(badgeInfos);
        }
    }

    /** The badge of the tab with this url or name, or null. */
    public BadgeInfo getBadgeInfo(String url, String name) {
        for (BadgeInfo info : badges) {
            if ((!TextUtils.isEmpty(info.key) && info.key.equals(url))
                    || (!TextUtils.isEmpty(info.id) && info.id.equals(name))) {
                return info;
            }
        }
        if (listener != null) {
            Object badge = listener.getBadge(TextUtils.isEmpty(url) ? name : url);
            if (badge instanceof BadgeInfo) {
                return (BadgeInfo) badge;
            }
        }
        return null;
    }

    public boolean isLargeTabs() {
        return largeTabs;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
