package app.reward.core.ui;

import android.os.Bundle;

import java.util.ArrayList;

import app.checkin.TaskInfo;

/** Base of the reward component's pages: views are set up when the content is created. */
public abstract class BaseFragment extends app.core.common.base.activity.BaseFragment {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
    }

    /** Binds the page's views and data. */
    public abstract void initViews();

    /** The page's task list as last loaded, or null. */
    public abstract ArrayList<TaskInfo> getCachedItems();
}
