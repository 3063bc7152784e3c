package helper;

import android.content.res.Resources;

/** String look-ups for an ActivityHost. */
public class StringHelper {

    public static String getStringWithFlag(ActivityHost host, boolean flag, String first, String second) {
        return flag ? first : second;
    }

    /** The string resource of that name in the app's package, or the name itself if there is none. */
    public static String getStringResource(ActivityHost host, String name) {
        Resources res = host.getAppResources();
        int id = res.getIdentifier(name, "string", vch.qfq.raise_chickens.R.class.getPackage().getName());
        return id == 0 ? name : res.getString(id);
    }

    public static String getStringById(ActivityHost host, int resId) {
        return host.getAppResources().getString(resId);
    }

    public static String getFormattedString(ActivityHost host, String format, Object... args) {
        return String.format(format, args);
    }
}
