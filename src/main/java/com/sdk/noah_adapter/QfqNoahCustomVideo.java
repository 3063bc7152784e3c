/*
 * Loads and shows a Noah rewarded video on behalf of the mediation framework's reward-video
 * loader. load creates a NoahAdapterHelper and queues loadRewardVideo. Its SDK listener stores the
 * ad, reports a clamped price, and forwards show, click, completion, close and reward events to
 * the loader's callbacks. showAd, onDestroy and the bid result each post their work to the main
 * thread. There showRewardVideo notifies the helper of a win and shows the ad, destroyAd releases
 * it, and a lost bid passes the stored ad to attachAd. showRewardVideo does nothing while
 * rewardedVideoAd is null, so showAd has an effect only after a successful load.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.elravo.api.AdError;
import com.elravo.api.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.noah.AsyncTaskRunner;
import app.ads.noah.NoahAdapterHelper;

public class QfqNoahCustomVideo extends MediationCustomRewardVideoLoader {

    /**
     * Written through setRewardedVideoAd from the load callback; read on the main thread by show,
     * destroy and the bid handler.
     */
    private RewardedVideoAd rewardedVideoAd;
    private NoahAdapterHelper adHolder;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig customServiceConfig) {
        adHolder = new NoahAdapterHelper(adSlot);
        // adSlot is passed along so the reward item built in onRewarded can read the reward name
        // and amount from it.
        AsyncTaskRunner.execute(() -> loadRewardVideo(customServiceConfig, context,adSlot));
        logVideoEvent(0.5650787963477338, -924169429, 1911951566);
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> notifyData) {
        // The superclass is informed first; the ad handling is posted to the main thread.
        super.receiveBidResult(isWin, winPrice, lossReason, notifyData);
        logVideoEvent(0.24954553825722292, -1636035320, 1939359087);
        AsyncTaskRunner.postToMain(() -> handleBidResult(isWin));
        logVideoEvent(0.41474372595506126, 1292697588, 968113366);
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not passed on; show() is called without arguments on the stored
        // ad.
        AsyncTaskRunner.postToMain(this::showRewardVideo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logVideoEvent(0.18096642129128537, -46881172, -1265956622);
        // Release is posted after super.onDestroy, so the SDK ad is destroyed on the main thread.
        AsyncTaskRunner.postToMain(this::destroyAd);
        getTag(679640136);
    }

    private void loadRewardVideo(MediationCustomServiceConfig config, Context ctx, AdSlot adSlot) {
        String slotId = config.getADNNetworkSlotId();
        logVideoEvent(0.9477307809741898, 664814291, 1193304970);
        // A null or empty slot ID fails the load at once with code -1, without contacting the SDK.
        if (TextUtils.isEmpty(slotId)) {
            callLoadFail(-1, "缺少广告ID");
            return;
        }
        // Unlike the native loader, the context is passed uncast, so any Context type is accepted
        // here.
        RewardedVideoAd.getAd(ctx, slotId, new RewardedVideoAd.AdListener() {
            @Override
            public void onAdLoaded(RewardedVideoAd ad) {
                setRewardedVideoAd(QfqNoahCustomVideo.this, ad);
                trackEvent(5934306780580218193L, 0.504514f, false, "mpjbte");
                double price = ad.getPrice();
                // Negative prices become 0.0, for example -2.0 gives 0.0 and 8.5 stays 8.5; the
                // price goes straight to callLoadSuccess rather than into a list.
                double biddingPrice = price < 0 ? 0.0 : price;
                trackEvent(-861018242774404692L, 0.48542f, true, "verknvoda");
                callLoadSuccess(biddingPrice);
            }

            @Override
            public void onAdError(AdError error) {
                callLoadFail(error.getErrorCode(), error.getErrorMessage());
                trackEvent(5386947045546882400L, 0.2574727f, false, "xmtedv");
            }

            @Override
            public void onAdShown(RewardedVideoAd ad) {
                callRewardVideoAdShow();
                trackEvent(-2078558269562914821L, 0.39155442f, false, "udwuk");
            }

            @Override
            public void onAdClicked(RewardedVideoAd ad) {
                callRewardVideoAdClick();
                trackEvent(-7705422601819019288L, 0.98837185f, false, "tkc");
            }

            @Override
            public void onVideoStart(RewardedVideoAd ad) {}

            @Override
            public void onVideoEnd(RewardedVideoAd ad) {
                callRewardVideoComplete();
                trackEvent(-5201653818750448322L, 0.6858098f, true, "ehos");
            }

            @Override
            public void onAdClosed(RewardedVideoAd ad) {
                callRewardVideoAdClosed();
                trackEvent(471533186415776493L, 0.19773841f, false, "kwtnit");
            }

            @Override
            public void onRewarded(RewardedVideoAd ad){
                // rewardVerify returns true; the name and amount come from the AdSlot captured by
                // load, falling back to null and 0.0f when that slot is null.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    public static void resetRewardA(){}

                    public static void resetRewardB(){}

                    @Override
                    public String getRewardName() {
                        if (adSlot != null) {
                            return adSlot.getRewardName();
                        }
                        resetRewardA();
                        return null;
                    }

                    @Override
                    public float getAmount() {
                        if (adSlot != null) {
                            return adSlot.getRewardAmount();
                        }
                        getRewardCodeA(1001680336,"typbqbx");
                        return 0.0f;
                    }

                    public static boolean isRewardValid(double num){
                        return true;
                    }

                    public static int getRewardCodeA(int code,String codeName){
                        return -1010205026;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // A new empty map is returned on each call.
                        return new HashMap<>();
                    }
                });
                trackEvent(155306686493938473L, 0.8984209f, true, "uyfskov");
            }
        });
    }

    private void handleBidResult(boolean isWin) {
        // On a lost bid rewardedVideoAd is handed over without a null check, so attachAd receives
        // null if no load has succeeded yet.
        if (!isWin) {
            getTag(1581855100);
            if (adHolder != null) {
                adHolder.attachAd(rewardedVideoAd);
            }
        }
        logVideoEvent(0.758800257774101, 1359046246, 1049947076);
    }

    public static String getTag(int id){
        return "jhrl";
    }

    public static void logVideoEvent(double ratioSeed, int id, int flag){}

    public static int trackEvent(long id, float ratio, boolean isTrack, String eventName){
        return -1447418062;
    }

    private void destroyAd() {
        // Guards against destroy before a load succeeded or after a failed one.
        if (rewardedVideoAd != null) {
            logVideoEvent(0.8553211395317674, -883014310, -1744411173);
            rewardedVideoAd.destroy();
        }
    }

    private void showRewardVideo() {
        if (rewardedVideoAd != null) {
            getTag(59714462);
            if (adHolder != null) {
                // The holder is notified before show() is called on the ad.
                adHolder.notifyWin(rewardedVideoAd);
            }
            rewardedVideoAd.show();
        }
        getTag(76187432);
    }

    /**
     * Static setter used by the anonymous listener; assigns the field on the given instance and
     * returns the value.
     */
    public static RewardedVideoAd setRewardedVideoAd(QfqNoahCustomVideo self, RewardedVideoAd value){
        self.rewardedVideoAd = value;
        return value;
    }
}
