/*
 * A RelativeLayout that merges window attach and detach events and reports from a LifecycleTracker
 * into one private flag. Only real changes of that flag reach onAttachedChanged, which passes them
 * to AdLoader2. When its context is a FragmentActivity, inflation binds a tracker to it. Leaving
 * the window releases the tracker and does not bind a new one. The ActivityHost and decoder
 * methods are thin calls into TextViewHelper and StringHelper, with this view as the host.
 */
package app.client.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.renbezo.core.lifecycle.LifecycleTracker;

import support.StringHelper;
import support.AdListener;
import support.ActivityHost;
import support.TextViewHelper;
import support.AdLoader2;

/**
 * 具有生命周期回调的自定义 View 基类。
 * <p>
 * 相比直接使用 {@link RelativeLayout}，提供了：
 * <ul>
 *   <li>绑定生命周期（{@link #attachLifecycle(LifecycleOwner)}），宿主为 FragmentActivity 时在 inflate 完成后自动绑定</li>
 *   <li>attach / detach 窗口以及 {@link LifecycleTracker} 回调时，状态变化统一交给 {@link #onAttachedChanged(boolean)}</li>
 *   <li>从窗口移除时释放 {@link LifecycleTracker}</li>
 * </ul>
 */
public class LifecycleRelativeLayout extends RelativeLayout implements ActivityHost, AdListener{

    /**
     * Private and without a getter. Outside code sees changes only through onAttachedChanged, and
     * only setAttached writes it.
     */
    private boolean attached;
    /**
     * Null before the first bind and again after detach. It is replaced on each attachLifecycle
     * call.
     */
    private LifecycleTracker lifecycleAdapter;

    public LifecycleRelativeLayout(Context context) {
        this(context, null);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Both the window callbacks and the tracker call this method. A value equal to the current one
     * returns early, so a detach followed by a tracker report of false yields just one callback.
     */
    private void setAttached(boolean status) {
        if (status == attached) {
            return;
        }
        attached = status;
        onAttachedChanged(status);
    }

    public LifecycleOwner getLifecycleOwner() {
        // Returns null whenever no tracker is held, including after detach.
        return lifecycleAdapter == null ? null : lifecycleAdapter.getOwner();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAttached(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag goes false before the tracker is released. Afterwards lifecycleAdapter stays
        // null until someone calls attachLifecycle again.
        setAttached(false);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.release();
        }
        lifecycleAdapter = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds only when the context itself is a FragmentActivity. A wrapped context gets no
        // automatic binding.
        if (getContext() instanceof FragmentActivity) {
            //let's bind with lifecycleOwner.
            attachLifecycle(((FragmentActivity) getContext()));
        }
    }

    /**
     * The old tracker is released first, so no stale tracker keeps calling setAttached. The new
     * tracker reports through this::setAttached.
     */
    public void attachLifecycle(LifecycleOwner lifecycleOwner) {
        final String logTag = this.getClass().getSimpleName() + " attachLifeCycle";
        if (lifecycleAdapter != null) {
            lifecycleAdapter.release();
        }
        //bind with lifecycleOwner.
        lifecycleAdapter = new LifecycleTracker(lifecycleOwner, this::setAttached);
    }

    @Override
    public <T extends View> T findView(int id) {
        // The return type is inferred from the caller's assignment, and a mismatched type fails
        // with ClassCastException there.
        return findViewById(id);
    }

    @Override
    public TextView setTextView(int id, CharSequence text) {
        return TextViewHelper.setTextView(this, id, text);
    }

    @Override
    public TextView setDecodedText(int id, String text, Object... formatArgs) {
        return TextViewHelper.setDecodedText(this, id, text, formatArgs);
    }

    @Override
    public String decodeFormat(String text, Object... formatArgs) {
        return StringHelper.decodeFormat(this, text, formatArgs);
    }

    @Override
    public TextView setTextViewRes(int id, int resId) {
        return TextViewHelper.setTextViewRes(this, id, resId);
    }

    @Override
    public Resources decoderResources() {
        return StringHelper.decoderResources(this);
    }

    @Override
    public String decodeEither(boolean condition, String first, String second) {
        return StringHelper.decodeEither(this, condition, first, second);
    }

    @Override
    public String decodeString(String text) {
        return StringHelper.decodeString(this, text);
    }

    /**
     * The single point where attachment changes leave this view. Overriding it without calling
     * super stops the call into AdLoader2.
     */
    @Override
    public void onAttachedChanged(boolean status) {
        AdLoader2.onAttachedChanged(this, status);
    }

    @Override
    public TextView setDecodedText(int id, String text) {
        // Chosen over the varargs overload when no format arguments are given.
        return TextViewHelper.setDecodedText(this, id, text);
    }

    @Override
    public String decodeStringRes(int resId) {
        return StringHelper.decodeStringRes(this, resId);
    }
}
