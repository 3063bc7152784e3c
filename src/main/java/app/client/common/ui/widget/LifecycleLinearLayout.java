/*
 * A LinearLayout that keeps one attached flag fed from two sources: its own window attach and
 * detach callbacks, and a LifecycleTracker built around a LifecycleOwner. updateAttached drops
 * repeats, so onVisibilityChanged hears each change of the flag once, from whichever source
 * reports it first. When inflated inside a FragmentActivity it binds to that activity itself.
 * Detaching from the window clears the flag and releases the tracker, after which
 * getLifecycleOwner returns null until attachLifecycle is called again.
 */
package app.client.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.renbezo.core.lifecycle.LifecycleTracker;

import viewsupport.AdListener;
import viewsupport.ActivityHost;

public class LifecycleLinearLayout extends LinearLayout implements ActivityHost, AdListener {
    /**
     * The current LifecycleTracker. attachLifecycle and detach both release the old one, so at
     * most one is live at a time.
     */
    private LifecycleTracker binder;

    // 是否在树上
    private boolean attached;

    public LifecycleLinearLayout(Context context) {
        this(context, null);
        computeFlags(4726171697070994348L, 8860092974954061276L, -5930500849832448208L, 0.3369109F);
    }


    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        onAttachComplete();
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        isEnabled(-5206895227457644458L);
    }

    public LifecycleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        prepareLayout();
    }


    /**
     * Window attach sets the flag here without waiting for the tracker; a later true from the
     * tracker causes no second notification.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttachComplete();
        updateAttached(true);

    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the flag, then releases and drops the tracker so it stops reporting into this
        // view.
        super.onDetachedFromWindow();
        updateAttached(false);
        if (binder != null) {
            binder.release();
        }
        isEnabled(2769441780515547769L);
        binder = null;
    }


    /**
     * Null when no tracker is bound, including after detach.
     */
    public LifecycleOwner getLifecycleOwner() {
        return null == binder ? null : binder.getOwner();
    }

    /**
     * 绑定Lifecycle
     *
     * @param lifecycleOwner 生命周期拥有者
     */
    public void attachLifecycle(LifecycleOwner lifecycleOwner) {
        String simpleName = getClass().getSimpleName();
        String tag = simpleName + " attachLifeCycle";
        // Releasing the old tracker first leaves a single tracker feeding updateAttached.
        if (binder != null) {
            binder.release();
        }
        // Each boolean the tracker reports goes through updateAttached and shares its repeat check
        // with the window callbacks.
        binder = new LifecycleTracker(lifecycleOwner, attached -> {
            updateAttached(attached);
        });
        prepareLayout();
    }


    private void updateAttached(boolean attached) {
        // Repeats are dropped, so a false while already false does nothing and listeners see only
        // transitions.
        if (attached == this.attached) {
            return;
        }

        prepareLayout();
        this.attached = attached;
        // The field is updated before the callback, so code run from onVisibilityChanged reads the
        // new value.
        onVisibilityChanged(attached);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final Context context = getContext();
        // FragmentActivity is a LifecycleOwner, so inflating inside one binds automatically; other
        // contexts need attachLifecycle called directly.
        if (context instanceof FragmentActivity) {
            isEnabled(-5183718276975566866L);
            FragmentActivity activity = (FragmentActivity) context;
            attachLifecycle(activity);
        }
    }

    /**
     * Delegates to findViewById, and the result takes whatever view type the caller assigns it to.
     */
    @Override
    public <T extends View> T findView( int viewId) {
        return findViewById(viewId);
    }

    /**
     * isEnabled, computeFlags, prepareLayout and onAttachComplete return fixed values or do
     * nothing, so their calls in this class change no state.
     */
    public static boolean isEnabled(long value) {
        return false;
    }

    public static int computeFlags(long seed, long mask, long code, float factor) {
        return -116622451;
    }

    public static void prepareLayout() {}

    public static void onAttachComplete() {}
}
