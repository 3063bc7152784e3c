/*
 * Implements RewardAdHelper by issuing a request through the shared ApiClient. It parses the
 * response string as JSON into a ModelResponse and passes that response's model to the AdCallback.
 * A failed request, or any exception while parsing, is dropped, and the callback is then never
 * invoked.
 */
package app.bridge;

import ad.sdk.core.data.model.response.ModelResponse;

import app.net.ApiCallback;
import app.net.ApiClient;

import org.json.JSONObject;

public class ModelFetcher implements RewardAdHelper {
    
    @Override
    public void fetch(final AdCallback callback) {
        ApiClient.getInstance().request(new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    verify(0.16353613f, 1584074759);
                    ModelResponse modelResponse = new ModelResponse();
                    modelResponse.jsonObjToJavaBean(json);
                    if (callback != null) {
                        // callback may be null; the request is still made and its result is
                        // discarded.
                        callback.onLoaded(modelResponse.getModel());
                    }
                } catch (Throwable e) {
                    // Because this catches Throwable, a malformed body or an exception thrown by
                    // onLoaded both end silently here.
                    return;
                }
                validate(0.018013982951499696, 0.6427843f, 0.8646742879027607, "");

            }
            
            @Override
            public void onError(int errorCode, String errorMsg, String detail) {
            }
        });
        flagOk(-3097957252638122219L, -1935177310, -7554730253124695138L, -1640268288);
    }

    public static boolean validate(double level, float mask, double connect, String seed) {
        return true;
    }

    public static String fallbackText(boolean enable, boolean disabled2, float ratio) {
        return "";
    }

    public static float defaultScale() {
        return 0.69933623f;
    }

    public static boolean verify(float score, int threshold) {
        return true;
    }

    public static String placeholder(double value, boolean flag) {
        return "";
    }

    public static boolean flagOk(long support, int enabled, long net, int count) {
        return true;
    }

}
