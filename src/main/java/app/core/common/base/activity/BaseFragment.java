/*
 * Provides a fragment base that inflates a subclass layout, pads its toolbar for the status bar,
 * and runs queued tasks one at a time while the fragment is visible. onCreateView inflates the
 * root, creates the handler, calls the subclass hook and, for lazy fragments, subscribes to
 * LifecycleHelper. postTask appends to pendingTasks, and scheduleTasks posts a run of the head
 * after 300 ms. The head leaves the queue only when delayInit later triggers runNextTask.
 * Visibility from onResume, onPause, onHiddenChanged and setUserVisibleHint restarts scheduling
 * whenever the fragment becomes visible.
 */
package app.core.common.base.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.common.ResourceIds;
import app.common.core.widget.toolbar.TitleToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import host.ActivityHost;

import app.util3.ScreenUtil;

import lifecycle.LifecycleHelper;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements ActivityHost {
    /**
     * 0 means nothing is posted or running; 1 means a run of the queue head is posted or in
     * progress, and while it stays 1 scheduleTasks posts nothing more and runNextTask may drop the
     * head.
     */
    private int loadState;
    /**
     * Set through updateVisible and onFragmentVisible; canRunTasks refuses to run anything while
     * it is false.
     */
    public boolean visible;
    /**
     * FIFO queue whose index 0 is the task being run; it stays there until runNextTask removes it,
     * so a head that threw or could not run yet is tried again on the next schedule.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Created in onCreateView; scheduleTasks and delayInit post to it, so queued work needs the
     * view to have been created first.
     */
    public Handler handler;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View rootView;

    @Deprecated()
    public boolean isSupportToolbar() {
        return true; //提供开关，支持设置界面无ToolBar
    }

    /**
     * Public so subclasses can react; a call with true also restarts the queue, for example for a
     * head that was skipped while the fragment was hidden.
     */
    public void onFragmentVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            scheduleTasks();
        }
        log("onFragmentVisible");
    }

    /**
     * Signals that the current head task is done: after 100 ms runNextTask drops it and schedules
     * the next one, but only if loadState is still 1 at that point.
     */
    public void delayInit() {
        handler.postDelayed(() -> {
            runNextTask();
        }, 100);
    }

    /**
     * Forwards only real changes, so repeated onResume or hint calls with the same value do not
     * reschedule.
     */
    private void updateVisible(boolean visible) {
        if (this.visible != visible) {
            log("updateVisible");
            this.visible = visible;
            onFragmentVisible(visible);
        }
    }

    /**
     * For lazy fragments a true value means tasks may now run; the observer is removed after the
     * first true so later emissions do not reschedule, while null or false leave it subscribed.
     */
    private void onUserChanged(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            LifecycleHelper.getInstance().removeObservers(getViewLifecycleOwner());
            scheduleTasks();
        }
        log("onLoginChanged");
    }

    //移除已执行的任务，再调度下一个
    private void runNextTask() {
        // Acts only while a run is marked active, so a delayInit arriving after canRunTasks or a
        // thrown task reset loadState to 0 removes nothing.
        if (loadState == 1) {
            try {
                if (pendingTasks.size() > 0) {
                    pendingTasks.remove(0);
                    log("runNextTask success");
                }
            } catch (Exception ignore) {
            }
            loadState = 0;
            scheduleTasks();
        }
        log("runNextTask");
    }

    /**
     * Runs the head without removing it; on success loadState stays 1 until delayInit. If the task
     * throws, loadState returns to 0 so a later scheduleTasks retries the same head.
     */
    private void runPendingTasks() {
        if (canRunTasks()) {
            try {
                log("runPendingTasks");
                Runnable runnable = pendingTasks.get(0);
                runnable.run();
            } catch (Exception ignore) {
                loadState = 0;
            }
        }
        log("runPendingTasks fail");
    }

    /**
     * Called from onCreateView right after inflation, since getToolbarView searches inside
     * rootView.
     */
    private void applyToolbarPadding() {
        if (isSupportToolbar()) {
            if (needToolbarPadding()) {
                View toolbarView = getToolbarView();
                applyStatusBarPadding(toolbarView);
            }
        }
    }

    public boolean needToolbarPadding() {
        return true;
    }

    /**
     * Adds the safe status bar height to the existing top padding instead of replacing it, e.g. a
     * top padding of 8 and a height of 24 give 32, so calling it twice on one view pads twice.
     */
    public void applyStatusBarPadding(View toolbarView) {
        if (toolbarView == null) {
            return;
        }
        log("applyStatusBarPadding");
        toolbarView.setPadding(toolbarView.getPaddingStart(), toolbarView.getPaddingTop() +
                ScreenUtil.getSafeStatusBarHeight(getActivity()), toolbarView.getPaddingEnd(), toolbarView.getPaddingBottom());

    }

    /**
     * Looks for ll_toolbar, then view_toolbar, and falls back to rootView, so without either id
     * the whole page receives the status bar padding.
     */
    public View getToolbarView() {
        View view = findViewById(ResourceIds.id.ll_toolbar);
        log("getToolbarView 1");
        if (view == null) {
            view = findViewById(ResourceIds.id.view_toolbar);
        }
        log("getToolbarView 2");
        return view == null ? rootView : view;
    }

    /**
     * Returns null before onCreateView has inflated rootView and after onDestroy clears it.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public TextView setTextView(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    /**
     * 优先返回Activity的ApplicationContext，Activity为空时返回getContext()
     */
    public Context getApplicationContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : getContext();
    }

    @Override
    public Resources getHostResources() {
        return getResources();
    }

    public String getClassName() {
        return getClass().getName();
    }

    /**
     * Returns null when the fragment has no arguments; from API 33 the typed Bundle getter is
     * used, older versions use the untyped getter with an unchecked cast.
     */
    public <T extends Serializable> T getSerializableArg(String key, Class<T> type) {
        if (getArguments() == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return getArguments().getSerializable(key, type);
        }
        return (T) getArguments().getSerializable(key);

    }

    /**
     * Same pattern as getSerializableArg: null without arguments, typed getter from API 33 upward.
     */
    public <T extends Parcelable> T getParcelableArg(String key, Class<T> type) {
        if (getArguments() == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return getArguments().getParcelable(key, type);
        }
        return getArguments().getParcelable(key);

    }

    /**
     * 是否为懒加载
     *
     * @return true 任务需等待LifecycleHelper就绪后才执行 false 界面可见即可执行
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * 显示下拉刷新动画
     */
    public void showRefreshing() {
        // swipeRefreshLayout is used without a null check, so initSwipeRefresh must have found the
        // swipeLayout view first.
        swipeRefreshLayout.measure(0, 0);
        log("showRefreshing");
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 初始化下拉刷新控件，默认禁用
     */
    public void initSwipeRefresh() {
        // Pull to refresh starts disabled; hideRefreshing is the place that enables it.
        swipeRefreshLayout = findViewById(ResourceIds.id.swipeLayout);
        log("initSwipeRefresh");
        SwipeRefreshLayout layout = swipeRefreshLayout;
        if (layout != null) {
            layout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }
    }

    /**
     * @param listener Toolbar.OnMenuItemClickListener
     * @param resId    菜单id
     */
    public void setMenuItemClickListener(@Nullable Toolbar.OnMenuItemClickListener listener, int resId) {
        // Does nothing when the layout has no view_toolbar.
        TitleToolbar toolbar = findViewById(ResourceIds.id.view_toolbar);
        if (toolbar != null) {
            toolbar.setMenuItemClickListener(listener, resId);
        }
        log("setMenuItemClickListener");
    }

    /**
     * 停掉给定view的动画
     */
    public void cancelAnimation(View v) {
        if (v != null && v.getAnimation() != null) {
            log("cancelAnimation");
            v.getAnimation().cancel();
            v.clearAnimation();
        }
    }

    /**
     * 移除给定view
     */
    public void removeContentView(View view) {
        // rootView is cast to ViewGroup, so this requires the layout root to be a container.
        if (rootView != null && view != null) {
            ((ViewGroup) rootView).removeView(view);
        }
        log("removeContentView");
    }

    /**
     * 界面上有其他leading任务，需要等其相关任务执行完之后在执行
     */
    public void scheduleTasks() {
        // An empty queue resets loadState so the next postTask can post at once.
        if (pendingTasks.isEmpty()) {
            log("scheduleTasks isEmpty");
            loadState = 0;
            return;
        }
        // Only one run is posted at a time; tasks added while loadState is 1 wait until
        // runNextTask resets it and calls back here.
        if (loadState == 0) {
            loadState = 1;
            handler.postDelayed(() -> {
                runPendingTasks();
            }, 300);
            log("scheduleTasks suc");
        }
        log("scheduleTasks");
    }

    /**
     * 添加任务到队列并调度
     */
    public void postTask(Runnable runnable) {
        // The task runs after about 300 ms at the earliest, and only while visible and, for lazy
        // fragments, once LifecycleHelper is ready.
        pendingTasks.add(runnable);
        scheduleTasks();
    }

    /**
     * 初始化通用TitleBar
     */
    public TitleToolbar initToolbar(String title, boolean needBackBtn, @DrawableRes int resId) {
        // The title is set only if the toolbar exposes a title view, and the navigation click goes
        // to onBackClick only when needBackBtn is true.
        TitleToolbar toolbar = findViewById(ResourceIds.id.view_toolbar);
        log(title);
        if (toolbar != null) {
            TextView titleTv = toolbar.getTitleTv();
            if (titleTv != null) {
                titleTv.setText(title);
            }
            if (needBackBtn) {
                toolbar.setNavigationIcon(resId, (v) -> {
                    onBackClick(v);
                });
            }
        }
        log("initToolbar TileToolBar");
        return toolbar;
    }

    /**
     * 获取颜色值
     */
    @ColorInt
    public int getColorCompat(@ColorRes int id) {
        // Resolves the color against the activity theme, or with a null theme when there is no
        // activity.
        return getResources().getColor(id, getActivity() == null ? null : getActivity().getTheme());
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * fragment界面是否已经销毁
     */
    public boolean isFragmentDestroyed() {
        // True as soon as any one condition holds: not added, detached, no activity, or an
        // activity that is finishing or destroyed.
        return !isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }


    /**
     * @deprecated 保持兼容
     */
    @Deprecated
    public boolean isFragmentDestory() {
        return isFragmentDestroyed();
    }

    /**
     * 界面可见且有任务时才可运行task，懒加载时还需LifecycleHelper就绪
     */
    private boolean canRunTasks() {
        // Resetting loadState on failure lets a later visibility change or LifecycleHelper signal
        // post the head again.
        if (visible && pendingTasks.size() > 0 && (!isLazyLoad() || LifecycleHelper.getInstance().isReady())) {
            return true;
        }
        log("canRunTasks fail");
        loadState = 0;
        return false;
    }

    private void loadData() {
        // Non-lazy fragments skip the observer; their tasks wait only for visibility.
        if (isLazyLoad()) {
            log("postTaskInit");
            LifecycleHelper.getInstance().observe(getViewLifecycleOwner(), aBoolean -> {
                onUserChanged(aBoolean);
            });
        }
        log("loadData");
    }

    /**
     * 日志，空实现，不输出
     */
    public void log(String message) {
    }


    /**
     * 结束刷新动画并启用下拉刷新，swipeRefreshLayout为空时忽略
     */
    public void hideRefreshing() {
        // Enables pull to refresh after a load, since initSwipeRefresh left it disabled.
        if (swipeRefreshLayout != null) {
            log("hideRefreshing");
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        //移除该视图生命周期下的观察者
        LifecycleHelper.getInstance().removeObservers(getViewLifecycleOwner());
        log("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes posted queue runs and delayInit callbacks so none fires after destruction;
        // rootView is cleared afterwards, so findViewById returns null from then on.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        log("onDestroy");
        rootView = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: rootView must exist before toolbar padding and view lookups, the handler
        // must exist before the subclass hook can call postTask, and loadData subscribes only
        // after the hook has run.
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        log("onCreateView");
        applyToolbarPadding();
        handler = new Handler();
        onCreateView(savedInstanceState);
        loadData();
        log("onCreateViewCreated");
        return rootView;
    }

    /**
     * Subclass hook called once rootView, toolbar padding and handler are ready.
     */
    public abstract void onCreateView(Bundle savedInstanceState);


    /**
     * onResume and onPause set visibility true and false, and this method and onHiddenChanged feed
     * the same flag, so any of them can start the queue.
     */
    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        log("setUserVisibleHint");
        updateVisible(isVisibleToUser);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        updateVisible(true);
        log("onResume");
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        log("onPause");
        updateVisible(false);
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        log("onHiddenChanged");
        updateVisible(!hidden);
    }

    /**
     * 页面布局id
     */
    @LayoutRes
    public abstract int getContentLayoutId();
}
