/*
 * Keeps one access token per type (1, 2 or 3) in the default MMKV store, each saved as the JSON of
 * an AccessTokenBean under its own key. requestAccessToken fetches a token from the app's
 * browser-service backend and overwrites that key. getAccessToken reads the saved token string
 * back, and isTokenExpired asks the saved bean whether it has expired. ObjectCounter reads the
 * type 3 token for each live count request and calls requestAccessToken(3, null) when a parse
 * reports a token error code. All state lives in MMKV, so the singleton itself holds no fields.
 */
package ai.vision;

import android.text.TextUtils;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;
import app.util3.WebRequest;

import com.obmeren.app.bean.result.AccessTokenBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import callback.TokenCallback;

/**
 * AccessToken管理类
 */
public class AccessTokenManager {
    private AccessTokenManager() {
    }

    public static AccessTokenManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取本地ocrToken
     *
     * @param type 1: OCR相关的accessToken 2:图像相关的accessToken 3:计数相关的accessToken
     * @return accessToken，没有时返回null
     */
    public String getAccessToken(int type) {
        // A type other than 1, 2 or 3 leaves this null, and StringUtils.isEmpty treats null as
        // empty, so the method falls through and returns null.
        String mAccessTokenJson = null;
        if (type == 1) {
            mAccessTokenJson = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        } else if (type == 2) {
            mAccessTokenJson = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        } else if (type == 3) {
            mAccessTokenJson = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
        }
        // Stored JSON that Gson cannot parse is caught here, and the method returns null as if no
        // token were saved.
        try {
            if (!StringUtils.isEmpty(mAccessTokenJson)) {
                AccessTokenBean mAccessTokenBean = GsonUtils.fromJson(mAccessTokenJson, AccessTokenBean.class);
                if (mAccessTokenBean != null) {
                    return mAccessTokenBean.getAccess_token();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请求百度accessToken
     */
    public void requestAccessToken(int type, TokenCallback tokenCallback) {
        // Only the type is sent, and the server picks which kind of token to issue for it.
        WebRequest webRequest = WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(), "Baidu/GetAccessToken")
                .addParam("type", type);
        webRequest.send(new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onError(String errorMessage) {
                // A toast is shown on every failure, with a fixed fallback text when the error
                // message is empty, before the optional callback's error() runs.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showShort(errorMessage);
                } else {
                    ToastUtils.showShort("获取token失败");
                }

                if (tokenCallback != null) {
                    tokenCallback.error();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                // With a null response, nothing is stored and neither success() nor error() is
                // called.
                if (response != null) {
                    // optInt gives 0 and optString gives "" when a field is absent, so a reply
                    // missing these fields is still saved and reported as success.
                    int expiresIn = response.optInt("expires_in");
                    String accessToken = response.optString("access_token");

                    AccessTokenBean mAccessTokenBean = new AccessTokenBean();
                    // token过期时间
                    mAccessTokenBean.setExpiresIn(expiresIn);
                    // token信息
                    mAccessTokenBean.setAccess_token(accessToken);
                    String mAccessTokenJson = GsonUtils.toJson(mAccessTokenBean);

                    String tokenKey = null;

                    if (type == 1) {
                        tokenKey = "OCR_TOKEN_KEY";
                    } else if (type == 2) {
                        tokenKey = "IMG_TOKEN_KEY";
                    } else if (type == 3) {
                        tokenKey = "COUNT_OBJECT_TOKEN_KEY";
                    }

                    // For a type outside 1–3 nothing is written, yet success() is still called
                    // below.
                    if (!StringUtils.isEmpty(tokenKey)) {
                        MMKV.defaultMMKV().encode(tokenKey, mAccessTokenJson);
                    }
                    if (tokenCallback != null) {
                        tokenCallback.success();
                    }
                }
            }
        });
    }

    /**
     * 判断本地ocrToken是否失效
     *
     * @return true失效  false有效
     */
    public boolean isTokenExpired(int type) {
        // Returns true (expired) for an unknown type, a missing entry or a bean that reports
        // hasExpired; unlike getAccessToken, a Gson parse failure is not caught here and reaches
        // the caller.
        String mAccessTokenJson = null;

        if (type == 1) {
            mAccessTokenJson = MMKV.defaultMMKV().decodeString("OCR_TOKEN_KEY", "");
        } else if (type == 2) {
            mAccessTokenJson = MMKV.defaultMMKV().decodeString("IMG_TOKEN_KEY", "");
        } else if (type == 3) {
            mAccessTokenJson = MMKV.defaultMMKV().decodeString("COUNT_OBJECT_TOKEN_KEY", "");
        }

        if (!StringUtils.isEmpty(mAccessTokenJson)) {
            AccessTokenBean mAccessTokenBean = GsonUtils.fromJson(mAccessTokenJson, AccessTokenBean.class);
            if (mAccessTokenBean != null) {
                //当前accessToken未过期
                if (!mAccessTokenBean.hasExpired()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 单例模式，内部类工具单例模式，既保证线程安全，又保证懒加载
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static AccessTokenManager INSTANCE = new AccessTokenManager();

        private InstanceHolder() {
        }

        public static AccessTokenManager getInstance() {
            return INSTANCE;
        }
    }
}
