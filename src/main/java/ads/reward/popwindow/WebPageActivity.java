/*
 * In-app browser page whose status bar, toolbar and buttons are styled from a JSON config.
 * onCreate plays the enter animation and looks up the views. It takes the config JSON and the URL
 * from the saved state if there is one, otherwise from the intent. It parses the JSON into a
 * PageUiConfig with Gson, applies it and loads the URL into a RefreshWebView. The WebViewClient
 * drives the progress bar and error view and remembers the last Referer-style header it sees. It
 * resends that header on in-page links that match two prefixes and sends all other links to an
 * external app. Back walks the WebView history before finishing with a bottom exit.
 */
package ads.reward.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.client.sdk.AppResources;
import app.verify.view.RefreshWebView;
import app.ad.screen.OrientationFixActivity;
import ad.config.PageUiConfig;

import app.build.StringDecoder;

import app.device2.MissionRepository;
import app.device2.FeatureGate;

public class WebPageActivity extends OrientationFixActivity {
    /**
     * The initializer runs at construction, so this always holds the activity itself; it is the
     * context passed to showErrorIfFailed and to the refresh animation.
     */
    private Context context = this;
    private RefreshWebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private ImageView refreshButton;
    private ImageView backButton;
    private ImageView closeButton;
    /**
     * Saved in onSaveInstanceState, so a recreated activity reloads the same address.
     */
    private String pageUrl;
    private RelativeLayout toolbar;
    /**
     * Stays null when no config JSON was passed; applyPageConfig then changes nothing and the
     * layout defaults remain.
     */
    private PageUiConfig pageConfig;
    /**
     * Overwritten from shouldInterceptRequest each time a request carries the header, so it holds
     * the value from the most recent such request.
     */
    private String referer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackStart();
        applyEnterTransition();
        setContentView(AppResources.layout.qfq_activity_ext_web);
        trackStart();
        // Default status bar color, applied before the config, which may replace it.
        MissionRepository.setStatusBarColor(this, getResources().getColor(AppResources.color.qfq_colorSdkBg), 0);
        // The views must be looked up before applyPageConfig and loadUrl use them.
        initViews();
        String uiJson;
        // After recreation, both values come from the bundle written in onSaveInstanceState
        // instead of the intent.
        if (savedInstanceState != null) {
            trackLabel();
            uiJson = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            pageUrl = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        } else {
            uiJson = getIntent().getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            trackLabel();
            pageUrl = getIntent().getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        // Only a non-empty JSON string is parsed; otherwise pageConfig stays null.
        if (!FeatureGate.isNullOrEmpty(uiJson)) {
            Gson gson = new Gson();
            trackKeyValue(7178612177360556900L, -652295737380486164L);
            pageConfig = gson.fromJson(uiJson, PageUiConfig.class);
        }
        // Also called with a null config, in which case it returns without changes.
        applyPageConfig(pageConfig);
        trackNumber(101405981);
        webView.loadUrl(pageUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The config is re-saved straight from the launching intent, while the URL saved is the
        // current field value.
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), getIntent().getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), pageUrl);
    }

    private void initViews() {
        webView = findViewById(AppResources.id.tbsWebview);
        trackNumber(-799701908);
        backButton = findViewById(AppResources.id.back_iv);
        closeButton = findViewById(AppResources.id.close_iv);
        titleView = findViewById(AppResources.id.title_tv);
        progressBar = findViewById(AppResources.id.tbsProgress);
        trackStep("");
        refreshButton = findViewById(AppResources.id.refresh_iv);
        toolbar = findViewById(AppResources.id.toolbar_rl);
        // The error view is attached before its reload button gets a listener, since that button
        // lives inside it and showErrorIfFailed works on it.
        webView.errorView = findViewById(AppResources.id.netErrorView);
        webView.errorView.reloadButton.setOnClickListener(createReloadListener());
        trackStep("");
        refreshButton.setOnClickListener(createRefreshListener());
        backButton.setOnClickListener(createBackListener());
        closeButton.setOnClickListener(createCloseListener());
        trackKeyValue(-7456686352990596080L, -2635800270076970360L);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                trackStatus(-8335689357425458224L, false, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                trackVisit();
                // Each new page start hides any earlier error view, so it reappears only if this
                // load fails too.
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The overload with request and error objects. Both error overloads pass the error
                // code and failing URL, with this activity as context, to showErrorIfFailed.
                super.onReceivedError(view, request, error);
                trackStatus(5308357182812732825L, false, true);
                webView.showErrorIfFailed(context, error.getErrorCode(), request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                trackStatus(-3247309553316522839L, false, true);
                webView.showErrorIfFailed(context, errorCode, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only the header name matters here. Delegating to the string-URL overload, which
                // returns null by default, lets the WebView load the resource normally.
                Map<String, String> headers = request.getRequestHeaders();
                trackVisit();
                if (headers.containsKey(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    referer = headers.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with either prefix stay in this WebView. They are sent with the remembered
                // header when one was seen, and with an empty header map otherwise.
                if (url.startsWith(StringDecoder.decryptString(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    trackStatus(6638438184663798079L, true, false);
                    Map<String, String> header = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        header.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), referer);
                        view.loadUrl(url, header);
                    } else {
                        trackVisit();
                        view.loadUrl(url, header);
                    }
                    return true;
                } else {
                    // Other schemes are handed to an external app, if one can open them.
                    trackPercent(0.2536672996105458);
                    // Clearing the component and selector leaves resolution to the action, the Uri
                    // and the BROWSABLE category. If nothing resolves, the link is dropped, but
                    // true is still returned so the WebView does not load it.
                    Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, new byte[]{}), Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        trackStatus(-8532336558742966526L, true, false);
                        // NEW_TASK starts the handler outside this activity's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
            }

            public static void trackVisit() {
            }

            public static boolean trackStatus(long value, boolean started, boolean finished) {
                return true;
            }

            public static double trackPercent(double value) {
                return 0.9465793410135003;
            }
        });
        trackKeyValue(-4851748599462775687L, 4558644451485724984L);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, which matches the ProgressBar's
                // default maximum.
                progressBar.setProgress(newProgress);
                trackValue(0.5211104518678233);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Once the page reports its title, it replaces any title set from the config.
                titleView.setText(title);
            }

            public static String trackValue(double number) {
                return "";
            }
        });
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spins the tapped button once with the rotate animation, then reloads the current
                // page.
                Animation rotate = AnimationUtils.loadAnimation(getActivityContext(WebPageActivity.this), AppResources.anim.qfq_360_anim_rotate);
                trackRotation(-1358604392);
                view.startAnimation(rotate);
                getWebView(WebPageActivity.this).reload();
            }

            public static float trackRotation(int value) {
                return 0.2396217F;
            }
        };
    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With history, one step back; with none, it finishes and exitActivity calls
                // finishWithBottomExit.
                if (webView.canGoBack()) {
                    trackDuration(-7944067712606648595L);
                    webView.goBack();
                } else {
                    finish();
                    exitActivity(WebPageActivity.this);
                }
                trackDuration(-7416124403962953967L);
            }

            public static String trackDuration(long duration) {
                return "";
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes at once and ignores the WebView history.
                finish();
                trackClose();
            }

            public static long trackClose() {
                return 3213478887433985724L;
            }
        };
    }
    
    /**
     * These static accessors give the listener classes access to the activity's fields.
     */
    public static Context getActivityContext(WebPageActivity activity) {
        return activity.context;
    }

    public static RefreshWebView getWebView(WebPageActivity activity) {
        return activity.webView;
    }

    public static ProgressBar getProgressBar(WebPageActivity activity) {
        return activity.progressBar;
    }

    public static TextView getTitleView(WebPageActivity activity) {
        return activity.titleView;
    }

    public static String getReferer(WebPageActivity activity) {
        return activity.referer;
    }

    public static String setReferer(WebPageActivity activity, String value) {
        return activity.referer = value;
    }

    public static void exitActivity(WebPageActivity activity) {
        activity.finishWithBottomExit();
    }

    /**
     * Applies each section that is present in order: status bar color, toolbar background and
     * title, then button visibility. Color.parseColor throws on a malformed color string. The
     * catch then logs and returns, leaving that section and later ones unchanged. For example, a
     * bad status bar color also leaves the toolbar and buttons at their layout defaults.
     */
    public void applyPageConfig(PageUiConfig config) {
        if (config != null) {
            try {
                trackNumber(-134645075);
                if (config.getStatusbar() != null) {
                    trackLabel();
                    if (!FeatureGate.isNullOrEmpty(config.getStatusbar().getStatusbarColor())) {
                        MissionRepository.setStatusBarColor(this, Color.parseColor(config.getStatusbar().getStatusbarColor()), 0);
                    }
                }
                trackStart();
                if (config.getToolbar() != null) {
                    // An empty toolbar color falls back to the same default color used for the
                    // status bar.
                    if (FeatureGate.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                        toolbar.setBackgroundColor(getResources().getColor(AppResources.color.qfq_colorSdkBg));
                    } else {
                        toolbar.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                    }
                    trackKeyValue(-3354731536973546485L, -1504335801387656800L);
                    // The title view is made visible only when the config supplies a title;
                    // otherwise it keeps the page title and its layout visibility.
                    if (!FeatureGate.isNullOrEmpty(config.getToolbar().getTitle())) {
                        titleView.setText(config.getToolbar().getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                trackNumber(1940323171);
                if (config.getButtonInfo() != null) {
                    // INVISIBLE rather than GONE, so a hidden button still takes its space and the
                    // other toolbar items stay in place.
                    if (config.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        trackStep("");
                        backButton.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        trackKeyValue(4773273084152774004L, 4424036599541527912L);
                        closeButton.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            trackStep("");
        }
    }

    /**
     * Replaces the default start animation with two app animation resources, one for this page
     * entering and one for the page it covers.
     */
    private void applyEnterTransition() {
        overridePendingTransition(AppResources.anim.qfq_right_anim_enter, AppResources.anim.qfq_alpha_out);
    }

    public static String trackKeyValue(long key, long value) {
        return "";
    }

    public static int trackStep(String text) {
        return -170470707;
    }

    public static int trackNumber(int number) {
        return -238512021;
    }

    public static String trackLabel() {
        return "";
    }

    public static void trackStart() {
    }
}
