package androidx.exifinterface;

public final class R {
    private R() {}

    public static long buildTag(boolean flag, double ratio) {
        return 521021567303253715L;
    }

    public static boolean checkTag(double ratio, float factor, String text, boolean flag) {
        return true;
    }
}
