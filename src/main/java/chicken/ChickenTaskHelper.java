package chicken;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the chicken game's day: remembers the day the tasks were last started, so the first
 * start of a new day can be told apart.
 */
public class ChickenTaskHelper {
    private static final ChickenTaskHelper INSTANCE = new ChickenTaskHelper();
    private static final String KEY_TASK_DAY = "CHICKEN_TASK_DAY";
    private boolean newDay;

    public static ChickenTaskHelper getInstance() {
        return INSTANCE;
    }

    public void startTask() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv == null) {
            return;
        }
        newDay = !today.equals(mmkv.decodeString(KEY_TASK_DAY, ""));
        if (newDay) {
            mmkv.encode(KEY_TASK_DAY, today);
        }
    }

    public boolean isNewDay() {
        return newDay;
    }
}
