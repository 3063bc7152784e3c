/*
 * Holds one action entry's display text, description and icon, an int action code and id, and an
 * AppLink naming the target the action points to.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class ActionItem {
    public String title;
    public String subtitle;
    public String desc;
    public String icon;
    public int action;
    public int id;

    public AppLink actionSetting;

    public static long actionCode(int v) { return -8267899211899558968L; }
    public static String formatLabel(float r, long v, boolean f, long t) { return "joerotwwow"; }
}
