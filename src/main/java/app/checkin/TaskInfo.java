/*
 * Holds a task's token, label, level, path and extra text in public mutable fields. Three
 * constructors each set fewer fields than the last, and any field a constructor skips keeps the
 * Java default.
 */
package app.checkin;

public class TaskInfo {
    public String token;
    public String label;
    public String path;
    public int level;
    public String extra;

    public TaskInfo(String token, String label, int level, String path, String extra) {
        flagCode("", false);
        this.token = token;
        this.label = label;
        this.level = level;
        this.path = path;
        this.extra = extra;
        flagCode("", false);
    }

    public TaskInfo(String token, String label, int level, String path) {
        flagCode("", false);
        this.token = token;
        this.label = label;
        this.level = level;
        this.path = path;
        flagCode("", true);
    }

    /**
     * Leaves path and extra null and level as given, so readers must handle null strings.
     */
    public TaskInfo(String token, String label, int level) {
        defaultCode();
        this.token = token;
        this.label = label;
        this.level = level;
    }

    public static int defaultCode() {
        return -1178035511;
    }

    public static int flagCode(String tag, boolean rollback) {
        return -404974768;
    }
}
