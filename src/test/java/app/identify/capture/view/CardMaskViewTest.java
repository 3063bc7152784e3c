/*
 * Checks that CardMaskView, laid out at 1080x1920, set to the ID-card back mask and drawn once,
 * ends up holding the back-side locator drawable in its private hintDrawable field, which is read
 * by reflection.
 */
package app.identify.capture.view;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import com.cardscan.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardMaskViewTest {

    @Test
    public void backSideMaskShowsTheBackLocator() throws Exception {
        CardMaskView view = new CardMaskView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1080, 1920);
        view.setMaskType(CardMaskView.MASK_ID_CARD_BACK);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        Field field = CardMaskView.class.getDeclaredField("hintDrawable");
        field.setAccessible(true);
        Drawable expected = ResourcesCompat.getDrawable(view.getResources(), R.drawable.pub_identify_4_id_card_locator_back, null);
        // Drawables loaded from the same resource share a ConstantState, so comparing those
        // identifies the resource without needing the same Drawable instance.
        assertSame(expected.getConstantState(), ((Drawable) field.get(view)).getConstantState());
    }
}
