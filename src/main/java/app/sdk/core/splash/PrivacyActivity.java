package app.sdk.core.splash;

import android.app.Activity;
import android.os.Bundle;

import hostapp.base.core.AppResources;

/**
 * Consent screen for the user agreement and privacy policy. "Agree" stores the consent and
 * returns RESULT_OK; "disagree" or back returns RESULT_CANCELED, which closes the app.
 */
public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_qfq_privacy);
        setFinishOnTouchOutside(false);
        findViewById(AppResources.id.btn_privacy_agree).setOnClickListener(v -> {
            PrivacyUtil.setAgreed(this, true);
            setResult(RESULT_OK);
            finish();
        });
        findViewById(AppResources.id.btn_privacy_disagree).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
