/*
 * Tab names are mapped to the fragments ToolListFragmentModule builds, with each config put into
 * the base class's private field by reflection. Known names yield their page, and a measure-tool
 * item picks its page by typeId. A typeId or name with no match yields null.
 */
package fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.identify.sensor.LumeterFragment;
import app.identify.sensor.SensorToolFragment;
import app.toolbox.identify.base.identify.fragment.audit.AuditHistoryFragment;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolListFragmentModuleTest {

    private static ToolListFragmentModule moduleFor(String json) throws Exception {
        ToolListFragmentModule module = new ToolListFragmentModule();
        // The field belongs to QfqFragmentModule, so it is looked up there and not on the
        // subclass.
        Field config = QfqFragmentModule.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(module, new Gson().fromJson(json, QfqModuleConfig.class));
        return module;
    }

    @Test
    public void tabNamesPickTheirPages() throws Exception {
        assertTrue(moduleFor("{\"name\":\"QFQ_MEASURE_TOOL\"}").createFragment() instanceof SensorToolFragment);
        assertTrue(moduleFor("{\"name\":\"QFQ_IDENTIFY_AUDIT\"}").createFragment() instanceof AuditHistoryFragment);
        // ext values come from JSON, so typeId is a double; 6 is the light meter.
        assertTrue(moduleFor("{\"name\":\"QFQ_MEASURE_TOOL_ITEM\",\"ext\":{\"typeId\":6}}").createFragment()
                instanceof LumeterFragment);
        // Type 12 matches no tool page, so no fragment is built and null comes back instead of an
        // exception.
        assertNull(moduleFor("{\"name\":\"QFQ_MEASURE_TOOL_ITEM\",\"ext\":{\"typeId\":12}}").createFragment());
        assertNull(moduleFor("{\"name\":\"UNKNOWN\"}").createFragment());
    }
}
