/*
 * Plain holder for one tab module's settings. Apart from tmpPos, the fields have no setters, so
 * only reflection-based parsing can fill them. tmpPos is transient, working state that the tab
 * code sets: it starts at -1 on each newly constructed object and is left out of serialization
 * that respects transient.
 */
package vch.qqf.common.dto;

import java.util.Map;

/**
 * 一个底部 Tab 模块的配置。
 */
public class QfqModuleConfig {

    /** 模块类；通用页面模块（QfqFragmentModule）时为它展示的 Fragment 类 */
    private String module;
    private String name;
    private String url;
    private String title;
    private String normalImg;
    private String selectedImg;
    /**
     * Colours are kept as strings; no format is checked here.
     */
    private String normalColor;
    private String selectedColor;
    /** 1：点击只执行动作，不切换选中的 Tab */
    private int action;
    private boolean useIconTint;
    private boolean protruding;
    private boolean showTabDot;
    /**
     * Null when absent, so readers must check before looking keys up.
     */
    private Map<String, Object> ext;
    /** 模块在当前 Tab 列表中的位置 */
    private transient int tmpPos = -1;

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public int getAction() {
        return action;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public boolean isShowTabDot() {
        return showTabDot;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    /**
     * The only setter, so tab code can record where the module sits in the current list.
     */
    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
