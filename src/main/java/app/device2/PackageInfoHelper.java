/*
 * Reads version and install details of packages through PackageManager. The version getters query
 * the package on each call and fall back to 0 or an empty string when the package is not found.
 * fillInstallInfo fills a static map once with the install times and, on newer API levels, install
 * source data. It then copies every cached entry into the caller's JSON object on each call. The
 * map is a plain static HashMap shared by every call.
 */
package app.device2;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.build.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取包信息
 */
public class PackageInfoHelper {

    /**
     * The map is filled only by fillInstallInfo and never cleared. Its keys come from
     * StringDecoder, and its values are Long, Integer or String, the last possibly null.
     */
    private static final Map<String, Object> packageInfoCache = new HashMap<>();

    /**
     * 获取当前应用的版本号
     */
    public static long getVersionCode(Context context) {
        // The code stays 0 if any lookup step fails.
        long code = 0;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo currentPackage = pm.getPackageInfo(context.getPackageName(), 0);
            // API 28 and later expose the full 64-bit version code, while older releases only have
            // the int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                code = currentPackage.getLongVersionCode();
            } else {
                code = currentPackage.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            // NoSuchMethodError is an Error, not an Exception, so it needs its own clause for the
            // method to still return 0.
            e.printStackTrace();
        }
        return code;
    }

    public static String getVersionNameFor(Context context, String packageName) {
        // Only NameNotFoundException is caught. The result is "" when the package is not
        // installed, and it can be null when the package declares no versionName.
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getCurrentVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 将安装时间与安装来源信息写入 JSON，信息只读取一次并缓存；
     * InstallSourceInfo 需要 API 30 及以上。
     */
    public static void fillInstallInfo(Context context, JSONObject installJSON) {
        if (context == null || installJSON == null) return;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) return;
        // The cache is filled only while it is empty, so later calls reuse the first readings. If
        // every lookup failed, the cache stays empty and the next call tries again.
        if (packageInfoCache.isEmpty()) {
            String packageName = context.getPackageName();
            // 首先获取 PackageInfo 实例
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;

                // The two install timestamps are stored as Long values in milliseconds since the
                // epoch.
                packageInfoCache.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), firstInstallTime);
                packageInfoCache.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), lastUpdateTime);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // Install source data needs API 30 and the package source needs API 33. On API 30 to
            // 32, only the three package names are cached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // 获取安装来源信息
                    InstallSourceInfo installSourceInfo = packageManager.
                            getInstallSourceInfo(packageName);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int packageSource = installSourceInfo.getPackageSource();
                        packageInfoCache.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), packageSource);
                    }

                    // These getters can return null, and the null is cached as it is.
                    String originatingPackageName = installSourceInfo.getOriginatingPackageName();
                    packageInfoCache.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), originatingPackageName);

                    String installingPackageName = installSourceInfo.getInstallingPackageName();
                    packageInfoCache.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), installingPackageName);

                    String initiatingPackageName = installSourceInfo.getInitiatingPackageName();
                    packageInfoCache.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), initiatingPackageName);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs on every call, whether or not the cache was just filled. On Android,
        // JSONObject.put with a null value removes that key instead of storing it, so null package
        // names leave no entry in the JSON.
        for (Map.Entry<String, Object> entry : packageInfoCache.entrySet()) {
            try {
                installJSON.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 以下方法只返回固定值
    public static long longStub(String text, long number, float value) {
        return 9090195377191009460L;
    }

    public static long longStubWithDouble(String text, double value, int number, long longNumber) {
        return -5391177891285714502L;
    }

    public static int intStub(boolean flag) {
        return 1891050672;
    }
}
