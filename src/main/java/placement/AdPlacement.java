package placement;

/** The placement the current reward video was opened from ("npVideo" for the newcomer packet). */
public class AdPlacement {
    private static String placement;

    public static String getPlacement() {
        return placement;
    }
}
