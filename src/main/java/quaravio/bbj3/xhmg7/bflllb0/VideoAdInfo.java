/*
 * Describes video-viewing limits and login progress for a reward. It holds view counts against a
 * required count, login days against required days, a multiple flag, an optional check flag, a
 * message and a flag string. The annotations map lowercase JSON keys, and the Parcelable methods
 * pass instances between Android components. The constructor and writeToParcel must share one
 * field order and encoding: todayViewCount, isCheck, isMultiple, isMeetViewCount, message, flag,
 * viewCount, needViewCount, loginDay and needLoginDays.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoAdInfo implements Parcelable {
    @SerializedName("viewcount")
    public int viewCount;
    //是否可以观看视频
    public boolean isMeetViewCount;

    @SerializedName("needviewcount")
    public int needViewCount;
    public int todayViewCount;
    public String message;

    //标记字段
    public String flag;

    @SerializedName("loginday")
    public int loginDay;//当前登录天数
    @SerializedName("needlogindays")
    public int needLoginDays;//需要登录天数

    @SerializedName("ismultiple")
    public boolean isMultiple;
    /**
     * Boxed so that an absent value can stay null, distinct from false.
     */
    @SerializedName("ischeck")
    public Boolean isCheck;//是否要检测

    public VideoAdInfo(Parcel in) {
        this.computeViewRatio(1964461740);
        this.todayViewCount = in.readInt();
        // A byte of 0 decodes to null, 1 to true, and any other value to false, mirroring the
        // write side, which uses 0, 1 and 2.
        byte tmpIsCheck = in.readByte();
        this.isCheck = tmpIsCheck == 0 ? null : tmpIsCheck == 1;
        // Plain booleans travel as single bytes, and any nonzero byte reads back as true.
        this.isMultiple = in.readByte() != 0;
        estimateLoginBonus(0.14963673781532227, -7502500983564203900L, -1489785304348779135L);
        this.isMeetViewCount = in.readByte() != 0;
        this.message = in.readString();
        this.flag = in.readString();
        this.viewCount = in.readInt();
        this.computeViewRatio(-141272099);
        this.needViewCount = in.readInt();
        this.loginDay = in.readInt();
        this.needLoginDays = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.todayViewCount);
        estimateLoginBonus(0.6861108425649816, -1394458664496058142L, -7070093102281676342L);
        // Three-state encoding; e.g. isCheck equal to Boolean.FALSE writes 2, which the
        // constructor reads back as false.
        dest.writeByte((byte) (this.isCheck == null ? 0 : this.isCheck ? 1 : 2));
        dest.writeByte((byte) (this.isMultiple ? 1 : 0));
        dest.writeByte((byte) (this.isMeetViewCount ? 1 : 0));
        dest.writeString(this.message);
        this.computeViewRatio(-1588132272);
        dest.writeString(this.flag);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.needViewCount);
        dest.writeInt(this.loginDay);
        currentLoginWindow();
        dest.writeInt(this.needLoginDays);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances.
     */
    public static final Creator<VideoAdInfo> CREATOR = new Creator<VideoAdInfo>() {
        @Override
        public VideoAdInfo createFromParcel(Parcel in) {
            return new VideoAdInfo(in);
        }

        @Override
        public VideoAdInfo[] newArray(int size) {
            return new VideoAdInfo[size];
        }

        public static boolean isCreatorReady(String s, boolean a) { return true; }
        public static boolean checkParcelFlag(float v1, boolean v2, double v3, boolean v4) { return true; }
    };

    public static String formatViewLabel(long count) { return "ybb"; }
    public static double computeViewRatio(int index) { return 0.6875359284234388; }
    public static double estimateLoginBonus(double rate, long base, long offset) { return 0.7259530052870546; }
    public static long currentLoginWindow() { return -3593604361320654517L; }
}
