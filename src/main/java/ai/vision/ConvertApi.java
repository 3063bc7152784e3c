/*
 * Wraps a remote document-conversion service behind one shared instance. uploadFile posts a file
 * with a signature header and passes the parsed result to the callback, and sendSignedRequest asks
 * the app's browser service for a signature. query sends a token and keeps polling until the
 * reported status is Done or Failed. Both HTTP paths parse the body the same way: unparseable JSON
 * or a non-success code goes to onError. Retries are scheduled on the main looper through the
 * instance's single Handler.
 */
package ai.vision;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.ConvertProgressResult;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.ConvertTokenResult;
import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.SignResultBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

import convert.ConvertCallback;
import app.camera.image.HttpUtil;
import app.http.AsyncLoader;
import app.http.HttpRequests;
import app.sdk.ApiClient;
import app.sdk.ServiceManager;
import app.util3.WebRequest;

public class ConvertApi {

    /* API 请求地址 */
    public static final String API_URL = "https://api.scanapp.example/q";
    /* 主机地址 */
    public static final String ALI_HOST = "https://ali.scanapp.example";
    public static final String IMG2DOC_HOST = "https://img2doc.ali.scanapp.example";
    /* 提交接口 */
    public static final String CONVERT_PATH = "/v1/convert_post";
    /* 提交文件接口 */
    public static final String CONVERT_POST_PATH = CONVERT_PATH;
    /**
     * Only a response code equal to this counts as success; any other parsed code goes to onError
     * together with the server's message.
     */
    private static final int SUCCESS_CODE = 10000;
    /**
     * Reported to onError when the body cannot be parsed (with the raw body as the message) or
     * when a poll reports status Failed (with the server's reason).
     */
    public static final int FAILED_CODE = -2;

    private static final String TAG = "\u19b9";
    /**
     * Bound to the main looper, so every delayed re-poll from query runs on the main thread,
     * whichever thread delivered the HTTP response.
     */
    private Handler mainHandler;

    public static ConvertApi getInstance() {
        return ConvertApiHolder.getInstance();
    }

    private ConvertApi() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 查询转换结果
     */
    public void query(String token, long sleepTime, ConvertCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        HttpRequests.getForm(routed(API_URL), params, new AsyncLoader.StringLoader() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(String body) {
                // parse yields null for an empty or malformed body, which ends polling with
                // FAILED_CODE and the raw body.
                ConvertProgressResult resultBean = parse(body, ConvertProgressResult.class);
                if (resultBean != null) {
                    if (resultBean.getCode() == SUCCESS_CODE) {
                        if (resultBean.getResult() != null) {
                            String state = resultBean.getResult().getStatus();
                            if (!StringUtils.isEmpty(state)) {
                                // A null result, an empty status, or any status other than Done or
                                // Failed falls through to the re-poll below instead of ending.
                                switch (state) {
                                    case "Done":
                                        if (callback != null) {
                                            callback.onSuccess(resultBean.getResult());
                                        }
                                        return;
                                    case "Failed":
                                        if (callback != null) {
                                            callback.onError(FAILED_CODE, resultBean.getResult().getReason());
                                        }
                                        return;
                                }
                            }
                        }
                        // Re-issues the same GET after sleepTime ms (for example 2000 gives one
                        // request every 2 s plus network time). There is no attempt limit; polling
                        // stops only on Done, Failed, a non-success code, an unparseable body or a
                        // transport error, and each response triggers exactly one of these
                        // outcomes.
                        if (mainHandler != null) {
                            mainHandler.postDelayed(() -> query(token, sleepTime, callback), sleepTime);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(resultBean.getCode(), resultBean.getMsg());
                        }
                    }
                } else if (callback != null) {
                    callback.onError(FAILED_CODE, body);
                }
            }
        });
    }

    /**
     * 发送签名请求，并返回签名结果
     */
    public void sendSignedRequest(String contentType, String appKey, String path, String method, ApiClient.RequestCallback<SignResultBean> callback) {
        // Sends the four values as form parameters to "ali/api-market-sign" under the browser
        // service's base URL, and hands the parsed SignResultBean (or the error) to callback.
        WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(), "ali/api-market-sign")
                .addParam("contenttype", contentType)
                .addParam("appkey", appKey)
                .addParam("path", path)
                .addParam("method", method)
                .send(callback);
    }

    /**
     * 提交转换
     */
    public void uploadFile(String api, File srcFile, HashMap<String, String> params, String signature, ConvertCallback callback) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-ca-key", "YOUR_APP_KEY");
        headers.put("X-Ca-Signature", signature);
        HttpRequests.postFileWithHeaders(routed(api), srcFile, "file", "file/*", params, headers, new AsyncLoader.StringLoader() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.e(TAG, "errorMessage--->" + errorMessage);
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(String body) {
                // Same parse and code handling as query, but this request is sent once with no
                // polling; success delivers the parsed result object.
                ConvertTokenResult resultBean = parse(body, ConvertTokenResult.class);
                if (resultBean != null) {
                    if (resultBean.getCode() == SUCCESS_CODE) {
                        if (callback != null) {
                            callback.onSuccess(resultBean.getResult());
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(resultBean.getCode(), resultBean.getMsg());
                        }
                    }
                } else if (callback != null) {
                    callback.onError(FAILED_CODE, body);
                }
            }
        });
    }

    /** The body read as the given type, or null when it is empty or not that JSON. */
    private static <T> T parse(String body, Class<T> type) {
        // Catches any exception from Gson, so a syntax or type mismatch returns null instead of
        // propagating into the HTTP callback.
        try {
            return GsonUtils.fromJson(body, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** The address under the "vision.server" setting, as HttpUtil.routed gives it. */
    private static String routed(String url) {
        // If the URL is malformed or HttpUtil.routed throws, the original string is returned
        // unchanged, so the request still goes to the given address.
        try {
            return HttpUtil.routed(new URL(url)).toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * INSTANCE is created when this class is first initialised, which happens on the first
     * getInstance call; JVM class initialisation makes that happen once.
     */
    public static class ConvertApiHolder {
        private static ConvertApi INSTANCE = new ConvertApi();

        private ConvertApiHolder() {
        }

        public static ConvertApi getInstance() {
            return INSTANCE;
        }
    }
}
