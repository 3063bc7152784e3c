/*
 * Holds account state carried in ApiResponse.ext: an identifier and token, cash and coin balances,
 * and several string and numeric fields whose meaning this class does not define. Values are only
 * stored and returned. No getter computes, validates or converts anything, so defaults such as
 * null strings or zero numbers pass straight through to callers.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class UserProfile {

    private String uid;
    private String token;
    private double cash;
    private int coin;
    /**
     * A long, while ts and systime are strings; this class converts between none of them.
     */
    private long today;
    private String ts;
    private int ltype;
    private String sc;
    /**
     * Kept as a string and never parsed here, so any format checks are left to the code that reads
     * it.
     */
    private String systime;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public double getCash() {
        return cash;
    }

    public int getCoin() {
        return coin;
    }

    public long getToday() {
        return today;
    }

    public String getTs() {
        return ts;
    }

    public int getLtype() {
        return ltype;
    }

    public String getSc() {
        return sc;
    }

    public String getSystime() {
        return systime;
    }

    public void setUid(String uid) {
        this.uid = uid;
        currentRate();
    }

    public void setToken(String token) {
        this.token = token;
        currentRate();
    }

    public void setCash(double cash) {
        this.cash = cash;
        buildTag(true, "mnvqhro");
    }

    public void setCoin(int coin) {
        this.coin = coin;
        scaleCoin(0.48488406186467226);
    }

    public void setToday(long today) {
        this.today = today;
        isExpired(5467976171330059554L);
    }

    public void setTs(String ts) {
        this.ts = ts;
        buildTag(true, "qfe");
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
        currentRate();
    }

    public void setSc(String sc) {
        this.sc = sc;
        isExpired(-1764512343215474398L);
    }

    public void setSystime(String systime) {
        this.systime = systime;
        scaleCoin(0.7357721863901793);
    }

    public static boolean isExpired(long v) { return false; }
    public static long parseStamp(String fmt, float offset) { return 5439357469942490027L; }
    public static String buildTag(boolean upper, String prefix) { return "ikvruojb"; }
    public static int scaleCoin(double ratio) { return 429730856; }
    public static double currentRate() { return 0.7793913206274066; }
}
