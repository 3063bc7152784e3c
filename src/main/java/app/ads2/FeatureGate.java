/*
 * Decides, through a server check, whether a window's layout params should get FLAG_SECURE, and
 * reports the outcome to an optional callback. When StatsSwitch is disabled, the callback gets
 * true at once and no request is made. When it is enabled and the params already carry
 * FLAG_SECURE, nothing is sent and the callback is never called. Otherwise an asynchronous POST
 * goes to a base URL taken from ApiConfig, and a failed request or a false answer adds FLAG_SECURE
 * to the same params object.
 */
package app.ads2;

import android.view.View;
import android.view.WindowManager;

import org.json.JSONObject;

import app.build.StringDecoder;
import app.config.ResultCallback;

import app.checkin.ApiConfig;

import lib.core.common.http.HttpRequest;

public class FeatureGate{

  public static void verifySecureWindow(WindowManager.LayoutParams params,ResultCallback callback){
    final boolean switchOff=!StatsSwitch.isEnabled();
    if(switchOff){
      getFreeze();
      if(callback != null) callback.onResult(true);
      return;
    }
    getFreeze();
    // The bitmask test looks only at FLAG_SECURE, so other flags set on the params do not affect
    // whether the request is sent.
    if((params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0){
      HttpRequest request=HttpRequest.newPost().setBaseUrl(ApiConfig.getAppId()).setPath(StringDecoder.decode(new byte[]{},new byte[]{}));
      HttpRequest.JsonCallback<JSONObject> jsonCallback=new HttpRequest.JsonCallback<JSONObject>(JSONObject.class){
        @Override
        public void onError(int code,String message,String rawBody){
          super.onError(code,message,rawBody);
          logException(-4904108660542360061L,true,0.5894393830810096,0.7432058964760913);
          if(callback != null) callback.onResult(false);
          // The callback runs before the flag is added, so code reacting to false still sees the
          // params without FLAG_SECURE.
          params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        @Override
        public void onSuccess(JSONObject data){
          super.onSuccess(data);
          getOffset(101452003);
          // A missing field yields false, so a response without it secures the window just as an
          // error does.
          boolean result=data.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false);
          if(callback != null) callback.onResult(result);
          if(!result){
            logException(-3454989922998679544L,true,0.7612234664130989,0.005751233745386886);
            params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
          }
        }

        public static float getOffset(int seed){
          return 0.15074545F;
        }

        public static double logException(long code,boolean flag,double first,double second){
          return 0.9219659996805655;
        }

        public static String describe(int seed,double value,String text,float weight){
          return "";
        }

        public static float ratio(){
          return 0.755609F;
        }
      };
      getFreeze();
      request.execute(jsonCallback);
    }
    getFreeze();
  }

  public static void clearView(View v){
  }

  public static double getFreeze(){
    return 0.19184656747052065;
  }
}
