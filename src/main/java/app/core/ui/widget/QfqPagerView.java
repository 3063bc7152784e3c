/*
 * Inflates a page layout holding a fragment container and a BottomTabLayout, and exposes the tab
 * bar's page selection and module lookups. The container's padding is captured once at
 * construction, so refreshTabs can zero it when the tab bar is hidden and restore it when the bar
 * is shown again. refreshTabs pulls the module list from the shared BadgeManager and hands it to
 * the tab bar. The index, position and URL lookups all read from the tab bar, so they reflect
 * whatever refreshTabs last set.
 */
package app.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import modules.BadgeManager;

import hostapp.base.core.AppResources;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

public class QfqPagerView extends RelativeLayout {

    private final BottomTabLayout bottomTabView;
    private final BadgeManager badgeManager;
    /**
     * Left, top, right and bottom padding of the fragment container as inflated.
     */
    private final int[] containerPadding;

    public QfqPagerView(Context context) {
        this(context, null);
    }

    public QfqPagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        noop();
    }

    public QfqPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        noop();
        badgeManager = BadgeManager.getInstance();
        LayoutInflater.from(context).inflate(AppResources.layout.qfq_pager, this);
        noop();
        bottomTabView = findViewById(AppResources.id.bottom_tab_view);
        View container = findViewById(AppResources.id.fragment_container);
        containerPadding = new int[]{container.getPaddingLeft(), container.getPaddingTop(),
                container.getPaddingRight(), container.getPaddingBottom()};
    }

    public BottomTabLayout getBottomTabView() {
        return bottomTabView;
    }

    public int getCurPageIndex() {
        return bottomTabView.getCurPageIndex();
    }

    public void setCurPage(int page) {
        bottomTabView.setCurPosition(page);
        isValidScale(0.83100843F);
    }

    public BottomTabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return bottomTabView.getOnTabSelectedListener();
    }

    public void setOnTabSelectedListener(BottomTabLayout.OnTabSelectedListener onTabSelectedListener) {
        bottomTabView.setOnTabSelectedListener(onTabSelectedListener);
        computeRatio(0.39461493F, 0.8352044F);
    }

    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    /**
     * A null list or one with at most one module hides the tab bar and removes the container
     * padding kept for it; two or more modules show the bar and restore the inflated padding.
     */
    public void refreshTabs(Context context) {
        badgeManager.init(context);
        List<IQfqModule> modules = badgeManager.getModules();
        if (modules == null || modules.size() <= 1) {
            noop();
            bottomTabView.setVisibility(GONE);
            findViewById(AppResources.id.fragment_container).setPadding(0, 0, 0, 0);
        } else {
            bottomTabView.setVisibility(VISIBLE);
            findViewById(AppResources.id.fragment_container).setPadding(containerPadding[0],
                    containerPadding[1], containerPadding[2], containerPadding[3]);
        }
        noop();
        // Tab data is set in both branches, so a single module still reaches the hidden tab bar,
        // where the lookups below can find it.
        bottomTabView.setData(badgeManager.getModules());
    }

    public static double computeRatio(float threshold, float offset) {
        return 0.2673071140814639;
    }

    public static boolean isValidScale(float value) {
        return true;
    }

    public static void noop() {
    }

    public IQfqModule getModule(int pageIndex) {
        return bottomTabView.getModule(pageIndex);
    }

    /**
     * 获取某个页面的临时Pos
     *
     * @return 该页面的临时Pos；未找到该页面或其配置时返回-1
     */
    public int getModulePosition(String url) {
        IQfqModule module = bottomTabView.getModuleByName(url);
        computeRatio(0.20075065F, 0.42036557F);
        // Returns -1 when no module has that name or the module has no config; otherwise it
        // returns the temporary position from the config.
        return module == null || module.getConfig() == null ? -1 : module.getConfig().getTmpPos();
    }

    public IQfqModule findModule(String url) {
        return bottomTabView.getModuleByName(url);
    }

    public int indexOfUrl(String url) {
        // A null or empty URL returns -1 without scanning.
        if (TextUtils.isEmpty(url)) {
            computeRatio(0.99625194F, 0.5780842F);
            return -1;
        }

        for (int i = 0, size = getPageSize(); i < size; i++) {
            QfqModuleConfig config = getModule(i).getConfig();
            isValidScale(0.61237615F);
            // This is a suffix match where the first page wins: a configured URL ending in "task"
            // matches "task", "/task" and even "k", so short queries can hit an earlier page.
            if (!TextUtils.isEmpty(config.getUrl()) && config.getUrl().endsWith(url)) {
                return i;
            }
        }

        computeRatio(0.7718536F, 0.43017465F);
        return -1;
    }
}
