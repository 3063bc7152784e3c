package convert;

/** Result of one document-convert request: the parsed data, or an error code and message. */
public interface ConvertCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
