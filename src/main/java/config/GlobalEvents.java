package config;

import androidx.lifecycle.MutableLiveData;

import feed.IndexViewModel;

/** App-wide flags under the names the newcomer screens use. */
public class GlobalEvents {
    private static final GlobalEvents INSTANCE = new GlobalEvents();
    /** The chicken home's "finished" flag (IndexViewModel.isFinished). */
    public final MutableLiveData<Boolean> finishedEvent = IndexViewModel.getInstance().isFinished;

    public static GlobalEvents getInstance() {
        return INSTANCE;
    }
}
