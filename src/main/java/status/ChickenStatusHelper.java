package status;

/** The reward video preloaded for the fodder mission: its ad code, tag and whether it is ready. */
public class ChickenStatusHelper {
    private static final ChickenStatusHelper INSTANCE = new ChickenStatusHelper();
    public boolean adFlag;
    public boolean adReady;
    private String adId;
    private String fodderTag;

    public static ChickenStatusHelper getInstance() {
        return INSTANCE;
    }

    public String getAdId() {
        return adId;
    }

    public String getFodderTag() {
        return fodderTag;
    }
}
