/*
 * Finds a resource id by name in the app's own package, for the mipmap, drawable or anim type.
 */
package vch.qqf.common.utils;

import android.content.Context;

/**
 * 按名称查资源 id，找不到时为 0。
 */
public class QfqResourceUtil {

    public static int getMipmapId(Context context, String name) {
        return getId(context, name, "mipmap");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    private static int getId(Context context, String name, String type) {
        // A null context, or a null or empty name, gives 0 without asking Resources. That is the
        // same value getIdentifier returns when nothing matches.
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
