package app.update;

import android.app.Activity;

import org.json.JSONObject;

import app.ads2.ToastUtil;
import app.checkin.ApiConfig;
import app.ui.UpdateDialog;
import com.app.sdk.core.net.update.UpdateResponse;
import lib.core.common.http.HttpRequest;

/**
 * App update check: asks the server for the latest version and shows the update dialog when
 * there is one. The path of the version check is the app server's (ApiConfig base URL).
 */
public class RewardReporter {
    static final String UPDATE_PATH = "app/version";
    private static final RewardReporter INSTANCE = new RewardReporter();

    public static RewardReporter getInstance() {
        return INSTANCE;
    }

    /** @param manual the user asked: say so when the app is up to date or the check fails */
    public void checkUpdate(final Activity activity, final boolean manual) {
        HttpRequest.get(ApiConfig.getBaseUrl(), UPDATE_PATH).execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject json) {
                if (json.optInt(getKeyName4Status(), -1) != 0) {
                    return;
                }
                UpdateResponse response = new UpdateResponse();
                response.jsonObjToJavaBean(json);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (response.getModel() != null) {
                    new UpdateDialog(activity, response.getModel()).show();
                } else if (manual) {
                    ToastUtil.show(activity, "已是最新版本");
                }
            }

            @Override
            public void onError(int code, String msg, String body) {
                if (manual && !activity.isFinishing()) {
                    ToastUtil.show(activity, msg);
                }
            }
        });
    }
}
