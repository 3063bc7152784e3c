/*
 * Host-implemented fetches for three kinds of config; each result arrives untyped through
 * onResponse, and callers cast it.
 */
package vch.qqf.common.loader;

/**
 * 宿主提供的配置接口：AB实验、功能配置、提现配置。
 */
public interface QfqConfigInterfaceLoader {

    void fetchAbTestData(int flag, IConfigResponseListener listener);

    void fetchFunctionConfigData(IConfigResponseListener listener);

    void fetchWithdrawConfigData(IConfigResponseListener listener);

    interface IConfigResponseListener {
        void onResponse(Object data);
    }
}
