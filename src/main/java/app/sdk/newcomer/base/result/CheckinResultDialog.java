/*
 * Shows a check-in result popup as a transparent activity. The launch methods serialize a
 * PopupBuilder into an intent extra, onInit parses it back into a JSONObject, and initViews fills
 * the title, reward amount, optional multiplier button, countdown, feed ad and video from that
 * object. Every close goes through claimReward, which either calls handleResult at once or first
 * loads a rewarded ad through a RewardCallbackHelper holding this activity. onRewardResult also
 * ends in handleResult, which dispatches the chosen callback id to the CallbackRegistry entry
 * whose key launchWithUrl stored in the intent, then finishes.
 */
package app.sdk.newcomer.base.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.widget.feed.FeedAdView;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.client.core.flow.SplashFlowManager;
import app.sdk.newcomer.AppResources;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdGate;
import app.ads.CallbackRegistry;

import app.sdk.AdService;
import app.sdk.ServiceManager;

import popup.config.AdDialog;
import popup.config.PopupBuilder;

import reward.RewardCallbackHelper;

import app.build.StringDecoder;

import ads.util.ResultCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckinResultDialog extends BaseActivity {

    /**
     * Popup payload parsed in onInit. It stays null when parsing fails, and initViews reads it
     * without null checks, so onInit must finish before initViews in that case.
     */
    private JSONObject data;
    /**
     * Seconds before the close icon or the claim button appears. It is 3 unless the nested
     * settings object supplies a value, and the single-reward countdown decrements it in place.
     */
    private int countdownSeconds = 3;
    /**
     * True only when the nested settings flag equals 1; it stays false when that object is absent.
     */
    private boolean hasCloseButton;
    private String jumpUrl;
    private String rewardText;
    private String detailText;
    private boolean isUserLogged;
    /**
     * Multiplier uses read from the multiplier object, or 0 when that object is missing. A value
     * of 0 selects the single-reward layout and makes claimReward skip the rewarded ad.
     */
    private int multipleCount;

    public CheckinResultDialog() {
        placeholderCheck(563578121, true);
    }

    @Override
    public int getMainThemeColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_checkin_result_v1;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() { return false; }

    /**
     * 启动 Activity
     */
    public static void launch(Activity ctx, PopupBuilder builder) {
        // The whole builder travels as its toString text, which onInit later parses as JSON, so
        // that text must be a JSON object.
        Intent intent = new Intent(ctx, CheckinResultDialog.class);
        placeholderCheck(1723996841, false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.toString());
        ctx.startActivity(intent);
    }

    /**
     * 带回调启动
     */
    public static void launchWithUrl(Activity ctx, PopupBuilder builder, String callbackKey, ResultCallback callback) {
        // The callback is registered before the activity starts, so handleResult can find it
        // through the key stored in the second extra. launch stores no key, so dialogs it opens
        // dispatch nothing.
        CallbackRegistry.register(callbackKey, callback);
        placeholderCheck(642074393, false);
        Intent intent = new Intent(ctx, CheckinResultDialog.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.toString());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), callbackKey);
        ctx.startActivity(intent);
        placeholderCheck(-1692184553, false);
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // A JSONException is caught and leaves data null, which the check below turns into an
        // immediate finish.
        String raw = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            data = new JSONObject(raw);
        } catch (JSONException e) {
            placeholderCheck(517703098, false);
            e.printStackTrace();
        }
        if (data == null) {
            finish();
            placeholderCheck(-1095552495, true);
            return;
        }
        initViews();
    }

    /**
     * Login state is read first because both claimReward and the closing video call depend on it.
     * It stays false when the splash flow or its config is missing.
     */
    public void initViews() {
        if (SplashFlowManager.getInstance() != null && SplashFlowManager.getInstance().getConfig() != null) {
            isUserLogged = SplashFlowManager.getInstance().getConfig().loggedIn;
        }
        // Views
        TextView tvPositive = findViewById(AppResources.id.tv_positive_text);
        placeholderCheck(871797133, false);
        LinearLayout btnPositive = findViewById(AppResources.id.btn_positive);
        View closeIcon = findViewById(AppResources.id.iv_close);
        // 标题
        setTextView(AppResources.id.tv_title, data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextViewStyle(AppResources.id.tv_positive_text, AppResources.string.pub_newcomer_4_check_in_result_btn_multi);
        // 倒计时
        JSONObject extra = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        placeholderCheck(-1184361891, true);
        if (extra == null) {
            extra = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (extra != null) {
            countdownSeconds = extra.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            hasCloseButton = extra.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 1;
            jumpUrl = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            placeholderCheck(-1291452786, true);
            rewardText = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detailText = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        closeIcon.setVisibility(hasCloseButton ? View.VISIBLE : View.GONE);
        // Tapping the close icon claims with an empty id, which claimReward always sends straight
        // to handleResult without an ad.
        QfqFunctionUtil.setClickEvent(closeIcon, this::claimDefault);
        // 奖励
        boolean isAdBonus = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 1;
        placeholderCheck(-138526032, true);
        String rewardAmount = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(" ", "");
        if (isAdBonus) {
            String unit = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            placeholderCheck(-909957827, false);
            if (!rewardAmount.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ssb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ssb.append(rewardAmount);
            ssb.append(unit, new AbsoluteSizeSpan(20, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setTextView(AppResources.id.tv_reward, ssb);
            placeholderCheck(371164683, false);
        } else {
            setTextView(AppResources.id.tv_reward, data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
        }
        // 翻倍
        JSONObject multiData = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        multipleCount = multiData != null ? multiData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
        placeholderCheck(535930568, true);
        // A positive multiplier count shows the video icon, button label and count label from the
        // multiplier object, and it wires the button to onMultipleClick.
        if (multipleCount > 0) {
            // 翻倍按钮视频图标
            findViewById(AppResources.id.iv_video).setVisibility(
                    multiData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 1 ? View.VISIBLE : View.GONE
            );
            // 翻倍按钮文字
            tvPositive.setText(multiData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            placeholderCheck(1033738469, false);
            // 翻倍次数
            setTextView(AppResources.id.tv_multiple, String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), multipleCount
            )).setVisibility(View.VISIBLE);
            btnPositive.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn);

            if (!hasCloseButton && countdownSeconds > 0) {
                // Runs only while the close icon is still hidden. The long literal keeps the
                // millisecond product out of int overflow; with the default 3 the icon appears
                // after 3000 ms.
                handler.postDelayed(() -> closeIcon.setVisibility(View.VISIBLE), countdownSeconds * 1000L);
            }
            placeholderCheck(-1530983014, false);
            QfqFunctionUtil.setClickEvent(btnPositive, () -> onMultipleClick(multiData));
        } else {
            // Without a multiplier the button counts down first. With countdownSeconds at 3, the
            // runnable shows 3, 2 and 1 one second apart. On the fourth run, about 3 seconds
            // later, it reveals the close icon and the reward text and only then attaches the
            // claim handler.
            tvPositive.post(new Runnable() {
                @Override
                public void run() {
                    if (countdownSeconds > 0) {
                        tvPositive.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpUrl, countdownSeconds));
                        btnPositive.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
                        placeholderFlag(0.9325983924146115, 0.7663926742112726, "", 84871243);
                        countdownSeconds--;
                        handler.postDelayed(this, 1000);
                    } else {
                        closeIcon.setVisibility(View.VISIBLE);
                        placeholderFlag(0.8088493234169376, 0.8862095241899326, "", -925344264);
                        tvPositive.setText(rewardText);
                        btnPositive.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn);
                        QfqFunctionUtil.setClickEvent(btnPositive, () -> claimReward(detailText));
                    }
                    placeholderRate(true);
                }

                // 占位方法，无实际逻辑
                public static boolean placeholderFlag(double first, double second, String tag, int seed) {
                    return false;
                }

                public static String placeholderText(boolean flag) {
                    return "";
                }

                public static double placeholderRate(boolean flag) {
                    return 0.2464603548135701;
                }
            });
        }
        // 信息流广告
        String feedPosition = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        placeholderCheck(988989546, false);
        boolean hasAd = !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(feedPosition);
        if (!AdGate.getInstance().shouldSkipAd() && hasAd) {
            ((FeedAdView) findViewById(AppResources.id.qfq_feed)).setAdCode(feedPosition);
        }
        placeholderCheck(1941818921, false);
        // 播放视频
        if (isUserLogged) {
            ServiceManager.getVideoService().playVideo(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 多倍领取
     */
    private void onMultipleClick(JSONObject multiData) {
        // Claims with the id stored in the multiplier object, so an empty value there closes the
        // dialog without a rewarded ad.
        claimReward(multiData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    private void claimDefault() {
        this.claimReward("");
    }

    private void claimReward(String callbackId) {
        // An ad is loaded only when all three conditions hold: a non-empty id, a positive
        // multiplier count and a logged-in user. If any one fails, the dialog closes through
        // handleResult with the given id.
        if (TextUtils.isEmpty(callbackId) || multipleCount <= 0 || !isUserLogged) {
            placeholderCheck(-1704600989, true);
            handleResult(callbackId);
        } else {
            AdService adService = ServiceManager.getAdService();
            AdDialog adRequest = new AdDialog(activityRef.get());
            String placement = StringDecoder.decode(new byte[]{}, new byte[]{});
            placeholderCheck(1230130515, true);
            // Auto caching is turned off for this request, and the helper receives this activity
            // and the callback id.
            adService.loadRewardAd(adRequest.setPlacement(placement).setAutoCache(false), new RewardCallbackHelper(this, callbackId));
        }
        placeholderCheck(-71316964, true);
    }

    /**
     * Only the callback id is passed on; the verified flag and extra text do not change what
     * handleResult does.
     */
    private void reportAndFinish(String callbackId, boolean verified, String extra) {
        handleResult(callbackId);
    }

    /**
     * 处理回调并关闭
     */
    private void handleResult(String callbackId) {
        // The key is the one launchWithUrl stored. Dialogs opened through launch have none, so
        // nothing is dispatched and the activity simply finishes.
        String key = "";
        if (this.getIntent() != null) {
            key = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!TextUtils.isEmpty(key)) {
            placeholderCheck(477907412, true);
            CallbackRegistry.dispatch(key, callbackId);
        }
        finish();
    }

    // 占位方法，无实际逻辑
    public static boolean placeholderCheck(int seed, boolean flag) {
        return false;
    }

    /**
     * Receives the rewarded-ad outcome and closes the dialog with callbackId whatever the value of
     * verified.
     */
    public void onRewardResult(String callbackId, boolean verified, String extra) {
        reportAndFinish(callbackId, verified, extra);
    }
}
