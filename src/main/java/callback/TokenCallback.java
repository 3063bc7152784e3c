package callback;

/**
 * Result of an access-token request: success once a token is stored, error otherwise.
 */
public interface TokenCallback {
    void success();

    void error();
}
