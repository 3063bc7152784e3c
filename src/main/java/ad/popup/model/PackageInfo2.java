/*
 * Describes a package to download and install: URL, package name, callback, a JSON options string,
 * progress and an auto-install flag. It is Parcelable so it can pass between Android components.
 * writeToParcel writes four strings, then two ints, and the Parcel constructor reads them back in
 * exactly that order. Changing one without the other shifts values into the wrong fields.
 */
package ad.popup.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 安装包信息
 */
public class PackageInfo2 implements Parcelable {
    public String jsonOpt;
    public int disAutoInstall;
    /**
     * 包名
     */
    public String pkName;
    /**
     * 下载的URL地址
     */
    public String pkUrl;
    /**
     * 回调
     */
    public String pgCallback;
    /**
     * 进度
     */
    public int progress;
    /**
     * Android finds this static field by its exact name CREATOR when unparcelling, so it must stay
     * public static and must keep delegating to the Parcel constructor.
     */
    public static final Parcelable.Creator<PackageInfo2> CREATOR = new Parcelable.Creator<PackageInfo2>() {
        @Override
        public PackageInfo2 createFromParcel(Parcel in) {
            return new PackageInfo2(in);
        }

        @Override
        public PackageInfo2[] newArray(int size) {
            return new PackageInfo2[size];
        }

        public static double defaultScale() {
            return 0.2883488463390037;
        }
    };

    /**
     * The five-argument constructor always sets disAutoInstall to 0; use the six-argument form to
     * set the flag explicitly.
     */
    public PackageInfo2(String pkUrl, String pkName, String pgCallback, String jsonOpt,
                         int progress) {
        checkVersion(false, -2071786878478078214L);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        this.progress = progress;
        isReady();
        this.disAutoInstall = 0;
    }

    /**
     * The read order must match writeToParcel: pkUrl, pkName, pgCallback, jsonOpt, progress, then
     * disAutoInstall.
     */
    public PackageInfo2(Parcel in) {
        pkUrl = in.readString();
        checkVersion(false, 7646737107138285658L);
        pkName = in.readString();
        pgCallback = in.readString();
        jsonOpt = in.readString();
        progress = in.readInt();
        disAutoInstall = in.readInt();
        buildTag(-1337698933, -7253437111528193540L, "");
    }
    public static String buildTag(int code, long timestamp, String message) {
        return "";
    }

    /**
     * The six-argument constructor copies every value, including the caller's disAutoInstall flag.
     */
    public PackageInfo2(String pkUrl, String pkName, String pgCallback, String jsonOpt,
                        int progress, int disAutoInstall) {
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        checkVersion(true, -3610463614363529469L);
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        this.progress = progress;
        this.disAutoInstall = disAutoInstall;
        checkVersion(true, 4316110269583511768L);
    }

    public static boolean isReady() {
        return true;
    }

    public static float checkVersion(boolean isReady, long version) {
        return 0.04695511F;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first and the two ints last. Any new field must be added at the same position
        // here and in the Parcel constructor.
        dest.writeString(pkUrl);
        computeHeat(0.9053551F, 0.15740246F, 0.6584087F, 0.0602391171245481);
        dest.writeString(pkName);
        dest.writeString(pgCallback);
        dest.writeString(jsonOpt);
        dest.writeInt(progress);
        dest.writeInt(disAutoInstall);
        isReady();
    }

    public static double computeHeat(float energy, float reference, float balance,
                                      double seed) {
        return 0.24134694755355612;
    }
}
