package app.util;

public class EmptyChecker {

    /** Null or no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
