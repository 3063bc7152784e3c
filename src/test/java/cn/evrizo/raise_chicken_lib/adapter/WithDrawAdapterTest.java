/*
 * Checks how WithDrawAdapter shows withdraw items by laying out a real RecyclerView holding one
 * item and reading the holder at position 0. A coin item shows its current coins as a share of its
 * minimum, and a payload bind moves the progress to new coins. An award item shows its weight as
 * an amount that keeps the tenths.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WithDrawAdapterTest {

    @Test
    public void coinItemShowsProgressTowardItsMinimumAndFollowsNewCoins() {
        WithDrawItemBean coinItem = new WithDrawItemBean();
        coinItem.setType(2);
        // 3000 of a 10000 minimum is 30 %, shown as the text 30% and as bar progress 30.
        coinItem.setMinCoin(10000);
        coinItem.setCurrentCoin(3000);
        WithDrawAdapter.WithDrawViewHolder holder = show(coinItem);
        assertEquals("30%", holder.getProgressText().getText().toString());
        assertEquals(30, holder.getProgressBar().getProgress());

        // 12000 is past the 10000 minimum, so the share is capped at 100% and the bar is full. The
        // rebind below passes a payload, taking the partial-update path of onBindViewHolder.
        // getBindingAdapter works because the holder was bound inside the list.
        coinItem.setCurrentCoin(12000);
        ((WithDrawAdapter) holder.getBindingAdapter()).onBindViewHolder(holder, 0, java.util.Collections.singletonList("更新数据"));
        assertEquals("100%", holder.getProgressText().getText().toString());
        assertEquals(holder.getProgressBar().getMax(), holder.getProgressBar().getProgress());
    }

    @Test
    public void awardItemKeepsTheTenthsOfItsAmount() {
        WithDrawItemBean awardItem = new WithDrawItemBean();
        awardItem.setType(3);
        // An award weight of 25 shows as 2.5, a tenth of it; only the start of the text is
        // checked.
        awardItem.setAwardWeight(25);
        WithDrawAdapter.WithDrawViewHolder holder = show(awardItem);
        assertTrue(holder.getMoneyText().getText().toString().startsWith("2.5"));
    }

    /**
     * Measuring and laying out at 1080 by 1920 makes the list create and bind the holder for
     * position 0. Without that pass, findViewHolderForAdapterPosition would return null.
     */
    private static WithDrawAdapter.WithDrawViewHolder show(WithDrawItemBean item) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        WithDrawAdapter adapter = new WithDrawAdapter(activity, null);
        list.setAdapter(adapter);
        List<WithDrawItemBean> items = new ArrayList<>();
        items.add(item);
        adapter.setItems(items);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return (WithDrawAdapter.WithDrawViewHolder) list.findViewHolderForAdapterPosition(0);
    }
}
