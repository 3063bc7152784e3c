/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves. A reward video loads a
 * plain placeholder instead of a real ad: shown, it covers the screen for PLAY_MILLIS, then reports
 * that it played to its end, the reward, and its close, as the network does for a video watched to
 * the end. Nothing is fetched.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 5000;
    private ATRewardVideoExListener listener;
    private boolean loaded;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void load() {
        loaded = true;
        final ATRewardVideoExListener l = listener;
        if (l != null) {
            AdError.post(l::onRewardedVideoAdLoaded);
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void show(Activity activity) {
        final ViewGroup root = activity == null ? null : activity.findViewById(android.R.id.content);
        if (!loaded || root == null) {
            return;
        }
        loaded = false;
        final ATRewardVideoExListener l = listener;
        final ATAdInfo info = new ATAdInfo();
        final TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setClickable(true);
        root.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) {
            l.onRewardedVideoAdPlayStart(info);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (l != null) {
                l.onRewardedVideoAdPlayEnd(info);
                l.onReward(info);
            }
            root.removeView(placeholder);
            if (l != null) {
                l.onRewardedVideoAdClosed(info);
            }
        }, PLAY_MILLIS);
    }
}
