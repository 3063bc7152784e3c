package app.util4;

public final class FlagUtils {
    public static int getCode(boolean viewResult) {
        int code = -1543540409;
        return code;
    }
}
