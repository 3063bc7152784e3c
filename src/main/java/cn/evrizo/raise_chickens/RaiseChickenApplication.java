/*
 * Application subclass that configures startup on top of SplashAppBase. onCreate registers
 * RaiseChickenMainActivity as the bottom-tab host and, for test group "0" only, installs lifecycle
 * callbacks. buildSdkConfig assembles the SDK settings, and initSdk opens the databases before
 * starting the chicken status, sync and task helpers and loading the identify config.
 * getSplashConfig routes the splash to CustomSplashActivity, while initPlatform and initRuntime do
 * nothing.
 */
package cn.evrizo.raise_chickens;

import android.content.Context;
import android.util.Log;

import app.startup.SplashAppBase;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

import com.blankj.utilcode.util.StringUtils;

import app.config.SdkConfig;

import report.ReportKeys;

import lifecycle.LifecycleCallbacks;

import app.util3.NumberFormatUtil;
import app.util3.ChannelUtils;

import ai.vision.HistoryManager;
import ai.vision.IdentifyFunctionConfig;

import chicken.ChickenStatusHelper;
import chicken.ChickenSyncManager;
import chicken.ChickenTaskHelper;

import app.bridge.AppUtils;

import app.sdk.core.splash.SplashConfig;

import org.greenrobot.greendao.database.Database;

import dao.DatabaseHelper;
import dao.DatabaseManager;

import vch.qqf.common.bottom_tab.BottomTabManager;

public class RaiseChickenApplication extends SplashAppBase {

    public static final String TAG = RaiseChickenApplication.class.getSimpleName();
    @Override
    public void initPlatform() {
    }

    @Override
    public void initRuntime() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BottomTabManager.getInstance().setHost(this, RaiseChickenMainActivity.class);
        String testGroup = AppUtils.getTestGroup();
        // StringUtils.isEmpty covers null, so equals runs only on a real value; any group other
        // than "0" registers no callbacks.
        if (!StringUtils.isEmpty(testGroup)){
            if (testGroup.equals("0")) {
                registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
            }
        }
    }

    @Override
    public SdkConfig buildSdkConfig() {
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .withAppKey("YOUR_APP_ID")
                .withToken("YOUR_APP_TOKEN")
                .withInitialized(false)
                .withReady(false)
                .withVerbose(false)
                .withSecret("YOUR_CERT_FINGERPRINT")
                .withInitialized(false)
                .withConsentGiven(true);

        // TD_APP_KEY is read from the app's metadata and added only when non-empty, whereas the
        // flavor extra is added in every case.
        final String tdAppKey = ChannelUtils.getMetaData(this, "TD_APP_KEY");
        if (!StringUtils.isEmpty(tdAppKey)) {
            builder.withExtra(ReportKeys.APP_KEY_PARAM, tdAppKey);
        }
        builder.withExtra("flavor", "dragonbless");
        return builder.build();
    }
    /**
     * Opens the databases once per process: chicken-db.db is skipped when DatabaseManager already
     * holds a session, and HistoryManager opens history-db.db for the identify tools. Errors are only logged, so the session can remain null afterwards.
     */
    public void initDatabase() {
        try {
            if (DatabaseManager.getInstance().getSession() ==null){
                DatabaseHelper helper = new DatabaseHelper(this, "chicken-db.db");

                Database db = helper.getWritableDb();

                DaoMaster daoMaster = new DaoMaster(db);

                DatabaseManager.getInstance().setSession(daoMaster.newSession());
            }
            HistoryManager.getInstance().initDatabase(this);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "e--->" + e.getMessage());
        }
    }
    @Override
    public void initSdk() {
        super.initSdk();
        initDatabase();
        // The mission type is read and handed to the status helper before sync and task start, so
        // both run with it already set.
        int missionType = NumberFormatUtil.getIntFromLocale("ABTEST_MISSION_TYPE_3");
        ChickenStatusHelper.getInstance().setMissionType(missionType);

        ChickenSyncManager.getInstance().syncNow();

        ChickenTaskHelper.getInstance().startTask();
        IdentifyFunctionConfig.getInstance().loadConfig();
    }

    @Override
    public Class getMainActivityClass() {
        // The splash flow targets MyWebViewActivity here, while the tab host set in onCreate is
        // RaiseChickenMainActivity.
        return MyWebViewActivity.class;
    }

    @Override
    public SplashConfig getSplashConfig(){
        // Keeps whatever the base class configured and creates an empty config only when it
        // returns null, then overrides the splash activity.
        SplashConfig splashConfig = super.getSplashConfig();
        if(splashConfig==null) {
            splashConfig = new SplashConfig();
        }
        splashConfig.setSplashActivity(CustomSplashActivity.class);
        splashConfig.setOriginalLogicLoadSplash(true);
        return splashConfig;
    }
}
