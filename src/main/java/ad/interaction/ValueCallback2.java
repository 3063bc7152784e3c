/*
 * Callbacks with four outcomes that all deliver the same value type.
 */
package ad.interaction;

/**
 * Value 回调接口。
 */
public interface ValueCallback2<T> {
    void onSuccess(T value);

    void onError(T value);

    void onCancel(T value);

    void onTimeout(T value);
}
