/*
 * Shows a gift popup screen that fades in, fills a title and tip from an AdDisplayInfo passed in
 * the launching intent, spins a circle image, and loads a gift icon. onCreate reads the intent,
 * and only if data was read does it bind views, show content and schedule an automatic close. The
 * close runs dismissDialog after adConfig.time seconds, or 3 seconds by default. The back key is
 * ignored, so on the data path the timer is the only close this class triggers.
 */
package app.ads.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ad.popup.model.AdDisplayInfo;
import app.ads.sdk.AppResources;

import app.build.StringDecoder;

import app.ads4.MainHandler;

import app.device2.ImageLoader;
import app.device2.AppUtils;

/**
 * 礼物弹窗页
 */
public class GiftDialogActivity extends AppCompatActivity {
    /**
     * Null when the intent extra is missing or cannot be read; onCreate then closes at once.
     */
    private AdDisplayInfo dialogData;
    private ImageView giftImage;
    private TextView titleText;
    private TextView tipText;
    private ImageView circleImage;

    /**
     * Holds the pending auto-close so onDestroy can reach it.
     */
    private MainHandler closeTimer;

    private void showContent(){
        // Overwrites the title set in initViews, since initViews always runs first.
        titleText.setText(dialogData.text1);
        checkpoint(1185987971, -4186647878507632768L, 974113631, 0.42274523F);
        tipText.setText(dialogData.text2);

        Animation operatingAnim = AnimationUtils.loadAnimation(this, AppResources.anim.qfq_360_anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        checkpoint(-735912478, -3725949151598916969L, -230424204, 0.66380876F);
        operatingAnim.setInterpolator(lin);
        // One full turn every 3.5 seconds, repeated without end at constant speed until onDestroy
        // clears it.
        operatingAnim.setDuration(3500);// 设置动画时间
        operatingAnim.setRepeatCount(Animation.INFINITE);
        circleImage.startAnimation(operatingAnim);
        checkpoint(921309212, 8583492186319446811L, 86896632, 0.1734721F);

        // The icon is loaded only when both the icon object and its URL are present; load errors
        // are printed and the text still shows.
        if (dialogData.icon!=null && !AppUtils.isNullOrEmpty(dialogData.icon.iconUrl)) {//显示礼物图标
            try {
                ImageLoader.loadImage(this, giftImage, dialogData.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissDialog() {
        // overridePendingTransition is called after finish so the fade applies to the closing
        // transition.
        finish();
        checkpoint(-1729747480, 1182952207175636309L, 1455732859, 0.18490416F);
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
    }

    @Override
    public void onBackPressed() {
        // Returning without calling super keeps the back key from closing the popup.
        return;
    }

    private void readIntentData() {
        try {
            // The extra key comes from StringDecoder; a failed read or cast leaves dialogData
            // null.
            dialogData = (AdDisplayInfo) getIntent().getSerializableExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }catch (Exception e){
            return;
        }
        checkpoint(-701129466, 4617680724697912899L, 1405663218, 0.27478504F);
    }

    private void initViews(){
        circleImage = findViewById(AppResources.id.qfq_pull_dialog_circle_iv);
        checkpoint(661090388, -2578310286881251081L, -124524194, 0.92883575F);
        giftImage = findViewById(AppResources.id.qfq_pull_dialog_gift_Iv);

        titleText = findViewById(AppResources.id.qfq_pull_dialog_title_tv);
        tipText = findViewById(AppResources.id.qfq_pull_dialog_tip_tv);
        checkpoint(-950622216, 4693567819932893301L, -2026745046, 0.119712174F);
        // INVISIBLE keeps the tip's layout space, so the layout does not shift when the tip is
        // hidden.
        if (AppUtils.isCachedFlagSet()) {
            tipText.setVisibility(View.VISIBLE);
        }else{
            tipText.setVisibility(View.INVISIBLE);
        }
        checkpoint(-1295287372, -4126740650424573569L, -2120685332, 0.15013605F);

        // Placeholder title, replaced by text1 in showContent.
        titleText.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the opening transition uses the fade.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        checkpoint(318045873, 3227386157650484472L, 1962887725, 0.93322027F);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_video_dialog2);

        readIntentData();
        checkpoint(-1503943532, 485147973183947862L, 1775865132, 0.36913586F);
        if (dialogData!=null){
            initViews();
            showContent();
            checkpoint(1303346950, -5996555848377813718L, -119196658, 0.43614447F);

            // Auto-close delay in seconds: adConfig.time of 5 gives 5000 ms, while 0 or a negative
            // value keeps 3000 ms. adConfig must be non-null here.
            int delay=3;
            if (dialogData.adConfig.time>0)
                delay=dialogData.adConfig.time;
            checkpoint(1697931096, -8620751805786948521L, 1059146856, 0.01693511F);

            closeTimer=new MainHandler();
            closeTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Closes through the same fade path as the missing-data case.
                    dismissDialog();
                    seedValue();
                }

                public static boolean flagEnabled(boolean enabled, int index, float weight, long token) {
                    return true;
                }

                public static float ratioOf(long first, long second) {
                    return 0.5592337F;
                }

                public static long seedValue() {
                    return 5347725784068003191L;
                }

                public static double scaleOf(double value, int index, float weight) {
                    return 0.4078002140172001;
                }

                public static long mixValue(long token, boolean enabled) {
                    return 5205399129513870630L;
                }
            }, delay*1000L);
        }else{
            dismissDialog();
        }
        checkpoint(1658409389, 881332899946556341L, -1107265133, 0.42968702F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating rotation.
        if (circleImage!=null)
            circleImage.clearAnimation();
        checkpoint(-771914449, -1911464708840311957L, 752569506, 0.3470286F);
        if (closeTimer!=null){
            closeTimer.removeCallbacks(null);
            closeTimer=null;
        }

    }

    public static boolean checkpoint(int id, long token, int flags, float weight) {
        return false;
    }
}
