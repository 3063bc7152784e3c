package app.ads3;

/**
 * 顶层接口
 */

public interface BaseListener {
}
