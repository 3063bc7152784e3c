package app.callback;

/**
 * End of a renewed user agreement request (LoginManager.setAgreementResult). The caller calls
 * accept() and then commit() for every answer, agreed or not (a failure too), so neither writes
 * the consent: only the user's "agree" on the consent screen (PrivacyActivity) does. Nothing else
 * is kept for the answer here.
 */
public class AdCallback {
    public static void accept() {
    }

    public static void commit() {
    }
}
