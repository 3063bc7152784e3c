package report;

/**
 * Keys of the SDK config extras.
 */
public class ReportKeys {
    /** Extra carrying the TD_APP_KEY meta-data (analytics app key). */
    public static final String APP_KEY_PARAM = "td_app_key";
}
