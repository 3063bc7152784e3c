package vch.qqf.common.module;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * 底部 Tab 中的一个模块。
 */
public interface IQfqModule {

    /** 回到前台时不展示开屏广告的页面（Activity 类名） */
    Set<String> splashWhiteList = new CopyOnWriteArraySet<>();

    QfqModuleConfig getConfig();

    /**
     * Tab 选中状态变化。
     *
     * @param selected   是否选中
     * @param userAction 是否由用户点击触发
     */
    void onModuleSelected(Context context, boolean selected, boolean userAction);

    void statistics(boolean userAction);

    boolean isShowing();
}
