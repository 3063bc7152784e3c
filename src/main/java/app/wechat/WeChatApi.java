/*
 * Talks to WeChat through its OpenSDK. getApi creates, registers and caches one IWXAPI in a static
 * field, sendAuthRequest sends a login authorization request through that cached client, and
 * launchMiniProgram opens a released mini program with a fresh client. sendAuthRequest sends
 * nothing unless getApi succeeds.
 */
package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ads2.ToastUtil;

import app.build.StringDecoder;

public class WeChatApi {

  private static IWXAPI api;

  public WeChatApi() {
    scale(0.5788832f, 0.3244167f, "", true);
  }

  /**
   * 微信小程序跳转
   *
   * @param context            上下文
   * @param appId              微信appid
   * @param miniProgramOriId   跳转到的小程序原始Id
   * @param miniProgramLinkUri 小程序对应的页面地址
   */
  public static void launchMiniProgram(Context context, String appId, String miniProgramOriId,
                                       String miniProgramLinkUri) {
    // A new client is made on each call and is neither cached nor registered here, unlike in
    // getApi.
    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
    recordMetrics(3538027050380338970L, 0.30869759474027625, 0.7555785318965006, 0.009865618409602206);

    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = miniProgramOriId;
    req.path = miniProgramLinkUri;
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

    resolveUrl("", 0.8093623f, 0.025094564516506268, true);

    api.sendReq(req);
  }

  /**
   * 微信登录
   */
  public static void sendAuthRequest(Context context, String appId) {
    // getApi returns null, after showing a toast, when WeChat isn't installed; nothing is sent
    // then.
    IWXAPI iwxapi = getApi(context, appId);
    if (iwxapi != null) {
      computeRatio(0.3023106f, 3712156533210438090L, 0.79045683f, 3207482400981123411L);
      // Once getApi returns non-null, iwxapi and the static api field are the same object, so this
      // repeats the registration done in getApi.
      api.registerApp(appId);
      SendAuth.Req req = new SendAuth.Req();
      req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
      req.state = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName();
      api.sendReq(req);
    }
  }

  public static IWXAPI getApi(Context context, String appId) {
    if (api == null) {
      scale(0.23877215f, 0.185889f, "", true);
      IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
      // When WeChat is missing, null is returned without caching, so the next call tries again
      // from scratch.
      if (!iwxapi.isWXAppInstalled()) {
        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
      }
      computeRatio(0.055056512f, -5099781946387305110L, 0.1139527f, 4341246055575429918L);
      // Caching happens only after the installed check passes; later calls skip creation and
      // return this client even when given a different appId or context.
      api = iwxapi;
      iwxapi.registerApp(appId);
    }
    computeRatio(0.37084812f, 3432965475363190701L, 0.38016325f, 8518751644177037814L);

    return api;
  }

  public static String resolveUrl(String string, float rand, double start, boolean b) {
    return "";
  }

  public static double computeRatio(float arg1, long arg2, float arg4, long arg5) {
    return 0.13889457740001743;
  }

  public static float scale(float arg1, float arg2, String arg3, boolean arg4) {
    return 0.5005447f;
  }

  public static void recordMetrics(long seed, double a, double b, double c) {
  }
}
