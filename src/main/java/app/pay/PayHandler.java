package app.pay;

import android.app.Activity;

import java.util.Map;

import app.build.StringDecoder;

/**
 * 支付策略接口 (Strategy Pattern)。
 * 由 AlipayHandler / WeChatHandler 实现。
 */
public interface PayHandler {

    /**
     * @param activity 调起支付 SDK 的 Activity。
     * @param params 支付参数。
     */
    void pay(Activity activity, Map<String, String> params);

    /** 参数键常量。 */
    interface Keys {
        String WECHAT = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        String ALIPAY = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    }
}
