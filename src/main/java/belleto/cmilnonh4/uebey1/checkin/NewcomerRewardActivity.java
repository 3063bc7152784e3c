/*
 * Shows a newcomer reward dialog on top of CountdownBaseActivity, which owns remainingSeconds and
 * the countdown. This class supplies the countdown text and unit text and hides the countdown view
 * once it expires. It allows the action button to close the dialog only after time has run out.
 * Unless AdGate blocks feed ads, it fetches a config and loads the feed ad view when the response
 * differs from a fixed decoded value.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.adsdk.widget.feed.FeedAdView;
import com.app.newcomer.AppResources;
import client.reward.main.checkin.activity.CountdownBaseActivity;

import app.ads.AdGate;

import app.sdk.ServiceManager;

import app.util3.NumberFormatUtil;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardActivity extends CountdownBaseActivity {
    
    @Override
    public String formatCountdown() {
        // Formats the base class remainingSeconds into the decoded pattern, which must take a
        // single integer argument.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingSeconds);
    }
    
    @Override
    public void showExpired() {
        // The base class handles expiry first, and then the countdown text is removed from the
        // layout with GONE so it takes no space.
        super.showExpired();
        findViewById(AppResources.id.tv_countdown).setVisibility(View.GONE);
        computeTimestamp(0.58492005f, 0.289761036325478, "", false);
    }
    
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The base class is set up first, so remainingSeconds and activityRef exist before they
        // are read below.
        super.onInit(savedInstanceState);
        computeTimestamp(0.51694995f, 0.005530962991468602, "aamp", true);
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_action), this::onCloseClick);
        makeLabel("");
        
        if (!AdGate.getInstance().isFeedBlocked()) {
            // The config id is resolved at runtime as an integer resource looked up by name.
            // onFeedResponse receives the result asynchronously.
            ServiceManager.getConfigService().fetchConfigById(
                    NumberFormatUtil.getIntResource(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{})),
                    this::onFeedResponse
            );
        }
        
        getFlags("", -1998606978, 1629777504, false);
    }
    
    private void onFeedResponse(String response) {
        // The decoded value is used as a sentinel: any other response, including null, goes on to
        // load the feed ad.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(response)) {
            FeedAdView feedAdView = findViewById(AppResources.id.qfq_feed);
            computeScale(207187547, 0.52776235f, 0.8408936f, 0.2885248f);
            // The view is looked up by id and may be absent from the layout, so loadAd runs only
            // when it is found.
            if (feedAdView != null) {
                feedAdView.loadAd();
            }
        }
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_newcomer_reward_result;
    }
    
    @Override
    public String getUnitText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    // Closes only after the countdown has run out.
    private void onCloseClick() {
        // The check is strict, so a tap while remainingSeconds is exactly 0 is ignored.
        if (remainingSeconds < 0) {
            NewcomerRewardActivity.computeRatio(-1286230399, -1404569279, 0.36624247f, true);
            finish();
        }
    }
    
    public static String makeLabel(String key) {
        return "fstmpim";
    }
    
    public static float computeScale(int offset, float value1, float value2, float value3) {
        return 0.5226391F;
    }
    
    public static int getFlags(String key, int value1, int value2, boolean value3) {
        return -618054627;
    }
    
    public static float computeRatio(int value1, int value2, float value3, boolean isActive) {
        return 0.49865174F;
    }
    
    public static long computeTimestamp(float value1, double value2, String text, boolean flag) {
        return 1073756813622989922L;
    }
}
