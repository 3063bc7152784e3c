/*
 * Shows a check-in reward packet screen whose headline depends on the user's consecutive check-in
 * days, then runs a reward video when the open image is tapped. When the video reports success,
 * the activity posts a check-in request and shows a result dialog with the user's coin and cash
 * balances; when it fails, the screen closes. A shared Handler delays arming of the open button by
 * 1500 ms, and its pending work is cleared when the video starts and when the activity is
 * destroyed. The static isProcessing flag is true from onCreate until the video callback reports
 * its result.
 */
package app.reward.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import ads.AdSdk;
import ads.AdSlotConfig;
import ads.AwardSkipHandler;
import ads.EventBuilder;

import app.ads2.AdUtils;
import util.ScreenHelper;
import util.ToastUtil;

import app.bridge.AppUtils;

import app.checkin.ApiConfig;
import app.checkin.UserSessionStore;

import app.build.StringDecoder;

import com.rewards.app.R;
import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;
import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;
import lib.core.common.http.HttpRequest;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckInPacketActivity extends AppCompatActivity {

    /**
     * Created in the constructor, so it is bound to the thread that builds the activity; it only
     * carries the delayed button setup.
     */
    private Handler handler;
    /**
     * Static, so it is shared by every instance and readable from outside. It is set in onCreate
     * and cleared in onResponse whether or not the video succeeded.
     */
    public static boolean isProcessing = false;

    public CheckInPacketActivity() {
        this.handler = new Handler();

    }

    /**
     * Routes taps on the open image through QfqFunctionUtil.throttle with a 2000 ms window, so
     * repeated taps in quick succession do not each start a video.
     */
    private void setupOpenButton() {
        QfqFunctionUtil.throttle(findViewById(R.id.iv_open), () -> {
            showAd();
        }, 2000);
    }

    /**
     * The first parameter is always sent. The three extra parameters, including the sequence
     * returned by the video callback, are added only when that sequence is non-empty.
     */
    private void requestCheckIn(String sequence) {
        HttpRequest listener = HttpRequest.post2(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        if (!TextUtils.isEmpty(sequence)) {
            listener.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), sequence);
            listener.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            listener.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.resolve(4));
        }
        listener.execute(new HttpRequest.JsonCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    // The numeric code from the response is passed both to sendStatistics and to
                    // the dialog's event, so both report the same outcome.
                    int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sendStatistics(code, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdManager2.showDialogWithParams(CheckInPacketActivity.this, "", new EventBuilder().setEventName(StringDecoder.decode(new byte[]{}, new byte[]{})).setCode(code).setCategory(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(QfqStringUtil.format(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSessionStore.getInstance().getCoinBalance(), UserSessionStore.getInstance().getCashBalance())).setFlag(true).build(true), null);
                } else {
                    ToastUtil.showToast(CheckInPacketActivity.this.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String msg, String body) {
                // The superclass handler runs first, then the server message is toasted, or a
                // fallback text when the message is empty.
                super.onError(code, msg, body);
                ToastUtil.showToast(CheckInPacketActivity.this.getApplicationContext(), TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg);
            }

            @Override
            public void onFinish(boolean success) {
                // The success flag is ignored, so the activity closes after this callback whether
                // the request succeeded or failed.
                super.onFinish(success);
                CheckInPacketActivity.this.finish();
            }
        });
    }

    private void showAd() {
        // Drops the pending 1500 ms setup from onCreate so it cannot re-arm the button after the
        // video has begun.
        handler.removeCallbacksAndMessages(null);
        AdManager2.loadRewardVideoCompat(this, new AdSlotConfig().setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setNeedPriority(false), new AdSdk() {
            @Override
            public void onVideoShow() {
                if (!AdUtils.isLoaded(CheckInPacketActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AdUtils.showAdSafely(CheckInPacketActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }

            @Override
            public void onResponse(boolean success, String sequence) {
                if (success) {
                    requestCheckIn(sequence);
                } else {
                    CheckInPacketActivity.this.finish();
                }
                // Cleared after both branches, so the flag drops even when the screen closes on
                // failure.
                isProcessing = false;
            }

            @Override
            public void onVideoSkip() {
                // Receives the AdSdk callback object itself, not the activity.
                AwardSkipHandler.notifySkip(this);
            }
        });
    }

    private void sendStatistics(int code, String str) {
        QfqStatistics create = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A code of 0 and an empty string are left out of the event, so only non-default values
        // are sent.
        if (code != 0) {
            create.params(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        }
        if (!QfqStringUtil.isStringEmpty(str)) {
            create.params(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        }
        create.send();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition; this applies to every finish
        // path in this class.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Called before super.onCreate, so the flags are applied before the window content is set
        // up.
        ScreenHelper.setFlags(this, 0);
        super.onCreate(bundle);
        setContentView(R.layout.activity_qfq_check_in_packet);
        isProcessing = true;
        CheckinConfig checkinConfig = UserSessionStore.getInstance().getConfigLiveData().getValue();

        // Without a config the activity closes at once, and the title and description below are
        // never set.
        if (checkinConfig == null) {
            finish();
            return;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int continuousCheckInDays = checkinConfig.getCheckinKeepDays();
            CharSequence str;
            int spanEnd;
            if (continuousCheckInDays == 4) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                spannableStringBuilder.append(str);
                spanEnd = 3;
            } else if (continuousCheckInDays == 7) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                spannableStringBuilder.append(str);
                spanEnd = 4;
            } else if (checkinConfig.getCheckinCoinList() != null && checkinConfig.getCheckinCoinList().size() == 7) {
                try {
                    // The day count is used directly as the list index. An index outside 0 to 6
                    // throws, and the catch falls back to a fixed text with spanEnd 3.
                    String coinStr = checkinConfig.getCheckinCoinList().get(continuousCheckInDays).toString();
                    str = StringDecoder.decode(new byte[]{}, new byte[]{}) + coinStr + StringDecoder.decode(new byte[]{}, new byte[]{});
                    spannableStringBuilder.append(str);
                    // Ties the span end to the coin text when that text begins at index 2. For a
                    // coin value of "120", spanEnd is 5, so indices 2, 3 and 4 are enlarged.
                    spanEnd = coinStr.length() + 2;
                } catch (Exception unused) {
                    spannableStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    spanEnd = 3;
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                spannableStringBuilder.append(str);
                spanEnd = 3;
            }
            // Scales characters from index 2 up to, but not including, spanEnd to 1.8 times their
            // size. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.8f), 2, spanEnd, 17);
            ((TextView) findViewById(R.id.tv_content)).setText(spannableStringBuilder);
            findViewById(R.id.iv_open).setOnClickListener(CheckInPacketActivity.this::onOpenClick);
            // The button is only throttle-armed after 1500 ms. Before then, a tap goes through
            // onOpenClick, which arms it.
            handler.postDelayed(() -> {
                setupOpenButton();
            }, 1500);
            if (!AdUtils.isPending(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AdUtils.playAd(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        ((TextView) findViewById(R.id.tv_title)).setText(Base64Utils.decodeStr(getString(R.string.component_4_check_in_packet_title)));
        ((TextView) findViewById(R.id.tv_desc)).setText(Base64Utils.decodeStr(getString(R.string.component_4_check_in_packet_tips)));
    }

    private void onOpenClick(View view) {
        setupOpenButton();
    }

    @Override
    public void onDestroy() {
        // Prevents the delayed setup from running against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
