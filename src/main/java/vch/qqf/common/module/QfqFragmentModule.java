/*
 * Shows a tab module as a Fragment inside fragment_container. of() loads the class named in the
 * config and uses it as the module if it subclasses this type; otherwise a plain module treats
 * that name as the Fragment to show. onModuleSelected adds the page the first time, then shows or
 * hides it, and commits each change at once. The fragment reference is cached per module and
 * rebuilt when it is no longer added.
 */
package vch.qqf.common.module;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qfq.raise_chickens.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * 以 Fragment 展示的模块：选中时把 createFragment() 的页面放进 fragment_container，取消选中时隐藏。
 * 本类即通用页面模块：展示配置（module）所指的 Fragment。
 */
public class QfqFragmentModule implements IQfqModule {

    protected QfqModuleConfig config;

    private Fragment fragment;
    private boolean showing;

    /** 配置所指的模块：该模块类，或展示配置所指页面的通用模块 */
    public static QfqFragmentModule of(QfqModuleConfig config) throws ReflectiveOperationException {
        // Throws ClassNotFoundException for a null-free unknown name, or a reflective error when a
        // subclass has no accessible no-arg constructor.
        Class<?> type = Class.forName(config.getModule());
        QfqFragmentModule module = QfqFragmentModule.class.isAssignableFrom(type)
                ? (QfqFragmentModule) type.getDeclaredConstructor().newInstance() : new QfqFragmentModule();
        // Assigned after construction, so a subclass constructor still sees a null config.
        module.config = config;
        return module;
    }

    /** 配置所指的页面：newInstance(QfqModuleConfig)，没有时 newInstance() */
    public Fragment createFragment() {
        try {
            Class<?> page = Class.forName(config.getModule());
            try {
                // Tries newInstance(QfqModuleConfig) first and falls back to a no-arg newInstance.
                // A result that is not a Fragment throws ClassCastException, which is not caught.
                return (Fragment) page.getMethod("newInstance", QfqModuleConfig.class).invoke(null, config);
            } catch (NoSuchMethodException e) {
                return (Fragment) page.getMethod("newInstance").invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean userAction) {
        // Set before any check, so it records the request even when no activity is found or the
        // page cannot be created.
        showing = selected;
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (selected) {
            // A fragment that was removed, for example after the activity was recreated, fails
            // isAdded and is rebuilt instead of shown.
            if (fragment == null || !fragment.isAdded()) {
                fragment = createFragment();
                if (fragment == null) {
                    return;
                }
                transaction.add(R.id.fragment_container, fragment);
            } else {
                transaction.show(fragment);
            }
        } else {
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            transaction.hide(fragment);
        }
        // Commits synchronously, so the fragment is added, shown or hidden before this method
        // returns; it is allowed even after state is saved, at the risk of losing the change on
        // restore.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void statistics(boolean userAction) {
        if (config == null) {
            return;
        }
        // A null name or url removes that key, so the event then carries only the fields that are
        // present.
        QfqStatistics.create("qfq_module")
                .params("module_name", config.getName())
                .params("module_url", config.getUrl())
                .params("user_action", userAction)
                .send();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps nested wrappers, such as a theme wrapper around the activity; it returns null
        // for an application context or any non-FragmentActivity.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
