package app.sdk.core.http;

import lib.core.common.http.HttpRequest;

/** The app's fluent HTTP request under the name the QFQ callers use; see lib.core.common.http.HttpRequest. */
public class QfqHttpRequest extends HttpRequest {
    private QfqHttpRequest() {
        super(false);
    }
}
