package feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads5.AdCallback;
import app.ads5.ChickApi;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChickenFeedPresenterTest {

    /** The app's Application names Glide's view tag once per process; let the next test's Application do so. */
    @org.junit.After
    public void releaseGlideTag() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /** With feed in stock the home feeds the chick: the weight bar grows, the eat animation runs, feed success opens. */
    @Test
    public void feedingGrowsTheWeightBarAndOpensFeedSuccess() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\"}");
        // today's check-in puts 10 feed in stock on the server
        ChickApi.getInstance().requestCheckin(new AdCallback<Object>() { });
        ShadowLooper.idleMainLooper();
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RaiseChickFragment fragment = new RaiseChickFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onFragmentVisible(true);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        ProgressBar bar = fragment.getView().findViewById(R.id.pb_chicken_weight);
        assertEquals(10, bar.getProgress());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedSuccessActivityDialog.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }

    /** Withdraw from the home opens only after three red packets were grabbed; before that the join-group tip says how many are left. */
    @Test
    public void homeWithdrawWaitsForThreeRedPackets() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\"}");
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RaiseChickFragment fragment = new RaiseChickFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        shadowOf(activity).clearNextStartedActivities();

        com.tencent.mmkv.MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", 1);
        fragment.getView().findViewById(R.id.tv_withdraw).performClick();
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog.class.getName(), tip.getComponent().getClassName());
        assertEquals(2, tip.getIntExtra("count", 0));

        com.tencent.mmkv.MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", 3);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        fragment.getView().findViewById(R.id.tv_withdraw).performClick();
        assertEquals(cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
