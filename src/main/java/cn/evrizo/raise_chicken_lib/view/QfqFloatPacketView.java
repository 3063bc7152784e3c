/*
 * Holds a QfqFloatLayout and an image inflated from a layout resource. Image clicks go to a
 * ClickListener, and movement control goes to the float layout. show, and the observer for
 * ON_RESUME, both make the two views visible, which starts a movement cycle in QfqFloatLayout
 * unless one is running. pause, stopMoving and resumeMoving pass straight through.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class QfqFloatPacketView extends FrameLayout {

    private final QfqFloatLayout floatLayout;
    private final ImageView floatImage;
    private ClickListener listener;

    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation has to happen before the findViewById calls, because both views come from the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);
        setTranslationZ(10);
        floatLayout = findViewById(R.id.float_view);
        floatImage = findViewById(R.id.iv_float_view);
        QfqFunctionUtil.setClickEvent(floatImage, () -> notifyClick());
    }

    /**
     * A click that arrives before setListener is called is dropped.
     */
    private void notifyClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * 设置点击监听
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定生命周期
     */
    public void bindLifecycle(LifecycleOwner owner) {
        // The float layout's own binding pauses and resumes its animator. The observer below makes
        // both views visible on every resume, which starts movement again after stopMoving.
        if (floatLayout != null) {
            floatLayout.bindLifecycle(owner.getLifecycle());
        }
        LifecycleObserver mObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                setVisibility(VISIBLE);
                if (floatLayout != null) {
                    floatLayout.setVisibility(VISIBLE);
                }
            }
        };

        if (owner != null) {
            owner.getLifecycle().addObserver(mObserver);
        }
    }

    /**
     * 显示
     */
    public void show() {
        // Making the float layout visible is what starts motion, through its setVisibility
        // override.
        setVisibility(VISIBLE);
        floatLayout.setVisibility(VISIBLE);
    }

    /**
     * 暂停移动
     */
    public void pause() {
        floatLayout.pauseMoving();
    }

    /**
     * 停止移动
     */
    public void stopMoving() {
        floatLayout.stopMoving();
    }

    /**
     * 恢复移动
     */
    public void resumeMoving() {
        floatLayout.resumeMoving();
    }

    public interface ClickListener {
        void onClick();
    }
}
