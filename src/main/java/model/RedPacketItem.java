package model;

/** One withdraw amount of the scan red-packet list. */
public class RedPacketItem {
    /** Amount in coins. */
    public int amount;
    /** How many times it can still be withdrawn. */
    public int count;
    public Detail detail;
    private boolean selected;

    public static class Detail {
        public int additional;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
