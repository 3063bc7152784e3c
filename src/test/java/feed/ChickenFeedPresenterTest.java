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

import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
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

    /**
     * Tapping the chicken opens get feed; today's check-in puts its feed in stock; back on the home the
     * chick eats it: the weight bar grows, the eat animation runs and feed success opens.
     */
    @Test
    public void checkInFeedIsFedToTheChick() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\"}");
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RaiseChickFragment fragment = new RaiseChickFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onFragmentVisible(true);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        shadowOf(activity).clearNextStartedActivities();

        fragment.getView().findViewById(R.id.cl_chicken).performClick();
        ShadowLooper.idleMainLooper();
        Intent getFeed = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetFeedActivityDialog.class.getName(), getFeed.getComponent().getClassName());
        GetFeedActivityDialog dialog = Robolectric.buildActivity(GetFeedActivityDialog.class, getFeed).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView days = dialog.findViewById(R.id.rv_sign);
        days.measure(0, 0);
        days.layout(0, 0, 2000, 400);
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_feed).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(10, IndexViewModel.getInstance().getFeed());

        fragment.onFragmentVisible(false);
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
