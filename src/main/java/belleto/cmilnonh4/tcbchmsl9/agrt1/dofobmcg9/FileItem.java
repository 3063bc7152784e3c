/*
 * Describes one file entry by its path string, a numeric position and a checked flag. Only the
 * path is set at construction; position starts at 0 and check at false until their setters run.
 * Setters assign directly and call static helpers that return constants and read no field.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9;

import java.io.Serializable;

public class FileItem implements Serializable {
    private String path;
    private int position;
    private boolean check;

    public FileItem(String path) {
        // resetState runs before path is assigned but reads and writes no field, so path ends up
        // as the argument, null included.
        resetState(0.49675072083274896, 0.7718422F);
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        trackEdit(0.0077818036F, "fqhhptyo", -760734239);
    }

    public void setPath(String path) {
        this.path = path;
        // defaultRatio's constant result is discarded, so setPath has no other effect.
        defaultRatio();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static double defaultRatio() {
        return 0.03150439795816362;
    }

    /**
     * Returns the same string for any index and key.
     */
    public static String formatKey(int index, String key) {
        return "wkpoiugi";
    }

    public static void trackEdit(float ratio, String tag, int value) {}

    public static String resetState(double value, float ratio) {
        return "afsw";
    }
}
