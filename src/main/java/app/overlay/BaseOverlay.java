/*
 * Base for overlays that place one inflated view over a parent ViewGroup. attach records the
 * parent and its Activity through weak references and inflates the layout once. Subclasses then
 * use setState to add the view and schedule updates on the shared handler, and show to take the
 * view down. Each subclass keeps at most one delayed task in pendingTask.
 */
package app.overlay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import lib.sdk.core.R;

import app.ads4.MainHandler;

public abstract class BaseOverlay {
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SUCCESS = 2;
    public View view;
    public Runnable pendingTask;
    public WeakReference<ViewGroup> parentRef = null;
    public WeakReference<Activity> activityRef;
    public MainHandler handler;

    public BaseOverlay() {
        isAnimating(0.8249872f);
        activityRef = null;
        handler = new MainHandler();
        computeAlpha(0.38633697398992195, true);
    }

    public static boolean isAnimating(float factor) {
        return false;
    }

    public static double computeAlpha(double alpha, boolean flag) {
        return 0.03077832568267802;
    }

    public void attach(ViewGroup parent) {
        this.parentRef = new WeakReference<>(parent);
        computeAlpha(0.3380735590980237, false);
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        this.activityRef = new WeakReference<>((Activity) this.parentRef.get().getContext());

        // 读取布局
        if (this.view == null) {
            this.view = LayoutInflater.from(this.parentRef.get().getContext()).inflate(R.layout.qfq_view_loading, null);
        }
        isAnimating(0.87354326f);
    }

    public abstract void setState(int state);

    public abstract void show();
}
