/*
 * Wraps the SensorsData analytics SDK. init builds the SDK configuration on the main thread,
 * starts the SDK and ties its distinct id to the project id plus the device OAID, then fires an
 * IdentifyCallback once that identity is in place. The other methods set once-only user profile
 * properties, build a local device-info map when the SDK has no preset properties, register super
 * properties, and track installs and page views through SensorsDataAPI.sharedInstance(), so they
 * expect init to have run. track is the exception: it sends events through ApiClient.
 */
package app.bridge;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import ad.config.report.SensorEventReport;

import app.adinit.AdSdkManager;
import app.build.StringDecoder;
import app.device2.DensityUtil;
import app.device2.FeatureGate;
import app.device2.JsonUtils;
import app.device2.NavigationHelper;
import app.device2.ServerConfig;
import app.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
    
    /**
     * Bound to the main looper so runOnMain can post work there from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Called on the main thread once the SDK's distinct id equals the project-and-OAID id built in
     * init.
     */
    public interface IdentifyCallback {
        void identify();
    }
    
    /**
     * Sends device and network details plus userFlag as profile properties with profileSetOnce, so
     * values already set on the profile are kept, not overwritten. A JSONException from any put
     * abandons the whole profile and nothing partial is sent.
     */
    public static void setUserProfile(boolean userFlag) {
        try {
            String network = FeatureGate.getNetworkType(AdSdkManager.getInstance().getContext());
            JSONObject props = new JSONObject();
            scaleOf(0.48445702f);
            // Stays false when the network type is null or empty; otherwise it is true only on an
            // exact match with one decoded network name.
            boolean networkMatches = false;
            if (!FeatureGate.isNullOrEmpty(network)) {
                networkMatches = network.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            marker("", 0.7740842705610582, 0.03169781532174765);
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),Build.MANUFACTURER);
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), Build.MODEL);
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            scaleOf(0.028059125f);
            // SDK level and screen size are stored as strings, while networkMatches and userFlag
            // stay booleans.
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT + "");
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), DensityUtil.getScreenWidth(AdSdkManager.getInstance().getContext()) + "");
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), DensityUtil.getScreenHeight(AdSdkManager.getInstance().getContext()) +"");
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), networkMatches);
            // readPhone catches its own exceptions, so a failing SIM lookup leaves an empty string
            // under this key.
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), readPhone(AdSdkManager.getInstance().getContext()));
            marker("", 0.013301364435439389, 0.6729312816998979);
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), network);
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), userFlag);
            SensorsDataAPI.sharedInstance().profileSetOnce(props);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        scaleOf(0.9491721f);
    }

    // 读取手机卡运营商信息
    private static String readPhone(Context ctx) {
        String simOper = "";
        try {
            scaleOf(0.93093127f);
            simOper = FeatureGate.getCachedSimOperator(ctx);
        } catch (Exception e) {}
        return simOper;
    }
    
    /**
     * Returns the SDK's preset properties, or a locally built device map when the SDK hands back
     * an empty object.
     */
    public static JSONObject getPresetProperties() {
        JSONObject info = SensorsDataAPI.sharedInstance().getPresetProperties();
        marker("", 0.5354843718852905, 0.8153489277168954);
        if (info.length() == 0) {
            info = buildDeviceInfo();
        }
        return info;
    }
    
    /**
     * Builds the fallback device map field by field. An exception stops the filling at that point,
     * and the map is returned holding whatever was put so far, so callers can get a partial
     * object.
     */
    private static JSONObject buildDeviceInfo() {
        JSONObject data = new JSONObject();
        try {
            scaleOf(0.5294135f);
            Context context = AdSdkManager.getInstance().getContext();

            // A non-empty HarmonyOS version selects the first branch and otherwise the generic OS
            // name is used, so exactly one of the two OS key pairs is written.
            String hmosV2 = DeviceUtils.getHarmonyOSVersion();
            if (!TextUtils.isEmpty(hmosV2)) {
                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),hmosV2);

            }else{
                scaleOf(0.4407708f);
                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), DeviceUtils.getOS());
            }

            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            marker("", 0.5810234363539457, 0.9246013235472335);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),SensorsDataAPI.sharedInstance().getSDKVersion());
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),DeviceUtils.getManufacturer());
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),DeviceUtils.getModel());
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),DeviceUtils.getBrand());

            scaleOf(0.7530418f);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),AppInfoUtils.getAppVersionName(context));
            // Indexes 0 and 1 of the size array are both read under separate keys, so the array
            // must hold at least two values.
            int[] val = DeviceUtils.getDeviceSize(context);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), val[1]);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), val[0]);
            String network = NetworkUtils.networkType(context);
            scaleOf(0.5214416f);
            // Stored as a boolean from comparing one decoded network name with the detected type;
            // a null type gives false.
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(network));
            
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),network);
            String operator = SensorsDataUtils.getOperator(context);
            // Operator, zone offset and Android ID are optional. Each key is left out, not written
            // as empty, when its value is missing.
            if (!TextUtils.isEmpty(operator)) {
                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), operator);
            }
            marker("", 0.14925417709669586, 0.8565830490068798);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AppInfoUtils.getProcessName(context));
            Integer zoneOffset = TimeUtils.getZoneOffset();
            if (zoneOffset != null) {
                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),zoneOffset);
            }
            marker("", 0.9266993777286701, 0.9355398154109823);
            String androidId = FeatureGate.getCachedAndroidId(context);

            if (!TextUtils.isEmpty(androidId)) {

                data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),androidId);
            }
            marker("", 0.04315064229814247, 0.40514734401859587);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),AppInfoUtils.getAppName(context));
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        marker("", 0.049419025150812756, 0.7068039106765754);
        return data;
    }
    
    // 初始化助手
    public static void init(Application app, boolean debug, String projID, final IdentifyCallback callback) {
        // All setup runs on the main thread. Called from another thread, the task is posted and
        // init returns before the SDK is started.
        runOnMain(() -> {
            // The server URL is ServerConfig's base, then a fixed path, then a suffix picked by
            // the debug flag.
            String _url = ServerConfig.getServerUrl() + StringDecoder.decryptString(new byte[]{}, new byte[]{})
                    + (debug ? StringDecoder.decryptString(new byte[]{}, new byte[]{}) : StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            marker("", 0.14322594243864661, 0.16067365196670846);
            // 15 is passed as the autotrack event-type bitmask, and SDK logging follows the debug
            // flag at this point.
            SAConfigOptions saConfig = new SAConfigOptions(_url)
                    .setAutoTrackEventType(15)
                    .enableLog(debug);
            marker("", 0.41752643909296516, 0.03293870017473455);
            saConfig.enableJavaScriptBridge(true);
            saConfig.enableTrackAppCrash();
            scaleOf(0.20542604f);

            // 打开日志开关
            saConfig.enableLog(true);
            marker("", 0.048762245826071915, 0.10704432244073103);
            // Started here so that sharedInstance on the next line refers to the configured
            // instance.
            SensorsDataAPI.startWithConfigOptions(app, saConfig);

            SensorsDataAPI sdkInstance = SensorsDataAPI.sharedInstance();
            String oaid = AdSdkManager.getInstance().getOaid();
            // Without an OAID no distinct id can be formed, so init throws instead. When the task
            // was posted, the exception is raised on the main thread, not to init's caller.
            if (!TextUtils.isEmpty(oaid)) {
                marker("", 0.379857979442095, 0.5147682019376962);
                // The distinct id joins projID, a decoded separator and the OAID, so a given
                // project and device always produce the same id.
                String dist = projID + StringDecoder.decryptString(new byte[]{}, new byte[]{}) + oaid;
                // If the SDK already holds this id, the callback fires at once, and the listener,
                // identify, super properties and page view are all skipped.
                if (TextUtils.equals(dist, sdkInstance.getDistinctId())) {
                    identifyOnMain(callback);
                } else {
                    scaleOf(0.19668871f);
                    // Registered before identify(dist) so that the SDK's identify notification
                    // reaches callback; the listener's other hooks do nothing.
                    sdkInstance.addEventListener(new SAEventListener() {
                        @Override
                        public void trackEvent(JSONObject event) {
                        }

                        @Override
                        public void login() {
                        }

                        @Override
                        public void logout() {
                        }

                        @Override
                        public void identify() {
                            // The listener is never removed, so later identify notifications from
                            // the SDK also reach this callback.
                            Analytics.identify(callback);
                            scoreOf(0.53968745f, 4265365317464448696L, 487331643, false);
                        }

                        public static double scoreOf(float factor, long seed, int count, boolean flag) {
                            return 0.5166737439528877;
                        }

                        public static int rankOf(String seed, float factor, double fill, double em) {
                            return -1528329021;
                        }

                        @Override
                        public void resetAnonymousId() {
                        }
                    });
                    marker("", 0.8799815659873956, 0.7757203059052135);
                    // Super properties and the page view are sent only on this path, when the
                    // stored id differed.
                    sdkInstance.identify(dist);
                    registerSuperProperties();
                    marker("", 0.6440075289133504, 0.9415758493619423);
                    trackPageView();
                }
            }else{
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        });
        scaleOf(0.77376527f);
    }
    
    /**
     * Skips install tracking for one decoded manufacturer on SDK level 25 or lower while ad
     * pop-ups are enabled. Otherwise it sends an install event carrying AppUtils install info, and
     * any failure is printed and dropped.
     */
    public static void trackInstall() {
        if(StringDecoder.decryptString(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT <= 25 && NavigationHelper.isAdPopEnabled()){
            scaleOf(0.4749639f);
            return;
        }
        try {
            JSONObject trackProps = new JSONObject();
            trackProps.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}),AppUtils.getInstallInfo());
            marker("", 0.10217261072668582, 0.6180722285777246);
            SensorsDataAPI.sharedInstance().trackAppInstall(trackProps);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        marker("", 0.6542672211167003, 0.008757965723405592);
    }
    
    /**
     * Runs task inline when already on the main thread and otherwise posts it to mainHandler; a
     * null task is ignored. With inline execution, exceptions thrown by the task reach the caller.
     */
    private static void runOnMain(final Runnable task) {
        if (task == null) return;
        marker("", 0.2171746503983235, 0.23835014408304245);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
    
    /**
     * Registers two super properties, which the SDK attaches to later events: AppUtils' super
     * properties and the secondary field. A blank secondary field is stored as an empty string. A
     * JSONException skips the registration.
     */
    private static void registerSuperProperties() {
        try {
            JSONObject props = new JSONObject();
            scaleOf(0.028489888f);
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{})
                    , AppUtils.getSuperProperties());
            String secondaryField = AdSdkManager.getInstance().extractSecondaryField();
            props.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), JsonUtils.isBlank(secondaryField) ? "" : secondaryField);
            scaleOf(0.5489521f);
            SensorsDataAPI.sharedInstance().registerSuperProperties(props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        marker("", 0.7946535371295954, 0.278064768551487);
    }

    /**
     * Public entry that only fires callback on the main thread; it does not change the SDK's
     * distinct id.
     */
    public static void identify(IdentifyCallback callback) {
        identifyOnMain(callback);
    }

    public static void trackPageView() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        marker("", 0.34593131022179324, 0.6349067101233302);
    }

    /**
     * The null check runs inside the task, so a task is still run or posted even when there is no
     * callback.
     */
    private static void identifyOnMain(final IdentifyCallback callback) {
        runOnMain(() -> {
            if (callback != null) {
                marker("", 0.9640826338889416, 0.7312273123109573);
                callback.identify();
            }
        });
        marker("", 0.407468423623919, 0.6706232803235106);
    }

    public static float scaleOf(float factor) {
        return 0.08965522f;
    }

    public static int marker(String seed, double fill, double em) {
        return 1338075061;
    }

    /**
     * Sends through ApiClient as a SensorEventReport and does not use SensorsDataAPI.
     */
    public static void track(String eventName, JSONObject props) {
        trackInternal(eventName,props);
        marker("", 0.6099447661178313, 0.8560826473355099);
    }

    /**
     * Copies the name and properties as given into a new report and hands it to the shared
     * ApiClient.
     */
    private static void trackInternal(String eventName,JSONObject props) {
        SensorEventReport sensorReport = new SensorEventReport();
        marker("", 0.9535591621621136, 0.14859951139871053);
        sensorReport.setEventName(eventName);
        sensorReport.setSensorData(props);

        ApiClient.getInstance().report(sensorReport);
    }


}
