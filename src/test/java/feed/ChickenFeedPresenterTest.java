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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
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
}
