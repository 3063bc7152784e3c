package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChickenFeedPresenterTest {

    /** Below the award weight the bar shows weight/10 as money and animates "weight g/award g". */
    @Test
    public void weightBarShowsMoneyAndProgressBelowAward() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexData data = new IndexData();
        data.setIsaward(true);
        data.setWeight(134);
        data.setAwardweight(200);
        IndexViewModel.getInstance().setIndexData(data);

        List<Object[]> messages = new ArrayList<>();
        List<Object[]> bars = new ArrayList<>();
        IndexView view = new IndexView() {
            public void showMessage(CharSequence msg, boolean cancel, boolean force) { messages.add(new Object[]{msg, cancel, force}); }
            public void showToast(CharSequence text, boolean cancel, int type, int duration) { bars.add(new Object[]{text, type, duration}); }
            public void refresh() { }
            public void showError(int code, String message) { }
            public void dismissDialog() { }
            public void renderIndex(IndexData d) { }
            public void onStatus(int statuscode) { }
            public void postDelayed(Runnable runnable) { }
            public void updateCount(int weight) { }
        };

        new ChickenFeedPresenter(view, activity).updateWeightText();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(1, messages.size());
        assertTrue(messages.get(0)[0].toString().startsWith("13.40"));
        assertEquals(true, messages.get(0)[1]);
        Object[] last = bars.get(bars.size() - 1);
        assertEquals("134g/200g", last[0].toString());
        assertEquals(134, last[1]);
        assertEquals(200, last[2]);
    }
}
