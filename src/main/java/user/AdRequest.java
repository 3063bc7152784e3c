package user;

/** The user's balance as the settings page shows it: coins and their cash value. */
public class AdRequest {
    public long coins;
    public double cash;
}
