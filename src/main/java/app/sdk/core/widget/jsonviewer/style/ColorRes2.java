/*
 * Fixed opaque ARGB colour constants, one for each kind of JSON token: keys, strings, numbers,
 * booleans, null and braces.
 */
package app.sdk.core.widget.jsonviewer.style;

/**
 * Colours of the JSON viewer.
 */
public class ColorRes2 {
    public static final int KEY_COLOR = 0xFF92278F;
    public static final int TEXT_COLOR = 0xFF3AB54A;
    public static final int NUMBER_COLOR = 0xFF25AAE2;
    public static final int BOOLEAN_COLOR = 0xFFF98280;
    public static final int NULL_COLOR = 0xFFF1592A;
    public static final int BRACES_COLOR = 0xFF4A555F;
}
