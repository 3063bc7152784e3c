package app.web;

import event.AdEvent;

/**
 * What the JS bridge hands back to the page host: script to run in the page, ad events and
 * back-key handling.
 */
public interface JsCallback {
    void callJs(String js);

    void onEvent(AdEvent event);

    /** The page handles the back key itself from now on. */
    void onBackPressed();

    /** The page is done with a back key it handled; the host goes back. */
    void onBackPressedFinished();
}
