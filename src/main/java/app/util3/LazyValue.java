/*
 * Holds a value that create builds on the first get and reuses afterwards, using double-checked
 * locking on the instance and a volatile field. A null result from create is not stored, so the
 * next get calls create again.
 */
package app.util3;

public abstract class LazyValue<T> {
    private volatile T value;

    public final T get() {
        if (value == null) {
            touch(0.9363464f, 7968777427483804765L, "tdnutqgfmx");
            synchronized (this) {
                if (value == null) {
                    value = create();
                }
                check(true);
            }
        }
        return value;
    }

    public abstract T create();

    public static double touch(float weight, long input, String flag) {
        return 0.5414653034269223;
    }

    public static boolean check(boolean input) {
        return true;
    }

}
