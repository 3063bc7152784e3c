/*
 * Shows ItemInfoDialog for a hand-built scan result and checks its name, confidence and category
 * text views.
 */
package app.identify.dialog6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obmeren.app.bean.result.GeneralDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.identify.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemInfoDialogTest {

    @Test
    public void showsTheScannedItemsNameConfidenceAndCategory() {
        // A bare FragmentActivity is enough as host; this test registers no services and shadows
        // no MMKV.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GeneralDataBean item = new GeneralDataBean();
        item.setKeyword("Sunflower");
        item.setRoot("Plant");
        // A score of 0.876 is expected on screen as "0.88", rounded to two decimals.
        item.setScore(0.876);

        ItemInfoDialog dialog = new ItemInfoDialog();
        dialog.showWithItem(activity.getSupportFragmentManager(), "itemInfo", item);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Sunflower", ((TextView) dialog.contentView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0.88", ((TextView) dialog.contentView.findViewById(R.id.tv_confidence_value)).getText().toString());
        assertEquals("Plant", ((TextView) dialog.contentView.findViewById(R.id.tv_category_value)).getText().toString());
    }
}
