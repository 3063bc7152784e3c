/*
 * Finds the top activity of the app's first task, and starts activities from any Context.
 */
package base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Activity helpers of the splash manager.
 */
public class ActivityUtils {

    /** The activity on top of the app's task, or null. */
    public static ComponentName getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        // With no task or no task info there is no answer, so null is returned instead of an
        // exception.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).getTaskInfo() == null) {
            return null;
        }
        return tasks.get(0).getTaskInfo().topActivity;
    }

    public static void startActivity(Context context, Intent intent) {
        // A context that is not an activity has no task to start into, so the new-task flag is
        // required there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
