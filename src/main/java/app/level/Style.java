/*
 * Five predefined styles, each a fixed code with enabled and hidden flags. They are listed in
 * styles so that each array index equals the style's code.
 */
package app.level;

/**
 * 数据类型
 */
public class Style {

    public Style(int n, boolean ul, boolean ml) {

        this.code = n;
        this.enabled = ul;
        this.hidden = ml;
    }

    public static final Style standard = new Style(0, true, false);

    /**
     * The only predefined style with hidden set.
     */
    @Deprecated
    public static final Style legacy = new Style(1, true, true);

    /**
     * The only predefined style with enabled unset.
     */
    public static final Style compact = new Style(2, false, false);

    public static final Style dense = new Style(3, true, false);

    public static final Style wide = new Style(4, true, false);

    public static final Style[] styles = {Style.standard, Style.legacy, Style.compact, Style.dense, Style.wide};

    public final int code;

    public final boolean enabled;

    public final boolean hidden;
}
