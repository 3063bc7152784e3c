/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

public interface IAdInteractionListener {
    void onAdClosed();

    void onAdClicked();

    void onAdShown();

    void onDownloadStatusChanged(int progress);

    void onAdEvent(int eventType, Object extra);
}
