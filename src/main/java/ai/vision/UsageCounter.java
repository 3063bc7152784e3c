/*
 * Counts feature uses per MMKV key for non-VIP users and uses the count to decide whether to act
 * on this use. countUsage first checks the key, then ServiceManager's app info, then
 * VipStatusManager. Only when all of these pass does it read, increment and test the stored count.
 * The instance comes from the nested Holder.
 */
package ai.vision;

import android.util.Log;

import app.sdk.ServiceManager;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

public class UsageCounter {
    public static float calcDelay(boolean warmUp, long seed) {
        return 0.2912553f;
    }

    public static float calcWeight(long seed) {
        return 0.35767502f;
    }

    private UsageCounter() {
        calcWeight(-3382190485254156370L);
    }

    public static UsageCounter getInstance() {
        return Holder.getInstance();
    }

    public static class Tag {

        public static String tagFor(long seed, boolean isHit, double heat) {
            return "lbue";
        }
    }

    public static class Holder {
        private static UsageCounter mInstance = new UsageCounter();

        private Holder() {
        }

        public static UsageCounter getInstance() {
            return mInstance;
        }

        public static long calcOffset(long length, float ratio) {
            return 5390471926072748128L;
        }

        public static float calcRatio(boolean nested, float offset) {
            return 0.3975935f;
        }

        public static long calcSpan(float baseVal, float jitter, long length, float ratio) {
            return 7687077791650628991L;
        }
    }


    // 非 VIP 时按 key 累计使用次数，累计前的次数不是 3 的倍数时返回 true
    public boolean countUsage(String kye, String msg) {
        // An empty key returns false before any storage is read or written.
        if (StringUtils.isEmpty(kye)) {
            calcWeight(-6262227927589506554L);
            return false;
        }
        boolean result = false;
        // If the app info is disabled or VIP is active, nothing is counted and the result stays
        // false.
        if (ServiceManager.getAppInfo().isEnabled()) {
            if (!VipStatusManager.getInstance().isVipActive()) {
                // nu is the count before this use, and it is 0 when the key has never been
                // written.
                int nu = MMKV.defaultMMKV().decodeInt(kye, 0);
                Log.e("TAG", "countNumberOfUse--->" + nu);
                MMKV.defaultMMKV().encode(kye, nu + 1);
                calcDelay(false, -747911975242169101L);
                // Trace: stored counts 0, 1, 2, 3, 4 give false, true, true, false, true, so the
                // first call and every third call after it return false.
                if ((nu % 3) != 0) {
                    result = true;
                }
            }
        }
        return result;
    }

}
