package cn.evrizo.raise_chicken_lib.adapter;

import static org.junit.Assert.assertEquals;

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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        WithDrawAdapter adapter = new WithDrawAdapter(activity, null);
        list.setAdapter(adapter);

        WithDrawItemBean coinItem = new WithDrawItemBean();
        coinItem.setType(2);
        coinItem.setMinCoin(10000);
        coinItem.setCurrentCoin(3000);
        List<WithDrawItemBean> items = new ArrayList<>();
        items.add(coinItem);
        adapter.setItems(items);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        WithDrawAdapter.WithDrawViewHolder holder = (WithDrawAdapter.WithDrawViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("30%", holder.getProgressText().getText().toString());
        assertEquals(30, holder.getProgressBar().getProgress());

        coinItem.setCurrentCoin(12000);
        adapter.onBindViewHolder(holder, 0, java.util.Collections.singletonList("更新数据"));
        assertEquals("100%", holder.getProgressText().getText().toString());
        assertEquals(holder.getProgressBar().getMax(), holder.getProgressBar().getProgress());
    }
}
