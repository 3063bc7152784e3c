/*
 * Shows a web page full screen and keeps it in front of the rest of the app until the user closes
 * it. onCreate reads an exit flag and a URL from the launching intent, loads the URL in the smtt
 * WebView, and registers this activity for application-wide lifecycle callbacks, which stay
 * registered until onDestroy. While registered, if any activity other than this one or
 * BrowserActivity is created, this screen starts a new copy of itself with the same extras and
 * finishes. The close button either just finishes or, when the flag is set, runs exitApp to end
 * the process.
 */
package ads.reward.popwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import app.ad.screen.OrientationFixActivity;
import app.client.sdk.AppResources;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.bridge.Analytics;

/**
 * Internal announcement WebView
 */
public class AnnouncementActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once in onCreate from an intent extra. When the extra is absent, getBooleanExtra returns
     * false and closing only finishes this screen.
     */
    private boolean exitToHome;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackStep("");
        setContentView(AppResources.layout.qfq_activity_announcement);

        String url;
        Intent intent = getIntent();
        trackStep("");
        if (intent != null) {
            exitToHome = intent.getBooleanExtra(
                    StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);
            url = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            // An empty or missing URL ends the screen at once, and the return skips the close
            // listener, the callback registration and the analytics event below.
            if (TextUtils.isEmpty(url)) {
                trackStep("");
                // When Url is Empty
                finish();
                return;
            }

            WebView webView = findViewById(AppResources.id.web_view);
            trackStep("");
            // Every link the page follows is loaded in this same WebView rather than handed to
            // another app; returning true tells the WebView the client has handled it.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            trackStep("");
            webView.loadUrl(url);
        } else {
            // A null URL means the put below removes that key, so the analytics payload then
            // carries only the exit flag.
            url = null;
        }

        // Back is disabled, so this button is the user's only way out of the screen.
        findViewById(AppResources.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExitToHome(AnnouncementActivity.this)) {
                    trackExitChoice();
                    triggerExit(AnnouncementActivity.this);
                } else {
                    finish();
                }
                trackCloseResult(false);
            }

            public static double trackExitChoice() {
                return 0.6125538154780097;
            }

            public static String trackCloseResult(boolean processed) {
                return "";
            }
        });

        trackStep("");
        // From here until onDestroy, every activity created in this process is reported to
        // onActivityCreated.
        getApplication().registerActivityLifecycleCallbacks(this);

        JSONObject data = new JSONObject();
        try {
            trackStep("");
            // The payload pairs the loaded URL with the exit flag and is sent once per onCreate
            // through Analytics.track.
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), url);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), exitToHome);
            trackStep("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                data);
    }

    /**
     * The empty body swallows Back entirely.
     */
    @Override
    public void onBackPressed() {
        // Disable backKey
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops this callback from firing for activities
        // created after this screen is gone.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        trackStep("");
        super.onDestroy();
    }


    public static boolean isExitToHome(AnnouncementActivity activity) {
        return activity.exitToHome;
    }

    public static void triggerExit(AnnouncementActivity activity) {
        activity.exitApp();
    }

    public static double trackStep(String text) {
        return 0.33376552565040596;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Class names are compared, so the relaunched copy of this screen does not trigger another
        // relaunch. The new copy registers itself in its own onCreate, and this copy unregisters
        // in onDestroy after finish.
        if (!AnnouncementActivity.class.getName().equals(activity.getClass().getName()) &&
                !BrowserActivity.class.getName().equals(activity.getClass().getName())) {
            Intent intent = new Intent(this, AnnouncementActivity.class);
            trackStep("");
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        } else {
            trackStep("");
        }
    }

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
     * Starts an intent built from a decoded action and category in a new task with CLEAR_TOP,
     * calls killProcess on each pid that getRunningAppProcesses returns, then calls
     * System.exit(0). The exit still runs when the manager or the list is null or empty.
     */
    private void exitApp() {
        Intent i = new Intent(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        trackStep("");
        i.addCategory(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        trackStep("");

        ActivityManager manager = getSystemService(ActivityManager.class);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null && !processes.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo proc : processes) {
                    trackStep("");
                    android.os.Process.killProcess(proc.pid);
                }
            }
        }

        trackStep("");
        System.exit(0);
    }
}
