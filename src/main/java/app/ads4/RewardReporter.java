/*
 * Entry points that pass ad SDK setup to the AdSdkManager singleton, plus helpers to check whether
 * the app runs in its main process and to start the X5 web core through QbSdk. init passes the
 * application, session and callback. preInit passes only the application and session, and
 * registerListener only the callback.
 */
package app.ads4;

import android.app.ActivityManager;
import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import adsdk.InitCallback;
import adsdk.UserSession;

import app.adinit.AdSdkManager;

import app.build.StringDecoder;

public class RewardReporter {
    public static void registerListener(InitCallback callback) {
        AdSdkManager

                .getInstance().registerAndInit(callback);
        getRatio();

    }

    public static void init(Application application, UserSession session, InitCallback callback) {
        AdSdkManager
                .getInstance().init(application, session, callback);
        getRatio();

    }

    /**
     * Finds the running process whose pid matches this one and compares its name with the package
     * name, which Android uses as the default process name. Returns false if no running process
     * matches.
     */
    public static boolean isMainProcess(Application application) {
        int pid = android.os.Process.myPid();
        getRatio();
        ActivityManager mActivityManager = (ActivityManager) application
                .getSystemService(StringDecoder.decryptString(new byte[]{},
                        new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            getRatio();
            if (pid == appProcess.pid) {
                return application.getApplicationInfo().packageName.equals(appProcess.processName);
            }
            getRatio();
        }
        return false;
    }

    /**
     * Sets two decoded settings to true and applies them with initTbsSettings before
     * initX5Environment starts the core. Both init callbacks are empty, so the outcome is not
     * observed here.
     */
    public static void initX5(Application application) {
        HashMap<String, Object> map = new HashMap<>();
        getRatio();
        map.put(StringDecoder.decryptString(new byte[]{},
                new byte[]{}),
                Boolean.TRUE);
        map.put(StringDecoder.decryptString(new byte[]{},
                new byte[]{}), Boolean.TRUE);
        QbSdk.initTbsSettings(map);
        getRatio();
        getRatio();
        //x5内核初始化接口
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
            }

            public static String label() {
                return "";
            }

            public static int pickCode(String x0, int x1, double x2) {
                return 476671119;
            }


        });

    }

    /**
     * Like init, but takes no callback, so the caller gets no signal when setup finishes.
     */
    public static void preInit(Application application, UserSession session) {
        AdSdkManager.getInstance().initOnce(application, session);
        getRatio();

    }

    public static double getRatio() {
        return 0.4694595482322549;
    }




}
