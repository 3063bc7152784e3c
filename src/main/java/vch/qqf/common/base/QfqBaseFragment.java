/*
 * Keeps isVisible in step with two separate signals: the resumed lifecycle and hide/show
 * transactions. Fragments switched by hide/show stay resumed, so both signals are needed.
 * onFragmentVisible fires on each change into visible, not just once.
 */
package vch.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * 记录页面是否对用户可见（已恢复且未隐藏），变为可见时回调 onFragmentVisible。
 */
public class QfqBaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden stays invisible until onHiddenChanged(false);
        // showing a paused fragment waits for onResume instead.
        if (!isHidden()) {
            isVisible = true;
            onFragmentVisible(getView() != null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden && isResumed();
        if (isVisible) {
            onFragmentVisible(getView() != null);
        }
    }

    /**
     * @param viewCreated 页面视图是否已创建
     */
    public void onFragmentVisible(boolean viewCreated) {
    }
}
