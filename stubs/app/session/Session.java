/* Stand-in for the Alipay SDK's session holder (used by app.action.FunctionCall): one id per run. */
package app.session;

import java.util.UUID;

public final class Session {
    private static final Session INSTANCE = new Session();

    private final String id = UUID.randomUUID().toString();

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }
}
