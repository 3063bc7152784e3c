/*
 * Hosts a single interstitial ad on a screen that lives only as long as the ad does. It reads four
 * request values from its launch intent, or from saved state when recreated, builds an ad request
 * from them and asks the ad SDK for an interstitial shown over this activity. The screen finishes
 * at once when no interstitial is created, and again when the ad is dismissed, fails or is
 * clicked. onSaveInstanceState writes the same four values under matching keys so that onCreate
 * can restore them.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.sdk.AppResources;
import ad.config.AdRequestParams;

import app.build.StringDecoder;

import adsdk.AdSdk;
import adsdk.InterstitialAd;

public class AdDisplayActivity extends Activity {

    private String taskId;
    /**
     * Interaction type passed to the request builder; it defaults to 1 when the launch intent
     * lacks it.
     */
    private int interactionType;
    private String adCode;
    private String actionId;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fade transition is set before super.onCreate so it applies to this screen's entry.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        // Fresh launches read from the intent, and recreations read the bundle written by
        // onSaveInstanceState, so each key here must stay paired with the one used there.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            interactionType = intent.getIntExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), 1);
            adCode = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            actionId = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            taskId = intent.getStringExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        } else {
            // The restored int has no explicit default, so a missing key yields 0 rather than the
            // intent default of 1.
            interactionType = savedInstanceState.getInt(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            adCode = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            actionId = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            taskId = savedInstanceState.getString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        // requestAd runs on every creation, including recreation, so a restored activity requests
        // a new ad.
        requestAd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(StringDecoder.decryptString(new byte[]{}, new byte[]{}), interactionType);
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), adCode);
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), actionId);
        outState.putString(StringDecoder.decryptString(new byte[]{}, new byte[]{}), taskId);
        super.onSaveInstanceState(outState);
    }

    private void requestAd() {
        AdRequestParams interactionAdParam = new AdRequestParams.Builder().adCode(adCode).interactionType(interactionType).actionId(actionId).taskId(taskId).build();
        InterstitialAd interstitialAd = AdSdk.getFeature().createInterstitial(interactionAdParam, AdDisplayActivity.this);
        // A null interstitial means the SDK did not create one, and finishing avoids leaving an
        // empty screen.
        if (interstitialAd == null) {
            finish();
            return;
        }
        // Each callback except onAdShow closes this activity, so a click ends the host screen just
        // as dismissal or an error does.
        interstitialAd.showInterstitial(new InterstitialAd.InterstitialListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onAdClicked() {
                finish();
            }
        });
    }
}
