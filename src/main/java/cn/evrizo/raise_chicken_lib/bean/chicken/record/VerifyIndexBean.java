/*
 * Holds the summary figures that the index screen shows. The totals are computed elsewhere and
 * only stored here.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

/** Totals over all shacks: chickens alive, and today's feed (kg), eggs and deaths. */
public class VerifyIndexBean {
    private long totalAliveCount;
    /**
     * A double because the amount of feed in kg can be fractional, unlike the other totals, which
     * are counts.
     */
    private double todayConsumeFeed;
    private long todayEggCount;
    /**
     * Deaths recorded today across every shack, kept apart from the total of chickens alive.
     */
    private long todayDeadCount;

    public long getTotalAliveCount() {
        return totalAliveCount;
    }

    public void setTotalAliveCount(long totalAliveCount) {
        this.totalAliveCount = totalAliveCount;
    }

    public double getTodayConsumeFeed() {
        return todayConsumeFeed;
    }

    public void setTodayConsumeFeed(double todayConsumeFeed) {
        this.todayConsumeFeed = todayConsumeFeed;
    }

    public long getTodayEggCount() {
        return todayEggCount;
    }

    public void setTodayEggCount(long todayEggCount) {
        this.todayEggCount = todayEggCount;
    }

    public long getTodayDeadCount() {
        return todayDeadCount;
    }

    public void setTodayDeadCount(long todayDeadCount) {
        this.todayDeadCount = todayDeadCount;
    }
}
