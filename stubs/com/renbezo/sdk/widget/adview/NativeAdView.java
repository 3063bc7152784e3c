/*
 * Stand-in for the ad SDK's web-overlay ad view: an empty view at the place the page asked for
 * that loads no ad and reports "no fill" to its listener.
 */
package com.renbezo.sdk.widget.adview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adsdk.FeedAd;
import event.AdEvent;

public class NativeAdView extends FrameLayout {
    private FeedAd.FeedAdListener listener;

    public NativeAdView(Context context, AdEvent event) {
        super(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                event != null && event.z > 0 ? event.z : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (event != null) {
            lp.leftMargin = event.x;
            lp.topMargin = event.y;
        }
        setLayoutParams(lp);
    }

    public void setListen(FeedAd.FeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onError(-1, "no fill");
        }
    }

    /** The page closed the ad: the view leaves the screen. */
    public void startBackgroundTask() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
