/*
 * A process-wide singleton holding the host's QfqSdkInfo and one network service. Both fields are
 * volatile, so a value set on one thread is seen on others; getSdkInfo is null until the host
 * reports init success, and addService replaces any earlier service.
 */
package vch.qqf.common.service;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * SDK 的服务与应用信息持有者。
 */
public class QfqService {

    private static final QfqService INSTANCE = new QfqService();

    private volatile QfqSdkInfo sdkInfo;
    private volatile IQfqNetworkService networkService;

    public static QfqService getInstance() {
        return INSTANCE;
    }

    public QfqSdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void addService(IQfqNetworkService service) {
        this.networkService = service;
    }
}
