package app.callback;

import app.error.ApiException;

/** Result of a signed API request: the parsed result, or the API error. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(ApiException error);
}
