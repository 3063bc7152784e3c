/*
 * Declares what a bridge ad loader exposes. It has setters and getters for ratio, mode, debug and
 * enabled, an initialize step that reports through Listener, and three event methods that report
 * through ApiCallback.
 */
package app.bridge;

import android.app.Activity;

import ad.config.AppConfig;

import app.net.ApiCallback;

import org.json.JSONObject;

public interface BridgeApi {

  void setRatio(double ratio);

  void setMode(int mode);

  void setDebug(boolean debug);

  boolean isDebug();

  void setEnabled(boolean enabled);

  boolean isReady();

  void setCallback(WebBridge.Callback2 callback);

  void initialize(Activity activity, String seed, Listener listener);

  void postEvent(
      String category, String action, JSONObject seed, ApiCallback listener);

  void sendEvent(
          String category, String action, JSONObject seed, ApiCallback listener);

  void trackEvent(
      String category, String action, JSONObject seed, ApiCallback listener);
  double getRatio();
  boolean isEnabled();

  AppConfig getConfig();

  /** The user is signed in with the app's SDK. */
  boolean isAuthorized();

  /** The function model last loaded from the app server (empty before). */
  java.util.List<JSONObject> getFunctionList();

  /**
   * Receives the outcome of initialize: onValue with a key and its value, or onError with a
   * message.
   */
  interface Listener {
    void onValue(String key, String value);

    void onError(String message);
  }

}
