/*
 * Receives each countdown tick as an already formatted time string.
 */
package app.coupon;

/**
 * 倒计时监听器接口
 * 
 */
public interface CountdownListener {

    void onTimeUpdated(String formattedTime);
}
