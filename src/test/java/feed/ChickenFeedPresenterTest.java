/*
 * Robolectric tests for the chicken-raising feature, with MMKV shadowed by an in-memory map. Two
 * tests call ChickenFeedPresenter.loadRewardAd directly. One points the game API at a local HTTP
 * server with the debug ad skip on and expects one award request; the other registers the ad
 * adapter and expects a failure toast with no view updates. Two more tests add RaiseChickFragment
 * to a fragment activity and follow taps through the activities it starts. They check started
 * intents and MMKV-backed state, and a hook after each test resets a static Glide flag.
 */
package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;
import ad.provider.adapter.AdSourceAdapter;
import ads.request.RequestConfig;
import app.sdk.AdService;
import app.sdk.ServiceManager;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import android.content.Intent;
import android.widget.ProgressBar;
import org.robolectric.shadows.ShadowLooper;
import androidx.recyclerview.widget.RecyclerView;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChickenFeedPresenterTest {

    /** The text of the toast's view (the toast utility shows its text in a view of its own). */
    private static String toastText(android.view.View view) {
        // The search is depth-first and returns the first TextView found in child order, so a
        // toast layout with several labels yields the earliest one.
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
        // Null means no TextView exists anywhere below this view.
        return null;
    }

    /**
     * An IndexView whose callbacks all do nothing, for the test that only watches the network.
     */
    private static IndexView quietView() {
        return new IndexView() {
            @Override public void showMessage(CharSequence msg, boolean cancel, boolean force) { }
            @Override public void showToast(CharSequence text, boolean cancel, int type, int duration) { }
            @Override public void refresh() { }
            @Override public void showError(int code, String message) { }
            @Override public void dismissDialog() { }
            @Override public void renderIndex(IndexData data) { }
            @Override public void onStatus(int statuscode) { }
            @Override public void postDelayed(Runnable runnable) { }
            @Override public void updateCount(int weight) { }
        };
    }

    @Test
    @Config(application = cn.evrizo.raise_chickens.RaiseChickenApplication.class)
    public void inADebugBuildThatSkipsAdsTheFodderIsClaimedFromTheGameServer() throws Exception {
        final List<String> requests = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Every path gets the same success JSON. The request is recorded as its path, a "?" and
        // its form body, so the assertions can match parameters in one string.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"status\":0,\"model\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            // The request is recorded only after the reply is sent, so the polling loop sees it
            // after the client already has its answer.
            requests.add(exchange.getRequestURI().getPath() + "?" + body);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The package manager shadow makes the app's package metadata writable. metaData is
            // null when the manifest declares none, hence the new Bundle.
            ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
            if (info.metaData == null) {
                info.metaData = new Bundle();
            }
            // The game API key points at the local server with a trailing slash, so request paths
            // such as /game/... append directly.
            info.metaData.putString("QFQ_DM_GAME_API", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // the host app's config asks to skip ads in its debug build
            ServiceManager.getInstance().setLoginListener(new RequestConfig().setExtras(new JSONObject("{\"ignoreAdOnDebug\":true}")));
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            new ChickenFeedPresenter(quietView(), activity).loadRewardAd("chicken_getfoddernow_reward", false, false);
            // Waits up to 100 rounds of 50 ms, idling the main looper so work the presenter posts
            // there can run.
            for (int i = 0; i < 100 && requests.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Exactly one request means the award was claimed once, with no retry or second call.
            assertEquals(1, requests.size());
            assertTrue(requests.get(0), requests.get(0).startsWith("/game/chick/today-mission-award/today-mission-award?"));
            // claimed as a watched video (type 3), reward type 4
            assertTrue(requests.get(0), requests.get(0).contains("type=3"));
            assertTrue(requests.get(0), requests.get(0).contains("adType=4"));
        } finally {
            // Clearing the login listener and stopping the server in finally keeps the debug skip
            // and the open port from reaching other tests, even when an assertion fails.
            ServiceManager.getInstance().setLoginListener(null);
            server.stop(0);
        }
    }

    @Test
    public void fodderVideoThatCannotLoadTellsTheUserAndGrantsNoFodder() {
        // as app.api.ServiceRegistry registers it at start
        ServiceManager.getInstance().registerService(AdService.class, new AdSourceAdapter());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One counter is shared by refresh, renderIndex and updateCount, so zero afterwards means
        // none of the three ran.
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
        // A single idle runs whatever the presenter posted to the main looper, the toast included.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("加载失败，请稍后重试", toastText(ShadowToast.getLatestToast().getView()));
        assertEquals(0, counts[0]);
    }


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
        app.identify.MainLooperWait.pauseFrames();
        // The token is written before the fragment is built, so code that reads this key at start
        // finds it in the shadow's map.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\"}");
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The theme is set before the fragment is added and its layout inflated.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RaiseChickFragment fragment = new RaiseChickFragment();
        // commitNow attaches the fragment synchronously, so its view can be looked up straight
        // after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onFragmentVisible(true);
        app.identify.MainLooperWait.runFrames(10000);
        // Activities started during set-up are dropped here, so the next started intent read below
        // is the one caused by the tap.
        shadowOf(activity).clearNextStartedActivities();

        fragment.getView().findViewById(R.id.cl_chicken).performClick();
        app.identify.MainLooperWait.runFrames(1000);
        Intent getFeed = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetFeedActivityDialog.class.getName(), getFeed.getComponent().getClassName());
        // The dialog is built from the exact intent the fragment sent, so any extras in it reach
        // the dialog.
        GetFeedActivityDialog dialog = Robolectric.buildActivity(GetFeedActivityDialog.class, getFeed).setup().get();
        app.identify.MainLooperWait.runFrames(1000);
        RecyclerView days = dialog.findViewById(R.id.rv_sign);
        // The list is measured without constraints and laid out in a 2000 by 400 box so it binds
        // its rows. Without this, findViewHolderForAdapterPosition(0) would have no holder to
        // return.
        days.measure(0, 0);
        days.layout(0, 0, 2000, 400);
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_feed).performClick();
        app.identify.MainLooperWait.runFrames(1000);
        // Claiming the first check-in day leaves 10 feed in the shared view model.
        assertEquals(10, IndexViewModel.getInstance().getFeed());

        // Hiding and then showing the fragment mimics a return to the home page, where the stocked
        // feed is given to the chick.
        fragment.onFragmentVisible(false);
        fragment.onFragmentVisible(true);
        app.identify.MainLooperWait.runFrames(10000);
        ProgressBar bar = fragment.getView().findViewById(R.id.pb_chicken_weight);
        // The weight bar's progress equals the 10 feed just eaten.
        assertEquals(10, bar.getProgress());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedSuccessActivityDialog.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }

    /** Withdraw from the home opens only after three red packets were grabbed; before that the join-group tip says how many are left. */
    @Test
    public void homeWithdrawWaitsForThreeRedPackets() {
        app.identify.MainLooperWait.pauseFrames();
        com.tencent.mmkv.MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\"}");
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RaiseChickFragment fragment = new RaiseChickFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // Drops activities started while the fragment was set up, so each read below sees only the
        // one its tap started.
        shadowOf(activity).clearNextStartedActivities();

        // With 1 red packet recorded, the tip is expected to carry 3 - 1 = 2 in its count extra.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", 1);
        fragment.getView().findViewById(R.id.tv_withdraw).performClick();
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog.class.getName(), tip.getComponent().getClassName());
        assertEquals(2, tip.getIntExtra("count", 0));

        // Raising the record to 3 meets the threshold, so the next tap opens withdraw instead of
        // the tip.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", 3);
        app.identify.MainLooperWait.runFrames(2000);
        fragment.getView().findViewById(R.id.tv_withdraw).performClick();
        assertEquals(cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
