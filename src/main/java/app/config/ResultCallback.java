package app.config;

/**
 * 结果回调接口.
 */
public interface ResultCallback {
    /**
     * On result.
     * 结果回调.
     *
     * @param success true 成功，false 失败.
     */
    public abstract void onResult(boolean success);

    /**
     * On error.
     * 错误回调.
     *
     * @param error 错误描述.
     */
    public abstract void onError(String error);

}
