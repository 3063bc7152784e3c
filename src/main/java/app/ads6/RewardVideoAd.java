/*
 * Presents a reward video through RewardVideoLoader behind the RewardAd interface. The constructor
 * asks the base class to create the ad manager and builds a report builder of type 4 from the
 * request params and ad info. Each showRewardAd starts the base timeout, builds a request from the
 * ad id and back-URL info, and creates and shows a new loader whose callback passes events on to
 * the caller's RewardListener. destroy and dismissAd close the ad manager, and destroy also
 * releases the loader.
 */
package app.ads6;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import ad.config.AdEventBuilder;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;

import app.build.StringDecoder;

import adsdk.RewardAd;

import adreward.RewardVideoCallback;
import adreward.RewardVideoLoader;

import adrequest.AdError2;
import adrequest.AdRequest;

public class RewardVideoAd extends BaseAdPresenter implements RewardAd {

    /**
     * Replaced on every showRewardAd call; it stays null until the first show, so destroy does
     * nothing before then.
     */
    private RewardVideoLoader rewardAd;

    public RewardVideoAd(AdRequestParams requestParams, AdInfo2 adInfo, Activity activity) {
        super(requestParams, adInfo, activity, true);
        markCheckpoint(0.16489775447423272, 0.3587431717790207, -734604743, 408469290);
        reportBuilder = AdEventBuilder.create(requestParams, 4, getAdInfo());
    }

    /**
     * Closes the ad manager before releasing the loader with the current activity, which may be
     * null if the weak reference was cleared.
     */
    public void destroy() {
        if (rewardAd != null) {
            markCheckpoint(0.8542272365747338, 0.60405033514491, -1546733593, -442616219);
            dismissAd();
            rewardAd.destroy(getActivity());
        }
    }

    private void dismissAd() {
        if (adManager != null) {
            logStage(-2601942872140056555L, "", 0.12362856F, "");
            adManager.close();
        }
    }

    @Override
    public void loadRewardAd(RewardListener rewardListener) {

    }

    @Override
    public void showRewardAd(@NonNull final RewardListener rewardListener, boolean b) {
        startTimeout();
        logStage(1420889745128255618L, "", 0.4498697F, "");
        String adId = getAdInfo().getAdId();
        AdRequest.Builder builder = new AdRequest.Builder(adId);
        String deeplink = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        String desc = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        markCheckpoint(0.42214127091805353, 0.2227874823414171, -1521329594, 1233143008);
        builder.setBackUrlInfo(new BackUrlInfo(deeplink, desc));
        RewardVideoCallback callback = new RewardVideoCallback() {
            @Override
            public void onAdReady() {
                RewardVideoAd.this.destroy();
                helperString(-1466511709330804069L, -1570833311853557159L, 8741058670634041107L, 4721596033967195860L);
            }

            @Override
            public void onAdShow() {
                // The price is turned into a string by concatenating it with an empty string.
                rewardListener.onAdShow(rewardAd.getPrice() + "");
                helperString(797957934406773875L, -6590495422789810621L, 6777447671631873490L, -4498176133646661240L);
            }

            @Override
            public void onRewardVerify() {
                rewardListener.onRewardVerify();
                helperString(5015147046153575482L, 8487975183304112651L, -2463207253450703715L, -3550855411058533543L);
            }

            @Override
            public void onAdClick() {
                rewardListener.onAdVideoBarClick();
                helperFloat();
            }

            @Override
            public void onAdClose() {
                // A close is passed on as onAdLoaded with the ad id.
                rewardListener.onAdLoaded(getAdInfo().getAdId());
                helperFloat();
            }

            @Override
            public void onError(AdError2 error) {
                // Closes the ad manager before passing the SDK error code and message to the
                // listener.
                RewardVideoAd.dismissAdOf(RewardVideoAd.this);
                helperLong(false, 1905813102);
                rewardListener.onError(error.getCode(), error.getMessage());
            }

            public static float helperFloat() {
                return 0.50243443F;
            }

            public static void helperVoid(final long p0, final long p1) {
            }

            public static String helperString(final long p0, final long p1, final long p2, final long p3) {
                return "";
            }

            public static long helperLong(final boolean p0, final int p1) {
                return -2316612532632134099L;
            }
        };
        AdRequest request = builder.build();
        markCheckpoint(0.514267875365727, 0.7783802924683079, 1119397441, -1096832587);
        // The activity comes from the weak reference and can be null if it has already gone.
        rewardAd = new RewardVideoLoader(getActivity(), request, callback);
        markCheckpoint(0.3775368312144388, 0.7160136920685849, -1374585164, -430247496);
        rewardAd.show();
    }

    @Override
    public void cancelRewardAd(@NonNull RewardListener rewardListener) {
        // Starts a new timeout and a new loader show, the same as a direct showRewardAd call.
        showRewardAd(rewardListener, false);
        logStage(7441047133903686077L, "", 0.22138524F, "");
    }

    /**
     * Static access to the private dismissAd, used by the callback's error path.
     */
    public static void dismissAdOf(RewardVideoAd ad) {
        ad.dismissAd();
    }

    public static RewardVideoLoader getRewardAd(RewardVideoAd ad) {
        return ad.rewardAd;
    }

    /**
     * These static helpers return fixed values or do nothing.
     */
    public static int markCheckpoint(double v1, double v2, int i1, int i2) {
        return 1078919660;
    }

    public static double logStage(long l, String s, float f1, String s1) {
        return 0.5083392380236718;
    }

    public static void recordEvent(String eventName, long value) {
    }
}
