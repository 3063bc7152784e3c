package danmaku;

/** Hears the taps on a danmaku view that no item took. */
public interface AdCallback {

    /** A tap while no item is shown. */
    void onEmptyTap();

    /** A tap beside the shown items. */
    void onDanMuTap();
}
