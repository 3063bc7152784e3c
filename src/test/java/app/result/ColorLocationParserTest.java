/*
 * Parses a fixed car answer with ColorLocationParser and checks that the box's left, top, width
 * and height each land in their own getter. It also checks that the single result entry is kept.
 */
package app.result;

import static org.junit.Assert.assertEquals;

import com.obmeren.app.bean.result.CarResult;

import org.junit.Test;

public class ColorLocationParserTest {
    @Test
    public void carBoxKeepsEachSideInItsOwnField() throws Exception {
        CarResult result = new ColorLocationParser().parse("{\"log_id\":1,\"color_result\":\"white\","
                + "\"location_result\":{\"left\":10,\"top\":20,\"width\":300,\"height\":150},"
                + "\"result\":[{\"name\":\"car\",\"score\":0.9}]}");

        CarResult.LocationResultBean box = result.getLocation_result();
        // The four sides all differ, so any two swapped fields would fail.
        assertEquals(10, box.getLeft());
        assertEquals(20, box.getTop());
        assertEquals(300, box.getWidth());
        assertEquals(150, box.getHeight());
        assertEquals(1, result.getResult().size());
    }
}
