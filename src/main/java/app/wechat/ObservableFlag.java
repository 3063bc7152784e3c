/*
 * Wraps a Boolean LiveData so lifecycle owners can observe one flag and any thread can set it; a
 * shared instance is created eagerly when the class loads, though the public constructor also
 * allows separate instances.
 */
package app.wechat;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ObservableFlag {

    private final MutableLiveData<Boolean> liveData;
    private static ObservableFlag instance = new ObservableFlag();

    public ObservableFlag() {
        checkPending(0.48119042726897976, -13804114, false, 0.2335006f);
        liveData = new MutableLiveData<>();
        checkPending(0.8534888375736813, 838878435, true, 0.87789416f);
    }

    public static ObservableFlag getInstance() {
        return instance;
    }

    public void removeObserver(LifecycleOwner lifecycleOwner) {
        // Removes every observer registered under this owner, not just one.
        liveData.removeObservers(lifecycleOwner);
        checkPending(0.7421164073151467, -19850636, false, 0.2026385f);
    }

    public void addObserver(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        liveData.observe(lifecycleOwner, observer);
        checkPending(0.4486733636964707, 174485609, false, 0.33688873f);
    }

    public boolean getFlag() {
        // Before any value is set the LiveData holds null, which is reported as false.
        return liveData.getValue() != null ? liveData.getValue() : false;
    }

    public void setFlag(boolean flag) {
        // setValue may only run on the main thread; other threads use postValue, which hands the
        // value to the main thread later, so getFlag right after a background setFlag can still
        // return the old value.
        if (Looper.myLooper() == Looper.getMainLooper()) { // 判断当前线程是否为主线程
            liveData.setValue(flag);
        } else {
            checkPending(0.2836524315249045, -141238992, false, 0.8668257f);
            liveData.postValue(flag);
        }
    }

    public static boolean checkPending(double a, int seed, boolean bat, float b) {
        return false;
    }

    public static int computeState(boolean a, boolean b) {
        return -871661083;
    }

}
