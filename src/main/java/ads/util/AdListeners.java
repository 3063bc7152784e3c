/*
 * Groups the callback interfaces that the ad helpers accept, one per ad kind plus one for status
 * reporting. Interfaces made mostly of default methods let callers override only what they need.
 * SplashListener, VideoListener, SimpleVideoListener and InteractionListener each leave exactly
 * one abstract method, so each can be written as a lambda.
 */
package ads.util;

import androidx.annotation.MainThread;

public interface AdListeners {
    interface SplashListener {
        @MainThread
        default void onError(int errorCode, String errorMsg) {
        }

        @MainThread
        void onAdShow();

        @MainThread
        default void onAdClicked() {
        }
    }

    /**
     * Implementers must supply onError and the generic onAdShow; because that method is generic,
     * the interface cannot be written as a lambda.
     */
    interface InterstitialListener {
        @MainThread
        void onError(int errorCode, String errorMsg);

        @Deprecated
        @MainThread
        default void onAdShow(int ad, String errorDesc) {
        }

        /**
         * T is chosen at each call site, so an implementation must accept a view of any type. A
         * one-argument call resolves here rather than to the deprecated overload.
         */
        @MainThread
        <T> void onAdShow(T view);

        @MainThread
        default void onAdClicked() {
        }

        default void onDislike() {
        }
    }

    /** Every callback is optional; listeners override only the ones they use. */
    interface BannerListener {
        default void onSkip() {
        }

        @Deprecated
        default void onVisibilityChanged(boolean isShow) {
        }

        @MainThread
        default void onAdShow() {
        }

        @MainThread
        default void onError(int errorCode, String errorMsg) {
        }

        default void onResponse(boolean b, String msg) {
        }

        @MainThread
        default void onAdClicked() {
        }
    }

    /** onResponse is the one required callback; the others are optional. */
    interface VideoListener {
        void onResponse(boolean b, String msg);

        default void onVideoShow(String msg) {
        }

        default void onVideoSkip() {
        }

        default void onRewardVerify() {
        }

        default void onAdVideoBarClick() {
        }
    }

    /** A video listener that handles only the result (onResponse). */
    interface SimpleVideoListener extends VideoListener {
    }

    /**
     * All five callbacks are abstract, so every implementation must define each of them.
     */
    interface RewardListener {
        @MainThread
        void onError(int errorCode, String errorMsg);

        @MainThread
        void onAdClose();

        @MainThread
        void onAdShow();

        @MainThread
        void onRewardEarned();

        @MainThread
        void onAdClicked();
    }

    /** An interstitial ad over a screen; onAdClose tells that the user closed it. */
    interface InteractionListener extends BannerListener {
        void onAdClose(boolean closed);
    }

    interface StatusListener {
        /**
         * Six consecutive codes, 0 to 5. As interface fields they are public, static and final
         * even without those modifiers.
         */
        public static final int STATE_CODE_0 = 0;
        public static final int STATE_CODE_1 = 1;
        public static final int STATE_CODE_2 = 2;
        public static final int STATE_CODE_3 = 3;
        public static final int STATE_CODE_4 = 4;
        public static final int STATE_CODE_5 = 5;

        void onStatus(int status);

        void onResult(String type, String sha256, String packageName);
    }
}
