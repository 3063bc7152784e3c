/*
 * Shows one AdInfo from the launching intent as a popup. onCreate takes the first AdInfo among the
 * extras and finishes at once if there is none. It then fills the title, description, reward and
 * button views through setText, which writes and reveals only non-empty text. The close icon and
 * the bottom button both just finish the activity.
 */
package app.client.base.module.browser.popup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

import ad.popup.model.AdInfo;
import vch.qfq.raise_chickens.R;

/**
 * Reward popup the in-app browser opens (JsAdBridge.openExpPopDialog): shows the AdInfo's title,
 * description and reward, with its bottom button and, when the AdInfo asks for it, a close
 * button. Both close the popup.
 */
public class RewardPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_reward_popup);
        AdInfo adInfo = findAdInfo();
        // Without an AdInfo there is nothing to fill, so the activity ends before any view is
        // touched.
        if (adInfo == null) {
            finish();
            return;
        }
        setText(R.id.tv_popup_title, adInfo.title);
        setText(R.id.tv_popup_desc, adInfo.desc);
        if (adInfo.hasReward == 1 && !TextUtils.isEmpty(adInfo.rewardCount)) {
            // No separator is added: rewardCount "50" with rewardUnit "coins" shows "+50coins",
            // and a null unit shows "+50".
            setText(R.id.tv_popup_reward, "+" + adInfo.rewardCount
                    + (adInfo.rewardUnit == null ? "" : adInfo.rewardUnit));
        }
        if (adInfo.bottomButtonInfo != null) {
            setText(R.id.tv_popup_button, adInfo.bottomButtonInfo.text);
        }
        View close = findViewById(R.id.iv_popup_close);
        // A missing closeButton object counts as visible; when it is present, only visible == 1
        // shows the icon.
        close.setVisibility(adInfo.closeButton == null || adInfo.closeButton.visible == 1 ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
        findViewById(R.id.tv_popup_button).setOnClickListener(v -> finish());
    }

    /** The AdInfo extra (its key is the caller's). */
    private AdInfo findAdInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) return null;
        // Every key is tried and the first AdInfo value wins, so the caller may use any key.
        for (String key : extras.keySet()) {
            Serializable value = extras.getSerializable(key);
            if (value instanceof AdInfo) return (AdInfo) value;
        }
        return null;
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        // Null or empty text leaves the view's text and visibility as the layout set them.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
