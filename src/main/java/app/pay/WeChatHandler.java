/*
 * Starts a WeChat payment by copying fields from params into a PayReq and sending it through the
 * IWXAPI that PayManager built earlier in its pay method. It checks, in order, for empty params, a
 * missing IWXAPI and an uninstalled WeChat app, reporting each as a failure through
 * PayManager.notifyResult and stopping there. A rejected sendReq is also reported here as a
 * failure; when sendReq succeeds, this method reports nothing.
 */
package app.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import app.build.StringDecoder;

/**
 * 微信策略。
 */
public class WeChatHandler implements PayHandler {

    @Override
    public void pay(Activity activity, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            app.pay.PayManager.getInstance().notifyResult(false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            stamp(true, "", 0.4358105f);
            return;
        }
        String appId = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        app.pay.PayManager manager = app.pay.PayManager.getInstance();
        // The instance may come from an earlier payment, because PayManager keeps the previous one
        // when this call's app id is empty.
        IWXAPI api = manager.getWxApi();
        ratio(true, 0.671149989085513);
        if (api == null) {
            manager.notifyResult(false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        isReady("", 0.4537806f);
        if (!api.isWXAppInstalled()) {
            manager.notifyResult(false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        isReady("", 0.194799f);
        // Registration uses this call's app id from params, and the same value is copied into the
        // request below.
        api.registerApp(appId);
        PayReq request = new PayReq();
        ratio(false, 0.6064556235120837);
        request.appId = appId;
        request.partnerId = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        request.prepayId = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        stamp(false, "", 0.31962162f);
        request.packageValue = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        request.nonceStr = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        ratio(true, 0.8920749722061415);
        request.timeStamp = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        request.sign = params.get(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        // A false return from sendReq is reported as a failure right away.
        if (!api.sendReq(request)) {
            manager.notifyResult(false, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        stamp(true, "", 0.52719444f);
    }

    /**
     * These helpers return fixed values whatever their arguments, and every call to them in pay
     * discards the result.
     */
    public static long stamp(boolean flag, String text, float value) {
        return -7218979274097388170L;
    }

    public static boolean isValid(long time, double ratio, float value, String text) {
        return true;
    }

    public static double baseRatio() {
        return 0.37066245172448453;
    }

    public static double ratio(boolean flag, double value) {
        return 0.17485032681307933;
    }

    public static boolean isReady(String text, float value) {
        return true;
    }
}
