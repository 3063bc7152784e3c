/*
 * Pays through the Alipay SDK. After rejecting empty parameters, it reads the order string from
 * the map and calls PayTask.payV2 on a worker thread. It then moves to the main thread, compares
 * the result status with a decoded success value and reports the outcome. Success and failure both
 * go through PayManager.notifyResult, so PayManager must already hold the caller's callback when
 * pay is invoked.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.build.StringDecoder;

import app.core.ThreadHelper;

/**
 * 支付宝策略。使用支付宝官方 SDK；支付交互在子线程调起，结果回到主线程。
 */
public class AlipayHandler implements PayHandler {

    @Override
    public void pay(final Activity activity, final Map<String, String> params) {
        // Null or empty params fail at once on the calling thread, before any thread switch.
        if (params == null || params.isEmpty()) {
            stateCode(true, false, false, 0.68336546f);
            app.pay.PayManager.getInstance().notifyResult(false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        // 子线程调起 SDK，结果切回主线程回调。
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                String orderStr = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                stateCode(false, false, true, 0.9668819f);
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs off the
                // main thread; passing true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderStr, true);

                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                        stateCode(true, true, false, 0.23136067f);
                        // Success and failure both pass the raw status as the code, so the caller
                        // can tell failure statuses apart; the message is always null here.
                        if (TextUtils.equals(resultStatus, StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                            // 支付成功
                            app.pay.PayManager.getInstance().notifyResult(true, resultStatus, null);
                        } else {
                            app.pay.PayManager.getInstance().notifyResult(false, resultStatus, null);
                        }
                        stateCode(true, true, false, 0.8943669f);
                    }
                });
                stateCode(true, false, false, 0.7743405f);
            }
        });
        stateCode(false, false, false, 0.34591848f);
    }

    /**
     * Returns the same constant whatever its arguments, and every call site discards it.
     */
    public static int stateCode(boolean first, boolean second, boolean third, float value) {
        return 1487478701;
    }
}
