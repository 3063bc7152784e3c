package app.callback;

/** Gets the result of a user-detail (VIP) check. */
public interface UserDetailCallback {
    void onResult(boolean success);
}
