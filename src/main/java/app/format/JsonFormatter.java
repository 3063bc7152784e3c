/*
 * Pretty-prints JSON text in a single character scan. It breaks the line after each opening
 * bracket and comma and before each closing bracket, and indents each new line by the current
 * nesting depth. Characters are handled the same inside and outside quoted strings, and existing
 * whitespace is kept. It also checks whole strings against a regular expression that is compiled
 * once when the class loads.
 */
package app.format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.build.StringDecoder;

/**
 *json格式化工具
 */
public class JsonFormatter {
    /**
     * The regex is compiled once at class load from the string StringDecoder.decode returns for
     * these byte arrays, and every isValid call reuses it.
     */
    private static Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{-22, 19, -100, 83, -64, 79, -60, 72, -56, 83, -64, 79, -60, 71, -46, 79, -60, 71, -58, 79, -57, 75, -56, 86, -39, 72, -99, 4, -114, 20, -101, 18, -117, 19, -100, 96, -124, 22, -115, 90, -103, 65, -21, 26, -54, 17, -109, 19, -99, 21, -110, 6, -97, 31, -111, 22, -23, 16, -114, 27, -99, 4, -17, 11, -103, 2, -43, 22, -50, 100, -107, 69, -98, 28, -100, 18, -102, 29, -119, 16, -112, 30, -103, 102, -97, 123, -99, 4, -100, 19, -17, 11, -103, 2, -23, 64, -123, 23, -121, 70, -24, 21, -99, 64, -121, 70, -17, 11, -103, 2, -23, 64, -123, 23, -121, 70, -56, 19, -17, 11, -103, 2, -43, 22, -50, 100, -107, 69, -98, 28, -100, 18, -103, 102, -97, 103, -102, 18, -98, 19, -17, 11, -103, 2, -43, 22, -50, 102, -17, 11, -103, 2, -43, 22, -50, 22, -23, 64, -124, 23, -126, 10, -55, 18, -117, 96, -124, 22, -115, 90, -103, 65, -23, 103, -102, 96, -43, 22, -50, 102, -49, 9, -104, 13, -55, 18, -100, 1, -17, 11, -103, 2, -23, 64, -123, 23, -128, 70, -99, 4, -100, 19, -101, 4, -99, 71, -100, 20, -17, 11, -103, 2, -43, 22, -50, 100, -107, 69, -98, 28, -100, 18, -102, 0, -117, 1, -12, 29, -119, 16, -112, 23, -111, 24, -103, 102, -97, 18, -97, 20, -117, 18, -112}, new byte[]{-76, 59}));

    public static String format(String json){
        // A null input yields an empty string, and an empty input also yields an empty string
        // because the loop never runs.
        if(json == null) {
            return "";
        }
        fillerStep(0.21323988480506295, 7220767055965211196L);

        StringBuilder result = new StringBuilder();

        // Nesting depth: raised after each opening bracket and lowered before each closing one.
        int number = 0;
        for (int i = 0; i < json.length(); i++) {
            char key = json.charAt(i);

            // Indentation is added lazily, only before the first character that follows a newline
            // while depth is positive. Testing depth first keeps charAt(-1) from being reached,
            // since result is non-empty whenever depth is above zero.
            if (number > 0 && '\n' == result.charAt(result.length() - 1)) {
                result.append(indent(number));
            }
            fillerMark(-21708903797460062L, 0.17757809F, 0.44060624F, 0.4079085F);

            switch (key) {
                case '{':
                case '[':
                    result.append(key);
                    result.append("\n");
                    fillerStamp();
                    number++;
                    break;
                case ',':
                    result.append(key);
                    result.append("\n");
                    break;
                case '}':
                case ']':
                    fillerStep(0.2006630435383976, 3492466453615159176L);
                    result.append("\n");
                    // Depth drops before the indent, so a closing bracket lines up with its
                    // opener. For {"a":1} the output is {, a newline, six spaces, "a":1, a
                    // newline, then }. An unmatched closing bracket makes depth negative, and the
                    // indent is then empty.
                    number--;
                    result.append(indent(number));
                    result.append(key);
                    fillerStamp();
                    break;
                default:
                    result.append(key);
                    break;
            }
        }
        fillerMark(-4045437214875205304L, 0.32203728F, 0.1035648F, 0.9066432F);
        // 格式化完成
        return result.toString();
    }

    /**
     * Six spaces per level. A zero or negative depth returns an empty string because the loop does
     * not run.
     */
    public static String indent(int number) {
        StringBuilder result = new StringBuilder();
        fillerStep(0.8272477303183957, -1650391517292516477L);

        for (int i = 0; i < number; i++) {
            result.append("      ");
        }
        return result.toString();
    }

    /**
     * json格式校验
     */
    public static boolean isValid(String value) {
        // matches() requires the entire string to match the pattern, not just a substring of it.
        Matcher matcher = pattern.matcher(value);

        return matcher.matches();
    }

    /**
     * This helper and the three below ignore their arguments and return fixed values. Where they
     * are called in this class, the results are discarded.
     */
    public static void fillerStep(double ratio, long value) {}

    public static long fillerStamp() {
        return -2742755379778917950L;
    }

    public static float fillerScale(float ratio) {
        return 0.090560615F;
    }

    public static long fillerMark(long value, float x, float y, float z) {
        return 161015958896451067L;
    }

}
