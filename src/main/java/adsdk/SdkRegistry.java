package adsdk;

import android.app.Activity;
import android.app.Application;

import app.ads6.RewardAdController;
import app.ads6.RewardAdAdapter;
import app.ads6.UserAccount;

/** Hands out the SDK's services behind AdSdk: the ad feature, the account, the bidder, the ad service and host. */
final class SdkRegistry {
    private SdkRegistry() {
    }

    static final class SdkProvider {
        private static final AdLoaderFactory FEATURE = new RewardAdAdapter();
        private static final AccountApi ACCOUNT = new UserAccount();

        /** Preloads the ad of a code through the feature's ad loader. */
        private static final PermissionRequester AD_SERVICE = new PermissionRequester() {
            @Override
            public void requestPermission(Activity activity, String adCode) {
                preload(activity, adCode, true);
            }

            @Override
            public void showRationale(Activity activity, String adCode, boolean force) {
                preload(activity, adCode, force);
            }

            @Override
            public void preload(Activity activity, String adCode, boolean force) {
                FEATURE.getAdLoader(activity).preloadAd(adCode, null);
            }
        };

        /** No bidding module is built into this app: binding does nothing and no bidder is enabled. */
        private static final BiddingApi.Bidder BIDDER = new BiddingApi.Bidder() {
            @Override
            public void bindAccount(Application application, AccountApi.UserCallback callback) {
            }

            @Override
            public boolean getAdService() {
                return false;
            }

            @Override
            public boolean isBidderEnabled(boolean check) {
                return false;
            }

            @Override
            public void getFeature() {
            }
        };

        static PermissionRequester getAdService() {
            return AD_SERVICE;
        }

        static BiddingApi.Bidder getBidder() {
            return BIDDER;
        }

        static AdLoaderFactory getFeature() {
            return FEATURE;
        }

        static AccountApi getAccountApi() {
            return ACCOUNT;
        }

        static AdHost getAdHost() {
            return new RewardAdController();
        }
    }
}
