/*
 * Hosts a web page in a WebView and lets its JavaScript drive native features such as ad dialogs,
 * video ads, sharing, file picking and toolbar styling. The static starter packs the page
 * parameters and url into the intent, and onCreate reads them back (or reads saved state), picks a
 * layout, wires views and WebView clients, registers local broadcast receivers and dispatcher
 * callbacks keyed by a digest of the url, and then loads the url. Page calls reach native code
 * through two JavaScript interfaces and a ConfigRequest bridge whose registered handler walks the
 * interceptor list. Native replies go back to the page as scripts passed to loadUrl or through
 * AdCallback. The exit paths meet in exitBrowser, whose closing flag makes the cleanup run once,
 * and onDestroy tears down the WebView and receivers and runs that cleanup if it was skipped.
 */
package ads.reward.popwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reward.core.module.js.receiver.BrowserReceivers;
import app.verify.view.RefreshWebView;
import app.verify.view.NetworkErrorView;
import app.reward.core.AppResources;
import app.ads.ui.PullDialogActivity;
import app.ads.ui.GiftDialogActivity;
import app.ad.screen.OrientationFixActivity;
import ad.config.PageUiConfig;
import ad.config.WebViewParams;
import ad.popup.model.AdDisplayInfo;
import ad.popup.model.AdDetails;
import ad.popup.model.PackageEvent;

import org.json.JSONObject;

import loading.AdLoader2;

import ui.webjs.JsBridge;
import ui.webjs.JsAdBridge;

import ad.bridge.JsMethodInvoker;
import ad.bridge.BridgeMarker;
import bridge.IndexDataRepository;
import bridge.ConfigRequest;
import bridge.DbManager;

import app.ads3.ActivityHost;

import app.ads4.CallbackDispatcher;
import app.ads4.MainHandler;
import app.ads4.AdCallback;

import app.device2.DeviceInfoCollector;
import app.device2.JsonUtils;
import app.device2.UsageAccessHelper;
import app.device2.ToastUtil;
import app.device2.AppUtils;

import app.adinit.AdSdkManager;

import app.build.StringDecoder;

import page.PageCallback;

/**
 * Implements PageCallback so bridge code can push scripts, config changes and ad dialogs into this
 * page, and ActivityHost so that code can reach this activity; there is no fragment host, so
 * getFragment returns null.
 */
public class BrowserActivity extends OrientationFixActivity implements PageCallback, ActivityHost {

    /**
     * Request code shared by openImagePicker and onActivityResult; both file callback styles are
     * answered through it.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    private RelativeLayout toolbarLayout;
    private ImageView backView;
    private ImageView refreshView;
    private ImageView closeView;
    private TextView titleView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private RefreshWebView webView;
    private ImageView loadingView;
    /**
     * Created lazily on the first show in setLoadingVisibility and reused for later loads.
     */
    private AdLoader2 loadingDrawable;

    /**
     * uploadMessage serves the single-Uri openFileChooser overloads and filePathCallback serves
     * onShowFileChooser; each is nulled after it receives a value so the WebView is answered only
     * once.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    private ConfigRequest bridgeManager;
    /**
     * Tried in insertion order by checkInterceptors; initViews adds DbManager first and
     * addInterceptor appends others.
     */
    private final List<BridgeMarker> interceptors = new ArrayList<>();
    private JsBridge jsInterface;
    private JsAdBridge adBridge;
    private MainHandler handler;


    private String url;
    /**
     * Captured from request headers in shouldInterceptRequest and sent again on in-app navigations
     * by shouldOverrideUrlLoading.
     */
    private String headerValue;
    /**
     * Kept by shareContent so that a result for request code 17 can repeat the share with the same
     * data.
     */
    private PackageEvent shareInfo;
    private PageUiConfig config;
    private Context context;
    /**
     * Set once by onPageLoadRequested; from then on every onResume loads the decoded script again.
     */
    private boolean needReload = false;
    /**
     * Set by the first exitBrowser call so its cleanup runs once and onDestroy knows
     * clearCachedPage already ran.
     */
    private boolean closing = false;
    /**
     * Dispatcher key made from the url in loadInitialPage; it stays null when the url is empty.
     */
    private String cacheUrl;

    private BrowserReceivers.DownloadReceiver downloadReceiver;
    private BrowserReceivers.WxShareResultReceiver wxShareReceiver;

    /**
     * Builds a fresh set of parameters from only the caller's title and url, with fixed toolbar,
     * button and orientation choices; a blank title becomes an empty string. The built parameters
     * and the raw url go under two extra keys that parseArguments reads back.
     */
    public static void startActivity(Activity activity, WebViewParams params) {
        Intent intent = new Intent();
        WebViewParams.Builder builder = new WebViewParams.Builder();
        builder.title(JsonUtils.isBlank(params.getTitle()) ? "" : params.getTitle())
                .url(params.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), builder.build());
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), params.getUrl());
        intent.setClass(activity, BrowserActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BrowserActivity.this;

        jsInterface = new JsBridge(this);
        adBridge = new JsAdBridge(this);
        handler = new MainHandler();

        parseArguments(savedInstanceState);
        if (AppUtils.isNullOrEmpty(url)) {
            finish();
            return;
        }

        setupTransition();
        applyLayout();
        initViews();
        applyToolbarConfig(config);

        // When the activity is recreated from saved state and the SDK manager has no ext token,
        // the activity is finished.
        if (savedInstanceState != null) {
            if (AdSdkManager.getInstance().getExtToken() == null) {
                finish();
            }
        }
        registerReceivers();
        loadInitialPage();
        loadStartUrl();
    }

    /**
     * Saved state takes precedence over the intent. The payload is JSON for PageUiConfig; a null
     * or empty payload leaves config null, so the back button click does nothing and onKeyDown
     * falls through to the default handling.
     */
    private void parseArguments(@Nullable Bundle savedInstanceState) {
        String payload = "";
        if (savedInstanceState != null) {
            payload = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        } else {
            payload = getIntent().getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            url = getIntent().getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        if (!AppUtils.isNullOrEmpty(payload)) {
            Gson gson = new Gson();
            config = gson.fromJson(payload, PageUiConfig.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the intent's original payload, not the current config, so a config replaced by
        // updateConfig returns to the intent's version after recreation.
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), getIntent().getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), url);
    }

    private void setupTransition() {
        overridePendingTransition(AppResources.anim.qfq_right_anim_enter, AppResources.anim.qfq_alpha_out);
    }

    /**
     * The alternate layout is used when the config has a toolbar section; both layouts must
     * provide every id that initViews looks up.
     */
    private void applyLayout() {
        if (config != null && config.getToolbar() != null) {
            setContentView(AppResources.layout.qfq_activity_broswer2);
        } else {
            setContentView(AppResources.layout.qfq_activity_broswer);
        }
    }

    private void initViews() {
        toolbarLayout = (RelativeLayout) findViewById(AppResources.id.toolbar_rl);
        webView = (RefreshWebView) findViewById(AppResources.id.tbsWebview);

        // The bridge is bound to this WebView; the handler registered under the decoded name
        // passes calls to checkInterceptors, which throws when no interceptor takes the call.
        bridgeManager = new ConfigRequest(getActivity(), webView);
        interceptors.add(new DbManager());

        bridgeManager.register(StringDecoder.decryptString(new byte[]{}, new byte[]{}), (params, req) -> {
            checkInterceptors(params, req);
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(AppResources.id.swiperefreshlayout);
        // Pull-to-refresh starts off; applyToolbarConfig may turn it on.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backView = (ImageView) findViewById(AppResources.id.back_iv);
        closeView = (ImageView) findViewById(AppResources.id.close_iv);
        titleView = (TextView) findViewById(AppResources.id.title_tv);
        refreshView = (ImageView) findViewById(AppResources.id.refresh_iv);

        loadingView = (ImageView) findViewById(AppResources.id.loadingIv);

        // Assigned before the clients are set, because the page and error callbacks show and hide
        // it.
        webView.errorView = (NetworkErrorView) findViewById(AppResources.id.netErrorView);

        backView.setOnClickListener(createBackListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createRefreshListener());
        webView.errorView.reloadButton.setOnClickListener(createReloadListener());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge is reset on both start and finish so its state does not carry from
                // one page to the next.
                if (bridgeManager != null)
                    bridgeManager.reset();
                setLoadingVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (bridgeManager != null)
                    bridgeManager.reset();
                setLoadingVisibility(View.VISIBLE);
                // A new load hides any earlier error view; the error callbacks show it again
                // through showErrorIfFailed.
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload supplies the request; the four-argument overload below serves
                // older WebView versions, and both pass the code and url to showErrorIfFailed.
                webView.showErrorIfFailed(context, error.getErrorCode(), request.getUrl().toString());
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showErrorIfFailed(context, errorCode, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                // This callback runs on a WebView background thread, so headerValue is written off
                // the main thread and read later during navigation.
                Map<String, String> headers = request.getRequestHeaders();
                // remember the header value so later navigations can send it along
                if (headers.containsKey(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                // Returning the default response lets the WebView fetch the resource itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // A url that starts with neither decoded prefix is handed to the system as an
                // intent instead of being loaded here.
                final String scheme = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                final String scheme2 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                if (!url.startsWith(scheme) && !url.startsWith(scheme2)) {
                    Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, new byte[]{}), Uri.parse(url));
                    // When no activity can handle the url, a toast is shown and the WebView stays
                    // on the current page.
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        ToastUtil.show(BrowserActivity.this, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                        return true;
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                    return true;
                } else {
                    // A matching url is loaded again by hand so the captured header can go with
                    // it; with no captured value an empty header map is sent. Returning true stops
                    // the WebView from loading it a second time.
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(headerValue)) {
                        extraHeaders.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), headerValue);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true promises the WebView a later onReceiveValue call, which
                // onActivityResult delivers.
                BrowserActivity.this.filePathCallback = filePathCallback;
                openImagePicker();
                return true;
            }

            // These overloads have no @Override because older WebView versions look them up by
            // name; all three store the single-Uri callback and open the same picker.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                uploadMessage = uploadFile;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback uploadFile, String acceptType) {
                uploadMessage = uploadFile;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                uploadMessage = uploadFile;
                openImagePicker();
            }
        });

        // The interfaces are added before onCreate makes the first loadUrl call, so the first page
        // can already see them.
        addJsInterfaces();
    }

    /**
     * An interceptor that equals one already in the list is not added twice.
     */
    public void addInterceptor(BridgeMarker interceptor) {
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    /**
     * Stops at the first interceptor whose invocation returns true. If none returns true it throws
     * IllegalArgumentException, so the bridge caller sees a failure; errors thrown by an
     * invocation propagate unchanged.
     */
    private void checkInterceptors(Map params, IndexDataRepository request) throws Throwable {
        boolean isIntercept = false;
        for (BridgeMarker interceptor : interceptors) {
            if (JsMethodInvoker.invoke(interceptor, params, request)) {
                isIntercept = true;
                break;
            }
        }
        // no interceptor handled the call
        if (!isIntercept) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * With button info, back first walks the WebView history; at the start of history it either
     * loads the decoded script so the page can decide, or exits when back interception is off.
     * Without button info it goes back or exits. With a null config the click does nothing.
     */
    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (config != null) {
                    if (config.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            if (config.getButtonInfo().isHasInterceptBackBtn()) {
                                webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                            } else {
                                exitBrowser();
                                finishWithBottomExit();
                            }
                        }
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            exitBrowser();
                            finishWithBottomExit();
                        }
                    }
                }
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                exitBrowser();
                finishWithBottomExit();
            }
        };
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rotation only animates the button; the reload starts at the same time.
                Animation anim = AnimationUtils.loadAnimation(context, AppResources.anim.qfq_360_anim_rotate);
                view.startAnimation(anim);
                webView.reload();
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * Both objects are exposed to page script under decoded names; adBridge is also used by
     * handleJsonMessage to show video ads.
     */
    public void addJsInterfaces() {
        webView.addJavascriptInterface(adBridge, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(jsInterface, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * Both receivers come from one BrowserReceivers holding the WebView and jsInterface. They are
     * registered with LocalBroadcastManager, so only broadcasts sent through it in this process
     * reach them, and onDestroy unregisters them.
     */
    private void registerReceivers() {
        BrowserReceivers receivers = new BrowserReceivers(webView, jsInterface);
        downloadReceiver = receivers.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);
        wxShareReceiver = receivers.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, wxFilter);
    }

    /**
     * Registers two dispatcher callbacks: one under cacheUrl that loads a script built from the
     * dispatched result and the page url, and one under the decoded prefix plus cacheUrl that
     * loads a fixed script. clearCachedPage later dispatches to the second and unregisters both.
     */
    private void loadInitialPage() {
        if (!AppUtils.isNullOrEmpty(url)) {
            cacheUrl = DeviceInfoCollector.md5Hex(url);
            CallbackDispatcher.getInstance().register(cacheUrl, new CallbackDispatcher.Callback2() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + result + StringDecoder.decryptString(new byte[]{}, new byte[]{}) + url + StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            });
            CallbackDispatcher.getInstance().register(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + cacheUrl, new CallbackDispatcher.Callback2() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    private void loadStartUrl() {
        webView.loadUrl(url);
    }

    /**
     * Returns early when neither callback is pending. The array callback wins when both are set;
     * for the single-Uri callback, a cancel or missing data yields null. Code 17 repeats
     * shareContent with the saved PackageEvent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage == null && filePathCallback == null) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            shareContent(shareInfo);
        }
    }

    /**
     * Example: picking three images fills a three-element array from the clip data, but if the
     * intent also has a data string the array is replaced by that single Uri. A cancel sends null,
     * which tells the WebView nothing was chosen; clearing the field lets the next chooser work.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Opens an image picker under FILE_CHOOSER_REQUEST_CODE; any exception while starting it is
     * swallowed, and the stored callback then stays pending.
     */
    private void openImagePicker() {
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception e) {
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * A null result is dispatched under the second key before the unregister calls; the unregister
     * calls only run when cacheUrl is set and the url is not empty.
     */
    private void clearCachedPage() {
        String data = null;
        CallbackDispatcher.getInstance().dispatchDelayed(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + cacheUrl, data);
        if (cacheUrl != null && !AppUtils.isNullOrEmpty(url)) {
            CallbackDispatcher.getInstance().unregister(cacheUrl);
            CallbackDispatcher.getInstance().unregister(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + cacheUrl);
        }
    }

    /**
     * Only the first call disables JavaScript and clears the dispatcher entries; each call ends
     * with finish.
     */
    private void exitBrowser() {
        if (!closing) {
            closing = true;
            webView.getSettings().setJavaScriptEnabled(false);
            clearCachedPage();
        }
        finish();
    }

    /**
     * The system back action exits at once; history navigation on the back key is handled earlier
     * in onKeyDown when button info is present.
     */
    @Override
    public void onBackPressed() {
        exitBrowser();
    }

    /**
     * Only acts when the config has button info. For the back key, interception wins over history,
     * and history wins over exiting; other keys, and every key when button info is missing, go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (config != null) {
            if (config.getButtonInfo() != null) {
                if (keyCode == KeyEvent.KEYCODE_BACK && config.getButtonInfo().isHasInterceptBackBtn()) {
                    webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitBrowser();
                    finishWithBottomExit();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is resumed with the activity; once needReload is set, each resume loads the
     * decoded script again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (needReload) {
                webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent and stopped before destroy; the JavaScript
        // shutdown and the history and view clearing happen first so nothing runs during teardown.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.destroy();
        }
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        // When the activity ends without exitBrowser, the dispatcher entries that capture this
        // WebView are cleared here.
        if (!closing) {
            clearCachedPage();
        }
        super.onDestroy();
    }

    /**
     * Showing starts the drawable and posts a hide after 5000 ms; each show posts its own hide,
     * and none is cancelled, so a page that finishes earlier hides it sooner. Any exception is
     * printed and ignored.
     */
    private void setLoadingVisibility(int visibility) {
        try {
            loadingView.setVisibility(visibility);
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new AdLoader2(getResources(), AppResources.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // hide the loading indicator after five seconds at most
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The hide is pushed to the UI thread because it changes views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                            }
                        });
                    }
                }, 5000);

            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a toolbar section, the toolbar background and status bar use the configured colour or
     * the default, and hidden buttons become INVISIBLE so they keep their space. Without one, the
     * status bar settings apply, hidden buttons become GONE, and pull-to-refresh may be turned on.
     * A bad colour string makes Color.parseColor throw; the catch leaves whatever was applied up
     * to that point.
     */
    public void applyToolbarConfig(PageUiConfig config) {
        if (config == null) {
            return;
        }
        try {
            if (config.getToolbar() != null) {
                if (AppUtils.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                    toolbarLayout.setBackgroundColor(getResources().getColor(AppResources.color.qfq_colorSdkBg));
                } else {
                    toolbarLayout.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                }
                if (!AppUtils.isNullOrEmpty(config.getToolbar().getTitle())) {
                    titleView.setText(config.getToolbar().getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                if (AppUtils.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                    AppUtils.setStatusBarStyle(this, false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);
                } else {
                    AppUtils.setStatusBarStyle(this, false, config.getToolbar().getToolbarBgColor(), false);
                }

                if (config.getButtonInfo() != null) {
                    if (config.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.INVISIBLE);
                    }
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                if (config.getStatusbar() != null) {
                    if (config.getStatusbar().isPenetrable()) {
                        AppUtils.setStatusBarStyle(this, true, null, config.getStatusbar().isDark());
                        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        // A see-through status bar lets the page draw under it, so the toolbar is
                        // pushed down by the notch height on notched screens or by the status bar
                        // height otherwise.
                        llParams.topMargin = display.NotchUtils.hasNotch(this) ? display.NotchUtils.getNotchHeight(this) : display.NotchUtils.getStatusBarHeight(this);
                        toolbarLayout.setLayoutParams(llParams);
                    } else {
                        if (!AppUtils.isNullOrEmpty(config.getStatusbar().getStatusbarColor())) {
                            AppUtils.setStatusBarStyle(this, false, config.getStatusbar().getStatusbarColor(), false);
                        }
                        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        llParams.topMargin = 0;
                        toolbarLayout.setLayoutParams(llParams);

                    }
                }

                if (config.getButtonInfo() != null) {
                    if (config.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.GONE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.GONE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }
                    if (swipeRefreshLayout != null) {
                        if (config.getButtonInfo().hasPullToRefresh()) {
                            // A pull loads the decoded script instead of calling reload, so the
                            // page decides how to refresh.
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notify(final String cmd, final int seq) {
        // The script is built from the command and sequence number between decoded parts, and
        // loaded on the UI thread because callers may run on other threads.
        final String script = StringDecoder.decryptString(new byte[]{}, new byte[]{}) + cmd + StringDecoder.decryptString(new byte[]{}, new byte[]{}) + seq + StringDecoder.decryptString(new byte[]{}, new byte[]{});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    @Override
    public void notifyPageEvent(String key, String message) {
        AdCallback.sendJoined(webView, key, message);
    }

    /**
     * Only the first request loads the script; it also sets needReload so later resumes repeat it.
     */
    @Override
    public void onPageLoadRequested() {
        if (!needReload) {
            needReload = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public void updateConfig(String config2) {
        // Empty input keeps the current config. The new config is parsed on the calling thread,
        // applied on the UI thread, and also replaces the config that the back handling reads.
        if (AppUtils.isNullOrEmpty(config2)) {
            return;
        }
        Gson gson = new Gson();
        config = gson.fromJson(config2, PageUiConfig.class);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyToolbarConfig(config);
            }
        });
    }

    @Override
    public void onWebEvent(boolean enable, String pageId) {
        AdCallback.sendResult(webView, enable, pageId);
    }

    @Override
    public void onWebReady() {
        AdCallback.sendEmpty(webView);
    }

    @Override
    public void onWebStop() {
        AdCallback.sendFallback(webView);
    }

    /**
     * Stores the event so that a result for request code 17 can repeat this same request.
     */
    public void shareContent(PackageEvent data) {
        shareInfo = data;
        UsageAccessHelper.handleUsageRequest(data, this);
    }

    @Override
    public void handleJsonMessage(int msgType, String data) {
        // Type 1 parses AdDetails and opens PullDialogActivity, type 2 parses AdDisplayInfo and
        // opens GiftDialogActivity, and other types are ignored. Either way a video ad is
        // scheduled after adConfig.time seconds, so a time of 3 posts it 3000 ms later. Bad JSON
        // or a missing adConfig throws, and the catch silently drops the message.
        if (msgType == 1) {
            if (!AppUtils.isNullOrEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    AdDetails adDetails = new AdDetails();
                    adDetails.jsonToObject(jsonObject);
                    if (!AppUtils.isNullOrEmpty(data)) {
                        Intent pullIntent = new Intent();
                        pullIntent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), adDetails);
                        pullIntent.setClass(BrowserActivity.this, PullDialogActivity.class);
                        startActivity(pullIntent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adBridge.showVideoAdWithType(adDetails.adConfig.adType, adDetails.adConfig.adCode, null);
                        }
                    }, adDetails.adConfig.time * 1000);

                } catch (Exception e) {
                }
            }

        } else if (msgType == 2) {
            if (!AppUtils.isNullOrEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    AdDisplayInfo adDisplayInfo = new AdDisplayInfo();
                    adDisplayInfo.jsonToObject(jsonObject);
                    if (!AppUtils.isNullOrEmpty(data)) {
                        Intent pullIntent = new Intent();
                        pullIntent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), adDisplayInfo);
                        pullIntent.setClass(BrowserActivity.this, GiftDialogActivity.class);
                        startActivity(pullIntent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adBridge.showVideoAdWithType(adDisplayInfo.adConfig.adType, adDisplayInfo.adConfig.adCode, null);
                        }
                    }, adDisplayInfo.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * No fragment hosts this page, so null is returned.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
