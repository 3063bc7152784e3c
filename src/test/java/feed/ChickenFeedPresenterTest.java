package feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import ad.provider.adapter.AdSourceAdapter;
import app.sdk.AdService;
import app.sdk.ServiceManager;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import android.content.Intent;
import android.widget.ProgressBar;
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

    /** The text of the toast's view (the toast utility shows its text in a view of its own). */
    private static String toastText(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void fodderVideoThatCannotLoadTellsTheUserAndGrantsNoFodder() {
        // as app.api.ServiceRegistry registers it at start
        ServiceManager.getInstance().registerService(AdService.class, new AdSourceAdapter());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] counts = new int[1];
        ChickenFeedPresenter presenter = new ChickenFeedPresenter(new IndexView() {
            @Override public void showMessage(CharSequence msg, boolean cancel, boolean force) { }
            @Override public void showToast(CharSequence text, boolean cancel, int type, int duration) { }
            @Override public void refresh() { counts[0]++; }
            @Override public void showError(int code, String message) { }
            @Override public void dismissDialog() { }
            @Override public void renderIndex(IndexData data) { counts[0]++; }
            @Override public void onStatus(int statuscode) { }
            @Override public void postDelayed(Runnable runnable) { }
            @Override public void updateCount(int weight) { counts[0]++; }
        }, activity);

        presenter.loadRewardAd("chicken_getfoddernow_reward", false, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("加载失败，请稍后重试", toastText(ShadowToast.getLatestToast().getView()));
        assertEquals(0, counts[0]);
    }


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
}
