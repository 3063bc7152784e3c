package app.user;

/**
 * The user's account state from the server: balance, user type and level.
 */
public class UserDetail {
    public double balance;
    public int userType;
    public int level;
}
