/*
 * Synchronous host queries: raw config text and two boolean switches.
 */
package vch.qqf.common.loader;

/**
 * 宿主提供的配置数据。
 */
public interface QfqDataLoader {

    String getConfig();

    boolean isInstallExpired();

    boolean isManualAdOpen();
}
