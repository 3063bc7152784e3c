package bridge;

import java.util.Map;

/** One call from the page through ConfigRequest: its URL and headers, and the way to answer it. */
public interface IndexDataRepository {
    void call(Map<String, Object> response);

    String getUrl();

    Map<String, String> getRequestHeaders();
}
