/*
 * Parses the bundled rebar sample answer, read from the app assets, with GsonResultParser. It
 * checks the number of boxes and the size of the first one.
 */
package app.result;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obmeren.app.bean.Location2;
import com.obmeren.app.bean.result.ObjectResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.image.FileCacheUtil;

/**
 * Robolectric is used so FileCacheUtil can read the asset file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonResultParserTest {

    @Test
    public void sampleRebarAnswerGivesOneBoxPerObject() throws Exception {
        ObjectResult result = new GsonResultParser()
                .parse(FileCacheUtil.readAssetFile("countResult/countRebarSampleResult.json"));

        List<Location2> boxes = result.getLocationList();
        // The sample holds 24 objects, and the first box is 75 by 84.
        assertEquals(24, boxes.size());
        assertEquals(75, boxes.get(0).getWidth());
        assertEquals(84, boxes.get(0).getHeight());
    }
}
