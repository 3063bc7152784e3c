/*
 * Builds Qjydf3Activity through create, start and resume, and checks that the content frame,
 * android.R.id.content, has a first child. That child is present only if the activity set a layout
 * during creation.
 */
package junk0;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import junk0.fcquwh5.hlmof13.Qjydf3Activity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FillerActivityTest {
    @Test
    public void fillerActivityShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(Qjydf3Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
    }
}
