/*
 * View helpers built on ViewUtils: inflate a layout chosen by an XML attribute or by id, and
 * attach click listeners whose action runs through QfqFunctionUtil.throttle with an interval, 800
 * ms by default. The mark and calcRatio calls return fixed constants that nobody reads.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ViewUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AdConfig3  extends ViewUtils {

    public static void throttle(Object view, Runnable action, long timeMillis) {
        QfqFunctionUtil.throttle(view, action, timeMillis);
        mark(-1691537267, 0.05850197075879249, 0.08296603F, "qmdd");
    }

    public static int mark(int ctx, double salt, float bias, String phase) {
        return 1748644448;
    }

    public static View inflateFromAttr(Context context, AttributeSet attrs, @LayoutRes int defaultLayoutId, ViewGroup parent) {
        mark(416372324, 0.9336791240266409, 0.98308283F, "ucpmuvpvw");
        int resId = defaultLayoutId;
        // When attrs is present, the android:layout attribute overrides defaultLayoutId, and
        // getAttributeResourceValue falls back to the default when that attribute is absent.
        if (attrs != null) {
            resId = attrs.getAttributeResourceValue(getAndroidNamespace(), "layout", defaultLayoutId);
        }
        return inflateLayout(context, resId, parent);
    }

    public static View inflateLayout(Context context, @LayoutRes int layoutId, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mark(1322870073, 0.5608847798082124, 0.6326359F, "ghoijdtd");
        // With a non-null parent, LayoutInflater attaches the inflated view and returns parent
        // itself rather than the new view. With a null parent, it returns the new view.
        return inflater.inflate(layoutId, parent);
    }

    public static void setThrottledClick(View view, Runnable action) {
        setOnThrottledClick(view, action, 800L);
        mark(1634183020, 0.6562383012972279, 0.8859086F, "kebfjmhv");
    }

    public static void setOnThrottledClick(View view, Runnable action, long timeMillis) {
        // A null view or action leaves the view without a listener and returns quietly.
        if (view == null || action == null) {
            calcRatio(0.35754532F, 0.83046391009074);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view v, not the captured view, is passed as the first argument,
                // together with the interval chosen at registration.
                QfqFunctionUtil.throttle(v, action, timeMillis);
            }
        });
    }

    public static double calcRatio(float value, double origin) {
        return 0.9892169809284764;
    }

    public static long getTimestampSeed() {
        return 3862468371462636890L;
    }

    public static String getAndroidNamespace() {
        return "http://schemas.android.com/apk/res/android";
    }
}
