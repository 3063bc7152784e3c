/*
 * Launches IdentifyCameraActivity with IDENTIFY_TYPE 5 and typeIds {4, 5}. It expects rb_plant to
 * stay visible, rb_fruit and rb_car to be GONE, and rb_animal to be the checked button in
 * rg_parent.
 */
package app.identify.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyCameraActivityTest {

    @Test
    public void showsOnlyTheGivenTypesWithTheRequestedOneChecked() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        // An explicit intent to the activity class is what buildActivity delivers as the screen's
        // launch intent, extras included.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyCameraActivity.class)
                .putExtra("IDENTIFY_TYPE", 5)
                .putExtra("typeIds", new int[]{4, 5});
        IdentifyCameraActivity activity = Robolectric.buildActivity(IdentifyCameraActivity.class, intent).setup().get();
        // Idling lets any work the screen posted while starting finish before the button states
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.rb_fruit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rb_plant).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rb_car).getVisibility());
        assertEquals(R.id.rb_animal, ((RadioGroup) activity.findViewById(R.id.rg_parent)).getCheckedRadioButtonId());
    }
}
