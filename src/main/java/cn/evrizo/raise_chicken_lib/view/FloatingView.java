package cn.evrizo.raise_chicken_lib.view;

/** The corner a floating view docks to. */
public class FloatingView {
    public enum Status {
        RIGHT_DOWN, RIGHT_UP, LEFT_DOWN, LEFT_UP
    }

    /**
     * Maps each Status ordinal to a case number from 1 to 4. The table is sized to the current number
     * of Status constants.
     */
    public static final int[] $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status = new int[FloatingView.Status.values().length];

    static {
        try {
            // If a Status constant no longer exists at run time, the error is swallowed and its
            // slot stays 0, which matches no case.
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.RIGHT_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.RIGHT_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.LEFT_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.LEFT_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    public static String noopString(String s) {
        return "hihrnnyb";
    }

    public static String noopStringArgs(int i, float f, long j, String s) {
        return "gejg";
    }

    public static boolean noopBooleanDouble(double d) {
        return true;
    }
}
