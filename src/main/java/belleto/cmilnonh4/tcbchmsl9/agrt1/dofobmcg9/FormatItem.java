/*
 * Describes a selectable format entry with a name, an icon resource id, a numeric id and a
 * selection flag. Values go in through setters and come out through getters with no validation;
 * the selection and name setters also call markDirty, which always returns false and changes
 * nothing.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9;

import java.io.Serializable;

public class FormatItem implements Serializable {
    private String formatName;
    private int iconResId;
    /**
     * Read by isSelect() and written by setSelect(), so the flag has both names at once.
     */
    private boolean isSelect;
    /**
     * Starts at 0 until setId is called; nothing checks for duplicate ids.
     */
    private int id;

    public String getFormatName() {
        return formatName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
        markDirty(7631530796521622023L, true);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        markDirty(3151753427113690139L, true);
    }

    public static boolean markDirty(long seed, boolean flag) {
        return false;
    }
}
