package callback;

import app.error.IdentifyException;

/** Result of a recognition request: the parsed result, or the error (may be null). */
public interface OcrCallback<T> {
    void onSuccess(T result);

    void onError(IdentifyException e);
}
