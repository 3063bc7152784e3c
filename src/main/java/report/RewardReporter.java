package report;

import android.app.Activity;

import vch.qqf.common.QfqStatistics;

/** Sends the statistics event for a tap on a settings row that opens a hidden page. */
public class RewardReporter {
    private static final RewardReporter INSTANCE = new RewardReporter();

    public static RewardReporter getInstance() {
        return INSTANCE;
    }

    /** first: the first tap of the series. */
    public void report(Activity activity, boolean first) {
        QfqStatistics.create("setting_item_click")
                .params("page", activity == null ? "" : activity.getClass().getSimpleName())
                .params("first", first)
                .send();
    }
}
