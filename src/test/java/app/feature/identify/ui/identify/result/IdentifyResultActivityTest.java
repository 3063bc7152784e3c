/*
 * Opens IdentifyResultActivity on three stored animal candidates. It checks that the pager and its
 * IndicatorView both count three, that the indicator follows a page change, and that save writes
 * one history row and three secondary rows. A second test hosts an IndicatorView on its own at
 * wrap-content size and checks that its measured size follows from its page count.
 */
package app.feature.identify.ui.identify.result;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obmeren.app.bean.IdentifyResult;
import com.obmeren.app.bean.result.PlantAndFruitResult;
import com.obnevia.main.ui.widget.IndicatorView;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.camera.image.FileCacheUtil;
import app.camera.image.KeyValueStore;
import vch.qfq.raise_chickens.R;

import static org.robolectric.Shadows.shadowOf;

/** Animal result pager: one page per candidate, dots follow the page, save keeps the photo and all candidates in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyResultActivityTest {

    @Test
    public void candidatesArePagedAndSavedToTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // Robolectric denies any permission that has not been granted, so the image-read
        // permission is granted before the page opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HistoryManager.getInstance().initDatabase(app);
        // Both tables are emptied, so the counts of one and three after saving come only from this
        // test.
        HistoryManager.getInstance().getHistoryDao().deleteAll();
        HistoryManager.getInstance().getSecondaryDao().deleteAll();
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // A small gray JPEG is written to the cache file from FileCacheUtil, giving the page a
        // photo to show and save.
        ImageUtils.save(photo, FileCacheUtil.getCacheFile(app), Bitmap.CompressFormat.JPEG);
        List<IdentifyResult> candidates = new ArrayList<>();
        // Three candidates with equal scores; each is expected to become one pager page and one
        // saved secondary row.
        for (String name : new String[]{"panda", "bear", "raccoon"}) {
            IdentifyResult result = new IdentifyResult();
            result.setName(name);
            result.setScore(0.5);
            candidates.add(result);
        }
        PlantAndFruitResult animals = new PlantAndFruitResult();
        animals.setResult(candidates);
        // Stored before the activity is built, since the three pages the test expects come from
        // this entry.
        KeyValueStore.getInstance().put("IDENTIFY_ANIMAL_DATA", animals);

        // The intent sets type 5 and turns on the save option that the test presses later.
        Intent intent = new Intent(app, IdentifyResultActivity.class).putExtra("IDENTIFY_TYPE", 5)
                .putExtra("isShowSaveFunction", true);
        IdentifyResultActivity page = Robolectric.buildActivity(IdentifyResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = page.findViewById(R.id.vp2);
        IndicatorView dots = page.findViewById(R.id.indicator_view);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.total);
        // Passing false turns off smooth scrolling so the page changes at once; the idle then lets
        // the indicator pick up the change.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, dots.current);

        page.findViewById(R.id.tv_copy_save).performClick();
        // Polls up to 250 times, about 5 seconds at 20 ms each, and stops as soon as three
        // secondary rows exist. Each pass idles the main looper, and the sleep gives work on other
        // threads time to run.
        for (int i = 0; i < 250 && HistoryManager.getInstance().getSecondaryDao().count() < 3; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertEquals(1, HistoryManager.getInstance().getHistoryDao().count());
        assertEquals(3, HistoryManager.getInstance().getSecondaryDao().count());
    }

    @Test
    public void wrapContentDotsTakeTheItemHeightAndWidenWhenThePageCountGrows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        IndicatorView dots = new IndicatorView(host);
        // WRAP_CONTENT in both directions lets the view's own measurement decide its size.
        frame.addView(dots, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        host.setContentView(frame);
        dots.total = 3;
        // updateVisibility is called after total is set, so the view picks up the new count.
        dots.updateVisibility();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Expected width is total times 16 dp plus (total - 1) times 8 dp, so for 3 pages that is
        // 48 + 16 = 64 dp; the height is 4 dp.
        assertEquals(SizeUtils.dp2px(16) * 3 + SizeUtils.dp2px(8) * 2, dots.getWidth());
        assertEquals(SizeUtils.dp2px(4), dots.getHeight());

        dots.total = 5;
        dots.updateVisibility();
        dots.invalidate();
        // 100 ms of looper time lets the pending layout pass run before the size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With total at 5, the width grows to 80 + 32 = 112 dp.
        assertEquals(SizeUtils.dp2px(16) * 5 + SizeUtils.dp2px(8) * 4, dots.getWidth());
    }
}
