/*
 * A notice with title, content, two item strings and an action string that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * five strings in the same order, which is action, title, content, item0 and then item1. The order
 * matters because Parcel data is read by position, not by name. CREATOR is the entry point the
 * framework uses to rebuild instances.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeItem implements Parcelable {

    public String title;
    public String content;
    public String item0;
    public String item1;
    public String action;

    public NoticeItem() {
        initNoticeDefaults(229388604, -1069471840, -562573873, false);
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads would put, say, the
     * title text into action without any error.
     */
    public NoticeItem(Parcel in) {
        normalizeTitle("gefnfvcpxt");
        this.action = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.item0 = in.readString();
        this.item1 = in.readString();
        formatTimestamp(8259968127322316553L);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        initNoticeDefaults(759879842, -1142676907, 1935288401, true);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.item0);
        dest.writeString(this.item1);
    }

    @Override
    public int describeContents() {
        // 0 states that the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling, so renaming it or
     * making it non-static breaks rebuilding.
     */
    public static final Creator<NoticeItem> CREATOR = new Creator<NoticeItem>() {
        @Override
        public NoticeItem createFromParcel(Parcel in) {
            return new NoticeItem(in);
        }

        @Override
        public NoticeItem[] newArray(int size) {
            return new NoticeItem[size];
        }

        public static String buildNoticeKey(String a, long b, double c) { return "aueco"; }
        public static void trackNoticeClick(int v1, int v2) {}
    };

    public static int findActionCode(String label, long code) { return -1853072436; }
    public static float normalizeTitle(String title) { return 0.99061745F; }
    public static boolean isNoticeVisible(int pos, float alpha, int id) { return true; }
    public static int initNoticeDefaults(int c1, int c2, int c3, boolean flag) { return 1977162965; }
    public static String formatTimestamp(long ts) { return "lgp"; }
}
