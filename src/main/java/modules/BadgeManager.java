package modules;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vch.qqf.common.module.IQfqModule;

/**
 * The bottom-tab modules of the tab host, in tab order, as the app registers them.
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();
    private final List<IQfqModule> modules = new ArrayList<>();
    private Context context;

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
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
