package flags;

/**
 * Process-wide flags of the home page: whether the VIP entry page and the newcomer-welfare dialog
 * have already been shown in this run.
 */
public class AdRequest {
    public static boolean vipEntryShown = false;
    public static boolean newcomerWelfareShown = false;
}
