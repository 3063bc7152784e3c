/*
 * Singleton that holds the latest RewardState in LiveData. fetchSavePotDetail requests
 * save-pot/detail from the configured base URL and, on a non-null response, stores it through
 * setLocation, and observers then receive it. getLocation returns null until a first response
 * arrives.
 */
package app.location;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.checkin.ApiConfig;
import app.sdk.core.http.QfqHttpRequest;
import app.reward.RewardState;

public class LocationLiveData {

    /**
     * The private constructor keeps this the only instance, so every observer shares one LiveData.
     */
    private static final LocationLiveData instance = new LocationLiveData();

    private MutableLiveData<RewardState> liveData = new MutableLiveData<>();

    private LocationLiveData() {
    }

    public static LocationLiveData getInstance() {
        return instance;
    }

    public void observe(LifecycleOwner owner, Observer<RewardState> observer) {
        liveData.observe(owner, observer);
    }

    public RewardState getLocation() {
        return liveData.getValue();
    }

    public void removeObservers(LifecycleOwner owner) {
        liveData.removeObservers(owner);
    }

    public void setLocation(RewardState rewardState) {
        // setValue must run on the main thread; from other threads postValue applies the value
        // later, so getLocation right after a background call may still return the old state.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程直接setValue
            liveData.setValue(rewardState);
        } else {
            // 子线程使用postValue
            liveData.postValue(rewardState);
        }
    }

    public void fetchSavePotDetail() {
        QfqHttpRequest.get2(ApiConfig.getBaseUrl(),"save-pot/detail")
                .execute(new QfqHttpRequest.ResponseHandler<RewardState>(RewardState.class) {
                    @Override
                    public void onSuccess(RewardState response) {

                        // A null response leaves the previous state in place.
                        if (response != null) {
                            setLocation(response);
                        }

                    }

                    @Override
                    public void onError(String code) {
                        // Errors only reach the base handler; the stored state is neither changed
                        // nor cleared.
                        super.onError(code);
                    }

                    public static int codeFor(float weight, String first, String second) {
                        return 769623418;
                    }
                });
    }

    // 返回固定字符串
    public static String tagFor(long value) {
        return "mia";
    }

    // 返回固定值
    public static long mixValue(long value, String tag) {
        return -8503919039097108444L;
    }

    // 始终返回 true
    public static boolean checkState() {
        return true;
    }
}
