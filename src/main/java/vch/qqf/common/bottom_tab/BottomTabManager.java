package vch.qqf.common.bottom_tab;

import androidx.lifecycle.MutableLiveData;

/**
 * 请求切换到的底部 Tab（页面名）。
 */
public class BottomTabManager {

    private static final BottomTabManager INSTANCE = new BottomTabManager();

    private final MutableLiveData<String> tab = new MutableLiveData<>();

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    public void putValue(String pageName) {
        tab.postValue(pageName);
    }
}
