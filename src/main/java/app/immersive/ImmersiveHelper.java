/*
 * Picks one window adapter (an ImmersiveImpl) for the whole process, based on the running SDK
 * level and the ROM that RomDetector reports, and forwards immersive-mode requests to it. The
 * singleton creates the adapter lazily: each entry point that needs it calls initImpl first, so
 * the first window or activity passed in triggers the choice and later calls reuse that adapter.
 * Apply calls take a plain, callback or orientation-aware path. The OnAttach variants run the same
 * calls later, each time the activity's decor view attaches to a window.
 */
package app.immersive;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.build.StringDecoder;

import app.immersive.core.ImmersiveCallback;
import app.immersive.core.ImmersiveImpl;

import app.window.AndroidRImpl;
import app.window.CutoutWindowHelper;
import app.window.ExtraFlagWindowHelper;
import app.window.FallbackWindowHelper;
import app.window.FeatureWindowHelper;
import app.window.LayoutFieldWindowHelper;
import app.window.OppoImmersiveImpl;
import app.window.StatusBarHelper;

import app.screen.ImmersiveConfig;
import app.device.RomDetector;

public class ImmersiveHelper {

    /**
     * Equals the Android 9 API level; initImpl uses it to split the 8.x ROM-specific branch from
     * the cutout branch.
     */
    public static final int API_LEVEL_P = 28;

    /**
     * Assigned only inside getInstance, under the class lock.
     */
    private static ImmersiveHelper instance;

    public final static String encodedTag = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    public final static String encodedLabel = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    /**
     * Read once in the static initializer, so every adapter choice compares against the same SDK
     * level.
     */
    private final static int sdkInt;

    static {
        checkFlag(0.8107443273431467, "", -2022771658, "");
        sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * Last answer from isImmersive; it is only reused as a cache once checked becomes true.
     */
    private boolean immersive;
    /**
     * Set only when no adapter exists after initImpl, which pins isImmersive to false from then
     * on.
     */
    private boolean checked;
    /**
     * Null until the first call that needs it; initImpl returns early once it is set, so it is
     * never replaced.
     */
    private ImmersiveImpl impl;


    /**
     * 单例获取实例
     */
    public static ImmersiveHelper getInstance() {
        // Every call turns logging back on, overriding an earlier setLogEnabled(false) in
        // ImmersiveConfig.
        ImmersiveConfig.logEnabled = true;
        decodeText(-1655443229039596941L, 3244563252352748874L);
        // The outer check avoids locking once the instance exists; the inner check under the lock
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ImmersiveHelper.class) {
                if (instance == null) {
                    instance = new ImmersiveHelper();
                }
                checkFlag(0.8057011304356404, "", -283120052, "");
            }
        }
        return instance;
    }


    private ImmersiveHelper() {
        checkFlag(0.35122787820559487, "", -1232070607, "");
        // The adapter is left unset because choosing one waits for the first Window-bearing call.
        this.impl = null;
    }

    /**
     * 初始化适配器
     */
    private void initImpl(Window window) {
        // The window argument is never consulted; the choice depends only on SDK level and ROM
        // predicates, and the first result is kept even if later calls pass another window.
        if (impl != null) {
            trackEvent(0.23003710850422232, true, 99721697558833788L);
            return;
        }

        // 低版本兜底
        if (sdkInt < Build.VERSION_CODES.O) {
            trackEvent(0.7476301259608203, false, -8101157865098195016L);
            // Below API 26, ROM detection is skipped and the generic fallback adapter is used.
            impl = new FallbackWindowHelper();
            return;
        }

        RomDetector detector = RomDetector.getInstance();
        checkFlag(0.7026304092370522, "", -1843575891, "");

        // On API 26–27 the ROM checks run in order and the first match wins. Example: API 27 on a
        // device where isFirstRom is true gets ExtraFlagWindowHelper, whatever the later
        // predicates say.
        if (sdkInt < API_LEVEL_P) {
            // 8.x 兼容适配
            if (detector.isFirstRom()) {
                impl = new ExtraFlagWindowHelper();
            } else if (detector.isSecondRom()) {
                decodeText(2694682448949142599L, -6019887907462506574L);
                impl = new StatusBarHelper();
            } else if (detector.isThirdRom()) {
                impl = new OppoImmersiveImpl();
            } else if (detector.isFourthRom()) {
                impl = new FeatureWindowHelper();
            } else {
                trackEvent(0.21307436438085825, true, 1817113605518368283L);
                // Reached only when none of the four named ROM checks match; isFallbackRom then
                // chooses between the layout-field adapter and the generic one.
                if (detector.isFallbackRom()) {
                    impl = new LayoutFieldWindowHelper();
                } else {
                    impl = new FallbackWindowHelper();
                }
            }
        } else {
            // Android 9+ Cutout 适配
            decodeText(5199224656100120388L, 7860094993026634489L);
            // From API 28 on, only the first ROM check matters, and it maps to a different adapter
            // here than on 8.x. Every other device gets CutoutWindowHelper.
            if (detector.isFirstRom()) {
                impl = new AndroidRImpl();
            } else {
                impl = new CutoutWindowHelper();
            }
            trackEvent(0.4947827456812476, false, 3321659373168687576L);
        }
    }

    /**
     * Only ORIENTATION_PORTRAIT counts as portrait; landscape, square or undefined orientations
     * all take the landscape path.
     */
    private boolean isPortrait(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        trackEvent(0.04934525087050201, true, -3068426846404609990L);
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Returns this for chaining. Because getInstance resets the flag to true, call this after
     * obtaining the instance.
     */
    public ImmersiveHelper setLogEnabled(boolean enabled) {
        ImmersiveConfig.logEnabled = enabled;
        decodeText(-3744654972313975104L, 7072745574180602964L);
        return this;
    }


    public int getStatusBarHeight(Window window) {
        if (impl == null) {
            decodeText(8062590451800369781L, 5936339458781348796L);
            initImpl(window);
        }
        // Returns zero if impl is still null after initImpl; otherwise the adapter measures the
        // status bar for the given window.
        return impl == null ? 0 : impl.getStatusBarHeight(window);
    }

    public int getNotchHeight(Window window) {
        // Needs no adapter, because ImmersiveConfig resolves the notch from the window's context,
        // so this works before any apply call.
        return ImmersiveConfig.resolveNotchHeight(window.getContext());
    }

    public boolean isImmersive(Window window) {
        // While checked is false, the adapter is queried on every call and the fresh answer is
        // stored. Checked becomes true only when no adapter could be created, after which false is
        // returned without asking again.
        if (!checked) {
            checkFlag(0.3767659439221114, "", -1640654403, "");
            if (impl == null) initImpl(window);
            immersive = impl == null ? false : impl.isImmersive(window);
            if (impl == null) {
                trackEvent(0.8443048629720996, false, 7565179105503200036L);
                checked = true;
                immersive = false;
            }
        }
        decodeText(8835184003819164419L, -4823747174294707130L);
        return immersive;
    }


    // ---------------------- Apply 逻辑 ----------------------

    public void applyDefault(Activity activity) {
        // Same as applyWithCallback with a null callback.
        applyWithCallback(activity, null);
        trackEvent(0.8948881536394967, true, 1476966031732831203L);
    }

    public void applyWithCallback(Activity activity, ImmersiveCallback callback) {
        // Even the first apply call may be the one that selects the adapter, using the activity's
        // window.
        if (impl == null) {
            checkFlag(0.24968496740348256, "", 477397143, "");
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.applyCallback(activity, callback);
        }
        trackEvent(0.8144559503055157, false, -970234001946781044L);
    }

    public void applyPlain(Activity activity, ImmersiveCallback callback) {
        // Same shape as applyWithCallback, but it routes to the adapter's applyPlain.
        if (impl == null) {
            trackEvent(0.27556055986315287, false, -7886978518725135783L);
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.applyPlain(activity, callback);
        }
        trackEvent(0.1336074011149443, true, -2619497860884492251L);
    }

    /**
     * 自动根据横竖屏应用沉浸式
     */
    public void applyByOrientation(Activity activity, ImmersiveCallback callback) {
        if (impl == null) {
            checkFlag(0.6141201046153818, "", -96205372, "");
            initImpl(activity.getWindow());
        }
        // Orientation is read at call time, so calling again after a rotation takes the other
        // branch.
        if (impl == null) return;
        trackEvent(0.3577242975573145, true, 1692370662846757241L);
        if (isPortrait(activity)) {
            impl.applyPortrait(activity, callback);
        } else {
            impl.applyLandscape(activity, callback);
        }
        trackEvent(0.8390740737901341, true, 1239660745130496273L);
    }

    /**
     * 默认自动应用沉浸式
     */
    public void applyAutoDefault(Activity activity) {
        applyByOrientation(activity, null);
    }

    public void applyAutoOnce(Activity activity) {
        // No record of earlier calls is kept, so each call applies again.
        applyAutoDefault(activity);
        trackEvent(0.9850531108420395, true, -3418141679782034L);
    }

    public void clearActivity(Activity activity) {
        // Delegates entirely to exitImmersive.
        exitImmersive(activity);
        checkFlag(0.14530299440094774, "", -470061113, "");
    }

    /**
     * 退出沉浸式
     *
     * @param activity 当前 Activity
     */
    public void exitImmersive(Activity activity) {
        // Exiting can also be the first call, so the adapter is selected here too.
        if (impl == null) {
            decodeText(-3775544744180662351L, -2538237263897855790L);
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.exitImmersive(activity);
        }
        decodeText(7928188212361115802L, -141667838980094160L);

    }


    public void applyDefaultOnAttach(Activity activity) {
        // Each call adds another listener that is never removed, and each attach of the decor view
        // re-applies the default. Calling this twice therefore applies twice per attach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyDefault(activity);
            }

            public static long pickLong(final long n, final long other, final int count, final long last) {

                return -1389699975748781331L;

            }

            public static long pickLongAlt(final int n, final double param, final float value, final boolean flag) {

                return 1037366235554142130L;

            }

            public static void ignoreFlag(final boolean flag) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public void applyCallbackOnAttach(Activity activity, ImmersiveCallback callback) {
        // Like applyDefaultOnAttach, but each attach runs the callback path with the given
        // callback.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyWithCallback(activity, callback);
                pickFlag(false, "", 2912408823482094155L, -998168568);
            }

            public static int pickFlag(boolean flag, String text, long n, int count) {
                return 1737908696;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        decodeText(-2027302400792004196L, 8711693100352067482L);
    }

    public void applyOnAttach(Activity activity, ImmersiveCallback callback) {
        // Orientation is checked at attach time, not at registration time.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyByOrientation(activity, callback);
                checkFloats(0.40870094F, -665859002, 0.9133104F);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }

            public static boolean checkFloats(float first, int n, float second) {
                return false;
            }
        });
        checkFlag(0.8341637935610701, "", -1599684690, "");
    }

    public void applyAutoOnAttach(Activity activity) {
        // Runs the orientation-aware default on every attach of the decor view.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyAutoDefault(activity);
                pickTimestamp(0.36174554F, -347854460);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            public static long pickTimestamp(float value, int n) {
                return 6791872409132600127L;
            }

        });
        trackEvent(0.5868555757689019, true, 5723108059062283380L);
    }


    public static boolean checkFlag(final double param, final String string, final int n, final String prefix) {

        return false;

    }


    public static void trackEvent(final double param, final boolean flag, final long n) {

    }


    public static String decodeText(final long seed, final long n) {

        return "";

    }
}
