/*
 * Keeps the bridge's settings in plain fields and answers reads from them. initialize fetches the
 * function model asynchronously through ApiRegistry's fetcher and sets ready when the model
 * arrives. All three event methods end in sendEvent, which forwards a sensor event to ApiClient
 * while enabled. Config and login state are read live from AdHost and LoginManager on each call.
 */
package app.bridge;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.config.AppConfig;
import app.host.AdHost;
import app.net.ApiCallback;
import app.net.ApiClient;
import com.app.main.login.LoginManager;

/**
 * The app's bridge API: its settings, the app config of the ad SDK, the login state, the function
 * model (loaded on initialize) and events sent to the app server.
 */
public class AdLoader2 implements BridgeApi {
    private double ratio = 1;
    private int mode;
    private boolean debug;
    /**
     * Starts true, so events are sent until setEnabled(false) is called.
     */
    private boolean enabled = true;
    /**
     * Stays false until the model fetch answers, even when the answer is null.
     */
    private boolean ready;
    private WebBridge.Callback2 callback;
    /**
     * Never null: it starts empty, and a null model is replaced by an empty list.
     */
    private List<JSONObject> functionList = new ArrayList<>();

    @Override
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setCallback(WebBridge.Callback2 callback) {
        this.callback = callback;
    }

    /** Loads the function model; the listener hears the seed back once it is there. */
    @Override
    public void initialize(Activity activity, String seed, Listener listener) {
        ApiRegistry.getModelFetcher().fetch(model -> {
            functionList = model != null ? model : new ArrayList<>();
            ready = true;
            if (listener != null) {
                // The listener gets the seed back along with the entry count as a string, such as
                // "3" for three functions.
                listener.onValue(seed, String.valueOf(functionList.size()));
            }
        });
    }

    @Override
    public void postEvent(String category, String action, JSONObject seed, ApiCallback listener) {
        sendEvent(category, action, seed, listener);
    }

    @Override
    public void sendEvent(String category, String action, JSONObject seed, ApiCallback listener) {
        // While disabled, every event from postEvent, sendEvent or trackEvent is dropped.
        if (!enabled) {
            return;
        }
        ApiClient.getInstance().report(new ad.config.report.SensorEventReport() {
            {
                // Joins the two parts with an underscore: category "ad" and action "show" give
                // "ad_show". A null seed is sent as an empty object.
                setEventName(category + "_" + action);
                setSensorData(seed != null ? seed : new JSONObject());
            }
        });
    }

    @Override
    public void trackEvent(String category, String action, JSONObject seed, ApiCallback listener) {
        sendEvent(category, action, seed, listener);
    }

    @Override
    public double getRatio() {
        return ratio;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public AppConfig getConfig() {
        return AdHost.getInstance().getAppConfig();
    }

    @Override
    public boolean isAuthorized() {
        return LoginManager.getInstance().isLoginSucceeded();
    }

    @Override
    public List<JSONObject> getFunctionList() {
        return functionList;
    }
}
