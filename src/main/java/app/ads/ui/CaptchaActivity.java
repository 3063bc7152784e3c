/*
 * Shows a square WebView dialog that loads a captcha page from the ad configuration and reports
 * the outcome to one static callback. start or launch stores the callback and the retry limit;
 * onCreate then sizes the layout, registers the page's bridge handler, sends a shown event and
 * loads the page with a five second timeout that reveals a refresh control. Page script calls
 * CaptchaJsBridge, which forwards page-loaded and result events back to the activity. Results are
 * handled on the main thread: success ends the flow, while failures count toward maxAttempts. With
 * no captcha URL configured, the flow is reported as a success and closed at once.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import ad.config.AdConfigBean;
import app.core.sdk.AppResources;

import org.json.JSONObject;

import ad.bridge.JsMethodInvoker;
import bridge.IndexDataRepository;
import bridge.ConfigRequest;

import app.adinit.AdSdkManager;

import app.bridge.Analytics;

import net.ApiClient;

import app.device2.DensityUtil;

import app.build.StringDecoder;

public class CaptchaActivity extends AppCompatActivity {

    /**
     * Intent extra key for the retry limit; launch writes it and onCreate reads it.
     */
    private static final String EXTRA_COUNT = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    private static final int MAX_RETRY_DEFAULT = 3;

    public interface CaptchaCallback {
        void onResult(boolean success, String last);
    }

    /**
     * Static, so only the latest launch's callback is kept, and a second launch before the first
     * finishes replaces it.
     */
    private static CaptchaCallback callback;

    private WebView webView;
    private View refreshContainer;
    private ConfigRequest captchaBridge;

    /**
     * Failed results seen so far, compared against maxAttempts in onAttemptFailed.
     */
    private int attemptCount;
    private int maxAttempts;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted after a load; if onPageFinished does not remove it within the delay, the refresh
     * control appears.
     */
    private final Runnable timeoutTask = () -> showRefresh();

    public static void start(Context ctx, CaptchaCallback cb) {
        launch(ctx, MAX_RETRY_DEFAULT, cb);
    }

    public static void launch(Context ctx, int retry, CaptchaCallback cb) {
        if (ctx == null) {
            return;
        }
        callback = cb;
        Intent intent = new Intent(ctx, CaptchaActivity.class);
        intent.putExtra(EXTRA_COUNT, retry);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ctx.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to drop the exit animation, matching the no-animation launch
        // flag.
        overridePendingTransition(0, 0);
    }

    /**
     * Back is ignored, so the dialog closes only through a result.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_captch_dialog);

        sizeLayout();

        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, maxAttempts stays 0 and the first failure ends the flow.
            maxAttempts = intent.getIntExtra(EXTRA_COUNT, MAX_RETRY_DEFAULT);
        }

        refreshContainer = findViewById(AppResources.id.refresh_container);
        refreshContainer.setOnClickListener(this::onRefreshClick);
        webView = findViewById(AppResources.id.web_view);
        captchaBridge = new ConfigRequest(this, webView);
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation is kept to URLs with the configured captcha URL's scheme, host and
                // port; other URLs are dropped, because true is returned either way.
                if (isCaptchaOrigin(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Page requests to this handler are passed to handleRequest, which dispatches them to
        // CaptchaJsBridge methods.
        captchaBridge.registerHandler(StringDecoder.decryptString(new byte[]{}, new byte[]{}), (params, repo)
                -> handleRequest(params, repo));
        sendShownReport();
        // A missing config or empty URL counts as passed, so callers are not blocked when no
        // captcha is configured.
        if (!loadCaptchaUrl()) {
            onCaptchaResult(true, null);
            finish();
        }

    }

    private void sizeLayout() {
        ViewGroup root = findViewById(AppResources.id.root);
        // The width is the screen width less 60dp, and the height matches it, giving a square; for
        // example, a 1080px screen at density 3 gives 1080 - 180 = 900px per side.
        int width = DensityUtil.getScreenWidth(this) - DensityUtil.dpToPx(this, 60.0F);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        lp.height = width;
        root.setLayoutParams(lp);
    }

    private void sendShownReport() {
        JSONObject data = new JSONObject();
        Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), data);
    }

    private boolean loadCaptchaUrl() {
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            String url = config.getCaptchaUrl();
            if (!TextUtils.isEmpty(url) && webView != null) {
                webView.loadUrl(url);
                handler.postDelayed(timeoutTask, 5000L);
                return true;
            }
        }
        return false;
    }

    private boolean isCaptchaOrigin(String url) {
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String captchaUrl = config.getCaptchaUrl();
        if (TextUtils.isEmpty(captchaUrl)) {
            return false;
        }
        Uri base = Uri.parse(captchaUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * A false return from the invoker means no bridge method handled the params, and throwing
     * signals that failure to the caller.
     */
    private void handleRequest(Map params, IndexDataRepository repository) throws Throwable {

        //noinspection unchecked
        if (!JsMethodInvoker.invoke(new CaptchaJsBridge(this), params, repository)) {
            throw new IllegalArgumentException();
        }
    }

    private void showRefresh() {
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the refresh control and restarts the timeout, so the control reappears if the page
     * again fails to report loading in time.
     */
    private void retryLoad() {
        loadCaptchaUrl();
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.GONE);
        }
        handler.postDelayed(timeoutTask, 5000L);
    }

    private void onRefreshClick(View view) {
        retryLoad();
    }

    // === JS -> Native ===
    public static class CaptchaJsBridge {

        /**
         * The reference is weak, so page script does not keep a finished activity alive, and calls
         * made after it is collected are ignored.
         */
        private final WeakReference<CaptchaActivity> activityRef;

        public CaptchaJsBridge(CaptchaActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public String doGet(String url) {
            return ApiClient.getInstance().get(url, null);
        }

        @JavascriptInterface
        public String doPost(String url, String jsonBody) {
            return ApiClient.getInstance().post(url, jsonBody);
        }

        @JavascriptInterface
        public void notifyCaptchaResult(Boolean result, String last) {
            CaptchaActivity activity = activityRef.get();
            if (activity != null) {
                activity.onCaptchaResult(result, last);
            }
        }

        @JavascriptInterface
        public void onPageLoaded() {
            CaptchaActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPageFinished();
            }
        }
    }

    public void onPageFinished() {
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.GONE);
        }
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Bridge calls arrive off the main thread, so the result is posted to the handler before views
     * are touched or the activity finishes.
     */
    public void onCaptchaResult(final boolean success, final String last) {
        handler.post(() -> finishWithResult(success, last));
    }

    private void finishWithResult(boolean success, String last) {
        if (success) {
            sendResult(true, last);
            if (callback != null) {
                callback.onResult(true, last);
            }
            finish();

        } else {
            onAttemptFailed();
        }
    }

    /**
     * A failure below the limit leaves the dialog open for another try; with the default of 3, the
     * third failure reports false and finishes.
     */
    private void onAttemptFailed() {
        attemptCount++;
        if (attemptCount >= maxAttempts) {
            sendResult(false, null);
            if (callback != null) {
                callback.onResult(false, null);
            }
            finish();

        }
    }

    /**
     * put failures are ignored, so the analytics event is still sent, possibly with fields
     * missing.
     */
    private void sendResult(boolean success, String msg) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), success);
            data.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), msg);
        } catch (Throwable ignore) {
        }
        Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), data);
    }
}
