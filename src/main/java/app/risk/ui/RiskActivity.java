/*
 * Shows a blocking notice for a numbered risk level and, by default, shuts the app down when that
 * notice is closed. Static launchers build an Intent carrying the ad flag, tip text, level, a
 * persisted id and the kill flag. onCreate reads those extras, reports them through Analytics,
 * fills the views and may load a banner. While open, the screen listens to application lifecycle
 * callbacks, so creating any other activity relaunches it at level 7. Unless the kill flag is
 * false, finish() starts an exit intent, kills the listed app processes and calls System.exit.
 */
package app.risk.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.UUID;

import ads.reward.popwindow.BrowserActivity;
import app.ad.screen.OrientationFixActivity;
import ad.config.AdRequestParams;
import com.app.core.AppResources;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.device2.DensityUtil;
import app.device2.DeviceInfo;

import app.bridge.Analytics;
import app.bridge.AppUtils;

import adsdk.BannerAd;
import adsdk.AdSdk;

public class RiskActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {


    /**
     * Read back from the Intent in onCreate with true as the default; only launchScene10 sends
     * false, which also hides the feedback link and lets finish() return normally.
     */
    private boolean killAppOnFinish = true;

    /**
     * The helpers called here return fixed values or do nothing, and their results are dropped, so
     * construction sets no state.
     */
    public RiskActivity() {
        logEvent(-7679851195306455124L, 0.04052405871503095, 0.4736879400233375);
        calcScore(0.20390549891639576, 0.1391384F);
    }


    /**
     * Stays 0 when the Intent lacks the level extra, and onCreate finishes the screen at once for
     * 0.
     */
    private int riskLevel;
    private String tipMessage;
    private String sessionId;
    /**
     * There is no constant for 6, and getTextForCode has no case for 11, so MODE_11 screens report
     * a null text.
     */
    private static final int MODE_1 = 1;

    private static final int MODE_2 = 2;
    private static final int MODE_3 = 3;
    private static final int MODE_4 = 4;
    private static final int MODE_5 = 5;
    private static final int MODE_7 = 7;
    private static final int MODE_8 = 8;
    private static final int MODE_9 = 9;
    private static final int MODE_10 = 10;
    private static final int MODE_11 = 11;
    private static final int MODE_12 = 12;

    /**
     * Overwritten in onCreate from the Intent, with true as the default when the extra is missing.
     */
    private boolean showAd = true;

    /**
     * Each launchSceneN helper goes through launchScene, which forces the kill flag to true; any
     * trailing helper call returns a fixed value that is discarded.
     */
    public static void launchScene2(Context context) {
        launchScene(context, false, null, MODE_2);
        calcRatio(0.8204843F, 0.64542496F);
    }


    public static void launchScene3(Context context) {
        launchScene(context, false, null, MODE_3);
        resolveKey("");
    }


    public static void launchScene4(Context context) {
        launchScene(context, false, null, MODE_4);
        resolveKey("");
    }

    public static void launchScene5(Context context) {
        launchScene(context, false, null, MODE_5);
        logEvent(-2327923627576025939L, 0.36843322506840903, 0.9072657599503546);
    }

    public static void launchScene7(Context context) {
        launchScene(context, false, null, MODE_7);
        logEvent(7014629941821519068L, 0.07231865689713757, 0.7334825409188251);
    }

    public static void launchScene8(Context context) {
        launchScene(context, false, null, MODE_8);
        resolveKey("");
    }


    public static void launchScene9(Context context) {
        // Passes a decoded tip, so the empty-tip fallback in onCreate is not used for this level.
        launchScene(context, false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), MODE_9);
        resolveKey("");
    }


    /**
     * Unlike the other scenes, finishing this screen does not end the app.
     */
    public static void launchScene10(Context context) {
        // Calls startRiskActivity directly because launchScene always passes true for the kill
        // flag.
        String extra = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        startRiskActivity(context, false, extra, MODE_10, false);
    }

    public static void launchScene11(Context context) {
        launchScene(context, false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), MODE_11);
        resolveKey("");
    }

    /**
     * Starts the same screen with the same level and tip as launchScene11; only the discarded
     * trailing call differs.
     */
    public static void launchScene11Notice(Context context) {
        launchScene(context, false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), MODE_11);
        calcScore(0.004407847728163605, 0.9358967F);
    }


    /**
     * Appends a decoded suffix to the device id and hands it to AppUtils.openUrl; the link that
     * calls this is hidden when the kill flag is false.
     */
    private void onFeedbackClicked(View view) {
        AppUtils.openUrl(0, DeviceInfo.getDeviceId() + StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Pins killAppOnFinish to true for every public launcher except launchScene10.
     */
    private static void launchScene(Context context, boolean showAd, String tipMessage, int riskLevel) {
        startRiskActivity(context, showAd, tipMessage, riskLevel, true);
        logEvent(-2081887138034053228L, 0.1484034770938013, 0.9256465914042691);
    }

    private static void startRiskActivity(Context context, boolean showAd, String tipMessage, int riskLevel, boolean killAppOnFinish) {
        // A null context makes the launch a silent no-op rather than a crash.
        if (context == null) {
            return;
        }
        resolveKey("");
        Intent intent = new Intent(context, RiskActivity.class);
        // Starting an activity from a non-Activity context, such as the one from AdSdkManager,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        resolveKey("");
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), showAd);
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), tipMessage);
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), riskLevel);
        // The id is kept in the default MMKV store, so the same value reaches onCreate as
        // sessionId on every launch and after restarts until the key is cleared.
        String id = MMKV.defaultMMKV().decodeString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        calcScore(0.0450142819585746, 0.03206241F);
        // A stored id is reused; otherwise a new one is generated and saved
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            MMKV.defaultMMKV().encode(StringDecoder.decryptString(new byte[]{}, new byte[]{}), id);
        }
        resolveKey("");
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), id);
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), killAppOnFinish);
        context.startActivity(intent);
    }


    /**
     * Maps the level to the text sent with the analytics event; 0, 6, 11 and any other unlisted
     * level give null.
     */
    private String getTextForCode(int code) {
        switch (code) {
            case 1:
                resolveKey("");
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 2:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 3:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 4:
                resolveKey("");
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 5:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 7:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 8:
                calcScore(0.6682220908851586, 0.4459381F);
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 9:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 10:
                resolveKey("");
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 12:
                logEvent(-8762862111457986566L, 0.23452537341950408, 0.6051427002200095);
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            default:
                return null;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcRatio(0.76036584F, 0.41279256F);
        setContentView(AppResources.layout.qfq_activity_risk);

        // With no Intent, the fields keep their initial values, so riskLevel is 0 and the screen
        // finishes at the end of onCreate.
        Intent intent = getIntent();
        if (intent != null) {
            resolveKey("");
            showAd = intent.getBooleanExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), true);
            tipMessage = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            sessionId = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            riskLevel = intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), 0);
            logEvent(-6943600247664786960L, 0.9802539394383937, 0.13928984370266173);
            killAppOnFinish = intent.getBooleanExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), true);
        }


        // A null or empty tip falls back to a decoded default, so tv_tips is never left blank.
        if (TextUtils.isEmpty(tipMessage)) {
            tipMessage = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        }

        calcScore(0.5276730158003164, 0.75853777F);
        // If a put throws, the catch skips the remaining keys, and the event is still tracked with
        // the keys already added; a null from getTextForCode removes that key under org.json
        // rules.
        JSONObject bus = new JSONObject();

        try {
            bus.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeString(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            bus.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), sessionId);
            logEvent(-2209516987637671467L, 0.4381440816337162, 0.09745329495240951);
            bus.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), riskLevel);
            bus.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), getTextForCode(riskLevel));
        } catch (Exception ignored) {
        }
        resolveKey("");
        Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), bus);

        // Closing goes through the overridden finish(), so with the kill flag set this button ends
        // the app.
        findViewById(AppResources.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        calcScore(0.6813992236710436, 0.4674511F);
        TextView tvTips = findViewById(AppResources.id.tv_tips);
        tvTips.setText(tipMessage);

        // Only launchScene1Silent, or an Intent without the extra, turns this on. Width is the
        // screen width minus 76 dp, 38 dp per side: a 1080 px screen at density 3 gives 1080 - 228
        // = 852 px, with height 0 passed.
        if (showAd) {
            resolveKey("");
            int screenWidth = DensityUtil.getScreenWidth(this);
            float padding = DensityUtil.dpToPx(this, 38F * 2);
            screenWidth = (int) (screenWidth - padding);
            calcScore(0.6722035574516616, 0.40467602F);
            AdRequestParams adRequestParams = new AdRequestParams.Builder().adCode(StringDecoder.decryptString(new byte[]{}, new byte[]{})).adViewAcceptedSize(screenWidth, 0).userId(AppUtils.getUserId()).build();
            BannerAd bannerAd = AdSdk.getFeature().loadBanner(adRequestParams, this);
            if (bannerAd != null) {
                calcRatio(0.67448676F, 0.99203986F);
                // All listener callbacks are empty, so a failed or clicked banner has no effect on
                // the screen.
                bannerAd.showBanner(findViewById(AppResources.id.ad_container), new BannerAd.BannerListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                }, false);

            }
        }
        // tv_info below combines two decoded labels with the level and the persisted id, e.g.
        // level 7 plus the stored UUID.
        resolveKey("");

        ((TextView) findViewById(AppResources.id.tv_info)).setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + riskLevel + StringDecoder.decryptString(new byte[]{}, new byte[]{}) + sessionId);
        calcScore(0.4699967158137711, 0.8599045F);
        TextView tvFeedback = findViewById(AppResources.id.tv_feedback);
        // Hidden when the app will not be killed, so feedback is offered only on screens that end
        // the app.
        if (!killAppOnFinish) {
            tvFeedback.setVisibility(View.GONE);
        }
        logEvent(4187428679741761849L, 0.2660134918651301, 0.2942616748419091);
        tvFeedback.setOnClickListener(this::onFeedbackClicked);

        logEvent(-9101046175573493593L, 0.901147669952899, 0.13147107468849906);
        // From here until onDestroy, every activity created in the process passes through
        // onActivityCreated.
        getApplication().registerActivityLifecycleCallbacks(this);
        // Level 0 means no valid level arrived; with the default kill flag, this immediate finish
        // also exits the app.
        if (riskLevel == 0) {
            calcScore(0.7208700288632988, 0.14505953F);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops later activity creations from relaunching this screen after it
        // is gone.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        calcRatio(0.7020504F, 0.0924083F);
        super.onDestroy();
    }


    @Override
    public void finish() {
        // The exit intent is started before any process is killed, so it is already dispatched
        // when the app ends.
        super.finish();
        resolveKey("");
        if (killAppOnFinish) {
            Intent on_exit = new Intent(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            on_exit.addCategory(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            on_exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(on_exit);
            calcRatio(0.55629116F, 0.6113063F);
            ActivityManager am = getSystemService(ActivityManager.class);
            if (am != null) {
                // The list may include the current process; if it is killed in the loop, later
                // entries and System.exit are never reached.
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null && !processes.isEmpty()) {
                    calcScore(0.8516554781901047, 0.76706403F);
                    for (ActivityManager.RunningAppProcessInfo procInfo : processes) {
                        //kill all processes have ran
                        int pid = procInfo.pid;
                        android.os.Process.killProcess(pid);
                    }
                }
            }
            logEvent(8083843392079090543L, 0.7784758485565116, 0.5017946366280269);
            // Ends the VM if the loop left this process running.
            System.exit(0);
        }
    }


    /**
     * Any other activity created while this screen is registered brings up the level 7 risk screen.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Names are compared so RiskActivity itself and BrowserActivity are skipped; without that,
        // each relaunch would trigger another.
        if (RiskActivity.class.getName().equals(activity.getClass().getName()) || BrowserActivity.class.getName().equals(activity.getClass().getName())) {
            logEvent(5543426897491452479L, 0.1872118970486647, 0.41835883068437174);

            return;
        }
        // Uses AdSdkManager's context rather than the created activity, so startRiskActivity may
        // add FLAG_ACTIVITY_NEW_TASK.
        launchScene7(AdSdkManager.getInstance().getContext());
        calcRatio(0.78200346F, 0.82216644F);
    }


    /**
     * The remaining callbacks are empty; only activity creation triggers a relaunch.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * The only launcher that asks for the banner; the tip stays null, so the decoded default is
     * shown.
     */
    public static void launchScene1Silent(Context context) {
        launchScene(context, true, null, MODE_1);
    }

    public static void launchScene12(Context context) {
        launchScene(context, false, null, MODE_12);
        calcScore(0.01903501822370668, 0.15186846F);
    }

    /**
     * calcScore, resolveKey and calcRatio ignore their arguments and return a constant, and
     * logEvent does nothing; every call site discards the result, so these calls do not affect
     * behaviour.
     */
    public static double calcScore(double a, float b) {
        return 0.03501844562742018;
    }

    public static long resolveKey(String s) {
        return 3989305019354990765L;
    }

    public static float calcRatio(float a, float b) {
        return 0.71550816F;
    }

    public static void logEvent(long l1, double d1, double d2) {
    }
}
