/*
 * Stand-in for the reward video the Pangle (CSJ) ad SDK's GroMore mediation hands over; no public
 * registry serves the SDK. It is a plain placeholder instead of a real ad: shown, it covers the
 * screen for PLAY_MILLIS, then reports that the video played to its end, the verified reward, and
 * its close. Nothing is fetched.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.List;

class PlaceholderRewardVideoAd implements TTRewardVideoAd {
    static final long PLAY_MILLIS = 5000;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;

    PlaceholderRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public MediationRewardManager getMediationManager() {
        return new MediationRewardManager() {
            @Override
            public void destroy() {
            }

            @Override
            public boolean isReady() {
                return !shown;
            }

            @Override
            public MediationAdEcpmInfo getBestEcpm() {
                return null;
            }

            @Override
            public List<MediationAdEcpmInfo> getCacheList() {
                return null;
            }

            @Override
            public MediationAdEcpmInfo getShowEcpm() {
                return null;
            }
        };
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        final ViewGroup root = activity == null ? null : activity.findViewById(android.R.id.content);
        if (shown || root == null) {
            return;
        }
        shown = true;
        final RewardAdInteractionListener l = listener;
        final TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setClickable(true);
        root.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) {
            l.onAdShow();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (l != null) {
                l.onVideoComplete();
                l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                l.onRewardArrived(true, 0, new Bundle());
            }
            root.removeView(placeholder);
            if (l != null) {
                l.onAdClose();
            }
        }, PLAY_MILLIS);
    }
}
