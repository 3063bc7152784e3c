/*
 * Opens the join-group tip dialog with a count extra and checks that the count appears in its
 * content text.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetRPMissionTipActivityDialogTest {

    @Test
    public void joinGroupTipShowsHowManyRedPacketsAreLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetRPMissionTipActivityDialog.class);
        // An int extra; with 2 the text reads 进群可领2个红包.
        intent.putExtra("count", 2);
        // setup() runs the full create-to-resume cycle, so the text is set before it is read.
        GetRPMissionTipActivityDialog tip = Robolectric.buildActivity(GetRPMissionTipActivityDialog.class, intent).setup().get();
        TextView content = tip.findViewById(R.id.tv_content);
        assertEquals("进群可领2个红包", content.getText().toString());
    }
}
