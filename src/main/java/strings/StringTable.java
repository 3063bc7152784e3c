package strings;

/**
 * Built-in string names with their fixed ids. The app defines none: every name comes from the
 * loaded stream.
 */
public class StringTable {

    public static final int COUNT = 0;
    public static final String[] NAMES = {};
    public static final int[] IDS = {};
}
