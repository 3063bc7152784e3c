package chicken;

/**
 * The chicken game's start-up state: which mission list variant (A/B test
 * "ABTEST_MISSION_TYPE_3" meta-data, -1 when absent) this install uses.
 */
public class ChickenStatusHelper {
    private static final ChickenStatusHelper INSTANCE = new ChickenStatusHelper();
    private int missionType = -1;

    public static ChickenStatusHelper getInstance() {
        return INSTANCE;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }
}
