package app.task;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.link.UrlLinkBuilder;
import base.core.ui.web.BaseActivity;
import base.core.ui.web.BaseFragment;

/**
 * Base of the web page's JS bridge: holds the page's activity (and fragment) weakly and opens
 * pages for the page's handlers.
 */
public abstract class TaskManager {
    public WeakReference<Activity> activityRef;
    public WeakReference<Fragment> fragmentRef;
    /** The page's web view, once the host has one. */
    public WebView webView;

    public interface ActivityRunnable {
        void run(Activity activity);
    }

    public TaskManager(Activity activity) {
        this(activity, null);
    }

    public TaskManager(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
        if (fragment instanceof BaseFragment) {
            webView = ((BaseFragment) fragment).getWebView();
        } else if (activity instanceof BaseActivity) {
            webView = ((BaseActivity) activity).getWebView();
        }
    }

    /** Runs the task on the main thread if the activity is still alive. */
    public abstract void runOnActivity(ActivityRunnable task);

    public void runWithActivity(ActivityRunnable task) {
        runOnActivity(task);
    }

    /** Opens the url in a new page of the given web activity class. */
    public void openWeb(String url, String title, Class<? extends Activity> pageClass) {
        if (TextUtils.isEmpty(url) || pageClass == null) {
            return;
        }
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, pageClass);
            intent.putExtra(UrlLinkBuilder.EXTRA_URL, url);
            intent.putExtra(UrlLinkBuilder.EXTRA_TITLE, title);
            activity.startActivity(intent);
        });
    }

    public void openWebPage(String url, String title, Class<? extends Activity> pageClass) {
        openWeb(url, title, pageClass);
    }

    public abstract void openInnerWeb(String url, String title);

    public abstract void switchTab(String pageName);

    public abstract void openWebModuleWithType(int type, String url, String title);

    public abstract int getUserRegisterDay();
}
