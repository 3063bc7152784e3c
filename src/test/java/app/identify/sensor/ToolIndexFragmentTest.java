/*
 * Checks the tool index grid and two ToolDetailActivity screens reached from it. The first grid
 * item opens a detail page whose rv_content list must be filled, and type 12 opens a focus timer.
 * The timer part runs on Robolectric's paused main looper, so idleFor advances virtual time and
 * fires the countdown ticks without real waiting.
 */
package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.identify.GlideTagReset;
import app.identify.permission.FocusSuccessDialog;
import app.modules.identify.AppResources;
import app.tools.measure.ToolDetailActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolIndexFragmentTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /**
     * Clicks an item without laying out the RecyclerView. A view holder of that position's view
     * type is created and bound by hand, so the click reaches whatever listener the adapter sets
     * on the item view.
     */
    private static void click(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void toolGridOpensTheLevelKnowledgeAndTheFocusTimerRunsItsTwentyFiveMinutes() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ToolIndexFragment.newInstance()).commitNow();
        RecyclerView tools = host.findViewById(AppResources.id.rv_tool);
        // The grid holds exactly three tools, and the first one leads to ToolDetailActivity.
        assertEquals(3, tools.getAdapter().getItemCount());
        click(tools, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The intent captured from the grid is reused to build the detail page, so the extras the
        // grid put on it select the content.
        ToolDetailActivity level = Robolectric.buildActivity(ToolDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RecyclerView) level.findViewById(AppResources.id.rv_content)).getAdapter().getItemCount() > 0);

        ToolDetailActivity focus = Robolectric.buildActivity(ToolDetailActivity.class,
                new Intent(app, ToolDetailActivity.class).putExtra("type", 12)).setup().get();
        TextView time = focus.findViewById(AppResources.id.tv_time);
        assertEquals("25:00", time.getText().toString());
        focus.findViewById(AppResources.id.tv_start).performClick();
        // 25:00 minus 61 seconds is 23:59, and the prefix 23:5 accepts anything from 23:50 to
        // 23:59, which leaves slack in tick timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("23:5"));
        // 61 seconds plus 24 minutes is 25:01, past the full 25 minutes. The timer has therefore
        // ended: the display is back at 25:00 and a FocusSuccessDialog shows under the tag
        // focusTip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(24));
        assertEquals("25:00", time.getText().toString());
        FocusMomentFragment timer = (FocusMomentFragment) focus.getSupportFragmentManager().getFragments().get(0);
        assertTrue(timer.getChildFragmentManager().findFragmentByTag("focusTip") instanceof FocusSuccessDialog);
    }
}
