package app.link;

import android.content.Context;
import android.content.Intent;

/**
 * What the browser service needs to open one web page: the URL and how the page shows it
 * (title bar, share and menu buttons, new window, full screen, close button, login first).
 * The setters chain; putTo writes the settings into the intent that starts the page.
 */
public class UrlLinkBuilder {
    public static final String EXTRA_URL = "ext_webView_from_url";
    public static final String EXTRA_TITLE = "ext_webView_title";
    public static final String EXTRA_SHOW_TITLE = "ext_webView_show_title";
    public static final String EXTRA_SHOW_SHARE = "ext_webView_show_share";
    public static final String EXTRA_SHOW_MENU = "ext_webView_show_menu";
    public static final String EXTRA_FULLSCREEN = "ext_webView_fullscreen";
    public static final String EXTRA_CLOSEABLE = "ext_webView_closeable";

    private String url;
    private String title;
    private boolean showTitle = true;
    private boolean showShare = true;
    private boolean showMenu = true;
    private boolean newWindow = true;
    private boolean fullscreen;
    private boolean closeable = true;
    private boolean needLogin = true;

    public UrlLinkBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public UrlLinkBuilder withPath(String url) {
        return setUrl(url);
    }

    public UrlLinkBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public UrlLinkBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public UrlLinkBuilder setTitleVisible(boolean visible) {
        return setShowTitle(visible);
    }

    public UrlLinkBuilder setShowShare(boolean showShare) {
        this.showShare = showShare;
        return this;
    }

    public UrlLinkBuilder setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
        return this;
    }

    public UrlLinkBuilder setNewWindow(boolean newWindow) {
        this.newWindow = newWindow;
        return this;
    }

    public UrlLinkBuilder setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public UrlLinkBuilder setFullScreen(boolean fullscreen) {
        return setFullscreen(fullscreen);
    }

    public UrlLinkBuilder setCloseable(boolean closeable) {
        this.closeable = closeable;
        return this;
    }

    public UrlLinkBuilder setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    /** Ends the chain; the flag says whether the page needs login first. */
    public UrlLinkBuilder build(boolean needLogin) {
        return setNeedLogin(needLogin);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    /** An intent for the given page class carrying the URL and the page settings. */
    public Intent toIntent(Context context, Class<?> pageClass) {
        Intent intent = new Intent(context, pageClass);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        intent.putExtra(EXTRA_SHOW_SHARE, showShare);
        intent.putExtra(EXTRA_SHOW_MENU, showMenu);
        intent.putExtra(EXTRA_FULLSCREEN, fullscreen);
        intent.putExtra(EXTRA_CLOSEABLE, closeable);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
