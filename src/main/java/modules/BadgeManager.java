/*
 * Single shared list of tab modules: register appends in call order, skipping null and any module
 * equal to one already held, and getModules returns a fresh copy so callers cannot reorder the
 * stored list.
 */
package modules;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util3.FileUtils2;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * The bottom-tab modules of the tab host, in tab order, as the app registers them; with none
 * registered, init reads the module list shipped with the app (assets/qfq_modules.json).
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();
    private final List<IQfqModule> modules = new ArrayList<>();
    private Context context;

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held by this field.
        this.context = context.getApplicationContext();
        if (modules.isEmpty()) {
            QfqModuleConfig[] configs = QfqStringUtil.fromJson(
                    FileUtils2.readAssetText(this.context, "qfq_modules.json"), QfqModuleConfig[].class);
            try {
                // A null parse result leaves the list empty; the try wraps the whole loop, so one
                // module that fails to build stops the rest while earlier ones stay registered.
                for (int i = 0; configs != null && i < configs.length; i++) {
                    register(QfqFragmentModule.of(configs[i]));
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    public void register(IQfqModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public void clear() {
        modules.clear();
    }

    public List<IQfqModule> getModules() {
        return new ArrayList<>(modules);
    }
}
