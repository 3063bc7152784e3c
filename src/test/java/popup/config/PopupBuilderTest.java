/*
 * Builds popup configs with PopupBuilder, parses each toString result as JSON, and checks which
 * keys each mode writes. Mode 1, as the reward popup, must carry its title, reward count and the
 * top, bottom and close button blocks. Mode 2, a text popup, must carry its text and a top close
 * button. It must leave out the reward count, the bottom button and the close button even though
 * the bottom-button flag is set.
 */
package popup.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupBuilderTest {

    @Test
    public void rewardPopupConfigCarriesRewardButtonsAndTheDoubledOffer() throws Exception {
        // as the check-in dialog builds its reward popup
        JSONObject popup = new JSONObject(new PopupBuilder()
                .setMode(1)
                .setRewardCount("300")
                .setCoinDesc("1200")
                .setMultipleCount(1)
                .setHasBottomButton(true)
                .setTimer(3)
                .setTopData("video")
                .toString());

        assertEquals("恭喜获得", popup.getString("title"));
        assertEquals(1, popup.getInt("hasReward"));
        assertEquals("300", popup.getString("rewardCount"));
        JSONObject top = popup.getJSONObject("topButtonInfo");
        // The builder maps these values and does not copy them: setMultipleCount(1) must come out
        // as multipleCount 2, and setTimer(3) as hasTimer 1 below.
        assertEquals(2, top.getInt("multipleCount"));
        assertFalse(top.has("able"));
        JSONObject bottom = popup.getJSONObject("bottomButtonInfo");
        assertEquals(1, bottom.getInt("hasTimer"));
        // The bottom button and the close button both expect data "inherit", even though the
        // builder was given setTopData("video").
        assertEquals("inherit", bottom.getString("data"));
        assertEquals("inherit", popup.getJSONObject("closeButton").getString("data"));

        // a text popup (another mode) sends only its texts, and no bottom button
        JSONObject text = new JSONObject(new PopupBuilder().setMode(2).setText1("明天再来").setHasBottomButton(true)
                .setUseTopCloseButton(true).toString());
        assertEquals("明天再来", text.getString("text1"));
        assertFalse(text.has("rewardCount"));
        assertFalse(text.has("bottomButtonInfo"));
        assertFalse(text.has("closeButton"));
        assertEquals("inherit", text.getJSONObject("topCloseButton").getString("data"));
    }
}
