/*
 * Answers start-up questions about the running process and the installed package. Process checks
 * ask the platform each time, with a different method below and above API 28. Package answers come
 * from the PackageManager, or from StringDecoder for meta-data and channel. Only isDebug needs
 * earlier setup, because it reads the context saved by AppSetup.init.
 */
package app.ads2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import app.util3.StringDecoder;

/**
 * Process and package facts the start-up code asks for.
 */
public class AppLogger {

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // An unknown name (null) counts as the main process, so main-process start-up work still
        // runs. Any process whose name differs from the package name is treated as a secondary
        // process.
        return processName == null || processName.equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        // From API 28 the platform reports the name directly. Older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Either a null process list or no matching pid falls through to null.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** Manifest meta-data value of the key, or "" when absent. */
    public static String readMetaData(Context context, String key) {
        return StringDecoder.getMetaData(context, key);
    }

    public static String getChannel(Context context) {
        return StringDecoder.getChannel(context);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unreadable package yields an empty string rather than null.
            return "";
        }
    }

    public static boolean isDebug() {
        Context context = AppSetup.getContext();
        // Returns false before AppSetup.init has stored a context.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
