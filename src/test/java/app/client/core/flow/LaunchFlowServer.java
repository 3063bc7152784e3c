package app.client.core.flow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

import app.api.ServiceRegistry;
import app.sdk.ApiClient;
import app.sdk.AppInfo2;
import app.sdk.ServiceManager;
import model.AdConfig2;

/**
 * The app server as the launch flow and the check-in screens reach it, played in-process: the
 * app's own services, with the server address at 127.0.0.1, the server's full (reward) mode on,
 * and each request answered by the test with a JSON text (null answers a failure).
 */
public class LaunchFlowServer {
    /** The parameters of each request sent, in order (an empty object when it had none). */
    public final List<JSONObject> requests = new ArrayList<>();
    private final Function<JSONObject, String> answer;

    private LaunchFlowServer(Function<JSONObject, String> answer) {
        this.answer = answer;
    }

    public static LaunchFlowServer start(Application app, Function<JSONObject, String> answer) {
        LaunchFlowServer server = new LaunchFlowServer(answer);
        ServiceRegistry.registerAll(app);
        ServiceManager manager = ServiceManager.getInstance();
        AppInfo2 appInfo = manager.getService(AppInfo2.class);
        manager.registerService(AppInfo2.class, wrap(AppInfo2.class, appInfo, (method, args) ->
                method.getName().equals("isInstalled") || method.getName().equals("isAvailable") ? Boolean.TRUE : method.invoke(appInfo, args)));
        // The server address is the application's meta-data, as in the app's manifest.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("QFQ_DM_SERVER_API", "http://127.0.0.1/");
        manager.registerService(ApiClient.class, wrap(ApiClient.class, null, (method, args) -> {
            if (method.getName().endsWith("Request")) {
                JSONObject params = args[2] == null ? new JSONObject() : (JSONObject) args[2];
                server.requests.add(params);
                @SuppressWarnings("unchecked")
                ApiClient.RequestCallback<JSONObject> callback = (ApiClient.RequestCallback<JSONObject>) args[3];
                String text = server.answer.apply(params);
                JSONObject reply = text == null ? null : new JSONObject(text);
                if (reply != null) {
                    callback.onSuccess(reply);
                } else {
                    callback.onCustomResponse(1, "", null);
                }
                callback.onFinish(reply != null);
            }
            return null;
        }));
        return server;
    }

    /** Loads the launch config from the server, as the flow does on start. */
    public AdConfig2 loadConfig() {
        SplashFlowManager.getInstance().fetchConfig(null);
        return SplashFlowManager.getInstance().getConfig();
    }

    private interface Call {
        Object invoke(Method method, Object[] args) throws Exception;
    }

    private static <T> T wrap(Class<T> type, T real, Call call) {
        InvocationHandler handler = (proxy, method, args) -> call.invoke(method, args);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
