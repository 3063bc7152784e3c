/*
 * Adds RaiseChickFragment to a FragmentActivity, pushes new IndexData through the IndexViewModel
 * singleton, sets isRefreshing to true, and checks the money text and the weight bar.
 * MainLooperWait.pauseFrames is called before anything starts. runFrames is called after the add
 * and again after the refresh, each time before any view is read.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import feed.IndexViewModel;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RaiseChickFragmentTest {

    /** On a refresh the home shows the chick's money value and fills the weight bar to its weight. */
    @Test
    public void refreshShowsMoneyAndWeightBar() {
        app.identify.MainLooperWait.pauseFrames();
        // A stored token that has not expired, so the home asks for no new one.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\"}");
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RaiseChickFragment fragment = new RaiseChickFragment();
        // commitNow attaches the fragment at once, so its view exists before the frames run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        app.identify.MainLooperWait.runFrames(1000);

        IndexData data = new IndexData();
        // Worked numbers: weight 134 shows as money 13.40 (a tenth of it) and fills the bar to 134
        // out of an awardweight maximum of 200.
        data.setIsaward(true);
        data.setWeight(134);
        data.setAwardweight(200);
        IndexViewModel.getInstance().setIndexData(data);
        // The data is set before isRefreshing, so it is in place when the fragment sees the
        // refresh.
        IndexViewModel.getInstance().isRefreshing.setValue(true);
        app.identify.MainLooperWait.runFrames(4000);

        TextView money = fragment.getView().findViewById(R.id.tv_money);
        ProgressBar bar = fragment.getView().findViewById(R.id.pb_chicken_weight);
        assertTrue(money.getText().toString().startsWith("13.40"));
        assertEquals(200, bar.getMax());
        assertEquals(134, bar.getProgress());
        // Destroying the controller ends the activity and its fragment at the end of the test.
        controller.destroy();
    }
}
