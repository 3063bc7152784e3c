package adsdk;

import android.app.Application;

/** The SDK's bidding part: bound to the account after the SDK starts, asked after each user load. */
public interface BiddingApi {
    interface Bidder {
        void bindAccount(Application application, AccountApi.UserCallback callback);

        boolean getAdService();

        boolean isBidderEnabled(boolean check);

        void getFeature();
    }
}
