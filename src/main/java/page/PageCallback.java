package page;

/** The in-app ad browser as its page's JS bridge (ui.webjs.JsBridge) reaches it. */
public interface PageCallback extends host.PageCallback {
    void notify(String cmd, int seq);

    void notifyPageEvent(String key, String message);

    void onPageLoadRequested();

    void onWebEvent(boolean enable, String pageId);

    void onWebReady();

    void onWebStop();

    void handleJsonMessage(int msgType, String data);
}
