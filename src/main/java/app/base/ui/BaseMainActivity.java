package app.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.config.CallbackUtil;
import app.config.ResultCallback;
import app.config3.StringDecryptor;
import app.core.ui.widget.BottomTabLayout;
import app.core.ui.widget.QfqPagerView;
import com.app.main.login.LoginManager;
import com.renbezo.sdk.ui.web.page.WebAdFragment;
import hostapp.base.core.AppResources;
import vch.qqf.common.bottom_tab.BottomTabManager;

/**
 * Tabbed main screen: the tab host (QfqPagerView) with the registered modules as bottom tabs.
 * Subclasses set up content, tabs and listeners; the tabs are rebuilt when the login state
 * changes (onStateChanged). A page's tab request (BottomTabManager) goes to navigateTo.
 */
public abstract class BaseMainActivity extends AppCompatActivity {
    /** The screen is in front (between onResume and onPause). */
    public boolean resumed;
    public BottomTabLayout tabLayout;
    public QfqPagerView pagerView;

    public abstract void setupListeners();

    /** Work to run once the screen is laid out, or null. */
    public abstract Runnable getStartupTask();

    public abstract void setupTabs();

    public abstract boolean isShareEnabled();

    public abstract void setupContent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_main);
        pagerView = findViewById(AppResources.id.pager_view);
        tabLayout = pagerView.getBottomTabView();
        setupContent();
        setupTabs();
        pagerView.refreshTabs(this);
        setupListeners();
        BottomTabManager.getInstance().observe(this, this::navigateTo);
        Runnable startupTask = getStartupTask();
        if (startupTask != null) {
            pagerView.post(startupTask);
        }
        LoginManager.getInstance().addLoginCallback(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (!isFinishing()) {
                    onStateChanged(success ? 1 : 0);
                }
            }

            @Override
            public void onError(String error) {
                CallbackUtil.reportError(this, error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * While the web page of the tab in front (the tab's page or one inside it) has taken Back over
     * (registerOnBackPressedListen), Back goes to the page, as on the main web screen (WebAdActivity).
     */
    @Override
    public void onBackPressed() {
        for (Fragment tab : getSupportFragmentManager().getFragments()) {
            if (tab.isHidden()) {
                continue;
            }
            List<Fragment> pages = new ArrayList<>(tab.getChildFragmentManager().getFragments());
            pages.add(tab);
            for (Fragment page : pages) {
                if (page instanceof WebAdFragment && ((WebAdFragment) page).isExitRequested()) {
                    ((WebAdFragment) page).openUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /** Opens the tab whose module url ends with the path, else the module of that name; false when there is none. */
    public boolean navigateTo(String path) {
        int index = pagerView.indexOfUrl(path);
        if (index < 0) {
            index = pagerView.getModulePosition(path);
        }
        if (index < 0) {
            return false;
        }
        pagerView.setCurPage(index);
        return true;
    }

    /** Login state changed (1: logged in): the tabs are rebuilt. */
    public void onStateChanged(int state) {
        pagerView.refreshTabs(this);
    }
}
