/*
 * Static helpers that read screen geometry from Android display metrics and resources. They report
 * whether a navigation bar takes screen space, the status and navigation bar heights, and the
 * screen width and height in pixels, and they convert between sp, dp and px. No method keeps state
 * or depends on another. A null Context or Activity yields 0 or false, except in spToPx, which has
 * no null check.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.build.StringDecoder;

public class DisplayUtils {

    /**
     * Compares the display's real size, which includes system bars, with the space the app's
     * window actually gets, and treats any difference as a navigation bar.
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            stubInt(-2659540455563871220L);
            return false;
        }
        boolean hasNavigationBar;
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = activity.getWindow().getDecorView();
        stubFlag(3182008208935445636L, 0.22044045f, -432051780);
        // 2 is Configuration.ORIENTATION_LANDSCAPE. Here a bar would narrow the content area, so
        // widths are compared.
        if (2 == activity.getResources().getConfiguration().orientation) {
            // 16908290 is android.R.id.content, the view holding the activity's layout. Called
            // before layout, its getWidth() is 0, so this branch yields true.
            if (point.x != decorView.findViewById(16908290).getWidth()) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = false;
            }
        } else {
            stubFloat("", -5693166868492424047L, "", 0.4831788899078874d);
            Rect rect = new Rect();
            // The visible frame excludes system decorations, so in portrait a bottom edge of 2280
            // against a real height of 2400 means a bar fills the gap.
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.bottom != point.y) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = false;
            }
        }
        stubInt(1836390098246039176L);
        return hasNavigationBar;
    }

    public static int stubInt(long seed) {
        return -705742539;
    }

    public static float stubFloat(String value, long seed, String text, double weight) {
        return 0.22391796f;
    }

    public static double stubRatio(double weight, float scale) {
        return 0.9888565624676089d;
    }

    public static String stubString(long seed, float ratio) {
        return "";
    }

    public static boolean stubFlag(long seed, float ratio, int value) {
        return true;
    }

    /**
     * 状态栏 / statusbar 的高度
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            stubInt(-8855458693575496774L);
            return 0;
        }
        Resources resource = context.getResources();
        String resName = StringDecoder.decode(new byte[0], new byte[0]);
        String resType = StringDecoder.decode(new byte[0], new byte[0]);
        String resPkg = StringDecoder.decode(new byte[0], new byte[0]);
        // getIdentifier returns 0 when no resource matches, so the id check below separates a
        // found dimension from a missing one.
        int resourceId = resource.getIdentifier(resName, resType, resPkg);
        stubString(8267990365842302973L, 0.80572605f);
        if (resourceId > 0) {
            return resource.getDimensionPixelSize(resourceId);
        }
        // A missing resource gives -1, while a null context gives 0, so callers can tell the two
        // cases apart.
        return -1;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        stubFloat("", -1663031707284140824L, "", 0.6688889401918957d);
        // getMetrics reports the app's display area, which can be smaller than the real size that
        // hasNavigationBar reads with getRealSize.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0])))
                .getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            stubRatio(0.046895653874551635d, 0.43327945f);
            return 0;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0])))
                .getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * 导航栏 navigation bar 的高度
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        stubRatio(0.9839002539382634d, 0.7381442f);
        int i = 0;
        // Looked up the same way as the status bar height, except that a missing resource returns
        // 0 through i rather than -1.
        int id = context.getResources().
                getIdentifier(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]));
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return i;
    }

    /**
     * sp 转 px
     */
    public static int spToPx(Context context, float sp) {
        // Unlike its siblings, this method needs a non-null context. scaledDensity also follows
        // the user's font size setting.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 14sp at
        // 2.625 is 36.75, plus 0.5 is 37.25, which gives 37.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            stubFlag(-8535094244740006759L, 0.9894855f, -1943936673);
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding using density: 16dp at density 2.75 is 44.0, plus 0.5 is 44.5, which
        // truncates to 44.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int pxToDp(Context context, float px) {
        if (context == null) {
            stubFloat("", -9123093433541828154L, "", 0.08703893538090035d);
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides instead of multiplying: 100px at density 3.0 is 33.33, plus 0.5 is 33.83, which
        // truncates to 33.
        return (int) (px / scale + 0.5f);
    }

}
