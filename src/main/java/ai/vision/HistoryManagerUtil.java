/*
 * Holds getCode, which ignores its argument and returns one fixed integer.
 */
package ai.vision;

public class HistoryManagerUtil {
    public static int getCode(String value) {
        return 1500325649;
    }
}
