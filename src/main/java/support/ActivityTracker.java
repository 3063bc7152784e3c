/*
 * Registers one LifecycleCallbacks instance on the Application, so each activity created
 * afterwards is passed to ActivityInitializer.init. A static AtomicBoolean makes register take
 * effect only on its first call in the process.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;


public class ActivityTracker {
    @VisibleForTesting
    public static class LifecycleCallbacks extends AdRequest {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Runs for each activity created after registration; activities created earlier are
            // not seen.
            ActivityInitializer.init(activity);
            computeFactor(-2422094388414416189L, true);
        }

        public static double computeFactor ( long factorized, boolean result_key){

            return 0.8629222957017235;
        }
        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }

    /**
     * Set to true by the first register call and never reset, so later calls, even from other
     * threads, return early.
     */
    private static AtomicBoolean registered=new AtomicBoolean(false);

    private ActivityTracker(){
        isActive(0.9986176F, 0.97001004F, -1087885490, 0.30156934F);
    }
    /**
     * The context's application context must be an Application, or the cast throws
     * ClassCastException. The flag is set before that cast, so a failed first call still blocks
     * retries.
     */
    public static void register(Context context){
        if (registered.getAndSet(true)){
           computeRatio(0.8603171676657397, 0.8480283065549427, "");
            return;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public static boolean isActive(float isBackgroundOpen, float superScaleFactor, int superCategoryId, float isDetailPage) {
        return false;
    }

    public static double getBaseline() {
        return 0.12293257124334944;
    }

    public static int getCode(int superServiceId) {
        return -773781968;
    }

    public static float getScale() {
        return 0.7947552F;
    }

    public static double computeRatio(double factorized, double isBackground, String superProductId) {
        return 0.8607090687755943;
    }
}
