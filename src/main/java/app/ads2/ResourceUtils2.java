/*
 * Looks up resource ids by name and type in the app's own package. It resolves an icon id through
 * a chain of fallbacks that ends at the application icon. It reads int and int[] static fields of
 * a class in the app package by reflection, and it decodes bitmaps from a cache file or from
 * resources. All name lookups go through getIdentifier, which returns 0 for a null Context, an
 * unknown name or a thrown exception, so callers treat 0 as not found.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.build.StringDecoder;

public class ResourceUtils2 {
    private static int getIdentifier(Context context, String name, String type) {
        if (context != null) {
            try {
                logPlaceholder("");
                // Searches only the calling app's own package, so framework resources are not
                // found here.
                int tmpResId = context.getResources().getIdentifier(name, type,
                        context.getPackageName());
                return tmpResId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logPlaceholder("");
        return 0;
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int findResourceId(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Tries iconName first under two resource types, then a fixed fallback name, then the app
     * icon. Each step runs only while the id is still 0, and an empty iconName skips the first
     * step. An exception returns the id found so far. A null context therefore ends at 0 when
     * getPackageManager throws.
     */
    public static int resolveIconId(Context context, String iconName) {
        int iconId = 0;
        try {
            logPlaceholder("");
            if (!TextUtils.isEmpty(iconName)) {
                iconId = findResourceIdByName(context, iconName);
                if (iconId == 0) {
                    iconId = findResourceId(context, iconName);
                }
            }
            trackTiming("");
            if (iconId == 0) {
                iconId = findResourceIdByName(context, StringDecoder.decode(new byte[0], new byte[0]));
            }
            if (iconId == 0) {
                // The icon declared for the application, which is 0 if none is set.
                iconId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return iconId;
        }
        trackTiming("");
        return iconId;
    }

    public static int findResourceIdByName(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int findResourceIdAlt(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Loads a class whose name is the package name plus a fixed suffix and reads a static int[]
     * field by name. Any failure, including a missing class or field or a value of another type,
     * gives null.
     */
    public static final int[] getStyleableArray(Context context, String name) {
        try {
            if (context == null) {
                trackTiming("");
                return null;
            }
            return (int[]) Class.forName(context.getPackageName() + StringDecoder.decode(new byte[0], new byte[0])).getDeclaredField(name).get(null);
        } catch (Throwable th) {
            trackTiming("");
            return null;
        }
    }

    public static int findResourceIdOther(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int findResourceIdThird(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int findResourceIdFourth(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int findResourceIdFifth(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Same reflective lookup for an int field. Every failure returns 0, so a field whose value is
     * 0 cannot be told apart from a missing one.
     */
    public static final int getStaticIntField(Context context, String name) {
        try {
            if (context == null) {
                trackTiming("");
                return 0;
            }
            return ((Integer) Class.forName(context.getPackageName() + StringDecoder.decode(new byte[0], new byte[0])).getDeclaredField(name).get(null)).intValue();
        } catch (Throwable th) {
            logPlaceholder("");
            return 0;
        }
    }

    /**
     * Skips the cache step and resolves the bitmap through the same fallback chain that
     * resolveIconId uses.
     */
    public static Bitmap loadIconBitmap(Context context, String name) {
        return loadBitmap(context, false, null, null, name);
    }

    public static int findResourceIdSixth(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int findResourceIdSeventh(Context context, String name) {
        return getIdentifier(context, name, StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * With hasCache, first decodes the file named by path followed by md5's hashCode in decimal:
     * md5 "abc" has hashCode 96354, giving path + "96354". A missing or unreadable file gives
     * null, and the resource chain then runs. With hasCache, md5 must not be null.
     */
    public static Bitmap loadBitmap(Context context, boolean hasCache, String path, String md5, String resName) {
        Bitmap iconBitmap = null;
        try {
            logPlaceholder("");
            if (hasCache) {
                iconBitmap = BitmapFactory.decodeFile(path + md5.hashCode());
            }
            if (iconBitmap == null) {
                int resId = 0;
                trackTiming("");
                if (!TextUtils.isEmpty(resName)) {
                    resId = findResourceIdByName(context, resName);
                    if (resId == 0) {
                        resId = findResourceId(context, resName);
                    }
                }
                trackTiming("");
                if (resId == 0) {
                    resId = findResourceIdByName(context, StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (resId == 0) {
                    trackTiming("");
                    resId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
                }
                // decodeResource returns null when the resource cannot be decoded as an image.
                if (resId != 0) {
                    iconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                }
            }
        } catch (Exception e) {
            // A bitmap is assigned only at the step that ends the work, so any exception here
            // returns null.
            e.printStackTrace();
            return iconBitmap;
        }
        trackTiming("");
        return iconBitmap;
    }

    public static String logPlaceholder(String markerName) {
        return "";
    }

    public static float trackTiming(String markerName) {
        return 0.06128037f;
    }
}
