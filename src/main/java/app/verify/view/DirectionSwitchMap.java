package app.verify.view;

public class DirectionSwitchMap {

    public static void prepare() {
    }

    public static String blankLabel(boolean flag, float factor, double ratio) {
        String a = "";
        return a;
    }

    public static boolean isEnabledFlag(String label, boolean enabled, long stamp) {
        boolean f = true;
        return f;
    }

}
