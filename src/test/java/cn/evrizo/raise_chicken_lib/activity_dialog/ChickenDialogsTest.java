/*
 * Opens the chicken game's activity dialogs under Robolectric and checks what they show and where
 * they lead. Each test first seeds the state the dialog reads: IndexData set on the IndexViewModel
 * singleton, a question put into ObjectCache, or intent extras. It then opens the dialog with
 * open() and reads its TextViews, list sizes or the next activity it started. The singletons keep
 * their values across tests, so a test that depends on index data sets a fresh IndexData before
 * opening.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.userinfo.ObjectCache;
import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import feed.IndexViewModel;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChickenDialogsTest {

    /** The app's Application names Glide's view tag once per process; let the next test's Application do so. */
    @org.junit.After
    public void releaseGlideTag() {
        // Resets the flag by reflection on Glide's ViewTarget, since the flag is static and
        // outlives the per-test Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The extra idle runs
     * work the dialog posted to the main looper, so callers can read views right away.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Assumes the view with this id is a RecyclerView whose adapter is already set.
     */
    private static int rows(android.app.Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** Get feed: the server's 7-day check-in row. Red-packet feed: only the group missions (types 1, 2). */
    @Test
    public void feedDialogsListTheServersMissions() {
        // No IndexData is set here, so both counts come from what each dialog loads itself: seven
        // check-in days and two group missions.
        assertEquals(7, rows(open(GetFeedActivityDialog.class, intent(GetFeedActivityDialog.class)), R.id.rv_sign));
        assertEquals(2, rows(open(RedPacketFeedActivityDialog.class, intent(RedPacketFeedActivityDialog.class)), R.id.rv_content));
    }

    /** Feed success below the award weight: weight added, money added and the withdraw progress; OK flies the money in. */
    @Test
    public void feedSuccessShowsWhatTheFeedingAdded() {
        // Worked numbers: addWeight 10 shows as +10.0 jin and as 10 / 10 = 1.00 yuan. Weight 50
        // and awardweight 200 give 50 / 10 = 5.00 out of 200 / 10 = 20 yuan of withdraw progress.
        IndexData data = new IndexData();
        data.setWeight(50);
        data.setAddWeight(10);
        data.setAwardweight(200);
        IndexViewModel.getInstance().setIndexData(data);
        FeedSuccessActivityDialog dialog = open(FeedSuccessActivityDialog.class, intent(FeedSuccessActivityDialog.class));
        assertEquals("+10.0斤", ((TextView) dialog.findViewById(R.id.tv_add_weight)).getText().toString());
        assertEquals("余额+1.00元", ((TextView) dialog.findViewById(R.id.tv_add_money)).getText().toString());
        assertEquals("提现进度5.00/20元", ((TextView) dialog.findViewById(R.id.tv_withdraw_progress)).getText().toString());

        // The OK tap starts the reward dialog. The shadow records the started intent instead of
        // launching it, so the test opens the dialog itself with that intent to check the amount
        // it carries.
        dialog.findViewById(R.id.iv_ok).performClick();
        Intent reward = shadowOf(dialog).getNextStartedActivity();
        assertEquals(RedPacketRewardActivityDialog.class.getName(), reward.getComponent().getClassName());
        RedPacketRewardActivityDialog coins = open(RedPacketRewardActivityDialog.class, reward);
        assertEquals("+1.00元", ((TextView) coins.findViewById(R.id.tv_money)).getText().toString());
    }

    /** Feed success rounds the decimal amounts half up: 0.015 jin is 0.002 yuan, 0.15 jin is 0.02 yuan. */
    @Test
    public void feedSuccessRoundsTheDecimalAmountsHalfUp() {
        // Here the tenth lands on a five. 0.015 / 10 = 0.0015 is shown to three places as 0.002,
        // and 0.15 / 10 = 0.015 is shown to two places as 0.02, both rounded half up.
        IndexData data = new IndexData();
        data.setWeight(0.15);
        data.setAddWeight(0.015);
        data.setAwardweight(200);
        IndexViewModel.getInstance().setIndexData(data);
        FeedSuccessActivityDialog dialog = open(FeedSuccessActivityDialog.class, intent(FeedSuccessActivityDialog.class));
        assertEquals("余额+0.002元", ((TextView) dialog.findViewById(R.id.tv_add_money)).getText().toString());
        assertEquals("提现进度0.02/20元", ((TextView) dialog.findViewById(R.id.tv_withdraw_progress)).getText().toString());
    }

    /** Extra red packet: the withdraw mission's progress, capped at 100 %. */
    @Test
    public void extraRedPacketShowsTheWithdrawMissionProgress() {
        // One type-1 mission at 300 of 200 would be 150 %; the dialog shows 100%.
        IndexData data = new IndexData();
        IndexMissionData mission = new IndexMissionData();
        mission.setType(1);
        mission.setCurrentProgress(300);
        mission.setTotalProgress(200);
        data.setIndexMissionDataList(Collections.singletonList(mission));
        IndexViewModel.getInstance().setIndexData(data);
        ExtraRedPacketActivityDialog dialog = open(ExtraRedPacketActivityDialog.class, intent(ExtraRedPacketActivityDialog.class));
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_current_progress)).getText().toString());
    }

    /** Quiz: the challenge opens the question dialog with the first bundled question. */
    @Test
    public void challengeOpensTheFirstLocalQuestion() {
        // The challenge tap posts its work, so the looper is idled before the started intent is
        // read. The award dialog finishes as it hands over.
        AnswerAwardActivityDialog award = open(AnswerAwardActivityDialog.class, intent(AnswerAwardActivityDialog.class));
        award.findViewById(R.id.iv_challenge).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(award).getNextStartedActivity();
        assertEquals(AnswerActivityDialog.class.getName(), next.getComponent().getClassName());
        assertTrue(award.isFinishing());
        AnswerActivityDialog question = open(AnswerActivityDialog.class, next);
        // The bundled question text is not pinned; the test only checks that the question and the
        // first answer are filled.
        assertTrue(((TextView) question.findViewById(R.id.tv_question)).getText().length() > 0);
        assertTrue(((TextView) question.findViewById(R.id.tv_answer_one)).getText().length() > 0);
    }

    /** A question with a single answer: a tap on the empty second answer does nothing. */
    @Test
    public void tapOnAMissingAnswerDoesNothing() {
        // A question with one answer, put under answer_data in ObjectCache before the dialog
        // opens, which is where the dialog reads it from in this test.
        CustomAnswerBean question = new CustomAnswerBean();
        question.setQuestion("1+1=?");
        CustomAnswerBean.AnswerData only = new CustomAnswerBean.AnswerData();
        only.setAnswerContent("2");
        question.setData(Collections.singletonList(only));
        ObjectCache.getInstance().put("answer_data", question);
        AnswerActivityDialog dialog = open(AnswerActivityDialog.class, intent(AnswerActivityDialog.class));
        // The second answer slot has no data behind it, and the tap leaves the dialog open.
        dialog.findViewById(R.id.cl_answer_two).performClick();
        assertFalse(dialog.isFinishing());
    }

    /** Withdraw success shows the amount it was given. */
    @Test
    public void withdrawSuccessShowsTheAmount() {
        // The amount is passed as a String and shown as given, with no formatting.
        Intent intent = intent(WithDrawSuccessActivityDialog.class).putExtra("money", "0.3");
        WithDrawSuccessActivityDialog dialog = open(WithDrawSuccessActivityDialog.class, intent);
        assertEquals("0.3", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
    }

    /** Extra red packet account: a gain under 0.1 is shown in coins, a larger one in yuan. */
    @Test
    public void extraRedPacketAccountShowsSmallGainsAsCoins() {
        // Each pair is the addWeight set and the text expected: 0.05 shows as 50 (coins), and 1.5
        // shows as 0.15 (yuan, a tenth of it).
        String[][] cases = {{"0.05", "50"}, {"1.5", "0.15"}};
        for (String[] c : cases) {
            IndexData data = new IndexData();
            data.setAddWeight(Double.parseDouble(c[0]));
            IndexViewModel.getInstance().setIndexData(data);
            // missionType 2 is passed as an int extra. The five-second idle lets the dialog's
            // delayed updates of tv_money run before the read.
            ExtraRPAccountActivityDialog account = open(ExtraRPAccountActivityDialog.class, intent(ExtraRPAccountActivityDialog.class).putExtra("missionType", 2));
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(c[1], ((TextView) account.findViewById(R.id.tv_money)).getText().toString());
        }
    }

    /** Get feed, list scrolled to row 20: the finger goes to row 20's button, not to the 21st child. */
    @Test
    public void taskFingerPointsAtTheRowAfterAScroll() {
        // Thirty missions of type 3 and status 1 make the list long enough that row 20 is on
        // screen only after scrolling.
        GetFeedActivityDialog dialog = open(GetFeedActivityDialog.class, intent(GetFeedActivityDialog.class));
        RecyclerView tasks = dialog.findViewById(R.id.rv_task);
        java.util.List<MissionBean.DaymissionlistBean> missions = new java.util.ArrayList<>();
        for (int i = 0; i < 30; i++) {
            MissionBean.DaymissionlistBean mission = new MissionBean.DaymissionlistBean();
            mission.setType(3);
            mission.setStatus(1);
            missions.add(mission);
        }
        ((MissionAdapter) tasks.getAdapter()).setMissions(missions);
        tasks.scrollToPosition(20);
        ShadowLooper.idleMainLooper();
        // findViewByPosition looks the row up by adapter position 20, not by child index; after
        // the scroll these differ.
        View button = tasks.getLayoutManager().findViewByPosition(20).findViewById(R.id.ll_btn);
        // A minimum height makes the button's visible rect non-empty, and the idle lets the
        // relayout happen before measuring.
        button.setMinimumHeight(40);
        ShadowLooper.idleMainLooper();

        dialog.highlightTaskButton(20);
        ShadowLooper.idleMainLooper();
        Rect rect = new Rect();
        button.getGlobalVisibleRect(rect);
        View finger = dialog.findViewById(R.id.sign_finger);
        // The finger is centred on the button: its top is the button's vertical centre minus half
        // the finger's own height. For example, a button from 500 to 540 and a 60-pixel finger
        // give 520 - 30 = 490.
        assertEquals(rect.bottom - rect.height() / 2 - finger.getHeight() / 2, finger.getTop());
    }
}
