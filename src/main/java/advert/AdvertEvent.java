package advert;

/**
 * The red-packet page's request to show an ad of a type ("feed" or "banner") at a position, or to
 * remove it (hidden).
 */
public class AdvertEvent {
    public int top;
    public int left;
    public int right;
    /** The ad code the page named. */
    public String title;
    public String type;
    public boolean hidden;

    public AdvertEvent(int top, int left, int right, String title, String type) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.title = title;
        this.type = type;
    }

    public AdvertEvent(boolean hidden, String type) {
        this.hidden = hidden;
        this.type = type;
    }
}
