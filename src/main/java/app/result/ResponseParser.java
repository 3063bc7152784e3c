package app.result;

import app.error.IdentifyException;

/**
 * Turns one raw server response body into the typed result T.
 */
public interface ResponseParser<T> {
    /**
     * 将服务器返回的json转换为对应的对象
     * @param resultJson json
     * @return T
     * @throws IdentifyException e
     */
    T parse(String resultJson) throws IdentifyException;
}
