/*
 * Compile-time constants that name an SDK, its library package and its version and build settings;
 * as static final strings and primitives, they are inlined into the code that reads them.
 */
package app.alipay;

public final class SdkInfo {
    public static final String SDK_NAME = "alipaySdk";

    public static final String SDK_VERSION = "15.8.17";

    /** @deprecated */
    @Deprecated
    public static final String PACKAGE = "com.alipay.sdk";

    /**
     * Holds the same value as the deprecated PACKAGE constant.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.alipay.sdk";

    public static final String EMPTY = "";

    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "";
    public static final String VERSION_NAME = "15.8.17";
}
