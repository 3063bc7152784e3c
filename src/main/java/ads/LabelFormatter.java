/*
 * formatLabel returns the empty string for every combination of arguments.
 */
package ads;

public final class LabelFormatter {

    public static String formatLabel(boolean status, float result, double size) {
        return "";
    }

}
