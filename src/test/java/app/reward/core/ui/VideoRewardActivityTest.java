/*
 * Opens VideoRewardActivity and checks that its description shows the expected fixed message.
 */
package app.reward.core.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hostapp.base.core.AppResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoRewardActivityTest {

    @Test
    public void videoRewardScreenTellsTheRewardVideoIsComing() {
        VideoRewardActivity activity = Robolectric.buildActivity(VideoRewardActivity.class).setup().get();
        // The id comes from hostapp.base.core.AppResources, not from an R class.
        TextView desc = activity.findViewById(AppResources.id.tv_desc);
        assertEquals("视频奖励即将到来", desc.getText().toString());
    }
}
