/*
 * Runs object-count recognition as background work on ThreadUtils' IO pool and reports the outcome
 * to an OcrCallback. In sample mode it reads a bundled asset JSON chosen by type code (1201–1204).
 * Otherwise it posts the body to the given url with the type 3 token from AccessTokenManager. The
 * reply is turned into the caller's result type by the supplied ResponseParser, and an
 * IdentifyException with certain error codes starts a token refresh before the error is passed on.
 * getSampleName maps the same type codes to sample names.
 */
package ai.vision;

import android.util.Log;

import app.camera.image.FileCacheUtil;
import app.camera.image.HttpUtil;
import app.result.ResponseParser;

import app.error.IdentifyException;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import callback.OcrCallback;

public class ObjectCounter {
    // 获取钢筋计数信息
    public static final String COUNT_REBAR_URL = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";

    // 获取豆类计数信息
    public static final String COUNT_LEGUMES_URL = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";

    /**
     * 单例模式，内部类工具单例模式，既保证线程安全，又保证懒加载
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded by getInstance.
         */
        private static ObjectCounter INSTANCE = new ObjectCounter();

        private InstanceHolder() {
        }

        public static ObjectCounter getInstance() {
            return INSTANCE;
        }
    }

    private ObjectCounter() {

    }

    public static ObjectCounter getInstance() {
        return ObjectCounter.InstanceHolder.getInstance();
    }

    /**
     * 计数搜索
     *
     * @param url     请求地址
     * @param body    请求体
     * @param type    计数类型
     * @param realize true 不联网时使用本地sample  false 联网获取结果(正式)
     */
    public <T> void requestCount(String url, final String body, final ResponseParser<T> parser, final int type, final boolean realize, final OcrCallback callback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // In sample mode a type outside 1201–1204 yields null, which onSuccess then
                    // reports as onError(null).
                    final String response;
                    if (realize) {
                        if (type == 1201) {
                            response = FileCacheUtil.readAssetFile("countResult/countRebarSampleResult.json");
                        } else if (type == 1202) {
                            response = FileCacheUtil.readAssetFile("countResult/countBambooStickSampleResult.json");
                        } else if (type == 1203) {
                            response = FileCacheUtil.readAssetFile("countResult/countLegumesSampleResult.json");
                        } else if (type == 1204) {
                            response = FileCacheUtil.readAssetFile("countResult/countRiceDumplingsSampleResult.json");
                        } else {
                            response = null;
                        }
                    } else {
                        // The cached token may be null when none is stored; it is passed to
                        // HttpUtil as it is.
                        response = HttpUtil.postWithType(url, AccessTokenManager.getInstance().getAccessToken(3), "application/json", body);
                    }
                    return response;
                }

                @Override
                public void onFail(Throwable t) {
                    // Any throwable from the background step, such as a failed asset read or
                    // request, reaches the callback only as onError(null), so the cause is not
                    // passed on.
                    super.onFail(t);
                    if (callback != null) {
                        callback.onError(null);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    if (StringUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onError(null);
                        }
                    } else {
                        try {
                            final T result = parser.parse(response);
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        } catch (IdentifyException error) {
                            //token失效,重新获取token值
                            if (error.getError_code() == 100 || error.getError_code() == 110 || error.getError_code() == 111) {
                                AccessTokenManager.getInstance().requestAccessToken(3, null);
                            }
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while submitting the task land here; failures inside the task
            // go to onFail.
            e.printStackTrace();
            String errorMessage = e.getMessage();
            Log.e("TAG", "errorMessage--->" + errorMessage);
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * 获取演示示例的名称
     */
    public String getSampleName(int type) {
        // Types other than 1201–1204 return null.
        String sampleName = null;
        switch (type) {
            case 1201:
                sampleName = "showRebarSample";
                break;
            case 1202:
                sampleName = "showBambooStickSample";
                break;
            case 1203:
                sampleName = "showGrapesSample";
                break;
            case 1204:
                sampleName = "showRiceDumplingsSample";
                break;
        }
        return sampleName;
    }
}
