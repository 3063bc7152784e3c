package app.ads4;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Collects where an ad was shown (the view's place and size on screen) for the ad's show report. */
public class GuideBridge {
    public static Map<String, Object> getViewInfo(View view, String platform) {
        Map<String, Object> info = new HashMap<>();
        info.put("platform", platform);
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            info.put("x", location[0]);
            info.put("y", location[1]);
            info.put("width", view.getWidth());
            info.put("height", view.getHeight());
        }
        return info;
    }

    public static Map<String, Object> getInfo(Activity activity, String platform) {
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        return getViewInfo(content, platform);
    }
}
