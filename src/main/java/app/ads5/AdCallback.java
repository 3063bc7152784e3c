package app.ads5;

/**
 * Result of a ChickApi call. ChickApi reports through success and error; callers override either
 * success or onSuccess (success hands the body on to onSuccess).
 */
public interface AdCallback<T> {
    default void success(T t) {
        onSuccess(t);
    }

    default void onSuccess(T t) {
    }

    default void error(int code, String msg) {
    }
}
