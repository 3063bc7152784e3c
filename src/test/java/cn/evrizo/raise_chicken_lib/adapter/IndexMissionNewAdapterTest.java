/*
 * Binds one quiz mission into IndexMissionNewAdapter by hand and checks that tapping its status
 * text starts the quiz award dialog. The holder is created and bound through the adapter's public
 * calls with a bare FrameLayout as parent, so no RecyclerView or layout pass is involved.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndexMissionNewAdapterTest {

    /** A ready quiz mission (type 2, tries left, no freeze) opens the quiz award screen from its status button. */
    @Test
    public void readyQuizMissionOpensAnswerAward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 2 with a framework drawable, so no app resource is needed for the second argument.
        IndexMissionData mission = new IndexMissionData(2, android.R.drawable.star_on);
        mission.setRemain(1);
        IndexMissionNewAdapter adapter = new IndexMissionNewAdapter(activity);
        adapter.setData(Collections.singletonList(mission));

        // The parent only serves inflation; it is never attached to the activity.
        FrameLayout parent = new FrameLayout(activity);
        IndexMissionNewAdapter.IndexMissionNewViewHolder holder =
                adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The activity passed to the adapter's constructor is the one whose shadow records the
        // started intent read below.
        holder.statusText.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerAwardActivityDialog.class.getName(), started.getComponent().getClassName());
    }
}
