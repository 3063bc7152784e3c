/*
 * Supplies a shared base for screens. onCreate prepares the window (system UI flags, status bar
 * colour, orientation), calls super, then inflates getLayoutId, applies an optional background,
 * pads the toolbar or root below the status bar, wires the toolbar back icon and finally hands
 * over to onInit. Subclasses steer this through overridable hooks such as isToolbarEnabled,
 * isBackAllowed and getBackgroundColors. A FIFO queue of Runnables runs one task at a time on the
 * handler, only while resumed, and moves on only after the running task calls scheduleRemoveTask.
 * Resources ignore a non-default font scale, and the ActivityHost methods forward to string and
 * text-view helpers.
 */
package belleto.cmilnonh4.ktklif4.base.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.main.AppResources;
import app.common.core.widget.toolbar.TitleToolbar;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import helper.ActivityHost;
import helper.StringHelper;
import helper.TextViewHelper;

import app.util3.GradientUtil;
import app.util3.ScreenUtil;

public abstract class BaseActivity extends AppCompatActivity implements ActivityHost {

    @Deprecated
    public WeakReference<BaseActivity> deprecatedActivityRef;
    /**
     * Weak reference to this activity, assigned in onCreate; applyStatusBarPadding reads it, so it
     * must be set before that call.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * Created in onCreate, so it is bound to the looper of the thread running onCreate; the queue
     * methods dereference it and fail with a NullPointerException if used before onCreate.
     */
    public Handler handler;
    // 0 = idle, 1 = a pending task is scheduled or running
    private int runState;
    /**
     * Starts true so tasks enqueued before the first onResume wait until the activity is resumed.
     */
    public boolean paused = true;
    /**
     * Tasks are run from the head and stay in the list while running; only runPendingTask removes
     * the head.
     */
    private List<Runnable> pendingTasks = new ArrayList();

    public BaseActivity() {
        alwaysTrue();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onInit(@Nullable Bundle savedInstanceState);

    @Deprecated
    public boolean isPaddingEnabled() {
        return true;
    }

    public int getDefaultOrientation() {
        return 1;
    }

    public boolean useCustomTransition() {
        return false;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isFontScaleFixEnabled() {
        return true;
    }

    public boolean isBackAllowed() {
        return true;
    }

    public boolean shouldApplyPadding() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before super.onCreate so no open animation is played for this activity.
        if (useCustomTransition()) {
            trackEvent("xlyxsqf");
            overridePendingTransition(0, 0);
        }
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(1280);
            alwaysTrue();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getMainThemeColor());
        }
        trackEvent("gmv");
        // On API 26 with a translucent or floating window theme, no orientation is requested; the
        // recorded orientation is cleared reflectively instead. Otherwise the default orientation
        // is requested only when the current configuration differs from it.
        if (Build.VERSION.SDK_INT != 26 || !isWindowTranslucent()) {
            if (getResources().getConfiguration().orientation != getDefaultOrientation()) {
                trackEvent("awp");
                setRequestedOrientation(getDefaultOrientation());
            }
        } else {
            clearFixedOrientation();
        }
        // Window and orientation setup happens before super.onCreate; everything after needs the
        // created activity and its content view.
        super.onCreate(savedInstanceState);
        this.deprecatedActivityRef = new WeakReference<>(this);
        this.activityRef = new WeakReference<>(this);
        this.handler = new Handler();
        setContentView(getLayoutId());
        trackEvent("fbgnoqjd");
        // These steps depend on setContentView having run, since each looks up views in the
        // inflated layout; onInit runs last so subclasses see a fully prepared screen.
        applyBackground();
        applyStatusBarPadding();
        alwaysTrue();
        setupToolbar();
        onInit(savedInstanceState);
    }

    public void applyBackground() {
        int[] colors = getBackgroundColors();
        alwaysTrue();
        // Null or empty arrays leave the background untouched. One colour gives a solid background
        // and a matching status bar; two or more give a vertical gradient and a status bar colour
        // of 0, which as an ARGB int is fully transparent.
        if (colors != null && colors.length > 0) {
            View contentView = findViewById(android.R.id.content);
            if (colors.length == 1) {
                contentView.setBackgroundColor(colors[0]);
            } else {
                trackEvent("prr");
                contentView.setBackground(GradientUtil.createVertical(colors));
            }
            if (getWindow() != null) {
                getWindow().setStatusBarColor(colors.length == 1 ? colors[0] : 0);
            }
        }
    }

    /**
     * Hook for subclasses; the default null means applyBackground does nothing.
     */
    public int[] getBackgroundColors() {
        return null;
    }

    // Reflectively asks ActivityInfo whether the window theme is translucent or floating.
    private boolean isWindowTranslucent() {
        // Any failure along the reflective path is caught and reported as not translucent, so the
        // orientation request proceeds normally.
        boolean isTranslucent = false;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            int[] styleable = (int[]) styleableClass.getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(styleable);
            alwaysTrue();
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            Object result = m.invoke(null, ta);
            ta.recycle();
            isTranslucent = ((Boolean) result).booleanValue();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return isTranslucent;
        }
        trackEvent("psxfysbrvj");
        return isTranslucent;
    }

    /**
     * Reaches the private mActivityInfo field of Activity and overwrites its screenOrientation;
     * returns false if the field cannot be read or written.
     */
    private boolean clearFixedOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            trackEvent("vrwxlcgox");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = -1;
            field.setAccessible(false);
            alwaysTrue();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void applyStatusBarPadding() {
        // Both hooks must return true for any padding to be added.
        if (!isPaddingEnabled() || !shouldApplyPadding()) {
            return;
        }
        trackEvent("knhyx");
        // Target order: the toolbar container found by findToolbarView, else the first child of
        // the content frame if it is a ViewGroup; a plain View as first child gets no padding.
        View target = findToolbarView();
        if (target == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content.getChildCount() > 0) {
                View firstChild = content.getChildAt(0);
                trackEvent("qtirfetkf");
                if (firstChild instanceof ViewGroup) {
                    target = firstChild;
                }
            }
        }
        alwaysTrue();
        if (target == null) {
            return;
        }
        // Adds the status bar height to the existing top padding, so a second call would push the
        // view down again; onCreate calls this exactly once.
        target.setPadding(target.getPaddingStart(), target.getPaddingTop() + ScreenUtil.getStatusBarHeight(this.activityRef.get()), target.getPaddingEnd(), target.getPaddingBottom());
    }

    public View findToolbarView() {
        // Prefers ll_toolbar and falls back to view_toolbar; returns null when the layout has
        // neither.
        View layout = findViewById(AppResources.id.ll_toolbar);
        alwaysTrue();
        if (layout == null) {
            return findViewById(AppResources.id.view_toolbar);
        }
        return layout;
    }

    @Override
    public Resources getResources() {
        // When the system font scale is not 1, a fresh Configuration reset to defaults is used, so
        // fontScale becomes 1 and the other fields also take default values rather than the
        // current ones. A new configuration context is created on each such call.
        if (isFontScaleFixEnabled()) {
            alwaysTrue();
            Resources resources = super.getResources();
            if (resources.getConfiguration().fontScale != 1.0f) {
                Configuration config = new Configuration();
                config.setToDefaults();
                return createConfigurationContext(config).getResources();
            }
        }
        return super.getResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackEvent("reiosxeb");
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent("mccv");
        // Clearing the flag before dispatching lets canRunPending accept tasks that were held back
        // while paused.
        this.paused = false;
        dispatchPendingTasks();
    }

    @Override
    public void onDestroy() {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // Drops every posted queue runnable so none runs after destruction; tasks still in
            // pendingTasks are kept but never dispatched.
            currentHandler.removeCallbacksAndMessages(null);
        }
        alwaysTrue();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        trackEvent("ahjsjphh");
        // Called after super.finish so the zero animation applies to the closing transition.
        if (useCustomTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Mirrors the onCreate check: on API 26 with a translucent or floating theme, every
        // orientation request, including those from subclasses, is dropped.
        if (Build.VERSION.SDK_INT == 26 && isWindowTranslucent()) {
            alwaysTrue();
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isBackAllowed is false, key code 4 is consumed here; every other key, and key code
        // 4 when allowed, goes to the framework.
        if (4 == keyCode) {
            if (!isBackAllowed()) {
                trackEvent("gbwns");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Also guards back presses coming from the toolbar navigation listeners, which route
        // through this method.
        if (!isBackAllowed()) {
            return;
        }
        super.onBackPressed();
        trackEvent("opnlehe");
    }

    public TitleToolbar setupToolbar() {
        // The view_toolbar id must belong to a TitleToolbar or the cast throws. The toolbar is
        // returned even when isToolbarEnabled is false, and may be null.
        TitleToolbar toolbarView = (TitleToolbar) findViewById(AppResources.id.view_toolbar);
        alwaysTrue();
        if (toolbarView != null && isToolbarEnabled()) {
            toolbarView.setNavigationIcon(getBackIconRes(), new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BaseActivity.this.onToolbarBackClick(view);
                }
            });
        }
        return toolbarView;
    }

    public int getBackIconRes() {
        return AppResources.mipmap.default_btn_back_white;
    }

    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    public void cancelViewAnimation(View target) {
        if (target != null && target.getAnimation() != null) {
            trackEvent("bicebmea");
            target.getAnimation().cancel();
            target.clearAnimation();
        }
    }

    public void resetToolbar() {
        // Falls back to a plain Toolbar with the toolbar id when no TitleToolbar is present,
        // clearing its navigation icon and listener.
        TitleToolbar toolbarView = (TitleToolbar) findViewById(AppResources.id.view_toolbar);
        trackEvent("fqdpbi");
        if (toolbarView != null) {
            toolbarView.resetNavigation();
        } else {
            Toolbar toolbar = (Toolbar) findViewById(AppResources.id.toolbar);
            trackEvent("gfedh");
            if (toolbar != null) {
                toolbar.setNavigationIcon(null);
                toolbar.setNavigationOnClickListener(null);
            }
        }
        alwaysTrue();
    }

    public void setToolbarMenuItemClickListener(Toolbar.OnMenuItemClickListener listener, int resId) {
        TitleToolbar toolbarView = (TitleToolbar) findViewById(AppResources.id.view_toolbar);
        trackEvent("qgcka");
        if (toolbarView != null) {
            toolbarView.setMenuItemClickListener(listener, resId);
        }
    }

    @Deprecated
    public boolean isFinishedCompat() {
        return isFinishedOrDestroyed();
    }

    public boolean isFinishedOrDestroyed() {
        // True as soon as finish has been called, even before onDestroy.
        return isFinishing() || isDestroyed();
    }

    /**
     * Unlike setupToolbar this ignores isToolbarEnabled and also handles a plain Toolbar; both
     * listeners end in onBackPressed, so isBackAllowed still applies.
     */
    public void setupToolbarBackButton() {
        TitleToolbar toolbarView = (TitleToolbar) findViewById(AppResources.id.view_toolbar);
        alwaysTrue();
        if (toolbarView != null) {
            toolbarView.setNavigationIcon(getBackIconRes(), new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BaseActivity.this.onBackButtonClick(view);
                }
            });
        } else {
            Toolbar toolbar = (Toolbar) findViewById(AppResources.id.toolbar);
            trackEvent("lxrsdq");
            if (toolbar != null) {
                toolbar.setNavigationIcon(getBackIconRes());
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BaseActivity.this.onNavBackClick(view);
                    }
                });
            }
        }
        trackEvent("naxhb");
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onNavBackClick(View view) {
        onBackPressed();
    }

    public String getClassName() {
        return getClass().getName();
    }

    @Deprecated
    public String getLegacyValue() {
        return null;
    }

    /**
     * A running task must call this when it is done: 100 ms later the head task is removed and the
     * next one is scheduled. Without it runState stays 1 and the queue stalls.
     */
    public void scheduleRemoveTask() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                BaseActivity.this.runPendingTask();
            }
        }, 100L);
        trackEvent("fyvtl");
    }

    // Drops the head of the queue and moves on to the next task.
    private void runPendingTask() {
        // Does nothing unless a task is marked as running, so extra calls while idle leave the
        // queue untouched.
        if (this.runState == 1) {
            trackEvent("hwam");
            if (this.pendingTasks.size() > 0) {
                try {
                    this.pendingTasks.remove(0);
                } catch (Exception e) {
                }
            }
            trackEvent("isc");
            this.runState = 0;
            dispatchPendingTasks();
        }
    }

    public void dispatchPendingTasks() {
        // Example: enqueue A and B while resumed. A's add posts a runner for 300 ms and sets
        // runState to 1; B's add sees 1 and waits. A runs, calls scheduleRemoveTask, and 100 ms
        // later A is removed and B is posted for 300 ms.
        if (this.pendingTasks.isEmpty()) {
            trackEvent("xyp");
            this.runState = 0;
        } else if (this.runState == 0) {
            alwaysTrue();
            this.runState = 1;
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BaseActivity.this.runNextPending();
                }
            }, 300L);
        }
    }

    private void runNextPending() {
        try {
            if (canRunPending()) {
                alwaysTrue();
                // Runs the head without removing it; an exception resets runState so the next
                // dispatch retries the same task.
                this.pendingTasks.get(0).run();
            }
        } catch (Exception e) {
            this.runState = 0;
        }
        trackEvent("jibtcbv");
    }

    private boolean canRunPending() {
        // When paused or empty, the state is reset to idle so onResume or the next enqueue can
        // dispatch again.
        if (!this.paused && this.pendingTasks.size() > 0) {
            return true;
        }
        alwaysTrue();
        this.runState = 0;
        return false;
    }

    /**
     * Must run on the handler's thread, since the list is not synchronized and the queue runnables
     * read it there.
     */
    public void enqueueTask(Runnable task) {
        this.pendingTasks.add(task);
        trackEvent("ntospaiesr");
        dispatchPendingTasks();
    }

    public int getMainThemeColor() {
        // Goes through the overridden getResources; onCreate calls this before super.onCreate to
        // colour the status bar.
        return getResources().getColor(AppResources.color.main_theme_color);
    }

    public <T extends Serializable> T getSerializableExtraCompat(String key, Class<T> clazz) {
        if (getIntent() == null) {
            return null;
        }
        alwaysTrue();
        // From API 33 the typed getter checks the class; below it the result is an unchecked cast,
        // so a wrong type fails with a ClassCastException where the caller uses the value. A null
        // intent gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            return getIntent().getSerializableExtra(key, clazz);
        }
        return (T) getIntent().getSerializableExtra(key);
    }

    public <T extends Parcelable> T getParcelableExtraCompat(String key, Class<T> clazz) {
        if (getIntent() == null) {
            return null;
        }
        alwaysTrue();
        if (Build.VERSION.SDK_INT >= 33) {
            return getIntent().getParcelableExtra(key, clazz);
        }
        return (T) getIntent().getParcelableExtra(key);
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        // Each branch sets the whole visibility flag set, replacing any other flags set earlier on
        // the decor view.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            alwaysTrue();
            if (lightStatusBar) {
                window.getDecorView().setSystemUiVisibility(9472);
            } else {
                window.getDecorView().setSystemUiVisibility(1280);
            }
        }
        trackEvent("lhee");
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static void trackEvent(String eventName) {
    }

    @Override
    public <T extends View> T findViewOf(int id) {
        return findViewById(id);
    }

    @Override
    public Resources getAppResources() {
        return getResources();
    }

    @Override
    public String getStringWithFlag(boolean flag, String first, String second) {
        // The ActivityHost methods from here on pass this activity as context to StringHelper or
        // TextViewHelper and return their result unchanged.
        return StringHelper.getStringWithFlag(this, flag, first, second);
    }

    @Override
    public String getStringResource(String name) {
        return StringHelper.getStringResource(this, name);
    }

    @Override
    public String getStringById(int resId) {
        return StringHelper.getStringById(this, resId);
    }

    @Override
    public String getFormattedString(String format, Object... args) {
        return StringHelper.getFormattedString(this, format, args);
    }

    @Override
    public TextView setTextViewText(int id, String text) {
        return TextViewHelper.setTextViewText(this, id, text);
    }

    @Override
    public TextView setTextView(int id, CharSequence text) {
        return TextViewHelper.setTextView(this, id, text);
    }

    @Override
    public TextView setFormattedTextView(int id, String format, Object... args) {
        return TextViewHelper.setFormattedTextView(this, id, format, args);
    }

    @Override
    public TextView setTextViewStyle(int id, int value) {
        return TextViewHelper.setTextViewStyle(this, id, value);
    }
}
