/*
 * A process-wide single slot for the requested bottom tab. putValue fills it, and observe hands
 * each value to one observer, then clears it.
 */
package vch.qqf.common.bottom_tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 请求切换到的底部 Tab（页面名）。Tab 宿主（setHost）读取请求；没有宿主在前台时，请求启动宿主。
 */
public class BottomTabManager {

    private static final BottomTabManager INSTANCE = new BottomTabManager();

    private final MutableLiveData<String> tab = new MutableLiveData<>();
    private Context context;
    private Class<? extends Activity> host;

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    /** 应用启动时设置：它的 Tab 宿主 */
    public void setHost(Context context, Class<? extends Activity> host) {
        this.context = context.getApplicationContext();
        this.host = host;
    }

    /** 宿主读取请求：每个请求只交出一次，之后的宿主不会再收到 */
    public void observe(LifecycleOwner owner, Observer<String> observer) {
        tab.observe(owner, pageName -> {
            if (pageName != null) {
                // Cleared before delivery, because LiveData replays its latest value to each new
                // active observer; without this, a host that starts observing later would receive
                // the same tab again.
                tab.setValue(null);
                observer.onChanged(pageName);
            }
        });
    }

    public void putValue(String pageName) {
        tab.postValue(pageName);
        // postValue delivers later on the main thread, so it can be called from any thread. With
        // no active observer the value stays pending, and the host started here receives it once
        // it observes. CLEAR_TOP with SINGLE_TOP brings an existing host forward rather than
        // stacking a new one.
        if (!tab.hasActiveObservers() && host != null) {
            context.startActivity(new Intent(context, host).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
