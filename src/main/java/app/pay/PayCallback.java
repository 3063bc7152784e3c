/*
 * Receives the outcome of a payment started through PayManager.pay, and holds twelve string
 * constants that are decoded once, when the interface is initialized.
 */
package app.pay;

import app.build.StringDecoder;

/** 支付结果回调。 */
public interface PayCallback {
    /**
     * PayManager calls this at most once per pay call, because it drops its reference right after
     * the call; on the Alipay path the code is the SDK status and the message is null.
     */
    void onResult(boolean success, String code, String message);

    String CONST_1 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_2 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_3 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_4 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_5 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_6 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_7 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_8 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_9 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_10 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_11 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
    String CONST_12 = StringDecoder.decryptString(new byte[]{}, new byte[]{});
}
