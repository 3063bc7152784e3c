/*
 * A mutable title and description pair that is created empty or with both values at once.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class TextInfo {
    private String title;
    private String desc;

    /**
     * Leaves both fields null, so both getters return null until the setters run.
     */
    public TextInfo() {
    }

    public TextInfo(String title, String desc) {
        this.title = title;
        measureText("rirnpatnvg");
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        measureText("ivbrwdrsj");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static void applyPadding(float x, float y) { }
    public static double measureText(String s) { return 0.9655514236391053; }
}
