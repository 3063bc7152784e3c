/*
 * Keeps one process-wide helper that configures HiAd from a JsbConfig and keeps one
 * AppDownloadCallback per content id. getInstance builds the helper on its first call and holds
 * only the application context; init passes the config values to HiAd. addTask stores a callback
 * for a new id until removeTask takes it out and releases it. getDownloadManager hands out the
 * object that ManagerHolder loads.
 */
package ads.jsb;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.jsb.JsbConfig;
import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.download.app.g;
import com.huawei.openalliance.ad.download.f;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.listeners.IAppDownloadManager;
import com.huawei.openalliance.ad.utils.af;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import process.ProcessUtils;

public class JsbHelper {

    private static final String TAG = "JsbHelper";

    private static JsbHelper instance;
    private Context context;

    /**
     * Zero-length array used only as a monitor, shared by singleton creation and init.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Maps a content id to its callback, with at most one entry per id. Every value put here is an
     * AppDownloadCallback, and removeTask's cast relies on that.
     */
    private Map<String, f> downloadTasks = new ConcurrentHashMap();

    private JsbHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing helper and ignore
     * their argument.
     */
    private static JsbHelper initInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new JsbHelper(context);
            }

            return instance;
        }
    }

    public static JsbHelper getInstance(Context context) {
        return initInstance(context);
    }

    public IAppDownloadManager getDownloadManager() {
        return JsbHelper.ManagerHolder.getManager();
    }

    /**
     * Ignores null or empty ids; the map entry is removed before its callback is released.
     */
    public void removeTask(String contentId) {
        if (!TextUtils.isEmpty(contentId)) {
            f callback = downloadTasks.remove(contentId);
            if (callback != null) {
                AppDownloadCallback.release((AppDownloadCallback) callback);
            }
        }
    }

    public void init(JsbConfig jsbConfig) {
        synchronized (lock){
            if (jsbConfig != null) {
                HiAd.getInstance(context).enableUserInfo(jsbConfig.Ṙ());
                HiAd.getInstance(context).initLog(jsbConfig.ࡂ(), 3);

                // The main process uses the one-argument initGrs; any other process also passes
                // jsbConfig.ۆ().
                if (ProcessUtils.isMainProcess(context)) {
                    HiAd.getInstance(context).initGrs(jsbConfig.ຈ());
                } else {
                    HiAd.getInstance(context).initGrs(jsbConfig.ຈ(), jsbConfig.ۆ());
                }
            }
        }
    }

    public void addTask(String contentId, AppInfo appInfo) {
        if (appInfo != null && !TextUtils.isEmpty(contentId)) {
            // Locking the map makes the check and the put one step, so two callers with the same
            // id cannot both create a callback; a duplicate id keeps its first AppInfo.
            synchronized (downloadTasks) {
                if (downloadTasks.get(contentId) == null) {
                    downloadTasks.put(contentId, new AppDownloadCallback(appInfo));
                }
            }
        }
    }

    public static class ManagerHolder {
        private static IAppDownloadManager manager;

        private ManagerHolder() {
        }

        public static IAppDownloadManager getManager() {
            return manager;
        }

        static {
            // Runs once, when ManagerHolder is first used, so getManager always returns the same
            // object from af.V.
            manager = (IAppDownloadManager) af.V("com.huawei.openalliance.ad.download.app.PPSAppDownloadManager");
        }
    }

    public static class AppDownloadCallback implements f {
        private AppDownloadTask downloadTask;
        private AppInfo appInfo;

        public static void release(AppDownloadCallback callback) {
            callback.unbind();
        }

        public AppDownloadCallback(AppInfo appInfo) {
            this.appInfo = appInfo;
            if (appInfo != null) {
                g.I().Code(appInfo, this);
            }
        }

        @Override
        public void Code(String contentId) {
            // Asks g.I().V for a task only while none is held, so once a non-null task is stored,
            // later calls keep it.
            if (downloadTask == null && appInfo != null) {
                downloadTask = g.I().V(appInfo);
            }

        }

        @Override
        public void Code(AppDownloadTask task) {

        }

        @Override
        public void I(String contentId) {

        }

        @Override
        public void V(AppDownloadTask task) {

        }

        @Override
        public void V(String contentId) {

        }

        private void unbind() {
            g.I().V(appInfo, this);
        }
    }
}
