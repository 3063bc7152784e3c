/* Stand-in for the vivo ad SDK (an AAR no public registry serves): no ads; a load reports "no fill". */
package adreward;

import adrequest.AdError2;

public interface RewardVideoCallback {
    void onAdReady();

    void onAdShow();

    void onRewardVerify();

    void onAdClick();

    void onAdClose();

    void onError(AdError2 error);
}
