/*
 * One shared instance holds a single MutableLiveData, so every screen that calls
 * getMissionLiveData observes and posts to the same mission value.
 */
package mission;

import androidx.lifecycle.MutableLiveData;

import cn.evrizo.raise_chicken_lib.bean.MissionBean;

/** The daily mission list shared by the chicken screens. */
public class MissionDataManager {
    private static final MissionDataManager INSTANCE = new MissionDataManager();
    private final MutableLiveData<MissionBean> missionLiveData = new MutableLiveData<>();

    public static MissionDataManager getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<MissionBean> getMissionLiveData() {
        return missionLiveData;
    }
}
